/*
 * Shows a map of the device's position, picks the nearest office from a server-supplied list and
 * lets the user mark time in or time out only when within a distance limit of that office.
 * onCreate reads the intent extras, registers the LiveData observers, requests the office list and
 * builds the location callback; onMapReady then enables the map's location layer and calls
 * fetchLocation, which starts periodic updates. Each location update stores mLocation, recomputes
 * the distance to every office and draws the nearest office's circle. The button runs
 * calculateDistance, which sends a MarkAttendanceRequest through the view model; the
 * markAttendanceResponseNew observer shows the outcome and starts or stops MyForegroundService.
 * Location updates are requested in onResume and removed in onStop.
 */
package com.cyralia.iciciattendance.modules.markattendance.map

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.cyralia.iciciattendance.R
import com.cyralia.iciciattendance.data.remote.NetworkResult
import com.cyralia.iciciattendance.databinding.ActivityMarkAttendanceMapBinding
import com.cyralia.iciciattendance.modules.base.IBaseView
import com.cyralia.iciciattendance.modules.base.IPermissionManager
import com.cyralia.iciciattendance.modules.dashboard.DashboardViewModel
import com.cyralia.iciciattendance.modules.foregroundService.MyForegroundService
import com.cyralia.iciciattendance.modules.login.LoginViewModel
import com.cyralia.iciciattendance.modules.markattendance.Compare
import com.cyralia.iciciattendance.modules.markattendance.GetGeoLocationRequest
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceRequest
import com.cyralia.iciciattendance.modules.markattendance.MarkAttendanceViewModel
import com.cyralia.iciciattendance.modules.markattendance.OfficeAddress
import com.cyralia.iciciattendance.modules.markattendance.OfficeAddressItem
import com.cyralia.iciciattendance.util.Constants
import com.cyralia.iciciattendance.util.Constants.Companion.deviceName
import com.cyralia.iciciattendance.util.Constants.Companion.getDecimalFormattedNumber
import com.cyralia.iciciattendance.util.Constants.Companion.getDistanceBetweenByHaversine
import com.cyralia.iciciattendance.util.Constants.Companion.isActiveInternetAvailable
import com.cyralia.iciciattendance.util.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import com.cyralia.iciciattendance.util.AppLogger as LogFacade
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * Receives map callbacks through OnMapReadyCallback and OnMapLoadedCallback and play-services
 * connection callbacks through the GoogleApiClient interfaces, but live positions arrive only
 * through locationCallback registered on fusedLocationProviderClient.
 */
