/*
 * Hosts the download and install screen. onCreate sets Compose content that renders the view
 * model's status. onResume lets the view model run its resume handling, then asks it whether the
 * target app should be opened. The screen picks its buttons by status value: Download Again and
 * Retry call the model's download. Install sends the APK URI in a view intent. Open, and a
 * positive check in onResume, start the target app's fixed activity. Exit finishes this activity.
 */
package com.valrerex.quicdownloader

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valrerex.quicdownloader.DownloadStatus.*
import com.valrerex.quicdownloader.ui.theme.QuicDownloaderTheme

/** Activity for downloading and installing an APK. */
class InstallActivity : ComponentActivity() {

    private val viewModel: InstallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            QuicDownloaderTheme {
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    InstallScreen(
                        modifier = Modifier.padding(innerPadding),
                        model = viewModel,
                        quitApp = { finish() },
                    )
                }
            }
        }
    }

    @Composable
    private fun InstallScreen(modifier: Modifier, model: InstallViewModel, quitApp: () -> Unit) {
        val status = model.status
        Column(modifier) {
            Text(InstallConst.APP_NAME)
            // Shows the raw enum name as the status line, for example DOWNLOADING.
            Text(status.status.name)
            when (status.status) {
                // Progress is passed as a lambda, so the indicator reads the value when it draws.
                DOWNLOADING -> LinearProgressIndicator({ status.progress })
                INSTALLED -> Button(::openInstalledApp, content = ComposableSingletons.openContent)
                DOWNLOADED, UNINSTALLED -> {
                    // UNINSTALLED reuses the last stored uriString. The read grant lets the
                    // activity that receives the intent open that URI.
                    val install = Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.parse(status.uriString), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    Button({ startActivity(install) }, content = ComposableSingletons.installContent)
                    Button(model::download, content = ComposableSingletons.downloadAgainContent)
                }
                FAILED -> Button(model::download, content = ComposableSingletons.retryContent)
                else -> {}
            }
            Button(quitApp, content = ComposableSingletons.exitContent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs before isNeedOpenInstalledApp, so that check comes after the model's resume
        // handling.
        viewModel.onResume()

        if (viewModel.isNeedOpenInstalledApp()) {
            // If the target app is installed, open it
            openInstalledApp()
        }
    }

    private fun openInstalledApp() {
        Logs.d("InstallActivity", "Target package installed; opening it...")
        val i = Intent()
        i.setComponent(
            ComponentName(
                InstallConst.INSTALLED_APP_PACKAGE,
                InstallConst.INSTALLED_ACTIVITY_CLASS_NAME
            )
        )
        // Starts the target activity in its own task rather than on this activity's back stack.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
