/*
 * Shows one image full screen: the URL from the intent extra "url" is loaded by Glide and
 * center-cropped, with the default avatar shown while loading and when loading fails. The close
 * view simply finishes the activity.
 */
package com.gy.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gy.app.R;

/**
 * UI 页面：负责组装布局、绑定事件并展示当前业务场景。
 */
public class SeeImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_image);
        findViewById(R.id.iv_close)
                .setOnClickListener(view -> onCloseClick(view));
        ImageView mImageView = findViewById(R.id.image);
        Glide.with(this)
                .load(getIntent().getStringExtra("url"))
                .centerCrop()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(mImageView);
    }

    /**
     * Bound to iv_close in onCreate; the clicked view argument is not used.
     */
    private void onCloseClick(View view) {
        finish();
    }


}
