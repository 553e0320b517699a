/*
 * Application subclass that, at each process start, sets up OneSignal push notifications (shown as
 * notifications while the app is in focus), then initializes both ad SDKs.
 */
package com.solverix.gremath

import android.app.Application
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
    }

}
