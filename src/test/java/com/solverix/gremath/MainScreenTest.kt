/*
 * Robolectric tests for MainActivity's drawer and back button. select fires a navigation menu item
 * and lets queued work run, and section returns the fragment in the frame container. The tests
 * cover swapping sections and the action bar title, the about dialog and the privacy-policy
 * intent, and the order back follows. reset clears GetData.MORE_APPS_ARRAY, which decides whether
 * leaving goes through ExitActivity.
 */
package com.solverix.gremath

import android.content.Intent
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.solverix.gremath.activity.ExitActivity
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.firebaseandadsutils.GetData
import com.solverix.gremath.fragment.FormulaFragment
import com.solverix.gremath.fragment.HomeFragment
import com.solverix.gremath.fragment.SettingsFragment
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)

    @After
    fun reset() {
        GetData.MORE_APPS_ARRAY = null
    }

    private fun select(id: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun section() = main.supportFragmentManager.findFragmentById(R.id.frame)!!

    @Test
    fun drawerSwitchesSectionAndTitle() {
        assertTrue(section() is HomeFragment)
        select(R.id.nav_formula)
        assertTrue(section() is FormulaFragment)
        assertEquals("Formula", main.supportActionBar!!.title)
        select(R.id.nav_settings)
        assertTrue(section() is SettingsFragment)
        assertEquals("Settings", main.supportActionBar!!.title)
        select(R.id.nav_home)
        assertTrue(section() is HomeFragment)
        assertEquals("Home", main.supportActionBar!!.title)
    }

    @Test
    fun aboutUsShowsDialogAndPrivacyPolicyOpensBrowser() {
        select(R.id.nav_about_us)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.startsWith("Bright Minds"))
        select(R.id.nav_privacy_policy)
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The policy opens as a VIEW intent for a browser, not as a screen of the app.
        assertEquals("https://appteam.example/p/privacy-policy.html", browser.dataString)
    }

    @Test
    fun backClosesDrawerThenReturnsHomeThenOpensExitScreen() {
        select(R.id.nav_formula)
        // false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        frames(main)
        // The first back only closes the drawer, and the Formula section stays.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(section() is FormulaFragment)
        main.onBackPressed()
        idle()
        // Back from a section other than Home returns to Home instead of leaving.
        assertTrue(section() is HomeFragment)
        assertEquals("Home", main.supportActionBar!!.title)
        main.onBackPressed()
        // With MORE_APPS_ARRAY null, back from Home opens ExitActivity and finishes MainActivity.
        assertEquals(ExitActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWithEmptyMoreAppsLeaves() {
        // An empty, non-null list makes back leave at once, without the exit screen, unlike null
        // above.
        GetData.MORE_APPS_ARRAY = JSONArray()
        main.onBackPressed()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.isFinishing)
    }
}
