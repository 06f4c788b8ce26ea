/*
 * Exposes the target app's name, package and APK URL, read once from InstallAppConst on first use,
 * plus the activity to launch.
 */
package com.valrerex.quicdownloader

import com.valrerex.quicdownloader.apps.InstallAppConst

object InstallConst {

    private val installAppConst = InstallAppConst()

    val APP_NAME: String = installAppConst.appName
    val INSTALLED_APP_PACKAGE: String = installAppConst.installedAppPackage
    val APK_URL: String = installAppConst.apkUrl

    const val INSTALLED_ACTIVITY_CLASS_NAME = "com.valrerex.ui.MainActivity"
}
