/*
 * Checks the news tab of MainActivity with Robolectric: its two pages get their titles and
 * Telegram links from the RemoteConfigManager singleton, and the tests cover loading and page
 * states, how links are handled, and the retry, pull and offline views. setUp puts both links into
 * the singleton before any activity is built, so each test reads the same values. The tests reach
 * into the pages' WebViews through Robolectric shadows and turn InternetManager's connected flag
 * on and off to drive the offline cases.
 */
package app.news.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.my.esheeq.AppStatics;
import com.my.esheeq.MainActivity;
import com.my.esheeq.R;
import com.my.esheeq.utils.InternetManager;
import com.my.esheeq.utils.InternetStatusRunnable;
import com.my.esheeq.utils.RemoteConfigManager;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {
    private static final String CHANNEL = "https://t.me/example_channel";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private NewsFragment news;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        RemoteConfigManager config = RemoteConfigManager.getInstance(app);
        // Both links must be set before the activity is built; the group is given as a bare name
        // and is expected to load as a full t.me link.
        config.primaryTelegram = CHANNEL;
        config.secondaryTelegram = "example_group";
    }

    @After
    public void tearDown() {
        AppStatics.reset();
    }

    /**
     * Building the activity alone does not open the news tab; after selecting it, 300 ms of looper
     * time pass before page 0 is returned.
     */
    private TelegramFragment openNews() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from_splash", true)).setup().get();
        activity.selectNavItem(R.id.navNews);
        idle(300);
        news = (NewsFragment) activity.newsFragment;
        return page(0);
    }

    private TelegramFragment page(int position) {
        return (TelegramFragment) ((NewsPagerAdapter) news.viewPager.getAdapter()).e.get(position);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Null when the page's WebView has loaded nothing yet.
     */
    private static String loaded(TelegramFragment page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    // Plays a main-frame navigation of page 0; true when the page does not load it.
    private boolean leaves(String url) {
        // Builds a main-frame GET with a user gesture and hands it to the page's WebView client.
        WebView web = page(0).webView;
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void twoTitledPagesLoadTheirLinks() {
        TelegramFragment channel = openNews();
        TelegramFragment group = page(1);
        assertEquals(app.getString(R.string.tab_channel), news.tabLayout.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.tab_group), news.tabLayout.getTabAt(1).getText().toString());
        assertEquals(CHANNEL, loaded(channel));
        assertNull(loaded(group));
        assertEquals(7, channel.mState);
        assertEquals(5, group.mState);

        news.tabLayout.getTabAt(1).onClick(null);
        idle(300);
        assertEquals("https://t.me/example_group", loaded(group));
        assertEquals(7, group.mState);
        assertEquals(5, channel.mState);
    }

    @Test
    public void onlyTheCurrentPageOfALongerPagerIsResumed() {
        openNews();
        androidx.viewpager2.adapter.FragmentStateAdapter three = new androidx.viewpager2.adapter.FragmentStateAdapter(news) {
            public int getItemCount() { return 3; }
            public Fragment createFragment(int position) { return new Fragment(); }
        };
        news.viewPager.setAdapter(three);
        news.viewPager.setCurrentItem(2, false);
        idle(300);
        assertEquals(7, ((Fragment) three.e.get(2)).mState);
        assertEquals(5, ((Fragment) three.e.get(0)).mState);
    }

    @Test
    public void linkRules() {
        openNews();
        assertFalse(leaves(CHANNEL));
        assertFalse(leaves("https://t.me/example_group"));
        assertFalse(leaves("https://t.me/s/other"));
        // "chat.me/" holds "t.me/" but is no Telegram link: it stays.
        assertFalse(leaves("https://chat.me/x"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(leaves("https://t.me/other/5"));
        assertEquals("tg://resolve?domain=other&post=5", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(leaves("mailto:a@example.org"));
        assertEquals("mailto:a@example.org", shadowOf(activity).getNextStartedActivity().getDataString());

        assertEquals("tg://join?invite=AbC", TelegramFragment.telegramTarget("https://t.me/+AbC"));
    }

    @Test
    public void retryAndPull() {
        TelegramFragment channel = openNews();
        View retry = channel.mView.findViewById(R.id.btnRetry);
        String warning = app.getString(R.string.no_internet_warning);
        InternetManager.instance.connected = false;
        retry.performClick();
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        channel.swipeRefresh.pull();
        assertFalse(channel.swipeRefresh.f);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());

        InternetManager.instance.connected = true;
        retry.performClick();
        channel.swipeRefresh.pull();
        assertEquals(2, shadowOf(channel.webView).getReloadInvocations());
    }

    @Test
    public void offlineViewAndOpenButton() {
        InternetManager.getInstance(app).connected = false;
        TelegramFragment channel = openNews();
        assertEquals(View.VISIBLE, channel.offlineView.getVisibility());
        assertEquals(View.GONE, channel.progressView.getVisibility());
        assertNull(loaded(channel));
        // Back online (as the manager reports it) the page loads.
        new InternetStatusRunnable(InternetManager.instance, true, 0).run();
        idle(0);
        assertEquals(CHANNEL, loaded(channel));
        assertEquals(View.GONE, channel.offlineView.getVisibility());

        View open = channel.mView.findViewById(R.id.btnOpenTelegram);
        open.performClick();
        assertEquals("tg://resolve?domain=example_channel", shadowOf(activity).getNextStartedActivity().getDataString());
        // Without a channel link the open button only asks the user to wait.
        RemoteConfigManager.instance.primaryTelegram = null;
        open.performClick();
        assertEquals(app.getString(R.string.loading_data_wait), ShadowToast.getTextOfLatestToast());
    }
}
