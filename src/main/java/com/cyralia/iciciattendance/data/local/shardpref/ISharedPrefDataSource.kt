/*
 * Sets the contract for user and session values kept on the device. Most values are string
 * properties that can be read and written. The two boolean flags use getter and setter pairs. One
 * method wipes everything, and the full name is read as a property but written through its own
 * setter.
 */
package com.cyralia.iciciattendance.data.local.shardpref

interface ISharedPrefDataSource {

    var approverId: String

    var approverName: String

    var bankEmpFlag: String

    var deviceId: String

    var distance: String

    var exceptionFlag: String

    var fcmToken: String

    var group: String

    var holiday: String

    var internFlag: String

    fun getIsLoggedIn(): Boolean

    fun setIsLoggedIn(isChecked: Boolean)


    fun getIsMpin(): Boolean

    fun setIsMpin(isMpin: Boolean)


    var mockFlag: String

    var mpin: String

    var password: String


    fun clearUserInfo()

    var stateName: String

    var token: String

    var userCode: String

    /**
     * Read-only here, so setUserFullname below is the only way to write it.
     */
    val userFullnam: String


    var userId: String

    fun setUserFullname(userFullname: String)
}
