/*
 * Checks the search page under Robolectric against a ShopServer logged in as u1001. Each test
 * opens SearchActivity through open, which waits for the history and hot words to appear. The
 * tests then submit a keyword by button or keyboard, tap a hot word, clear the history, or submit
 * empty text. Outcomes are read from started intents, activity results, toasts and the server's
 * searchHistories list. The is_search extra decides the mode: started plainly, the page opens the
 * result page; started with is_search false, it returns the keyword to its caller and finishes.
 */
package com.gy.app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.gy.app.R;
import com.gy.app.testing.AppHarness;
import com.gy.app.ui.SearchActivity;
import com.gy.app.ui.SearchResultActivity;
import com.gy.backend.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The search page shows the user's history and the hot words, opens the results for a typed keyword or a
 * tapped tag, hands the keyword back when opened from the result page, refuses an empty or blank keyword, and clears
 * the history on the server when asked.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchKeywordTest {
    /**
     * Started per test in setUp and stopped in tearDown.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = CatalogTesting.start();
        CatalogTesting.login(server, "u1001");
    }

    @After
    public void tearDown() {
        CatalogTesting.stop(server);
    }

    /**
     * Built directly with the given intent so that a test can set extras such as is_search. The
     * wait needs both 板蓝根 and 感冒灵 to be on screen before any interaction.
     */
    private SearchActivity open(Intent intent) {
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AppHarness.waitFor("history and hot words", () -> AppHarness.texts(page).contains("板蓝根")
                && AppHarness.texts(page).contains("感冒灵"));
        return page;
    }

    @Test
    public void typedKeywordOpensResultsAndIsKeptInHistory() {
        SearchActivity page = open(new Intent());
        EditText input = page.findViewById(R.id.et_search);
        input.setText("阿莫西林");
        // With text in the box, tapping tv_cancel submits the search, as the intent checked below
        // shows.
        page.findViewById(R.id.tv_cancel).performClick();

        Intent next = AppHarness.waitForStartedIntent("result page");
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阿莫西林", next.getStringExtra("search_content"));
        // The box is emptied once the result page has been started.
        assertEquals("", input.getText().toString());

        Activity results = AppHarness.launch(next).get();
        AppHarness.waitFor("results", () -> AppHarness.texts(results).contains("阿莫西林胶囊0.25g*24粒"));
        // the server keeps the keyword at the top of the user's history
        JsonElement last = server.state().list("searchHistories").get(server.state().list("searchHistories").size() - 1);
        assertEquals("阿莫西林", last.getAsJsonObject().get("searchText").getAsString());
        assertEquals("u1001", last.getAsJsonObject().get("uid").getAsString());
    }

    @Test
    public void confirmedClearEmptiesTheHistoryOnTheServer() {
        SearchActivity page = open(new Intent());
        // Tapping the delete icon opens a confirm dialog; nothing is cleared until the confirm
        // button is tapped.
        AppHarness.tap(page, R.id.iv_delete_history);
        Dialog dialog = AppHarness.lastDialog();
        assertEquals("确定清空搜索历史吗？", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        AppHarness.tap(dialog.findViewById(R.id.button_confirm));
        AppHarness.waitFor("history hidden", () -> page.findViewById(R.id.ll_history).getVisibility() == View.GONE);
        // find returns null once no history row is left for u1001.
        assertNull(server.state().find("searchHistories", "uid", "u1001"));
    }

    @Test
    public void tappedTagSearchesIt() {
        SearchActivity page = open(new Intent());
        ViewGroup hot = page.findViewById(R.id.flow_hotsell);
        // Four hot words, with 阿莫西林 at index 1.
        assertEquals(4, hot.getChildCount());
        hot.getChildAt(1).performClick();
        Intent next = AppHarness.waitForStartedIntent("result page");
        assertEquals("阿莫西林", next.getStringExtra("search_content"));
        // A tag tapped on the plain search page sends is_search true to the result page.
        assertTrue(next.getBooleanExtra("is_search", false));
    }

    @Test
    public void fromResultPageTheKeywordIsHandedBack() {
        // With is_search false the page acts as a picker for the result page that started it.
        SearchActivity page = open(new Intent().putExtra("is_search", false));
        EditText input = page.findViewById(R.id.et_search);
        input.setText(" 血压计 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        // The surrounding spaces are trimmed: " 血压计 " comes back as "血压计".
        assertEquals("血压计", Shadows.shadowOf(page).getResultIntent().getStringExtra("search_content"));
        // In this mode the keyword is returned as a result and no activity is started.
        assertNull(AppHarness.nextStartedIntent());
    }

    @Test
    public void emptyOrBlankKeywordIsRefused() {
        SearchActivity page = open(new Intent());
        EditText input = page.findViewById(R.id.et_search);
        page.findViewById(R.id.tv_cancel).performClick();
        AppHarness.waitForToast("请输入搜索内容");
        // The clear icon stays hidden while the box is empty.
        assertEquals(View.GONE, page.findViewById(R.id.iv_delete).getVisibility());

        input.setText("   ");
        // Blank text is not empty, so the clear icon shows even though the search below is still
        // refused after trimming.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_delete).getVisibility());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits 200 ms so that a late navigation would be caught; instead the toast is still shown
        // and the page stays open.
        AppHarness.settle(200);
        assertEquals("请输入搜索内容", AppHarness.toast());
        assertNull(AppHarness.nextStartedIntent());
        assertTrue(!page.isFinishing());
    }
}
