/*
 * Shows a card screen filled with the first title and text from SettingsClass.
 */
package com.lantarix.freeflix;

import android.os.Bundle;

public class AboutActivity extends CardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCard(SettingsClass.title1, SettingsClass.text1);
    }
}
