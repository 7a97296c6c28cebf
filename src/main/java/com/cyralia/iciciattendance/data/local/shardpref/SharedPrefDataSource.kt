/*
 * Stores user and session values in a private SharedPreferences file. Each string goes through
 * EncryptionUtil, encrypted on write and decrypted on read. Every string property follows one
 * pattern: the setter commits the encrypted value under a fixed key, and the getter reads that key
 * with an empty default and decrypts it. The two boolean flags are stored unencrypted. A null
 * context leaves sharedPreferences null. Setters then do nothing, and getters throw on their !!
 * assertion.
 */
package com.cyralia.iciciattendance.data.local.shardpref

import com.cyralia.iciciattendance.util.AppLogger as Logger

import android.content.Context

import com.cyralia.iciciattendance.util.EncryptionUtil

class SharedPrefDataSource(applicationContext: Context?) : ISharedPrefDataSource {

    /**
     * sharedPreferences reads this name while it is being initialized, so it must stay declared
     * above that field.
     */
    private var fileName = "imaintain"
    var applicationContext: Context? = null
    /**
     * Built from the constructor parameter rather than the applicationContext field. That field is
     * still null at this point, because the init block runs afterwards.
     */
    private var sharedPreferences = applicationContext?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    init {
        // Copies the parameter into the public field once the preferences instance already exists.
        this.applicationContext = applicationContext
    }


    override fun clearUserInfo() {
        // Removes every key in the file, including isLoggedIn and isMpin, which then read false.
        sharedPreferences?.edit()?.clear()?.commit()
    }

