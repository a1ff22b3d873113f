/*
 * A modal, custom-styled dialog whose views are looked up once when it is created. Callers attach
 * their action through getVerif and then call build.
 */
package com.lantarix.freeflix;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class dialog extends Dialog {

    private RelativeLayout verif;
    private TextView verifText, headLineVerif,dialogVerif;

    public dialog(Activity a) {
        super(a, R.style.CustomAlertDialog);
        setContentView(R.layout.dialog);

        verif = findViewById(R.id.verif_btn);
        verifText = findViewById(R.id.verif_text);
        headLineVerif = findViewById(R.id.headLine_verif);
        dialogVerif = findViewById(R.id.dialog_verif);
    }

    public RelativeLayout getVerif() {
        return verif;
    }

    public void build(){
        // Fills the dialog from the config builders and shows it, so it displays whatever text the
        // fetch has appended so far.
        verifText.setText(SettingsClass.Button);

        headLineVerif.setText(SettingsClass.HeadLine);
        dialogVerif.setText(SettingsClass.Dialog);

        show();
    }


}
