/*
 * Robolectric tests for the exam screen and the question papers it starts. pickLevel sets the
 * count in the number-picker dialog and presses a button. sit runs QuestionPaperActivity from the
 * launched intent, answers only the first question right, and collects the result dialog's texts.
 * The last two tests call Data directly to check how LastRead and the score scale shape a paper.
 */
package com.solverix.gremath

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.solverix.gremath.activity.ExamActivity
import com.solverix.gremath.activity.QuestionPaperActivity
import com.solverix.gremath.datahelper.Data
import com.solverix.gremath.datahelper.SingleItem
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExamTest {
    /**
     * A field initializer, so every test, which JUnit runs on a new instance, gets a new activity.
     */
    private val exam = Robolectric.buildActivity(ExamActivity::class.java).setup().get().also { idle() }

    private fun pickLevel(button: Int, count: Int, choice: Int) {
        exam.findViewById<View>(button).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<NumberPicker>(R.id.dialog_number_picker).value = count
        // choice is a DialogInterface button constant, so the same helper covers confirming and
        // cancelling.
        dialog.getButton(choice).performClick()
        idle()
    }

    /** Answers the first question right, then goes to the last page, whose right arrow shows the result. */
    private fun sit(intent: Intent): Map<Int, String> {
        val paper = Robolectric.buildActivity(QuestionPaperActivity::class.java, intent).setup().get().also { frames(it) }
        @Suppress("UNCHECKED_CAST")
        val questions = intent.getSerializableExtra("questions") as ArrayList<SingleItem>
        // The option's id is looked up by name, lOption plus the answer letter; an answer of C
        // clicks lOptionC.
        val option = page(paper.findViewById(R.id.pager), 1).findViewById<View>(paper.resources.getIdentifier("lOption" + questions[0].answer, "id", paper.packageName))
        option.performClick()
        // A green background on the chosen option shows it was marked right.
        assertEquals(R.drawable.button_green, shadowOf(option.findViewById<View>(R.id.llMain).background).createdFromResId)
        // From the first page, n-1 clicks reach the last page, and the n-th, made on the last
        // page, opens the result dialog.
        repeat(questions.size) { paper.findViewById<View>(R.id.ivRightBtn).performClick() }
        val result = ShadowDialog.getLatestDialog()
        val texts = listOf(R.id.tvTotalQuestions, R.id.tvAttemptedQuestions, R.id.tvUnattemptedQuestions, R.id.tvCorrectAnswers,
            R.id.tvWrongAnswers, R.id.tvPercentage).associateWith { result.findViewById<TextView>(it).text.toString() }
        result.findViewById<View>(R.id.btnGotIt).performClick()
        // Got it must close the paper screen as well as the dialog.
        assertTrue(paper.isFinishing)
        return texts
    }

    @Test
    fun levelTestGivesTheChosenNumberOfQuestionsAndItsResult() {
        assertTrue(exam.findViewById<LinearLayout>(R.id.adView).getChildAt(0) is AdView)
        pickLevel(R.id.btnEasy, 12, BUTTON_POSITIVE)
        val intent = shadowOf(exam).nextStartedActivity
        // The default of true makes this check fail if the extra is missing, so a level test must
        // send isGRE false.
        assertFalse(intent.getBooleanExtra("isGRE", true))
        val result = sit(intent)
        // One right out of 12 is 8.3 percent, shown below as 8%.
        assertEquals("Total Questions: 12", result[R.id.tvTotalQuestions])
        assertEquals("Attempted Questions: 1", result[R.id.tvAttemptedQuestions])
        assertEquals("Unattempted Questions: 11", result[R.id.tvUnattemptedQuestions])
        assertEquals("Correct Answers: 1", result[R.id.tvCorrectAnswers])
        assertEquals("Wrong Answers: 0", result[R.id.tvWrongAnswers])
        assertEquals("Percentage: 8%", result[R.id.tvPercentage])
    }

    @Test
    fun cancelOpensNothing() {
        pickLevel(R.id.btnHard, 20, BUTTON_NEGATIVE)
        // Cancel must start no activity.
        assertNull(shadowOf(exam).nextStartedActivity)
    }

    @Test
    fun examGivesTwentyFiveQuestionsAndAScore() {
        exam.findViewById<View>(R.id.btnGREExam).performClick()
        idle()
        val intent = shadowOf(exam).nextStartedActivity
        // The default is false here, so the extra must be present and true.
        assertTrue(intent.getBooleanExtra("isGRE", false))
        val result = sit(intent)
        assertEquals("Total Questions: 25", result[R.id.tvTotalQuestions])
        // In a GRE paper the percentage line holds a score; one right answer out of 25 gives 130.
        assertEquals("Score: 130", result[R.id.tvPercentage])
    }

    @Test
    fun papersFollowTheTopicsMarkedLastRead() {
        val data = Data(RuntimeEnvironment.getApplication())
        // With every topic counted, Easy at 60 yields 19 questions and the exam yields 25.
        assertEquals(19, data.getView("Easy", 60).size)
        assertEquals(25, data.getExamView().size)
        // Setting LastRead to '0' for every topic but Ages shrinks both papers, to 13 and 12.
        data.db.execSQL("UPDATE Topics SET LastRead='0' WHERE Topic<>'Ages'")
        assertEquals(13, data.getView("Easy", 60).size)
        assertEquals(12, data.getExamView().size)
    }

    @Test
    fun examScoreScale() {
        val data = Data(RuntimeEnvironment.getApplication())
        // Points on the scale: 2 gives 130, 12 gives 148, 25 gives 170, and 26, more than a
        // 25-question paper holds, gives 0.
        assertEquals(130, data.getExamResult(2))
        assertEquals(148, data.getExamResult(12))
        assertEquals(170, data.getExamResult(25))
        assertEquals(0, data.getExamResult(26))
    }
}
