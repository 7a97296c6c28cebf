/*
 * Reads this process's memory maps natively for the app's install directory and reports either one
 * hit or one pass for the rule. The native output is sorted into SO, APK and DEX path sets. The
 * first hit is an APK whose archive reports this app's package name. On Android 11 and later, a
 * mapped dex numbered past the APK's own dex entries is also a hit. Any listed SO is the last hit
 * case. Each hit returns at once, so the later checks run only when the earlier ones find nothing.
 */
package app.detect

import android.content.Context
import android.os.Build
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.model.Rule
import app.scan.RuleStore
import app.scan.ScanUtils
import klo.yui.bnm.NativeInteractor
import java.io.File
import java.util.zip.ZipFile

// 路径变化扫描, 包括普通路径扫描和 maps 检测
class PathScanTask(private val rule: Rule, private val context: Context) {

  suspend fun run() {
    try {
      val appInfo = ProtectionController.appContext.applicationInfo
      val sourceDir = appInfo.sourceDir

      // Strips a trailing /base.apk to get the install directory; a sourceDir without that suffix
      // is passed on unchanged.
      val basePath = sourceDir.removeSuffix("/base.apk")

      val maps = NativeInteractor.getReadProcMaps(ProtectionController.appContext.packageName, basePath)

      val soList = mutableSetOf<String>()
      val apkList = mutableSetOf<String>()
      val dexList = mutableSetOf<String>()

      // 每行格式: 类型|路径1,路径2,...
      for (line in maps.lines()) {
        val parts = line.split("|", limit = 2)
        if (parts.size == 2) {
          // An empty path part gives no entries rather than one empty string; lines without a
          // separator, or with an unknown type, are ignored.
          val list = if (parts[1].isEmpty()) emptyList() else parts[1].split(",")
          when (parts[0]) {
            "SO" -> soList.addAll(list)
            "APK" -> apkList.addAll(list)
            "DEX" -> dexList.addAll(list)
          }
        }
      }

      apkList.toString()

      if (apkList.isNotEmpty()) {
        for(path in apkList) {
          val result = PathChecker.readArchiveInfo(ProtectionController.appContext, path)
          // Compares the first value of readArchiveInfo's pair with this app's package name.
          if (result.first == ProtectionController.appContext.packageName){
            result.toString()
            val cpath = ScanUtils.getContextInfo(context)
            RuleStore.reportHit(rule, "$apkList|$cpath|$result|$basePath")
            return
          }
        }
      }

      // 检测dex文件  处理android11及以上的情况
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val zipFileList: ArrayList<String> = ArrayList()
        ZipFile(File(context.packageManager
          .getApplicationInfo(context.packageName, 0).sourceDir)).use { zipFile ->
          val enumeration = zipFile.entries()
          while (enumeration.hasMoreElements()) {
            val entry = enumeration.nextElement()
            // Skipping names already collected means the count covers only distinct dex entries.
            if (entry.name.endsWith(".dex") && !zipFileList.contains(entry.name)) {
              zipFileList.add(entry.name)
            }
          }
        }
        zipFileList.size
        dexList.toString()
        // One more than the APK's dex entries, e.g. three entries give "4": a mapped
        // classes4.dex is one the APK does not hold.
        val expectedDexCount = (zipFileList.size + 1).toString()
        for (str: String in dexList) {
          if (str.contains("classes$expectedDexCount.dex")) {
            val cpath = ScanUtils.getContextInfo(context)
            RuleStore.reportHit(rule, "$dexList|$cpath|DexCount form .apk $expectedDexCount")
            return
          }
        }
      }

      soList.toString()
      if (soList.isNotEmpty()) {
        val cpath = ScanUtils.getContextInfo(context)
        soList.toString()
        RuleStore.reportHit(rule, "$soList|$cpath")
      }else {
        // Pass is reported only when no APK or dex hit returned early and no SO was listed.
        RuleStore.reportPass(rule.ruleid, rule)
      }

    } catch (e: Exception) {
      // Any exception ends the scan with only a log entry, so neither a hit nor a pass is
      // reported.
      SecurityHelper.error("PathChecker", e.toString())
    }
  }
}
