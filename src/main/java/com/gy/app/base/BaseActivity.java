package com.gy.app.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gy.app.R;
import com.gy.app.util.ActivityStack;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.ToastUtil;
import com.gy.app.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Sets the layout named by @InjectLayout and binds its views in onCreate, then runs
 * initView -> initData -> initEvent once the subclass's onCreate has returned (onPostCreate).
 * Requests registered through addRequest are disposed in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity currentActivity;
    private final CompositeDisposable requests = new CompositeDisposable();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // The activity is removed from ActivityStack again in onDestroy.
        ActivityStack.add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Without @InjectLayout, no content view, ButterKnife binding or bar styling happens here.
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout != null) {
            setContentView(layout.value());
            ButterKnife.bind(this);
            // 统一状态栏颜色
            ImmersionBar.with(this)
                    .statusBarColor(R.color.colorPrimary)
                    .navigationBarColor(R.color.colorPrimary)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so views it binds there are ready.
        initView();
        initData();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * Called by ActivityTransformer on subscribe; the request is disposed in onDestroy.
     */
    public void addRequest(Disposable disposable) {
        requests.add(disposable);
    }

    public void showLoading() {
        showLoading("请稍候");
    }

    /**
     * Replaces a loading dialog that is still showing. Back closes it.
     */
    public void showLoading(String message) {
        // The previous dialog is closed first, so repeated calls never leave two showing.
        dismissLoading();
        // No dialog is shown for an activity that is finishing, since its window is on the way
        // out.
        if (isFinishing()) {
            return;
        }
        loadingDialog = LoadingDialog.create(this, message);
        loadingDialog.show();
    }

    /**
     * The same dialog, but back does not close it.
     */
    public void showBlockingLoading() {
        showLoading();
        // loadingDialog is still null here when the activity was finishing.
        if (loadingDialog != null) {
            loadingDialog.setCancelable(false);
        }
    }

    /**
     * Safe to call when nothing is showing; the base ResponseObserver calls it on every error.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
                // the window is already gone
            }
            // This is cleared even when dismiss threw, so the next showLoading starts fresh.
            loadingDialog = null;
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null) {
            // The decor view is used when nothing has focus, so there is always a window token to
            // pass.
            View view = focus != null ? focus : getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // clear disposes every request but keeps the container open; after dispose, later
        // additions would be disposed at once.
        requests.clear();
        ActivityStack.remove(this);
    }
}
