/*
 * Shows a card screen filled with the fourth title and text from SettingsClass.
 */
package com.lantarix.freeflix;

import android.os.Bundle;

public class InstallActivity extends CardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCard(SettingsClass.title4, SettingsClass.text4);
    }
}
