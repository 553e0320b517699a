/*
 * Robolectric tests for QuestionActivity on the Ages topic, which has three questions. mark reads
 * which drawable an option's llMain background came from: green for right, red for wrong. data
 * stores answers before a test and reads what the screen saved. The tests cover saving answers,
 * the solution toggle and its delayed scroll, reopening at the first unanswered question with
 * swiping off, and the reset offered after the last answer.
 */
package com.solverix.gremath

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.solverix.gremath.activity.QuestionActivity
import com.solverix.gremath.datahelper.Data
import com.solverix.gremath.viewpager.CustomViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    private val data = Data(RuntimeEnvironment.getApplication())

    private fun open(): QuestionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionActivity::class.java).putExtra("tblName", "Ages")
        return Robolectric.buildActivity(QuestionActivity::class.java, intent).setup().get()
            .also { frames(it) }
    }

    private fun mark(view: View) = shadowOf(view.findViewById<View>(R.id.llMain).background).createdFromResId

    @Test
    fun answersAreMarkedSavedAndTheSolutionToggles() {
        val screen = open()
        val pager = screen.findViewById<CustomViewPager>(R.id.pager)
        assertEquals("3", screen.findViewById<TextView>(R.id.tvTotal).text)
        var page = page(pager, 1)
        assertEquals("A father is 30 years older than his son. In 5 years he will be twice as old as his son. How old is the son now?",
            page.findViewById<TextView>(R.id.tvQuestionTitle).text)
        page.findViewById<View>(R.id.lOptionB).performClick()
        assertEquals(R.drawable.button_green, mark(page.findViewById(R.id.lOptionB)))
        // The answer is saved at once, as question 1 at list index 0.
        assertEquals("B", data.getQuessionData("Ages")[0].userAns)

        screen.findViewById<View>(R.id.ivRightBtn).performClick()
        frames(screen)
        assertEquals(1, pager.currentItem)
        page = page(pager, 2)
        page.findViewById<View>(R.id.lOptionA).performClick()
        // A wrong pick turns red and the right option, C, turns green at the same time.
        assertEquals(R.drawable.button_red, mark(page.findViewById(R.id.lOptionA)))
        assertEquals(R.drawable.button_green, mark(page.findViewById(R.id.lOptionC)))
        val solutionButton = page.findViewById<View>(R.id.btnSolution)
        val solution = page.findViewById<TextView>(R.id.queSolution)
        assertEquals(View.VISIBLE, solutionButton.visibility)
        assertTrue(solution.text.startsWith("A - 10 = 2(B - 10)"))
        var thrown: Throwable? = null
        // The delayed scroll runs apart from the click, so an exception there would not reach the
        // test. A default handler catches it for the assertNull below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown = e }
        solutionButton.performClick()
        frames(screen)
        assertEquals(View.VISIBLE, solution.visibility)
        Thread.sleep(1200) // the page scrolls down to the solution after a second
        frames(screen)
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertNull(thrown)
        // The page itself is the ScrollView, and a positive scrollY shows it moved toward the
        // solution.
        assertTrue((page as ScrollView).scrollY > 0)
        solutionButton.performClick()
        frames(screen)
        // A second click hides the solution again.
        assertEquals(View.GONE, solution.visibility)
        assertEquals("A", data.getQuessionData("Ages")[1].userAns)
    }

    @Test
    fun reopensAtTheFirstUnansweredQuestionWithoutSwiping() {
        data.setUserAns("Ages", 1, "B")
        data.setUserAns("Ages", 2, "C")
        val screen = open()
        val pager = screen.findViewById<CustomViewPager>(R.id.pager)
        // Questions 1 and 2 are answered, so the pager opens at index 2, shown as 3 in tvCurrent.
        assertEquals(2, pager.currentItem)
        assertEquals("3", screen.findViewById<TextView>(R.id.tvCurrent).text)
        // A touch down returns false because swiping is off and CustomViewPager never passes it to
        // ViewPager.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
    }

    @Test
    fun answeringTheLastQuestionOffersAResetThatClearsTheTopic() {
        data.setUserAns("Ages", 1, "B")
        data.setUserAns("Ages", 2, "C")
        val screen = open()
        // No reset dialog appears before the last answer is given.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        page(screen.findViewById(R.id.pager), 3).findViewById<View>(R.id.lOptionD).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(screen.isFinishing)
        // Confirming the reset closes the screen and clears every stored answer of the topic.
        assertTrue(data.getQuessionData("Ages").all { it.userAns == null })
    }
}
