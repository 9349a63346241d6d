/*
 * Shows the home screen: a toolbar, an optional banner ad, six buttons that each open a guide
 * screen, and an options menu for sharing, rating and the privacy policy. When isOnline reports a
 * connection and ConnectingConstData.isActive_adMob is set, onCreate adds a smart banner and
 * preloads an interstitial ad. A tap stores a key in str_activity, then shows the interstitial if
 * one is loaded. The ad's onAdClosed reads that key to open the matching screen and preloads the
 * next ad. With no loaded interstitial, the tap opens its screen at once.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Conn_Activity_Main extends AppCompatActivity {

Button btn_intro,btn_how,btn_activate,btn_plans,btn_wifi,btn_que;
    Toolbar toolbar;
    /**
     * Points at this activity once onCreate runs; the rate-us menu item reads the package name
     * through it.
     */
    Context mContext;
    /**
     * Container with id adView that receives the banner; hidden when the device is offline at
     * startup, left visible but empty when online with ads disabled.
     */
    RelativeLayout layout;
    // Button that was tapped; decides which screen opens once the interstitial is closed
    String str_activity;
    /**
     * Created on every onCreate so click handlers can always call isLoaded(). It only gets an ad
     * unit and a load on the online, ads-enabled path; otherwise isLoaded() stays false and every
     * tap navigates directly.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conn_activity_main);
        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow this enables arrives as android.R.id.home, which onOptionsItemSelected
        // answers with finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mContext=this;
        layout = findViewById(R.id.adView);

        mInterstitialAd = new InterstitialAd(this);
        // Used only for the banner; interstitial loads build their own request in
        // requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Connectivity is sampled once here, so a connection gained or lost later does not add the
        // banner or hide the container until the activity is created again.
        if (isOnline()) {
            if(ConnectingConstData.isActive_adMob)
            {
                // If any step here throws, the remaining ad setup is skipped and the screen still
                // works, because each button falls back to direct navigation when no interstitial
                // is loaded.
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConnectingConstData.BANNER_AD_ID);
                    layout.addView(adView);
                    adView.loadAd(adRequest);

                    // The unit id and listener are set before the first requestNewInterstitial
                    // below, since a load needs the unit id and the listener must be in place
                    // before the ad can be shown and closed.
                    mInterstitialAd.setAdUnitId(ConnectingConstData.INTRESTITIAL_AD_ID);
                    mInterstitialAd.setAdListener(new AdListener() {



                        @Override
                        public void onAdClosed() {
                            // Keys are compared ignoring case and must match the strings the click
                            // handlers store; for example the activate button stores "btn_active",
                            // which is the key this chain tests. An unmatched key opens no screen,
                            // but a new ad is still requested.
                            if(str_activity.equalsIgnoreCase("btn_intro")){
                                Intent i = new Intent(Conn_Activity_Main.this, Conn_Jio_Intro_Activity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                            else if(str_activity.equalsIgnoreCase("btn_how")){
                                Intent intent = new Intent(Conn_Activity_Main.this, Conn_How_To_Get_SIM_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            else if(str_activity.equalsIgnoreCase("btn_active")){
                                Intent intent = new Intent(Conn_Activity_Main.this, Conn_Activate_JIO_SIM_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            else if(str_activity.equalsIgnoreCase("btn_plans")){
                                Intent intent = new Intent(Conn_Activity_Main.this, Conn_Plans_And_Tariff_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            else if(str_activity.equalsIgnoreCase("btn_wifi")){
                                Intent intent = new Intent(Conn_Activity_Main.this, Conn_Jio_WiFi_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            else if(str_activity.equalsIgnoreCase("btn_ques")){
                                Intent intent = new Intent(Conn_Activity_Main.this, Conn_Jio_Ques_Ans_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            // An interstitial that has been shown is not loaded again, so each
                            // close starts a new load to let a later tap show an ad; until it
                            // finishes, taps navigate directly.
                            requestNewInterstitial();
                        }
                    });

                    // First preload; before it completes, isLoaded() is false and taps open their
                    // screens without an ad.
                    requestNewInterstitial();
                }catch(Exception e)
                {

                }

            }
        }
        else
        {
            layout.setVisibility(View.GONE);
        }
        btn_intro=findViewById(R.id.btn_intro);
        btn_how=findViewById(R.id.btn_how);
        btn_activate=findViewById(R.id.btn_activate);
        btn_plans=findViewById(R.id.btn_plans);
        btn_wifi=findViewById(R.id.btn_wifi);
        btn_que=findViewById(R.id.btn_que);

        btn_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is stored before show() so onAdClosed opens the same screen that the
                // direct branch below would open.
                str_activity = "btn_intro";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    Intent i = new Intent(Conn_Activity_Main.this, Conn_Jio_Intro_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_CLEAR_TOP closes any screens above an existing instance of the
                    // target in the back stack instead of piling them up.
                    startActivity(i);
                }
            }
        });

        btn_how.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_activity = "btn_how";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(Conn_Activity_Main.this, Conn_How_To_Get_SIM_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btn_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This key is "btn_active", not the field name; onAdClosed tests the same
                // spelling.
                str_activity = "btn_active";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(Conn_Activity_Main.this, Conn_Activate_JIO_SIM_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btn_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_activity = "btn_plans";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(Conn_Activity_Main.this, Conn_Plans_And_Tariff_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btn_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_activity = "btn_wifi";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(Conn_Activity_Main.this, Conn_Jio_WiFi_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        btn_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_activity = "btn_ques";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(Conn_Activity_Main.this, Conn_Jio_Ques_Ans_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Opens a fixed web address in whatever app handles ACTION_VIEW for it. The public void (View)
     * shape is the one a layout onClick attribute requires; V is not read.
     */
    public void jioOfficialWebsite(View V){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.galsavik.com/"));
        startActivity(i);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the share_app, rate_us and Privacy_Policy ids handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
                    // The chooser asks the user for a target app every time instead of using a
                    // default.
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
                    // whatever id the app is installed under.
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
                // No connectivity check here; the privacy screen opens offline as well.
                Intent intent = new Intent(Conn_Activity_Main.this,Privacy_Policy_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
        }

        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void requestNewInterstitial() {
        // A fresh request is built for every load, and unlike the banner request in onCreate it
        // carries an addTestDevice entry.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        // Loading is asynchronous; isLoaded() turns true only after the ad arrives.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns true when there is an active network that is connected or still connecting. It
     * returns false when getActiveNetworkInfo() gives null (no active network) or the network is
     * down. A connection still coming up therefore already counts as online.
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
