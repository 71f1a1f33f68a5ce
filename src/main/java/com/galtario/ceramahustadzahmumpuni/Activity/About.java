/*
 * Shows the about layout: on creation the activity only inflates activity_about, with no other
 * logic, state or input handling.
 */
package com.galtario.ceramahustadzahmumpuni.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtario.ceramahustadzahmumpuni.R;

/**
 * The screen the splash opens.
 */
public class About extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
