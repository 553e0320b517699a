/*
 * Acts as the entry screen, first checking for a network connection. When there is one, it creates
 * GetData with this activity as its SplashInterface and the build's version code. Otherwise it
 * shows a no-network dialog. The three handle overrides are the callbacks through which the app is
 * started, an update prompt is shown or a maintenance notice is shown. On every dialog button that
 * ends the flow, the activity calls finish().
 */
package com.solverix.gremath.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.codezal.sweetalert.SweetAlertDialog
import com.solverix.gremath.BuildConfig
import com.solverix.gremath.R
import com.solverix.gremath.firebaseandadsutils.GetData

class SplashActivity : AppCompatActivity(), GetData.SplashInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        if (isNetworkConnected)
            // The instance is not kept; this activity receives results only through the
            // SplashInterface overrides.
            GetData(this, BuildConfig.VERSION_CODE)
        else
            noNetworkDialog()
    }

    override fun handleStartApp() {
        goToNextActivity()
    }

    private fun goToNextActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun handleShowUpdateDialog(pkgName: String) {
        val sweetAlertDialog = SweetAlertDialog(
            this,
            2
        )
        sweetAlertDialog.setTitleText(getString(R.string.update_text))
        sweetAlertDialog.setContentText(getString(R.string.update_note))
        sweetAlertDialog.setConfirmText("Update")
        // Opens the store listing for pkgName with an ACTION_VIEW intent and leaves the dialog and
        // this activity in place.
        sweetAlertDialog.setConfirmClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$pkgName")
                )
            )
        }
        // With cancel disabled, back presses and outside taps cannot dismiss the dialog, so the
        // user must pick Update or Cancel.
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.showCancelButton(true)
        sweetAlertDialog.setCancelText("Cancel")
        sweetAlertDialog.setCancelClickListener {
            // Declining the update finishes the splash, so MainActivity is never reached on this
            // path.
            finish()
        }
        sweetAlertDialog.show()
    }

    override fun handleShowMaintenanceDialog() {
        val sweetAlertDialog = SweetAlertDialog(
            this,
            3
        )
        sweetAlertDialog.setTitleText("Server under maintenance!")
        sweetAlertDialog.setContentText("Please try after some time!")
        sweetAlertDialog.setConfirmText("Okay")
        sweetAlertDialog.setConfirmClickListener {
            finish()
        }
        // With no cancel button and cancel disabled, Okay is the only way out, and it ends the
        // activity.
        sweetAlertDialog.setCancelable(false)
        sweetAlertDialog.show()
    }

    private fun noNetworkDialog() {
        val sweetAlertDialog = SweetAlertDialog(
            this,
            1
        )
        sweetAlertDialog.setTitleText("Oops!")
        sweetAlertDialog.setContentText("Kindly check your Internet Connection!")
        sweetAlertDialog.setConfirmText("Okay")
        // This dialog stays cancelable, so dismissing it another way leaves the blank splash
        // screen open.
        sweetAlertDialog.setConfirmClickListener { finish() }
        sweetAlertDialog.show()
    }

    /**
     * Returns true only for the transport types listed here; a null ConnectivityManager or no
     * active network gives false. It checks the transport type, not whether the internet can
     * actually be reached.
     */
    private val isNetworkConnected: Boolean
        get() {
            var result = false
            val cm =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val sdkVersion = Build.VERSION.SDK_INT
            // On API 23 and above the active network's capabilities are checked for WiFi, cellular
            // or Ethernet. Below that the deprecated NetworkInfo type is used, which accepts only
            // WiFi or mobile.
            if (sdkVersion >= Build.VERSION_CODES.M) {
                if (cm != null) {
                    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            result = true
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            result = true
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            result = true
                        }
                    }
                }
            } else {
                if (cm != null) {
                    val activeNetwork = cm.activeNetworkInfo
                    if (activeNetwork != null) {
                        // connected to wifi or mobile data
                        if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) result =
                            true else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) result =
                            true
                    }
                }
            }
            return result
        }
}
