/*
 * Returns a fixed table of five integer arrays when invoked as a function; each call builds new
 * arrays, so changing one affects no later call.
 */
package app.scan

object ByteTableProvider : () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = arrayOf(intArrayOf(22, 9, 10, 53, 41, 63, 62), intArrayOf(22, 9, 10, 53, 41, 63, 62, 119, 24, 40, 51, 62, 61, 63), intArrayOf(8, 63, 22, 9, 10, 53, 41, 63, 62), intArrayOf(8, 63, 22, 9, 10, 53, 41, 63, 62, 119, 24, 40, 51, 62, 61, 63), intArrayOf(22, 9, 10, 53, 41, 63, 62, 28, 40, 59, 55, 63, 45, 53, 40, 49))
}
