package com.valrerex.quicdownloader

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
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

    override fun onResume() {
        super.onResume()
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
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
