/*
 * Runs a timed arithmetic drill on one screen. The start button builds a fresh Game and
 * CountDownTimer, shows the ten-digit keypad and asks a question. Digit taps build the answer, and
 * once it has as many digits as the static Question.answer, the Game checks it and nextTurn asks
 * the next question 100 ms later. When time runs out, a modal dialog shows the score and saves a
 * new best under "max" in the "MyAwesomeScore" preferences. It then either resets the keypad or
 * closes the screen.
 */
package com.free.fastcalcru;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Clear and cancel are disabled and hidden in onCreate, and neither the start listener nor the
     * Start dialog button makes them visible.
     */
    Button btn_start, btn_answer0, btn_answer1, btn_answer2,
            btn_answer3, btn_answer4, btn_answer5, btn_answer6, btn_answer7, btn_answer8, btn_answer9, btn_clear, btn_cancel;
    TextView tv_score, tv_questions, tv_timer, tv_bottommessage;
    ProgressBar prog_timer;

    /**
     * Holds the last tapped digit as text, and only serves to append it to the answer field.
     */
    String oper = "";
    TextView tvAns;

    /**
     * Percentage of correct answers, set only after an answer is checked: 3 correct of 4 gives
     * 75.0, shown as "75.0 %" with one decimal.
     */
    float mystat = 0;

    Game g = new Game();
    /**
     * Read when the activity object is built and again by the start button, which builds each
     * round's timer from it.
     */
    int secondsRemaining = SharedPref.get_time;
    TextView wrongmessage;
    InterstitialAd mInterstitialAd;
    /**
     * Best score, loaded from preferences in onCreate and raised and saved in showAlertDialog.
     */
    int max = 0;

    int numberAnswer = 0;

    /**
     * Declared after secondsRemaining so that field initialisation reads the seconds already set.
     * It also gives onDestroy a timer to cancel when no round was ever started.
     */
    CountDownTimer timer = newTimer();

    /**
     * The total length is taken from secondsRemaining when the timer is built, in milliseconds,
     * with one tick per second.
     */
    CountDownTimer newTimer() {
        return new CountDownTimer(secondsRemaining * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks count the field down, so the next timer built from it would be shorter;
                // the start listener therefore reloads SharedPref.get_time first.
                secondsRemaining--;
                tv_timer.setText(Integer.toString(secondsRemaining));
                prog_timer.setProgress(secondsRemaining);
            }

            @Override
            public void onFinish() {
                // Uses mystat from the last checked answer, so a question left unanswered at the
                // end doesn't change the percentage.
                tv_bottommessage.setText(g.getNumberCorrect()+"/"+(g.getTotalQuestions()-1) + " ("  + String.format("%.1f", mystat) + " % ) ");
                wrongmessage.setVisibility(View.INVISIBLE);
                showAlertDialog();
                // The start button reappears after 2 s, while the non-cancelable dialog is still
                // on screen.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn_start.setVisibility(View.VISIBLE);
                    }
                }, 2000);
            }
        };
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The interstitial appears only if it has already loaded, and super still receives the key
        // afterwards.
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
        setContentView(R.layout.quiz3);

        // The up arrow is routed to onSupportNavigateUp, which behaves like back and also tries
        // the interstitial.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_start = findViewById(R.id.btn_start);
        tv_score = findViewById(R.id.tv_score);
        tv_bottommessage = findViewById(R.id.tv_bottommessage);

        wrongmessage = findViewById(R.id.wrongmessage);
        tv_questions = findViewById(R.id.tv_questions);
        tv_timer = findViewById(R.id.tv_timer);
        prog_timer = findViewById(R.id.prog_timer);
        mInterstitialAd = new InterstitialAd(this);

        tvAns = findViewById(R.id.answer);
        btn_answer0 = findViewById(R.id.btn_answer0);
        btn_answer1 = findViewById(R.id.btn_answer1);
        btn_answer2 = findViewById(R.id.btn_answer2);
        btn_answer3 = findViewById(R.id.btn_answer3);
        btn_answer4 = findViewById(R.id.btn_answer4);
        btn_answer5 = findViewById(R.id.btn_answer5);
        btn_answer6 = findViewById(R.id.btn_answer6);
        btn_answer7 = findViewById(R.id.btn_answer7);
        btn_answer8 = findViewById(R.id.btn_answer8);
        btn_answer9 = findViewById(R.id.btn_answer9);
        btn_clear = findViewById(R.id.btn_clear);

        btn_cancel = findViewById(R.id.btn_cancel);


        tvAns.setText("");
        // The load starts at creation, so the ad may be ready by the time the player leaves with
        // back or up.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });

        tv_timer.setText("0");
        tv_questions.setText("");
        tv_score.setText("0");
        prog_timer.setProgress(0);



        // The keypad stays hidden until the start button is pressed.
        btn_clear.setEnabled(false);
        btn_cancel.setEnabled(false);
        wrongmessage.setVisibility(View.INVISIBLE);
        btn_answer0.setVisibility(View.INVISIBLE);
        btn_answer1.setVisibility(View.INVISIBLE);
        btn_answer2.setVisibility(View.INVISIBLE);
        btn_answer3.setVisibility(View.INVISIBLE);
        btn_answer4.setVisibility(View.INVISIBLE);
        btn_answer5.setVisibility(View.INVISIBLE);
        btn_answer6.setVisibility(View.INVISIBLE);
        btn_answer7.setVisibility(View.INVISIBLE);;
        btn_answer8.setVisibility(View.INVISIBLE);
        btn_answer9.setVisibility(View.INVISIBLE);


        btn_cancel.setVisibility(View.INVISIBLE);
        btn_clear.setVisibility(View.INVISIBLE);

        // Same file and key that showAlertDialog writes; 0 when no best has been saved yet.
        SharedPreferences settings = getSharedPreferences("MyAwesomeScore", MODE_PRIVATE);
        max = settings.getInt("max", 0);


        View.OnClickListener startListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the start button itself, hidden for the length of the round.
                v.setVisibility(View.INVISIBLE);

                btn_answer0.setVisibility(View.VISIBLE);
                btn_answer1.setVisibility(View.VISIBLE);
                btn_answer2.setVisibility(View.VISIBLE);
                btn_answer3.setVisibility(View.VISIBLE);
                btn_answer4.setVisibility(View.VISIBLE);
                btn_answer5.setVisibility(View.VISIBLE);
                btn_answer6.setVisibility(View.VISIBLE);
                btn_answer7.setVisibility(View.VISIBLE);
                btn_answer8.setVisibility(View.VISIBLE);
                btn_answer9.setVisibility(View.VISIBLE);

                // A new Game per round resets the score and counts, and mystat the percentage. The
                // timer is built anew with the current time setting.
                secondsRemaining = SharedPref.get_time;
                timer = newTimer();
                g = new Game();
                mystat = 0;
                // The first question is on screen before the countdown begins.
                nextTurn();
                timer.start();

            }
        };

        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String value = tvAns.getText().toString();

                switch (v.getId()) {
                    case R.id.btn_answer0:
                        oper="0";
                        tvAns.setText(value+""+oper);
                        break;
                    case R.id.btn_answer1:
                        oper="1";
                        tvAns.setText(value + "" + oper);
                        break;
                    case R.id.btn_answer2:
                        oper="2";
                        tvAns.setText(value + "" + oper );
                        break;
                    case R.id.btn_answer3:
                        oper="3";
                        tvAns.setText(value + "" + oper );
                        break;
                    case R.id.btn_answer4:
                        oper="4";
                        tvAns.setText(value + "" + oper);
                        break;
                    case R.id.btn_answer5:
                        oper="5";
                        tvAns.setText(value + "" + oper);
                        break;
                    case R.id.btn_answer6:
                        oper="6";
                        tvAns.setText(value + "" + oper);
                        break;
                    case R.id.btn_answer7:
                        oper="7";
                        tvAns.setText(value + "" + oper);
                        break;
                    case R.id.btn_answer8:
                        oper="8";
                        tvAns.setText(value + "" + oper);
                        break;
                    case R.id.btn_answer9:
                        oper="9";
                        tvAns.setText(value + "" + oper);
                        break;
                }

                // Leading zeros vanish in the parse: against answer 42, typing 0 gives 0 (length
                // 1), then 07 gives 7 (length 1), then 074 gives 74 (length 2), which is checked.
                int numberChosen = Integer.parseInt(tvAns.getText().toString());
                // Static, so it holds the answer of the most recently constructed Question.
                int answer = Question.answer;
                int x = String.valueOf(numberChosen).length();

                // check once as many digits as the answer has were typed
                if (Integer.toString(answer).length() == x) {

                    // The wrong-answer message stays visible into later questions; nextTurn resets
                    // only the answer field's colour, and only onFinish hides the message.
                    if (g.checkAnswer(numberChosen) == false) {
                        tvAns.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        wrongmessage.setVisibility(View.VISIBLE);
                        wrongmessage.setText(g.getCurrentQuestion().getQuestionPhrase() + " " + Integer.toString(Question.answer));
                    }

                    // Updated for right and wrong answers alike.
                    tv_score.setText(Integer.toString(g.getScore()) + " pts");
                    // The typed number and its colour stay on screen for 100 ms; taps within that
                    // time still append to the field.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Computed before nextTurn makes the next question, so the total
                            // counts the one just answered, e.g. 3 correct of 4 gives 75.0.
                            mystat = (float) g.getNumberCorrect() / g.getTotalQuestions() * 100;
                            nextTurn();
                        }
                    }, 100);
                }

            }
        };

        btn_start.setOnClickListener(startListener);

        btn_answer0.setOnClickListener(answerListener);
        btn_answer1.setOnClickListener(answerListener);
        btn_answer2.setOnClickListener(answerListener);
        btn_answer3.setOnClickListener(answerListener);
        btn_answer4.setOnClickListener(answerListener);
        btn_answer5.setOnClickListener(answerListener);
        btn_answer6.setOnClickListener(answerListener);
        btn_answer7.setOnClickListener(answerListener);
        btn_answer8.setOnClickListener(answerListener);
        btn_answer9.setOnClickListener(answerListener);


    }

    /**
     * Clears the input before the new question so the next digit starts a fresh number. The bottom
     * line is read after makeNewQuestion has run.
     */
    private void nextTurn(){
        tvAns.setText("");
        g.makeNewQuestion();
        tvAns.setBackgroundColor(getResources().getColor(R.color.back_grnd));
        tv_questions.setText(g.getCurrentQuestion().getQuestionPhrase() + " ?");
         tv_bottommessage.setText(g.getNumberCorrect()+"/"+(g.getTotalQuestions()-1)+" ("+ String.format("%.1f",mystat)+" % ) ");
    }

    /**
     * Saves the best score before building the dialog, so the title already shows a new best.
     * commit writes synchronously.
     */
    public void showAlertDialog() {
        SharedPreferences settings = getSharedPreferences("MyAwesomeScore", MODE_PRIVATE);

        if (g.getScore() > max) {
            max = g.getScore();
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("max", max);
            editor.commit();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Best Score : " + max);
        builder.setMessage("Score is: " + g.getScore() +" pts \n" + g.getNumberCorrect()+"/"+(g.getTotalQuestions()-1)+" ("+ String.format("%.1f",mystat)+" % ) ");
        // Start only clears the keypad after 1 s and shows the start button; the next round begins
        // when that button is tapped.
        builder.setPositiveButton("Start", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btn_start.setVisibility(View.VISIBLE);
                        btn_answer0.setVisibility(View.INVISIBLE);
                        btn_answer1.setVisibility(View.INVISIBLE);
                        btn_answer2.setVisibility(View.INVISIBLE);
                        btn_answer3.setVisibility(View.INVISIBLE);
                        btn_answer4.setVisibility(View.INVISIBLE);
                        btn_answer5.setVisibility(View.INVISIBLE);
                        btn_answer6.setVisibility(View.INVISIBLE);
                        btn_answer7.setVisibility(View.INVISIBLE);
                        btn_answer8.setVisibility(View.INVISIBLE);
                        btn_answer9.setVisibility(View.INVISIBLE);
                         btn_cancel.setVisibility(View.INVISIBLE);
                        btn_clear.setVisibility(View.INVISIBLE);
                    }
                }, 1000);

            }
        });

        // Closing the activity reaches onDestroy, which cancels the timer.
        builder.setNegativeButton("Home", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                finish();

            }

        });


        // Only Start or Home closes the dialog: both take the keypad away.
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A round left with back or up ends with the screen.
        timer.cancel();
    }

    /**
     * The share item opens the SharedPref screen. Its settings are read when the next round
     * starts, through get_time, and when each question is built.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.share_pref, menu);
        return true;
    }
    /**
     * Back first, then the interstitial if loaded; returns true so the up event counts as handled.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        showInterstitial();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent myIntent = new Intent();
            myIntent.setClass(this, SharedPref.class);
            startActivity(myIntent);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when the ad hasn't loaded; no new load is requested here.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
