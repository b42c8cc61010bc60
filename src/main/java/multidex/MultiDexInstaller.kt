package multidex

import android.content.Context
import android.os.Build
import java.io.File
import java.util.regex.Pattern

/**
 * Secondary-dex support of the application. ART (API 21 and later) and any VM from version 2.1
 * load every classes*.dex of the APK themselves, so nothing is patched there.
 */
object MultiDexInstaller {
    /**
     * True on ART, or when java.vm.version reads 2.1 or later (e.g. "2.1.0").
     */
    @JvmStatic
    val isVmMultidexCapable: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return true
            }
            val version = System.getProperty("java.vm.version") ?: return false
            val matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(version)
            if (!matcher.lookingAt()) {
                return false
            }
            return try {
                val major = matcher.group(1)!!.toInt()
                val minor = matcher.group(2)!!.toInt()
                major > 2 || (major == 2 && minor >= 1)
            } catch (e: NumberFormatException) {
                false
            }
        }

    /**
     * Would extract the secondary dex files of sourceApk under dataDir and add them to the class
     * loader of a legacy Dalvik VM. The app's minimum SDK (24) runs only on ART, so reaching this
     * means an unsupported VM: it fails, and the caller aborts process start.
     */
    @JvmStatic
    fun doInstallation(context: Context, sourceApk: File, dataDir: File) {
        throw IllegalStateException(
            "VM " + System.getProperty("java.vm.version") + " needs legacy multidex patching of " +
                sourceApk + ", which this build does not carry"
        )
    }
}
