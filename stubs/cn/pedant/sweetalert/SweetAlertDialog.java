/*
 * Hand-on to the served sweet-alert dialog (cn.pedant.SweetAlert.SweetAlertDialog, 1.3), whose
 * package differs in case from the one the code names. It holds the served dialog and forwards
 * the members the code calls; it does not extend it, so that setCancelClickListener(null) stays
 * unambiguous.
 */
package cn.pedant.sweetalert;

import android.content.Context;

public class SweetAlertDialog {
    public static final int SUCCESS_TYPE = cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE;
    public static final int CUSTOM_IMAGE_TYPE = cn.pedant.SweetAlert.SweetAlertDialog.CUSTOM_IMAGE_TYPE;

    private final cn.pedant.SweetAlert.SweetAlertDialog dialog;

    public SweetAlertDialog(Context context, int alertType) {
        dialog = new cn.pedant.SweetAlert.SweetAlertDialog(context, alertType);
    }

    public SweetAlertDialog setTitleText(String text) {
        dialog.setTitleText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        dialog.setContentText(text);
        return this;
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        dialog.setCustomImage(resourceId);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        dialog.setCancelText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        dialog.setConfirmText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        dialog.showCancelButton(show);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        dialog.setCancelClickListener(forward(listener));
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        dialog.setConfirmClickListener(forward(listener));
        return this;
    }

    public void changeAlertType(int alertType) {
        dialog.changeAlertType(alertType);
    }

    public void show() {
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener forward(final OnSweetClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(cn.pedant.SweetAlert.SweetAlertDialog served) {
                listener.onClick(SweetAlertDialog.this);
            }
        };
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }
}
