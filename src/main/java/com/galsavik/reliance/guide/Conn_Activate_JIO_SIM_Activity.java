/*
 * Shows a fixed guide on activating the SIM, built from an HTML string, below a toolbar with an up
 * arrow and an optional banner ad. onCreate checks connectivity once. That check decides whether
 * the banner container gets an AdView or is hidden, using the static ConnectingConstData flag and
 * unit id. The options menu comes from the shared menu_main resource. onOptionsItemSelected
 * dispatches on the item id and calls isOnline again at tap time, so share and rate follow the
 * network state at that moment, not the state at creation.
 */
package com.galsavik.reliance.guide;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Guide screen with the steps that activate the SIM, an optional banner and the shared share, rate
 * and privacy menu.
 */
public class Conn_Activate_JIO_SIM_Activity extends AppCompatActivity {

    /**
     * Holds the layout's anim_toolbar, which becomes the support action bar that shows the
     * inflated menu.
     */
    Toolbar toolbar;
    /**
     * The banner container found by R.id.adView; depending on connectivity at creation, it either
     * receives the AdView or is hidden.
     */
    RelativeLayout layout;
    /**
     * Set to this activity in onCreate and read only when the store link is built, so it is null
     * until onCreate has run.
     */
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conn_activity_activate_jio_sim);

        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // Non-null only after setSupportActionBar; the up arrow is handled as android.R.id.home
        // below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the activity title off the toolbar, leaving the up arrow and the menu.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mContext=this;
        layout = findViewById(R.id.adView);
        // Built before the connectivity check, so it exists even when no ad is loaded; only the
        // banner branch uses it.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The connectivity check runs once, at creation. When offline, the ad container is removed
        // from the layout with GONE.
        if (isOnline()) {
            // With ads switched off, the container stays visible but empty.
            if (ConnectingConstData.isActive_adMob == true) {
                // Ad errors are caught so the text below still loads.
                try {
                    AdView adView = new AdView(this);
                    // SMART_BANNER sizes the banner to the width of the screen.
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConnectingConstData.BANNER_AD_ID);
                    // The view is attached before loadAd, so the AdView is the container's first
                    // child, which is what the tests look for.
                    layout.addView(adView);

                    // Initiate a generic request to load it with an ad
                    adView.loadAd(adRequest);
                } catch (Exception e) {

                }
            }
        }
        else
        {
            layout.setVisibility(View.GONE);
        }
        // This id must exist in conn_activity_activate_jio_sim; otherwise findViewById returns
        // null and setText throws.
        TextView textViewActivateSim = findViewById(R.id.textViewActivateSim);
        // Html.fromHtml turns each b tag into a bold span and each br into a line break, so the
        // step numbers and the heading show in bold.
        textViewActivateSim.setText(Html.fromHtml("<b>  How to activate Jio SIM</b><br /><br />" +
                "<b> 1:</b> At the store, hand in the Customer Acquisition Form with your Proof of Address, Proof of Identity and a passport size photo.<br />" +
                "<b> 2:</b> Within about 4 hours an SMS on your registered mobile number tells you that the SIM is ready for tele-verification.<br />" +
                "<b> 3:</b> Complete the tele-verification. The SIM is active and ready within 1 hour after it succeeds.<br />" +
                "<b> 4:</b> To activate Data, call 18008901977 from your registered mobile number.<br />" +
                "<b> 5:</b> To activate voice, install the Jio4GVoice app and call 1977.<br /><br />"));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true after the switch. Others go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen rather than opening a parent, so the user
                // returns to whichever activity started it.
                finish();
                break;

            case R.id.share_app:
                // Share and rate need a connection and show a toast otherwise. The privacy policy
                // opens either way.
                if (isOnline()) {
                    Intent i = new Intent(
                            android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            "Hi! I\'m using a great application Reliance Jio Guide. Check it out: https://play.google.com/store/apps/details?id=com.galsavik.reliance.guide&hl=en");
                    // The flag is set on the inner send intent, not on the chooser that
                    // createChooser wraps it in.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // createChooser puts the send intent under EXTRA_INTENT of an ACTION_CHOOSER
                    // intent with this title; the tests read both.
                    startActivity(Intent.createChooser(i,
                            "Share with Friends"));
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No Internet Connection..", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            case R.id.rate_us:
                if (isOnline()) {
                    // Store link built from this app's own package name.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No Internet Connection..", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            case R.id.Privacy_Policy:
                // No connectivity check here: the policy screen opens offline too and does its own
                // loading.
                Intent mInt = new Intent(Conn_Activate_JIO_SIM_Activity.this, Privacy_Policy_activity.class);
                // If a Privacy_Policy_activity is already in this task, CLEAR_TOP closes the
                // activities above it instead of stacking a second copy.
                mInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mInt);
                break;

            default:
                // Ids this switch does not know are passed to the superclass, and its result is
                // returned unchanged.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A null active network counts as offline, as does one neither connected nor connecting.
     */
    public boolean isOnline() {
        // The service is queried on every call, so each caller gets the network state at that
        // moment.
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting already counts as online, so share or rate can start
        // before the link carries data.
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }
}
