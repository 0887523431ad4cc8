package com.gy.app.ui;

import androidx.fragment.app.FragmentTransaction;

import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.ui.fragment.ShoppingCartFragment;
import com.gy.app.util.InjectLayout;

@InjectLayout(R.layout.activity_shopping_cart)
public class ShoppingCartActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Each initView call creates a new ShoppingCartFragment and adds it to the R.id.content
     * container unless one is already there. The activity has no data or events of its own.
     */
    @Override
    protected void initView() {
        if (this.getSupportFragmentManager().findFragmentById(R.id.content) != null) {
            return;
        }
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content, shoppingCartFragment);
        fragmentTransaction.commit();
    }
}
