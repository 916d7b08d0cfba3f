/*
 * Sets up the app-wide singletons once per process, before any screen: sound and flashlight
 * settings are read from Prefs and the wake lock is created, which WakeLockManager.setEnabled
 * needs beforehand.
 */
package com.renrera.phoenix.main.application;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import audio.AudioPreferences;
import power.WakeLockManager;
import settings.AppPreferences;

public class XApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudioPreferences.getInstance().load(this);
        AppPreferences.getInstance().load(this);
        WakeLockManager.getInstance().init(this);
    }

    public static void initializeAds(Context context) {
        MobileAds.initialize(context);
    }

    /** The tag of the fragment that holds the native ad, for the given placement. */
    public static String getNativeAdFragmentTag(Context context, String placement) {
        // Package a.b with placement Exit gives a.b.nativeAdExit; FlashlightHost passes an empty
        // placement.
        return context.getPackageName() + ".nativeAd" + placement;
    }
}
