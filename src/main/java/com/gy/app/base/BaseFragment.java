package com.gy.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, then runs initView -> initData -> initEvent once the
 * view exists. The hooks below do nothing here; subclasses override the ones they need.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds it itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so the bound views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lazy subclasses start the init sequence themselves when first seen, not here.
        if (!isLazy()) {
            runInit();
        }
    }

    /**
     * LazyFragment defers the init sequence until the fragment is first seen.
     */
    boolean isLazy() {
        return false;
    }

    void runInit() {
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is forwarded; showing again triggers no hook in this class.
        if (hidden) {
            onHide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // It is set to null so a second onDestroyView does not unbind twice.
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * 首次可见
     */
    public void onFirstVisible() {
    }

    /**
     * Called when the host hides this fragment.
     */
    public void onHide() {
    }

    public void reload() {
    }

    public void refreshData() {
    }

    public void loadData() {
    }

    /**
     * 状态栏样式; the host calls it when this fragment's tab is shown.
     */
    public void initStatusBar() {
    }
}
