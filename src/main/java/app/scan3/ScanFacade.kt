/*
 * Creates and exposes one RuleHandler built from the given context.
 */
package app.scan3

import android.content.Context

internal class ScanFacade(context: Context) {
    val handler = RuleHandler(context)
}
