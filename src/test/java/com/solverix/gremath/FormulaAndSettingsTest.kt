/*
 * Robolectric tests for MainActivity's Formula and Settings drawer sections. open selects a
 * section through the navigation menu and returns the standard list with its rows built; row reads
 * one row's text. A second Data on the same activity stores and reads the answers that Settings
 * clears. The tests cover opening a formula, rebuilding a section's view, and clearing one topic
 * or all.
 */
package com.solverix.gremath

import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.android.gms.ads.AdView
import com.solverix.gremath.activity.DisplayFormula
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.datahelper.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FormulaAndSettingsTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private val data = Data(main)

    private fun open(section: Int): ListView {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(section, 0)
        idle()
        // android.R.id.list is the ListView both sections show; populateItems creates its rows for
        // getChildAt.
        return main.findViewById<ListView>(android.R.id.list).also { shadowOf(it).populateItems() }
    }

    private fun row(list: ListView, position: Int) = list.getChildAt(position).findViewById<TextView>(R.id.txtdata).text

    @Test
    fun formulaOpensWithItsTopicAsTitleAndUpReturns() {
        val list = open(R.id.nav_formula)
        assertEquals(19, list.count)
        assertEquals("Average", row(list, 3))
        shadowOf(list).performItemClick(3)
        val formula = next(main, DisplayFormula::class.java)
        assertEquals("Average", formula.supportActionBar!!.title)
        assertEquals("Average = sum of the values / number of values.", formula.findViewById<TextView>(R.id.formula).text.toString())
        assertTrue(formula.findViewById<LinearLayout>(R.id.adView).getChildAt(0) is AdView)
        shadowOf(formula).clickMenuItem(android.R.id.home)
        assertTrue(formula.isFinishing)
    }

    @Test
    fun listsAreNotRepeatedWhenTheirViewIsRebuilt() {
        // Each pair is a section and its expected row count: 19 formulas, and 20 settings rows
        // with All first.
        for ((section, rows) in listOf(R.id.nav_formula to 19, R.id.nav_settings to 20)) {
            open(section)
            val fragment = main.supportFragmentManager.findFragmentById(R.id.frame)!!
            // Detaching and attaching recreates the fragment's view with the same fragment. The
            // count must stay the same rather than gain rows appended a second time.
            main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            assertEquals(rows, main.findViewById<ListView>(android.R.id.list).count)
        }
    }

    @Test
    fun settingsClearATopicOrAll() {
        data.setUserAns("Ages", 1, "A")
        data.setUserAns("Trains", 2, "B")
        val list = open(R.id.nav_settings)
        assertEquals(20, list.count)
        assertEquals("All", row(list, 0))
        assertEquals("Ages", row(list, 1))
        shadowOf(list).performItemClick(1)
        assertEquals("Ages cleared !!", ShadowToast.getTextOfLatestToast())
        // setUserAns counts questions from 1 and the list from 0, so index 0 is question 1. Ages
        // is cleared while Trains keeps its answer.
        assertEquals(null, data.getQuessionData("Ages")[0].userAns)
        assertEquals("B", data.getQuessionData("Trains")[1].userAns)
        shadowOf(list).performItemClick(0)
        assertEquals("All cleared !!", ShadowToast.getTextOfLatestToast())
        assertEquals(null, data.getQuessionData("Trains")[1].userAns)
    }
}
