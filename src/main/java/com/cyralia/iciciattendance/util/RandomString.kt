/*
 * Builds fixed-length strings by drawing each character uniformly from a symbol set with the given
 * Random. One buffer per instance is overwritten on every call.
 */
package com.cyralia.iciciattendance.util

import java.security.SecureRandom
import java.util.Locale
import java.util.Objects
import java.util.Random

/**
 * Generate a random string.
 */
class RandomString(length: Int, random: Random?, symbols: String) {
    private val random: Random
    private val symbols: CharArray
    private val buf: CharArray

    /**
     * The defaults are 21 characters drawn from the 62 alphanumerics with SecureRandom.
     */
    @JvmOverloads
    constructor(length: Int = 21, random: Random? = SecureRandom()) : this(length, random, alphanum)

    fun nextString(): String {
        for (idx in buf.indices) buf[idx] = symbols[random.nextInt(symbols.size)]
        return String(buf)
    }

    companion object {


        const val upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val lower = upper.lowercase(Locale.ROOT)
        const val digits = "0123456789"
        val alphanum = upper + lower + digits

    }

    /**
     * Throws IllegalArgumentException for a length below 1 or fewer than two symbols.
     */
    init {
        require(length >= 1)
        require(symbols.length >= 2)
        this.random = Objects.requireNonNull(random!!)
        this.symbols = symbols.toCharArray()
        buf = CharArray(length)
    }
}
