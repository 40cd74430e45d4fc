/*
 * Builds one offerwall row entirely in code, with no layout resource. MakeItemListView wraps the
 * constructor and gives the row list-view layout params. The constructor nests a horizontal
 * content area above a thin divider. It tags the children with ids 0 to 9, which
 * APSocialCampaignAdapter.getView uses to find them. Every size is a design value multiplied by a
 * width or height scale from APDisplayUtils, which the constructor initializes from the context.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;

public class APSocialCampaignItemRow extends LinearLayout {
	private double widthScale;
	private double heightScale;
	
	public static APSocialCampaignItemRow MakeItemListView(Context context, boolean landscapeMode){
		APSocialCampaignItemRow mRowView = new APSocialCampaignItemRow(context);
		AbsListView.LayoutParams mParams;		
		// Both branches set the same MATCH_PARENT params, so landscapeMode does not change the
		// row's params.
		if(landscapeMode){ 			
			mParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mRowView.setLayoutParams(mParams);
		}else{
			mParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			mRowView.setLayoutParams(mParams);
		}

		return mRowView;
	}
	
	private Context context;

	public APSocialCampaignItemRow(Context mcontext) {
		super(mcontext);
		context = mcontext;

		// The cast requires context to be an Activity; any other Context throws
		// ClassCastException. initScale runs again for each row built, before the scales are read.
		APDisplayUtils.initScale((Activity) context);
		
		widthScale = APDisplayUtils.getWidthScale();
		heightScale = APDisplayUtils.getHeightScale();
		
		LinearLayout rootLayout = new LinearLayout(context);		
		// The root height is the 152 content height plus the 10 divider below it; for example, a
		// heightScale of 1.0 gives a 162px row.
		LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(162 * heightScale));
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout parentLayout = new LinearLayout(context);		
		LayoutParams parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(152 * heightScale));
		parentLayout.setLayoutParams(parentParams);
		parentLayout.setOrientation(LinearLayout.HORIZONTAL);
		parentLayout.setGravity(Gravity.CENTER_VERTICAL);
		parentLayout.setId(0);
		// On API level 11 and later the left padding is 14 scaled px instead of 26. The right
		// padding is the same on both.
		if(Build.VERSION.SDK_INT >= 11)
			parentLayout.setPadding((int)(14*widthScale), 0, (int)(26*widthScale), 0);
		else
			parentLayout.setPadding((int)(26*widthScale), 0, (int)(26*widthScale), 0);
		
		// The icon and badge share a FrameLayout, so the badge, added second, is drawn over the
		// icon's top-left corner.
		FrameLayout iconFrame = new FrameLayout(context);
		LayoutParams iconFrameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
		iconFrameParams.rightMargin = (int)(12*widthScale);
		iconFrame.setLayoutParams(iconFrameParams);
		
		ImageView campaignIcon = new ImageView(context);
		FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams((int)(128*widthScale), (int)(128*widthScale));
		
		// These margins are only initial values. The adapter replaces the icon's params on every
		// bind, with a 12px left margin.
		iconParams.leftMargin = (int)(18 * widthScale);
		iconParams.topMargin = (int)(6 * heightScale);	
		
		campaignIcon.setLayoutParams(iconParams);
		campaignIcon.setId(1);
		
		iconFrame.addView(campaignIcon);
		
		ImageView badgeIcon = new ImageView(context);
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams((int)(56*widthScale), (int)(40*heightScale));
		
		badgeIcon.setLayoutParams(badgeParams);
		badgeIcon.setScaleType(ScaleType.FIT_XY);
		badgeIcon.setId(2);
		iconFrame.addView(badgeIcon); 
		
		parentLayout.addView(iconFrame);
		
		LinearLayout contentsLayout = new LinearLayout(context);
		// Zero width with weight 1 gives this column all the width left after the icon frame.
		contentsLayout.setLayoutParams(new LayoutParams(0, LayoutParams.FILL_PARENT, 1));
		contentsLayout.setOrientation(LinearLayout.VERTICAL);
		contentsLayout.setGravity(Gravity.CENTER_VERTICAL);
		contentsLayout.setId(3);
		
		LinearLayout contentsLine1Layout = new LinearLayout(context);
		contentsLine1Layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentsLine1Layout.setOrientation(LinearLayout.HORIZONTAL);
		contentsLine1Layout.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView titleTv = new TextView(context);		
		// The weighted title takes the line's spare width after the badge is measured, which keeps
		// the end badge at full size on the right.
		LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);			
		titleTv.setLayoutParams(titleParams);
		titleTv.setId(4);
		titleTv.setSingleLine();
		titleTv.setTextScaleX(0.9f);
		contentsLine1Layout.addView(titleTv);
		
		TextView endBadgeTv = new TextView(context);				
		LayoutParams endBadgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);			
		endBadgeTv.setLayoutParams(endBadgeParams);		
		endBadgeTv.setId(8);
		endBadgeTv.setPadding((int)(8*widthScale), (int)(4*heightScale), (int)(8*widthScale), (int)(4*heightScale));
		endBadgeTv.setGravity(Gravity.RIGHT);
		contentsLine1Layout.addView(endBadgeTv);
		
		contentsLayout.addView(contentsLine1Layout);
		
		LinearLayout contentsLine2Layout = new LinearLayout(context);
		contentsLine2Layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentsLine2Layout.setOrientation(LinearLayout.HORIZONTAL);
		contentsLine2Layout.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout contentsLine2RightLayout = new LinearLayout(context);
		// The same weighting gives the description and social-type lines the width left of the
		// reward column, which wraps its content.
		contentsLine2RightLayout.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		contentsLine2RightLayout.setOrientation(LinearLayout.VERTICAL);
		contentsLine2RightLayout.setGravity(Gravity.CENTER_VERTICAL);
		
		TextView descTv = new TextView(context);		
		LayoutParams descParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	
		descTv.setLayoutParams(descParams);
		descTv.setId(5);
		descTv.setSingleLine();
		descTv.setTextScaleX(0.9f);
		contentsLine2RightLayout.addView(descTv);
		
		TextView socialTypeTv = new TextView(context);		
		LayoutParams socialTypeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);	
		socialTypeTv.setLayoutParams(socialTypeParams);
		socialTypeTv.setId(6);
		socialTypeTv.setSingleLine();
		contentsLine2RightLayout.addView(socialTypeTv);
		
		contentsLine2Layout.addView(contentsLine2RightLayout);
		
		LinearLayout rewardLayout = new LinearLayout(context);
		LayoutParams rewardLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rewardLayoutParams.leftMargin = (int)(12*widthScale);
		rewardLayout.setLayoutParams(rewardLayoutParams);
		rewardLayout.setOrientation(LinearLayout.VERTICAL);
		rewardLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		rewardLayout.setId(7);
		
		TextView rewardTv = new TextView(context);		
		// A fixed height of 64 scaled px holds the two-line reward text that the adapter sets.
		LayoutParams rewardTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(64 * heightScale));
		
		rewardTv.setLayoutParams(rewardTvParams);
		rewardTv.setId(9);
		rewardTv.setGravity(Gravity.RIGHT);
		rewardLayout.addView(rewardTv);
				
		contentsLine2Layout.addView(rewardLayout);
		
		contentsLayout.addView(contentsLine2Layout);

		parentLayout.addView(contentsLayout);
		
		rootLayout.addView(parentLayout);		
	
		// A divider strip between rows, 10 scaled px tall.
		ImageView borderLayout1 = new ImageView(context);
		
		LinearLayout.LayoutParams firstBorderParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(10 * heightScale));

		borderLayout1.setLayoutParams(firstBorderParams);
		borderLayout1.setBackgroundColor(Color.parseColor("#e5e8eb"));
	
		rootLayout.addView(borderLayout1);
		addView(rootLayout);
	}
}
