/*
 * Ad screen that starts the Mobile Ads SDK, installs a request configuration with a test device
 * list, and posts an ad load task to the ad container. The pause, resume and destroy hooks pass
 * through to adView when it is set. The configuration is swapped under the runtime's lock, and a
 * running ad service is told only when the child-directed or under-age tag differs from the
 * previous configuration.
 */
package com.video.go;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.activity.result.i_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import adcore.AdsRuntime;
import adcore.AdsService;
import adcore.RequestConfigParcel;

import adlog.WebLog;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VersionInfo;
import java.util.Arrays;
import java.util.List;

import adtasks.AdLoadTask;

import app.ui.NoOpCallback;


public class NewAdsActivity extends AppCompatActivity {

    /**
     * Null until assigned, so each lifecycle hook checks it before use.
     */
    public AdView adView;

    public FrameLayout adContainer;

    public static final int DEFAULT_FLAGS = 0;

    /** Called when leaving the activity */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ads);
        AdsRuntime.getInstance();
        // Splitting "22.3.0" on the escaped dot gives three parts and a VersionInfo of 22.3.0; any
        // other part count or a non-numeric part gives 0.0.0.
        String[] parts = TextUtils.split("22.3.0", "\\.");
        VersionInfo version;
        if (parts.length != 3) {
            version = new VersionInfo(0, 0, 0);
        } else {
            try {
                version = new VersionInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                version = new VersionInfo(0, 0, 0);
            }
        }
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);



        MobileAds.initialize(this, new NoOpCallback());


        i_2 configBuilder = new i_2(10);

        // The builder's test device list is cleared and refilled, so it holds exactly this one id.
        List testDevices = Arrays.asList("ABCDEF012345");

        List deviceList = (List) configBuilder.testDeviceIds;
        deviceList.clear();
        if (testDevices != null) {
            deviceList.addAll(testDevices);
        }



        RequestConfiguration requestConfig = new RequestConfiguration(configBuilder.tagForChildDirectedTreatment, configBuilder.tagForUnderAgeOfConsent, (String) configBuilder.maxAdContentRating, (List) configBuilder.testDeviceIds);
        AdsRuntime runtime = AdsRuntime.getInstance();
        synchronized (runtime.lock) {
            RequestConfiguration previous = runtime.requestConfig;
            runtime.requestConfig = requestConfig;
            AdsService service = runtime.service;
            // previous is the configuration before this swap; a change only to the test device
            // list is stored but not sent to the service.
            if (service != null && (previous.childDirectedTag != configBuilder.tagForChildDirectedTreatment || previous.underAgeTag != configBuilder.tagForUnderAgeOfConsent)) {
                try {
                    service.setRequestConfiguration(new RequestConfigParcel(requestConfig));
                } catch (RemoteException e) {
                    WebLog.logError("Unable to set request configuration parcel.", e);
                }
            }
        }


        adContainer = findViewById(R.id.ad_view_container);
        // post queues the load task, holding this activity, to run later on the main thread
        // instead of inside onCreate.
        adContainer.post(new AdLoadTask(5, this));


    }


}
