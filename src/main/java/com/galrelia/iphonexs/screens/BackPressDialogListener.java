/*
 * Confirm handler for the back-press dialog. It dismisses the dialog first, then asks
 * ScheduleManager to check the back_pressed schedule for the activity. A listener keyed on that
 * tag, such as AdCloseListener, can then finish the screen.
 */
package com.galrelia.iphonexs.screens;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import com.galrelia.iphonexs.schedule.ScheduleManager;

class BackPressDialogListener implements OnSweetClickListener
{
    final CameraActivity activity;
    
    final SweetAlertDialog dialog;
    
    BackPressDialogListener(final CameraActivity activity, final SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        this.dialog.dismiss();
        ScheduleManager.checkAndNotify("back_pressed", this.activity);
    }
}
