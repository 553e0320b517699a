/*
 * Adds a banner to bannerAdView and a label to bannerCustomAdView, and hides the label's container
 * once the banner loads. A runnable on the main looper animates the label's dots; it runs until
 * stopJumpingBeans removes it, so the owner must stop it. The interstitial is kept in
 * interstitialAd and shown on request. Whether it closes or was never ready to show, the context,
 * cast to ActivityComm, gets handleAdClose, so the screen goes on from one place either way.
 */
package com.solverix.gremath.firebaseandadsutils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.solverix.gremath.R

/**
 * A screen's ads: a banner in bannerAdView, with a "Loading" label in bannerCustomAdView until the
 * banner has loaded, and an interstitial. The context is the screen, an ActivityComm, which hears
 * when an interstitial closes, or at once when none is loaded to show.
 */
class AdsManager(private val context: Context, bannerAdView: LinearLayout, bannerCustomAdView: LinearLayout) {

    interface ActivityComm {
        fun handleAdClose()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val loadingLabel = TextView(context)
    private var dots = 0
    private var interstitialAd: InterstitialAd? = null

    // Moves the label's dots: "Loading", "Loading.", "Loading.." and "Loading...".
    private val jumpingBeans = object : Runnable {
        override fun run() {
            dots = (dots + 1) % 4
            loadingLabel.text = "Loading" + ".".repeat(dots)
            // Reposts itself every 300 ms, so the loop only ends through removeCallbacks.
            handler.postDelayed(this, 300)
        }
    }

    init {
        loadingLabel.text = "Loading"
        bannerCustomAdView.addView(loadingLabel)
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                bannerCustomAdView.visibility = View.GONE
            }
        })
        bannerAdView.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun startJumpingBeans() {
        // Removing first leaves a single pending copy, so repeated starts never run several loops
        // that would speed the dots up.
        handler.removeCallbacks(jumpingBeans)
        handler.postDelayed(jumpingBeans, 300)
    }

    fun stopJumpingBeans() {
        handler.removeCallbacks(jumpingBeans)
    }

    fun loadInterstitial() {
        // A loaded ad is kept for the next show. A missing ad, or one still loading, is replaced
        // by a fresh load.
        if (interstitialAd?.isLoaded != true) loadForceInterstitial()
    }

    fun loadForceInterstitial() {
        val ad = InterstitialAd(context)
        ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id))
        ad.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                (context as ActivityComm).handleAdClose()
            }
        })
        ad.loadAd(AdRequest.Builder().build())
        // The reference is swapped at once, before the new ad loads, so showInterstitial falls
        // through to handleAdClose until the load finishes.
        interstitialAd = ad
    }

    fun showInterstitial() {
        val ad = interstitialAd
        // Both branches end in handleAdClose: directly when no ad is ready, or later from
        // onAdClosed.
        if (ad != null && ad.isLoaded) ad.show() else (context as ActivityComm).handleAdClose()
    }

    fun showAndLoadInterstitial() {
        showInterstitial()
        loadInterstitial()
    }
}
