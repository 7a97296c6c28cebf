/*
 * Runs the attendance screen where a user marks time-in and time-out, using the device location
 * and the server's sign-in status. onCreate asks for today's sign-in status, registers the
 * LiveData observers, builds the Play Services client and fused location callback, and checks that
 * location services are on. The buttons either post an attendance request straight away, when the
 * exception flag is "Yes", or open the map screen. The latest fix is kept in mLocation, which the
 * location callbacks write and the distance check, request builders and office-list observer read.
 * Each observer reads the raw response body, sends "Invalid Token" replies to the login screen,
 * and refreshes the summary after a successful mark. onStart connects the client; onStop
 * disconnects it and stops location updates.
 */
package com.cyralia.iciciattendance.modules.markattendance

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityMarkAttendanceBinding
import com.cyralia.iciciattendance.modules.base.BaseActivity
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.base.IPermissionManager
import com.cyralia.iciciattendance.modules.login.CommonResponse
import com.cyralia.iciciattendance.modules.login.GetSignInStatusRequest
import com.cyralia.iciciattendance.modules.login.LoginViewModel
import com.cyralia.iciciattendance.modules.login.SignInStatusResponse
import com.cyralia.iciciattendance.modules.markattendance.map.MarkAttendanceMapActivity
import com.cyralia.iciciattendance.modules.signstatus.SignInStatusByManagerIdActivity
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody as RawResponseBody
import com.cyralia.iciciattendance.util.AppLogger as Logger
import org.json.JSONObject
import java.io.IOException
import java.time.LocalTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Hilt entry point that also implements the GoogleApiClient callbacks, so the client built in
 * onCreate reports connect, suspend and failure events back to this activity.
 */
