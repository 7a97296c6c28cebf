/*
 * Subclasses Gson's TypeToken for AppHashes so that its full type can be read at runtime.
 */
package klo.yui.bnm

import com.google.gson.reflect.TypeToken
import app.model.AppHashes

class AppHashesTypeToken : TypeToken<AppHashes>()
