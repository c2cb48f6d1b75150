/*
 * Runs the app under Robolectric from its launcher entry. It covers the first-start popup with its
 * policy links and its agreeing button, the skipped popup on a later start, the web page screen a
 * link opens, and the main screen's tabs, dictionary list and back presses. Each test builds its
 * activities fresh and reaches the config store and started intents through helpers inherited from
 * AppTest.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garvira.ecdict.activity.MainActivityBase;
import com.garvira.ecdict.activity.WelcomeActivity;
import com.garvira.ecdict.commonactivity.MyWebViewActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1-3: the launcher start, the policy dialog, the main screen and the web page screen. */
public class StartTest extends AppTest {

    /**
     * Taking the launcher intent from the package manager makes the test fail if the manifest
     * stops routing the launcher to WelcomeActivity. That same intent then starts the activity,
     * and one second of idle time passes before the popup is checked.
     */
    private WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvira.ecdict");
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void firstRunAgreementIsStoredAndOpensMain() {
        WelcomeActivity activity = launch();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The click must both store the flag and hand over to the main screen; checking
        // isFinishing makes sure back does not return to the welcome screen.
        popup.getContentView().findViewById(R.id.pop_main_btn2).performClick();
        assertEquals("1", config().getValue("app_ext_10"));
        assertEquals(MainActivityBase.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyLinksOpenTheirPages() {
        WelcomeActivity activity = launch();
        TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_text);
        // The popup text must carry exactly two clickable spans, and the test takes index 1 as the
        // privacy policy link, so reordering the links in the string breaks it.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent page = nextStarted(activity);
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/static/cn/privacy_policy.html"));
        assertEquals("隐私政策", page.getStringExtra("title"));

        // The intent the link started is fed straight into a new MyWebViewActivity, checking that
        // the title extra reaches the header and the url extra is loaded unchanged into the
        // WebView.
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, page).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.component_myheader_title)).getText().toString());
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void laterRunSkipsTheDialog() {
        // With the flag already stored, as after an earlier agreement, no popup window is created
        // and the main screen starts directly.
        config().insertOrUpdate("app_ext_10", "1");
        WelcomeActivity activity = launch();
        assertNull(activity.policyWindow);
        assertEquals(MainActivityBase.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsBothTabsAndTheDictionaries() {
        MainActivityBase main = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("背单词", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerView1);
        // The list is polled until the adapter exists and holds three items, instead of asserting
        // at once.
        waitFor("the dictionaries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        // The first back press shows the exit hint toast; the second shows no further toast, so
        // the count stays at 1.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次返回键退出应用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());

        // recreate() rebuilds the activity as a configuration change would, so this checks that
        // the list loads again on the new instance.
        MainActivityBase rebuilt = Robolectric.buildActivity(MainActivityBase.class).setup().recreate().get();
        androidx.recyclerview.widget.RecyclerView again = rebuilt.findViewById(R.id.recyclerView1);
        waitFor("the dictionaries again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
    }
}
