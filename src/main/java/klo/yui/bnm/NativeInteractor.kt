package klo.yui.bnm

import android.app.Activity
import android.content.Context
import app.logging.SecurityHelper
import java.lang.reflect.Type

/**
 * The SDK's bridge to its native library: the values it holds (URLs, keys, names, action
 * constants), its device probes and its native actions. The library is loaded by
 * NativeLoader/NativeLibLoader before the first call (the Cached getters do that); the lazy
 * properties keep the first answer of their Cached getter.
 */
object NativeInteractor {
    const val TAG = "NativeInteractor"

    // ---- values kept from the Cached getters
    val hdd: String by lazy(cachedgetHdd)
    val mfd: String by lazy(cachedgetMfd)
    val mod: String by lazy(CachedModGetter)
    val namek: String by lazy(CachedNamekGetter)
    val namek2: String by lazy(CachedNamek2Getter)
    val ptd: String by lazy(CachedPtdGetter)
    val spd: String by lazy(CachedSpdGetter)
    val strF1: String by lazy(CachedStrF1Getter)
    val the1: String by lazy(CachedThe1Getter)
    val the2: String by lazy(CachedThe2Getter)
    val sCTiChek: Int by lazy(CachedSCTiChekGetter)
    val hashThree: String by lazy(cachedgetHashThree)
    val kSpaceWrapper: Array<String> by lazy(cachedgetKSpaceWrapper)
    @get:JvmName("keVersionValue")
    val keVersion: String by lazy(cachedgetKeVersion)

    /** The SDK's public key, handed to the handshake. */
    val getpublickey: String by lazy {
        app.nativeloader.NativeLibLoader.awaitOrLoad()
        try {
            publicKey()
        } catch (e: UnsatisfiedLinkError) {
            logException(NativeInteractor, e, SecurityHelper)
            ""
        }
    }

    /** The network address the server reported in the last handshake. */
    @get:JvmName("networkAddressValue")
    val getNetworkAddress: String
        get() = getGetNetworkAddress()

    /** A difference from [strF1] means a Frida agent was found in this process. */
    val detectIsFridaRunning: String
        get() = fridaRunning()

    val cachedB3: String by lazy { cachedB3() }
    val cachedMapsNativeCollectSnapshot: String by lazy { mapsNativeCollectSnapshot() }
    val cachedfdNativeCollectSnapshot: String by lazy { fdNativeCollectSnapshot() }
    val cachedhookNativeCollectSnapshot: String by lazy { hookNativeCollectSnapshot() }

    fun getBlackListAppInfoTypeObj(): Type = blackListAppInfoTypeObj()

    // ---- held values (answered from the native layer's settings)
    @JvmStatic external fun publicKey(): String
    @JvmStatic external fun str1(): String
    @JvmStatic external fun str9(): String
    @JvmStatic external fun str19(context: Context, activity: Activity): String
    @JvmStatic external fun str20(): String
    @JvmStatic external fun str36(): String
    @JvmStatic external fun str37(): String
    @JvmStatic external fun str38(): String?
    @JvmStatic external fun str41(): String
    @JvmStatic external fun str42(): String
    @JvmStatic external fun str44(): String
    @JvmStatic external fun str304(): String
    @JvmStatic external fun str305(): String
    @JvmStatic external fun str306(): String
    @JvmStatic external fun str307(): String
    @JvmStatic external fun str308(): String
    @JvmStatic external fun str500(): String
    @JvmStatic external fun str1001(): String
    @JvmStatic external fun decodeCpp(value: String): String
    @JvmStatic external fun the1(): String
    @JvmStatic external fun the2(): String
    @JvmStatic external fun namek(): String
    @JvmStatic external fun namek2(): String
    @JvmStatic external fun spd(): String
    @JvmStatic external fun hdd(): String
    @JvmStatic external fun ptd(): String
    @JvmStatic external fun mfd(): String
    @JvmStatic external fun mod(): String
    @JvmStatic external fun spath1(): String
    @JvmStatic external fun spathEnd(): String
    @JvmStatic external fun fileEnd(): String
    @JvmStatic external fun libAppPro(): String
    @JvmStatic external fun libGeneral(): String
    @JvmStatic external fun mnName(): String
    @JvmStatic external fun enls(): String
    @JvmStatic external fun strF1(): String
    @JvmStatic external fun getKSpace(): Array<String>
    @JvmStatic external fun getM1Str(): Array<String>
    @JvmStatic external fun getM2Str(): String
    @JvmStatic external fun getUAL(): Array<String>
    @JvmStatic external fun knownUnsecuredAppsPackages(): Array<String>
    @JvmStatic external fun getConfig(): Array<String>
    @JvmStatic external fun rp7p(): Array<String>
    @JvmStatic external fun rp7pn(): Array<String>
    @JvmStatic external fun rp7mn(): Array<String>
    @JvmStatic external fun getGKey(): Array<String>
    @JvmStatic external fun getRId(): IntArray
    @JvmStatic external fun hashOne(): String
    @JvmStatic external fun hashTwo(): String
    @JvmStatic external fun hashThree(): String
    @JvmStatic external fun getBaseUrl(): String
    @JvmStatic external fun statusUrl(): String
    @JvmStatic external fun getSslEndPoint(): String
    @JvmStatic external fun navigationPlayStoreUrl(): String
    @JvmStatic external fun getSSLKey(): String
    @JvmStatic external fun getRSAPu(): String
    @JvmStatic external fun getRSAPr(): String
    @JvmStatic external fun tightKy(): String
    @JvmStatic external fun tightIv(): String
    @JvmStatic external fun fK(): String
    @JvmStatic external fun fIV(): String
    @JvmStatic external fun getAesTransForm(): String
    @JvmStatic external fun getIntegrityAESKey(): String
    @JvmStatic external fun getIntegrityRsaKey(): String

