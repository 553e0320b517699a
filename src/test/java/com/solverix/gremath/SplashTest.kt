/*
 * Robolectric tests for SplashActivity with GetData fetching from a local HTTP server. serve
 * writes the settings JSON to a temp file and starts RemoteSettingsServer on the port of
 * firebase_database_url, so the app's own URL reaches it. stop shuts the server and clears
 * MORE_APPS_ARRAY after each test. The fetch runs on another thread, so tests wait with waitUntil.
 */
package com.solverix.gremath

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.ConnectivityManager
import android.net.Uri
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.activity.SplashActivity
import com.solverix.gremath.firebaseandadsutils.GetData
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import remotesettings.RemoteSettingsServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null

    @After
    fun stop() {
        // server stays null in tests that never call serve.
        server?.stop(0)
        GetData.MORE_APPS_ARRAY = null
    }

    private fun serve(settings: String) {
        val file = File.createTempFile("settings", ".json").apply { writeText(settings) }
        server = RemoteSettingsServer.start(file.toPath(), Uri.parse(app.getString(R.string.firebase_database_url)).port)
    }

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun upToDateSettingsOpenMain() {
        assertTrue(app is MyApplication)
        // version_code 4 starts the app while 5 offers an update, so the app's own code is 4. Only
        // app_name is needed because nothing else of the entry is read here.
        serve("""{"version_code": 4, "package_name": "p", "maintenance": false, "more_apps": [{"app_name": "A"}]}""")
        val splash = start()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals("A", GetData.MORE_APPS_ARRAY!!.getJSONObject(0).getString("app_name"))
    }

    @Test
    fun settingsServerDownOpensMain() {
        // Without serve nothing listens, so the fetch throws, settings is null, handleStartApp
        // runs, and MORE_APPS_ARRAY stays null.
        val splash = start()
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNull(GetData.MORE_APPS_ARRAY)
    }

    @Test
    fun newerVersionOffersUpdate() {
        serve("""{"version_code": 5, "package_name": "com.example.app", "maintenance": false, "more_apps": []}""")
        val splash = start()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Update opens the store page but leaves the dialog up, so a choice is still offered.
        dialog.getButton(BUTTON_POSITIVE).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", shadowOf(splash).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
        dialog.getButton(BUTTON_NEGATIVE).performClick()
        // The negative button finishes the splash.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun maintenanceShowsItsDialog() {
        // maintenance is checked before version_code, so 9 here does not lead to an update offer.
        serve("""{"version_code": 9, "package_name": "p", "maintenance": true, "more_apps": []}""")
        val splash = start()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Server under maintenance!", shadowOf(dialog).title)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun noNetworkSaysOops() {
        // With no active network the Oops dialog is already there right after setup, without
        // waiting.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = start()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Oops!", shadowOf(dialog).title)
        dialog.getButton(BUTTON_POSITIVE).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
