/*
 * Forwards the forgotten sign-in or sign-out request, named out, to remoteDataSource and returns
 * its result.
 */
package com.cyralia.iciciattendance.data

import com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout.RequestForgotSignInOut

suspend fun DataRepository.forgotSignInOutRaw(out: RequestForgotSignInOut) =
    remoteDataSource.forgotSignInOut(out)
