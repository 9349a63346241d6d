/*
 * Robolectric tests that run the app's screens in a simulated Android runtime. They start the
 * launcher named in the manifest, tap the six menu buttons, open each guide and call
 * onOptionsItemSelected with fake menu items. Started activities are not run; the helpers read the
 * next started intent from the activity shadow instead. Offline state comes from clearing the
 * active network on the ConnectivityManager shadow, and ads come from the ad classes on the
 * classpath. The static ConnectingConstData.isActive_adMob flag is shared by all tests and set
 * back to true after each one.
 */
package com.galsavik.reliance.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideAppTest {

    /**
     * BUTTONS and GUIDES are parallel lists: the button at index i must open the activity at index
     * i, and the tap tests compare them pair by pair.
     */
    private static final int[] BUTTONS = {R.id.btn_intro, R.id.btn_how, R.id.btn_activate,
            R.id.btn_plans, R.id.btn_wifi, R.id.btn_que};
    private static final List<Class<? extends Activity>> GUIDES = Arrays.asList(
            Conn_Jio_Intro_Activity.class, Conn_How_To_Get_SIM_Activity.class,
            Conn_Activate_JIO_SIM_Activity.class, Conn_Plans_And_Tariff_Activity.class,
            Conn_Jio_WiFi_Activity.class, Conn_Jio_Ques_Ans_Activity.class);

    /**
     * Some tests turn the static flag off, and a static field outlives a single test, so it is
     * reset here for the next one.
     */
    @After
    public void adsOn() {
        ConnectingConstData.isActive_adMob = true;
    }

    /**
     * A null active network makes isOnline return false on every screen; screens opened after this
     * call build without a banner and refuse share and rate.
     */
    private static void offline() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so onCreate has run and the
        // layout is in place when it returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static Conn_Activity_Main launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher entry is Conn_Activity_Main, so every test that
        // launches also checks the manifest.
        assertEquals(Conn_Activity_Main.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Conn_Activity_Main.class, intent).setup().get();
    }

    private static Intent tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Null when the click started nothing; getNextStartedActivity also removes the intent it
        // returns, so each call sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens a guide screen the way a user does, with a tap on its menu button, and reads its text. */
    private static CharSequence guideText(int buttonId, int textViewId) throws Exception {
        Intent intent = tap(launch(), buttonId);
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The guide is built with the same intent the tap produced.
        TextView view = Robolectric.buildActivity(screen, intent).setup().get().findViewById(textViewId);
        CharSequence text = view.getText();
        // Bold tags parsed by Html.fromHtml become StyleSpan spans, so at least one must be
        // present; the cast fails if the view holds plain text.
        assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
        return text;
    }

    @Test
    public void launcherOpensMenuWithToolbarAndSixButtons() {
        Conn_Activity_Main main = launch();
        Toolbar toolbar = main.findViewById(R.id.anim_toolbar);
        // The navigation icon is there only if the up arrow was enabled on the action bar.
        assertTrue(main.getSupportActionBar() != null && toolbar.getNavigationIcon() != null);
        assertNull(toolbar.getTitle());
        for (int id : BUTTONS) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void eachButtonOpensItsScreenAtOnceWithoutInterstitial() {
        // With ads off, each tap must start its guide straight away; otherwise
        // getNextStartedActivity returns null and the check below throws.
        ConnectingConstData.isActive_adMob = false;
        Conn_Activity_Main main = launch();
        for (int i = 0; i < BUTTONS.length; i++) {
            Intent intent = tap(main, BUTTONS[i]);
            assertEquals(GUIDES.get(i).getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void eachButtonShowsInterstitialThenOpensItsScreenAndReloads() throws Exception {
        Conn_Activity_Main main = launch();
        // The interstitial is a private field of the menu screen and is read by reflection, so
        // renaming mInterstitialAd breaks this test.
        Field field = Conn_Activity_Main.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(main);
        for (int i = 0; i < BUTTONS.length; i++) {
            // This InterstitialAd unloads on show() and calls onAdClosed at once, so from the
            // second round on this holds only if the menu screen loads a new ad after each close.
            assertTrue(interstitial.isLoaded());
            Intent intent = tap(main, BUTTONS[i]);
            assertEquals(GUIDES.get(i).getName(), intent.getComponent().getClassName());
        }
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void bannerIsLoadedOnlineAndHiddenOffline() {
        // Online with ads on, every screen, the menu included, must have an AdView as the
        // container's first child.
        for (Class<? extends Activity> screen : withMain()) {
            ViewGroup container = open(screen).findViewById(R.id.adView);
            assertTrue(screen.getName(), container.getChildAt(0) instanceof AdView);
        }
        // Covers a network that is up while the flag is off; the offline loop below covers the
        // other branch.
        ConnectingConstData.isActive_adMob = false;
        ViewGroup noAds = open(Conn_Jio_WiFi_Activity.class).findViewById(R.id.adView);
        assertEquals(View.VISIBLE, noAds.getVisibility());
        assertEquals(0, noAds.getChildCount());
        // The flag is still false here, and the offline branch never reads it: the containers must
        // be hidden and empty either way.
        offline();
        for (Class<? extends Activity> screen : withMain()) {
            ViewGroup container = open(screen).findViewById(R.id.adView);
            assertEquals(screen.getName(), View.GONE, container.getVisibility());
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void introScreenShowsItsText() throws Exception {
        assertTrue(guideText(R.id.btn_intro, R.id.textViewJioIntro).toString().contains("What is Jio"));
    }

    @Test
    public void howToGetSimScreenShowsItsSteps() throws Exception {
        assertTrue(guideText(R.id.btn_how, R.id.textViewHowToGet).toString().contains("Generate OTP"));
    }

    @Test
    public void activateSimScreenShowsItsSteps() throws Exception {
        assertTrue(guideText(R.id.btn_activate, R.id.textViewActivateSim).toString().contains("tele-verification"));
    }

    @Test
    public void plansAndTariffScreenShowsItsText() throws Exception {
        assertTrue(guideText(R.id.btn_plans, R.id.textViewPlansAndTariff).toString().contains("tariff plan"));
    }

    @Test
    public void wifiScreenShowsItsText() throws Exception {
        assertTrue(guideText(R.id.btn_wifi, R.id.textViewJioWiFi).toString().contains("WiFi dongle"));
    }

    @Test
    public void quesAnsScreenShowsItsText() throws Exception {
        String text = guideText(R.id.btn_que, R.id.textViewJioQuesAns).toString();
        assertTrue(text.contains("Welcome Offer"));
        assertTrue(text.contains("PORT <Your Mobile Number>"));
    }

    private static List<Class<? extends Activity>> withMain() {
        // A copy of GUIDES, because a list from Arrays.asList cannot grow and the shared constant
        // must stay unchanged.
        List<Class<? extends Activity>> screens = new ArrayList<>(GUIDES);
        screens.add(Conn_Activity_Main.class);
        return screens;
    }

    private static Intent select(Activity screen, int itemId) {
        // Calls the handler directly with a fake item instead of tapping the toolbar, and requires
        // that it report the item as handled.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(itemId)));
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertRefusedOffline(int itemId) {
        offline();
        for (Class<? extends Activity> screen : withMain()) {
            assertNull(select(open(screen), itemId));
            // Each screen must show the toast and start nothing; the reset clears the stored toast
            // so the next screen cannot pass on the previous one's message.
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void shareOffersChooserOnlineAndToastOffline() {
        for (Class<? extends Activity> screen : withMain()) {
            Activity activity = open(screen);
            Toolbar toolbar = activity.findViewById(R.id.anim_toolbar);
            // Running the pending main-looper tasks lets the toolbar finish building its menu
            // before it is searched.
            shadowOf(activity.getMainLooper()).idle();
            assertNotNull(screen.getName(), toolbar.getMenu().findItem(R.id.share_app));
            Intent chooser = select(activity, R.id.share_app);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share with Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The send intent comes back out of the chooser's EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.galsavik.reliance.guide"));
        }
        assertRefusedOffline(R.id.share_app);
    }

    @Test
    public void rateOpensStoreLinkOnlineAndToastOffline() {
        for (Class<? extends Activity> screen : withMain()) {
            Intent rate = select(open(screen), R.id.rate_us);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            // An exact match shows that the link is built from getPackageName with nothing
            // appended.
            assertEquals("http://play.google.com/store/apps/details?id=com.galsavik.reliance.guide",
                    rate.getDataString());
        }
        assertRefusedOffline(R.id.rate_us);
    }

    @Test
    public void privacyOpensOnlineAndOffline() {
        // Online runs first because nothing in this test undoes offline().
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                offline();
            }
            for (Class<? extends Activity> screen : withMain()) {
                Intent privacy = select(open(screen), R.id.Privacy_Policy);
                assertEquals(Privacy_Policy_activity.class.getName(), privacy.getComponent().getClassName());
            }
        }
    }

    @Test
    public void upFinishesEveryScreen() {
        for (Class<? extends Activity> screen : withMain()) {
            Activity activity = open(screen);
            // Under Robolectric, finish() marks the activity as finishing, which isFinishing then
            // reports.
            select(activity, android.R.id.home);
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    @Test
    public void officialWebsiteLinkOpensTheSite() {
        Conn_Activity_Main main = launch();
        ArrayList<View> found = new ArrayList<>();
        // The link is found by its visible official_website text rather than by id, and the first
        // match is clicked.
        main.getWindow().getDecorView().findViewsWithText(found,
                main.getString(R.string.official_website), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.galsavik.com/", site.getDataString());
    }

    @Test
    public void privacyScreenLoadsPolicyWithProgressUntilPageFinishes() {
        Privacy_Policy_activity privacy = open(Privacy_Policy_activity.class);
        assertTrue(privacy.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        WebView webview = privacy.findViewById(R.id.webview);
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        ShadowWebView shadow = shadowOf(webview);
        // The WebView shadow records the URLs it is asked to load without fetching them.
        assertEquals("http://www.policy-host.example/privacy.html", shadow.getLastLoadedUrl());

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // Calling onPageFinished by hand takes the place of a finished load, and it must dismiss
        // the progress dialog.
        shadow.getWebViewClient().onPageFinished(webview, shadow.getLastLoadedUrl());
        assertFalse(progress.isShowing());

        String link = "http://www.policy-host.example/terms.html";
        // True means the client handles the link itself, here by loading it into the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webview, link));
        assertEquals(link, shadow.getLastLoadedUrl());
    }
}
