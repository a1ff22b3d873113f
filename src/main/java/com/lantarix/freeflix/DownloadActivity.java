/*
 * Shows a card screen filled with the third title and text from SettingsClass.
 */
package com.lantarix.freeflix;

import android.os.Bundle;

public class DownloadActivity extends CardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCard(SettingsClass.title3, SettingsClass.text3);
    }
}
