/*
 * onCreate starts loading an interstitial and schedules a SplashStartRunnable on the main looper,
 * so the ad load and the delay run side by side. showAdOrNavigate only checks isLoaded and never
 * waits for a load still in progress. launchCleanerActivity finishes this screen after starting
 * the main one.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telretix.whatsaapp.cleaner.R;

/**
 * Launcher screen. After SPLASH_DELAY_MS it shows the interstitial when one has loaded, and
 * SplashAdListener opens the main screen when it closes; otherwise the main screen opens directly.
 */
public class SplashActivity extends Activity {
	static final long SPLASH_DELAY_MS = 2000;

	private InterstitialAd interstitialAd;

	void showAdOrNavigate() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			launchCleanerActivity();
		}
	}

	void launchCleanerActivity() {
		startActivity(new Intent(this, CleanerActivity.class));
		// Finishing removes the splash from the back stack, so back from the main screen does not
		// return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial_id));
		interstitialAd.setAdListener(new SplashAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		new Handler(Looper.getMainLooper()).postDelayed(new SplashStartRunnable(this), SPLASH_DELAY_MS);
	}
}
