package app.detect

import app.logging.SecurityHelper

/** Rule 1070, run only in the non-production environment; its check is not known here. */
object NonProdCheckTask {
    suspend fun run() {
        SecurityHelper.log("NonProdCheckTask", "no check is known for rule 1070")
    }
}
