/*
 * Shows a fixed step-by-step guide, rendered from an HTML string, under a toolbar with an optional
 * banner ad. onCreate adds the banner only when isOnline reports a connection and
 * ConnectingConstData.isActive_adMob is set, and it hides the ad container when offline. The
 * options menu behaves as on the home screen: the up arrow finishes, share and rate need a
 * connection, and the privacy item opens its screen directly.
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

public class Conn_How_To_Get_SIM_Activity extends AppCompatActivity {
    Toolbar toolbar;
    Context mContext;
    RelativeLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conn_activity_how_to_get_sim);
        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home and is answered with finish(), returning to
        // the previous screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        layout = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Checked once at creation; online with ads disabled leaves the container visible but
        // empty.
        if (isOnline()) {
            if(ConnectingConstData.isActive_adMob)
            {
                // An exception here skips only the banner; the guide text below is still set
                // because it comes after this block.
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConnectingConstData.BANNER_AD_ID);
                    layout.addView(adView);
                    adView.loadAd(adRequest);
                }catch(Exception e)
                {

                }

            }
        }
        else
        {
            layout.setVisibility(View.GONE);
        }
        // Assigned after the ad setup but before any menu event, since those only arrive once
        // onCreate has returned; rate_us reads the package name through it.
        mContext=this;
        TextView textview = findViewById(R.id.textViewHowToGet);

        // Html.fromHtml turns <b> into bold spans and <br /> into line breaks, and collapses runs
        // of spaces and tabs as HTML does, so the leading spaces and tab characters do not indent
        // the text.
        textview.setText(Html.fromHtml("<b>    How to get Jio SIM</b><br /><br /><b> 1:</b> Download Latest Version of My Jio App from Google Playstore, Click the link to download <a href='https://play.google.com/store/apps/details?id=com.galsavik.myjio'>https://play.google.com/store/apps/details?id=com.galsavik.myjio</a><br /><b> 2:</b> Open the app and click  \"Get Jio SIM\" <br /><b> 3:</b> Fill Your Detials like Name, Mobile Number etc.<br /><b> 4:</b> Click on \"Generate OTP\" , You will receive a one-time password (OTP)<br /><b> 5:</b>\tVerify your number using OTP.<br /><br />   \tThat\u2019s it!! Your Jio Offer Code or Coupon Code will appear on your mobile screen.<br /><br /><b>   Follow following Steps</b><br /><br /><b> 1:</b>\tTake a screenshot of your Bar-code or offer code.<br /><b> 2:</b>\tVisit your nearest Reliance digital store or any reliance store.<br /><b> 3:</b>\tProvide all required documents & get jio sim.<br /><b> 4:</b>\tAfter your sim card gets activated, You will receive 2 GB data.<br /><b> 5:</b>\tNow Open MyJio app, you will receive a welcome message.<br /><b> 6:</b>\tNow you need to install 4 apps (JioCinema, JioTV, JioMusic, JioMoney).<br /><b> 7:</b>\tAfter successful installation, click on submit, your Jio Welcome Offer will be added to your Jio sim number.<br /><br />"));

    }



    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflates the menu whose share_app, rate_us and Privacy_Policy ids are handled below.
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
                // Sharing requires a connection; offline it shows a toast and still returns true
                // so the tap counts as handled.
                if(isOnline())
                {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi! I'm using a great application Reliance Jio Guide. Check it out: https://play.google.com/store/apps/details?id=com.galsavik.reliance.guide&hl=en");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sharingIntent, "Share with Friends"));
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.rate_us:
                if (isOnline()) {
                    // The store address ends in id= plus the running package name, so it follows
                    // the installed app id.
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
                // No connectivity check; the privacy screen opens offline too.
                Intent intent = new Intent(Conn_How_To_Get_SIM_Activity.this,Privacy_Policy_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
        }

        // Unmatched ids go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when an active network exists and is connected or connecting. It returns false
     * when getActiveNetworkInfo() gives null or the network is down.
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
