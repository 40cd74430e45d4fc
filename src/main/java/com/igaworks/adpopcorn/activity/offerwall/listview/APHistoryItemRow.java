/*
 * Builds one history row in code. A vertical 162-unit root holds a 152-unit horizontal row and a
 * 10-unit bottom border. That row is a weighted column of title, participation date and reward
 * text, followed by a fixed-size status box. Sizes are design units scaled by APDisplayUtils. The
 * factory gives the row match-parent AbsListView params in both modes, and the constructor builds
 * the same tree whatever landmode is, so the flag does not change the layout. APHistoryAdapter
 * looks up the text views and the inner row by the BaseId ids.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;

public class APHistoryItemRow extends LinearLayout{
	private double widthScale, heightScale;

	protected static final class BaseId {
		public static final int PARENTLAYOUT = 0;
		/**
		 * Each id is one more than the one before, giving 0 to 5 with no gaps or repeats.
		 */
		public static final int CONTENTS_LAYOUT = PARENTLAYOUT + 1;
		
		public static final int TITLE_TV = PARENTLAYOUT + 2;
		public static final int PARTICIPATE_DATE_TV = TITLE_TV + 1;
		public static final int EARN_REWARD_TV = PARTICIPATE_DATE_TV + 1;
		public static final int STATUS_TV = EARN_REWARD_TV + 1;
	}
	
	public static APHistoryItemRow MakeItemListView(
			Context context,
			boolean landmode) {
		APHistoryItemRow mRowView = new APHistoryItemRow(context, landmode);
		
		// Both branches set identical match-parent params.
		if(landmode){
			AbsListView.LayoutParams mParams = new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
	
			mRowView.setLayoutParams(mParams);		
		}else{
			AbsListView.LayoutParams mParams = new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			
			mRowView.setLayoutParams(mParams);
		}
		
		return mRowView;
	}

	public APHistoryItemRow(Context context, boolean landmode) {
		super(context);

		// The scales are read as APDisplayUtils currently holds them, with no initScale call here.
		widthScale = APDisplayUtils.getWidthScale();
		heightScale = APDisplayUtils.getHeightScale();
		
		LinearLayout rootLayout = new LinearLayout(context);
		LayoutParams rootParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				(int)(162 * heightScale));
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		/////////// CENTER HISTORY INFO
		// LinearLayout 
		LinearLayout parentLayout = new LinearLayout(context);
		// 152 units for the content row plus the 10-unit border gives the root's 162.
		LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				(int)(152 * heightScale));
		parentLayout.setLayoutParams(parentParams);
		parentLayout.setOrientation(LinearLayout.HORIZONTAL);
		parentLayout.setGravity(Gravity.CENTER_VERTICAL);
		parentLayout.setId(BaseId.PARENTLAYOUT);
		
		// Equal 26-unit padding on left and right, and none vertically, since gravity centres the
		// children.
		parentLayout.setPadding((int)(26 * widthScale), 0, (int)(26 * widthScale), 0);

		// LEFT (CONTENTS)
		// LinearLayout
		LinearLayout contentsLayout = new LinearLayout(context);
		// Zero width with weight 1 gives the text column all the width the status box and its
		// margin leave.
		contentsLayout.setLayoutParams(new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		contentsLayout.setOrientation(LinearLayout.VERTICAL);
		contentsLayout.setGravity(Gravity.CENTER_VERTICAL);
		contentsLayout.setId(BaseId.CONTENTS_LAYOUT);

		// TITLE TEXT
		// TextView
		TextView titleTv = new TextView(context);
		LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleTvParams.bottomMargin = (int) (6 * heightScale);
		titleTv.setLayoutParams(titleTvParams);
		titleTv.setId(BaseId.TITLE_TV);
		titleTv.setSingleLine();
		contentsLayout.addView(titleTv);
		
		// PARTICIPATE DATE TEXT
		// TextView
		TextView participateDateTv = new TextView(context);
		LinearLayout.LayoutParams participateTvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		participateTvParams.bottomMargin = (int) (6 * heightScale);
		participateDateTv.setLayoutParams(participateTvParams);
		participateDateTv.setId(BaseId.PARTICIPATE_DATE_TV);
		participateDateTv.setSingleLine();
		contentsLayout.addView(participateDateTv);

		// EARN REWARD TEXT
		// TextView
		TextView earnRewardTv = new TextView(context);
		earnRewardTv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		earnRewardTv.setId(BaseId.EARN_REWARD_TV);
		earnRewardTv.setSingleLine();
		contentsLayout.addView(earnRewardTv);
		
		// Add contentsLayout to parentLayout
		parentLayout.addView(contentsLayout);

		// RIGHT (WIDGET)
		// TextView
		TextView statusTv = new TextView(context); 
		// A 142 by 64 unit box, with width scaled by widthScale and height by heightScale, e.g. 71
		// by 32 px at scale 0.5 on both axes.
		LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
				(int) (142 * widthScale),	(int) (64 * heightScale));
		statusParams.leftMargin = (int) (12 * widthScale);
		
		statusTv.setLayoutParams(statusParams);
		statusTv.setId(BaseId.STATUS_TV);
		statusTv.setGravity(Gravity.CENTER);
		// Zero padding lets the centred status text use the whole box inside the border background
		// the adapter sets.
		statusTv.setPadding(0, 0, 0, 0);
		parentLayout.addView(statusTv);

		rootLayout.addView(parentLayout);
		
		// BOTTOM BORDER
		// Imageview
		ImageView borderLayout1 = new ImageView(context);
		borderLayout1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (10 * heightScale)));
		borderLayout1.setBackgroundColor(Color.parseColor("#e5e8eb"));
		rootLayout.addView(borderLayout1);

		// Only the root is added to this row, so the row's height comes from the root's 162 units.
		addView(rootLayout);
		
	}
}
