/*
 * Confirm handler for the rating prompt. It opens the store through openMarket, records check as 1
 * in the shared preferences and dismisses the dialog.
 */
package com.galrelia.iphonexs.screens;

import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

class SaveCheckDialogListener implements OnSweetClickListener
{
    final CameraActivity activity;
    
    final SharedPreferences.Editor editor;
    
    final SweetAlertDialog dialog;
    
    SaveCheckDialogListener(final CameraActivity activity, final SharedPreferences.Editor editor, final SweetAlertDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        this.activity.openMarket();
        this.editor.putInt("check", 1);
        // commit writes synchronously and reports success, but the result is ignored here.
        this.editor.commit();
        this.dialog.dismiss();
    }
}
