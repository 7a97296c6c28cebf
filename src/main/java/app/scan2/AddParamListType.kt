/*
 * Supplies a Gson type token for deserializing a list of AddParamRule.
 */
package app.scan2

import com.google.gson.reflect.TypeToken
import app.model.AddParamRule

class AddParamListType : TypeToken<List<AddParamRule>>()
