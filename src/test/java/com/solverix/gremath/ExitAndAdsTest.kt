/*
 * Robolectric tests for ExitActivity and AdsManager's banner. The exit test fills
 * GetData.MORE_APPS_ARRAY before building the screen, because onCreate reads it once. reset clears
 * that shared static after each test so no later test sees it. The banner test takes MainActivity
 * through pause and resume and compares the loading label's text over time.
 */
package com.solverix.gremath

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.solverix.gremath.activity.ExitActivity
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.firebaseandadsutils.GetData
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExitAndAdsTest {
    @After
    fun reset() {
        GetData.MORE_APPS_ARRAY = null
    }

    @Test
    fun exitScreenListsTheMoreAppsAndOpensTheirStorePages() {
        GetData.MORE_APPS_ARRAY = JSONArray("""[{"app_name": "One", "app_logo": "http://localhost/1.png", "package_name": "com.example.one"},
            {"app_name": "Two", "app_logo": "http://localhost/2.png", "package_name": "com.example.two"}]""")
        val exit = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        val list = exit.findViewById<ListView>(R.id.lvMoreApps)
        // populateItems makes the ListView create its row views, so getChildAt returns rows.
        shadowOf(list).populateItems()
        assertEquals(2, list.count)
        assertEquals("Two", list.getChildAt(1).findViewById<TextView>(R.id.tvAppName).text)
        shadowOf(list).performItemClick(1)
        // Row 1 maps to the second JSON entry, so its package ends the store URL.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.two", shadowOf(exit).nextStartedActivity.dataString)
        exit.findViewById<View>(R.id.btnExit).performClick()
        assertTrue(exit.isFinishing)
    }

    @Test
    fun bannerLoadsAndItsLabelAnimatesOnlyWhileResumed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val custom = main.findViewById<LinearLayout>(R.id.adViewCustom)
        val label = custom.getChildAt(0) as TextView
        frames(main, 300)
        assertTrue(main.findViewById<LinearLayout>(R.id.adView).getChildAt(0) is AdView)
        // GONE means onAdLoaded ran and hid the label's container. The label keeps animating while
        // hidden, which the next checks rely on.
        assertEquals(View.GONE, custom.visibility)
        val moving = label.text.toString()
        frames(main, 300)
        assertNotEquals(moving, label.text.toString())
        controller.pause()
        val paused = label.text.toString()
        frames(main, 1000)
        // While paused the runnable is removed, so 1000 ms, room for three ticks, leaves the text
        // unchanged.
        assertEquals(paused, label.text.toString())
        controller.resume()
        frames(main, 400)
        // Resume must restart the loop. Its first tick is posted 300 ms out, so 400 ms is enough
        // to see a change.
        assertNotEquals(paused, label.text.toString())
    }
}
