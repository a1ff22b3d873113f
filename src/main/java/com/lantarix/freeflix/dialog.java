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

        verif = (RelativeLayout) findViewById(R.id.verif_btn);
        verifText =  (TextView) findViewById(R.id.verif_text);
        headLineVerif = (TextView) findViewById(R.id.headLine_verif);
        dialogVerif = (TextView) findViewById(R.id.dialog_verif);
    }

    public RelativeLayout getVerif() {
        return verif;
    }

    public void build(){
        verifText.setText(SettingsClass.Button);

        headLineVerif.setText(SettingsClass.HeadLine);
        dialogVerif.setText(SettingsClass.Dialog);

        show();
    }


}
