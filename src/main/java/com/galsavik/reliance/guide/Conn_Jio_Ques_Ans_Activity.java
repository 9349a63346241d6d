/*
 * Shows a fixed FAQ screen under a toolbar, with an optional banner ad and an options menu.
 * onCreate sets up the toolbar and decides whether to load a banner, using the connectivity check
 * and the shared ad switch. It then renders a fixed HTML string into a text view. Menu choices
 * close the screen, open a share chooser or the store listing, or start the privacy policy screen;
 * sharing and rating happen only when isOnline reports a network. isOnline is the one connectivity
 * test used by both the ad setup and the menu.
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

public class Conn_Jio_Ques_Ans_Activity extends AppCompatActivity {

    /**
     * Set once in onCreate and installed as the support action bar, so the inflated menu and the
     * up arrow appear on it.
     */
    Toolbar toolbar;
    RelativeLayout layout;
    /**
     * Holds this activity; the rate_us branch reads the package name through it.
     */
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conn_activity_jio_ques_ans);

        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; its clicks reach onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mContext = this;

        // Container that receives the banner created below; when offline it is set to GONE so it
        // takes no space.
        layout = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is built only when a network is present and the switch in ConnectingConstData
        // is on; online with the switch off leaves the container visible but empty.
        if (isOnline()) {
            if (ConnectingConstData.isActive_adMob == true) {
                // Any exception from creating or loading the banner is caught, so the rest of
                // onCreate still runs and the text is still set.
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConnectingConstData.BANNER_AD_ID);
                    // The view is attached before loadAd, so the ad fills in place when the
                    // asynchronous load completes.
                    layout.addView(adView);

                    // Initiate a generic request to load it with an ad
                    adView.loadAd(adRequest);
                } catch (Exception e) {

                }
            }
        }else
        {
            layout.setVisibility(View.GONE);
        }

        TextView textViewJioQuesAns=findViewById(R.id.textViewJioQuesAns);


        // Html.fromHtml turns the tags into styled text: b becomes bold, each br a line break, and
        // the escaped &lt; and &gt; show as literal angle brackets in the SMS instruction.
        textViewJioQuesAns.setText(Html.fromHtml("<b> What is the Jio Welcome Offer?</b><br /><br /> " +
                "Jio Welcome Offer is an offer to all our customers to experience our True 4G network.<br /> " +
                "You will be able to enjoy unlimited HD voice & video calling, unlimited SMS, high-speed data and access" +
                " to a host of Jio premium apps till 31st Dec, 2016.<br /> Thereafter, you will be able to select a tariff plan of your choice.<br /><br />"
                + "<b>How can I get the Jio Welcome Offer?</b><br /><br /> " +
                "You can get the Jio Welcome Offer through any 4G device.<br />\t" +
                "Install the MyJio App from Play Store and follow simple instructions to generate an Offer Code.<br />"
                + " Visit Reliance Digital and Dx Mini stores, Modern Trade outlets and prominent multi brand Jio stores " +
                "with original & copy of Proof of Address (POA) and Proof of Identity (POI) and one passport size photograph.<br /> " +
                "Please ensure you carry your Jio Welcome Offer Code along with the handset.<br /><br />"+
                "<b> What are the applicable charges after the expiry of the Jio Welcome Offer?</b><br /><br />"
                + " The Jio Welcome Offer is valid till 31st Dec, 2016. After the expiry of the Jio Welcome Offer,"
                + "you will pay charges as per the tariff plan selected by you from the list of plans available on our website www.galsavik.com<br /><br />"
                + "<b>\tCan I port in my existing mobile number to Jio?</b><br /><br /> "
                + "As part of the Jio Welcome Offer, you can port in your existing mobile number to Jio. <br />"
                +"\t To port in, write SMS \"PORT &lt;Your Mobile Number&gt;\" and send to 1900 from your existing number which you want to be ported to Jio.<br /><br />" +
                "<b>\tWhat is the cost of the JioFi device?</b><br /><br />"
                +" You can buy LYF powered JioFi device at Reliance digital or DxMini Stores. <br />" +
                "The cost of this device is Rs.1999/- <br /><br />"

                +"<b>\tHow much time will it take for the Jio SIM to get activated?</b><br /><br />"
                
                +" Once the Customer Acquisition Form and Proof of Address, Proof of Identity and photograph have been submitted, your Jio SIM should be ready for tele-verification within the next 4 hours. " +
                "You will receive an SMS on your registered mobile number informing you that your Jio SIM is ready for televerification. " +
                "Your SIM should be activated and ready for use within 1 hour of successful tele-verification.<br /><br />"));


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar with the shared menu_main items; returning true makes the menu
        // visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case breaks out to return true, marking the event consumed; unknown ids go
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.share_app:
                // Sharing and rating both need a network, so each checks isOnline first and
                // otherwise only shows a short toast.
                if (isOnline()) {
                    Intent i = new Intent(
                            android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            "Hi! I\'m using a great application Reliance Jio Guide. Check it out: https://play.google.com/store/apps/details?id=com.galsavik.reliance.guide&hl=en");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // createChooser shows the app picker every time instead of using a remembered
                    // default.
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
                    // The store address ends with the package name read at runtime, so it always
                    // points at the running app.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK lets the store viewer open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No Internet Connection..", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            case R.id.Privacy_Policy:
                // Started without the connectivity check used by the two entries above.
                Intent mInt = new Intent(Conn_Jio_Ques_Ans_Activity.this, Privacy_Policy_activity.class);
                mInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mInt);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Returns true when an active network exists and is connected or still connecting;
     * getActiveNetworkInfo returns null when there is no active network, which gives false. A
     * network that is only connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }
}
