/*
 * Runnable that, when run, compares the caution text view's height with a limit of 320 units
 * scaled by the dialog's heightScale. When the text reaches that limit, it gives the scroll view a
 * fixed size.
 */
package com.igaworks.adpopcorn.activity.popup;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class CommonDialogCautionRunnable implements Runnable {

    final APDialogManager.CommonDialog commonDialog;
    private final TextView cautionTv;
    private final ScrollView cautionSV;

    CommonDialogCautionRunnable(APDialogManager.CommonDialog commonDialog, TextView tv, ScrollView sv) {
        this.commonDialog = commonDialog;
        this.cautionTv = tv;
        this.cautionSV = sv;
    }

    @Override
    public void run() {
        // Caps the caution scroll area once its text grows past the maximum height
        if (cautionTv != null) {
            if (cautionTv.getHeight() >= (int) (320.0 * commonDialog.heightScale)) {
                // With heightScale 1.5 and widthScale 2.0, text 500 px tall meets the 480 limit,
                // so the scroll view becomes 1280 by 480 and its contents scroll.
                cautionSV.setLayoutParams(new LinearLayout.LayoutParams((int) (640.0 * commonDialog.widthScale), (int) (320.0 * commonDialog.heightScale)));
            }
        }
    }

}
