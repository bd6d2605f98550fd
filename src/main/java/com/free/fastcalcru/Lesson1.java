/*
 * Runs a timed arithmetic drill. Two random operands and an operator, chosen with four buttons,
 * form a question, and four candidate answers (the correct one plus three random ones) are
 * shuffled into four tappable views. Each tap updates the right and total counters and the
 * percentage line, then draws the next question after a short pause. A CountDownTimer bounds the
 * run; when it ends, a dialog reports the score and stores a new best score in SharedPreferences.
 * Timer state is written in onStop and read back in onStart, where the remaining time is
 * recomputed from the saved end time.
 */
package com.free.fastcalcru;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

/**
 * Receives clicks from the four operator buttons; the answer views and the timer controls get
 * their own anonymous listeners.
 */
public class Lesson1 extends AppCompatActivity implements View.OnClickListener {
    private TextView pervPemn, znak, vtrPemn, mTextViewCountDown;
    /**
     * Operands of the current question: rNumber is drawn from Low1 to High1 - 1, rNumber1 from Low
     * to High - 1.
     */
    int rNumber=0, rNumber1=0;
    /**
     * Percentage of right answers, recomputed after each tap as verno / total * 100.
     */
    float mydiv=0;
    /**
     * Kept as a float so that verno / total divides as a float; for example, 3 right out of 4
     * gives 75.0.
     */
    float total = 0;
    /**
     * Fallback run length for onStart when no start time is saved: one minute at first, later
     * replaced by the length of the last finished run.
     */
    int totalMillis = 1 * 60000;
    /**
     * max is the best score, read from and written to the score preferences. oper selects the
     * operator: 0 add, 1 subtract, 2 multiply, 3 divide. verno and neverno count right and wrong
     * taps. Low and High bound the second operand and Low1 and High1 the first, as half-open
     * ranges fed to Random.nextInt, so the defaults give 1 to 99.
     */
    int max = 0,
            resut = 0,
            oper = 0,
            verno = 0,
            neverno = 0,Low=1,High=100,Low1=1,High1=100;
    /**
     * In divide mode resut2 holds the correct quotient and resut3 to resut5 the three random ones.
     */
    float resut2,resut3,resut4,resut5;
    Button btnAdd, btnSub, btnMult, btnDiv;
    private EditText mEditTextInput;
    private EditText mEditTextNum;
    private EditText mEditTextNum2;
    private TextView myStat;
    /**
     * Raw strings shown in the four answer views, in view order; each tap compares its view's
     * string with otvet.
     */
    String sb0="",sb1="",sb2="",sb3="";


    InterstitialAd mInterstitialAd;


    FloatingActionButton mButtonStartPause;
    private ImageButton  mButtonSet,mButtonSetLevel, mButtonReset;

    /**
     * Run length chosen with the set button, in ms; reset and the dialog's Start return
     * mTimeLeftInMillis to this value.
     */
    private long mStartTimeInMillis;
    private long mTimeLeftInMillis;
    /**
     * Wall-clock time at which the running timer ends. It is saved in onStop so that onStart can
     * work out how much time is left after the activity was away.
     */
    private long mEndTime;

    private CountDownTimer mCountDownTimer;

    /**
     * True from startTimer until a pause or the finish; updateWatchInterface uses it to decide
     * which controls to show.
     */
    private boolean mTimerRunning;

    /**
     * otvet holds the correct answer string of the current question until the first tap clears it;
     * myverno and myneverno mirror the counters as text.
     */
    String otvet = "",myverno="0",myneverno="0";


