/*
 * Binds each home-page item into a card that holds a banner image and up to three product slots,
 * loading each image with Glide from a path appended to ApiUrls.siteUrl. For each slot index that
 * the item's product list reaches, convert fills in the picture, name, specification and price and
 * sets two click listeners. Slots beyond the list size are not touched, so they keep what the
 * layout or a recycled holder already shows. Each listener calls a handler that reads the product
 * at its fixed index when clicked. One handler opens the detail screen by product code, and the
 * other adds one unit through CartApi, which needs the activity to be a BaseActivity.
 */
package com.gy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevik.upbc.cashier.flow.CartApi;
import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.ui.ProductDetailActivity;

import java.util.List;

public class HomeKillAdapter2 extends BaseQuickAdapter<NewHomeDataBean.MyData.MyElems.MyItems, BaseViewHolder> {

    /**
     * The host activity serves as Glide's lifecycle owner and as the context that starts the
     * detail screen. The cart handlers also cast it to BaseActivity.
     */
    private Activity activity;
    public HomeKillAdapter2(Activity activity, List<NewHomeDataBean.MyData.MyElems.MyItems> datas) {
        super(R.layout.layout_kill_item2, datas);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, NewHomeDataBean.MyData.MyElems.MyItems item) {
        ImageView topImage =  viewHolder.findView(R.id.home_top_image_view);
        ImageView shopping2 =  viewHolder.findView(R.id.shopping_cart3);
        ImageView shopping1 =  viewHolder.findView(R.id.shopping_cart2);
        ImageView shopping0 =  viewHolder.findView(R.id.shopping_cart);
        LinearLayout layout0 =  viewHolder.findView(R.id.layout0);
        LinearLayout layout1 =  viewHolder.findView(R.id.layout1);
        LinearLayout layout2 =  viewHolder.findView(R.id.layout2);

        // The banner path is joined onto siteUrl, and a failed load shows default_img.
        Glide.with(activity).load(ApiUrls.siteUrl+ item.getUnderlyImageSrc()).error(R.drawable.default_img).into(topImage);
        // A slot is filled only when the list holds its index. For example, a list of two products
        // fills slots 0 and 1 and leaves slot 2 as it was.
        if (item.getProductList().size()>0){
            ImageView productImage0 =  viewHolder.findView(R.id.grid_item0_image);
            // The image is loaded only when the product has at least one image.
            if (item.getProductList().get(0).getImages()!=null && !item.getProductList().get(0).getImages().isEmpty()){
                Glide.with(activity).load(ApiUrls.siteUrl+ item.getProductList().get(0).getImages().get(0).getUrl()).error(R.drawable.default_img).into(productImage0);
            }
            viewHolder.setText(R.id.tag008,item.getProductList().get(0).getName());
            viewHolder.setText(R.id.description004,item.getProductList().get(0).getSpecification());
            if (item.getProductList().get(0).getPrice()!=null){
                // The price is shown as the ¥ sign followed by the value. If there is no price
                // object, the text view keeps whatever it held before.
                viewHolder.setText(R.id.sale_price005,"¥"+item.getProductList().get(0).getPrice().getValue());
            }
            // The lambdas capture this item, so each convert rebinds a recycled holder's listeners
            // to its current item.
            layout0.setOnClickListener(v -> onFirstProductDetailClick(item,v));
            shopping0.setOnClickListener(v -> onFirstProductBuyClick(item,v));
        }
        if (item.getProductList().size()>1){
            ImageView productImage1 =  viewHolder.findView(R.id.grid_item1_image);
            if (item.getProductList().get(1).getImages()!=null && !item.getProductList().get(1).getImages().isEmpty()){
                Glide.with(activity).load(ApiUrls.siteUrl+ item.getProductList().get(1).getImages().get(0).getUrl()).error(R.drawable.default_img).into(productImage1);
            }
            viewHolder.setText(R.id.tag009,item.getProductList().get(1).getName());
            viewHolder.setText(R.id.description005,item.getProductList().get(1).getSpecification());
            if (item.getProductList().get(1).getPrice()!=null){
                viewHolder.setText(R.id.sale_price006,"¥"+item.getProductList().get(1).getPrice().getValue());
            }
            shopping1.setOnClickListener(v -> onSecondProductBuyClick(item,v));
            layout1.setOnClickListener(v -> onSecondProductDetailClick(item,v));
        }
        if (item.getProductList().size()>2){
            ImageView productImage2 =  viewHolder.findView(R.id.grid_item2_image);
            if (item.getProductList().get(2).getImages()!=null && !item.getProductList().get(2).getImages().isEmpty()){
                Glide.with(activity).load(ApiUrls.siteUrl+ item.getProductList().get(2).getImages().get(0).getUrl()).error(R.drawable.default_img).into(productImage2);
            }
            viewHolder.setText(R.id.tag010,item.getProductList().get(2).getName());
            viewHolder.setText(R.id.description006,item.getProductList().get(2).getSpecification());
            if (item.getProductList().get(2).getPrice()!=null){
                viewHolder.setText(R.id.sale_price007,"¥"+item.getProductList().get(2).getPrice().getValue());
            }
            layout2.setOnClickListener(v -> onThirdProductDetailClick(item,v));
            shopping2.setOnClickListener(v -> onThirdProductBuyClick(item,v));
        }
    }
    //第一个商品详情
    private void  onFirstProductDetailClick(NewHomeDataBean.MyData.MyElems.MyItems item,View v){
        // The product at index 0 is read when the click happens, so the list must still hold that
        // index at that time.
        ProductDetailActivity.start(activity,item.getProductList().get(0).getCode());
    }
    //第一个商品加入购物车
    private void onFirstProductBuyClick(NewHomeDataBean.MyData.MyElems.MyItems item,View v){
        // Adds a quantity of 1 of the first product by its code, with null as the last argument.
        CartApi.addToCart((BaseActivity) activity,item.getProductList().get(0).getCode(),1, null);
    }
    //第2个商品加入购物车
    private void  onSecondProductBuyClick(NewHomeDataBean.MyData.MyElems.MyItems item,View v){
        // Same as the first slot's cart action, using the product at index 1.
        CartApi.addToCart((BaseActivity) activity,item.getProductList().get(1).getCode(),1, null);
    }
    //第2个商品详情
    private void onSecondProductDetailClick(NewHomeDataBean.MyData.MyElems.MyItems item,View v){
        ProductDetailActivity.start(activity, item.getProductList().get(1).getCode());
    }
    //第三个商品详情
    private void onThirdProductDetailClick(NewHomeDataBean.MyData.MyElems.MyItems item,View v){
        // Opens the detail screen for the product at index 2, read when the click happens.
        ProductDetailActivity.start(activity,item.getProductList().get(2).getCode());
    }
    //第三个商品加入购物车
    private void onThirdProductBuyClick(NewHomeDataBean.MyData.MyElems.MyItems item,View v){
        CartApi.addToCart((BaseActivity) activity,item.getProductList().get(2).getCode(),1, null);
    }
}
