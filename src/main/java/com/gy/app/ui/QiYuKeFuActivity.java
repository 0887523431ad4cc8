/*
 * Locks the screen to portrait, colours the status and navigation bars, calls
 * ConsultHelper.startConsult with this activity, and then finishes at once, so the activity itself
 * never stays on screen.
 */
package com.gy.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tellevik.upbc.cashier.flow.ConsultHelper;
import com.gy.app.R;
import com.gyf.immersionbar.ImmersionBar;

public class QiYuKeFuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        ConsultHelper.startConsult(this);

        finish();
    }
}
