/*
 * Wraps a nullable PreferenceStore that other scan classes read stored bad package names from.
 */
package app.scan3

import app.config.PreferenceStore

class BadPackageStore(val prefs: PreferenceStore?, jsonHelper: JsonSetParser) {
}
