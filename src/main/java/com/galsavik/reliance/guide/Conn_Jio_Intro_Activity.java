/*
 * Shows an introductory text with numbered notes, rendered from an HTML string, under a toolbar
 * with an optional banner ad. onCreate adds the banner only when isOnline reports a connection and
 * ConnectingConstData.isActive_adMob is set, and otherwise hides the container when offline. The
 * options menu finishes on the up arrow, gates share and rate on a connection, and opens the
 * privacy screen without a check.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Conn_Jio_Intro_Activity extends AppCompatActivity {
    Toolbar toolbar;
    Context mContext;
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conn_activity_jio_intro);
        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected answers with
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set before the ad setup; rate_us later reads the package name through it.
        mContext=this;
        layout = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Connectivity is sampled once; online with ads disabled keeps the container visible but
        // empty.
        if (isOnline()) {
            if(ConnectingConstData.isActive_adMob)
            {
                // A failure here skips only the banner; the intro text below is still set.
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConnectingConstData.BANNER_AD_ID);
                    layout.addView(adView);
                    adView.loadAd(adRequest);
                }catch (Exception e)
                {

                }

            }
        }
        else
        {
            // Offline, the ad slot takes no space, so the text fills the screen.
            layout.setVisibility(View.GONE);
        }

        TextView textview = findViewById(R.id.textViewJioIntro);

        // Html.fromHtml renders <b> as bold and <br /> as line breaks; runs of spaces collapse, so
        // the leading spaces inside the headings do not indent.
        textview.setText(Html.fromHtml("<b>  What is Jio :</b><br /> <br />Hello guys, <b>Reliance Jio</b> is currently the most trending topic in everywhere.<br /><b>#</b> Everybody wants a Jio sim card because of 3 months unlimited 4G access offer and attractive tariff plans.<br /><b>#</b> If you have a 4G compatible device then you are eligible for jio welcome offer.<br /><b>#</b> But when you go to Reliance digital store or any reliance store, you need to show them a <b>bar code</b>.<br /><b>#</b> Here we provide the full guide 'How to  Generate Bar Code or offer code on My Jio App to get Jio Sim Card Successfully'.<br /><br /><br /><b>  Important Notes :</b><br /><br /><b>1:</b> All 4G compatible device are eligible for jio welcome offer.<br /><b>2:</b> If you availed Jio preview offer before on your 4G phone, then you can\u2019t generate new barcode to avail jio welcome offer.<br /><b>3:</b> Before generating barcode uninstall all jio apps and install the latest version of MyJio app from play store only.<br /><b>4:</b> Before generating bar code or offer code update your device system if available (Go to Settings> About phone>  System updates to update your device).<br /><br />"));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Supplies the share_app, rate_us and Privacy_Policy ids handled below.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            case R.id.share_app:
                // Sharing requires a connection; offline it shows a toast and still returns true,
                // so the tap counts as handled.
                if(isOnline())
                {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi! I'm using a great application Reliance Jio Guide. Check it out: https://play.google.com/store/apps/details?id=com.galsavik.reliance.guide&hl=en");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The chooser asks for a target app on every share.
                    startActivity(Intent.createChooser(sharingIntent, "Share with Friends"));
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.rate_us:
                if (isOnline()) {
                    // The store address is built from the running package name, so it matches the
                    // installed app id.
                    Intent rateintent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="
                            + mContext.getPackageName()));
                    rateintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rateintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateintent);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.Privacy_Policy:
                // Here this is the activity itself, so the intent is built exactly as in the other
                // screens.
                Intent intent = new Intent(this,Privacy_Policy_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
        }

        // Unmatched ids go to the default handling.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Counts a network that is connected or still connecting as online. A null from
     * getActiveNetworkInfo(), meaning no active network, yields false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
