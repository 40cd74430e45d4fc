/*
 * Builds a full-width footer pinned to the bottom of a FrameLayout parent, stacking a one-pixel
 * spacer above a horizontal loading row that holds a small spinner and a text label. Every size is
 * a design value multiplied by the scale factors passed in. The loading row starts hidden, so
 * other code has to make it visible, finding it by id 0 and its label by id 1.
 */
package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OfferwallFooterLayout extends LinearLayout{

	private Context context;
	private double widthScale;
	private double heightScale;
	
	/**
	 * The scale factors are kept in fields because initLayout, called at the end of the
	 * constructor, reads them, so they must be assigned before that call.
	 */
	public OfferwallFooterLayout(Context context, double widthScale, double heightScale) {
		super(context);
		this.context = context;
		this.widthScale = widthScale;
		this.heightScale = heightScale;
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;
		this.setLayoutParams(params);
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(Color.parseColor("#ffffff"));
		
		initLayout();
	}
	
	private void initLayout(){
		TextView emptyTv = new TextView(context);
		// A height of 1 pixel with no weight makes this empty view act as a thin line above the
		// loading row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				1);
		emptyTv.setLayoutParams(layoutParams);
		this.addView(emptyTv);
		
		LinearLayout footerLoadingLayout = new LinearLayout(context);
		// Row height is 54 design units scaled by heightScale and truncated by the int cast; for
		// example, a heightScale of 0.75 gives 40.5, which becomes 40 px.
		AbsListView.LayoutParams listLayoutParams = new AbsListView.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				(int)(54 * heightScale));
		footerLoadingLayout.setLayoutParams(listLayoutParams);
		footerLoadingLayout.setOrientation(LinearLayout.HORIZONTAL);
		footerLoadingLayout.setGravity(Gravity.CENTER);
		footerLoadingLayout.setBackgroundColor(Color.parseColor("#585757"));
		
		footerLoadingLayout.setId(0);
		
		ProgressBar loadingPb = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		
		LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingPb.setLayoutParams(tempParams);
		
		TextView loadingTv = new TextView(context, null, android.R.attr.textAppearanceMedium);
		
		tempParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// The margin and the text size scale on different axes: with widthScale 0.5 and
		// heightScale 0.5, the gap is 10 px and the text is 15 px.
		tempParams.leftMargin = (int)(20 * widthScale);
		loadingTv.setLayoutParams(tempParams);
		loadingTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(30 * heightScale));
		loadingTv.setTypeface(Typeface.DEFAULT);
		loadingTv.setTextColor(Color.parseColor("#ffffff"));
		
		loadingTv.setId(1);
		
		footerLoadingLayout.addView(loadingPb);
		footerLoadingLayout.addView(loadingTv);
		
		footerLoadingLayout.setVisibility(View.GONE);
		
		addView(footerLoadingLayout);

	}
}
