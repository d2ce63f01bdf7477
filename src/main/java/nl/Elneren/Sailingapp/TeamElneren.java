/*
 * Cordova activity that loads the launch page and gives its JavaScript a PushApp object to read
 * and toggle the general push subscription, whose state starts from the Parse installation's
 * channels and is then tracked locally. When another page fails to load, it shows the local index
 * page.
 */
package nl.Elneren.Sailingapp;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.parse.ParseInstallation;
import com.parse.ParsePush;

import java.util.List;

import org.apache.cordova.CordovaActivity;

public class TeamElneren extends CordovaActivity
{
    protected class PushAppInterface
    {
        Context mContext;
        boolean mPushEnabled = false;
        PushAppInterface(Context c)
        {
            mContext = c;
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            List<String> channels = installation.getList("channels");
            // Any saved channel counts as enabled, not only general; a null or empty list means
            // disabled.
            if(channels != null && channels.size() > 0)
                mPushEnabled = true;
            System.out.println("PARSEID:" + installation.getInstallationId() + " " + mPushEnabled);
        }
        @JavascriptInterface
        public boolean isEnabled()
        {
            return mPushEnabled;
        }
        @JavascriptInterface
        public void toggle()
        {
            System.out.println("TOGGLING PUSH");
            if(mPushEnabled)
                ParsePush.unsubscribeInBackground("general", null);
            else
                ParsePush.subscribeInBackground("general", null);
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            installation.saveInBackground();
            // Flipped at once, before the background calls finish, so isEnabled reports the
            // requested state even if they fail.
            mPushEnabled = !mPushEnabled;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.loadUrl(launchUrl);
        appView.addJavascriptInterface(new PushAppInterface(this), "PushApp");

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl)
    {
        // With this file URL the first two tests always pass, so only failingUrl matters: a
        // failing remote page falls back to index.html, but a failing index.html does nothing,
        // which avoids a reload loop.
        final String errorUrl = "file:///android_asset/www/index.html";
        /*
         * If a page other than the local start page failed to load, show the
         * local start page instead. Otherwise do nothing (let Android handle it).
         */
        if ((errorUrl != null)
                && (errorUrl.startsWith("file://")
                || internalWhitelist.isUrlWhiteListed(errorUrl))
                && !failingUrl.equals(errorUrl))
        {
            // Load URL on UI thread
            runOnUiThread(new Runnable() {

                public void run() {
                    spinnerStop();

                    TeamElneren.this.appView.showWebPage(errorUrl, false, true, null);
                }
            });
        }
    }
}
