/*
 * Lets the user start either a practice paper of a chosen difficulty and length or a full GRE
 * exam, then hands the questions to QuestionPaperActivity. A difficulty button stores the level
 * and opens a number dialog, and confirming the dialog builds the question list from Data and
 * stores the launch intent. Both paths then call showInterstitial. The shown code starts the
 * question screen only in handleAdClose, so the intent field has to be set before that callback
 * runs. After each launch another interstitial is requested.
 */
package com.solverix.gremath.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import com.solverix.gremath.R
import com.solverix.gremath.datahelper.Data
import com.solverix.gremath.datahelper.SingleItem
import com.solverix.gremath.firebaseandadsutils.AdsManager

class ExamActivity : AppCompatActivity(), View.OnClickListener, AdsManager.ActivityComm {

    var btnEasy: Button? = null
    var btnMedium: Button? = null
    var btnHard: Button? = null
    var btnGREExam: Button? = null

    var questionPaperData: Data? = null
    var adsManager: AdsManager? = null
    var selectedLevel: String? = null
    /**
     * -1 means that no count is chosen, and Cancel resets the count to this value.
     */
    var selectNoOfQuestions = -1
    /**
     * Assigned by goToQuestionActivity or goToQuestionActivityGREExam, and it must be assigned
     * before handleAdClose reads it.
     */
    lateinit var questionPaperActivityIntent: Intent

    override fun onPause() {
        super.onPause()
        adsManager!!.stopJumpingBeans()

    }

    override fun onResume() {
        super.onResume()
        adsManager!!.startJumpingBeans()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam)

        questionPaperData = Data(this)

        btnEasy = findViewById(R.id.btnEasy)
        btnMedium = findViewById(R.id.btnMedium)
        btnHard = findViewById(R.id.btnHard)
        btnGREExam = findViewById(R.id.btnGREExam)

        btnEasy?.setOnClickListener(this)
        btnMedium?.setOnClickListener(this)
        btnHard?.setOnClickListener(this)
        btnGREExam?.setOnClickListener{
            goToQuestionActivityGREExam()
        }

        val adViewMain = findViewById<LinearLayout>(R.id.adView)
        val adViewCustom = findViewById<LinearLayout>(R.id.adViewCustom)
        adsManager = AdsManager(this, adViewMain, adViewCustom)
        // Requested here at creation and again after each launch in handleAdClose.
        adsManager?.loadForceInterstitial()
    }

    /**
     * Only the three level buttons use this listener, because the GRE button has its own lambda,
     * so selectedLevel is always set before the dialog opens.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnEasy -> selectedLevel = "Easy"
            R.id.btnMedium -> selectedLevel = "Medium"
            R.id.btnHard -> selectedLevel = "Hard"
        }

        openNumberPicker()
    }

    private fun openNumberPicker() {
        val builder = AlertDialog.Builder(this)
        val viewInflated: View = layoutInflater.inflate(R.layout.number_picker_dialog, null)
        builder.setTitle("Select no of Questions")
        builder.setMessage("please select no between 10 to 60")
        // Set the inflated layout view object to the AlertDialog builder.
        builder.setView(viewInflated)

        // Initialize the number picker of the AlertDialog
        val numberPicker = viewInflated.findViewById<NumberPicker>(R.id.dialog_number_picker)
        // The 10 to 60 range matches the dialog message, and with wrapping off, scrolling stops at
        // the ends instead of jumping from 60 back to 10.
        numberPicker.maxValue = 60
        numberPicker.minValue = 10
        numberPicker.wrapSelectorWheel = false
        numberPicker.setOnValueChangedListener { _, _, _ ->

        }

        builder.setPositiveButton("Done"
        ) { _, _ ->
            selectNoOfQuestions = numberPicker.value
            // numberPicker.value always lies in 10..60, so after Done the -1 check passes. For
            // example, Hard then 25 calls getView("Hard", 25).
            if (selectNoOfQuestions != -1 &&  selectedLevel!=null) {
                goToQuestionActivity()
            }
        }

        builder.setNegativeButton("Cancel"
        ) { _, _ ->
            selectNoOfQuestions = -1
            println("__CUSTOM >> $selectedLevel>>>> $selectNoOfQuestions")
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()

    }


    private fun goToQuestionActivity() {
        val questionView: ArrayList<SingleItem> = questionPaperData!!.getView(selectedLevel!!, selectNoOfQuestions)
        questionPaperActivityIntent = Intent(this@ExamActivity, QuestionPaperActivity::class.java)
        // The ArrayList matches the Serializable putExtra overload, so the items travel
        // serialized.
        questionPaperActivityIntent.putExtra("questions", questionView)
        // false marks a level-based paper, and the GRE path below sets true.
        questionPaperActivityIntent.putExtra("isGRE", false)

        // The question screen opens from handleAdClose, not here.
        adsManager?.showInterstitial()

    }

    private fun goToQuestionActivityGREExam() {
        // getExamView takes no level or count, so the GRE button skips the number dialog entirely.
        val questionView: ArrayList<SingleItem> = questionPaperData!!.getExamView()
        questionPaperActivityIntent = Intent(this@ExamActivity, QuestionPaperActivity::class.java)
        questionPaperActivityIntent.putExtra("questions", questionView)
        questionPaperActivityIntent.putExtra("isGRE", true)

        adsManager?.showInterstitial()

    }

    override fun handleAdClose() {
        // Starts whichever paper was prepared most recently.
        startActivity(questionPaperActivityIntent)
        adsManager?.loadForceInterstitial()

    }

}
