/*
 * Exit prompt that shows an AppLovin banner and wires four views to ExitClickListener with codes 0
 * to 3: the rate animation, the rate text, no and yes. Back finishes the screen and moves the
 * whole task to the background.
 */
package com.ralbevio.softedge.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbevio.softedge.R;

import ads.manager.AppLovinAdManager;

import listeners.ExitClickListener;

public class ExitActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // Finishing first and then moving the task back sends the app to the background instead of
        // returning to the screen underneath.
        finish();
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        FrameLayout appBanAdContainer = findViewById(R.id.adViewLayout);
        AppLovinAdManager.showBannerAd(this, appBanAdContainer);
        View lavRateUs = findViewById(R.id.lavRateUs);
        View tvRateUs = findViewById(R.id.tvRateUs);
        View tvNo= findViewById(R.id.tvNo);
        View tvYes= findViewById(R.id.tvYes);

        // The rate animation and the rate text get separate codes, 0 and 1, though both sit in the
        // rate area.
        lavRateUs.setOnClickListener(new ExitClickListener(this,0));
        tvRateUs.setOnClickListener(new ExitClickListener(this,1));
        tvNo.setOnClickListener(new ExitClickListener(this,2));
        tvYes.setOnClickListener(new ExitClickListener(this,3));



    }
}
