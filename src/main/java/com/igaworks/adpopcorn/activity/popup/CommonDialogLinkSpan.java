/*
 * Clickable text span that passes each click on its linked text, with the clicked view, to the
 * owning dialog's textLinkListener.
 */
package com.igaworks.adpopcorn.activity.popup;

import android.text.style.ClickableSpan;
import android.view.View;

class CommonDialogLinkSpan extends ClickableSpan {

    final APDialogManager.CommonDialog commonDialog;

    CommonDialogLinkSpan(APDialogManager.CommonDialog commonDialog) {
        this.commonDialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        commonDialog.textLinkListener.onClick(v);
    }

}
