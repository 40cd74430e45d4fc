/*
 * Supplies ListView rows for offerwall campaigns, one per model in the list. When no recycled view
 * is passed, getView builds a row through APCampaignItemRow, finds its children by integer ids 0
 * to 8 and caches them in a holder stored as the view's tag. On every call it then rebinds the
 * title, reward condition, play icon, dim overlay, participation badge or reward label, and icon
 * image. Dimming and badges come from the completeFlag and participateFlag preference files keyed
 * by campaign key. Colours come from AdPOPcornStyler's theme, with fixed fallbacks. Each returned
 * view is kept through a weak reference so recycle can release them all at once.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.offerwall.APResourceManager;
import com.igaworks.adpopcorn.cores.common.APConstant;
import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;
import com.igaworks.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class APCampaignAdapter  extends BaseAdapter {

	private Context context;
	private List<APOfferwallCampaignModel> data;
	private APLanguage apLanguage;
	/**
	 * Theme colours are kept as #aarrggbb strings and parsed with Color.parseColor wherever they
	 * are applied.
	 */
	private String rewardThemeColor;
	private String rewardCheckThemeColor;
	private String textThemeColor;
	/**
	 * Rounded white backgrounds with a 2 px outline in the reward or check colour; each is one
	 * instance shared by every row that uses it.
	 */
	private GradientDrawable rewardBorder;
	private GradientDrawable checkBorder;
	private boolean landscapeMode;
	
	
	
	private double widthScale;
	private double heightScale;
	

	/**
	 * Weak references to every view getView has returned, with repeats for reused views; set to
	 * null by recycle.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	
	public APCampaignAdapter(Context context, int mode, List<APOfferwallCampaignModel> data, APLanguage language, boolean landscapeMode){
		this.context = context;
		this.data = data;
		this.apLanguage = language;
		this.landscapeMode = landscapeMode;
		// A theme colour that differs from the default is formatted as eight hex digits, so the
		// int 0xff112233 becomes #ff112233; otherwise a fixed colour is used.
		if (AdPOPcornStyler.themeStyle.rewardThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME) {
			this.rewardThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.rewardThemeColor);
		}else {
			this.rewardThemeColor = "#ffeb4f23";
		}

		if(AdPOPcornStyler.themeStyle.rewardCheckThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_REWARD_CHECK_THEME){
			this.rewardCheckThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.rewardCheckThemeColor);
		}else{
			this.rewardCheckThemeColor = "#ff007aff";
		}

		if(AdPOPcornStyler.themeStyle.textThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_TEXT_THEME){
			this.textThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.textThemeColor);
		}else{
			this.textThemeColor = "#ff262626";
		}

		rewardBorder =  new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, 
				new int[]{Color.WHITE,Color.WHITE});
		rewardBorder.setShape(GradientDrawable.RECTANGLE);
		rewardBorder.setCornerRadius(5.0f);
		rewardBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		rewardBorder.setStroke(2, Color.parseColor(rewardThemeColor));
		
		checkBorder =  new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, 
				new int[]{Color.WHITE,Color.WHITE});
		checkBorder.setShape(GradientDrawable.RECTANGLE);
		checkBorder.setCornerRadius(5.0f);
		checkBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		checkBorder.setStroke(2, Color.parseColor(rewardCheckThemeColor));

		this.widthScale = APDisplayUtils.getWidthScale();
		this.heightScale = APDisplayUtils.getHeightScale();
	}

	@Override
	public int getCount() {
		// Null data counts as an empty list.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, and getItemId always returns 0; the campaign data is read only inside
		// getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {

		APCampaignItemViewHolder LVHolder;

		APOfferwallCampaignModel model = data.get(position);
		String imageUrl = model.getIconImgUrl();
		String campaignName = model.getTitle();
		String campaignItemRewardInfo = model.getCampaignRewardInfo();
		int badgeTypeCode = model.getCampaignTypeCode();
		String campaignKey = model.getCampaignKey();
		String rewardCondition = getRewardCondition(model.getDialogConstructor());

		// The prefixed reward text is used unless the model has a reward-item list of exactly one
		// entry; a null list, an empty one or one with several entries all keep earnInfo true.
		boolean earnInfo = true;
		if(model.getRewardItem() != null){
			int rewardItemSize = model.getRewardItem().size();
			if(rewardItemSize == 1){
				earnInfo = false;
			}
		}

		// A new row is built only when the ListView has no view to reuse. Otherwise the holder
		// saved as its tag is taken back, and its position field keeps the value from when the row
		// was built.
		if (v == null) {

			LVHolder = new APCampaignItemViewHolder();

			v = APCampaignItemRow.MakeItemListView(context, landscapeMode, true);

			LVHolder.parentLayout = (LinearLayout) v.findViewById(0);
			LVHolder.campaignIcon = (ImageView) v.findViewById(1);
			LVHolder.playIcon = (ImageView) v.findViewById(2);
			LVHolder.contentsLayout = (LinearLayout) v.findViewById(3);
			LVHolder.titleTv = (TextView) v.findViewById(4);
			LVHolder.conditionTv = (TextView) v.findViewById(5);
			LVHolder.rewardLayout = (LinearLayout) v.findViewById(6);
			LVHolder.rewardTv = (TextView) v.findViewById(7);
			LVHolder.dimRootLayout = (LinearLayout) v.findViewById(8);
			LVHolder.cached_view = v;
			LVHolder.position = position;

			v.setTag(LVHolder);
		} else {
			LVHolder = (APCampaignItemViewHolder)v.getTag();
		}

		// Both branches set the overlay's visibility, so a reused row never keeps the dim state of
		// the campaign it last showed.
		boolean enableDimLayer = false;
		SharedPreferences dimPref = context.getSharedPreferences("completeFlag", Context.MODE_PRIVATE);
		if(dimPref.getBoolean(campaignKey, false)){
			LVHolder.dimRootLayout.setBackgroundColor(Color.parseColor("#b3d9d9d9"));
			LVHolder.dimRootLayout.setVisibility(View.VISIBLE);
			enableDimLayer = true;
		}else{
			LVHolder.dimRootLayout.setVisibility(View.GONE);
		}


		LVHolder.contentsLayout.setBackgroundColor(Color.TRANSPARENT);
		LVHolder.parentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		makeTextView(LVHolder.titleTv, campaignName, 32, 0, Color.parseColor(textThemeColor),
				null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);
		makeTextView(LVHolder.conditionTv, rewardCondition, 24, 0, Color.parseColor("#444848"), 
				null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, false);

		String badge = "";
		boolean participateFlag = false;

		// The play icon is shown only for video campaigns, and its bitmap is loaded again on each
		// bind.
		if(badgeTypeCode == APConstant.VIDEO_AD_TYPE){
			LVHolder.playIcon.setVisibility(View.VISIBLE);
			LVHolder.playIcon.setImageBitmap(APResourceManager.getBitmapResource(context, "igaworks/adpopcorn/res/ic_play.png"));
		}else{
			LVHolder.playIcon.setVisibility(View.GONE);
		}

		// Type codes 7 and 9 take the install_check label, while 3 and 4 take participate_check.
		// Any other code leaves participateFlag false, so no badge is shown.
		if(badgeTypeCode == 7 || badgeTypeCode == 9){
			SharedPreferences localPref = context.getSharedPreferences("participateFlag", Context.MODE_PRIVATE);
			participateFlag = localPref.getBoolean(campaignKey, false);
			if(participateFlag) badge = apLanguage.install_check;
		}else if(badgeTypeCode == 4){
			SharedPreferences localPref = context.getSharedPreferences("participateFlag", Context.MODE_PRIVATE);
			participateFlag = localPref.getBoolean(campaignKey, false);
			if(participateFlag) badge = apLanguage.participate_check;
		}else if(badgeTypeCode == 3){
			SharedPreferences localPref = context.getSharedPreferences("participateFlag", Context.MODE_PRIVATE);
			participateFlag = localPref.getBoolean(campaignKey, false);
			if(participateFlag) badge = apLanguage.participate_check;
		}

		// A dimmed row never shows the badge: with participateFlag true and the dim layer on,
		// control falls through to the reward-text branches.
		if (participateFlag && enableDimLayer == false) {
			makeTextView(LVHolder.rewardTv, " " + badge + " ", 26, 0, Color.parseColor(rewardCheckThemeColor),
					null, Typeface.NORMAL, false, TextUtils.TruncateAt.END, true);
			LVHolder.rewardTv.setBackgroundDrawable(checkBorder);
		} else if(campaignItemRewardInfo == null || campaignItemRewardInfo.length() == 0){
			makeTextView(LVHolder.rewardTv, "", 24, 0, Color.parseColor(rewardThemeColor),
					null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);
			LVHolder.rewardTv.setBackgroundDrawable(null);

		} else {

			if(earnInfo){
				String rewardText = apLanguage.rewardInfo1 + campaignItemRewardInfo;
				makeTextView(LVHolder.rewardTv, rewardText, 24, 0, Color.parseColor(rewardThemeColor),
						null, Typeface.NORMAL, true, TextUtils.TruncateAt.END, true);

				// Longer labels get a smaller font in place of the 24 set above: 9 or more
				// characters give 20, exactly 8 give 22, and 7 or fewer keep 24. For example, a
				// 10-character label at a heightScale of 1.5 is drawn at 30 px.
				if(rewardText != null && rewardText.length() >= 9) {
					LVHolder.rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20.0 * APDisplayUtils.getHeightScale()));
				} else if(rewardText != null && rewardText.length() > 7) {
					LVHolder.rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (22.0 * APDisplayUtils.getHeightScale()));
				}
			}else{
				makeTextView(LVHolder.rewardTv, campaignItemRewardInfo, 26, 0, Color.parseColor(rewardThemeColor),
						null, Typeface.NORMAL, false, TextUtils.TruncateAt.END, true);

				// The same shrinking rule from a base of 26: 9 or more characters give 20 and
				// exactly 8 give 24.
				if(campaignItemRewardInfo != null && campaignItemRewardInfo.length() >= 9) {
					LVHolder.rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20.0 * heightScale));
				} else if(campaignItemRewardInfo != null && campaignItemRewardInfo.length() > 7) {
					LVHolder.rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24.0 * heightScale));
				}
			}
			LVHolder.rewardTv.setBackgroundDrawable(rewardBorder);
		}


		// The tag is replaced on every bind, so it always holds the URL of the campaign now shown.
		LVHolder.campaignIcon.setTag(imageUrl);


		// Both dimensions use widthScale, so the requested icon is square, 128 × widthScale on
		// each side.
		APImageDownloader.download(imageUrl, LVHolder.campaignIcon, (int)(128 * widthScale), (int)(128 * widthScale),
				false);

		// Appended on every call, reused views included, so the list grows with each bind until
		// recycle clears it.
		mRecycleList.add(new WeakReference<View>(v));


		return v;
	}
	
	/**
	 * Font size is design pixels times heightScale; for example, 32 at a scale of 1.5 gives 48 px.
	 * A non-zero maxWidth caps the width, in pixels.
	 */
	private void makeTextView(TextView textView, String text, int fontSize, int maxWidth, int textColor,
			Typeface tf, int typefaceStyle, boolean singleLine, TruncateAt ellipsize, boolean bold){

		textView.setText(text);
		// The cast truncates, so 24 at a scale of 1.33 gives 31.92 and then 31 px.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (fontSize * heightScale));
		if(maxWidth != 0){
			textView.setMaxWidth(maxWidth);	
		}
		textView.setTextColor(textColor);
		if(tf == null){
			textView.setTypeface(Typeface.DEFAULT, typefaceStyle);
		}else{
			textView.setTypeface(tf, typefaceStyle);
		}

		textView.setSingleLine(singleLine);
		textView.setEllipsize(ellipsize);
		// The fake-bold flag is only ever added; passing false leaves an earlier flag in place on
		// a reused view.
		if(bold)textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}

	
	/**
	 * Returns the RewardCondition string from the JSON, so {"RewardCondition":"Run once"} gives
	 * Run once. Null, empty text, the literal text null in any case, JSON without the key and
	 * unparseable text all give an empty string; unparseable text also prints a stack trace.
	 */
	private String getRewardCondition(String dialogConstructor){
		String result = "";

		try{
			if(dialogConstructor != null && dialogConstructor.length() > 0){

				if(dialogConstructor.equalsIgnoreCase("null")){
					result = "";
				} else {
					JSONObject jsonObject = new JSONObject(dialogConstructor);
					if(jsonObject.has("RewardCondition")){
						result = jsonObject.getString("RewardCondition");
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		return result;
	}
	
	
	/**
	 * Passes each referenced view to RecycleUtils.recursiveRecycle, then clears and drops the
	 * list, so a second call finds it null and does nothing. Any exception is caught and ignored.
	 */
	public void recycle() {
		
		try {
			
			if(mRecycleList != null) {
				for(WeakReference<View> viewRef : mRecycleList) {
					RecycleUtils.recursiveRecycle(viewRef.get());
				}
				
				mRecycleList.clear();
				mRecycleList = null;
			}
			
		}catch(Exception e) {
		}
	}


	/**
	 * Child views of one row, found once when the row is built and used again on every later bind
	 * of that view.
	 */
	public class APCampaignItemViewHolder {
		public LinearLayout rootLayout;
		public LinearLayout parentLayout;
		public LinearLayout dimRootLayout;
		public ImageView campaignIcon;
		public ImageView specialIv;
		public LinearLayout contentsLayout;
		public ImageView playIcon;
		public TextView titleTv;
		public TextView conditionTv;
		public LinearLayout rewardLayout;
		public TextView rewardTv;
		public int position;
		public View cached_view;
	}

}
