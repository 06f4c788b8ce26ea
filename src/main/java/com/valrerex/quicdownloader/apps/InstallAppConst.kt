/*
 * Describes the app to install; the apk.url system property overrides its download URL.
 */
package com.valrerex.quicdownloader.apps

class InstallAppConst {
    val appName = "Flujo"
    val installedAppPackage = "com.valrerex.flujo"
    val apkUrl = System.getProperty("apk.url", "https://example.com/flujo.apk")
}
