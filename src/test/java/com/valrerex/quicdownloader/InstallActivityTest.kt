/*
 * Drives the install screen end to end under Robolectric, against a local HTTP server whose
 * response the test changes between steps. It covers a failed first download and retry, the
 * installer intent and its readable URI, UNINSTALLED after returning, a second download, then one
 * automatic open of the installed app, manual open and exit. Screen text is read from the Compose
 * semantics tree captured when the view is created.
 */
package com.valrerex.quicdownloader

import android.content.*
import android.content.pm.PackageInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class InstallActivityTest {

    private lateinit var screen: ViewRootForTest

    @Test
    fun startAndDoEachJob() {
        var apk: ByteArray? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            // Answers 404 with no body until apk is set, so the first download fails; after that
            // it sends 200 with the exact byte length.
            it.sendResponseHeaders(if (apk == null) 404 else 200, apk?.size?.toLong() ?: -1)
            it.responseBody.use { out -> apk?.let(out::write) }
        }
        server.start()
        // Points the download at this server before the activity is built.
        System.setProperty("apk.url", "http://127.0.0.1:${server.address.port}/")
        ViewRootForTest.onViewCreatedCallback = { screen = it }
        val controller = Robolectric.buildActivity(InstallActivity::class.java).setup()
        val activity = controller.get()
        assertTrue("Flujo" in texts().keys.also(::println))

        await("FAILED")
        apk = byteArrayOf(1)
        click("Retry")
        click("Install")
        val installer = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, installer.flags)
        assertArrayEquals(apk, activity.contentResolver.openInputStream(installer.data!!)!!.readBytes())
        // Pausing and resuming runs onResume again; the package is still absent, so DOWNLOADED
        // becomes UNINSTALLED.
        controller.pause().resume()
        await("UNINSTALLED")

        apk = byteArrayOf(2)
        click("Download Again")
        await("DOWNLOADED")
        assertArrayEquals(apk, activity.openFileInput("target.apk").readBytes())

        // Registers the target package, so the next onResume finds it installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.valrerex.flujo" })
        controller.pause().resume()
        val target = ComponentName("com.valrerex.flujo", "com.valrerex.ui.MainActivity")
        assertEquals(target, shadowOf(activity).nextStartedActivity.component)
        controller.pause().resume()
        // The open flag was consumed on the previous resume, so this resume starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        click("Open")
        assertEquals(target, shadowOf(activity).nextStartedActivity.component)
        click("Exit")
        assertTrue(activity.isFinishing)
    }

    private fun texts() = screen.semanticsOwner.getAllSemanticsNodes(true)
        .associateBy { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(text: String) {
        await(text)
        // Invokes the node's click action directly instead of sending touch events.
        texts()[text]!!.config[SemanticsActions.OnClick].action!!()
    }

    private fun await(text: String) {
        // Polls up to 100 times at 50 ms intervals, running pending UI tasks each time so the
        // screen catches up with status set from the IO thread.
        repeat(100) { if (text !in texts()) Thread.sleep(50).also { ShadowLooper.runUiThreadTasksIncludingDelayedTasks() } }
        assertTrue(text in texts())
    }
}
