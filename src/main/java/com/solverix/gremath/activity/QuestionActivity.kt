/*
 * Shows a chapter's questions one per page in a pager, loading them from the table named by the
 * "tblName" intent extra. onCreate loads the list and the Data helper, offers a reset dialog when
 * chkAllAns returns 0, and then builds the pager either way. The arrow buttons move the shared
 * position field and set the pager's page. The page-change listener writes the shown page back
 * into that field and updates the arrows and the page counter. Half a second after setup, the
 * pager jumps to the page index returned by getTotalAnswer.
 */
package com.solverix.gremath.activity

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.solverix.gremath.R
import com.solverix.gremath.adapter.ViewPagerDataAdapter
import com.solverix.gremath.datahelper.Data
import com.solverix.gremath.datahelper.SingleItem
import com.solverix.gremath.viewpager.CustomViewPager

class QuestionActivity : AppCompatActivity() {
    var viewPager: CustomViewPager? = null
    var tvPageCurrent: TextView? = null
    var tvPageTotal: TextView? = null
    /**
     * Index of the current page. The arrow listeners change it, and onPageScrolled overwrites it
     * with the page the pager reports.
     */
    var position = 0
    var ivBtnRight: ImageView? = null
    var ivBtnLeft: ImageView? = null
    var databaseHelper: Data? = null
    var queData: ArrayList<SingleItem>? = null
    var dataAdapter: ViewPagerDataAdapter? = null
    var tblName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question)
        // queData and databaseHelper are set only inside this block, and the code below
        // dereferences both with !!, so the extra must be present.
        if (intent.getStringExtra("tblName") != null) {
            tblName = intent.getStringExtra("tblName")
            val data = Data(this)
            queData = data.getQuessionData(tblName!!)
            databaseHelper = Data(this)
        }
        // The pager is still configured below, so it sits behind the dialog while the dialog is
        // open.
        if (databaseHelper!!.chkAllAns(queData!!) == 0) {
            checkForReset()
        }
        viewPagerConfig()
    }

    private fun checkForReset() {
        val builder: AlertDialog.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
        } else {
            AlertDialog.Builder(this)
        }
        // The dialog can't be dismissed by back or an outside tap, so the user must pick yes or
        // no.
        builder.setCancelable(false)
        builder.setTitle("Reset")
                .setMessage("You have attempted all the question. Now are you want to reset the progress of this chapter?")
                .setPositiveButton(android.R.string.yes) { dialog, which ->
                    databaseHelper!!.resetQuestion(tblName!!)
                    // After a reset the activity closes rather than reloading. Choosing no only
                    // dismisses the dialog and leaves the pager usable.
                    finish()
                }
                .setNegativeButton(android.R.string.no) { dialog, which -> }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
    }

    private fun viewPagerConfig() {
        viewPager = findViewById<CustomViewPager>(R.id.pager)
        viewPager!!.addOnPageChangeListener(pageChangeListener())
        dataAdapter = ViewPagerDataAdapter(queData, tblName, this)



        Handler().postDelayed({ viewPager!!.currentItem = databaseHelper!!.getTotalAnswer(tblName!!) }, 500)
        viewPager!!.adapter = dataAdapter
        viewPager!!.setPageTransformer(false, pageTransformerDesc())

        viewPager!!.setPagingEnabled(false)
        tvPageCurrent = findViewById<TextView>(R.id.tvCurrent)
        // Starts at 1 for index 0. onPageScrolled keeps it at position + 1 after that.
        tvPageCurrent?.text = 1.toString()
        tvPageTotal = findViewById<TextView>(R.id.tvTotal)
        if (tvPageTotal != null) {
            tvPageTotal!!.text = queData!!.size.toString()
        }
        ivBtnLeft = findViewById<ImageView>(R.id.ivLeftBtn)
        ivBtnLeft?.setOnClickListener(BtnLeftClickListener())
        ivBtnRight = findViewById<ImageView>(R.id.ivRightBtn)
        ivBtnRight?.setOnClickListener(BtnRightClickListener())
        // position is still 0 here, so the right arrow starts hidden only when the adapter holds a
        // single page.
        if (position == dataAdapter!!.count - 1) {
            ivBtnRight?.visibility = View.INVISIBLE
        }
    }

    /**
     * Leaves every page untouched, so pages move with the pager's default appearance.
     */
    private fun pageTransformerDesc() = object: ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
        } //need to override these methods.
    }

    //---change the pager object while btn left clicked-----
    private inner class BtnLeftClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // On the first page, a click only hides the left arrow. Otherwise the arrow fades in
            // from 30% to full alpha over 150 ms and the pager steps back one page.
            if (position != 0) {
                val anim = AlphaAnimation(0.3f, 1.0f)
                anim.duration = 150
                ivBtnLeft!!.startAnimation(anim)
                position--
                ivBtnRight!!.visibility = View.VISIBLE
                viewPager!!.currentItem = position
            } else ivBtnLeft!!.visibility = View.INVISIBLE
        }
    }

    //---change the pager object while btn right clicked-----
    private inner class BtnRightClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Advances position and sets the pager's page. ViewPager clamps currentItem to its
            // last page, and onPageScrolled then resets position to the page actually shown.
            if (position != dataAdapter!!.count) {
                val anim = AlphaAnimation(0.3f, 1.0f)
                anim.duration = 150
                ivBtnRight!!.startAnimation(anim)
                position++
                ivBtnLeft!!.visibility = View.VISIBLE
                viewPager!!.currentItem = position
            } else ivBtnRight!!.visibility = View.INVISIBLE
        }
    }

    //-----viewpager onscroll or page change listener-----
    private inner class pageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The parameter shadows the field, so the activity's position is written through the
            // qualified this.
            this@QuestionActivity.position = position
            if (position > 0) ivBtnLeft!!.visibility = View.VISIBLE
            if (position == 0) ivBtnLeft!!.visibility = View.INVISIBLE
            // On the last page the right arrow is hidden. On the first page the left arrow is
            // hidden as well, so a one-page chapter shows neither arrow.
            if (position == dataAdapter!!.count - 1) ivBtnRight!!.visibility = View.INVISIBLE
            if (position < dataAdapter!!.count - 1) ivBtnRight!!.visibility = View.VISIBLE
            tvPageCurrent!!.text = (this@QuestionActivity.position + 1).toString()
        }

        override fun onPageScrollStateChanged(state: Int) {
            //leave intentionally because not required
        }

        override fun onPageSelected(position: Int) {
            //leave intentionally because not required
        }
    }
}
