/*
 * Shows one formula, passed in by intent, in a scrolling text view, with its topic as the action
 * bar title, and places ads in the two ad layouts. The AdsManager is created in onCreate, which
 * runs before onResume, so onResume and onPause can use it to start and stop its jumping-beans
 * animation.
 */
package com.solverix.gremath.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solverix.gremath.R
import com.solverix.gremath.firebaseandadsutils.AdsManager

class DisplayFormula : AppCompatActivity() , AdsManager.ActivityComm {


    var adsManager: AdsManager? = null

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
        setContentView(R.layout.activity_diaplay_formula)

        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        val formula = intent.getStringExtra("formula")
        val topic = intent.getStringExtra("topic")
        supportActionBar!!.title = topic
        val tvFormula = findViewById<TextView>(R.id.formula)
        tvFormula.text = formula
        // Without a ScrollingMovementMethod the TextView would not scroll long formulas by itself.
        tvFormula.movementMethod = ScrollingMovementMethod()

        // ADS init
        val adViewMain = findViewById<LinearLayout>(R.id.adView)
        val adViewCustom = findViewById<LinearLayout>(R.id.adViewCustom)
        adsManager = AdsManager(this, adViewMain, adViewCustom)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate is handled like the back button, returning to the
            // previous screen.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This screen launches nothing after an ad closes, so the callback is empty.
     */
    override fun handleAdClose() {

    }

}
