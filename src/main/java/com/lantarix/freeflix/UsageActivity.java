/*
 * Shows a card screen filled with the second title and text from SettingsClass.
 */
package com.lantarix.freeflix;

import android.os.Bundle;

public class UsageActivity extends CardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCard(SettingsClass.title2, SettingsClass.text2);
    }
}
