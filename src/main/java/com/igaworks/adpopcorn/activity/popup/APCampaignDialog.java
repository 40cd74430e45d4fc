/*
 * Builds a campaign participation dialog in code when it is created: a fixed-width card with a
 * themed title bar, a white scrollable body, and a row of two equal-width buttons, all centred in
 * a dimmed window. The body holds the icon, the reward names and up to two HTML text sections.
 * Sizes are design pixels multiplied by APDisplayUtils' scales, which are read in onCreate, so
 * APDisplayUtils.initScale must run first or both scales stay 1.0. The static helpers are
 * package-visible and also used by APSocialDetailDialog, so a change to them changes both dialogs.
 * Colours are read from AdPOPcornStyler.themeStyle each time the dialog is built.
 */
package com.igaworks.adpopcorn.activity.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.common.APRewardItemInfo;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

/**
 * Participation dialog of one campaign: its icon, title and reward items, the participation step
 * and description, a participate button (id 1) that calls the given listener and a close button
 * (id 2). The landscape form keeps the contents lower.
 */
public class APCampaignDialog extends Dialog {

	/**
	 * These become the view ids of the two buttons through button(), so the participate listener
	 * receives a view whose getId() is 1.
	 */
	public static final int PARTICIPATE_BUTTON_ID = 1;
	public static final int CLOSE_BUTTON_ID = 2;

	private final Context context;
	private final APOfferwallCampaignModel campaign;
	private final APLanguage apLanguage;
	private final View.OnClickListener participateListener;
	private final String participationStep;
	private final String campaignDescription;
	private final boolean landscapeMode;
	/**
	 * Set in onCreate, not in the constructor, and read later by section(); they stay 0 until
	 * onCreate runs.
	 */
	private double widthScale, heightScale;

