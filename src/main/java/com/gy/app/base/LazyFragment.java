package com.gy.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Runs initView -> initData -> initEvent and then onFirstVisible the first time the fragment is
 * seen, and onInvisible when it stops being seen. "Seen" = resumed, not hidden and with the user
 * visible hint set, so it works in a FragmentPagerAdapter (either behaviour) and with show/hide.
 * A new view (after onDestroyView) is initialised again on its first showing.
 */
public abstract class LazyFragment extends BaseFragment {
    private boolean initialized;
    private boolean visible;

    @Override
    boolean isLazy() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment that is already resumed when its view appears becomes seen here.
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always counts as not seen, whatever the other conditions are.
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        // This runs before super, so onInvisible still sees bound views. The reset makes a new
        // view run init again.
        setVisible(false);
        initialized = false;
        super.onDestroyView();
    }

    private void updateVisibility() {
        // The view check matters because setUserVisibleHint can arrive before the view exists.
        setVisible(isResumed() && !isHidden() && getUserVisibleHint() && getView() != null);
    }

    private void setVisible(boolean nowVisible) {
        // A repeated state does nothing, so onInvisible fires once per period of being seen.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            if (!initialized) {
                // The flag is set before init runs, so init runs once per view even if visibility
                // changes during it.
                initialized = true;
                runInit();
                onFirstVisible();
            }
        } else {
            onInvisible();
        }
    }

    /**
     * 不可见
     */
    public void onInvisible() {
    }
}
