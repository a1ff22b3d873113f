/*
 * Base for the text card screens: showCard sets the activity_card layout, then fills its title and
 * text views.
 */
package com.lantarix.freeflix;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public abstract class CardActivity extends AppCompatActivity {

    protected void showCard(String title, CharSequence text) {
        setContentView(R.layout.activity_card);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.text)).setText(text);
    }
}