	public APCampaignDialog(Context context, int themeStyle, APOfferwallCampaignModel campaign, APLanguage apLanguage,
			View.OnClickListener participateListener, String participationStep, String campaignDescription, boolean landscapeMode) {
		super(context, themeStyle);
		// setAttributes gets a new LayoutParams, so it replaces any window attributes set earlier
		// with just the dim flag and a dim amount of 0.6.
		dimBehind(this);
		this.context = context;
		this.campaign = campaign;
		this.apLanguage = apLanguage;
		this.participateListener = participateListener;
		this.participationStep = participationStep;
		this.campaignDescription = campaignDescription;
		this.landscapeMode = landscapeMode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		widthScale = APDisplayUtils.getWidthScale();
		heightScale = APDisplayUtils.getHeightScale();

		// The card is 640 design pixels wide; on a 1080-pixel-wide portrait screen widthScale is
		// 1080 / 720 = 1.5, so the card is 960 px.
		LinearLayout root = card(context, widthScale);
		root.addView(titleBar(context, campaign.getTitle(), widthScale, heightScale));

		LinearLayout contents = new LinearLayout(context);
		contents.setOrientation(LinearLayout.VERTICAL);
		// 24 design pixels, truncated by the cast: at widthScale 1.5 the padding is 36 px, and at
		// 1.3 it is 31 px.
		int pad = (int) (24 * widthScale);
		contents.setPadding(pad, pad, pad, pad);

		LinearLayout head = new LinearLayout(context);
		head.setGravity(Gravity.CENTER_VERTICAL);
		ImageView icon = new ImageView(context);
		int iconSize = (int) (120 * widthScale);
		icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
		// The download runs in the background, so the icon stays empty until the image arrives; it
		// is requested at the icon's own size.
		APImageDownloader.download(campaign.getIconImgUrl(), icon, iconSize, iconSize);
		head.addView(icon);
		LinearLayout rewards = new LinearLayout(context);
		rewards.setOrientation(LinearLayout.VERTICAL);
		rewards.setPadding(pad, 0, 0, 0);
		// A null reward list leaves the rewards column empty; each item adds one bold line in the
		// reward colour.
		if (campaign.getRewardItem() != null) {
			for (APRewardItemInfo item : campaign.getRewardItem()) {
				rewards.addView(text(context, item.getName(), 32,
						AdPOPcornStyler.themeStyle.rewardThemeColor, true, heightScale));
			}
		}
		head.addView(rewards);
		contents.addView(head);

		// section() adds nothing when its body is null or empty, so a campaign with neither text
		// shows only the icon and rewards.
		section(contents, apLanguage.participate_info_title, participationStep);
		section(contents, apLanguage.app_description, campaignDescription);

		ScrollView scroll = new ScrollView(context);
		// In landscape the body is capped at 380 design pixels high (380 px at heightScale 1.0 on
		// a 1280 x 720 screen) and scrolls, which keeps the buttons on screen; in portrait it
		// wraps its content.
		scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				landscapeMode ? (int) (380 * heightScale) : LinearLayout.LayoutParams.WRAP_CONTENT));
		scroll.setBackgroundColor(Color.WHITE);
		scroll.addView(contents);
		root.addView(scroll);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setBackgroundColor(Color.WHITE);
		buttons.setPadding(pad, 0, pad, pad);
		// Close is added first, so it sits on the left; both buttons have width 0 and weight 1, so
		// they split the row equally.
		buttons.addView(button(context, CLOSE_BUTTON_ID, apLanguage.error_alert_close_btn, 0xff646669, widthScale, heightScale,
				new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				}));
		buttons.addView(button(context, PARTICIPATE_BUTTON_ID, apLanguage.go_to_campaign,
				AdPOPcornStyler.themeStyle.themeColor, widthScale, heightScale, participateListener));
		root.addView(buttons);
		// The card goes inside a centring wrapper, because the dialog's content view fills the
		// window.
		setContentView(centered(context, root));
	}

	/**
	 * The label is plain text, and the body is parsed as HTML, so markup from the campaign data is
	 * rendered rather than shown as tags.
	 */
	private void section(LinearLayout contents, String label, String body) {
		if (body == null || body.length() == 0) {
			return;
		}
		TextView labelTv = text(context, label, 30, AdPOPcornStyler.themeStyle.textThemeColor, true, heightScale);
		labelTv.setPadding(0, (int) (24 * heightScale), 0, (int) (8 * heightScale));
		contents.addView(labelTv);
		TextView bodyTv = text(context, "", 28, AdPOPcornStyler.themeStyle.textThemeColor, false, heightScale);
		bodyTv.setText(Html.fromHtml(body));
		contents.addView(bodyTv);
	}

	static void dimBehind(Dialog dialog) {
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.6f;
		dialog.getWindow().setAttributes(lpWindow);
	}

	/** The window fills the screen; the card sits in its middle. */
	static View centered(Context context, View card) {
		LinearLayout screen = new LinearLayout(context);
		screen.setGravity(Gravity.CENTER);
		screen.addView(card);
		return screen;
	}

	static LinearLayout card(Context context, double widthScale) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		// Both the layout width and the minimum width are set to 640 design pixels, so the card
		// keeps that width even when its contents are narrower.
		root.setLayoutParams(new LinearLayout.LayoutParams((int) (640 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT));
		root.setMinimumWidth((int) (640 * widthScale));
		return root;
	}

	static TextView titleBar(Context context, String title, double widthScale, double heightScale) {
		TextView titleTv = text(context, title, 38, Color.WHITE, true, heightScale);
		titleTv.setGravity(Gravity.CENTER);
		titleTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (90 * heightScale)));
		GradientDrawable bg = new GradientDrawable();
		float rad = (float) (12 * widthScale);
		// The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
		// bottom-left corners; only the top corners are rounded, so the bar meets the body with
		// square corners.
		bg.setCornerRadii(new float[] {rad, rad, rad, rad, 0, 0, 0, 0});
		bg.setColor(AdPOPcornStyler.themeStyle.themeColor);
		titleTv.setBackground(bg);
		return titleTv;
	}

	static TextView text(Context context, String text, int size, int color, boolean bold, double heightScale) {
		TextView tv = new TextView(context);
		tv.setText(text);
		// Sizes are raw pixels scaled by height, not by width: size 32 at heightScale 1.5 gives 48
		// px.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * heightScale));
		tv.setTextColor(color);
		if (bold) {
			// The paint draws a thickened stroke; the typeface itself is left unchanged.
			tv.setPaintFlags(tv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
		return tv;
	}

	static TextView button(Context context, int id, String label, int color, double widthScale, double heightScale,
			View.OnClickListener listener) {
		TextView btn = text(context, label, 32, Color.WHITE, true, heightScale);
		btn.setId(id);
		btn.setGravity(Gravity.CENTER);
		// Width 0 with weight 1 gives each button an equal share of the row; the height is 80
		// design pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (80 * heightScale), 1);
		params.leftMargin = params.rightMargin = (int) (10 * widthScale);
		btn.setLayoutParams(params);
		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadius((float) (12 * widthScale));
		bg.setColor(color);
		btn.setBackground(bg);
		btn.setOnClickListener(listener);
		return btn;
	}
}
