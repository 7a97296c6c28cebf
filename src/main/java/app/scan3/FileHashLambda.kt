/*
 * Hashes the file at path through HashUtil, asking only for the NativeInteractor.hashThree
 * algorithm and returning null when the result map lacks that entry.
 */
package app.scan3

import app.config.HashUtil
import klo.yui.bnm.NativeInteractor
import java.io.File

class FileHashLambda(
    private val collector: PackageCollector,
    private val path: String
) {
    suspend operator fun invoke(): String? {
        val interactor = NativeInteractor
        return HashUtil.computeHashes(File(path),
            listOf(interactor.hashThree)
        )[interactor.hashThree]
    }
}
