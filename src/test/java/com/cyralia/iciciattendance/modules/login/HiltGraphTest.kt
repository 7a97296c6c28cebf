package com.cyralia.iciciattendance.modules.login

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.cyralia.iciciattendance.IciciAttendanceApplication
import com.cyralia.iciciattendance.data.local.shardpref.SharedPrefDataSource
import com.cyralia.iciciattendance.modules.firebase.FirebasePushNotificationService
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher screen is built from the app's own Application and its hand-written Hilt graph: the
 * view model comes from Hilt's factory with the singleton repository, which the services get too.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    @Test
    fun loginScreenAndServiceShareTheInjectedRepository() {
        val app = RuntimeEnvironment.getApplication() as IciciAttendanceApplication
        // The platform runs Firebase's init provider before any activity; Robolectric does not.
        FirebaseApp.initializeApp(app)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val loginViewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        // onCreate made a device id and stored it through the view model's repository, which
        // keeps it in the app's preferences.
        assertEquals(16, loginViewModel.deviceId.length)
        assertEquals(loginViewModel.deviceId, SharedPrefDataSource(app).deviceId)

        val service = Robolectric.buildService(FirebasePushNotificationService::class.java).create().get()
        assertEquals(loginViewModel.deviceId, service.repository.getDeviceId())
        val again = Robolectric.buildService(FirebasePushNotificationService::class.java).create().get()
        assertSame(service.repository, again.repository)
    }
}
