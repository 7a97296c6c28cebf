/*
 * Builds the networking objects the app wires together: a certificate pinner, OkHttp clients, Gson
 * and scalars converter factories, Retrofit instances and the two API service interfaces created
 * from them. The providers chain: a client feeds a Retrofit, and that Retrofit feeds
 * retrofit.create for a service. State kept in the object is shared by every caller.
 * certificatePinner is used by both clients, and okHttpClient2 is built once in init and attached
 * by provideRetrofit.
 */
package com.cyralia.iciciattendance.di

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.cyralia.iciciattendance.data.remote.ApiService
import com.cyralia.iciciattendance.data.remote.MgeniusApiService
import com.cyralia.iciciattendance.data.remote.NetworkInterceptor
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object NetworkModule {
    var okHttpClient2: OkHttpClient? = null
    var hostname = "api.company.example"
    var hostnameIN = "api-in.company.example"
    /**
     * Connections to hostname or hostnameIN succeed only if the server chain holds a key whose
     * SHA-256 hash matches one of that host's listed pins, and other hosts are not pinned. The
     * pinner is built once when the object initializes, so later reassigning hostname or
     * hostnameIN does not change it.
     */
    var certificatePinner = CertificatePinner.Builder()
        .add(hostname, "sha256/Vaj3tBKIAwMzh6+IRqYodLyAQW8QZeEMSTZEO3F9XQo=")
        .add(hostname, "sha256/980Ionqp3wkYtN9SZVgMzuWQzJta1nfxNPwTem1X0uc=")
        .add(hostname, "sha256/du6FkDdMcVQ3u8prumAo6t3i3G27uMP2EOhR8R0at/U=")
        .add(hostname, "sha256/GOICnjs8GJXEoknpQHKZ4KeB1s9Zt0+cmRRZLBUOs0g=")
        .add(hostname, "sha256/V5JNXsn+IbiJbS8R/6lC/IfoSLMpgzz3UlnKYIXRwjM=")
        .add(hostnameIN, "sha256/iv4J8606sx5SDlxlTNykX3UfFKFI3Lw+Hv2nth0BMkM=")
        .add(hostnameIN, "sha256/KqkYYX5LYAYP7XGemqzbtPPIA8x7BS/BbOIcAXf3j2k=")
        .add(hostnameIN, "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
        .add(hostnameIN, "sha256/Douxi77vs4G+Ib/BogbTFymEYq0QSFXwSgVCaZcI09Q=")
        .build()

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    fun provideHttpClient(
        networkInterceptor: NetworkInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Five-minute connect, read and write timeouts let a stalled call block that long before
        // it fails.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .certificatePinner(certificatePinner)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5,TimeUnit.MINUTES)
            .build()
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        return logging
    }

    fun provideMgeniusApiService(retrofit: Retrofit): MgeniusApiService = retrofit.create(
        MgeniusApiService::class.java
    )

    fun provideMgeniusRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        scalarsConverterFactory: ScalarsConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl("https://uat.company.example/")
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .build()

    fun provideNetworkInterceptor(): NetworkInterceptor = NetworkInterceptor()

    /**
     * Attaches the shared okHttpClient2 set in init, and the !! throws NullPointerException if
     * that property has since been reassigned to null.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory,scalarsConverterFactory: ScalarsConverterFactory): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://uat.company.example/AMSApi/api/AttendanceEnc/")
            .client(okHttpClient2!!)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    fun provideScalarsConverterFactory(): ScalarsConverterFactory
    {
        return ScalarsConverterFactory.create()
    }

    val interceptor = DecryptInterceptor()

    // Shared client used by provideRetrofit, with the logging and decrypt interceptors
    init {
        // Object initializers run top to bottom, so this block must stay below interceptor and
        // certificatePinner. If it were moved above them, it would read those properties before
        // they are set.
        okHttpClient2 = OkHttpClient().newBuilder().addInterceptor(provideHttpLoggingInterceptor())
            .addInterceptor(interceptor)
            .certificatePinner(certificatePinner)
            .build()
    }
}
