/*
 * Builds a settings screen for an arithmetic quiz and stores its choices in the "MyDigit"
 * preferences. onCreate restores operation flags, quiz time, constant-number mode and its number
 * into static fields, then paints the controls to match. It also shows the best score from the
 * separate "MyAwesomeScore" store. Taps on the operation buttons change the static flags, which
 * stay in memory only until the save button parses the time and constant fields, writes every
 * value in one commit and opens MainActivity. The reset button clears the stored best score on its
 * own.
 */
package com.free.fastcalcru;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

/**
 * Every handler is an anonymous listener registered in onCreate; the activity's own onClick is not
 * registered on any view here.
 */
public class SharedPref extends AppCompatActivity implements OnClickListener {

    /**
     * Each operation flag is 1 when selected and 0 when not; the handlers keep at most one at 1.
     * flagPlus starts at 1, so on first run with an empty store plus is the selected operation.
     */
    static int flagPlus = 1;
    static int flagMinus = 0;
    static int flagMultiply = 0;
    static int flagDevision = 0;
    static int flagPers = 0;
    static int flagPower = 0;
    static int flagSquare = 0;
    /**
     * Both are overwritten in onCreate by the stored "low" and "high" values.
     */
    static int firstLow = 1;
    static int firstHigh = 100;
    /**
     * As Java statics these start at 0 and serve as fallbacks for "low" and "high"; the local
     * value in the save handler shadows value rather than assigning it.
     */
    static int value;
    static int value1;
    /**
     * 1 means constant-number mode is on, which shows const_numb and lets save read it.
     */
    static int radio = 0;
    /**
     * set_numb is the constant number, set_time the last saved time, and get_time the quiz time,
     * 60 until a stored or saved value replaces it.
     */
    static int set_numb;
    static int set_time;
    static int get_time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are held in final locals so the anonymous listeners below can capture them.
        final TextView set_result;
        final EditText const_numb;
        final RadioButton btn_radio;

        final EditText enter_time;
        final CircleButton divideButton;

        // The layout has to be set before findViewById, which otherwise finds no views and returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_pref);

        enter_time = findViewById(R.id.time);

        set_result = findViewById(R.id.bestScore);

        final CircleButton saveButton = findViewById(R.id.onedigit);
        final CircleButton setPlus = findViewById(R.id.plus);
        final CircleButton setMinus = findViewById(R.id.minus);
        final CircleButton setMultiply = findViewById(R.id.multiply);
        divideButton = findViewById(R.id.divide);
        final CircleButton resetButton = findViewById(R.id.reset);
        final CircleButton percentButton = findViewById(R.id.percent);
        final CircleButton setPower = findViewById(R.id.power);
        final CircleButton setSquare = findViewById(R.id.root);
        const_numb = findViewById(R.id.const_numb);
        btn_radio = findViewById(R.id.radioButton);

        // Each read falls back to the field's current value, so a key never stored leaves the
        // in-memory value as it is, e.g. flagPlus stays 1 on first run.
        SharedPreferences pref = getSharedPreferences("MyDigit", MODE_PRIVATE);
        flagPlus = pref.getInt("flag_plus", flagPlus);
        flagMinus = pref.getInt("flag_minus", flagMinus);
        flagMultiply = pref.getInt("flag_multiply", flagMultiply);
        flagDevision = pref.getInt("flag_devision", flagDevision);
        flagPers = pref.getInt("flag_pers", flagPers);
        flagPower = pref.getInt("flag_power", flagPower);



        flagSquare = pref.getInt("flag_square", flagSquare);

        // The save handler writes neither "low" nor "high", so these come only from whatever
        // earlier stored them.
        firstLow = pref.getInt("low", value);
        radio = pref.getInt("radio", radio);
        set_numb = pref.getInt("numb", set_numb);

        firstHigh = pref.getInt("high", value1);