    // ---- probes of this device and process
    @JvmStatic external fun getBSu(): String
    @JvmStatic external fun getBB(): String
    @JvmStatic external fun RDG(): Int
    @JvmStatic external fun getEmuUsb(): String
    @JvmStatic external fun BPTA(): Boolean
    @JvmStatic external fun getBPTA(): Boolean
    @JvmStatic external fun minf(): Boolean
    @JvmStatic external fun jitCC(): Int
    @JvmStatic external fun getJitCount(): Int
    @JvmStatic external fun KeVer(): String
    @JvmStatic external fun getKeVersion(): String
    @JvmStatic external fun getAFTD(): Int
    @JvmStatic external fun sCTiChek(): Int
    @JvmStatic external fun fridaRunning(): String
    @JvmStatic external fun getFridaSoLoadedFlag(): String
    @JvmStatic external fun isMagiskMountPathIdentify(): Boolean
    @JvmStatic external fun printServerLog(): String
    @JvmStatic external fun sessionVerify(): String
    @JvmStatic external fun sessionVerifyV2(): String
    @JvmStatic external fun appInteg007(context: Context): String
    @JvmStatic external fun isTimeDateManipulated(activity: Activity, timeStamp: String, extra: String): String
    @JvmStatic external fun getAnalyticsState(): String
    @JvmStatic external fun gVrQlx(): Boolean
    @JvmStatic external fun getRMPMPA(list: List<String>): String
    @JvmStatic external fun RMPM(): String
    @JvmStatic external fun fopn(): String
    @JvmStatic external fun scanWithContext(): String
    @JvmStatic external fun logs(): String
    @JvmStatic external fun getPath(): String
    @JvmStatic external fun avgDofinal(avgMs: Int, context: Context, threshold: Int): Boolean
    @JvmStatic external fun getReadProcMaps(packageName: String, basePath: String): String
    @JvmStatic external fun getopenAtINApp(path: String): Int
    @JvmStatic external fun readSelfMemory(address: Long, buffer: ByteArray, offset: Int, length: Int): Int
    @JvmStatic external fun mapsNativeCollectSnapshot(): String
    @JvmStatic external fun fdNativeCollectSnapshot(): String
    @JvmStatic external fun hookNativeCollectSnapshot(): String
    @JvmStatic external fun geturlVerification(url: String, pins: Array<String>): Array<Int?>
    @JvmStatic external fun getGetNetworkAddress(): String
    @JvmStatic external fun setGetNetworkAddress(address: String)
    @JvmStatic external fun getCachedB2(): String
    @JvmStatic external fun cachedB3(): String

    // ---- actions and state
    @JvmStatic external fun ndkProtect(context: Context, arg: String)
    @JvmStatic external fun dotoast496(context: Context, message: String)
    @JvmStatic external fun stageOfApp(started: Boolean)
    @JvmStatic external fun tb63lq()
    @JvmStatic external fun zq41vt(code: Int)
    @JvmStatic external fun mx83rb(ruleId: Int)
    @JvmStatic external fun setSessionToken(token: String)
    @JvmStatic external fun getSessionToken(): String
    @JvmStatic external fun shredJWT(): String
}
