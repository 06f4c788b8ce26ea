/*
 * Sets up the application by storing a global instance and starting Bugfender. Logs.d sends each
 * debug line to both Logcat and Bugfender.
 */
package com.valrerex.quicdownloader

import android.app.Application
import android.util.Log
import com.bugfender.sdk.Bugfender

class InstallApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this

        InstallUtils.setupBugFender(this)
    }

    companion object {
        lateinit var instance: InstallApplication
    }
}

object InstallUtils {

    /**
     * The key is read from a JVM system property, and debug mode follows the build type.
     */
    fun setupBugFender(app: Application) = Bugfender.init(app, System.getProperty("bugfender.key"), BuildConfig.DEBUG)
}

object Logs {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
        Bugfender.d(tag, msg)
    }
}
