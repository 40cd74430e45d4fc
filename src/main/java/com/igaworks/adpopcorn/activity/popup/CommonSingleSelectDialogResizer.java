/*
 * Runnable that caps a single-select dialog's list height based on orientation. It reads
 * landscapeMode from the dialog and picks a limit of 500 scaled units in landscape or 800
 * otherwise. When the list is at least that tall, its layout params become a fixed box 640 scaled
 * units wide and exactly that limit high. Shorter lists keep their current params.
 */
package com.igaworks.adpopcorn.activity.popup;

import android.widget.LinearLayout;
import android.widget.ListView;

class CommonSingleSelectDialogResizer implements Runnable {

    final APDialogManager.CommonSingleSelectDialog commonSingleSelectDialog;
    private final ListView contentsListView;

    CommonSingleSelectDialogResizer(APDialogManager.CommonSingleSelectDialog commonSingleSelectDialog,
            ListView contentsListView) {
        this.commonSingleSelectDialog = commonSingleSelectDialog;
        this.contentsListView = contentsListView;
    }

    @Override
    public void run() {
        if (commonSingleSelectDialog.landscapeMode) {
            if (contentsListView != null) {
                if (contentsListView.getHeight() >= (int) (500.0 * commonSingleSelectDialog.heightScale)) {
                    contentsListView.setLayoutParams(new LinearLayout.LayoutParams((int) (640.0 * commonSingleSelectDialog.widthScale), (int) (500.0 * commonSingleSelectDialog.heightScale)));
                }

            }
        } else {
            if (contentsListView != null) {
                if (contentsListView.getHeight() >= (int) (800.0 * commonSingleSelectDialog.heightScale)) {
                    // With heightScale and widthScale both 0.5 in portrait, the limit is 400 px,
                    // so a 600 px list is resized to 320 by 400.
                    contentsListView.setLayoutParams(new LinearLayout.LayoutParams((int) (640.0 * commonSingleSelectDialog.widthScale), (int) (800.0 * commonSingleSelectDialog.heightScale)));
                }

            }
        }
    }

}
