/*
 * Non-null snapshot of a list update: modification marker, parameter id, rules and flag.
 */
package app.model

data class HarmfulListData(
    val harmfulListLastRuleModify: String,
    val lastFetchedParamId: Int,
    val addparmsList: List<AddParamRule>,
    val harmfulListUpdateFlag: Boolean
)
