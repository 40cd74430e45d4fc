/*
 * Adapter that feeds campaign participation history rows to a list. The constructor turns the two
 * theme colours from AdPOPcornStyler into "#aarrggbb" strings, builds two bordered white
 * backgrounds and caches the height scale. getView builds an APHistoryItemRow on first use, keeps
 * its text views in a holder stored as the view's tag, and fills them from the model at that
 * position. A status of "1" gets the participate-complete label with the blue-bordered background,
 * and any other status gets the reward-complete label with the grey-bordered one.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.model.APCampaignHistoryListModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import java.util.List;

public class APHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<APCampaignHistoryListModel> data = null;
	private APLanguage apLanguage;
	private GradientDrawable completeBorder, waitBorder;
	private double heightScale;
	private boolean landscapeMode;
	/**
	 * Stored as strings and parsed with Color.parseColor on every bind.
	 */
	private String textThemeColor, rewardThemeColor;

	public APHistoryAdapter(Context context, 
							List<APCampaignHistoryListModel> data,
							APLanguage apLanguage, 
							boolean landscapeMode) {
		this.context = context;
		this.data = data;
		this.apLanguage = apLanguage;
		this.landscapeMode = landscapeMode;

		if (AdPOPcornStyler.themeStyle.textThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_TEXT_THEME) {
			// %08x prints all 32 bits, alpha included, as eight hex digits. A negative (opaque)
			// int prints as its unsigned form, e.g. 0xff3366cc becomes "#ff3366cc".
			textThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.textThemeColor);
		} else {
			textThemeColor = "#ff262626";
		}

		// Same rule as the text colour: a themed value is used only when it differs from the
		// default constant.
		if (AdPOPcornStyler.themeStyle.rewardThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME) {
			rewardThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.rewardThemeColor);
		} else {
			rewardThemeColor = "#ffeb4f23";
		}

		// Both stops are white, so the fill is solid opaque white behind a 2 px
		// stroke. The radius and stroke are raw pixels and are not scaled.
		completeBorder = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.WHITE });
		completeBorder.setShape(GradientDrawable.RECTANGLE); 
		completeBorder.setCornerRadius(5);
		completeBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT); 
		completeBorder.setStroke(2, Color.parseColor("#939394"));
		
		// The stroke colour here is the same as the status text colour used in the waiting branch
		// of getView.
		waitBorder = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.WHITE });
		waitBorder.setShape(GradientDrawable.RECTANGLE); 
		waitBorder.setCornerRadius(5);
		waitBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT); 
		waitBorder.setStroke(2, Color.parseColor("#007aff"));
		
		// Read once; text sizes set later use this value even if the display scale changes
		// afterwards.
		heightScale = APDisplayUtils.getHeightScale();
	}
	
	/**
	 * Only swaps the list reference; nothing here notifies the list view, so a refresh has to be
	 * triggered elsewhere.
	 */
	public void setList(List<APCampaignHistoryListModel> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, which also keeps getView from being asked for rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers cannot get a model back through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		// position lies in 0 to getCount() - 1, so data is non-null here.
		APCampaignHistoryListModel campaignHistoryInfo = data.get(position);
		String campaginTitle = campaignHistoryInfo.getCampaginTitle();
		String participationTime = campaignHistoryInfo.getParticipationTime();
		String rewardItem = campaignHistoryInfo.getRewardItem();
		String campaginStatus = campaignHistoryInfo.getCampaginStatus();

		APHistoryItemViewHolder historyListVH;
		// A new row is built and searched with findViewById once, and a recycled row gets its
		// holder back from the tag. The holder's position records only the first bind and is not
		// updated on reuse.
		if (v == null) {
			historyListVH = new APHistoryItemViewHolder();
			// RowView 생성
			v = APHistoryItemRow.MakeItemListView(context, landscapeMode);

			// View에서 아이템 등록
			historyListVH.rootLayout = (LinearLayout) v.findViewById(APHistoryItemRow.BaseId.PARENTLAYOUT);
			historyListVH.titleTv = (TextView) v.findViewById(APHistoryItemRow.BaseId.TITLE_TV);
			historyListVH.participateDateTv = (TextView) v.findViewById(APHistoryItemRow.BaseId.PARTICIPATE_DATE_TV);
			historyListVH.earnRewardTv = (TextView) v.findViewById(APHistoryItemRow.BaseId.EARN_REWARD_TV);
			historyListVH.statusTv = (TextView) v.findViewById(APHistoryItemRow.BaseId.STATUS_TV);
			
			historyListVH.cached_view = v;
			historyListVH.position = position;
			v.setTag(historyListVH);
		} else {
			historyListVH = (APHistoryItemViewHolder) v.getTag();
		}
		
		// Background
		historyListVH.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		
		// Campaign Title
		makeTextView(historyListVH.titleTv, campaginTitle, 32, Color.parseColor(textThemeColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
		
		// Campaign Status : "1" means participation is complete but the reward is not sent yet
		boolean campaignRewardComplete = (campaginStatus.equals("1"))?false:true;
		if(campaignRewardComplete) {
			
			// Campaign Progress(participationTime)
			makeTextView(historyListVH.participateDateTv, participationTime, 24, Color.parseColor("#222c23"), null, Typeface.NORMAL, true, TruncateAt.END, false);

			// Campaign Reward Info
			makeTextView(historyListVH.earnRewardTv, "+ " + rewardItem, 26, Color.parseColor(rewardThemeColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
			
			// Campaign reward status (ex : participation complete or reward complete)
			makeTextView(historyListVH.statusTv, apLanguage.send_reward_complete, 26, Color.parseColor("#939394"), null, Typeface.NORMAL, true, TruncateAt.END, true);
			historyListVH.statusTv.setBackgroundDrawable(completeBorder);

		}
		else {
			
			// Campaign Progress(participationTime)
			makeTextView(historyListVH.participateDateTv, participationTime, 24, Color.parseColor("#222c23"), null, Typeface.NORMAL, true, TruncateAt.END, false);

			// Campaign Reward Info
			makeTextView(historyListVH.earnRewardTv, "+ " + rewardItem, 26, Color.parseColor(rewardThemeColor), null, Typeface.NORMAL, true, TruncateAt.END, true);

			// Campaign reward status (ex : participation complete or reward complete)
			makeTextView(historyListVH.statusTv, apLanguage.participate_complete, 26, Color.parseColor("#007aff"), null, Typeface.NORMAL, true, TruncateAt.END, true);
			historyListVH.statusTv.setBackgroundDrawable(waitBorder);
		}

		return v;
	}
	
	/**
	 * size is in design units and becomes int pixels through heightScale, e.g. 32 at a scale of
	 * 0.75 gives 24 px. A null tf falls back to Typeface.DEFAULT. bold only ever adds
	 * FAKE_BOLD_TEXT_FLAG; false leaves the existing flags as they are rather than clearing them.
	 */
	private void makeTextView(TextView textView, String text, int size, int color, Typeface tf, int style, boolean isSingleLine, TruncateAt ellipsize, boolean bold) {
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * heightScale));
		textView.setTextColor(color);
		if(tf == null) {
			textView.setTypeface(Typeface.DEFAULT, style);
		}else {
			textView.setTypeface(tf, style);
		}
		textView.setSingleLine(isSingleLine);
	    textView.setEllipsize(ellipsize);
	    
	    if(bold) {
	    	textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	    }
	}

	/**
	 * Filled once per created row and stored as that row's tag so later binds skip the view
	 * lookups.
	 */
	public class APHistoryItemViewHolder {
		public View cached_view; 
		public int position;
		
		public LinearLayout rootLayout;
		public TextView titleTv;
		public TextView participateDateTv;
		public TextView earnRewardTv;
		public TextView statusTv;
	}
}
