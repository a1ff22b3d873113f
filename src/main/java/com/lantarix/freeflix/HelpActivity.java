/*
 * Shows the activity_help layout; unlike the card screens, it takes no text from SettingsClass.
 */
package com.lantarix.freeflix;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