    /**
     * Called from the timer's onFinish. The best score is updated and committed synchronously
     * before the dialog is built, so the title already shows a beaten record; for example, max 12
     * with verno 15 stores and shows 15.
     */
    public void showAlertDialog() {

        if (verno>max)
        {
            max = verno;

            SharedPreferences mySharedPreferences = getSharedPreferences(
                    "MyAwesomeScore", MODE_PRIVATE);

            SharedPreferences.Editor edit = mySharedPreferences.edit();
            // Пишем значение
            edit.putInt("score", max);
            // Применяем изменения
            edit.commit();

        }
        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(
                this);

        alert.setTitle("Best Score : "+ max);
        // total is printed with no decimals and the percentage with one, so 7 right out of 9 reads
        // "True 7 from 9 (77.8 % )".
        alert.setMessage("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");
        // Start replays a run of the same length at once. Time left goes back to the start value,
        // and because onFinish has already cleared mTimerRunning, the branch below starts the
        // timer.
        alert.setPositiveButton("Start", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                mTimeLeftInMillis = mStartTimeInMillis;
                updateCountDownText();
                updateWatchInterface();
                if (mTimerRunning) {
                    pauseTimer();
                } else {
                    startTimer();
                }
                // The counters are cleared after the restart, so the new run is scored from zero.
                total = 0;
                verno = 0;
                neverno = 0;
                mydiv=0;
                myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");

            }
        });

        alert.setNegativeButton("Home", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The next play starts a whole run, not the leftover of this one.
                resetTimer();
                total = 0;
                verno = 0;
                neverno = 0;
                mydiv=0;
                myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");

            }
        });

        alert.create().show();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called both before and after trying the interstitial, and the ad shows only if
        // it has already loaded. The key event is still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            showInterstitial();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson1);

        pervPemn = findViewById(R.id.textView9);
        znak = findViewById(R.id.textView10);
        vtrPemn = findViewById(R.id.textView11);

        btnAdd = findViewById(R.id.textView5);
        btnSub = findViewById(R.id.textView6);
        btnMult = findViewById(R.id.textView7);
        btnDiv = findViewById(R.id.textView8);

        myStat = findViewById(R.id.textView14);



        // The add button starts highlighted because oper starts at 0.
        btnAdd.setTextColor(Color.parseColor("#a4c639"));
        btnAdd.setOnClickListener(this);
        btnSub.setOnClickListener(this);
        btnMult.setOnClickListener(this);
        btnDiv.setOnClickListener(this);

        // Up navigation is handled in onSupportNavigateUp, which calls onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Google AdMob

        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is requested once here; showInterstitial displays it only after loading
        // has finished.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener's onAdLoaded does nothing.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){

            }});

        znak.setText("+");
        myStat.setTextColor(Color.parseColor("#e5e5e5"));
        myStat.setText("True "+verno+" from "+(String.format("%.0f", total))+" ("+ String.format("%.1f", mydiv)+" % ) ");

        mEditTextInput = findViewById(R.id.edit_text_input);
        mEditTextNum = findViewById(R.id.edit_num);
        mEditTextNum2 = findViewById(R.id.edit_num2);

        mTextViewCountDown = findViewById(R.id.text_view_countdown);
        mButtonStartPause = findViewById(R.id.button_start_pause);
        mButtonSet = findViewById(R.id.button_set);
        mButtonSetLevel = findViewById(R.id.buttn_set);
        mButtonReset = findViewById(R.id.button_reset);


        // The best score survives restarts: it is read from the score preferences, defaulting to
        // 0, and compared with verno when a run ends.
        SharedPreferences mySharedPreferences = getSharedPreferences(
                "MyAwesomeScore", MODE_PRIVATE);

        max = mySharedPreferences.getInt("score", 0);

        mButtonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set button takes a whole number of minutes; empty input is refused with a
                // toast.
                String input = mEditTextInput.getText().toString();
                if (input.length() == 0) {
                    Toast.makeText(Lesson1.this, "Field can't be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Converts minutes to milliseconds, so 5 becomes 300000. A zero entry is refused
                // below, so a run never gets a length of zero from this button.
                long millisInput = (Long.parseLong(input)*60000) ;
                if (millisInput == 0) {
                    Toast.makeText(Lesson1.this, "Please enter a positive number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // setTime also resets the remaining time to the new length and hides the keyboard.
                setTime(millisInput);
                mEditTextInput.setText("");
            }
        });

        mButtonSetLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each level field picks a range: 1 gives 1..9, 2 gives 10..99 and 3 gives
                // 99..998; any other number leaves the range unchanged. The first field sets the
                // first operand and the second field sets the second operand.
                String input = mEditTextNum.getText().toString();
                if (input.length() == 0) {
                    Toast.makeText(Lesson1.this, "Field can't be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(input) == 1) {Low1 = 1;High1 =10;}
                if (Integer.parseInt(input) == 2) {Low1 = 10;High1 =100;}
                if (Integer.parseInt(input) == 3)  {Low1 = 99;High1 =999;}

                 // If this field is empty, the method returns with the first range possibly
                 // already changed and the level controls still visible.
                 input = mEditTextNum2.getText().toString();
                if (input.length() == 0) {
                    Toast.makeText(Lesson1.this, "Field can't be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Integer.parseInt(input) == 1) {Low = 1;High =10;}
                if (Integer.parseInt(input) == 2) {Low = 10;High =100;}
                if (Integer.parseInt(input) == 3)  {Low = 99;High =999;}

                // The level controls are hidden once a level is set; the reset button shows them
                // again.
                mEditTextNum.setVisibility(View.INVISIBLE);
                mEditTextNum2.setVisibility(View.INVISIBLE);
                mButtonSetLevel.setVisibility(View.INVISIBLE);

                // A new question is drawn at once with the new ranges.
                myFuncSetNumb();
            }
        });






        mButtonStartPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing cancels the CountDownTimer but keeps mTimeLeftInMillis, so the next
                // start resumes from that value.
                if (mTimerRunning) {
                    pauseTimer();
                } else {
                    startTimer();
                }
            }
        });

        mButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the full time, clears the run's counters and brings back the level
                // controls.
                resetTimer();
                total = 0;
                verno = 0;
                neverno = 0;
                mydiv=0;

                mEditTextNum.setVisibility(View.VISIBLE);
                mEditTextNum2.setVisibility(View.VISIBLE);
                mButtonSetLevel.setVisibility(View.VISIBLE);

                myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");

            }
        });
    }

    /**
     * Sets the run length and resets the countdown to it without starting it.
     */
    private void setTime(long milliseconds) {
        mStartTimeInMillis = milliseconds;
        resetTimer();
        closeKeyboard();
    }

    private void startTimer() {
        // The end time is recorded for onStop and onStart, which rebuild the remaining time from
        // it.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;

        // A new CountDownTimer is created on every start, counting down from the current remaining
        // time in one-second ticks.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;
                // The length of the finished run becomes the fallback that onStart uses when no
                // start time is stored.
                totalMillis = (int) mStartTimeInMillis;
                updateWatchInterface();
                showAlertDialog();
            }
        }.start();

        mTimerRunning = true;
        updateWatchInterface();
    }

    private void pauseTimer() {
        mCountDownTimer.cancel();
        mTimerRunning = false;
        updateWatchInterface();
    }

    private void resetTimer() {
        mTimeLeftInMillis = mStartTimeInMillis;
        updateCountDownText();
        updateWatchInterface();
    }

    private void updateCountDownText() {
        // Converts the remaining time to h:mm:ss, or to mm:ss when under an hour, truncating
        // leftover milliseconds. For example, 3725000 ms is 3725 s, which gives 1, 2 and 5 and
        // shows "1:02:05"; 90000 ms shows "01:30".
        int hours = (int) (mTimeLeftInMillis / 1000) / 3600;
        int minutes = (int) ((mTimeLeftInMillis / 1000) % 3600) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeFormatted;
        if (hours > 0) {
            timeFormatted = String.format(Locale.getDefault(),
                    "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            timeFormatted = String.format(Locale.getDefault(),
                    "%02d:%02d", minutes, seconds);
        }

        mTextViewCountDown.setText(timeFormatted);
    }

    private void updateWatchInterface() {
        // While the timer runs, all setup controls are hidden and the button shows the pause icon.
        if (mTimerRunning) {
            mEditTextInput.setVisibility(View.INVISIBLE);
            mButtonSet.setVisibility(View.INVISIBLE);
            mButtonReset.setVisibility(View.INVISIBLE);
            mEditTextNum.setVisibility(View.INVISIBLE);
            mEditTextNum2.setVisibility(View.INVISIBLE);
            mButtonSetLevel.setVisibility(View.INVISIBLE);
            mButtonStartPause.setImageResource(R.drawable.ic_action_pause);
        } else {
            mEditTextInput.setVisibility(View.VISIBLE);
            mButtonSet.setVisibility(View.VISIBLE);
            mButtonStartPause.setImageResource(R.drawable.ic_action_play);

            // Reset appears only when the timer is stopped with some time already used, that is,
            // paused partway through a run.
            if (mTimeLeftInMillis < mStartTimeInMillis) {
                mButtonReset.setVisibility(View.VISIBLE);
            } else {
                mButtonReset.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the soft keyboard when some view has focus; with no focused view it does nothing.
     */
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Timer state is kept in a preferences file separate from the best score.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("startTimeInMillis", mStartTimeInMillis);
        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);

        editor.apply();

        // The timer is cancelled while the activity is stopped. onStart restarts it from the saved
        // end time, so the run keeps counting while the activity is not visible.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // With no saved values, the run length falls back to totalMillis and the remaining time to
        // the full length.
        mStartTimeInMillis = prefs.getLong("startTimeInMillis", totalMillis);
        mTimeLeftInMillis = prefs.getLong("millisLeft", mStartTimeInMillis);
        mTimerRunning = prefs.getBoolean("timerRunning", false);

        updateCountDownText();
        updateWatchInterface();

        if (mTimerRunning) {
            mEndTime = prefs.getLong("endTime", 0);
            // Remaining time is the saved end time minus now; an end time 20000 ms away resumes as
            // a 20-second countdown.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();

            // If the end time passed while the activity was stopped, the timer is left at zero and
            // is not restarted.
            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0;
                mTimerRunning = false;
                updateCountDownText();
                updateWatchInterface();
            } else {
                startTimer();
            }
        }
        // Each start draws a new question and replaces the one shown before.
        myFuncSetNumb();



    }
    /**
     * Draws one question for the current operator and ranges, fills the four answer views and
     * installs their tap listeners. Index 0 of temp1 always holds the correct answer before
     * myFuncSetText shuffles the positions.
     */
    private void myFuncSetNumb()
    {



        TextView mytext1 = findViewById(R.id.textView1);
        TextView mytext2 = findViewById(R.id.textView2);
        TextView mytext3 = findViewById(R.id.textView3);
        TextView mytext4 = findViewById(R.id.textView4);


        // Clears the right or wrong colouring left by the previous tap.
        mytext1.setTextColor(Color.parseColor("#000000"));
        mytext2.setTextColor(Color.parseColor("#000000"));
        mytext3.setTextColor(Color.parseColor("#000000"));
        mytext4.setTextColor(Color.parseColor("#000000"));

        // While the timer runs, drawing a question keeps the timer and level setup controls
        // hidden. Only the reset handler or a stopped timer shows them again.
        if (mTimerRunning) {
            mEditTextInput.setVisibility(View.INVISIBLE);
            mButtonSet.setVisibility(View.INVISIBLE);
            mButtonReset.setVisibility(View.INVISIBLE);

            mEditTextNum.setVisibility(View.INVISIBLE);
            mEditTextNum2.setVisibility(View.INVISIBLE);
            mButtonSetLevel.setVisibility(View.INVISIBLE);
        }


        // nextInt(High1 - Low1) + Low1 gives Low1 to High1 - 1, so level 2 yields 10..99.
        rNumber = new Random().nextInt(High1 - Low1) + Low1;
        pervPemn.setText(Integer.toString(rNumber));

        rNumber1 = new Random().nextInt(High - Low) + Low;
        vtrPemn.setText(Integer.toString(rNumber1));

        // The three other candidates apply the same operator to freshly drawn operands, so they
        // fall in the same range as the correct answer. One may equal it, and because taps compare
        // strings, that view also counts as right.
        if (oper==0)
        {
            btnAdd.setTextColor(Color.parseColor("#a4c639"));
            btnSub.setTextColor(Color.parseColor("#000000"));
            btnMult.setTextColor(Color.parseColor("#000000"));
            btnDiv.setTextColor(Color.parseColor("#000000"));
            // otvet and temp1[0] come from the same sum, so the shuffled correct view always
            // matches otvet.
            otvet=Integer.toString(resut=rNumber+rNumber1);
            temp1[0]= (Integer.toString(resut = rNumber + rNumber1));
            temp1[1]= (Integer.toString(new Random().nextInt(High1 - Low1) + Low1+(new Random().nextInt(High - Low) + Low)));
            temp1[2]= (Integer.toString(new Random().nextInt(High1 - Low1) + Low1+(new Random().nextInt(High - Low) + Low)));
            temp1[3]= (Integer.toString(new Random().nextInt(High1 - Low1) + Low1+(new Random().nextInt(High - Low) + Low)));


        }

        if (oper==1)
        {
            btnAdd.setTextColor(Color.parseColor("#000000"));
            btnSub.setTextColor(Color.parseColor("#a4c639"));
            btnMult.setTextColor(Color.parseColor("#000000"));
            btnDiv.setTextColor(Color.parseColor("#000000"));
            otvet=Integer.toString(resut=rNumber-rNumber1);
            temp1[0]= (Integer.toString(resut = rNumber - rNumber1));
            temp1[1]= (Integer.toString(new Random().nextInt(High1 - Low1) + Low1-(new Random().nextInt(High - Low) + Low)));
            temp1[2]= (Integer.toString(new Random().nextInt(High1 - Low1) + Low1-(new Random().nextInt(High - Low) + Low)));
            temp1[3]= (Integer.toString(new Random().nextInt(High1 - Low1) + Low1-(new Random().nextInt(High - Low) + Low)));
        }
        if (oper==2)
        {
            btnAdd.setTextColor(Color.parseColor("#000000"));
            btnSub.setTextColor(Color.parseColor("#000000"));
            btnMult.setTextColor(Color.parseColor("#a4c639"));
            btnDiv.setTextColor(Color.parseColor("#000000"));
            otvet=Integer.toString(resut=rNumber*rNumber1);
            temp1[0]= (Integer.toString(resut = rNumber * rNumber1));
            temp1[1]= (Integer.toString( (new Random().nextInt(High1 - Low1) + Low1) * (new Random().nextInt(High - Low) + Low)));
            temp1[2]= (Integer.toString( (new Random().nextInt(High1 - Low1) + Low1) * (new Random().nextInt(High - Low) + Low)));
            temp1[3]= (Integer.toString( (new Random().nextInt(High1 - Low1) + Low1) * (new Random().nextInt(High - Low) + Low)));

        }
        if (oper==3)
        {
            btnAdd.setTextColor(Color.parseColor("#000000"));
            btnSub.setTextColor(Color.parseColor("#000000"));
            btnMult.setTextColor(Color.parseColor("#000000"));
            btnDiv.setTextColor(Color.parseColor("#a4c639"));

                // Division uses float operands, and rNumber1 is at least Low, which is at least 1.
                // otvet keeps the full Float.toString text, which matches the unrounded string
                // stored in sb; 7 / 8 gives "0.875" in both.
                otvet=Float.toString(resut2=(float) rNumber/(float)rNumber1);
                temp1[0]= (Float.toString(resut2 = (float) rNumber / (float) rNumber1));
                temp1[1] = (Float.toString(resut3  = (float) (new Random().nextInt(High1 - Low1) + Low1) / (float) (new Random().nextInt(High - Low) + Low)));
                temp1[2] = (Float.toString(resut4  = (float) (new Random().nextInt(High1 - Low1) + Low1) / (float) (new Random().nextInt(High - Low) + Low)));
                temp1[3] = (Float.toString(resut5  = (float) (new Random().nextInt(High1 - Low1) + Low1) / (float) (new Random().nextInt(High - Low) + Low)));

        }

        // myFuncSetText places the candidates into the views in shuffled order and records sb0 to
        // sb3.
        myFuncSetText (temp1);


        // These listeners are set again on every new question, replacing the previous ones. Each
        // click checks against the sb value of that view; the first one clears otvet, so further
        // clicks before the next question count nothing.
        mytext1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // Only the first tap after a question is drawn is scored; later taps return here.
                if (otvet.isEmpty()) return;
                boolean isRight = sb0.equals(otvet);
                otvet = "";

                // A right tap colours the view with the highlight colour and updates the counters.
                // mydiv is verno / total * 100 in float, so 2 right out of 3 shows as 66.7.
                if (isRight) {verno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myverno=Integer.toString(verno);mytext1.setTextColor(Color.parseColor("#a4c639"));
                    // The next question is drawn after about 200 ms, so the colour stays visible
                    // briefly.
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            myFuncSetNumb();
                        }
                    }.start();
                }
                else {
                    // A wrong tap colours the view with the other colour, counts it as wrong and
                    // schedules the next question the same way.
                    mytext1.setTextColor(Color.parseColor("#FF4081"));
                    neverno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myneverno=Integer.toString(neverno);
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            myFuncSetNumb();
                        }
                    }.start();
                }

            }
        });
        mytext2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                if (otvet.isEmpty()) return;
                // Scored the same way as the first view, checked against sb1.
                boolean isRight = sb1.equals(otvet);
                otvet = "";

                if (isRight) {verno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myverno=Integer.toString(verno);mytext2.setTextColor(Color.parseColor("#a4c639"));
                new CountDownTimer(200,10) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        myFuncSetNumb();
                    }
                }.start();}
                else {mytext2.setTextColor(Color.parseColor("#FF4081"));neverno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myneverno=Integer.toString(neverno);
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            myFuncSetNumb();
                        }
                    }.start();
                }}
        });
        mytext3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                if (otvet.isEmpty()) return;
                // Scored the same way, checked against sb2.
                boolean isRight = sb2.equals(otvet);
                otvet = "";

                if (isRight) {verno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myverno=Integer.toString(verno);mytext3.setTextColor(Color.parseColor("#a4c639"));
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            myFuncSetNumb();
                        }
                    }.start();
                }
                else
                {mytext3.setTextColor(Color.parseColor("#FF4081"));neverno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myneverno=Integer.toString(neverno);
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            myFuncSetNumb();
                        }
                    }.start();
                }
            }
        });
        mytext4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                if (otvet.isEmpty()) return;
                // Scored the same way, checked against sb3.
                boolean isRight = sb3.equals(otvet);
                otvet = "";

                if (isRight) {verno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myverno=Integer.toString(verno);mytext4.setTextColor(Color.parseColor("#a4c639"));
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                        myFuncSetNumb();
                        }
                    }.start();
                }
                else
                {
                    mytext4.setTextColor(Color.parseColor("#FF4081"));
                    neverno++;total++;mydiv=(verno/total)*100.0f;myStat.setText("True "+verno+" from "+ (String.format("%.0f", total))+" ("+String.format("%.1f", mydiv)+" % ) ");myneverno=Integer.toString(neverno);
                    new CountDownTimer(200,10) {

                        public void onTick(long millisUntilFinished) {

                        }

                        public void onFinish() {
                            myFuncSetNumb();
                        }
                    }.start();
                }
            }
        });


    }

    @Override
    public void onClick(View v) {

        // Choosing an operator sets oper, shows its sign and draws a new question at once. For
        // add, subtract and multiply, the resut computed here from the old operands is replaced
        // inside myFuncSetNumb; the quotient itself goes to resut2.
        switch (v.getId()) {
            case R.id.textView5:
                oper = 0;
                resut=rNumber+rNumber1;
                znak.setText("+");
                myFuncSetNumb();
                break;
            case R.id.textView6:
                oper = 1;
                resut=rNumber-rNumber1;
                znak.setText("-");
                myFuncSetNumb();
                break;
            case R.id.textView7:
                oper = 2;
                resut=rNumber*rNumber1;
                znak.setText("*");
                myFuncSetNumb();
                break;
            case R.id.textView8:
                oper = 3;
                resut=rNumber/rNumber1;
                znak.setText("/");
                myFuncSetNumb();
                break;

            default:
                break;
        }
    }

    /**
     * Candidates of the current question with the correct one at index 0; myarray holds the
     * shuffled order used to place them.
     */
    String[] temp1={"0","1","2","3"};
    int[] myarray;
    /**
     * View k shows c[myarray[k]], so the correct answer lands in the view whose myarray entry is
     * 0. For division the strings stay unrounded in sb, and only the displayed text is rounded.
     */
    private void myFuncSetText (String c[])
    {
        TextView tv1 = findViewById(R.id.textView1);
        TextView tv2 = findViewById(R.id.textView2);
        TextView tv3 = findViewById(R.id.textView3);
        TextView tv4 = findViewById(R.id.textView4);

        myarray=RandomizeArray(0,3);
         if (oper==3)
         {
             sb0 = c[myarray[0]];
             sb1 = c[myarray[1]];
             sb2 = c[myarray[2]];
             sb3 = c[myarray[3]];

             float f0 = Float.parseFloat(sb0);
             float f1 = Float.parseFloat(sb1);
             float f2 = Float.parseFloat(sb2);
             float f3 = Float.parseFloat(sb3);



             // %.3f rounds for display only: 0.14285715 shows as 0.143, while sb keeps the full
             // text for comparison.
             tv1.setText(String.format("%.3f", f0));
             tv2.setText(String.format("%.3f", f1));
             tv3.setText(String.format("%.3f", f2));
             tv4.setText(String.format("%.3f", f3));
         }
         else
         {

             tv1.setText(sb0 = c[myarray[0]]);
             tv2.setText(sb1 = c[myarray[1]]);
             tv3.setText(sb2 = c[myarray[2]]);
             tv4.setText(sb3 = c[myarray[3]]);


         }

    }
    /**
     * Goes back through onBackPressed and returns true to mark the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();

        return true;
    }

    /**
     * Returns the integers from..to in random order. Starting from the ordered array, each
     * position swaps with a random one, so every value appears exactly once; RandomizeArray(0, 3)
     * gives an order of 0..3 such as [2, 0, 3, 1].
     */
    public static int[] RandomizeArray(int from, int to){
        Random rnd = new Random();
        int range = to - from + 1;
        int[] array = new int[range];
        for (int i = 0; i < range; ++i) {
            array[i] = from + i;
        }
        for (int i = 0; i < array.length; ++i) {
            int p = rnd.nextInt(array.length);
            int t = array[i];
            array[i] = array[p];
            array[p] = t;
        }

        return array;
    }
    /**
     * Displays the interstitial only if it has finished loading; otherwise nothing happens.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }
}