        // The fallback is get_time itself, so when "time" has never been stored, get_time keeps
        // its own value (60 at first).
        get_time = pref.getInt("time", get_time);


        // The best score lives in its own store under "max" and reads as 0 when absent.
        SharedPreferences MyRezult = getSharedPreferences("MyAwesomeScore", MODE_PRIVATE);
        int best_result = MyRezult.getInt("max", 0);



        set_result.setText("max = " + Integer.toString(best_result));
        enter_time.setText(Integer.toString(get_time));


        // Hidden by default so the field appears, filled with set_numb, only when the restored
        // radio is 1.
        const_numb.setVisibility(View.INVISIBLE);
        if (radio == 1) {
            btn_radio.setChecked(true);
            const_numb.setVisibility(View.VISIBLE);
              const_numb.setText(Integer.toString(set_numb));

        }

        // Only flags equal to 1 switch to the green image; the other buttons keep the image the
        // layout gives them.
        if(flagPlus == 1) {
            setPlus.setImageResource(R.drawable.plusgreen);
        }
        if(flagMinus == 1) {
            setMinus.setImageResource(R.drawable.minusgreen);
        }
        if(flagMultiply == 1) {
            setMultiply.setImageResource(R.drawable.multigreen);
        }
        if(flagDevision == 1) {
            divideButton.setImageResource(R.drawable.dividegreen);
        }
        if(flagPers == 1) {
            percentButton.setImageResource(R.drawable.percentgreen);
        }
        if(flagPower == 1) {
            setPower.setImageResource(R.drawable.powergreen);
        }
        if(flagSquare == 1) {
            setSquare.setImageResource(R.drawable.squaregreen);
        }

        // Only one operation can be selected at a time; tapping the selected one clears it.
        setPlus.setOnClickListener(new OnClickListener() {
            // Selecting plus repaints every other button with its plain image and zeroes its flag,
            // e.g. minus at 1 becomes 0 while plus becomes 1.
            public void onClick(View view) {

                if (flagPlus == 0) {
                    setPlus.setImageResource(R.drawable.plusgreen);
                    setMinus.setImageResource(R.drawable.minus);
                    setMultiply.setImageResource(R.drawable.multi);
                    divideButton.setImageResource(R.drawable.divide);
                    percentButton.setImageResource(R.drawable.percent);
                    setPower.setImageResource(R.drawable.power);
                    setSquare.setImageResource(R.drawable.square);
                  flagPlus = 1;
                    flagMinus = 0;
                    flagMultiply = 0;
                    flagDevision = 0;
                    flagPers = 0;
                    flagPower = 0;
                    flagSquare = 0;

                }
                else
                if (flagPlus == 1) {
                    // Deselecting touches only this button, which leaves all seven flags at 0 and
                    // no operation selected.
                    setPlus.setImageResource(R.drawable.plus);
                     flagPlus = 0;
                }
            }
        });

