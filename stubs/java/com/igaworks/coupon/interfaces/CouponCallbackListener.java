// Stand-in for a listener of the outside coupon service (com.igaworks.coupon), which can't be had
// here. The dialog is the coupon dialog, or null for checkCoupon.
package com.igaworks.coupon.interfaces;

import android.app.Dialog;

import com.igaworks.coupon.model.ValidationResultModel;

public interface CouponCallbackListener {

	void run(Dialog couponDialog, ValidationResultModel result);
}
