/*
 * Encrypts and decrypts strings with a javax.crypto Cipher whose transformation and key algorithm
 * are read from string resources, so EncryptionUtil(context) must store a Context before any other
 * call. Each public pair has its own key and IV builders: encryptString/decryptString,
 * encrypt2/decrypt2, and encryptStringValidate/decryptStringValidate. The "New" builders read a
 * resource directly. The plain and Validate builders first pass a resource through decrypt2, so
 * both pairs depend on the "New" key. Ciphertext travels as Base64 with DEFAULT flags, and any
 * exception is logged and the input is returned unchanged.
 */
package com.cyralia.iciciattendance.util

import com.cyralia.iciciattendance.util.AppLogger as Logger
import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import com.cyralia.iciciattendance.R
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min

@SuppressLint("StaticFieldLeak")
object EncryptionUtil  {
    /**
     * Despite sharing the object's name, this is an ordinary function and not a constructor. A
     * null argument is ignored, so a previously stored Context stays in place.
     */
    fun EncryptionUtil(context: Context?) {
        if(context != null){
            EncryptionUtil.context = context
        }
    }

    private const val characterEncoding = "UTF-8"
    /**
     * Kept for the life of the process. Every key builder and cipher call reads resources through
     * it, and the !! key builders throw while it is null; the public methods catch that.
     */
    private var context: Context? = null
    /**
     * Always true, so every public method always takes the cipher branch.
     */
    val isEncryption = true

