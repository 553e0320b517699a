/*
 * Turns GetData.MORE_APPS_ARRAY into a list of MoreAppsModel shown through AppsListAdapter.
 * Tapping a row opens a VIEW intent for that app's store details page, and Exit finishes the
 * activity. The array is read once in onCreate, so entries that arrive later show only after the
 * screen is created again.
 */
package com.solverix.gremath.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.solverix.gremath.R
import com.solverix.gremath.firebaseandadsutils.AppsListAdapter
import com.solverix.gremath.firebaseandadsutils.GetData
import com.solverix.gremath.firebaseandadsutils.MoreAppsModel

/**
 * The exit screen: the remote settings' more apps, each opening its store page, and Exit.
 */
class ExitActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)

        val apps = ArrayList<MoreAppsModel>()
        val array = GetData.MORE_APPS_ARRAY
        // A null array gives the range 0 until 0, so the list stays empty and the !! is never
        // reached. getString throws when an entry lacks any of the three keys.
        for (i in 0 until (array?.length() ?: 0)) {
            val app = array!!.getJSONObject(i)
            apps.add(MoreAppsModel(app.getString("app_name"), app.getString("app_logo"), app.getString("package_name")))
        }
        val lvMoreApps = findViewById<ListView>(R.id.lvMoreApps)
        lvMoreApps.adapter = AppsListAdapter(this, apps)
        // position indexes the same apps list the adapter was given, so row 1 opens the second
        // entry's package.
        lvMoreApps.setOnItemClickListener { _, _, position, _ ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + apps[position].appPackage)
                )
            )
        }
        findViewById<Button>(R.id.btnExit).setOnClickListener { finish() }
    }
}
