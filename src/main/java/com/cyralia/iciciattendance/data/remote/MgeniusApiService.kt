/*
 * Fetches Attendance_Version.txt with a GET and returns the raw body unparsed.
 */
package com.cyralia.iciciattendance.data.remote

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET

interface MgeniusApiService {

    @GET("Attendance_Version.txt")
    suspend fun getAppVersion()
            : Response<ResponseBody>

}
