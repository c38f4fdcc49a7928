/*
 * Robolectric tests of the menu screen, the "more" screen and the home and back buttons of the tab
 * screens. tap clicks a view, runs the main looper and takes the next activity the screen started.
 * assertOpens then checks that intent's class name and its "title" and "url" extras. The tests
 * cover the layout the menu picks for each title, every row of the menu and of "more", and how the
 * "type" extra swaps home for back on each tab.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drarivel.truckhit.activity.FreighttrainsAct;
import com.drarivel.truckhit.activity.MenuAct;
import com.drarivel.truckhit.activity.MoreAct;
import com.drarivel.truckhit.activity.NearDriverAct;
import com.drarivel.truckhit.activity.OfferCarAct;
import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.activity.ShareAct;
import com.drarivel.truckhit.activity.WebViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu and "more", and the home and back buttons of every tab screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Base that every web row's page is expected under; each page is the base, then its name, then
     * ".asp".
     */
    private static final String PAGES = "http://wap.freight-portal.example/";

    private static Intent tap(Activity screen, int id) {
        Phone.tap(screen.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own start and not an earlier one.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen, int title, String url) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing title extra reads as 0, so any intent without a title fails unless 0 is the
        // expected value.
        assertEquals(title, intent.getIntExtra("title", 0));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void eachTitlePicksItsMenuLayout() {
        int[] titles = {R.string.offercar, R.string.neardriver, R.string.freighttrains, R.string.more, R.string.share};
        String[] layouts = {"offercar", "neardriver", "freighttrains", "more", "share"};
        for (int i = 0; i < titles.length; i++) {
            MenuAct menu = Robolectric.buildActivity(MenuAct.class, new Intent().putExtra("title", titles[i])).setup().get();
            // The root view's tag names the layout, so this checks the title-to-layout mapping
            // without relying on view ids.
            assertEquals(layouts[i], ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0).getTag());
        }
    }

    @Test
    public void eachMenuRowStartsTheScreenAndPageItNames() {
        // Every row below is looked up in the layout chosen for the share title.
        MenuAct menu = Robolectric.buildActivity(MenuAct.class, new Intent().putExtra("title", R.string.share)).setup().get();
        int[] nativeRows = {R.id.lt_offercar, R.id.lt_neardriver, R.id.lt_freighttrains};
        Class<?>[] screens = {OfferCarAct.class, NearDriverAct.class, FreighttrainsAct.class};
        for (int i = 0; i < nativeRows.length; i++) {
            Intent intent = tap(menu, nativeRows[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Native screens get type "1", which makes their tab show the return button instead of
            // home.
            assertEquals("1", intent.getStringExtra("type"));
        }
        int[][] webRows = {{R.id.lt_question, R.string.question}, {R.id.lt_useprocess, R.string.useprocess},
                {R.id.lt_pointsmall, R.string.pointsmall}, {R.id.lt_advertising_services, R.string.advertising_services},
                {R.id.lt_contactus, R.string.contactus}, {R.id.lt_message, R.string.message},
                {R.id.lt_Registration, R.string.Registration}, {R.id.lt_findpwd, R.string.findpwd},
                {R.id.lt_membercenter, R.string.membercenter}, {R.id.lt_systemsettings, R.string.systemsettings},
                {R.id.lt_about_us, R.string.aboutus}, {R.id.lt_share, R.string.share}};
        String[] pages = {"wap_wenti", "wap_liucheng", "wap_jifen", "wap_ad", "wap_contact", "wap_liuyan",
                "wap_reg", "wap_lostpwd", "wap_user", "wap_set", "wap_about", "wap_fx"};
        for (int i = 0; i < webRows.length; i++) {
            // For example, row lt_about_us must open WebViewAct with title aboutus and the base
            // followed by wap_about.asp.
            assertOpens(tap(menu, webRows[i][0]), WebViewAct.class, webRows[i][1], PAGES + pages[i] + ".asp");
        }
        Phone.tap(menu.findViewById(R.id.ibtn_return));
        // The menu's own return button finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void eachMoreRowOpensItsPage() {
        MoreAct more = Robolectric.setupActivity(MoreAct.class);
        int[][] rows = {{R.id.advertising_services, R.string.advertising_services}, {R.id.rl_xinwen, R.string.xinwen},
                {R.id.pointsmall, R.string.pointsmall}, {R.id.useprocess, R.string.useprocess},
                {R.id.question, R.string.question}, {R.id.contactus, R.string.contactus},
                {R.id.rl_liuyan, R.string.message}, {R.id.aboutus, R.string.aboutus}};
        // Shared entries use the same page names as the menu, and wap_news is opened only from
        // this screen.
        String[] pages = {"wap_ad", "wap_news", "wap_jifen", "wap_liucheng", "wap_wenti", "wap_contact", "wap_liuyan", "wap_about"};
        for (int i = 0; i < rows.length; i++) {
            assertOpens(tap(more, rows[i][0]), WebViewAct.class, rows[i][1], PAGES + pages[i] + ".asp");
        }
    }

    @Test
    public void homeOpensTheScreensMenuAndTypeOneShowsBackInstead() {
        Class<?>[] screens = {NearDriverAct.class, OfferCarAct.class, ShareAct.class, FreighttrainsAct.class, MoreAct.class};
        int[] menus = {R.string.neardriver, R.string.offercar, R.string.share, R.string.freighttrains, R.string.more};
        for (int i = 0; i < screens.length; i++) {
            Class<? extends Activity> screen = screens[i].asSubclass(Activity.class);
            // Built without extras, so each tab is first checked in its default state, with return
            // gone.
            Activity tab = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.GONE, tab.findViewById(R.id.ibtn_return).getVisibility());
            // The home intent carries this tab's title and no url.
            assertOpens(tap(tab, R.id.iv_mianhome), MenuAct.class, menus[i], null);

            // A second instance, started with type "1" the way the menu rows start their screens.
            Activity fromMenu = Robolectric.buildActivity(screen, new Intent().putExtra("type", "1")).setup().get();
            assertEquals(View.VISIBLE, fromMenu.findViewById(R.id.ibtn_return).getVisibility());
            assertEquals(View.GONE, fromMenu.findViewById(R.id.iv_mianhome).getVisibility());
            Phone.tap(fromMenu.findViewById(R.id.ibtn_return));
            assertTrue(fromMenu.isFinishing());
        }
    }
}
