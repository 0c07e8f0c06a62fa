/*
 * Drives the app in Robolectric against NewsServer, which serve() fills before any test. Each test
 * starts its screen, lets await() run the main looper until the background HTTP callbacks have
 * landed, then checks list sizes and the intents that taps record. tab() keeps the MainActivity it
 * starts in main, so assertOpens can read that activity's started intents.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.EditText;

import com.fenvoza.melon.sixtyqi.R;
import com.fenvoza.melon.sixtyqi.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Prefix NewsDetailAdapter puts before an item id in the news_detail extra.
     */
    static final String ART = "http://news.example/api/mixed/art?id=";
    /**
     * Set by each tab() call; tests read it after tab() returns.
     */
    static MainActivity main;

    /** Twelve items "<channel> <n>" in each channel read here, and one "绝杀". */
    @BeforeClass
    public static void serve() throws Exception {
        // The one row whose title is 绝杀 lives in channel z, so only a keyword search can reach it.
        String rows = "z\tz\t绝杀\t-\n";
        for (String c : "zh_banner zh_tj 1 L1 kpl_tj 147115 s9 premierleague_banner premierleague_tj 8".split(" ")) {
            // Ids are channel plus number: channel 1, item 2 gets id "12", which the tap test
            // expects; since the server pages by ten, each channel gives ten items on page 1 and
            // two on page 2.
            for (int n = 1; n <= 12; n++) rows += c + "\t" + c + n + "\t" + c + " " + n + "\t-\n";
        }
        // NewsServer reads rows from a path, so the text goes to a temporary file first.
        example.news.NewsServer.start(Files.write(Files.createTempFile("news", ".tsv"), rows.getBytes("UTF-8")).toString());
    }

    /**
     * Polls up to 250 times, each time sleeping 20 ms for the HTTP threads and then running 20 ms
     * of the main looper so their posted callbacks fire; after about five seconds the final assert
     * fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    static <T> T shown(FragmentManager manager, Class<T> type) {
        // A FragmentPagerAdapter keeps neighbouring pages alive, so the class alone can match
        // several; only the current page has a true visible hint, and fragments added outside a
        // pager keep the default true, so JoinTeamActivity's list is found too.
        for (Fragment f : manager.getFragments()) if (f.getClass() == type && f.getUserVisibleHint()) return type.cast(f);
        throw new AssertionError(type);
    }

    static <T> T tab(int tab, Class<T> type) {
        main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(tab, false);
        return shown(main.getSupportFragmentManager(), type);
    }

    /** Extras as name, value, ... */
    static Intent assertOpens(Activity from, View view, Class<?> screen, Object... extras) {
        // The click is recorded rather than followed: Robolectric keeps the started intent, which
        // is then read back; extras are compared with equals, so num must be given as the Integer
        // 3, not a string.
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i + 1], intent.getExtras().get((String) extras[i]));
        return intent;
    }

    @Test
    public void startShowsFourTabs() {
        TabLayout tabs = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.main_tb);
        // One tab per fragment, the fourth labelled from titles[3].
        assertEquals(4, tabs.getTabCount());
        assertEquals("足球", tabs.getTabAt(3).getText());
    }

    @Test
    public void homeLoadsPagesAndRefreshes() throws Exception {
        FirstItemFragment home = tab(0, FirstItemFragment.class);
        // Each first page holds ten items, as the server answers ten per page.
        await(() -> home.tjNews.size() == 10 && home.bannerTitles.size() == 10 && home.firstItemXwRecycler.getChildCount() > 0);
        // Scrolling far past the end makes the stub refresh layout call load-more, which appends
        // page 2's last two items for twelve in all.
        home.firstItemXwRecycler.scrollBy(0, 100000);
        await(() -> home.xwNews.size() == 12);
        // Called as the spinner animation ends, which Robolectric does not run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.firstItemXwRefresh)).onRefresh();
        await(() -> home.xwNews.size() == 10);
    }

    /** The banner, loaded again with its view, stays in step with bannerNews. */
    @Test
    public void tapsOpenTheDetailOfTheirItem() throws Exception {
        FirstItemFragment home = tab(0, FirstItemFragment.class);
        await(() -> home.bannerNews.size() == 10);
        ViewPager pager = main.findViewById(R.id.main_vp);
        pager.setCurrentItem(3, false);
        // Going to tab 3 and back destroys the home view, since the pager keeps only neighbours'
        // views, and makes it again; the banner must then be rebuilt from the stored bannerNews.
        pager.setCurrentItem(0, false);
        await(() -> home.firstItemBanner.getAdapter() != null && home.firstItemXwRecycler.getChildCount() > 0);
        assertEquals(10, home.firstItemBanner.getAdapter().getCount());
        // Child 1 is the second news row, id "12", and its intent carries type "1".
        Intent item = assertOpens(main, home.firstItemXwRecycler.getChildAt(1), AllNewsDetailsActivity.class, "news_detail", ART + "12", "type", "1");
        // Banner child 0 is the PagerTitleStrip that the stub XBanner adds first, so child 1 is
        // the first image, zh_banner1.
        assertOpens(main, home.firstItemBanner.getChildAt(1), AllNewsDetailsActivity.class, "news_detail", ART + "zh_banner1");
        // The detail screen built from the captured intent shows which URL its WebView was asked
        // to load.
        Activity detail = Robolectric.buildActivity(AllNewsDetailsActivity.class, item).setup().get();
        View web = ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ART + "12", shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
    }

    @Test
    public void lolOpensItsScreensAndPagesLoadTheirChannel() throws Exception {
        FirstItemTwoFragment lol = tab(1, FirstItemTwoFragment.class);
        // All extras must match exactly: the title and the channelId that JoinTeamActivity reads.
        assertOpens(main, main.findViewById(R.id.first_itemtwo_jfsc_xzs), MoreChannelActivity.class, "title", "小组赛", "channelId", "getGroupgames");
        // The tab holds its own pager of channel lists; its visible one must fill its first page
        // of ten.
        ViewPagerItemFragment page = shown(lol.getChildFragmentManager(), ViewPagerItemFragment.class);
        await(() -> page.newsList.size() == 10);
    }

    @Test
    public void kplLoadsAndOpensItsScreens() throws Exception {
        FirstItemThreeFragment kpl = tab(2, FirstItemThreeFragment.class);
        await(() -> kpl.newsList.size() == 10 && kpl.tjList.size() == 10);
        // num arrives as the Integer 3, which JoinTeamActivity turns into type "3".
        assertOpens(main, main.findViewById(R.id.first_item_three_hero), KPLActivity.class, "channel", "getHeroD", "title", "英雄数据", "num", 3);
    }

    @Test
    public void channelScreensShowTitleAndList() throws Exception {
        // Each case gives screen, intent, expected window title and expected type; without a title
        // extra the window keeps its default title, and a missing num gives type "1".
        Object[][] cases = {
                {MoreChannelActivity.class, new Intent().putExtra("title", "T").putExtra("channelId", "s9"), "T", "1"},
                {KPLActivity.class, new Intent().putExtra("channel", "s9").putExtra("num", 2), "Sixtyqi", "2"}};
        for (Object[] c : cases) {
            FragmentActivity screen = Robolectric.buildActivity((Class<FragmentActivity>) c[0], (Intent) c[1]).setup().get();
            RecyclerView list = shown(screen.getSupportFragmentManager(), ViewPagerItemFragment.class).listRecycler;
            await(() -> list.getChildCount() > 0);
            assertEquals(c[2], screen.getTitle().toString());
            assertOpens(screen, list.getChildAt(0), AllNewsDetailsActivity.class, "type", c[3]);
        }
    }

    @Test
    public void footballPagesLoadTheirLeagueAndSearchOpens() throws Exception {
        FourFragment football = tab(3, FourFragment.class);
        football.fourVp.setCurrentItem(1, false);
        // The league page is a child fragment made only once the inner pager lays out, so the wait
        // comes before shown() looks for it.
        await(() -> football.getChildFragmentManager().getFragments().size() > 1);
        FourItemOneFragment league = shown(football.getChildFragmentManager(), FourItemOneFragment.class);
        // The banner, tj and news lists each take ten items from the channels given to
        // FourItemOneFragment.
        await(() -> league.xwNews.size() == 10 && league.tjNews.size() == 10 && league.bannerTitles.size() == 10);
        assertOpens(main, main.findViewById(R.id.four_search), SearchActivity.class);
    }

    @Test
    public void searchListsOnlyTheMatchingNews() throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        EditText box = search.findViewById(R.id.search_box);
        // Only the extra row made in serve() has this title, so exactly one row must show.
        box.setText("绝杀");
        // Action id 0 still reaches SearchActivity's listener, which searches on any action.
        box.onEditorAction(0);
        RecyclerView list = search.findViewById(R.id.search_list);
        await(() -> list.getChildCount() == 1);
    }
}
