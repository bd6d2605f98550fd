/*
 * Runs a numeric answer screen. A WebView shows one of 65 local asset pages, the user types digits
 * on an on-screen keypad, and the start button checks the typed number against the one answer
 * expected for the current page. The int count ties the steps together: onCreate sets it from the
 * "position" extra and loads page count+1. The check in onClick compares the input only for the
 * current count and raises count by one on a match. The delayed runnable behind the dialog's Next
 * button then loads the page for the new count. A correct answer opens a dialog with a random
 * string from MyStaticString.komplmnts, and a wrong or unparseable answer shows a toast and clears
 * the input. An interstitial ad is requested once at creation and shown, if loaded, when the user
 * leaves through the back key or the up arrow.
 */
package com.free.fastcalcru;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Registers itself as the click listener for all twelve keypad and action buttons, so every tap on
 * them goes through the single onClick switch, which tells them apart by view id.
 */
public class MainActivity5 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the digit of the most recent keypad press; each digit case assigns it just before
     * appending it to the answer text.
     */
    String oper="";
    /**
     * Answer display; its text is the only store of the typed number. The start button reads it
     * back, and it is cleared on cancel, on a wrong answer and when the next page loads.
     */
    TextView tvAnsn;
    /**
     * Index of the open page: 0 to 64 while a page is shown, 65 after the final answer, with asset
     * puzl(count+1) on screen. Only onCreate and the answer chain in onClick write it; the Next
     * runnable only reads it.
     */
    int count;
    /**
     * WebView that shows the asset pages; it is looked up again from R.id.myWeb1 before every load
     * instead of being cached once.
     */
    WebView browser;
    /**
     * Single interstitial ad per activity instance, requested in onCreate and shown by
     * showInterstitial.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Length of komplmnts, recomputed on every showAlertDialog call and used as the exclusive
     * bound for the random index.
     */
    int nrazmer;
    /**
     * Random index into komplmnts in the range 0 to nrazmer-1, chosen anew each time a correct
     * answer opens the dialog.
     */
    int rNumber;
    /**
     * Messages for the correct-answer dialog; the final field holds the array reference taken from
     * MyStaticString.komplmnts when the activity object is constructed.
     */
    final String[] komplmnts = MyStaticString.komplmnts;
    /**
     * Digit keys 0 to 9; each appends its own digit to the text of tvAnsn.
     */
    Button btn_0;
    Button btn_1;
    Button btn_2;
    Button btn_3;
    Button btn_4;
    Button btn_5;
    Button btn_6;
    Button btn_7;
    Button btn_8;
    Button btn_9;
    /**
     * Empties the answer text without changing count or the shown page.
     */
    Button btnclear;
    /**
     * Submits the typed number for checking against the current count.
     */
    Button startbtn;
    /**
     * On the back key, calls finish, shows the interstitial if one has loaded, and calls finish
     * again. The event is then still passed to super, so the default back handling also runs.
     * Other keys go straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // finish does not end this method, so the ad call here still runs after the first
            // finish.
            showInterstitial();
            finish();
        }
        // Returning super's result lets the framework go on with its usual key handling for every
        // key, the back key included.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds the screen in a fixed order: layout first so the view lookups resolve, then button
     * listeners, then the ad request, then the starting page chosen from the launching Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below; without the layout set, those lookups
        // return null.
        setContentView(R.layout.activity_lesson3);

        tvAnsn=findViewById(R.id.answernew);

        // Each id must exist in activity_lesson3, or the field stays null and its
        // setOnClickListener call below throws.
        btn_1=findViewById(R.id.button1);
        btn_2=findViewById(R.id.button2);
        btn_3=findViewById(R.id.button3);
        btn_4=findViewById(R.id.button4);
        btn_5=findViewById(R.id.button5);
        btn_6=findViewById(R.id.button6);
        btn_7=findViewById(R.id.button7);
        btn_8=findViewById(R.id.button8);
        btn_9=findViewById(R.id.button9);
        btn_0=findViewById(R.id.button0);
        btnclear=findViewById(R.id.cancel);
        startbtn=findViewById(R.id.btn_start);

        // The same listener object serves all twelve buttons; a button missing from the switch in
        // onClick would do nothing when tapped.
        btn_0.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);;
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);;
        btn_9.setOnClickListener(this);
        btnclear.setOnClickListener(this);
        startbtn.setOnClickListener(this);;


        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getInt returns 0 when the "position" key is absent, which selects the first page.
        int position = extras.getInt("position");
        // Starts with an empty answer whatever text the layout gives the view.
        tvAnsn.setText("");


        // Loading is asynchronous, so isLoaded in showInterstitial stays false until this request
        // completes.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Plain request built with default options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener's onAdLoaded is empty, so a finished load only makes the ad available to
        // showInterstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });


        // the selected position picks the starting puzzle page
        if(position==0){
            // Each branch sets count to the position and loads the asset named by the string
            // resource one number higher; here position 0 gives count 0 and puzl1. Positions
            // outside 0 to 64 match no branch, so count keeps its default 0 and nothing is loaded.
            count = 0;
            // The WebView is fetched inside the branch, so browser is assigned only when a
            // position matches.
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl1));
        }
        if(position==1){
            count = 1;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl2));
        }
        if(position==2){
            count = 2;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl3));
        }
        if(position==3){
            count = 3;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl4));
        }
        if(position==4){
            count = 4;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl5));
        }

        // The branches are separate ifs, not else-ifs; since position never changes here, at most
        // one body runs.
        if(position==5){
            count = 5;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl6));
        }
        if(position==6){
            count = 6;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl7));
        }
        if(position==7){
            count = 7;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl8));
        }
        if(position==8){
            count = 8;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl9));
        }
        if(position==9){
            count = 9;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl10));

        }
        if(position==10){
            count = 10;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl11));

        }
        if(position==11){
            count = 11;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl12));

        }
        if(position==12){
            count = 12;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl13));
        }
        if(position==13){
            count = 13;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl14));
        }
        if(position==14){
            count = 14;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl15));
        }
        // Example: position 15 sets count 15 and shows puzl16, so the first submission in onClick
        // is checked against the answer listed for count 15.
        if(position==15){
            count = 15;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl16));
        }
        if(position==16){
            count = 16;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl17));
        }
        if(position==17){
            count = 17;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl18));
        }
        if(position==18){
            count = 18;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl19));
        }
        if(position==19){
            count = 19;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl20));
        }
        if(position==20){
            count = 20;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl21));
        }
        if(position==21){
            count = 21;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl22));
        }
        if(position==22){
            count = 22;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl23));
        }
        if(position==23){
            count = 23;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl24));
        }
        if(position==24){
            count = 24;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl25));
        }
        // The count set here is the only starting state the answer chain sees; opening at position
        // 25 skips all earlier pages' answers.
        if(position==25){
            count = 25;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl26));
        }
        if(position==26){
            count = 26;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl27));
        }
        if(position==27){
            count = 27;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl28));
        }
        if(position==28){
            count = 28;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl29));
        }
        if(position==29){
            count = 29;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl30));
        }
        if(position==30){
            count = 30;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl31));
        }
        if(position==31){
            count = 31;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl32));
        }
        if(position==32){
            count = 32;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl33));
        }
        if(position==33){
            count = 33;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl34));
        }
        if(position==34){
            count = 34;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl35));
        }
        if(position==35){
            count = 35;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl36));
        }
        if(position==36){
            count = 36;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl37));
        }
        if(position==37){
            count = 37;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl38));
        }
        if(position==38){
            count = 38;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl39));
        }
        if(position==39){
            count = 39;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl40));
        }
        // Every branch follows the same mapping, count = position and page = puzl(position+1); a
        // new page must be added here, in the answer chain and in the Next runnable.
        if(position==40){
            count = 40;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl41));
        }
        if(position==41){
            count = 41;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl42));
        }
        if(position==42){
            count = 42;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl43));
        }
        if(position==43){
            count = 43;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl44));
        }
        if(position==44){
            count = 44;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl45));
        }
        if(position==45){
            count = 45;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl46));
        }
        if(position==46){
            count = 46;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl47));
        }
        if(position==47){
            count = 47;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl48));
        }
        if(position==48){
            count = 48;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl49));
        }
        if(position==49){
            count = 49;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl50));
        }
        // Example: position 50 gives count 50 and puzl51.
        if(position==50){
            count = 50;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl51));
        }
        if(position==51){
            count = 51;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl52));
        }
        if(position==52){
            count = 52;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl53));
        }
        if(position==53){
            count = 53;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl54));
        }
        if(position==54){
            count = 54;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl55));
        }
        if(position==55){
            count = 55;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl56));
        }
        if(position==56){
            count = 56;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl57));
        }
        if(position==57){
            count = 57;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl58));
        }
        if(position==58){
            count = 58;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl59));
        }
        if(position==59){
            count = 59;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl60));
        }
        // Example: position 60 gives count 60 and puzl61.
        if(position==60){
            count = 60;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl61));
        }
        if(position==61){
            count = 61;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl62));
        }
        if(position==62){
            count = 62;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl63));
        }
        if(position==63){
            count = 63;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl64));
        }
        // Last branch: position 64 opens puzl65, the final page, after which the Next runnable has
        // no further page to load.
        if(position==64){
            count = 64;
            browser = findViewById(R.id.myWeb1);
            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl65));
        }

    }

    /**
     * Handles every button: digit keys append to the answer, cancel empties it, and the start
     * button parses the text and compares it with the one answer accepted for the current count.
     */
    @Override
    public void onClick(View view) {

        // The text is read once on entry, and each digit case appends to this snapshot; for
        // example "21" plus button6 gives "216". No length limit is applied here, so very long
        // input is caught only when parsed.
        String Otvet = tvAnsn.getText().toString();

        // Dispatches on the tapped view's id; an id not listed falls through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.button0:
                // Every digit case follows this pattern: store the digit, then append it to the
                // snapshot taken above.
                oper = "0";
                tvAnsn.setText(Otvet + oper); break;
            case R.id.button1:
                oper = "1";
                tvAnsn.setText(Otvet + oper); break;
            case R.id.button2:
                oper = "2";
                tvAnsn.setText(Otvet + oper); break;
            case R.id.button3:
                oper = "3";
                tvAnsn.setText(Otvet + oper); break;
            case R.id.button4:
                oper = "4";
                tvAnsn.setText(Otvet + oper); break;
            case R.id.button5:
                oper = "5";
                tvAnsn.setText(Otvet + oper);
                break;
            case R.id.button6:
                oper = "6";
                tvAnsn.setText(Otvet + oper);
                break;
            case R.id.button7:
                oper = "7";
                tvAnsn.setText(Otvet + oper);
                break;
            case R.id.button8:
                oper = "8";
                tvAnsn.setText(Otvet + oper);
                break;
            case R.id.button9:
                oper = "9";
                tvAnsn.setText(Otvet + oper);
                break;
            case R.id.cancel:

                // Clears only the text; count and the page stay as they are, so the user retries
                // the same page.
                tvAnsn.setText("");
                break;

            case R.id.btn_start:
                // An empty field gets the wrong-answer toast directly, without showMessage, so the
                // hint is not reset on this path.
                if(tvAnsn.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(), "Wrong.Try again!",
                            Toast.LENGTH_SHORT).show();

                } else {
                    int x2;
                    try {
                        // Input holds only keypad digits, so parsing fails only for a value above
                        // Integer.MAX_VALUE (2147483647), such as ten nines. Leading zeros parse
                        // away: "020" gives 20.
                        x2 = Integer.parseInt(tvAnsn.getText().toString());
                    } catch (NumberFormatException e) {
                        // too many digits for an int
                        showMessage();
                        // The break leaves the switch, so no answer check runs after the error
                        // message.
                        break;
                    }
                    // Each branch needs both the current count and that page's answer, so a number
                    // that is right for another page fails. A match raises count by exactly one
                    // before the dialog opens, so the Next runnable sees the new value. Example:
                    // count 0 with 20 sets count 1, and Next then loads puzl2.
                    if(count == 0 && x2 == 20){
                        count = 1;
                        showAlertDialog();
                    } else if (count == 1 && x2 == 216) { // отв на 2-ю страницу
                        count = 2;
                        showAlertDialog();
                    } else if (count == 2 && x2 == 720) {
                        count = 3;
                        showAlertDialog();
                    } else if (count == 3 && x2 == 128) {
                        count = 4;
                        showAlertDialog();
                    } else if (count == 4 && x2 == 48) {
                        count = 5;
                        showAlertDialog();
                    } else if (count == 5 && x2 == 88) {
                        count = 6;
                        showAlertDialog();
                    } else if (count == 6 && x2 == 576) {
                        count = 7;
                        showAlertDialog();
                    } else if (count == 7 && x2 == 18) {
                        count = 8;
                        showAlertDialog();
                    } else if (count == 8 && x2 == 341) {
                        count = 9;
                        showAlertDialog();
                    } else if (count == 9 && x2 == 112) {
                        count = 10;
                        showAlertDialog();
                    } else if (count == 10 && x2 == 3332) {
                        count = 11;
                        showAlertDialog();
                    } else if (count == 11 && x2 == 9) {
                        count = 12;
                        showAlertDialog();
                    } else if (count == 12 && x2 == 7) {
                        count = 13;
                        showAlertDialog();
                    } else if (count == 13 && x2 == 14) {
                        count = 14;
                        showAlertDialog();
                    } else if (count == 14 && x2 == 10) {
                        count = 15;
                        showAlertDialog();
                    } else if (count == 15 && x2 == 0) {
                        count = 16;
                        showAlertDialog();
                    } else if (count == 16 && x2 == 9) {
                        count = 17;
                        showAlertDialog();
                    } else if (count == 17 && x2 == 8) {
                        count = 18;
                        showAlertDialog();
                    } else if (count == 18 && x2 == 64) {
                        count = 19;
                        showAlertDialog();
                    } else if (count == 19 && x2 == 18) {
                        count = 20;
                        showAlertDialog();
                    } else if (count == 20 && x2 == 3) {
                        count = 21;
                        showAlertDialog();
                    } else if (count == 21 && x2 == 8) {
                        count = 22;
                        showAlertDialog();
                    } else if (count == 22 && x2 == 21) {
                        count = 23;
                        showAlertDialog();
                    } else if (count == 23 && x2 == 47) {
                        count = 24;
                        showAlertDialog();
                    } else if (count == 24 && x2 == 1) {
                        // count 24 and count 25 both take 1; each submission still advances
                        // exactly one page.
                        count = 25;
                        showAlertDialog();
                    } else if (count == 25 && x2 == 1) {
                        count = 26;
                        showAlertDialog();
                    } else if (count == 26 && x2 == 58) {
                        count = 27;
                        showAlertDialog();
                    } else if (count == 27 && x2 == 7) {
                        count = 28;
                        showAlertDialog();
                    } else if (count == 28 && x2 == 90) {
                        count = 29;
                        showAlertDialog();
                    } else if (count == 29 && x2 == 16) {
                        count = 30;
                        showAlertDialog();
                    } else if (count == 30 && x2 == 35122) {
                        count = 31;
                        showAlertDialog();
                    } else if (count == 31 && x2 == 6) {
                        count = 32;
                        showAlertDialog();
                    } else if (count == 32 && x2 == 39) {
                        count = 33;
                        showAlertDialog();
                    } else if (count == 33 && (x2 == 4 || x2 == 0)) {
                        count = 34;
                        showAlertDialog();
                    } else if (count == 34 && x2 == 161) {
                        count = 35;
                        showAlertDialog();
                    } else if (count == 35 && x2 == 876) {
                        count = 36;
                        showAlertDialog();
                    } else if (count == 36 && x2 == 1440) {
                        count = 37;
                        showAlertDialog();
                    } else if (count == 37 && x2 == 127) {
                        count = 38;
                        showAlertDialog();
                    } else if (count == 38 && x2 == 341) {
                        count = 39;
                        showAlertDialog();
                    } else if (count == 39 && x2 == 41) {
                        count = 40;
                        showAlertDialog();
                    } else if (count == 40 && x2 == 1) {
                        count = 41;
                        showAlertDialog();
                    } else if (count == 41 && x2 == 2036) {
                        count = 42;
                        showAlertDialog();
                    } else if (count == 42 && x2 == 31) {
                        count = 43;
                        showAlertDialog();
                    } else if (count == 43 && x2 == 478) {
                        count = 44;
                        showAlertDialog();
                    } else if (count == 44 && x2 == 484) {
                        count = 45;
                        showAlertDialog();
                    } else if (count == 45 && x2 == 540) {
                        count = 46;
                        showAlertDialog();
                    } else if (count == 46 && x2 == 1) {
                        count = 47;
                        showAlertDialog();
                    } else if (count == 47 && x2 == 10) {
                        count = 48;
                        showAlertDialog();
                    } else if (count == 48 && x2 == 91524) {
                        count = 49;
                        showAlertDialog();
                    } else if (count == 49 && x2 == 64) {
                        count = 50;
                        showAlertDialog();
                    } else if (count == 50 && x2 == 4) {
                        count = 51;
                        showAlertDialog();
                    } else if (count == 51 && x2 == 30) {
                        count = 52;
                        showAlertDialog();
                    } else if (count == 52 && x2 == 27) {
                        count = 53;
                        showAlertDialog();
                    } else if (count == 53 && x2 == 1) {
                        count = 54;
                        showAlertDialog();
                    } else if (count == 54 && x2 == 1) {
                        count = 55;
                        showAlertDialog();
                    } else if (count == 55 && x2 == 11) {
                        count = 56;
                        showAlertDialog();
                    } else if (count == 56 && x2 == 85) {
                        count = 57;
                        showAlertDialog();
                    } else if (count == 57 && x2 == 2) {
                        count = 58;
                        showAlertDialog();
                    } else if (count == 58 && x2 == 28) {
                        count = 59;
                        showAlertDialog();
                    } else if (count == 59 && x2 == 12) {
                        count = 60;
                        showAlertDialog();
                    } else if (count == 60 && x2 == 915) {
                        count = 61;
                        showAlertDialog();
                    } else if (count == 61 && x2 == 97) {
                        count = 62;
                        showAlertDialog();
                    } else if (count == 62 && x2 == 36) {
                        count = 63;
                        showAlertDialog();
                    } else if (count == 63 && x2 == 1) {
                        count = 64;
                        showAlertDialog();
                    } else if (count == 64 && x2 == 130) {
                        // The final answer moves count to 65. No branch tests count 65, so any
                        // further submission falls through to showMessage, and the Next runnable
                        // has no page for it.
                        count = 65;
                        showAlertDialog();
                    } else {
                        // Reached for a number that does not match the current count's answer, or
                        // whenever count is already 65.
                        showMessage();
                    }
                }
                // Ends the start-button case, so a correct answer leaves the typed text in place
                // until the Next runnable clears it.
                break;


        }
    }

    /**
     * Wrong-answer feedback shared by the parse failure and the no-match case: a toast, an emptied
     * input, and the hint restored from R.string.Otvet so the empty field shows a prompt.
     */
    private void showMessage() {
        Toast.makeText(getApplicationContext(), "Wrong.Try again!",
                Toast.LENGTH_SHORT).show();
        tvAnsn.setText("");
        tvAnsn.setHint(getString(R.string.Otvet));
    }
    /**
     * Shows the success dialog after onClick has already raised count. Next loads the page for the
     * new count after a 100 ms delay, and Home closes the activity. komplmnts must not be empty,
     * because Random.nextInt(0) throws IllegalArgumentException.
     */
    public void showAlertDialog() {

        //длина массива
        nrazmer = komplmnts.length;
        //берём рандомный от длины массива
        rNumber = new Random().nextInt(nrazmer);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("CORRECT");
        // Concatenating with "" turns the chosen element into a String, so a null element would
        // appear as the text null.
        builder.setMessage(""+komplmnts[rNumber]);
        // Tapping a button closes the AlertDialog; the page change then runs later from the posted
        // runnable.
        builder.setPositiveButton("Next", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface p1, int p2) {
                // new Handler() binds to the calling thread's Looper; dialog clicks arrive on the
                // main thread, so the runnable also runs there 100 ms later, where it may update
                // the WebView and the TextView.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       // Each branch loads puzl(count+1) and clears the answer; for example count
                       // 1 loads puzl2. count 0 is never tested, because a correct answer always
                       // leaves count at 1 or more.
                       if (count == 1){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl2));
                           // Clearing here rather than in onClick keeps the accepted number
                           // visible while the dialog is open.
                           tvAnsn.setText("");

                        }
                        // Like every branch below, the test is on count alone; the answer already
                        // matched in onClick.
                        if (count == 2){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl3));
                           tvAnsn.setText("");

                        }
                        if (count == 3){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl4));
                           tvAnsn.setText("");

                        }
                        if (count == 4){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl5));
                           tvAnsn.setText("");

                        }
                        if (count == 5){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl6));
                           tvAnsn.setText("");

                        }
                        if (count == 6){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl7));
                           tvAnsn.setText("");
                        }
                        if (count == 7){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl8));
                           tvAnsn.setText("");

                        }
                        if (count == 8){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl9));
                           tvAnsn.setText("");

                        }
                        if (count == 9){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl10));
                           tvAnsn.setText("");

                        }
                        if (count == 10){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl11));
                           tvAnsn.setText("");

                        }
                        if (count == 11){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl12));
                           tvAnsn.setText("");

                        }
                        if (count == 12){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl13));
                           tvAnsn.setText("");

                        }
                        if (count == 13){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl14));
                           tvAnsn.setText("");

                        }
                        if (count == 14){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl15));
                           tvAnsn.setText("");

                        }
                        // Example: 0 on count 15 set count 16, so this branch shows puzl16.
                        if (count == 15){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl16));
                           tvAnsn.setText("");

                        }
                        if (count == 16){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl17));
                           tvAnsn.setText("");

                        }
                        if (count == 17){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl18));
                           tvAnsn.setText("");

                        }
                        if (count == 18){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl19));
                           tvAnsn.setText("");

                        }
                        if (count == 19){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl20));
                           tvAnsn.setText("");
                        }
                        if (count == 20){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl21));
                           tvAnsn.setText("");
                        }
                        if (count == 21){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl22));
                           tvAnsn.setText("");
                        }
                        if (count == 22){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl23));
                            tvAnsn.setText("");
                        }
                        if (count == 23){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl24));
                           tvAnsn.setText("");
                        }
                        if (count == 24){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl25));
                           tvAnsn.setText("");
                        }
                        if (count == 25){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl26));
                           tvAnsn.setText("");
                        }
                        if (count == 26){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl27));
                           tvAnsn.setText("");
                        }
                        if (count == 27){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl28));
                           tvAnsn.setText("");
                        }
                        if (count == 28){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl29));
                           tvAnsn.setText("");
                        }
                        if (count == 29){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl30));
                           tvAnsn.setText("");
                        }
                        // Example: 16 on count 29 set count 30, so this branch loads puzl31.
                        if (count == 30){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl31));
                           tvAnsn.setText("");
                        }
                        if (count == 31){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl32));
                           tvAnsn.setText("");
                        }
                        if (count == 32){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl33));
                           tvAnsn.setText("");
                        }
                        if (count == 33){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl34));
                           tvAnsn.setText("");
                        }
                        if (count == 34){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl35));
                           tvAnsn.setText("");
                        }
                        if (count == 35){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl36));
                           tvAnsn.setText("");
                        }
                        if (count == 36){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl37));
                           tvAnsn.setText("");
                        }
                        if (count == 37){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl38));
                           tvAnsn.setText("");
                        }
                        if (count == 38){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl39));
                           tvAnsn.setText("");
                        }
                        if (count == 39){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl40));
                           tvAnsn.setText("");
                        }
                        if (count == 40){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl41));
                           tvAnsn.setText("");
                        }
                        if (count == 41){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl42));
                           tvAnsn.setText("");
                        }
                        if (count == 42){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl43));
                           tvAnsn.setText("");

                        }
                        if (count == 43){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl44));
                           tvAnsn.setText("");

                        }
                        if (count == 44){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl45));
                           tvAnsn.setText("");

                        }
                        if (count == 45){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl46));
                           tvAnsn.setText("");

                        }
                        if (count == 46){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl47));
                           tvAnsn.setText("");
                        }
                        if (count == 47){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl48));
                           tvAnsn.setText("");

                        }
                        if (count == 48){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl49));
                           tvAnsn.setText("");

                        }
                        if (count == 49){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl50));
                           tvAnsn.setText("");

                        }
                        if (count == 50){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl51));
                           tvAnsn.setText("");

                        }
                        if (count == 51){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl52));
                           tvAnsn.setText("");

                        }
                        if (count == 52){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl53));
                           tvAnsn.setText("");
                        }
                        // Example: 1 on count 53 set count 54, so this branch shows puzl55.
                        if (count == 53){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl54));
                           tvAnsn.setText("");
                        }
                        if (count == 54){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl55));
                           tvAnsn.setText("");
                        }
                        if (count == 55){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl56));
                           tvAnsn.setText("");
                        }
                        if (count == 56){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl57));
                           tvAnsn.setText("");
                        }
                        if (count == 57){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl58));
                           tvAnsn.setText("");
                        }
                        if (count == 58){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl59));
                           tvAnsn.setText("");
                        }
                        if (count == 59){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl60));
                           tvAnsn.setText("");

                        }
                        if (count == 60){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl61));
                           tvAnsn.setText("");

                        }
                        if (count == 61){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl62));
                           tvAnsn.setText("");
                        }
                        if (count == 62){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl63));
                           tvAnsn.setText("");

                        }
                        if (count == 63){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl64));
                           tvAnsn.setText("");
                        }
                        // Last page Next can reach. count 65 matches no branch, so after the final
                        // answer the page and the typed text stay as they were.
                        if (count == 64){
                            browser = findViewById(R.id.myWeb1);
                            browser.loadUrl("file:///android_asset/"+getString(R.string.puzl65));
                           tvAnsn.setText("");
                        }

                    }
                }, 100);
            }
        });
        // Home closes this activity with finish alone, without the interstitial that the back and
        // up paths show.
        builder.setNegativeButton("Home", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        // show does not block; showAlertDialog returns at once while the dialog waits for a
        // button.
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Up arrow: onBackPressed runs the normal back handling, which finishes the activity, then the
     * interstitial is shown if loaded. Returning true marks the navigation as handled.
     * onBackPressed is not routed through onKeyDown, so the finish calls there do not run on this
     * path.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        showInterstitial();
        return true;
    }
    /**
     * Shows the ad only when the single request from onCreate has completed and otherwise does
     * nothing; nothing shown requests another ad after one is displayed.
     */
    private void showInterstitial() {
        if(mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }
}
