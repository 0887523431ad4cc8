package com.gy.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gy.app.base.BaseActivity;
import com.gy.app.bean.NewHomeDataBean;
import com.gy.app.ui.MyCouponCenterActivity;
import com.gy.app.ui.ProductDetailActivity;
import com.gy.app.ui.SearchActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.app.ui.WebActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the screen a link from the server points at (banners, home icons, floors, coupons,
 * messages). Links, absolute or relative to the site:
 * <ul>
 * <li>{@code .../p/<productCode>} - product detail</li>
 * <li>{@code .../c/<categoryCode>[?q=<query>]} - search results of a category; the whole link is
 * passed as search_content, so a link containing "gpcReducePriceListV2" lists reduced prices</li>
 * <li>{@code .../search?text=<words>[&q=<query>]} - search results of a keyword search</li>
 * <li>{@code .../couponCenter} - the coupon centre</li>
 * <li>any other http(s) address - a web page</li>
 * </ul>
 */
public class UrlRouter {

    /**
     * 首页图标/楼层/优惠券点击; item may be null.
     */
    public static void handleItemClick(BaseActivity activity, NewHomeDataBean.MyData.MyElems.MyItems item, String link) {
        routeUrl(activity, link);
    }

    /**
     * 首页轮播图点击
     */
    public static void handleBannerClick(BaseActivity activity, NewHomeDataBean.MyBanner.BannerElems banner, String link) {
        routeUrl(activity, link);
    }

    /**
     * Opens the screen of the link. Returns true when the link leads nowhere (empty or of no known
     * kind), so the caller can choose a fallback.
     */
    public static boolean routeUrl(Activity activity, String url) {
        // Null, empty and whitespace-only links all count as leading nowhere.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return true;
        }
        url = url.trim();
        Map<String, String> params = parseBannerParams(url);
        // The query is cut off first, so "/search?text=x" still ends with "/search" and product or
        // category codes stop before '?'.
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        // Product is tested before category, so a path holding both "/p/" and "/c/" opens product
        // detail.
        String productCode = segmentAfter(path, "/p/");
        String categoryCode = segmentAfter(path, "/c/");
        if (!TextUtils.isEmpty(productCode)) {
            ProductDetailActivity.start(activity, productCode);
        } else if (!TextUtils.isEmpty(categoryCode)) {
            // The whole link, query included, goes in as search_content, not just the path.
            SearchResultActivity.start(activity, false, true, url, categoryCode, valueOf(params, "q"));
        } else if (path.endsWith("/search")) {
            // Only text is decoded here; q is passed on still URL-encoded, as parseBannerParams
            // left it.
            SearchResultActivity.start(activity, false, false, Uri.decode(valueOf(params, "text")), "", valueOf(params, "q"));
        } else if (path.endsWith("/couponCenter")) {
            // Tested before the http(s) fallback, so absolute coupon-centre links open the native
            // screen rather than a web page.
            activity.startActivity(new Intent(activity, MyCouponCenterActivity.class));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // "首页跳转": WebActivity then shows the page's own title
            WebActivity.start(activity, "首页跳转", url);
        } else {
            // A relative link of no known kind ends up here.
            return true;
        }
        return false;
    }

    /**
     * 打开搜索页
     */
    public static void openSearch(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("is_search", true));
    }

    /**
     * The query parameters of a link, values as sent (still URL-encoded); empty when it has none.
     */
    public static Map<String, String> parseBannerParams(String url) {
        // LinkedHashMap keeps the query's order. A repeated key keeps its last value, and "a&b=1"
        // gives {a="", b="1"}.
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null || !url.contains("?")) {
            return params;
        }
        // Only the first '?' splits. A later '?' or a "#fragment" stays inside the values.
        String query = url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /**
     * The path segment after marker, e.g. ("/p/123/", "/p/") -> "123"; null when absent.
     */
    private static String segmentAfter(String path, String marker) {
        int index = path.indexOf(marker);
        if (index < 0) {
            return null;
        }
        String rest = path.substring(index + marker.length());
        int slash = rest.indexOf('/');
        // For example, ("/c/a%20b/x", "/c/") gives "a b". A marker at the very end gives "", which
        // routeUrl treats as absent.
        return Uri.decode(slash < 0 ? rest : rest.substring(0, slash));
    }

    private static String valueOf(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
