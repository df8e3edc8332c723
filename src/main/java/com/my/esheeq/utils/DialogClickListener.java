package com.my.esheeq.utils;

import android.app.Dialog;
import android.view.View;

// Dialog button handler; kind 1, the only one the app uses, dismisses the dialog.
public final class DialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
