/*
 * Robolectric tests for MainActivity's home grid. Its 20 tiles are 19 topics followed by Take
 * Exam. A topic tile opens QuestionActivity with the topic as tblName, and the last tile opens
 * ExamActivity.
 */
package com.solverix.gremath

import androidx.recyclerview.widget.RecyclerView
import com.solverix.gremath.activity.ExamActivity
import com.solverix.gremath.activity.MainActivity
import com.solverix.gremath.activity.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    private val grid = main.findViewById<RecyclerView>(R.id.rvMainCat)

    @Test
    fun gridListsTheTopicsAndTakeExam() {
        val titles = gridTitles(grid)
        assertEquals(20, titles.size)
        assertEquals("Ages", titles[0])
        assertEquals("Trains", titles[18])
        assertEquals("Take Exam", titles[19])
    }

    @Test
    fun tileOpensTopicAfterTheInterstitialCloses() {
        tile(grid, 2).performClick()
        // The click itself opens nothing; the topic starts only after queued main-thread work
        // runs.
        assertNull(shadowOf(main).nextStartedActivity)
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, intent.component!!.className)
        // Tile 2 is Area & Volume, passed as tblName.
        assertEquals("Area & Volume", intent.getStringExtra("tblName"))
    }

    @Test
    fun takeExamTileOpensExamScreen() {
        tile(grid, 19).performClick()
        idle()
        next(main, ExamActivity::class.java)
    }
}
