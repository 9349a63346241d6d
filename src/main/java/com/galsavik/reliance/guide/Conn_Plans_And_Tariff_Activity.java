/*
 * Shows a fixed page on the welcome offer, the tariff plans and the JioFi device, built from an
 * HTML string, below a toolbar with an up arrow and an optional banner. onCreate checks
 * connectivity once and, together with the static ConnectingConstData flag, either fills the
 * banner container with an AdView or hides it. The menu comes from the shared menu_main resource.
 * onOptionsItemSelected checks isOnline again for share and rate on every tap, while the privacy
 * item ignores the network. The rate item reads mContext, so onCreate must have run before it.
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
 * Guide screen on the welcome offer and the tariff plans, an optional banner and the shared share,
 * rate and privacy menu.
 */
public class Conn_Plans_And_Tariff_Activity extends AppCompatActivity {

    /**
     * The layout's anim_toolbar, installed as the support action bar that carries the menu.
     */
    Toolbar toolbar;
    /**
     * The R.id.adView container; it gets the banner when online and is set to GONE when offline.
     */
    RelativeLayout layout;
    /**
     * Assigned in onCreate and read only by the rate item to get the package name.
     */
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conn_activity_plans_and_tariff);

        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // Non-null only after setSupportActionBar; the up arrow is handled as android.R.id.home
        // below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar shows no activity title, only the up arrow and the menu.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mContext=this;
        layout = findViewById(R.id.adView);
        // Created whether or not a banner follows; only the AdView branch passes it on.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The connectivity check runs once, at creation. When offline, the ad container is removed
        // from the layout with GONE.
        if (isOnline()) {
            // With ads switched off, the container stays visible but empty.
            if (ConnectingConstData.isActive_adMob == true) {
                // Ad errors are caught so the text below still loads.
                try {
                    AdView adView = new AdView(this);
                    // SMART_BANNER stretches the banner to the screen width.
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConnectingConstData.BANNER_AD_ID);
                    // Added before loadAd, so the AdView is child zero of the container, as the
                    // tests expect.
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
        // The id must be in conn_activity_plans_and_tariff, or findViewById returns null and the
        // next call throws.
        TextView textViewPlansAndTariff = findViewById(R.id.textViewPlansAndTariff);
        // Html.fromHtml makes the three b headings bold spans and each br a line break, which
        // splits the text into sections.
        textViewPlansAndTariff.setText(Html.fromHtml("<b>  Jio Welcome Offer</b><br /><br />" +
                "Any 4G device can get the welcome offer: unlimited HD voice and video calls, unlimited SMS, high-speed data and the Jio apps, until 31st Dec, 2016.<br /><br />" +
                "<b>  Tariff plans</b><br /><br />" +
                "When the welcome offer ends, you pay for the tariff plan that you choose from the list of plans on the website www.galsavik.com<br /><br />" +
                "<b>  JioFi device</b><br /><br />" +
                "The JioFi device costs Rs.1999/- at Reliance Digital or DxMini stores.<br /><br />"));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // True makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true after the switch. Others go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up ends this screen and returns to whatever started it; no parent activity is
                // opened.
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
                    // CLEAR_TOP is set on the send intent that createChooser wraps, not on the
                    // chooser itself.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The chooser is an ACTION_CHOOSER intent holding the send intent as
                    // EXTRA_INTENT, with this title.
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
                // Opens whether online or not; the policy screen loads its own page.
                Intent mInt = new Intent(Conn_Plans_And_Tariff_Activity.this, Privacy_Policy_activity.class);
                // An existing Privacy_Policy_activity in this task brings the activities above it
                // to a close instead of a second copy being started.
                mInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mInt);
                break;

            default:
                // Ids from outside this menu go to the superclass, and its answer is returned
                // unchanged.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A null active network counts as offline, as does one neither connected nor connecting.
     */
    public boolean isOnline() {
        // Queried fresh on each call, so a tap sees the current connection.
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }
}
