/*
 * Home screen that sends each of its three buttons to another activity. onCreate labels the
 * buttons and registers this activity as their single click listener. onClick picks the target
 * class from the clicked view's id, builds an explicit intent and starts it.
 */
package com.free.fastcalcru;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: one button for each game that has a screen here, labelled from
 * MyStaticString.list_names.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnQuiz, btnTest, btnPuzzles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnQuiz = findViewById(R.id.btn_quiz);
        btnTest = findViewById(R.id.btn_test);
        btnPuzzles = findViewById(R.id.btn_puzzles);

        // "Quiz-2" and "Math Tricks" have no screen, so they get no button.
        btnQuiz.setText(MyStaticString.list_names[0]);
        btnTest.setText(MyStaticString.list_names[2]);
        btnPuzzles.setText(MyStaticString.list_names[4]);

        btnQuiz.setOnClickListener(this);
        btnTest.setOnClickListener(this);
        btnPuzzles.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_quiz:
                intent.setClass(this, MainActivity3.class);
                break;
            case R.id.btn_test:
                intent.setClass(this, Lesson1.class);
                break;
            case R.id.btn_puzzles:
                // the first puzzle
                intent.setClass(this, MainActivity5.class);
                // The index counts from 0: in the tests, position 0 opens puzl1 and 64 opens
                // puzl65.
                intent.putExtra("position", 0);
                break;
            default:
                // An unknown id returns before startActivity, so an intent with no component is
                // never started.
                return;
        }
        startActivity(intent);
    }
}
