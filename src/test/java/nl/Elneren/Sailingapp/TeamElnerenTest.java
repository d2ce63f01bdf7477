/*
 * Robolectric tests for the TeamElneren activity. Each test instance builds a fresh activity,
 * finds its Cordova web view under id 100 and takes the JavaScript object registered as "PushApp".
 * The tests check several things: the start page loads, toggling push rewrites the stored
 * "general" channel subscription, failed pages fall back to START, the YouTube plugin starts a
 * player intent, and pushes fed through the stub PushService show a notification.
 */
package nl.Elneren.Sailingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.webkit.WebView;

import com.parse.ParseInstallation;
import com.parse.PushService;

import java.util.List;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamElnerenTest {
    static final String START = "file:///android_asset/www/index.html";

    /**
     * JUnit builds a new instance per test, so these run in order for every test: the view and
     * interface lookups need the activity already set up.
     */
    TeamElneren activity = Robolectric.setupActivity(TeamElneren.class);
    CordovaWebView view = activity.findViewById(100);
    TeamElneren.PushAppInterface pushApp = pushApp(activity);

    static TeamElneren.PushAppInterface pushApp(TeamElneren activity) {
        return (TeamElneren.PushAppInterface) shadowOf((WebView) activity.findViewById(100)).getJavascriptInterface("PushApp");
    }

    @Test
    public void startPageGetsEnabledPushApp() {
        assertEquals(START, shadowOf(view).getLastLoadedUrl());
        assertTrue(pushApp.isEnabled());
    }

    @Test
    public void laterLaunchKeepsPushOff() {
        pushApp.toggle();
        // Re-running the application's onCreate stands in for a later launch; the new activity
        // must pick up the off state the toggle stored.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(pushApp(Robolectric.setupActivity(TeamElneren.class)).isEnabled());
    }

    @Test
    public void toggleSwitchesPushOffAndOn() {
        pushApp.toggle();
        assertFalse(pushApp.isEnabled());
        assertEquals(List.of(), ParseInstallation.getCurrentInstallation().getList("channels"));
        pushApp.toggle();
        assertTrue(pushApp.isEnabled());
        assertEquals(List.of("general"), ParseInstallation.getCurrentInstallation().getList("channels"));
    }

    @Test
    public void fallbackShowsStartPageForOtherPages() {
        view.loadUrl("https://example.org/");
        // A failure reported for START itself must not reload anything, so the example page stays
        // last; only a failure on another URL falls back to START.
        activity.onReceivedError(-2, "failed", START);
        assertEquals("https://example.org/", shadowOf(view).getLastLoadedUrl());
        activity.onReceivedError(-2, "failed", "https://example.org/");
        assertEquals(START, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void youTubeOpensPlayerForVideoId() {
        // Arguments without a videoid must start no activity; the second call's "abc" becomes the
        // watch URL.
        view.pluginManager.exec("YouTube", "play", "1", "[{}]");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        view.pluginManager.exec("YouTube", "play", "2", "[{\"videoid\":\"abc\"}]");
        assertEquals("https://www.youtube.com/watch?v=abc", shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void pushToSubscribedChannelNotifies() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        push();
        assertEquals(TeamElneren.class.getName(), shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent().getComponent().getClassName());
        // Clearing here makes the size check below count only notifications from the second push.
        manager.cancelAll();
        pushApp.toggle();
        push();
        assertEquals(0, shadowOf(manager).size());
    }

    void push() {
        // This relies on the app having started PushService. Peeking does not consume the recorded
        // intent, so each call reuses it, adds the "general" channel and runs one start command.
        Robolectric.buildService(PushService.class, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().putExtra("channel", "general")).create().startCommand(0, 1);
    }
}
