// Stand-in for the outside coupon service (com.igaworks.coupon), which can't be had here: a small
// working replacement. Codes come from the classpath file coupon/coupons.json (code -> itemKey,
// itemName, quantity, uses left), loaded once per process and kept in memory; an accepted code
// uses one of its uses up.
package com.igaworks.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igaworks.coupon.interfaces.CouponCallbackListener;
import com.igaworks.coupon.model.ValidationResultModel;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IgawCoupon {

	/** The id of the coupon dialog's Close button. */
	public static final int CLOSE_BUTTON_ID = 1;
	/** The id of the coupon dialog's Send button. */
	public static final int SEND_BUTTON_ID = 2;
	/** The id of the coupon dialog's code field. */
	public static final int CODE_FIELD_ID = 3;

	private static final String TAG = "IgawCoupon";
	private static final String DATA = "coupon/coupons.json";
	private static JSONObject coupons;

	public static void checkCoupon(Context context, String code, CouponCallbackListener listener) {
		ValidationResultModel result = validate(code);
		if (listener != null) {
			listener.run(null, result);
		}
	}

	/** A plain dialog with a code field; Send checks the code as checkCoupon does. */
	public static void showCouponDialog(Activity activity, boolean showResultMsgToast, CouponCallbackListener listener) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(70, 70, 80));
		layout.setPadding(40, 40, 40, 40);
		TextView label = new TextView(activity);
		label.setText("Enter a coupon code");
		label.setTextColor(Color.WHITE);
		layout.addView(label);
		EditText field = new EditText(activity);
		field.setId(CODE_FIELD_ID);
		field.setSingleLine(true);
		field.setTextColor(Color.WHITE);
		layout.addView(field);
		Button send = new Button(activity);
		send.setId(SEND_BUTTON_ID);
		send.setText("Send");
		send.setOnClickListener(v -> {
			ValidationResultModel result = validate(field.getText().toString());
			if (showResultMsgToast) {
				Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
			if (listener != null) {
				listener.run(dialog, result);
			}
		});
		layout.addView(send);
		Button close = new Button(activity);
		close.setId(CLOSE_BUTTON_ID);
		close.setText("Close");
		close.setOnClickListener(v -> dialog.dismiss());
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}

	/** For tests only: forgets the used codes; the file is read again on the next check. */
	public static synchronized void reset() {
		coupons = null;
	}

	private static synchronized ValidationResultModel validate(String text) {
		String code = text == null ? "" : text.trim();
		JSONObject coupon = data().optJSONObject(code);
		ValidationResultModel result;
		if (coupon == null) {
			result = new ValidationResultModel(false, "Unknown coupon code \"" + code + "\"", 0, "", 0);
		} else if (coupon.optInt("uses") <= 0) {
			result = new ValidationResultModel(false, "Coupon code \"" + code + "\" is used up", 0, "", 0);
		} else {
			try {
				coupon.put("uses", coupon.optInt("uses") - 1);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			String name = coupon.optString("itemName");
			int quantity = coupon.optInt("quantity");
			result = new ValidationResultModel(true, "Coupon code \"" + code + "\" accepted: " + quantity + " " + name,
					coupon.optLong("itemKey"), name, quantity);
		}
		Log.i(TAG, "check " + code + ": " + result.getMessage());
		return result;
	}

	private static JSONObject data() {
		if (coupons == null) {
			try (InputStream in = IgawCoupon.class.getClassLoader().getResourceAsStream(DATA)) {
				coupons = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (Exception e) {
				throw new IllegalStateException("Can't read " + DATA, e);
			}
		}
		return coupons;
	}
}
