/*
 * Shows one promoting event in a dimmed, centred card built entirely from APCampaignDialog's
 * shared helpers. The card has a themed title bar with the campaign name, then a white body with
 * an image of 160 design pixels that downloads in the background, the description and a bold
 * reward line, then a single close button. Scales are read from APDisplayUtils in onCreate, so
 * initScale has to run before the dialog is shown.
 */
package com.igaworks.adpopcorn.activity.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.model.APPromotingCampaignModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

/**
 * Detail of a promoting event: its title, image, description and reward, and a close button
 * (id 2).
 */
public class APSocialDetailDialog extends Dialog {

	public static final int CLOSE_BUTTON_ID = 2;

	private final Context context;
	private final APPromotingCampaignModel promotingEvent;
	private final APLanguage apLanguage;

	public APSocialDetailDialog(Context context, int themeStyle, APPromotingCampaignModel promotingEvent, APLanguage apLanguage) {
		super(context, themeStyle);
		APCampaignDialog.dimBehind(this);
		this.context = context;
		this.promotingEvent = promotingEvent;
		this.apLanguage = apLanguage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These are locals here, unlike APCampaignDialog's fields, because no other method of this
		// class needs them.
		double widthScale = APDisplayUtils.getWidthScale();
		double heightScale = APDisplayUtils.getHeightScale();
		int pad = (int) (24 * widthScale);

		LinearLayout root = APCampaignDialog.card(context, widthScale);
		root.addView(APCampaignDialog.titleBar(context, promotingEvent.getCampaignName(), widthScale, heightScale));

		LinearLayout contents = new LinearLayout(context);
		contents.setOrientation(LinearLayout.VERTICAL);
		contents.setBackgroundColor(Color.WHITE);
		contents.setPadding(pad, pad, pad, pad);
		ImageView image = new ImageView(context);
		int imageSize = (int) (160 * widthScale);
		image.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
		APImageDownloader.download(promotingEvent.getIconImgURL(), image, imageSize, imageSize);
		contents.addView(image);
		contents.addView(APCampaignDialog.text(context, promotingEvent.getCampaignDesc(), 28,
				AdPOPcornStyler.themeStyle.textThemeColor, false, heightScale));
		// The text is rewardInfo1 followed directly by the quantity, a space and the unit:
		// quantity 100 and unit "coins" give rewardInfo1 + "100 coins". A null value is printed as
		// the word null.
		contents.addView(APCampaignDialog.text(context, apLanguage.rewardInfo1 + promotingEvent.getRewardQuantity() + " "
				+ promotingEvent.getRewardUnit(), 32, AdPOPcornStyler.themeStyle.rewardThemeColor, true, heightScale));
		root.addView(contents);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setBackgroundColor(Color.WHITE);
		buttons.setPadding(pad, 0, pad, pad);
		// This is the only button, and with weight 1 it fills the row inside the padding; it uses
		// the theme colour instead of the grey that APCampaignDialog gives its close button.
		buttons.addView(APCampaignDialog.button(context, CLOSE_BUTTON_ID, apLanguage.error_alert_close_btn,
				AdPOPcornStyler.themeStyle.themeColor, widthScale, heightScale, new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				}));
		root.addView(buttons);
		setContentView(APCampaignDialog.centered(context, root));
	}
}
