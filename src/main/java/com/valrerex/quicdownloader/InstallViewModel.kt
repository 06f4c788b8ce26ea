/*
 * Tracks the install flow of one app as a Compose-observable status. onResume either detects the
 * installed package, starts the first download, or marks a finished download that was not
 * installed as UNINSTALLED. download streams the APK into private storage on an IO coroutine,
 * publishing progress, and ends with a FileProvider content URI or FAILED.
 */
package com.valrerex.quicdownloader

import androidx.compose.runtime.*
import androidx.core.content.FileProvider
import androidx.lifecycle.*
import com.valrerex.quicdownloader.DownloadStatus.*
import kotlinx.coroutines.*
import java.io.*
import java.net.URL

class InstallViewModel : ViewModel() {

    var status by mutableStateOf(DownloadingStatus(NOT_INIT))
    private var needOpenInstalledApp = false

    fun onResume() {
        val pm = InstallApplication.instance.packageManager
        if (runCatching { pm.getPackageInfo(InstallConst.INSTALLED_APP_PACKAGE, 0) }.isSuccess) {
            // True only when the app has just become installed, so the caller opens it once rather
            // than on every later resume.
            needOpenInstalledApp = status.status != INSTALLED
            status = DownloadingStatus(INSTALLED)
        } else if (status.status == NOT_INIT) {
            status = DownloadingStatus(NO_DOWNLOAD)
            download()
        } else if (status.status == DOWNLOADED) {
            // Resuming after DOWNLOADED means the installer was shown but the package is still
            // absent, so only the state changes and progress and URI are kept.
            status = status.copy(status = UNINSTALLED)
        }
    }

    /**
     * Reading clears the flag, so a second call returns false.
     */
    fun isNeedOpenInstalledApp() = needOpenInstalledApp.also { needOpenInstalledApp = false }

    fun download() {
        status = DownloadingStatus(DOWNLOADING)
        viewModelScope.launch(Dispatchers.IO) {
            status = try {
                fetchApk()
            } catch (e: IOException) {
                Logs.d("InstallViewModel", "Download failed: $e")
                DownloadingStatus(FAILED)
            }
        }
    }

    // Throws on 4xx and 5xx.
    private fun fetchApk(): DownloadingStatus {
        val app = InstallApplication.instance
        val file = File(app.filesDir, "target.apk")
        val connection = URL(InstallConst.APK_URL).openConnection()
        connection.getInputStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var n: Int
                while (input.read(buffer).also { n = it } >= 0) {
                    output.write(buffer, 0, n)
                    // Progress is bytes written so far over the reported length, e.g. 4096 of 8192
                    // gives 0.5.
                    status = DownloadingStatus(DOWNLOADING, file.length() / connection.contentLengthLong.toFloat())
                }
            }
        }
        // The content URI lets the installer read a file kept in private app storage.
        val uri = FileProvider.getUriForFile(app, "${BuildConfig.APPLICATION_ID}.fileprovider", file)
        return DownloadingStatus(DOWNLOADED, 1f, "$uri")
    }
}
