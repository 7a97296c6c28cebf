/*
 * Each call builds a new AppHashesTypeToken and returns the AppHashes type it captured.
 */
package klo.yui.bnm

import java.lang.reflect.Type

val blackListAppInfoTypeObj: () -> Type = {
    AppHashesTypeToken().type
}
