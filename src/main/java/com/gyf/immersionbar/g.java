/*
 * Keeps content above the soft keyboard by listening to global layouts of the decor view. The
 * constructor picks the view to pad and records its original paddings: a fragment's view when the
 * h instance's H() is true, otherwise the first child of contentFrameLayout, unwrapping a
 * DrawerLayout. c(mode) sets the window's soft input mode and registers the listener once, a()
 * unregisters it and b() restores the padding. On each layout whose height difference changed,
 * onGlobalLayout sets a new bottom padding and reports the shown state and height to the listener
 * in the settings.
 */
package com.gyf.immersionbar;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * Adjusts the content padding when the soft keyboard is shown or hidden.
 */
class g implements ViewTreeObserver.OnGlobalLayoutListener {
    // content view
    private View e;
    // decor view
    private View c;
    private h a;
    // whether the layout listener is registered
    private boolean k;
    // original paddings of the content view: left, top, right, bottom
    private int f = 0;
    private int g = 0;
    private int h_3 = 0;
    private int i = 0;
    // view that receives the keyboard padding
    private View d;
    // last measured height difference
    private int j;
    private Window b_3;

    g(h immersionBar) {
        this.a = immersionBar;
        this.b_3 = immersionBar.A();
        this.c = this.b_3.getDecorView();
        FrameLayout contentFrameLayout = (FrameLayout) this.c.findViewById(16908290);
        if (this.a.H()) {
            Fragment fragment = this.a.z();
            if (fragment != null) {
                this.e = fragment.getView();
            } else {
                android.app.Fragment appFragment = this.a.s();
                if (appFragment != null) {
                    this.e = appFragment.getView();
                }
            }
        } else {
            // Without a DrawerLayout the first child is padded; with one, the drawer's first child
            // is padded, so the drawer itself is left alone.
            this.e = contentFrameLayout.getChildAt(0);
            View view = this.e;
            if (view != null && (view instanceof DrawerLayout)) {
                this.e = ((DrawerLayout) view).getChildAt(0);
            }
        }
        View contentView = this.e;
        if (contentView != null) {
            this.f = contentView.getPaddingLeft();
            this.g = this.e.getPaddingTop();
            this.h_3 = this.e.getPaddingRight();
            this.i = this.e.getPaddingBottom();
        }
        View paddingView = this.e;
        // Falls back to the frame itself when no content view was found; b and onGlobalLayout then
        // take paddings from the h instance instead of the recorded ones.
        this.d = paddingView != null ? paddingView : contentFrameLayout;
    }

    void a() {
        if (Build.VERSION.SDK_INT >= 19 && this.k) {
            this.c.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.k = false;
        }
    }

    void b() {
        if (Build.VERSION.SDK_INT >= 19 && this.k) {
            if (this.e != null) {
                this.d.setPadding(this.f, this.g, this.h_3, this.i);
            } else {
                this.d.setPadding(this.a.u(), this.a.w(), this.a.v(), this.a.t());
            }
        }
    }

    void c(int softInputMode) {
        if (Build.VERSION.SDK_INT >= 19) {
            this.b_3.setSoftInputMode(softInputMode);
            // The k flag keeps the listener from being added twice; repeat calls only change the
            // soft input mode.
            if (!this.k) {
                this.c.getViewTreeObserver().addOnGlobalLayoutListener(this);
                this.k = true;
            }
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        h bar = this.a;
        // Nothing happens unless keyboard handling, field C, is on in the current settings.
        if (bar != null && bar.r() != null && this.a.r().C) {
            a barConfig = this.a.q();
            int navigationBarHeight = barConfig.l() ? barConfig.d() : barConfig.f();
            Rect r = new Rect();
            this.c.getWindowVisibleDisplayFrame(r);
            // Example: a padding view 2000 px tall and a visible frame ending at 1200 give 800.
            int result = this.d.getHeight() - r.bottom;
            // Only a changed difference is handled; since j starts at 0, a first layout with no
            // keyboard does nothing.
            if (result != this.j) {
                this.j = result;
                boolean isShowKeyboard = true;
                if (!h.d(this.b_3.getDecorView().findViewById(16908290))) {
                    if (this.e != null) {
                        if (this.a.r().B) {
                            result += this.a.o() + barConfig.i();
                        }
                        if (this.a.r().v) {
                            result += barConfig.i();
                        }
                        int softInputHeight = 0;
                        // Example: result 800 with navigationBarHeight 120 and an original bottom
                        // padding of 16 gives 816; a result of 100 counts as hidden, and the
                        // bottom padding becomes 0.
                        if (result > navigationBarHeight) {
                            softInputHeight = result + this.i;
                        } else {
                            isShowKeyboard = false;
                        }
                        this.d.setPadding(this.f, this.g, this.h_3, softInputHeight);
                    } else {
                        int bottomHeight = this.a.t();
                        // Example: 800 minus 120 is 680, above 120, so the bottom padding is 680 +
                        // 120 = 800; otherwise the h instance's t() value is used.
                        result -= navigationBarHeight;
                        if (result > navigationBarHeight) {
                            bottomHeight = result + navigationBarHeight;
                        } else {
                            isShowKeyboard = false;
                        }
                        this.d.setPadding(this.a.u(), this.a.w(), this.a.v(), bottomHeight);
                    }
                } else {
                    // In this branch the padding is left as it is; only the shown state and height
                    // are worked out.
                    result -= navigationBarHeight;
                    if (result <= navigationBarHeight) {
                        isShowKeyboard = false;
                    }
                }
                // Clamped so that the listener never receives a negative height.
                if (result < 0) {
                    result = 0;
                }
                if (this.a.r().I != null) {
                    this.a.r().I.a(isShowKeyboard, result);
                }
                // When the keyboard is judged hidden and the hide mode is not FLAG_SHOW_BAR, R()
                // is called on the h instance.
                if (!isShowKeyboard && this.a.r().j != b.FLAG_SHOW_BAR) {
                    this.a.R();
                }
            }
        }
    }
}
