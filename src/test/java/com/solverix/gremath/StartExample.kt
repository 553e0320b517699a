/*
 * Serves stubs/remotesettings/settings.json on the port from firebase_database_url, runs
 * SplashActivity and waits until it starts an activity or shows a dialog. A dialog's title is
 * printed and the run ends. Otherwise the started intent, MainActivity's title and each home tile
 * with its index are printed.
 */
package com.solverix.gremath

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import remotesettings.RemoteSettingsServer
import java.nio.file.Paths

/**
 * The README's start command (not one of the tests): the remote-settings stand-in serves
 * stubs/remotesettings/settings.json, then SplashActivity starts under Robolectric, which plays the
 * device and opens what the app asks for, and what opens is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.firebase_database_url))
        val server = RemoteSettingsServer.start(Paths.get("stubs/remotesettings/settings.json"), url.port)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Both outcomes are awaited because the settings decide which comes: MainActivity, or
            // a maintenance, update or no-network dialog.
            waitUntil { shadowOf(splash).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
            // The return inside let leaves start early, and finally still stops the server.
            ShadowAlertDialog.getLatestAlertDialog()?.let { return println("SplashActivity shows: " + shadowOf(it).title) }
            println("SplashActivity opened " + shadowOf(splash).peekNextStartedActivity())
            val main = next(splash, MainActivity::class.java)
            println("MainActivity: " + main.supportActionBar!!.title)
            gridTitles(main.findViewById<RecyclerView>(R.id.rvMainCat)).forEachIndexed { i, title -> println("  $i $title") }
        } finally {
            server.stop(0)
        }
    }
}