    // Cipher transformation and key algorithm are read from string resources
    private fun encrypt(plainText: ByteArray, key: ByteArray, initialVector: ByteArray) : ByteArray{
        // A fresh Cipher is built on each call, so no cipher state carries over between calls.
        val cipher = Cipher.getInstance(context?.resources?.getString(R.string.cbbbb))
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, context?.resources?.getString(R.string.aeeeeee)), IvParameterSpec(initialVector))
        return cipher.doFinal(plainText)
    }


    private fun decrypt(cipherText : ByteArray, key : ByteArray, initialVector : ByteArray) : ByteArray{
        val cipher = Cipher.getInstance(context?.resources?.getString(R.string.cbbbb))
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, context?.resources?.getString(R.string.aeeeeee)), IvParameterSpec(initialVector))
        return cipher.doFinal(cipherText)
    }


    /**
     * The key text is decrypt2 of a resource, UTF-8 encoded and copied into 32 bytes. Shorter text
     * leaves trailing zero bytes, and longer text is cut. For example, 20 bytes of text fill bytes
     * 0 to 19 and leave bytes 20 to 31 as zero.
     */
    private fun getKeyBytes32Validate(): ByteArray {
        val keyBytes = ByteArray(32)
        val parameterBytes = decrypt2(context?.getString(R.string.valresult)!!).toByteArray(
            Charset.forName(characterEncoding)!!
        )
        System.arraycopy(parameterBytes, 0, keyBytes, 0, min(parameterBytes.size, keyBytes.size))
        return keyBytes
    }

    /**
     * Uses the same text as the 32-byte builder, cut to 16 bytes, so the IV is the first 16 bytes
     * of that text.
     */
    private fun getKeyBytes16Validate(): ByteArray {
        val keyBytes = ByteArray(16)
        val parameterBytes  = decrypt2(context?.getString(R.string.valresult)!!).toByteArray(
            Charset.forName(characterEncoding)
        )
        System.arraycopy(parameterBytes, 0, keyBytes, 0, min(parameterBytes.size, keyBytes.size))
        return keyBytes
    }


    private fun getKeyBytes32New(): ByteArray {
        val keyBytes = ByteArray(32)
        // Read straight from a resource with no decrypt step, which lets decrypt2 build its key
        // without calling itself.
        val parameterBytes = context?.getString(R.string.search)?.toByteArray(
            Charset.forName(characterEncoding)
        )
        // A null Context gives null here, and the copy is skipped.
        if (parameterBytes != null) {
            System.arraycopy(parameterBytes, 0, keyBytes, 0, min(parameterBytes.size, keyBytes.size))
        }
        return keyBytes
    }

    private fun getKeyBytes16New(): ByteArray {
        val keyBytes = ByteArray(16)
        val parameterBytes = context?.getString(R.string.search)?.toByteArray(
            Charset.forName(characterEncoding)
        )
        if (parameterBytes != null) {
            System.arraycopy(parameterBytes, 0, keyBytes, 0, min(parameterBytes.size, keyBytes.size))
        }
        return keyBytes
    }



    /**
     * Works like the Validate builders but reads a different resource; it feeds encryptString and
     * decryptString.
     */
    private fun getKeyBytes32(): ByteArray {
        val keyBytes = ByteArray(32)
        val parameterBytes = decrypt2(context?.getString(R.string.result)!!).toByteArray(
            Charset.forName(characterEncoding)
        )
        System.arraycopy(parameterBytes, 0, keyBytes, 0, min(parameterBytes.size, keyBytes.size))
        return keyBytes
    }

    private fun getKeyBytes16(): ByteArray {
        val keyBytes = ByteArray(16)
        // Calls context!! directly, so a missing Context throws here.
        val parameterBytes = decrypt2(context!!.getString(R.string.result)).toByteArray(
            Charset.forName(characterEncoding)
        )
        System.arraycopy(parameterBytes, 0, keyBytes, 0, min(parameterBytes.size, keyBytes.size))
        return keyBytes
    }


    /**
     * Base64-decodes the input, deciphers it and builds a String with Kotlin's default UTF-8. On
     * bad Base64, bad padding or a missing Context, the original text comes back, so callers
     * cannot tell a failed decryption from plain input.
     */
    fun decryptString(encryptedText : String) : String =
        if(isEncryption)
            try {
                String(decrypt(Base64.decode(encryptedText, Base64.DEFAULT),getKeyBytes32(),getKeyBytes16()))
            } catch (e : Exception) {
                Logger.e(e,"decryptString Exception")
                encryptedText
            }
        else
            encryptedText

    /**
     * The other key builders call this. If it fails, the raw resource text is returned, and those
     * builders use it as key material.
     */
    fun decrypt2(encryptedText : String) : String =
        if(isEncryption)
            try {
                String(decrypt(Base64.decode(encryptedText, Base64.DEFAULT),getKeyBytes32New(),getKeyBytes16New()))
            } catch (e : Exception) {
                Logger.e(e,"decryptString Exception")
                encryptedText
            }
        else
            encryptedText

    fun decryptStringValidate(encryptedText : String) : String =
        if(isEncryption)
            try {
                String(decrypt(Base64.decode(encryptedText, Base64.DEFAULT),getKeyBytes32Validate(),getKeyBytes16Validate()))
            } catch (e : Exception) {
                Logger.e(e,"decryptString Exception")
                encryptedText
            }
        else
            encryptedText


    /**
     * Encodes the input as UTF-8 before encrypting. Base64.DEFAULT inserts line breaks, which the
     * DEFAULT decode in decryptString accepts. On failure, the plain input is returned.
     */
    fun encryptString(s : String) : String =
        if(isEncryption)
            try {
                Base64.encodeToString(encrypt(s.toByteArray(Charset.forName(characterEncoding)),getKeyBytes32(),getKeyBytes16()),Base64.DEFAULT)
            } catch (e : Exception) {
                Logger.e(e,"encryptString Exception")
                s
            }
        else
            s

    fun encrypt2(s : String) : String =
        if(isEncryption)
            try {
                Base64.encodeToString(encrypt(s.toByteArray(Charset.forName(characterEncoding)),getKeyBytes32New(),getKeyBytes16New()),Base64.DEFAULT)
            } catch (e : Exception) {
                Logger.e(e,"encryptString Exception")
                s
            }
        else
            s


    fun encryptStringValidate(s : String) : String =
        if(isEncryption)
            try {
                Base64.encodeToString(encrypt(s.toByteArray(Charset.forName(characterEncoding)),getKeyBytes32Validate(),getKeyBytes16Validate()),Base64.DEFAULT)
            } catch (e : Exception) {
                Logger.e(e,"encryptString Exception")
                s
            }
        else
            s

}
