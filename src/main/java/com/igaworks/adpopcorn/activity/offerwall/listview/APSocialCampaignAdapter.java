/*
 * Binds a list of APSocialCampaignModel entries to the rows of an offerwall list. The constructor
 * resolves the theme colors from AdPOPcornStyler and prepares rounded drawables. getView builds a
 * row through APSocialCampaignItemRow only when no convertView is offered. It finds that row's
 * children by the numeric ids that class assigns, caches them in a view holder, and fills them
 * from the model, with sizes scaled by APDisplayUtils. Each bound row is remembered by weak
 * reference, so that recycle can release it later.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.offerwall.APResourceManager;
import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.model.APSocialCampaignModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;
import com.igaworks.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class APSocialCampaignAdapter extends BaseAdapter {	
	private List<APSocialCampaignModel> data;
	private Context context;
	private GradientDrawable rewardBorder;
	private GradientDrawable checkBorder;
	private GradientDrawable endBadgeBg;
	
	/**
	 * Scale factors are read once, here in the constructor, and are used for every pixel size in
	 * this class. They come from APDisplayUtils state, which this class reads but never
	 * initializes.
	 */
	private double widthScale;
	private double heightScale;
	
	private String rewardThemeColor;
	private String textThemeColor;
	private String textThemeFontTagColor;
	
	private APLanguage apLanguage;
	private boolean landscapeMode;
	
	/**
	 * One weak reference is added per getView call, so a reused row is listed again each time it
	 * is rebound.
	 */
	private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
	
	public APSocialCampaignAdapter (Context context, int resourceId, List<APSocialCampaignModel> data,APLanguage apLanguage,boolean landscapeMode) {
		this.context = context;
		this.data = data;
		this.apLanguage = apLanguage;
		
		this.landscapeMode = landscapeMode;
		
		widthScale = APDisplayUtils.getWidthScale();
		heightScale = APDisplayUtils.getHeightScale();
		
		// A custom color is formatted as eight hex digits including alpha; for example, 0xffeb4f23
		// becomes "#ffeb4f23", which Color.parseColor accepts. %x prints the int's bits unsigned,
		// so a negative ARGB value still gives eight digits.
		if(AdPOPcornStyler.themeStyle.rewardThemeColor!=AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME)
			rewardThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.rewardThemeColor);
		else
			rewardThemeColor = "#ffeb4f23";
		
		if(AdPOPcornStyler.themeStyle.textThemeColor!=AdPOPcornStyler.themeStyle.DEFAULT_TEXT_THEME){
			textThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.textThemeColor);
			textThemeFontTagColor = String.format("#%08x", AdPOPcornStyler.themeStyle.textThemeColor);
			// For an opaque color, the alpha "ff" becomes "00"; for example, "#ff262626" turns
			// into "#00262626". The default branch uses the six-digit "#262626" instead.
			if(textThemeFontTagColor.contains("#ff"))
				textThemeFontTagColor = textThemeFontTagColor.replace("#ff", "#00");			
		}else{
			textThemeColor = "#ff262626";
			textThemeFontTagColor = "#262626";
		}
		
		int color[] = new int[2];
		
		color[0] = 0xffffffff;
		color[1] = 0xffffffff;	
		
		rewardBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM , color);
		rewardBorder.setShape(GradientDrawable.RECTANGLE); // 모양
		rewardBorder.setCornerRadius(5);  // 코너라운딩
		rewardBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);  // 그라디언트 방향 ....
		rewardBorder.setStroke(2, Color.parseColor(rewardThemeColor)); // 테두리 (두께, 컬러)

		color = new int[2];
		
		color[0] = 0xffffffff;
		color[1] = 0xffffffff;		
		
		checkBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM , color);
		checkBorder.setShape(GradientDrawable.RECTANGLE); // 모양
		checkBorder.setCornerRadius(5);  // 코너라운딩
		checkBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);  // 그라디언트 방향 ....
		checkBorder.setStroke(2, Color.parseColor("#007aff")); // 테두리 (두께, 컬러)

		color = new int[2];
		
		color[0] = 0xff545757;
		color[1] = 0xff545757;		
		
		// The corner radius follows the width scale; for example, a widthScale of 1.5 gives 12px.
		// setCornerRadii takes an x/y pair for each of the four corners, hence the eight equal
		// values.
		int radius = (int) (8 * widthScale);
		
		endBadgeBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM , color);
		endBadgeBg.setShape(GradientDrawable.RECTANGLE); // 모양
		endBadgeBg.setCornerRadii(new float[] {radius,radius,radius,radius,radius, radius, radius, radius} );	
		endBadgeBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);  // 그라디언트 방향 ....			
	}
	
	public void setList(List<APSocialCampaignModel> data) {
		this.data = data;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		APSocialCampaignItemViewHolder LVHolder = null;
		
		APSocialCampaignModel model = data.get(position);

		String imageUrl = model.getIconImgUrl();
		String campaignName = model.getTitle();
		String desc = model.getDesc();
		String campaignItemRewardInfo = model.getCampaignRewardInfo();
		int socialBadge = model.getSocialBadge();
		boolean lastDeal = model.getLastMinuteDeal();
		int socialTypeCode = model.getSocialTypeCode();
		String platform = model.getPlatform();
		int rewardConditionType = model.getRewardConditionTypeCode();
		
		// The ids 0 to 9 looked up below are the ones assigned in APSocialCampaignItemRow.
		// Changing an id there needs the same change here; otherwise findViewById returns null or
		// a cast fails.
		if (v == null) {
			LVHolder = new APSocialCampaignItemViewHolder();	
									
			v = APSocialCampaignItemRow.MakeItemListView(context, landscapeMode);
		
			LVHolder.parentLayout = (LinearLayout)v.findViewById(0);
			LVHolder.campaignIcon = (ImageView)v.findViewById(1);
			LVHolder.badgeIcon = (ImageView)v.findViewById(2);
			
			LVHolder.contentsLayout = (LinearLayout)v.findViewById(3);
			LVHolder.titleTv = (TextView)v.findViewById(4);
			LVHolder.descTv = (TextView)v.findViewById(5);	
			LVHolder.socialTypeTv = (TextView)v.findViewById(6);
			LVHolder.rewardLayout = (LinearLayout)v.findViewById(7);
			LVHolder.endBadgeTv = (TextView)v.findViewById(8);
			LVHolder.rewardTv = (TextView)v.findViewById(9);
				
			// cached_view and position are set only when the row is created, so position keeps the
			// index the row was first built for.
			LVHolder.cached_view = v;
			LVHolder.position = position;
			v.setTag(LVHolder);
			
		} else {
			LVHolder = (APSocialCampaignItemViewHolder) v.getTag();
		}
		
		// Every property below is set on each call, reused rows included, so no value from a
		// previous item stays visible.
		LVHolder.parentLayout.setBackgroundColor(Color.WHITE);
		
		// A badge value of 0 hides the badge and drops the icon's top margin. A value of 1 shows
		// the "new" image, and any other value shows the "hot" image. Fresh layout params are set
		// each time because a reused row may still carry the other case's margins.
		if(socialBadge == 0){
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)(128*widthScale), (int)(128*widthScale));
						
			params.leftMargin = (int)(12 * widthScale);
			
			LVHolder.campaignIcon.setLayoutParams(params);
			LVHolder.badgeIcon.setVisibility(View.INVISIBLE);
		}else{
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)(128*widthScale), (int)(128*widthScale));		
			
			params.leftMargin = (int)(12 * widthScale);
			params.topMargin = (int)(6 * heightScale);
			
			LVHolder.campaignIcon.setLayoutParams(params);			
			
			LVHolder.badgeIcon.setVisibility(View.VISIBLE);
			
			if(socialBadge == 1)
				LVHolder.badgeIcon.setImageBitmap(APResourceManager.getBitmapResource(context, "igaworks/adpopcorn/res/ic_new.png"));
			else
				LVHolder.badgeIcon.setImageBitmap(APResourceManager.getBitmapResource(context, "igaworks/adpopcorn/res/ic_hot.png"));
		}
		
		if(lastDeal){
			LVHolder.endBadgeTv.setVisibility(View.VISIBLE);			
			makeTextView(LVHolder.endBadgeTv,apLanguage.lastDeal,   18, 0, Color.parseColor("#ffffff"), null, 0, false, TruncateAt.END,true);
			
			LVHolder.endBadgeTv.setBackgroundDrawable(endBadgeBg);
		}else{
			LVHolder.endBadgeTv.setVisibility(View.GONE);
		}

		makeTextView(LVHolder.titleTv, campaignName, 32, 0, Color.parseColor(textThemeColor), null, 0, true, TruncateAt.END,true);
		
		makeTextView(LVHolder.descTv,  desc, 24, 0, Color.parseColor("#444848"), null, 0, true, TruncateAt.END,false);
		// For codes 1 and 2, makeTextView is first called with an empty string only to apply size,
		// color and style. The HTML set right after replaces that text: the type label in the
		// reward color, then the platform name in textThemeFontTagColor. Other codes only clear
		// the text and keep the view's existing style.
		if(socialTypeCode == 1){
			makeTextView(LVHolder.socialTypeTv,  "", 24, 0, Color.parseColor(rewardThemeColor), null, 0, true, TruncateAt.END,false);		
			LVHolder.socialTypeTv.setText(Html.fromHtml(apLanguage.linkType+" "+"<font color=" + textThemeFontTagColor+">"+platform+"</font>"));
		}else if(socialTypeCode == 2){
			makeTextView(LVHolder.socialTypeTv,  "", 24, 0, Color.parseColor(rewardThemeColor), null, 0, true, TruncateAt.END,false);		
			LVHolder.socialTypeTv.setText(Html.fromHtml(apLanguage.couponType+" "+"<font color=" + textThemeFontTagColor+">"+platform+"</font>"));
		}else{
			LVHolder.socialTypeTv.setText("");
		}
		// The reward text is a condition label, a line break, then the reward info. The view is
		// not single-line, so both lines show. Condition codes outside 0 to 3 fall back to the
		// common label, as 0 does.
		makeTextView(LVHolder.rewardTv, "", 24, 0, Color.parseColor(rewardThemeColor), null, 0, false, TruncateAt.END,true);
		if(rewardConditionType == 0){
			LVHolder.rewardTv.setText(apLanguage.commonRewardType+"\n"+campaignItemRewardInfo);
		}else if(rewardConditionType == 1){
			LVHolder.rewardTv.setText(apLanguage.installRewardType+"\n"+campaignItemRewardInfo);
		}else if(rewardConditionType == 2){
			LVHolder.rewardTv.setText(apLanguage.loginRewardType+"\n"+campaignItemRewardInfo);
		}else if(rewardConditionType == 3){
			LVHolder.rewardTv.setText(apLanguage.registrationRewardType+"\n"+campaignItemRewardInfo);
		}else{
			LVHolder.rewardTv.setText(apLanguage.commonRewardType+"\n"+campaignItemRewardInfo);
		}
		// The icon is requested at the same scaled 128px square as its layout params.
		APImageDownloader.download(imageUrl, LVHolder.campaignIcon, (int)(128*widthScale), (int)(128*widthScale), false);

		mRecycleList.add(new WeakReference<View>(v));
		
		return v;
	}

	/**
	 * Applies a full text style in one call. The size is in raw pixels, scaled by heightScale and
	 * truncated; for example, 32 at a heightScale of 0.75 gives 24px. A maxWidth of 0 leaves the
	 * current maximum unchanged, and a null typeface means Typeface.DEFAULT. The fake-bold flag is
	 * only ever added, never cleared. This works because each TextView here is always passed the
	 * same bold value.
	 */
	private void makeTextView(TextView textView, String text, int size, int maxWidth, int color, Typeface tf, int style, boolean isSingleLine, TruncateAt ellipsize, boolean bold){
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(size * heightScale));
		if(maxWidth != 0)
			textView.setMaxWidth(maxWidth);
		textView.setTextColor(color);
		if(tf == null)
			textView.setTypeface(Typeface.DEFAULT, style);
		else
			textView.setTypeface(tf, style);
		textView.setSingleLine(isSingleLine);
		textView.setEllipsize(ellipsize);
		if(bold){
			textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
	}

	/**
	 * Holds one row's child views so that a reused row is bound without repeated findViewById
	 * calls. An instance is stored as the row's tag.
	 */
	public class APSocialCampaignItemViewHolder {
		public LinearLayout parentLayout;
		public ImageView campaignIcon;
		public ImageView badgeIcon;
		
		public LinearLayout contentsLayout;
		public TextView titleTv;
		public TextView descTv;		
		public TextView socialTypeTv;		
		public LinearLayout rewardLayout;
		public TextView endBadgeTv;
		public TextView rewardTv;
	
		public View cached_view;
		public int position;	
	}
	
	/**
	 * Passes each remembered row to RecycleUtils.recursiveRecycle; a row that has already been
	 * collected yields null. Any exception is swallowed. The list is set to null afterwards, so a
	 * second call does nothing.
	 */
	public void recycle() {
		try {
			if (mRecycleList != null) {
				for (WeakReference<View> ref : mRecycleList) {
					RecycleUtils.recursiveRecycle(ref.get());
				}
				mRecycleList.clear();
				mRecycleList = null;
			}
		} catch (Exception e) {
			
		}
	}
}