@AndroidEntryPoint
class MarkAttendanceMapActivity : Hilt_MarkAttendanceMapActivity(), OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Inflated in onCreate before any view access; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMarkAttendanceMapBinding

    /**
     * Activity-scoped view models: this one carries userId, token, the progress and toast LiveData
     * and both network results, loginViewModel only supplies deviceId, and dashboardViewModel only
     * supplies the distance limit.
     */
    private val markAttendanceViewModel: MarkAttendanceViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    private val dashboardViewModel: DashboardViewModel by viewModels()

    // The entry point to the Fused Location Provider.
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    // A default location (Sydney, Australia).
    private val defaultLocation = LatLng(-33.8523341, 151.2106085)
    private var locationPermissionGranted = false

    private var cameraPosition: CameraPosition? = null

    /**
     * Set from the provider's cached fix in fetchLocation, and by updateUserLatLongInfo only while
     * still null; the camera is centred on it, not on later fixes.
     */
    private var lastKnownLocation: Location? = null

    private var mLocationRequest: LocationRequest? = null

    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Latest fix delivered to locationCallback and null until the first one arrives; the distance
     * check, the request body and the office search all read it.
     */
    private var mLocation: Location?= null
    private var mLocationManager: LocationManager? = null
    /**
     * Null until onMapReady; fetchLocation and initializeMap return early while it is null, and
     * showNearestOfficeMarker draws nothing.
     */
    private var mGoogleMap: GoogleMap? = null
    /**
     * Chosen by reducing the office list with Compare.min; its string coordinates feed the circle,
     * the distance check, the request's officeName and the foreground service extras.
     */
    private var mNearestOfficeAddress: OfficeAddressItem? = null

    private var likelyPlaceNames: kotlin.Array<String> = kotlin.emptyArray()
    private var likelyPlaceAddresses: kotlin.Array<String> = kotlin.emptyArray()
    private var likelyPlaceAttributions: kotlin.Array<List<Any?>> = kotlin.emptyArray()
    private var likelyPlaceLatLngs: kotlin.Array<LatLng> = kotlin.emptyArray()

    /**
     * Replaced wholesale only when the geo-location response is SUCCESS with a non-empty list;
     * while it is empty no nearest office can be chosen and the button's retry path refetches it.
     */
    var  officeAddressSpinnerDataList:ArrayList<OfficeAddressItem> = ArrayList()

    /**
     * Created once in onCreate; the same instance must be handed to removeLocationUpdates in
     * onStop, otherwise updates keep arriving after the activity stops.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Comes from the "timeInTimeOut" extra and is sent as the request status; "LOGIN" selects the
     * time-in message and tracking start, and any other value, empty included, is handled as time
     * out.
     */
    private var mTimeInTimeOut: String = ""
    private var mOfficeName: String = ""
    private var mOfficeLatitude: String = "0.0"
    private var mOfficeLongitude: String = "0.0"
    /**
     * Used in metres as both the allowed distance and the circle radius; onCreate sets it from
     * dashboardViewModel.distance, falling back to 500 when that is 0.
     */
    private var  distanceLimit: Double = 0.0

    companion object {
        private const val KEY_CAMERA_POSITION = "camera_position"
        private const val KEY_LOCATION = "location"
        private const val M_MAX_ENTRIES = 5
        /**
         * The two request codes let onRequestPermissionsResult recognise either of the separate
         * fine and coarse requests made by initializeMap; both are handled the same way.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
        private const val PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 2
        private const val DEFAULT_ZOOM = 15
        var counter = 0
    }

    /**
     * Captures the view's margin once so that each inset dispatch adds the bar height to the
     * original value instead of to the last result, e.g. initial 16 with a 48 bar gives 64 on
     * every pass, never 112.
     */
    private fun applySafeBottomInset(view: View) {
        val initialBottomMargin =
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBottom =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Takes the larger of the system-bars and navigation-bar bottoms so the view clears
            // whichever bar is taller.
            val bottomInset = maxOf(bars.bottom, navigationBottom)

            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = initialBottomMargin + bottomInset
            }

            // The insets are returned unconsumed, so other listeners further down the hierarchy
            // still receive them.
            insets

        }
    }

    /**
     * Same pattern as the bottom variant: the original top padding is captured once and the
     * status-bar height is added on every dispatch, keeping the other three paddings as they are.
     */
    private fun applySafeTopInset(view: View) {
        val initialTopPadding = view.paddingTop

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBarTop =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(
                v.paddingLeft,
                initialTopPadding + statusBarTop,
                v.paddingRight,
                v.paddingBottom
            )
            insets
        }
    }

    /**
     * Shows the settings dialog when neither GPS nor network location is on, then re-queries the
     * providers, so it returns false in exactly the case where the dialog was shown.
     */
    private fun checkLocation(): Boolean {
        if (!isLocationEnabled())
            showAlert()
        return isLocationEnabled()
    }


    /**
     * Only reached after a permission check, from initializeMap's granted branch or after a grant
     * in onRequestPermissionsResult, which is why the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        // Before the map exists this does nothing; onMapReady later calls initializeMap, which
        // calls back in here.
        val mapInstance = mGoogleMap ?: return

        val task = fusedLocationProviderClient.lastLocation
        task.addOnCompleteListener(this) { locationTask ->
            if (locationTask.isSuccessful) {
                val location = locationTask.result
                // A successful task can still carry a null location; then nothing moves and the
                // button keeps its state until the first update arrives.
                lastKnownLocation = location

                location?.let {
                    LogFacade.Logger.write("fetchLocation():: latitude=${it.latitude}, longitude=${lastKnownLocation?.longitude}")
                    mapInstance.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 13f))

                    updateUserLatLongInfo(it)
                    isEnabledMarkAttendance(true)
                }
            } else {
                // An unsuccessful task falls back to defaultLocation, hides the my-location button
                // and disables marking until a location update re-enables it.
                mapInstance.animateCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13f))
                mapInstance.uiSettings.isMyLocationButtonEnabled = false
                isEnabledMarkAttendance(false)
            }
            // Updates start whether or not a cached fix existed, so a missing last location is
            // replaced by the first live fix.
            startLocationUpdates()
        }
            .addOnFailureListener { exception ->
                showToast("Unable to get location may be due to network quality please try again.")
                // On failure the complete listener above also fires with an unsuccessful task, so
                // both the default camera move and this toast happen.
                isEnabledMarkAttendance(false)
            }
    }


    /**
     * Shows the given fix's coordinates in the banner, but animates the camera to
     * lastKnownLocation, which is only overwritten while null; e.g. after fetchLocation stores fix
     * A, a later fix B updates the text while the camera stays on A.
     */
    fun updateUserLatLongInfo(location: Location) {
        LogFacade.Logger.write("updateUserLatLongInfo():: latitude=${location.latitude}, ${location.longitude},lastKnownLocation=${lastKnownLocation?.latitude},${lastKnownLocation?.longitude}")
        binding.tvLocationInfo.text =
            "User's Current Lat=${location.latitude.getDecimalFormattedNumber()}, Long=${
                location.longitude.getDecimalFormattedNumber()
            }"
        if (lastKnownLocation == null) {
            lastKnownLocation = location
        }
        mGoogleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lastKnownLocation!!.latitude, lastKnownLocation!!.longitude
                ), 13f
            )
        )

        if (lastKnownLocation == null) {
            showToast("Poor GPS connection,Please try again.")
            finish()
        }
    }

    /**
     * Called once from onCreate, before any request is sent, so every result is observed; all
     * observers are bound to this activity's lifecycle.
     */
    fun observers() {
        markAttendanceViewModel.showProgress.observe(this) {
            if (it)
                showProgressDialog()
            else
                dismissProgressDialog()
        }
        markAttendanceViewModel.toastMsg.observe(this) {
            showToast(it)
        }

        // Handles the raw-body result path: the body text is parsed only when it contains "MSG",
        // otherwise a generic error toast is shown.
        markAttendanceViewModel.markAttendanceResponseMutableLiveData.observe(this) {

            when (it) {
                is NetworkResult.Error -> {}
                is NetworkResult.Loading -> {}
                is NetworkResult.Success -> {
                    LogFacade.Logger.write("Mark attendance request444")
                    val responseBody = it.data
                    val jsonString = responseBody?.string()
                    markAttendanceViewModel.markAttendanceResponse.setValue(jsonString)
                    LogFacade.Logger.write("Mark attendance request555$jsonString")

                    if (!jsonString.isNullOrEmpty() && jsonString.contains("MSG")) {

                        val jsonObject = JSONObject(jsonString)
                        // An "Invalid Token" description, compared ignoring case, ends the session
                        // and sends the user to login instead of showing a result.
                        if (jsonObject.getString("DESC").equals("Invalid Token", true)) {
                            markAttendanceViewModel.toastMsg.setValue("Session Expired")
                            goToLoginActivity()
                        } else {
                            LogFacade.Logger.write("Mark attendance request666")
                            val resultObj = Gson().fromJson(
                                jsonString,
                                MarkAttendanceResponse::class.java
                            )

                            LogFacade.Logger.write("Mark attendance request777${resultObj.MSG}")
                            // This path compares MSG exactly, case included, while the
                            // markAttendanceResponseNew path compares ignoring case.
                            if (resultObj.MSG == "INSERTED_SUCCESSFULLY") {
                                if (mTimeInTimeOut == "LOGIN") {
                                    LogFacade.Logger.write("Mark attendance request888")
                                    showMessageDialog(
                                        "Your time in has been marked successfully.",
                                        "Ok",
                                        IBaseView.DialogDismiss {
                                            finish()
                                        }, "", null)
                                    // Location tracking starts only after a successful time in
                                    // whose TRACKINGSTATUS is "Y", ignoring case.
                                    if (resultObj.TRACKINGSTATUS.equals("Y", true)) {
                                        LogFacade.Logger.write("Mark attendance request1010")
                                        startCheckLocForegroundService()
                                    }
                                } else {
                                    showMessageDialog(
                                        "Your time out has been marked successfully.",
                                        "Ok", IBaseView.DialogDismiss {
                                            finish()
                                        }, "", null)
                                    // Any successful non-LOGIN status stops the tracking service
                                    // after showing the time-out message.
                                    stopCheckLocForegroundService()
                                }
                            } else {
                                LogFacade.Logger.write("Mark attendance request999")
                                showMessageDialog(
                                    resultObj.DESC.toString(),
                                    "Ok", IBaseView.DialogDismiss {
                                        finish()
                                    }, "", null)
                            }
                        }

                    } else {
                        LogFacade.Logger.write("Mark attendance request1212")

                        markAttendanceViewModel.toastMsg.setValue(
                            "Something went wrong.Please try again.")
                    }

                }
            }
        }
        // Handles the typed-body path used by calculateDistance via markAttendanceNew; an
        // unsuccessful response only produces the generic toast.
        markAttendanceViewModel.markAttendanceResponseNew.observe(this) {

            if (it.isSuccessful) {
                LogFacade.Logger.write("Mark attendance request444")
                // Stores the body object's toString() text, not the raw JSON, into
                // markAttendanceResponse.
                val jsonString = it.body().toString()
                markAttendanceViewModel.markAttendanceResponse.setValue(jsonString)
                LogFacade.Logger.write("Mark attendance request555$jsonString")

                val resultObj = it.body() as MarkAttendanceResponse?

                if (resultObj?.DESC.equals("Invalid Token", true)) {
                    markAttendanceViewModel.toastMsg.setValue("Session Expired")
                    goToLoginActivity()
                } else {
                    LogFacade.Logger.write("Mark attendance request666")
                    LogFacade.Logger.write("Mark attendance request777${(it.body() as MarkAttendanceResponse?)?.MSG}")
                    if ((it.body() as MarkAttendanceResponse?)?.MSG.equals(
                            "INSERTED_SUCCESSFULLY",
                            true
                        )
                    ) {
                        // The attendance flag is set on every successful insert, for time in and
                        // time out alike, before the dialog is shown.
                        Constants.setAttendFlag("true")
                        if (mTimeInTimeOut == "LOGIN") {
                            LogFacade.Logger.write("Mark attendance request888")
                            showMessageDialog(
                                "Your time in has been marked successfully.",
                                "Ok",
                                IBaseView.DialogDismiss {
                                    finish()
                                }, "", null)
                            if ((it.body() as MarkAttendanceResponse?)?.TRACKINGSTATUS.equals(
                                    "Y",
                                    true
                                )
                            ) {
                                LogFacade.Logger.write("Mark attendance request1010")
                                startCheckLocForegroundService()
                            }
                        } else {
                            showMessageDialog(
                                "Your time out has been marked successfully.",
                                "Ok", IBaseView.DialogDismiss {
                                    finish()
                                }, "", null)
                            stopCheckLocForegroundService()
                        }
                    } else {
                        LogFacade.Logger.write("Mark attendance request999")
                        showMessageDialog(
                            (it.body() as MarkAttendanceResponse?)?.DESC.toString(),
                            "Ok", IBaseView.DialogDismiss {
                                finish()
                            }, "", null)
                    }
                }

            } else {
                LogFacade.Logger.write("Mark attendance request1212")
                markAttendanceViewModel.toastMsg.setValue(
                    "Something went wrong.Please try again.")
            }
        }
        // Handles the office list: on SUCCESS with at least one location the list is replaced and,
        // if a fix already exists, the nearest office is chosen right away; otherwise the next
        // location update does it.
        markAttendanceViewModel.geoLocationResponseMutableLiveData.observe(this) {

            when (it) {
                is NetworkResult.Error -> {}
                is NetworkResult.Loading -> {}
                is NetworkResult.Success -> {
                    val responseBody = it.data
                    val jsonString = responseBody?.string()
                    markAttendanceViewModel.geoLocationResponse.setValue(jsonString)
                    if (!jsonString.isNullOrEmpty() && jsonString.contains("MSG")) {
                        val resultObj = Gson().fromJson(
                            jsonString,
                            OfficeAddress::class.java
                        )
                        if (resultObj?.msg == "SUCCESS") {
                            if (resultObj.locations.isNotEmpty()) {
                                officeAddressSpinnerDataList.clear()
                                officeAddressSpinnerDataList.addAll(resultObj.locations)
                                if (mLocation != null) {
                                    findNearestOffice()
                                }
                            }
                        } else {
                            // On "Invalid Token" the login screen is opened, and the msg toast
                            // below is still posted afterwards.
                            if (resultObj?.desc.equals("Invalid Token", true)) {
                                markAttendanceViewModel.toastMsg.setValue("Session Expired")
                                goToLoginActivity()
                            }
                            markAttendanceViewModel.toastMsg.setValue(resultObj?.msg)

                        }

                    } else {
                        markAttendanceViewModel.toastMsg.setValue(
                            "Something went wrong.Please try again.")

                    }

                }
            }

        }
    }

    /**
     * Both request codes lead to fetchLocation when the first requested permission was granted; an
     * empty result array, which happens when the request is cancelled, or a denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION, PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLocation()
                }
            }
        }
    }

    /**
     * Order matters here: insets and binding first, then extras and the limit, observers before
     * the office request, and the map request, play-services clients and location callback before
     * the button can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityMarkAttendanceMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returning the insets untouched keeps the root from consuming them, so the child
        // listeners installed next still run.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }

        applyTopInset(binding.tvLocationInfo)
        applyBottomInset(binding.btnMarkAttendance)

        // Forces an inset dispatch so the listeners apply the current bar sizes straight away
        // instead of waiting for the next layout change.
        binding.root.requestApplyInsets()

        mTimeInTimeOut = intent?.extras?.getString("timeInTimeOut") ?: ""
        mOfficeName = intent?.extras?.getString("mOfficeName") ?: ""
        mOfficeLatitude = intent?.extras?.getString("officeLatitude") ?: "0.0"
        mOfficeLongitude = intent?.extras?.getString("officeLongitude") ?: "0.0"
        // For example a dashboard distance of 0 gives a 500 m limit, while 200 is used as given.
        distanceLimit = dashboardViewModel.distance.toDouble()
        if (distanceLimit == 0.0) {
            distanceLimit = 500.0
        }
        observers()

        if (officeAddressSpinnerDataList.isEmpty()) {
            if (isActiveInternetAvailable(this)) {
                // The continue-loader variant is used here; the progress flag it drives is cleared
                // by showNearestOfficeMarker once the office circle is drawn.
                markAttendanceViewModel.getGeoLocationWithContinueLoader(
                    GetGeoLocationRequest(
                        lOS = getAppVersionName(),
                        userId = markAttendanceViewModel.userId,
                        token = markAttendanceViewModel.token
                    )
                )
            } else {
                showToast("No Internet Connection")
            }
        }
        // Build the map.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.attendance_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)


        // Built with the LocationServices API so its connection callbacks reach onConnected,
        // onConnectionSuspended and onConnectionFailed.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        // Create the location client to start receiving updates
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

            // Every batch re-enables the button, then each fix is stored in mLocation before the
            // mock check; a mocked fix closes the activity, any other refreshes the banner and
            // recomputes the nearest office.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    isEnabledMarkAttendance(true)
                        for (location in locationResult.locations) {
                            mLocation=location
                            if (location.isFromMockProvider) {
                                showToast("Mocked location is not allowed.")
                                finish()
                            } else {
                                updateUserLatLongInfo(location)
                                // Each call also adds another circle and marker through
                                // getOfficesWithDifference, so the map gains overlays with every
                                // fix.
                                findNearestOffice()
                            }
                        }

                }
            }


        // Three outcomes: a fix of exactly 0,0 gives a toast; a nearest office whose latitude and
        // longitude are both null or blank gives a dialog whose dismissal refetches offices when
        // the list is empty; anything else runs the distance check.
        binding.btnMarkAttendance.setOnClickListener {
            if (mLocation?.latitude == 0.0 && mLocation?.longitude == 0.0) {
                showToast("Unable to get location may be due to network quality please try again.")
            } else if (mNearestOfficeAddress?.latitude.isNullOrBlank() && mNearestOfficeAddress?.longitude.isNullOrBlank()) {
                showMessageDialog(
                    "Unable to get office location may be due to network quality please try again.",
                    "Ok", IBaseView.DialogDismiss {
                        if (officeAddressSpinnerDataList.isEmpty()) {
                            if (isActiveInternetAvailable(this)) {
                                markAttendanceViewModel.getGeoLocation(
                                    GetGeoLocationRequest(
                                        lOS = getAppVersionName(),
                                        userId = markAttendanceViewModel.userId,
                                        token = markAttendanceViewModel.token
                                    )
                                )
                            } else {
                                showToast("No Internet Connection")
                            }
                        }

                    }, "", null)
            } else {


                calculateDistance()

            }
        }


    }

    /**
     * Measures the Haversine distance from the nearest office to mLocation and compares it with
     * distanceLimit; e.g. with a 500 m limit, 620 m shows the out-of-premises dialog and 340 m
     * sends the request. Null office coordinates count as 0.0.
     */
    fun calculateDistance() {

        val distance = getDistanceBetweenByHaversine(
            mNearestOfficeAddress?.latitude?.toDouble() ?: 0.0,
            mNearestOfficeAddress?.longitude?.toDouble() ?: 0.0,
            mLocation!!.latitude,
            mLocation!!.longitude
        )
        LogFacade.Logger.write("getDistance()=${distanceLimit}")

        if (distance > distanceLimit) {
            showMessageDialog(
                "Your current location is not within office premise \n Current Lat=${(mLocation?.latitude ?: 0.0).getDecimalFormattedNumber()}, Long=${
                    (mLocation?.longitude ?: 0.0).getDecimalFormattedNumber()
                }, Distance=${
                    distance.getDecimalFormattedNumber()
                } M", "Ok", IBaseView.DialogDismiss {


                }, "", null)
        } else if (mLocation?.latitude!! > 0.0 && mLocation?.longitude!! > 0.0) {

            // Stamped on the device at submission time in the yyyy-MM-dd HH:mm:ss pattern.
            val newDate =
                DateTimeUtils.currentDate("yyyy-MM-dd HH:mm:ss")
            LogFacade.Logger.write("Mark attendance 111" + newDate)
            try {
                // ipAddress and userId both carry the user id, and deviceId is the user id
                // followed by the login deviceId, e.g. "u1" and "abc" give "u1abc".
                val request = MarkAttendanceRequest(
                    transactionDate = newDate,
                    latitude = mLocation?.latitude.toString(),
                    longitude = mLocation?.longitude.toString(),
                    ipAddress = markAttendanceViewModel.userId,
                    deviceId = markAttendanceViewModel.userId + loginViewModel.deviceId,
                    status = mTimeInTimeOut,
                    officeName = mNearestOfficeAddress?.officeName,
                    deviceName = deviceName,
                    userId = markAttendanceViewModel.userId,
                    token = markAttendanceViewModel.token
                )
                if (isActiveInternetAvailable(this)) {
                    LogFacade.Logger.write("Mark attendance request111" + newDate)
                    // The typed-body variant is used, so the outcome is handled by the
                    // markAttendanceResponseNew observer.
                    markAttendanceViewModel.markAttendanceNew(request)
                    LogFacade.Logger.write("Mark attendance request00000")
                } else {
                    showToast("No Internet Connection")
                }

            } catch (e: Exception) {
                // Any exception while building or sending the request is only logged; the user
                // sees no message.
                LogFacade.Logger.write("exception111" + e)
            }

        } else {
            showToast("Unable to capture GPS loaction. Please try again.")
        }
    }

    /**
     * If a fix is already known, the camera jumps to it at zoom 13 and a marker titled with the
     * office name is placed there; initializeMap then handles permissions and the first fetch
     * either way.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        mGoogleMap?.setOnMapLoadedCallback(this)
        LogFacade.Logger.write("onMapReady():: latitude=${lastKnownLocation?.latitude},longitude=${lastKnownLocation?.longitude}")
        if (lastKnownLocation != null) {

            val lastKnownLatLng = LatLng(lastKnownLocation?.latitude ?: 0.0, lastKnownLocation?.longitude ?: 0.0)

            val marker = MarkerOptions()
                .position(lastKnownLatLng)
                .title(mOfficeName)
            mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLng(
                    lastKnownLatLng

                )
            )
            mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lastKnownLatLng, 13f))
            mGoogleMap?.addMarker(marker)
        }

        initializeMap()
    }

    /**
     * With either location permission the map's location layer, compass and zoom controls are
     * turned on and the cached location fetched; with neither, fine and coarse are requested as
     * two separate requests, and fetchLocation runs later from onRequestPermissionsResult.
     */
    fun initializeMap() {

        if (mGoogleMap == null)
            return

        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            var mUiSettings = mGoogleMap?.uiSettings
            // Enabling the my-location layer needs a location permission, which is why it sits
            // inside the granted branch.
            mGoogleMap?.isMyLocationEnabled = true
            mUiSettings!!.isMyLocationButtonEnabled = true
            mUiSettings!!.isCompassEnabled = true
            mUiSettings!!.isZoomControlsEnabled = true
            fetchLocation()

        } else if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            val permissionCheck =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            if (permissionCheck
                != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                )
            }
            val permissionCoarseCheck =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            if (permissionCoarseCheck
                != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION
                )
            }

        }


    }

    /**
     * A failed play-services connection only shows a toast; fused updates already started are not
     * affected.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        showToast("Unable to get location may be due to network quality please try again.")
    }

    override fun onConnected(p0: Bundle?) {


        // Permissions are requested only when both fine and coarse are missing; either one alone
        // is enough to continue.
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions()
            return
        }


        // The cached location is read on a separate thread, and the null check below does not wait
        // for that work, so it sees mLocation as it was when this method started.
        val executor = Executors.newSingleThreadExecutor()
        executor?.execute {
            if (mGoogleApiClient != null) {
                mLocation = fusedLocationProviderClient.lastLocation?.result
            } else {
                mLocation = null
            }
            runOnUiThread {
            }
        }
        if (mLocation == null) {
            startLocationUpdates()
        }


    }

    /**
     * A suspended connection is re-opened straight away.
     */
    override fun onConnectionSuspended(p0: Int) {
        mGoogleApiClient?.connect()
    }

    override fun onMapLoaded() {

    }

    /**
     * Draws a circle of radius distanceLimit around the nearest office, or around 0,0 when its
     * coordinates are null, plus a marker at the centre, then sets showProgress false, which the
     * observer turns into dismissProgressDialog.
     */
    fun showNearestOfficeMarker() {
        mGoogleMap?.let {
            val nearest = LatLng(mNearestOfficeAddress?.latitude?.toDouble() ?: 0.0, mNearestOfficeAddress?.longitude?.toDouble() ?: 0.0)

            it.addCircle(
                CircleOptions()
                    .center(nearest)
                    .radius(distanceLimit)
                    .strokeWidth(5f)
                    .strokeColor(ContextCompat.getColor(this, R.color.green_opacity_4d))
                    .fillColor(Color.parseColor("#22FF8015"))
            )
            val marker = MarkerOptions()
                .position(nearest)

            it.addMarker(marker)

        }

        markAttendanceViewModel.showProgress.setValue(false)
    }

    fun startLocationUpdates() {
        // High-accuracy updates every 100 ms.
        mLocationRequest = LocationRequest.Builder(100, (100).toLong())
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(50)
            .setMaxUpdateDelayMillis(100)
            .build()

        // Without either permission the request is skipped and the permission flow runs; its
        // onGiven callback comes back here when no fix exists yet.
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions()
            return
        }


        // Results are delivered on the main looper, so locationCallback can touch views and the
        // map directly.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest!!, locationCallback, Looper.getMainLooper())
    }

    /**
     * Asks for the permission set IPermissionManager.ALL; a grant restarts updates only while no
     * fix exists, a denial shows a toast, and a permanent denial offers the settings screen.
     */
    private fun requestPermissions() {

        requestPermissions(IPermissionManager.ALL, object : IPermissionManager.CallBackListener {

            override fun onGiven() {
                if (mLocation == null) {
                    startLocationUpdates()
                }
            }

            override fun onDenied() {
                showToast("You have denied certain permissions that ACME TIMECARD requires")
            }

            override fun onPermanentDenied() {
                alert(
                    "You have denied certain permissions that ACME TIMECARD requires. Do you want to enabled them?",
                    "Yes", "No", {
                        openSettingsDialog(object : IPermissionManager.SettingsCallBack {
                            // Returning from settings triggers nothing here; updates resume
                            // through onResume.
                            override fun fromSettings() {}
                        })
                    },
                    {})
            }
        })

    }

    /**
     * Paired with onStop: updates restart every time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()

        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Returns true when either the GPS or the network provider is enabled; the LocationManager is
     * fetched again on each call and kept in mLocationManager.
     */
    fun isLocationEnabled(): Boolean {
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (!mLocationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return false
            }
        }
        return true
    }

    /**
     * The positive button opens the system location settings; Cancel closes this activity because
     * marking cannot work without location.
     */
    fun showAlert() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Enable Location")
            .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
            .setPositiveButton("Location Settings", DialogInterface.OnClickListener { paramDialogInterface, paramInt ->
                val myIntent =
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(myIntent)
            })
            .setNegativeButton(
                "Cancel"
            ) { _, _ -> finish() }
        dialog.show()
    }

    /**
     * getOfficesWithDifference already sets mNearestOfficeAddress and draws it; this repeats the
     * Compare.min reduction to return it, and returns null without touching the field when there
     * is no fix or no office.
     */
    fun findNearestOffice(): OfficeAddressItem? {
        val officeList = getOfficesWithDifference()

        if (officeList.isNotEmpty()) {

            mNearestOfficeAddress = officeList.reduce { min, s ->
                Compare.min(min, s)

            }
            return mNearestOfficeAddress
        }
        return null
    }
    /**
     * Checks the running-service list for MyForegroundService by class name; Integer.MAX_VALUE
     * puts no cap on how many entries are returned.
     */
    fun foregroundServiceRunning(): Boolean {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (MyForegroundService::class.java.getName() == service.service.className) {
                return true
            }
        }
        return false
    }
    /**
     * Starts tracking only if the service is not already running, passing the nearest office's
     * coordinates as nullable strings under "officeLat" and "officeLong".
     */
    private fun startCheckLocForegroundService() {
        if (!foregroundServiceRunning()) {
            val intentLoc = Intent(this, MyForegroundService::class.java)
            intentLoc?.putExtra("officeLat", mNearestOfficeAddress?.latitude)
            intentLoc?.putExtra("officeLong", mNearestOfficeAddress?.longitude)
            startForegroundService(intentLoc)
        }
    }

    /**
     * Stops the service from the application context; the office extras are attached here as well.
     */
    fun stopCheckLocForegroundService() {
        val intentLoc = Intent(applicationContext, MyForegroundService::class.java)
        intentLoc?.putExtra("officeLat", mNearestOfficeAddress?.latitude)
        intentLoc?.putExtra("officeLong", mNearestOfficeAddress?.longitude)
        stopService(intentLoc)
    }
    /**
     * With a fix and a non-empty office list, stores each office's Haversine distance in its
     * difference field, on the same objects held by officeAddressSpinnerDataList, picks the
     * nearest and draws it; with no fix or no offices it returns an empty list and draws nothing.
     * e.g. offices at 300 m and 1200 m get difference values of 300 and 1200.
     */
    fun getOfficesWithDifference(): ArrayList<OfficeAddressItem> {
        var list: ArrayList<OfficeAddressItem> =
            ArrayList<OfficeAddressItem>()
        list.clear()
        val l = mLocation
        if (l != null) {
            val myLat = l.latitude
            val myLng = l.longitude
            if (officeAddressSpinnerDataList.isNotEmpty()) {
                officeAddressSpinnerDataList.forEach { office ->
                    office.difference = getDistanceBetweenByHaversine(
                        office.latitude.toDouble(), office.longitude.toDouble(), myLat, myLng
                    )
                    list?.add(office)
                }
                if (list.isNotEmpty()) {

                    mNearestOfficeAddress = list?.reduce { min, s ->
                        Compare.min(min, s)
                    }

                }
                showNearestOfficeMarker()
            }
        }
        return list
    }

    /**
     * A disabled button is also dimmed to half alpha so the state is visible; enabled restores
     * full opacity.
     */
    fun isEnabledMarkAttendance(isEnabledMarkAttendance: Boolean) {
        if (isEnabledMarkAttendance) {
            binding.btnMarkAttendance.setAlpha(1f)
            binding.btnMarkAttendance.setEnabled(true)
        } else {
            binding.btnMarkAttendance.setAlpha(.5f)
            binding.btnMarkAttendance.setEnabled(false)
        }
    }
}
