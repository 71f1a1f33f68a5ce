package com.galtario.ceramahustadzahmumpuni.Activity;

import android.os.Bundle;

import com.galtario.ceramahustadzahmumpuni.R;

import f.h_2;

/**
 * The screen the splash opens.
 */
public class About extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