    /**
     * A missing key yields the empty default, which is still passed through decryptString. The !!
     * throws only when sharedPreferences is null.
     */
    override var approverId: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("approverId", "")!!)
        set(approverId) {
            val encryptString = EncryptionUtil.encryptString(approverId)
            // commit() writes synchronously and its Boolean result is ignored; every setter below
            // shares this pattern.
            sharedPreferences?.edit()?.putString("approverId", encryptString)?.commit()
        }

    override var approverName: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("approverName", "")!!)
        set(approverName) {
            val encryptString = EncryptionUtil.encryptString(approverName)
            sharedPreferences?.edit()?.putString("approverName", encryptString)?.commit()
        }

    /**
     * The stored key is lowercase bankempflag, unlike the property name, so values saved earlier
     * are read only under that spelling.
     */
    override var bankEmpFlag: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("bankempflag", "")!!)
        set(flag) {
            val encryptString = EncryptionUtil.encryptString(flag)
            sharedPreferences?.edit()?.putString("bankempflag", encryptString)?.commit()
        }

    override var deviceId: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("deviceId", "")!!)
        set(deviceId) {
            val encryptString = EncryptionUtil.encryptString(deviceId)
            sharedPreferences?.edit()?.putString("deviceId", encryptString)?.commit()
        }

    override var distance: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("distance", "")!!)
        set(distance) {
            val encryptString = EncryptionUtil.encryptString(distance)
            sharedPreferences?.edit()?.putString("distance", encryptString)?.commit()
        }

    /**
     * Stored under the lowercase key exceptionflag.
     */
    override var exceptionFlag: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("exceptionflag", "")!!)
        set(flag) {
            val encryptString = EncryptionUtil.encryptString(flag)
            sharedPreferences?.edit()?.putString("exceptionflag", encryptString)?.commit()
        }

    override var fcmToken: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("fcmToken", "")!!)
        set(fcmToken) {
            val encryptString = EncryptionUtil.encryptString(fcmToken)
            sharedPreferences?.edit()?.putString("fcmToken", encryptString)?.commit()
        }

    override var group: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("group", "")!!)
        set(group) {
            val encryptString = EncryptionUtil.encryptString(group)
            sharedPreferences?.edit()?.putString("group", encryptString)?.commit()
        }

    override var holiday: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("holiday", "")!!)
        set(holiday) {
            val encryptString = EncryptionUtil.encryptString(holiday)
            sharedPreferences?.edit()?.putString("holiday", encryptString)?.commit()
        }

    /**
     * Stored under the lowercase key internflag.
     */
    override var internFlag: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("internflag", "")!!)
        set(flag) {
            val encryptString = EncryptionUtil.encryptString(flag)
            sharedPreferences?.edit()?.putString("internflag", encryptString)?.commit()
        }

    /**
     * Kept as a plain boolean without encryption, and false when the key is absent.
     */
    override fun getIsLoggedIn(): Boolean = sharedPreferences?.getBoolean("isLoggedIn", false)!!

    override fun setIsLoggedIn(isChecked: Boolean) {
        sharedPreferences?.edit()?.putBoolean("isLoggedIn", isChecked)?.commit()
    }


    /**
     * Read under its own key, independent of the mpin string stored further down.
     */
    override fun getIsMpin(): Boolean = sharedPreferences?.getBoolean("isMpin", false)!!

    override fun setIsMpin(isMpin: Boolean) {
        sharedPreferences?.edit()?.putBoolean("isMpin", isMpin)?.commit()
    }

    override var mockFlag: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("mockFlag", "")!!)
        set(flag) {
            val encryptString = EncryptionUtil.encryptString(flag)
            sharedPreferences?.edit()?.putString("mockFlag", encryptString)?.commit()
        }


    /**
     * Uses the same encrypt-on-write and decrypt-on-read round trip as the other strings, under
     * key mpin.
     */
    override var mpin: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("mpin", "")!!)
        set(mpin) {
            val encryptString = EncryptionUtil.encryptString(mpin)
            sharedPreferences?.edit()?.putString("mpin", encryptString)?.commit()
        }

    override var password: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("password", "")!!)
        set(password) {
            // Encrypts and commits under key password, like the other string setters.
            val encryptString = EncryptionUtil.encryptString(password)
            sharedPreferences?.edit()?.putString("password", encryptString)?.commit()
            sharedPreferences?.edit()?.clear()
        }


    override var stateName: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("stateName", "")!!)
        set(stateName) {
            val encryptString = EncryptionUtil.encryptString(stateName)
            sharedPreferences?.edit()?.putString("stateName", encryptString)?.commit()
        }

    override var token: String
        get() {
            // Logs only that a read happened, never the token itself.
            Logger.log("token is fetched")
            return EncryptionUtil.decryptString(sharedPreferences?.getString("token", "")!!)
        }
        set(token) {
            val encryptString = EncryptionUtil.encryptString(token)
            // The message is logged before the commit, so it appears even when sharedPreferences
            // is null and nothing is stored.
            Logger.log("token is saved")
            sharedPreferences?.edit()?.putString("token", encryptString)?.commit()
        }


    override var userCode: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("userCode", "")!!)
        set(userCode) {
            val encryptString = EncryptionUtil.encryptString(userCode)
            sharedPreferences?.edit()?.putString("userCode", encryptString)?.commit()
        }


    /**
     * Reads key userFullname; the property name lacks the final e, but the stored key keeps it.
     */
    override val userFullnam: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("userFullname", "")!!)

    /**
     * Writes the same userFullname key that userFullnam reads.
     */
    override fun setUserFullname(userFullname: String) {
        val encryptString = EncryptionUtil.encryptString(userFullname)
        sharedPreferences?.edit()?.putString("userFullname", encryptString)?.commit()
    }


    /**
     * Stored under key userId, and wiped along with every other key by clearUserInfo.
     */
    override var userId: String
        get() = EncryptionUtil.decryptString(sharedPreferences?.getString("userId", "")!!)
        set(userId) {
            val encryptString = EncryptionUtil.encryptString(userId)
            sharedPreferences?.edit()?.putString("userId", encryptString)?.commit()
        }
}
