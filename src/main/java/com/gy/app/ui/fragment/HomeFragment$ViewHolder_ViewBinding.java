/*
 * Binds six views of one HomeFragment row into a HomeFragment.ViewHolder by resource id, and
 * unbind sets those same fields back to null. The constructor does every lookup at once against
 * the given source view, so the holder is complete as soon as the binding exists.
 */
package com.gy.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.gy.app.R;

public class HomeFragment$ViewHolder_ViewBinding implements Unbinder {
    private HomeFragment.ViewHolder target;

    /**
     * Each ButterKnife lookup throws if the id is absent from source, and the typed ones also
     * throw if the view is not of the given class; the quoted string names the field in that error
     * message.
     */
    public HomeFragment$ViewHolder_ViewBinding(HomeFragment.ViewHolder target, View source) {
        this.target = target;

        target.mTvGuessYouLike = Utils.findRequiredViewAsType(source, R.id.tvGuessYouLike, "field 'mTvGuessYouLike'", TextView.class);
        target.mViewGuessYouLike = Utils.findRequiredView(source, R.id.viewGuessYouLike, "field 'mViewGuessYouLike'");
        target.mLlGuessYouLike = Utils.findRequiredViewAsType(source, R.id.llGuessYouLike, "field 'mLlGuessYouLike'", LinearLayout.class);
        target.mTvHotSaleRecommend = Utils.findRequiredViewAsType(source, R.id.tvHotSaleRecommend, "field 'mTvHotSaleRecommend'", TextView.class);
        target.mViewHotSaleRecommend = Utils.findRequiredView(source, R.id.viewHotSaleRecommend, "field 'mViewHotSaleRecommend'");
        target.mLlHotSaleRecommend = Utils.findRequiredViewAsType(source, R.id.llHotSaleRecommend, "field 'mLlHotSaleRecommend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvGuessYouLike = null;
        target.mViewGuessYouLike = null;
        target.mLlGuessYouLike = null;
        target.mTvHotSaleRecommend = null;
        target.mViewHotSaleRecommend = null;
        target.mLlHotSaleRecommend = null;
    }
}