        // Same pattern as plus: choosing minus clears the other six flags and images.
        setMinus.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (flagMinus == 0) {
                    setPlus.setImageResource(R.drawable.plus);
                    setMinus.setImageResource(R.drawable.minusgreen);
                    setMultiply.setImageResource(R.drawable.multi);
                    divideButton.setImageResource(R.drawable.divide);
                    percentButton.setImageResource(R.drawable.percent);
                    setPower.setImageResource(R.drawable.power);
                    setSquare.setImageResource(R.drawable.square);
                     flagPlus = 0;
                    flagMinus = 1;
                    flagMultiply = 0;
                    flagDevision = 0;
                     flagPers = 0;
                    flagPower = 0;
                    flagSquare = 0;

                }
                else
                if (flagMinus == 1) {
                    setMinus.setImageResource(R.drawable.minus);
                     flagMinus = 0;
                }
            }
        });

        // Multiply follows the same select-or-clear toggle.
        setMultiply.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (flagMultiply == 0) {
                    setPlus.setImageResource(R.drawable.plus);
                    setMinus.setImageResource(R.drawable.minus);
                    setMultiply.setImageResource(R.drawable.multigreen);
                    divideButton.setImageResource(R.drawable.divide);
                    percentButton.setImageResource(R.drawable.percent);
                    setPower.setImageResource(R.drawable.power);
                    setSquare.setImageResource(R.drawable.square);
                    flagPlus = 0;
                    flagMinus = 0;
                    flagMultiply = 1;
                    flagDevision = 0;
                    flagPers = 0;
                    flagPower = 0;
                    flagSquare = 0;

                }
                else
                if (flagMultiply == 1) {
                    setMultiply.setImageResource(R.drawable.multi);
                     flagMultiply = 0;
                }
            }
        });

        // Division uses flagDevision; the same exclusive toggle applies.
        divideButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (flagDevision == 0) {
                    setPlus.setImageResource(R.drawable.plus);
                    setMinus.setImageResource(R.drawable.minus);
                    setMultiply.setImageResource(R.drawable.multi);
                    percentButton.setImageResource(R.drawable.percent);
                    divideButton.setImageResource(R.drawable.dividegreen);
                    setPower.setImageResource(R.drawable.power);
                    setSquare.setImageResource(R.drawable.square);
                     flagPlus = 0;
                    flagMinus = 0;
                    flagMultiply = 0;
                    flagDevision = 1;
                     flagPers = 0;
                    flagPower = 0;
                    flagSquare = 0;
                }
                else
                if (flagDevision == 1) {
                    divideButton.setImageResource(R.drawable.divide);
                     flagDevision = 0;
                }
            }
        });

        // Percent is tracked by flagPers with the same exclusive toggle.
        percentButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (flagPers == 0) {
                    setPlus.setImageResource(R.drawable.plus);
                    setMinus.setImageResource(R.drawable.minus);
                    setMultiply.setImageResource(R.drawable.multi);
                    divideButton.setImageResource(R.drawable.divide);
                    percentButton.setImageResource(R.drawable.percentgreen);
                    setPower.setImageResource(R.drawable.power);
                    setSquare.setImageResource(R.drawable.square);
                    flagPlus = 0;
                    flagMinus = 0;
                    flagMultiply = 0;
                    flagDevision = 0;
                    flagPers = 1;
                    flagPower = 0;
                    flagSquare = 0;
                }
                else
                if (flagPers == 1) {
                    percentButton.setImageResource(R.drawable.percent);
                    flagPers = 0;
                }
            }
        });

        // Power follows the same exclusive toggle via flagPower.
        setPower.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (flagPower == 0) {
                    setPlus.setImageResource(R.drawable.plus);
                    setMinus.setImageResource(R.drawable.minus);
                    setMultiply.setImageResource(R.drawable.multi);
                    divideButton.setImageResource(R.drawable.divide);
                    percentButton.setImageResource(R.drawable.percent);
                    setPower.setImageResource(R.drawable.powergreen);
                    setSquare.setImageResource(R.drawable.square);
                     flagPlus = 0;
                    flagMinus = 0;
                    flagMultiply = 0;
                    flagDevision = 0;
                    flagPers = 0;
                    flagPower = 1;
                    flagSquare = 0;
                }
                else
                if (flagPower == 1) {
                    setPower.setImageResource(R.drawable.power);
                    flagPower = 0;
                }
            }
        });

        // The root button (R.id.root) drives flagSquare and the square images.
        setSquare.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (flagSquare == 0) {
                    setPlus.setImageResource(R.drawable.plus);
                    setMinus.setImageResource(R.drawable.minus);
                    setMultiply.setImageResource(R.drawable.multi);
                    divideButton.setImageResource(R.drawable.divide);
                    percentButton.setImageResource(R.drawable.percent);
                    setPower.setImageResource(R.drawable.power);
                    setSquare.setImageResource(R.drawable.squaregreen);
                    flagPlus = 0;
                    flagMinus = 0;
                    flagMultiply = 0;
                    flagDevision = 0;
                    flagPers = 0;
                    flagPower = 0;
                    flagSquare = 1;
                }
                else
                if (flagSquare == 1) {
                    setSquare.setImageResource(R.drawable.square);
                    flagSquare = 0;
                }
            }
        });

        // Clearing the score does not wait for the save button: "max" is set to 0 and committed
        // synchronously right away, and the label is updated to match.
        resetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                set_result.setText("max = 0 ");
                SharedPreferences MyRezult = getSharedPreferences("MyAwesomeScore", MODE_PRIVATE);
                SharedPreferences.Editor editor = MyRezult.edit();
                editor.putInt("max", 0);


                editor.commit();
            }
        });


        // The handler flips radio itself and sets the checked state explicitly, since tapping a
        // checked RadioButton would not uncheck it. Turning the mode off only hides const_numb;
        // its text remains for the next time it is shown.
        btn_radio.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                    if (radio == 0) {
                        btn_radio.setChecked(true);
                        const_numb.setVisibility(View.VISIBLE);


                        radio = 1;
                    }
                    else
                        if (radio == 1) {
                        btn_radio.setChecked(false);

                        const_numb.setVisibility(View.INVISIBLE);
                        radio = 0;
                    }
            }
        });

        // All values go through one editor and one commit, so a return on bad input leaves the
        // stored settings untouched. The flags changed by taps stay changed in memory either way.
        saveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                SharedPreferences MyDigit = getSharedPreferences("MyDigit", MODE_PRIVATE);
                SharedPreferences.Editor digit = MyDigit.edit();
                {


                    // "45" parses to 45, while "" or "4.5" makes parseInt throw and the handler
                    // return.
                    String setNumbTime = enter_time.getText().toString();
                    // On empty, non-numeric or out-of-int-range text nothing is committed and no
                    // navigation happens until the field holds a valid integer.
                    int value;
                    try {
                        value = Integer.parseInt(setNumbTime);
                    } catch (NumberFormatException e) {
                        return;
                    }


                    // When the constant field fails to parse later, set_time and get_time have
                    // already taken the new time in memory, though nothing is committed.
                    set_time = value;
                    // the next quiz reads get_time
                    get_time = set_time;

                    digit.putInt("time", set_time);



                    // The constant is read from the field only while radio is 1; otherwise the
                    // previous set_numb is stored again unchanged. Without a valid integer there
                    // nothing is committed, as with the time.
                    if (radio == 1) {
                        String str = const_numb.getText().toString();
                        int numb;
                        try {
                            numb = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        set_numb = numb;

                    }
                    // With radio 0 and set_numb 7 from an earlier save, "numb" is written as 7
                    // again.
                    digit.putInt("numb", set_numb);

                    // Storing radio lets onCreate restore the checkbox state and the field's
                    // visibility.
                    digit.putInt("radio", radio);


                    // The flags are stored as they stand, including the case where every flag is
                    // 0.
                    digit.putInt("flag_plus", flagPlus);
                    digit.putInt("flag_minus", flagMinus);
                    digit.putInt("flag_multiply", flagMultiply);
                    digit.putInt("flag_devision", flagDevision);
                    digit.putInt("flag_pers", flagPers);
                    digit.putInt("flag_power", flagPower);
                    digit.putInt("flag_square", flagSquare);


                    // commit writes synchronously, so the settings are on disk before MainActivity
                    // starts.
                    digit.commit();

                    // The explicit intent opens MainActivity. This activity is not finished, so it
                    // stays on the back stack beneath it.
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(),    MainActivity.class);
                    startActivity(intent);
                }
            }
        });



    }

    /**
     * Required by the OnClickListener interface the class implements; the body does nothing.
     */
    @Override
    public void onClick(View arg0) {


    }

}
