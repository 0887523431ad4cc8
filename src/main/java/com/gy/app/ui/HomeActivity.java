/*
 * Hosts four bottom tabs, each a fragment that is created when it is first shown and afterwards
 * only hidden or shown, so each tab keeps its state. Every tab switch goes through showTab. It
 * reuses fragments found under the tags "tab0" to "tab3", hides the others, adds or shows the
 * target and marks the matching tab view as selected. A new intent to the running screen switches
 * tab, reloads home and, when the intent asks for the cart, reloads the cart; a push link in the
 * intent opens only while pushJumpEnabled is set.
 */
package com.gy.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gy.app.R;
import com.gy.app.base.BaseActivity;
import com.gy.app.base.BaseFragment;
import com.gy.app.ui.fragment.CategoryFragment;
import com.gy.app.ui.fragment.HomeFragment;
import com.gy.app.ui.fragment.MineFragment;
import com.gy.app.ui.fragment.ShoppingCartFragment;
import com.gy.app.util.InjectLayout;
import com.gy.app.util.UrlRouter;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 首页: 底部四个标签 首页 / 分类 / 购物车 / 我的, 各放一个 Fragment。
 */
@InjectLayout(R.layout.activity_main)
public class HomeActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_CART = 2;
    public static final int TAB_MINE = 3;

    /**
     * 点了推送通知: 打开时跳转 intent 里 "body" 带的链接
     */
    public static boolean pushJumpEnabled;

    /**
     * Indexed by the TAB_ constants; a slot stays null until that tab is first shown or found
     * again by its tag.
     */
    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * Starts at -1 so the first showTab call is never taken as a repeat of the current tab.
     */
    private int currentTab = -1;

    /**
     * 打开首页并切到 tab 标签
     */
    public static void start(Activity activity, int tab) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("tab", tab);
        // CLEAR_TOP together with SINGLE_TOP brings an existing home screen to the front and
        // delivers the intent to onNewIntent instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_category),
                findViewById(R.id.tab_cart), findViewById(R.id.tab_mine)};
    }

    @Override
    protected void initData() {
        showTab(getIntent().getIntExtra("tab", TAB_HOME));
        openPushLink(getIntent());
    }

    @Override
    protected void initEvent() {
        for (int i = 0; i < tabs.length; i++) {
            int tab = i;
            RxView.clicks(tabs[i])
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(o -> showTab(tab));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Read before showTab, so the check below reloads the cart only if it already existed and
        // was not just created.
        Fragment cart = fragments[TAB_CART];
        showTab(intent.getIntExtra("tab", currentTab));
        // 切换机构或重新登录后回到首页: 按新的账号和供应商重新加载
        if (fragments[TAB_HOME] != null) {
            ((HomeFragment) fragments[TAB_HOME]).refreshAll(false);
        }
        // 再来一单等回到购物车: 已有的购物车页重新加载
        if (cart != null && intent.getIntExtra("tab", -1) == TAB_CART) {
            ((ShoppingCartFragment) cart).reloadCartAndShow(false, false);
        }
        openPushLink(intent);
    }

    public void showHomeTab() {
        showTab(TAB_HOME);
    }

    private void showTab(int tab) {
        // Out-of-range indexes and the tab already shown are ignored; for example, showTab(4) or a
        // second tap on the current tab does nothing.
        if (tab < 0 || tab >= fragments.length || tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After recreation the fragment manager may already hold fragments under these
                // tags, so they are reused rather than added a second time.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != tab && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
            transaction.add(R.id.fl_container, fragments[tab], "tab" + tab);
        } else {
            transaction.show(fragments[tab]);
        }
        // Committed at once, so the fragment is attached before initStatusBar runs; state loss is
        // allowed, so a switch after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss();
        currentTab = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        ((BaseFragment) fragments[tab]).initStatusBar();
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case TAB_CATEGORY:
                return new CategoryFragment();
            case TAB_CART:
                return new ShoppingCartFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    private void openPushLink(Intent intent) {
        String link = intent.getStringExtra("body");
        if (pushJumpEnabled && !TextUtils.isEmpty(link)) {
            // The flag is cleared before routing, so a push link opens only once even if the
            // intent is delivered again.
            pushJumpEnabled = false;
            UrlRouter.routeUrl(this, link);
        }
    }
}
