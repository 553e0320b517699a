/*
 * Creating a GetData is what starts the fetch, since the constructor does nothing else. The answer
 * is exactly one SplashInterface call, chosen in order. A failed fetch starts the app, maintenance
 * wins over an update, and an update is offered only when the remote version_code is above the one
 * passed in.
 */
package com.solverix.gremath.firebaseandadsutils

import android.app.Activity
import com.solverix.gremath.R
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL

/**
 * Reads the app's remote settings, the JSON document at <firebase_database_url>/.json, off the
 * main thread and answers the activity, a SplashInterface, on the main thread. The settings'
 * more-apps list is kept in MORE_APPS_ARRAY; when the fetch fails it stays null and the app starts.
 */
class GetData(activity: Activity, versionCode: Int) {

    interface SplashInterface {
        fun handleStartApp()
        fun handleShowUpdateDialog(pkgName: String)
        fun handleShowMaintenanceDialog()
    }

    companion object {
        var MORE_APPS_ARRAY: JSONArray? = null
    }

    init {
        val splash = activity as SplashInterface
        val url = activity.getString(R.string.firebase_database_url) + "/.json"
        Thread {
            // Any failure, network or parse, becomes null, so the splash still gets an answer.
            val settings = try {
                JSONObject(URL(url).readText())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            activity.runOnUiThread {
                // Set before the callback so the next screen can already read it. When settings
                // lack more_apps, optJSONArray leaves null.
                if (settings != null) MORE_APPS_ARRAY = settings.optJSONArray("more_apps")
                when {
                    settings == null -> splash.handleStartApp()
                    settings.optBoolean("maintenance") -> splash.handleShowMaintenanceDialog()
                    // optInt gives 0 for a missing key, so such settings never offer an update.
                    // For example, remote 5 against 4 shows the dialog, while 4 against 4 starts
                    // the app.
                    settings.optInt("version_code") > versionCode ->
                        splash.handleShowUpdateDialog(settings.optString("package_name"))
                    else -> splash.handleStartApp()
                }
            }
        }.start()
    }
}
