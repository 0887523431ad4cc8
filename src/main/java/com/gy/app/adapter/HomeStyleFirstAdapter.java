/*
 * Binds each list entry, which is itself a list of recommendation beans, into a card whose margins
 * depend on its layout position. Each bean's position string picks which image it fills: top, left
 * or right. Images load through Glide from siteUrl plus the bean's path. Clicks on each image pass
 * through RxView with a 300 ms throttleFirst before reaching a handler that runs requireLogin. The
 * activity is read from the adapter's context on every convert, and requireLogin later uses that
 * stored value to start LoginActivity.
 */
package com.gy.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.HomeDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.global.UserSession;
import com.gy.app.ui.LoginActivity;
import com.gy.app.util.DensityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeStyleFirstAdapter extends BaseQuickAdapter<List<HomeDataBean.RecommendAreaBean.RecommendsBean>, BaseViewHolder> {

    /**
     * Set from getContext() at the start of every convert. requireLogin relies on at least one
     * bind having set it.
     */
    private BaseActivity baseActivity;

    protected HomeStyleFirstAdapter() {
        // Layout id 0 is passed to the base class. Because the constructor is protected, only
        // subclasses or classes in this package can create an instance.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<HomeDataBean.RecommendAreaBean.RecommendsBean> item) {
        baseActivity = (BaseActivity) getContext();

        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) helper.getView(R.id.card_view).getLayoutParams();
        // Position 0 gets a 6dp right margin and position 1 gets none. Every later position gets
        // 6dp on the left and 12dp on the right; for example, position 2 gets (6dp, 0, 12dp, 0),
        // converted to pixels.
        if (helper.getLayoutPosition()==0){
            params.setMargins(0,0, DensityUtils.dpToPx(baseActivity,6),0);
        }else if (helper.getLayoutPosition()==1){
            params.setMargins(0,0,0,0);
        }else {
            params.setMargins(DensityUtils.dpToPx(baseActivity,6),0,DensityUtils.dpToPx(baseActivity,12),0);
        }
        // Setting the edited params back makes the card lay itself out again with the new margins.
        helper.getView(R.id.card_view).setLayoutParams(params);
        // Null beans are skipped, and a bean whose position is not top, left or right changes
        // nothing. If two beans share a position, the later bean's image ends up in that view.
        for (int i=0;i<item.size();i++){
            HomeDataBean.RecommendAreaBean.RecommendsBean mRecommendsBean=item.get(i);
            if (mRecommendsBean!=null){
                if ("top".equals(mRecommendsBean.getPosition())){
                    ImageView mImageView=helper.getView(R.id.top_style_one_img);
                    Glide.with(baseActivity).load(ApiUrls.siteUrl+mRecommendsBean.getImageSrc()).error(R.drawable.default_img).into(mImageView);
                    // throttleFirst passes the first click, then drops any further clicks for the
                    // next 300 ms.
                    RxView.clicks(mImageView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onTopImageClick(o));

                }else if ("left".equals(mRecommendsBean.getPosition())){
                    ImageView mImageView=helper.getView(R.id.bottom_style_one_img_left);
                    Glide.with(baseActivity).load(ApiUrls.siteUrl+mRecommendsBean.getImageSrc()).error(R.drawable.default_img).into(mImageView);
                    RxView.clicks(mImageView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onLeftImageClick(o));

                }else if ("right".equals(mRecommendsBean.getPosition())){
                    ImageView mImageView=helper.getView(R.id.bottom_style_one_img_right);
                    Glide.with(baseActivity).load(ApiUrls.siteUrl+mRecommendsBean.getImageSrc()).error(R.drawable.default_img).into(mImageView);
                    RxView.clicks(mImageView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> onRightImageClick(o));

                }
            }
        }
    }

    private void onTopImageClick(Object o){
        if (requireLogin()){
            return;
        }
    }

    private void onLeftImageClick(Object o){
        if (requireLogin()){
            return;
        }
    }

    private void onRightImageClick(Object o){
        if (requireLogin()){
            return;
        }
    }

    /**
     * When the stored auth token is null or empty, this starts LoginActivity and returns true, so
     * the caller stops. A return of false means a token is present.
     */
    private Boolean requireLogin(){
        if (TextUtils.isEmpty(UserSession.getAuthToken())){
            Intent mIntent=new Intent(baseActivity, LoginActivity.class);
            baseActivity.startActivity(mIntent);
            return true;
        }
        return false;
    }
}