@AndroidEntryPoint
class MarkAttendanceActivity : Hilt_MarkAttendanceActivity(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    private val TAG = "NORTHWIND"
    /**
     * Built in startLocationUpdates; stays null until the first call there.
     */
    private var mLocationRequest: LocationRequest? = null
    /**
     * Latest known fix, null until one arrives. It is written by the fused callback, by
     * onConnected's background read and by onLocationChanged. calculateDistance and the
     * office-list observer read it, and calculateDistance dereferences it with !!.
     */
    private var mLocation: Location? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    private lateinit var binding: ActivityMarkAttendanceBinding
    private var mLocationManager: LocationManager? = null
    /**
     * Set from a spinner selection and forwarded to the map screen as the "mOfficeName" extra.
     */
    var mOfficeName = ""
    /**
     * Backs both office spinners. Index 0 is always the "Please Select" placeholder with "0.0"
     * coordinates, which is why the selection listeners act only on positions above zero.
     */
    private var officeAddressSpinnerDataList: ArrayList<OfficeAddressItem> =
        ArrayList<OfficeAddressItem>()
    /**
     * Both adapters are built from the same list in setOfficeAddressSpinner; until then these
     * lateinit fields are unassigned.
     */
    private lateinit var officeAddressTimeInSpinnerAdapter: OfficeAddressSpinnerAdapter
    private lateinit var officeAddressTimeOutSpinnerAdapter: OfficeAddressSpinnerAdapter

    private val markAttendanceViewModel: MarkAttendanceViewModel by viewModels()
    val loginViewModel: LoginViewModel by viewModels()
    /**
     * Milliseconds. startLocationUpdates divides these: FASTEST_INTERVAL / 20 = 50 ms minimum
     * update interval and UPDATE_INTERVAL / 10 = 100 ms maximum batching delay.
     */
    private val UPDATE_INTERVAL: Long = 1000
    private val FASTEST_INTERVAL: Long = 1000

    /**
     * One-element holder for the last office distance in meters, filled in by calculateDistance.
     */
    var tempDistanceBetween: FloatArray = FloatArray(1)
    /**
     * Filled by setAddress from the geocoder. calculateDistance refuses to submit while it is
     * blank.
     */
    var mAddress = ""
    /**
     * Either "LOGIN" or "LOGOUT". It is set before a request is sent and read again when the
     * response arrives, to pick the success message, so it must still describe the request in
     * flight.
     */
    var timeInTimeOut = ""

    /**
     * Opens the map screen automatically when an action is due. Example: at 08:30 with
     * ATTENDANCETIME "" and exceptionFlag "NO" or empty, it starts LOGIN. If ATTENDANCETIME is
     * null, `?.length == 0` compares null with 0 and is false, so nothing opens. At 12:00 neither
     * branch acts.
     */
    private fun checkForTimeInOut(signInStatusResponse: SignInStatusResponse) {
        val startTime = LocalTime.of(7, 0)
        val stopTime = LocalTime.of(10, 0)
        val currentTime: LocalTime = LocalTime.now()
        // Both ends are inclusive, so 07:00:00 and 10:00:00 count as the morning window.
        if (isNowInRange(startTime, stopTime, currentTime)) {
            if (signInStatusResponse.ATTENDANCETIME?.length == 0) {
                if (loginViewModel.exceptionFlag.equals("NO", ignoreCase = true) || loginViewModel.exceptionFlag.isEmpty()) {
                    startMarkAttendanceMapActivity("LOGIN", null, null, null)
                }
            }
        } else {
            // Times before 07:00 also reach this branch, but only times strictly after 17:15
            // trigger LOGOUT. At 06:00 or 17:15:00 exactly, nothing happens.
            if (LocalTime.now().isAfter(LocalTime.of(17, 15))) {
                if (signInStatusResponse.LOGGEDOUTTIME?.length == 0) {
                    if (loginViewModel.exceptionFlag.equals("NO", ignoreCase = true) || loginViewModel.exceptionFlag.isEmpty()) {
                        startMarkAttendanceMapActivity("LOGOUT", null, null, null)
                    }
                }
            }
        }
    }

    /**
     * Shows the settings alert when both providers are off and returns the state.
     * isLocationEnabled is queried a second time, so the result reflects that second query.
     */
    private fun checkLocation(): Boolean {
        if (!isLocationEnabled()) showAlert()
        return isLocationEnabled()
    }


    /**
     * Delegates to the base activity's two-argument requestPermissions with
     * IPermissionManager.ALL. A grant restarts location updates only when no fix has been stored
     * yet, so an existing mLocation is kept.
     */
    private fun requestPermissions() {

        requestPermissions(IPermissionManager.ALL, object : IPermissionManager.CallBackListener {
            override fun onGiven() {
                if (mLocation == null) {
                    startLocationUpdates()
                }
            }

            override fun onDenied() {
                showToast("You have denied certain permissions that NORTHWIND TIMEKEEPER requires")
            }

            // On permanent denial it offers the system settings. Both the settings callback and
            // the "No" choice do nothing afterwards, so updates are not restarted from here.
            override fun onPermanentDenied() {
                alert(
                    "You have denied certain permissions that NORTHWIND TIMEKEEPER requires. Do you want to enabled them?",
                    "Yes", "No", {
                        openSettingsDialog(object : IPermissionManager.SettingsCallBack {
                            override fun fromSettings() {
                            }
                        })
                    }, {

                    })
            }
        })

    }

    /**
     * Passes four nullable strings to the map screen under fixed extra keys. The buttons pass null
     * office data, while the spinners pass the chosen office's name and coordinates.
     */
    private fun startMarkAttendanceMapActivity(
        timeInTimeOut: String?,
        mOfficeName: String?,
        officeLatitude: String?,
        officeLongitude: String?
    ) {
        val markAttendance = Intent(this, MarkAttendanceMapActivity::class.java)
        markAttendance.putExtra("timeInTimeOut", timeInTimeOut)
        markAttendance.putExtra("mOfficeName", mOfficeName)
        markAttendance.putExtra("officeLatitude", officeLatitude)
        markAttendance.putExtra("officeLongitude", officeLongitude)
        startActivity(markAttendance)
    }

    private fun startSignInStatusByManagerIdActivity() {
        val signInStatus = Intent(this, SignInStatusByManagerIdActivity::class.java)
        startActivity(signInStatus)
    }

    fun calculateDistance(officeAddressItem: OfficeAddressItem) {

        val locationA = Location("locationA")
        locationA.latitude = officeAddressItem.latitude.toDouble()
        locationA.longitude = officeAddressItem.longitude.toDouble()
        val locationB = Location("locationB")
        locationB.latitude = mLocation!!.latitude
        locationB.longitude = mLocation!!.longitude
        locationA.distanceTo(locationB) //in meters
        val results = FloatArray(1)
        // Location.distanceBetween writes the distance in meters into results[0]; that value alone
        // drives the 500 m decision.
        Location.distanceBetween(
            officeAddressItem.latitude.toDouble(),
            officeAddressItem.longitude.toDouble(),
            mLocation!!.latitude,
            mLocation!!.longitude,
            results
        )
        val startPoint = LatLng(
            officeAddressItem.latitude.toDouble(),
            officeAddressItem.longitude.toDouble()
        )
        val endPoint = LatLng(mLocation!!.latitude, mLocation!!.longitude)
        Constants.calculationByDistance(startPoint, endPoint)
        tempDistanceBetween[0] = results[0]
        if (results[0] > 500) {
            showMessageDialog(
                "Your current location is not within office premise \n Current Lat=" + mLocation?.latitude +
                        ", Long=" + mLocation?.longitude +
                        ", Distance=" + results[0], "Ok", object : IBaseView.DialogDismiss {
                    override fun onDismiss() {

                    }
                }, "", null
            )
        } else {
            // Treats a blank geocoded address, or a latitude or longitude at or below zero, as
            // "not captured" and stops without sending. As written, any southern or western
            // coordinate takes this path.
            if (mAddress.isBlank() || mLocation!!.latitude <= 0.0 || mLocation!!.longitude <= 0.0) {
                showToast("Unable to capture GPS loaction. Please try again.")
                return
            }

            // Arguments in order: timestamp (the pattern has two spaces between date and time),
            // latitude and longitude as strings, user id, user id concatenated with device id, the
            // LOGIN/LOGOUT flag, office name, device name, user id again, and token.
            val markAtdReq = MarkAttendanceRequest(
                DateTimeUtils.currentDate("yyyy-MM-dd  HH:mm:ss"),
                mLocation?.latitude.toString(),
                mLocation?.longitude.toString(),
                markAttendanceViewModel.userId,
                markAttendanceViewModel.userId + loginViewModel.deviceId,
                timeInTimeOut,
                officeAddressItem.officeName,
                Constants.deviceName,
                markAttendanceViewModel.userId,
                markAttendanceViewModel.token
            )
            // The result arrives asynchronously through markAttendanceResponseMutableLiveData,
            // which is handled in observers().
            if (Constants.isActiveInternetAvailable(this)) markAttendanceViewModel.markAttendance(
                markAtdReq
            )
            else showToast("No Internet Connection")
        }

    }

    /**
     * GPS is asked first and the network provider only if GPS is off, so it returns true when
     * either one is enabled. It also caches the LocationManager in the field.
     */
    fun isLocationEnabled(): Boolean {
        mLocationManager =
            getSystemService(LOCATION_SERVICE) as LocationManager
        var providerEnabled = (mLocationManager as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
        if (!providerEnabled)
            providerEnabled = (mLocationManager as LocationManager).isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )
        return providerEnabled
    }

    /**
     * Inclusive on both ends within a single day. If start is later than stop (for example 22:00
     * to 02:00), no time can pass both checks, so the result is always false.
     */
    fun isNowInRange(start: LocalTime, stop: LocalTime, now: LocalTime): Boolean {
        if (now.isBefore(start) || now.isAfter(stop)) return false
        return true

    }

    /**
     * Path for users with the exception flag set. It sends a request with the fixed office name
     * "Outside LOC" and applies no distance, address or coordinate check. If mLocation is null,
     * `mLocation?.latitude.toString()` produces the text "null" for both coordinates.
     */
    fun markAttendance(timeInTimeOut: String) {
        val markAtdReq = MarkAttendanceRequest(
            DateTimeUtils.currentDate("yyyy-MM-dd  HH:mm:ss"),
            mLocation?.latitude.toString(),
            mLocation?.longitude.toString(),
            markAttendanceViewModel.userId,
            markAttendanceViewModel.userId + loginViewModel.deviceId,
            timeInTimeOut,
            "Outside LOC",
            Constants.deviceName,
            markAttendanceViewModel.userId,
            markAttendanceViewModel.token
        )
        if (Constants.isActiveInternetAvailable(this)) markAttendanceViewModel.markAttendance(
            markAtdReq
        )
        else showToast("No Internet Connection")
    }

    /**
     * Registers all LiveData observers against this activity's lifecycle. onCreate calls it once;
     * a second call would register each handler twice.
     */
    fun observers() {


        markAttendanceViewModel.showProgress.observe(this) { it ->
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
        // Any view model can post here; the observers below also route their error texts through
        // it.
        markAttendanceViewModel.toastMsg.observe(this) { s ->
            showToast(s)
        }

        // Handles the mark-attendance reply. The body is read once with string(), which consumes
        // the stream, and the raw text is copied into markAttendanceResponse. A body without "MSG"
        // anywhere gives the generic toast. "Invalid Token" in DESC (ignoring case) ends the
        // session. Otherwise the text is parsed as CommonResponse, and an exact, case-sensitive
        // "INSERTED_SUCCESSFULLY" counts as success.
        markAttendanceViewModel.markAttendanceResponseMutableLiveData.observe(this) { response_ ->
            when (response_) {
                is NetworkResult.Success -> {
                    val body = response_.data as RawResponseBody?
                    val response = body?.string()
                    markAttendanceViewModel.markAttendanceResponse.value = response
                    // Assumes a non-null body; the !! throws when the body is null.
                    if (response!!.contains("MSG")) {
                        // The text only has to contain "MSG" to get here, but getString("DESC")
                        // throws JSONException when the DESC key is missing.
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("DESC")
                                .equals("Invalid Token", ignoreCase = true)
                        ) {
                            markAttendanceViewModel.toastMsg.value = "Session Expired"
                            goToLoginActivity()
                        } else {
                            val markAttendanceResponse = Gson().fromJson(
                                response,
                                CommonResponse::class.java
                            )
                            if (markAttendanceResponse.MSG.equals("INSERTED_SUCCESSFULLY")) {
                                // Reads the current value of timeInTimeOut, so the wording depends
                                // on which button or spinner set it last.
                                if (timeInTimeOut == "LOGIN") {
                                    showMessageDialog(
                                        "Your time in has been marked successfully.",
                                        "Ok",
                                        object : IBaseView.DialogDismiss {
                                            override fun onDismiss() {
                                                if (Constants.isActiveInternetAvailable(this@MarkAttendanceActivity)) {
                                                    // Dismissing the success dialog re-fetches the
                                                    // sign-in status, which in turn refreshes the
                                                    // summary card through the observer below.
                                                    loginViewModel.getSignInStatus(
                                                        getSignInStatusRequest = GetSignInStatusRequest(
                                                            deviceid = loginViewModel.fcmToken,
                                                            userid = loginViewModel.userId,
                                                            token = loginViewModel.token,
                                                            id = loginViewModel.userId
                                                        )
                                                    )
                                                } else {
                                                    showToast("No Internet Connection")
                                                }
                                            }
                                        }, "", null
                                    )
                                } else {
                                    // The LOGOUT branch differs from the LOGIN branch only in its
                                    // message; the refresh on dismissal is the same.
                                    showMessageDialog(
                                        "Your time out has been marked successfully.",
                                        "Ok",
                                        object : IBaseView.DialogDismiss {
                                            override fun onDismiss() {
                                                if (Constants.isActiveInternetAvailable(this@MarkAttendanceActivity)) {
                                                    loginViewModel.getSignInStatus(
                                                        getSignInStatusRequest = GetSignInStatusRequest(
                                                            deviceid = loginViewModel.fcmToken,
                                                            userid = loginViewModel.userId,
                                                            token = loginViewModel.token,
                                                            id = loginViewModel.userId
                                                        )
                                                    )
                                                } else {
                                                    showToast("No Internet Connection")
                                                }
                                            }
                                        }, "", null
                                    )
                                }
                            } else
                                showMessageDialog(
                                    markAttendanceResponse.DESC.toString(),
                                    "Ok",
                                    object : IBaseView.DialogDismiss {
                                        override fun onDismiss() {

                                        }
                                    }, "", null
                                )
                        }
                    } else {
                        markAttendanceViewModel.toastMsg.value =
                            "Something went wrong.Please try again."
                    }
                }

                is NetworkResult.Error -> {

                }

                is NetworkResult.Loading -> {

                }
            }
        }


        // Rebuilds the office list from the geolocation reply. On MSG "SUCCESS" with a non-empty
        // locations list, the list is cleared and the placeholder is added again. Offices are
        // appended only when mLocation is known. An empty locations list leaves the previous
        // contents untouched.
        markAttendanceViewModel.geoLocationResponseMutableLiveData.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    val body = response.data as RawResponseBody?
                    val responseData = body?.string()
                    markAttendanceViewModel.geoLocationResponse.value = responseData
                    if (responseData!!.contains("MSG")) {
                        val officeAddress = Gson().fromJson(responseData, OfficeAddress::class.java)
                        // The null-safe equals treats a null parse result as non-success, which
                        // leads to the else branch.
                        if (officeAddress?.msg.equals("SUCCESS")) {

                            if (officeAddress.locations.isNotEmpty()) {
                                officeAddressSpinnerDataList.clear()
                                officeAddressSpinnerDataList.add(
                                    OfficeAddressItem(
                                        "0.0",
                                        "0.0",
                                        "Please Select"
                                    )
                                )
                                // Offices are listed only once the current position is known
                                if (mLocation != null) {
                                    val latitude: Double = mLocation?.latitude!!
                                    val longitude: Double = mLocation?.longitude!!
                                    // listOf wraps the whole locations list as one element, so the
                                    // outer loop runs once and the inner loop visits each office.
                                    listOf(officeAddress.locations).forEach() { officeAddressList ->
                                        officeAddressList?.forEach { officeAddress ->
                                            val latDiff = Constants.getDistanceByDistanceBetween(
                                                officeAddress.latitude.toDouble(),
                                                officeAddress.longitude.toDouble(),
                                                latitude,
                                                longitude
                                            )
                                            val latDiffByHaversine =
                                                Constants.getDistanceBetweenByHaversine(
                                                    officeAddress.latitude.toDouble(),
                                                    officeAddress.longitude.toDouble(),
                                                    latitude,
                                                    longitude
                                                )
                                            Logger.sink.log("latDiff=" + latDiff + ",  latDiffByHaversine=" + latDiffByHaversine)
                                            officeAddressSpinnerDataList.add(officeAddress)
                                        }
                                    }
                                }
                            }
                        } else {
                            // For non-success replies, "Invalid Token" (ignoring case) ends the
                            // session; any other reply toasts its MSG.
                            if (officeAddress?.desc.equals("Invalid Token", ignoreCase = true)) {
                                markAttendanceViewModel.toastMsg.value = "Session Expired"
                                goToLoginActivity()
                            } else
                                markAttendanceViewModel.toastMsg.value = officeAddress?.msg
                        }
                    } else {
                        markAttendanceViewModel.toastMsg.value =
                            "Something went wrong.Please try again."
                    }
                }

                is NetworkResult.Error -> {

                }

                is NetworkResult.Loading -> {

                }
            }
        }

        // Refreshes the summary card from the sign-in status reply. Unlike the other two
        // observers, DESC is compared with "Invalid Token" case-sensitively here. Only MSG
        // "SUCCESS" updates the card; other MSG values are ignored without a message.
        loginViewModel.signInStatusResponseMutableLiveData.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    val body = response.data as RawResponseBody?
                    val responseData = body?.string()
                    loginViewModel.signInStatusResponse.value = responseData
                    if (responseData!!.contains("MSG")) {
                        val obj = JSONObject(responseData)
                        if (obj.getString("DESC") == "Invalid Token") {
                            loginViewModel.toastMsg.value = "Session Expired"
                            goToLoginActivity()
                        } else {
                            val signInStatusResponse =
                                Gson().fromJson(responseData, SignInStatusResponse::class.java)
                            when {
                                signInStatusResponse?.MSG.equals("SUCCESS") -> {
                                    setAttendanceSummary(signInStatusResponse)
                                }
                            }
                        }
                    } else {
                        loginViewModel.toastMsg.value = "Something went wrong.Please try again."
                    }
                }

                is NetworkResult.Error -> {

                }

                is NetworkResult.Loading -> {

                }
            }
        }

    }

    /**
     * Called once the Play Services client connects. If neither fine nor coarse location is
     * granted, it asks for permissions and returns. Otherwise it reads the last known location on
     * a new background thread. The log and null check below do not wait for that thread, so they
     * see whatever mLocation held before; on a first connect that is typically null, which starts
     * live updates.
     */
    override fun onConnected(bundle: Bundle?) {
        // Get last known recent location.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            requestPermissions()
            return

        } else {

            Executors.newSingleThreadExecutor().execute {
                mLocation = mGoogleApiClient?.let {
                    LocationServices.FusedLocationApi.getLastLocation(
                        it
                    )
                }
                runOnUiThread {
                }
            }

        }

        Logger.sink.log("onConnected():: mLocation=" + mLocation?.latitude.toString())

        if (mLocation == null) {
            startLocationUpdates()
        }

        // Hides the progress dialog that onCreate showed before the status request.
        markAttendanceViewModel.showProgressDialog(false)

    }

    /**
     * Tries to reconnect straight away whenever the connection is suspended.
     */
    override fun onConnectionSuspended(i: Int) {
        // Connect the client.
        if (mGoogleApiClient != null) (mGoogleApiClient as GoogleApiClient).connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }


    /**
     * Order matters here. Progress is shown before the status request, observers are registered,
     * and then the location client, callback and manager are set up before checkLocation runs.
     * LiveData hands an observer the latest value when it becomes active, so a status reply that
     * comes in before observers() is still delivered.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarkAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returns the insets unchanged; the apply*Inset helpers below pad the logo, icons and
        // bottom container individually.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
        applyTopInset(binding.imgLogo)
        applyTopInset(binding.imgNotification)
        applyTopInset(binding.imgLogout)
        applyBottomInset(binding.markAttendanceView)
        binding.root.requestApplyInsets()
        markAttendanceViewModel.showProgressDialog(true)
        if (Constants.isActiveInternetAvailable(this)) {
            loginViewModel.getSignInStatus(
                getSignInStatusRequest = GetSignInStatusRequest(
                    deviceid = loginViewModel.fcmToken,
                    userid = loginViewModel.userId,
                    token = loginViewModel.token,
                    id = loginViewModel.userId
                )
            )
        } else {
            showToast("No Internet Connection")
        }

        observers()
        // Only built here; the connection itself starts in onStart, which runs after onCreate.
        mGoogleApiClient =
            GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(
                this
            ).addApi(LocationServices.API).build()

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        // Each fix in a batch overwrites mLocation, so the last one wins. A mock fix shows a toast
        // and calls finish, but it has already been stored and the loop keeps going.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    mLocation = location
                    if (mLocation!!.isFromMockProvider) {
                        showToast("Mocked location is not allowed.")
                        finish()
                    }

                    Logger.sink.log("onLocationResult():: " + location.latitude.toString() + ", " + location.longitude.toString())
                }
            }
        }

        mLocationManager =
            getSystemService(LOCATION_SERVICE) as LocationManager

        // Records whether location services were on at creation; checkLocation shows the settings
        // alert when they are not.
        isGpsEnabled = checkLocation()

        binding.tvTodayDate.text =
            DateTimeUtils.getFormattedDate("EEEE, dd MMM yyyy", Date())

        // A flag of "Yes" (ignoring case) posts immediately without any location check. Any other
        // value, including "NO" or empty, needs location services on and then opens the map screen
        // with no office data.
        binding.imgTimeIn.setOnClickListener {
            timeInTimeOut = "LOGIN"
            if (loginViewModel.exceptionFlag.equals("Yes", ignoreCase = true)) {
                markAttendance(timeInTimeOut)
            } else {
                if (checkLocation()) {
                    startMarkAttendanceMapActivity(timeInTimeOut, null, null, null)
                }
            }
        }

        // Same decision as the time-in button, but with "LOGOUT".
        binding.imgTimeOut.setOnClickListener {
            timeInTimeOut = "LOGOUT"
            if (loginViewModel.exceptionFlag.equals("Yes", ignoreCase = true)) {
                markAttendance(timeInTimeOut)
            } else {
                if (checkLocation()) {
                    startMarkAttendanceMapActivity(timeInTimeOut, null, null, null)
                }
            }
        }

        // Only the "Yes" choice leaves for the login screen; "No" just closes the dialog.
        binding.imgLogout.setOnClickListener {
            showMessageDialog(
                "Do you want to logout from the app?",
                "Yes",
                object : IBaseView.DialogDismiss {
                    override fun onDismiss() {
                        goToLoginActivity()
                    }
                },
                "No",
                object : IBaseView.DialogDismiss {
                    override fun onDismiss() {

                    }
                })
        }
        binding.imgNotification.setOnClickListener {
            startSignInStatusByManagerIdActivity()
        }

    }

    /**
     * Assigned in onCreate; onStop passes it to removeLocationUpdates, so it must be set before
     * the activity stops.
     */
    private lateinit var locationCallback: LocationCallback
    /**
     * Rejects locations whose extras carry a true "mockLocation" flag. finish does not return from
     * this method, so the location is still stored and the progress dialog is hidden.
     */
    fun onLocationChanged(location: Location) {
        val extras = location.extras
        if (extras != null && extras.getBoolean("mockLocation", false)) {
            showToast("Mocked location is not allowed.")
            finish()
        }
        mLocation = location
        markAttendanceViewModel.showProgressDialog(false)

        // Getting latitude of the current location
        val latitude = mLocation?.latitude
        // Getting longitude of the current location
        val longitude = mLocation?.longitude
    }

    /**
     * Re-fetches the sign-in status on every resume while Constants.attendFlag is exactly the text
     * "true", so the summary reflects changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        Logger.sink.log("inside  mark attenadance" + Constants.attendFlag)

        if (Constants.attendFlag.equals("true")) {
            if (Constants.isActiveInternetAvailable(this)) {
                loginViewModel.getSignInStatus(
                    getSignInStatusRequest = GetSignInStatusRequest(
                        deviceid = loginViewModel.fcmToken,
                        userid = loginViewModel.userId,
                        token = loginViewModel.token,
                        id = loginViewModel.userId
                    )
                )
            } else {
                showToast("No Internet Connection")
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Connect the client.
        if (mGoogleApiClient != null) {
            (mGoogleApiClient as GoogleApiClient).connect()

        }
    }

    /**
     * The client is cast without a null check because onCreate always builds it before onStop can
     * run.
     */
    override fun onStop() {
        super.onStop()
        // Disconnect the client.
        if ((mGoogleApiClient as GoogleApiClient).isConnected) {
            (mGoogleApiClient as GoogleApiClient).disconnect()
        }

        // Stops the fused updates started by startLocationUpdates. After a restart, onConnected
        // starts them again only if mLocation is still null.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    private var isGpsEnabled: Boolean = false
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Starts high-accuracy fused updates once permission is held; without it, the permission flow
     * calls back here on grant if no fix exists. Setting showProgress to true makes the observer
     * show the progress dialog.
     */
    fun startLocationUpdates() {
        // Create the location request to start receiving updates
        Logger.sink.log("startLocationUpdates()")

        // Requests a 100 ms interval, a 1000 / 20 = 50 ms minimum interval and a 1000 / 10 = 100
        // ms maximum delay, and does not wait for an accurate first fix.
        mLocationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(FASTEST_INTERVAL / 20)
            .setMaxUpdateDelayMillis(UPDATE_INTERVAL / 10).build()

        // Request location updates
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            requestPermissions()

        } else {

            markAttendanceViewModel.showProgress.value = true
            // Callbacks run on the main looper, so the callback's writes to mLocation happen on
            // the UI thread.
            fusedLocationProviderClient.requestLocationUpdates(
                mLocationRequest!!,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Reverse-geocodes on a new single-thread executor because getFromLocation blocks, then
     * applies the result on the UI thread. An IOException or an empty result leaves mAddress
     * unchanged. The parts are joined with no separator; for example "12 Park Rd", "Springfield",
     * "State", "Country" and "12345" become "12 Park RdSpringfieldStateCountry12345".
     */
    fun setAddress(latitude: Double, longitude: Double) {
        Executors.newSingleThreadExecutor().execute {
            val geocoder: Geocoder = Geocoder(this, Locale.getDefault())
            var addresses: List<Address>? = null
            try {
                // Asks for at most one result, so only index 0 is ever used.
                addresses = geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1
                ) // Here 1 represent max location result to returned
            } catch (e: IOException) {
                e.printStackTrace()
            }
            runOnUiThread {

                if (!addresses.isNullOrEmpty()) {
                    val addr: String =
                        addresses!![0].getAddressLine(0) ?: ""
                    var city: String = addresses!![0].locality ?: ""
                    val state: String = addresses!![0].adminArea ?: ""
                    val country: String = addresses!![0].countryName ?: ""
                    val postalCode: String = addresses!![0].postalCode ?: ""
                    val knownName: String = addresses!![0].featureName ?: ""


                    addresses?.get(0)?.adminArea
                    mAddress = addr + city + state + country + postalCode
                }
            }
        }

    }

    /**
     * Fills the attendance summary card. Once the card is shown, ATTENDANCETIME must be non-null,
     * because it is dereferenced with !!. A reply that has only LATEMARKSTATUS or LOGGEDINLOCATION
     * set and a null ATTENDANCETIME therefore throws.
     */
    @SuppressLint("SetTextI18n")
    fun setAttendanceSummary(signInStatusResponse: SignInStatusResponse?) {
        // The summary is hidden only when the attendance time, late-mark status and sign-in
        // location are all blank. A null response or a null ATTENDANCETIME counts as blank.
        if (signInStatusResponse?.ATTENDANCETIME.isNullOrBlank() && signInStatusResponse?.LATEMARKSTATUS.isNullOrBlank() && signInStatusResponse?.LOGGEDINLOCATION.isNullOrBlank()) {
            binding.clyAttendanceSummary.visibility = View.GONE
            return
        } else {
            binding.clyAttendanceSummary.visibility = View.VISIBLE
            // toString on a null LOGGEDINLOCATION shows the text "null".
            binding.tvSignInLocation.text = signInStatusResponse?.LOGGEDINLOCATION.toString()
            binding.tvSignInDate.text = DateTimeUtils.getFormattedDate(
                "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", signInStatusResponse?.ATTENDANCETIME!!
            ) + " "
            binding.tvSignInTime.text = DateTimeUtils.getFormattedDate(
                "yyyy-dd-MM HH:mm:ss", "hh:mm a", signInStatusResponse?.ATTENDANCETIME!!
            ) + " "
            // A late mark of "Y" (ignoring case) colours the time red; any other value, including
            // null, makes it green.
            if (signInStatusResponse?.LATEMARKSTATUS.equals("Y", ignoreCase = true))
                binding.tvSignInTime.setTextColor(ContextCompat.getColor(this, R.color.red))
            else
                binding.tvSignInTime.setTextColor(ContextCompat.getColor(this, R.color.green))
            // Blank or null sign-out values show "--" instead of a formatted date or time.
            if (!signInStatusResponse?.LOGGEDOUTLOCATION.isNullOrBlank()) {
                binding.tvSignOutLocation.text = signInStatusResponse?.LOGGEDOUTLOCATION.toString()
            } else binding.tvSignOutLocation.text = "--"
            if (!signInStatusResponse?.LOGGEDOUTTIME.isNullOrBlank()) {
                binding.tvSignOutTime.text = DateTimeUtils.getFormattedDate(
                    "yyyy-dd-MM HH:mm:ss", "hh:mm a", signInStatusResponse?.LOGGEDOUTTIME!!
                ) + " "
                binding.tvSignOutDate.text = DateTimeUtils.getFormattedDate(
                    "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy", signInStatusResponse?.LOGGEDOUTTIME!!
                ) + " "
            } else {
                binding.tvSignOutTime.text = "--"
                binding.tvSignOutDate.text = "--"
            }
        }
    }

    /**
     * Binds both spinners to the shared office list, but only when it is non-empty; the listeners
     * are attached in either case. The selected position indexes that list directly, so it depends
     * on the adapters showing the same list in the same order. Position 0, the placeholder, is
     * ignored.
     */
    fun setOfficeAddressSpinner() {

        if (officeAddressSpinnerDataList.isEmpty().not()) {
            officeAddressTimeInSpinnerAdapter = OfficeAddressSpinnerAdapter(
                this, R.layout.item_custom_spinner_dropdown, officeAddressSpinnerDataList
            )
            binding.spinnerOfficeAddressTimeIn.adapter = officeAddressTimeInSpinnerAdapter

            officeAddressTimeOutSpinnerAdapter = OfficeAddressSpinnerAdapter(
                this, R.layout.item_custom_spinner_dropdown, officeAddressSpinnerDataList
            )
            binding.spinnerOfficeAddressTimeOut.adapter = officeAddressTimeOutSpinnerAdapter
        }

        binding.spinnerOfficeAddressTimeIn.setOnItemSelectedEvenIfUnchangedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the placeholder, so only a real office opens the map screen for
                // LOGIN.
                if (position > 0) {
                    timeInTimeOut = "LOGIN"
                    mOfficeName = officeAddressSpinnerDataList[position].officeName
                    val officeLatitude = officeAddressSpinnerDataList[position].latitude
                    val officeLongitude = officeAddressSpinnerDataList[position].longitude
                    startMarkAttendanceMapActivity(
                        timeInTimeOut, mOfficeName, officeLatitude, officeLongitude
                    )
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

        binding.spinnerOfficeAddressTimeOut.setOnItemSelectedEvenIfUnchangedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Same as the time-in listener, but it sets "LOGOUT".
                if (position > 0) {
                    timeInTimeOut = "LOGOUT"
                    mOfficeName = officeAddressSpinnerDataList[position].officeName
                    val officeLatitude = officeAddressSpinnerDataList[position].latitude
                    val officeLongitude = officeAddressSpinnerDataList[position].longitude
                    startMarkAttendanceMapActivity(
                        timeInTimeOut, mOfficeName, officeLatitude, officeLongitude
                    )
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

    }

    /**
     * Offers to open the system location settings; Cancel only closes the dialog. It does not wait
     * for the user, so the caller's check has already returned false.
     */
    fun showAlert() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Enable Location").setMessage(
            "Your Locations Settings is set to 'Off'.\nPlease Enable Location to " + "use this app"
        ).setPositiveButton("Location Settings") { _, _ ->
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(myIntent)
        }.setNegativeButton("Cancel") { _, _ -> }
        dialog.show()
    }


}
