// Stand-in for Material's MaterialAlertDialogBuilder: P holds the parameters that create() puts into an AlertDialog.
package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams P;

    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        // The override theme is ignored here. The library wraps the context in that theme before
        // it builds the dialog.
        P = new AlertController.AlertParams(context);
    }

    public MaterialAlertDialogBuilder setView(View view) {
        P.mView = view;
        return this;
    }

    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        P.mTitle = title;
        return this;
    }

    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        P.mPositiveButtonText = text;
        P.mPositiveButtonListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        P.mNegativeButtonText = text;
        P.mNegativeButtonListener = listener;
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(P.mContext.getText(textId), listener);
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(P.mContext);
        P.apply(dialog);
        return dialog;
    }
}
