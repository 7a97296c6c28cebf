/*
 * Passes the given package names, the server config's package-name list and a rule to the
 * dispatcher reached through the ScanFacade, suspending until fetch returns; any exception is
 * logged with the caller's tag instead of propagating.
 */
package app.rules

import app.api.ServerConfigResponse
import app.logging.SecurityHelper
import app.model.Rule
import app.scan3.ScanFacade

internal class ServerConfigFetchLambda(
    private val repository: ScanFacade,
    private val packageNames: List<String>,
    private val config: ServerConfigResponse,
    private val rule: Rule,
    private val caller: AffirmationService
) {
    suspend fun execute() {
        try {
            val names = config.getListOfPackageName()
            repository.getHandler().getRouter().getDispatcher().fetch(packageNames, names, rule)
        } catch (e: Exception) {
            SecurityHelper.logError(caller.getTag(), "callI4CServerConfig: Error: =====>>:: $e", e)
        }
    }
}
