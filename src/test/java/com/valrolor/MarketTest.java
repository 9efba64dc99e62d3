/*
 * Tests the market and news tabs of MainActivity: the coin and exchange lists, the computed DeFi
 * figures, and the paged news list, all served from the Store. tab() logs in, starts MainActivity
 * and selects a bottom navigation item, and count() reads a list's rows so that waits can compare
 * them with the Store. Static paging state is preset, or a tab is revisited, to check that each
 * tab opens again at its first page.
 */
package com.valrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrolor.activities.MainActivity;
import com.valrolor.activities.NormalWebViewActivity;
import com.valrolor.fragments.CryptoNews;
import com.valrolor.model.Response.cryptoNews.ResultsItem;

import org.junit.Test;

public class MarketTest extends AppTest {

    private static MainActivity tab(int item) {
        login("Cal");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // -1 can never equal a real count, so a wait keeps going while the list is missing, has no
        // adapter or is hidden.
        return list == null || list.getAdapter() == null || !list.isShown() ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void coinsAreListedByMarketCapSearchedAndExpanded() {
        MainActivity main = tab(R.id.nav_market);
        // The list must hold every coin in the Store, and row 0 must be the coin with the largest
        // market cap.
        waitFor(() -> count(main, R.id.rv_crypto) == store.coins.size());
        assertEquals("Bitcoin", ((TextView) row(main, R.id.rv_crypto, 0, R.id.tv_name_company)).getText().toString());
        type(main, R.id.et_search, "uni");
        waitFor(() -> count(main, R.id.rv_crypto) == 1);
        assertEquals("Uniswap", ((TextView) row(main, R.id.rv_crypto, 0, R.id.tv_name_company)).getText().toString());
        // Clicking a row expands it, and the expanded details show the circulating supply as plain
        // digits.
        click(row(main, R.id.rv_crypto, 0, 0));
        waitFor(() -> row(main, R.id.rv_crypto, 0, R.id.cv_details).isShown());
        assertEquals("600000000", ((TextView) row(main, R.id.rv_crypto, 0, R.id.tv_circulating_supply)).getText().toString());
        // A query with no match followed by an empty one must bring back the full list, checked at
        // once without a wait.
        type(main, R.id.et_search, "no such coin");
        type(main, R.id.et_search, "");
        assertEquals(store.coins.size(), count(main, R.id.rv_crypto));
    }

    @Test
    public void exchangesTabOpensAnExchangesSite() {
        MainActivity main = tab(R.id.nav_market);
        waitFor(() -> count(main, R.id.rv_crypto) > 0);
        click(main, R.id.tv_exchanges);
        waitFor(() -> count(main, R.id.rv_crypto) == store.exchanges.size());
        assertEquals("Binance", ((TextView) row(main, R.id.rv_crypto, 0, R.id.tv_name_company)).getText().toString());
        click(row(main, R.id.rv_crypto, 0, 0));
        // A click on an exchange row opens a view intent whose data is that exchange's site.
        assertEquals("https://www.binance.example/", shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void marketOpensAfreshAfterPagingOrAnOfflineStart() throws Exception {
        // setStatic sets the Market fragment's static pageNo to 2, as if earlier paging had
        // happened. The tab must still list every coin, so it starts again from the first page.
        setStatic("com.valrolor.fragments.Market", "pageNo", 2);
        MainActivity main = tab(R.id.nav_market);
        waitFor(() -> count(main, R.id.rv_crypto) == store.coins.size());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Going offline and then switching to news and back opens the market tab with no network.
        // Idling the main looper runs the queued work before the connection is restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.nav_news);
        nav.setSelectedItemId(R.id.nav_market);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once back online, the exchanges tab must still load in full.
        click(main, R.id.tv_exchanges);
        waitFor(() -> count(main, R.id.rv_crypto) == store.exchanges.size());
        reusedRowsShowTheirOwnTexts(main.findViewById(R.id.rv_crypto));
    }

    @Test
    public void defiTabShowsTheComputedMarket() {
        MainActivity main = tab(R.id.nav_market);
        waitFor(() -> count(main, R.id.rv_crypto) > 0);
        click(main, R.id.tv_watch_list);
        waitFor(() -> main.findViewById(R.id.cv_defii).isShown());
        // The expected strings fix the formatting: four decimals on the ETH cap, none on the DeFi
        // cap, and whole-number percentages.
        assertEquals("$274122110000.0000", text(main, R.id.tv_eth_market_cap));
        assertEquals("$17483410000", text(main, R.id.tv_defi_market_cap));
        assertEquals("6%", text(main, R.id.tv_delfi_e_ratio));
        assertEquals("47%", text(main, R.id.tv_chkin_defi_dominance));
    }

    /** Scrolls the news list to its end until the next page is in. */
    private static void nextNewsPage(MainActivity main, int rows) {
        ((RecyclerView) main.findViewById(R.id.rv_news)).smoothScrollToPosition(rows - 21);
        // rows - 21 is the last row already loaded, e.g. 40 - 21 = 19, the 20th row of the first
        // page. Scrolling there loads the next page, and the wait ends when the list holds rows
        // entries.
        waitFor(() -> count(main, R.id.rv_news) == rows);
    }

    @Test
    public void newsIsPagedAndARowOpensTheStory() throws Exception {
        MainActivity main = tab(R.id.nav_news);
        // News arrives 20 rows per page, and row 0 shows its date as year-month-day.
        waitFor(() -> count(main, R.id.rv_news) == 20);
        assertEquals("2026-11-30", ((TextView) row(main, R.id.rv_news, 0, R.id.tv_date)).getText().toString());
        click(row(main, R.id.rv_news, 0, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The story link travels under link inside the crptoxIN bundle.
        String link = open.getBundleExtra("crptoxIN").getString("link");
        assertTrue(link.startsWith("https://news.example/"));
        // The web activity is built from that same intent to check that its WebView loads exactly
        // that link.
        NormalWebViewActivity web = org.robolectric.Robolectric.buildActivity(NormalWebViewActivity.class, open).setup().get();
        assertEquals(link, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        nextNewsPage(main, 40);
        nextNewsPage(main, 60);
        CryptoNews news = (CryptoNews) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // 60 distinct ids over three pages of 20 show that no page was added twice.
        assertEquals(60, news.itemArrayList.stream().map(ResultsItem::getId).distinct().count());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Leaving the tab and coming back resets the list to its first 20 rows.
        nav.setSelectedItemId(R.id.nav_market);
        nav.setSelectedItemId(R.id.nav_news);
        waitFor(() -> count(main, R.id.rv_news) == 20);
        nextNewsPage(main, 40);
        // A pull after paging also resets the list to its first page.
        FeedTest.pull(main.findViewById(R.id.swipe));
        waitFor(() -> count(main, R.id.rv_news) == 20);
    }
}
