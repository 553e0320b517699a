/*
 * Shows a list of questions, passed in the launching intent, one per page in a pager and lets the
 * user step through them with left and right arrow buttons. Paging on the pager is turned off, so
 * both click listeners move the page through setCurrentItem. The shared position field is changed
 * by the two button listeners and also reset from the pager's scroll callback. The scroll callback
 * sets the arrows' visibility and the page counter. Tapping right on the last page hands off to
 * the adapter's openResultBox.
 */
package com.solverix.gremath.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.solverix.gremath.R
import com.solverix.gremath.adapter.ViewPagerDataAdapterQuestionPaper
import com.solverix.gremath.datahelper.SingleItem
import com.solverix.gremath.viewpager.CustomViewPager

class QuestionPaperActivity : AppCompatActivity() {
    var viewPager: CustomViewPager? = null
    var tvPageCurrent: TextView? = null
    var tvPageTotal: TextView? = null
    var position = 0
    var dataAdapter: ViewPagerDataAdapterQuestionPaper? = null
    var ivBtnLeft: ImageView? = null
    var ivBtnRight: ImageView? = null
    var queData: ArrayList<SingleItem>? = null
    var isGREExam = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_paper)
        // The caller must supply a "questions" list; if it is missing, queData is null and the
        // size lookup in viewPagerConfig throws.
        queData = intent.getSerializableExtra("questions") as ArrayList<SingleItem>?
        isGREExam = intent.getBooleanExtra("isGRE", false)
        viewPagerConfig()
    }

    private fun viewPagerConfig() {
        viewPager = findViewById<CustomViewPager>(R.id.pager)
        viewPager!!.addOnPageChangeListener(pageChangeListener())
        dataAdapter = ViewPagerDataAdapterQuestionPaper(queData, isGREExam, this)
        viewPager!!.adapter = dataAdapter
        viewPager!!.setPageTransformer(false, pageTransformerDesc())
        viewPager!!.setPagingEnabled(false)

        tvPageCurrent = findViewById(R.id.tvCurrent)
        tvPageCurrent?.text = (1).toString()

        tvPageTotal = findViewById(R.id.tvTotal)
        tvPageTotal?.text = queData!!.size.toString()

        ivBtnLeft = findViewById(R.id.ivLeftBtn)
        ivBtnLeft?.setOnClickListener(BtnLeftClickListener())
        ivBtnRight = findViewById(R.id.ivRightBtn)
        ivBtnRight?.setOnClickListener(BtnRightClickListener())

        // Hides the right arrow at start when there is a single question: count 1 gives last index
        // 0, which equals the initial position 0.
        if (position == dataAdapter!!.count - 1) {
            ivBtnRight?.visibility = View.INVISIBLE
        }
    }

    /**
     * The adapter must implement this for the right button's last-page cast to succeed; otherwise
     * the cast throws ClassCastException.
     */
    interface ViewPagerDataAdapterQuestionPaperCommunicator {
        fun openResultBox()
    }

    private inner class pageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            // Copies the pager's index into the shared field so the button listeners step from
            // where the pager actually is.
            this@QuestionPaperActivity.position = position

            if (position > 0) {
                ivBtnLeft!!.visibility = View.VISIBLE
            }
            if (position == 0) {
                ivBtnLeft!!.visibility = View.INVISIBLE
            }
            if (position == dataAdapter!!.count - 2) {
                ivBtnRight!!.visibility = View.INVISIBLE
            }
            if (position < dataAdapter!!.count - 1) {
                ivBtnRight!!.visibility = View.VISIBLE
            }

            // The counter is 1-based, so index 0 shows "1".
            tvPageCurrent!!.text = (this@QuestionPaperActivity.position + 1).toString()
        }

        override fun onPageSelected(position: Int) {

        }
    }

    private inner class pageTransformerDesc : ViewPager.PageTransformer {

        override fun transformPage(page: View, position: Float) {

        }
    }

    private inner class BtnLeftClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (position != 0) {
                val animation = AlphaAnimation(0.3f, 1.0f)
                animation.duration = 150
                ivBtnLeft!!.startAnimation(animation)
                // The field is decremented before setCurrentItem so the pager moves to the new
                // index, e.g. from 3 to 2.
                --position
                ivBtnRight!!.visibility = View.VISIBLE
                viewPager!!.setCurrentItem(position)
            } else {
                ivBtnLeft!!.visibility = View.INVISIBLE
            }
        }
    }

    private inner class BtnRightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // With 10 questions, taps at indices 0 to 8 advance the pager; at index 9 the
            // adapter's result box opens instead.
            if (position != dataAdapter!!.count - 1) {
                val animation1: Animation = AlphaAnimation(0.3f, 1.0f)
                animation1.duration = 150
                ivBtnRight!!.startAnimation(animation1)
                ++position
                viewPager!!.setCurrentItem(position)
            } else {
                (dataAdapter as ViewPagerDataAdapterQuestionPaperCommunicator).openResultBox()
            }
        }
    }

}
