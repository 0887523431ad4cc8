/*
 * Binds each login data map into a row showing its account and name. The row whose index entry is
 * "1" gets a light blue background and the dot_b dot; every other row gets white and the plain
 * dot.
 */
package com.gy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gy.app.R;
import com.gy.app.util.ConvertibleMap;

import java.util.List;

public class LoginDataAdapter extends BaseQuickAdapter<ConvertibleMap<String,Object>, BaseViewHolder> {



    public LoginDataAdapter(Context context, List<ConvertibleMap<String, Object>> data) {
        super(R.layout.login_data_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertibleMap<String, Object> item) {
        RelativeLayout login_layout= helper.getView(R.id.login_layout);
        ImageView dot= helper.getView(R.id.dot_view);
        helper.setText(R.id.login_account,item.getString("login_account"));
        helper.setText(R.id.name,item.getString("name"));
        // Only the exact string "1" selects the highlighted style. Values such as "01" or " 1"
        // fall through to the white branch.
        if (item.getString("index").equals("1")){
            login_layout.setBackgroundColor(Color.parseColor("#F3F6FF"));
            dot.setImageResource(R.drawable.dot_b);
        }else {
            login_layout.setBackgroundColor(Color.WHITE);
            dot.setImageResource(R.drawable.dot);
        }
    }
}
