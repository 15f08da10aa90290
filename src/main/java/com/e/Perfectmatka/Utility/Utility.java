/*
 * Holds one helper that builds a ready-shown progress dialog for screens that wait on network
 * calls.
 */
package com.e.Perfectmatka.Utility;

import android.app.ProgressDialog;
import android.content.Context;

public class Utility {

    /**
     * Makes and shows a "Please wait" dialog. The caller dismisses it.
     */
    public static ProgressDialog progressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        // Back presses and outside touches can't close it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
