/*
 * Builds one offerwall campaign row in code as a FrameLayout. Its content is a vertical root
 * holding a horizontal row: an icon with a play icon laid over it, a weighted column of title and
 * condition text, and a reward text. A bottom border strip sits under that row, then come a hidden
 * dim layer and, in landscape only, a right border strip. Every size is a design-unit constant
 * multiplied by the width or height scale from APDisplayUtils. MakeItemListView sets the static
 * landscape flag before it constructs the row, and the constructor branches on that flag, so rows
 * should be made through it. Children get the fixed BaseId ids so a caller can look them up with
 * findViewById on the row.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;

public class APCampaignItemRow extends FrameLayout {
	/**
	 * Static, so one value is shared by every row; the constructor reads it, and the factory
	 * writes it first so each new row is built for the requested mode.
	 */
	private static boolean landscapeMode;
	private Context context;
	private double widthScale, heightScale;

	/**
	 * Ids 0 to 8 repeat in every row; findViewById on a row searches only that row's subtree, so
	 * they need to be distinct only within one row.
	 */
	protected static final class BaseId {
		public static final int PARENTLAYOUT = 0;
		public static final int ICON = 1;
		public static final int PLAY_ICON = 2;
		public static final int CONTENTS_LAYOUT = 3;
		public static final int TITLE_TV = 4;
		public static final int CONDITION_TV = 5;
		public static final int REWARD_LAYOUT = 6;
		public static final int REWARD_TV = 7;
		public static final int DIM_ROOT_LAYOUT = 8;
	}

	/**
	 * In landscape the row gets a fixed 630 by 162 design-unit size, e.g. a width scale of 0.5
	 * gives 315 px and a height scale of 0.5 gives 81 px. The params class follows the container:
	 * AbsListView params in grid mode, LinearLayout params otherwise. In portrait it matches the
	 * parent, and the inner root fixes the height.
	 */
	public static APCampaignItemRow MakeItemListView(
			Context context,
			boolean landmode, boolean gridViewMode) {
		// Has to run before the constructor below, which builds a landscape or portrait tree
		// depending on this flag.
		landscapeMode = landmode;
		APCampaignItemRow mRowView = new APCampaignItemRow(context);
		
		if(landscapeMode){
			
			if(gridViewMode){
				AbsListView.LayoutParams mParams = new AbsListView.LayoutParams(
						(int) (APDisplayUtils.getWidthScale() * 630),
						(int) (APDisplayUtils.getHeightScale() * 162));

				mRowView.setLayoutParams(mParams);		
			}else{
				
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
						(int) (APDisplayUtils.getWidthScale() * 630),
						(int) (APDisplayUtils.getHeightScale() * 162));

				mRowView.setLayoutParams(mParams);		
			}
			
			
		}else{
			AbsListView.LayoutParams mParams = new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			
			mRowView.setLayoutParams(mParams);
		}
		
		

		return mRowView;
	}
	
	/**
	 * 
	 * 	FrameLayout
	 * 		(RootLayout)LinearLayout
	 * 			(MainLayout)LinearLayout
	 * 				FrameLayout
	 * 					(Icon)Imageview
	 * 					(Play Icon)Imageview
	 * 				LinearLayout
	 * 					(Title)TextView
	 * 					(Condition)TextView
	 * 				LinearLayout
	 * 					(Reward)TextView
	 * 			(Bottom Border)Imageview
	 * 
	 * 		(Dim)LinearLayout
	 * 		(Right Border)Imageview, landscape only
	 * 
	 * @param mcontext
	 */
	public APCampaignItemRow(Context mcontext) {
		super(mcontext);
		context = mcontext;
		// The context must be an Activity or the cast throws ClassCastException; the two scales
		// are read only after initScale has run with it.
		APDisplayUtils.initScale((Activity)context);
		widthScale = APDisplayUtils.getWidthScale();
		heightScale = APDisplayUtils.getHeightScale();

		LinearLayout rootLayout = new LinearLayout(context);
		LayoutParams rootParams;
		
		// Both modes are 162 units tall; landscape fixes the width at the same 630 units as the
		// row itself, while portrait fills the width.
		if(landscapeMode){
			rootParams = new LayoutParams((int)(630 * widthScale),
										(int)(162 * heightScale));
			rootParams.gravity = Gravity.TOP;
			
		}else{
			rootParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					(int)(162 * heightScale));
		}
		rootLayout.setLayoutParams(rootParams);
		
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		
		
		LinearLayout parentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams parentParams;
		
		// The inner row is 152 units tall so the 10-unit bottom border fits under it (152 + 10 =
		// 162). In landscape its 610-unit width leaves 20 units free on the right, where the
		// 20-unit right border is drawn.
		if(landscapeMode)
			parentParams = new LinearLayout.LayoutParams((int)(610 * widthScale), (int)(152  * heightScale));
		else			
			parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(152  * heightScale));
		
		parentLayout.setLayoutParams(parentParams);
		
		parentLayout.setOrientation(LinearLayout.HORIZONTAL);
		parentLayout.setGravity(Gravity.CENTER_VERTICAL);
		parentLayout.setId(BaseId.PARENTLAYOUT);

		// Landscape drops the right padding; the reward block gets a 26-unit right margin instead
		// further down.
		if(landscapeMode)
			parentLayout.setPadding((int)(26 * widthScale), 0, 0, 0);
		else
			parentLayout.setPadding((int)(26 * widthScale), 0, (int)(26 * widthScale), 0);

		// LEFT (ICON)
		FrameLayout iconFl = new FrameLayout(context);
		// Both sides use widthScale so the icon box stays square even when the two scales differ.
		LinearLayout.LayoutParams iconFlParams = new LinearLayout.LayoutParams(
				(int) (128 * widthScale),
				(int) (128 * widthScale));
		iconFlParams.rightMargin = (int) (12 * widthScale);

		iconFl.setLayoutParams(iconFlParams);

		// CAMPAIGN ICON
		// ImageView
		ImageView CampaignIcon = new ImageView(context);
		FrameLayout.LayoutParams IconParams = new FrameLayout.LayoutParams(
				(int) (128 * widthScale),
				(int) (128 * widthScale));

		CampaignIcon.setLayoutParams(IconParams);
		CampaignIcon.setId(BaseId.ICON);

		iconFl.addView(CampaignIcon);

		// PLAY ICON
		ImageView PlayIcon = new ImageView(context);
		FrameLayout.LayoutParams PlayIconParams = new FrameLayout.LayoutParams(
				(int) (74 * widthScale),
				(int) (74 * widthScale));
		// The 74-unit play icon is centred on the 128-unit icon, and being added later it draws on
		// top of it.
		PlayIconParams.gravity = Gravity.CENTER;

		PlayIcon.setLayoutParams(PlayIconParams);
		PlayIcon.setId(BaseId.PLAY_ICON);

		iconFl.addView(PlayIcon);

		parentLayout.addView(iconFl);

		// MIDDLE(CONTENTS)
		// LinearLayout
		LinearLayout contentsLayout = new LinearLayout(context);
		// Zero width with weight 1 lets the text column take whatever width is left after the icon
		// box and the reward block.
		contentsLayout.setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		contentsLayout.setOrientation(LinearLayout.VERTICAL);
		contentsLayout.setGravity(Gravity.CENTER_VERTICAL);
		contentsLayout.setId(BaseId.CONTENTS_LAYOUT);

		// TITLE TEXT
		// TextView
		TextView titleTv = new TextView(context);
		LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleTvParams.bottomMargin = (int) (8 * heightScale);
		titleTv.setLayoutParams(titleTvParams);
		titleTv.setId(BaseId.TITLE_TV);

		titleTv.setSingleLine();
		// Scaling glyphs to 90% width lets more of the single-line title fit before it is cut.
		titleTv.setTextScaleX(0.9f);

		contentsLayout.addView(titleTv);
		
		// CONDITION TEXT
		// TextView
		TextView conditionTv = new TextView(context);
		conditionTv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		conditionTv.setId(BaseId.CONDITION_TV);
		conditionTv.setTextScaleX(0.9f);
		conditionTv.setSingleLine();

		contentsLayout.addView(conditionTv);
		

		parentLayout.addView(contentsLayout);

		// RIGHT(WIDGET)
		// LinearLayout
		LinearLayout rewardLayout = new LinearLayout(context);
		LinearLayout.LayoutParams rewardParams = new LinearLayout.LayoutParams(
				(int) (142 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);
		rewardParams.leftMargin = (int) (12 * widthScale);
		if(landscapeMode)
			rewardParams.rightMargin = (int) (26 * widthScale);
		
		rewardLayout.setLayoutParams(rewardParams);

		rewardLayout.setOrientation(LinearLayout.VERTICAL);
		rewardLayout.setGravity(Gravity.CENTER_VERTICAL);
		rewardLayout.setId(BaseId.REWARD_LAYOUT);

		// REWARD TEXT
		// TextView
		TextView rewardTv = new TextView(context);
		// The reward text's 64-unit height is scaled by widthScale, not heightScale.
		rewardTv.setLayoutParams(new LinearLayout.LayoutParams((int) (142
				* widthScale), (int) (64 * widthScale)));
		rewardTv.setId(BaseId.REWARD_TV);
		rewardTv.setGravity(Gravity.CENTER);

		rewardLayout.addView(rewardTv);

		parentLayout.addView(rewardLayout);

		rootLayout.addView(parentLayout);

		//// BOTTOM BORDER
		// Imageview
		ImageView borderLayout1 = new ImageView(context);
		borderLayout1
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (10 * heightScale)));
		// The 10-unit strip under the 152-unit row completes the 162-unit root height.
		borderLayout1.setBackgroundColor(Color.parseColor("#e5e8eb"));

		rootLayout.addView(borderLayout1);

		addView(rootLayout);

		// The dim layer uses the same LayoutParams object as the root, so it gets the same size
		// and gravity, and a change to one changes both. It starts GONE, and being added after the
		// root it draws over the row once shown through DIM_ROOT_LAYOUT.
		LinearLayout DimRootLl = new LinearLayout(context);
		DimRootLl.setLayoutParams(rootParams);
		DimRootLl.setId(BaseId.DIM_ROOT_LAYOUT);
		
		DimRootLl.setVisibility(View.GONE);
		addView(DimRootLl);

		if(landscapeMode){
			// RIGHT BORDER
			// Imageview
			ImageView borderLayout2 = new ImageView(context);
			FrameLayout.LayoutParams borderLayout2Params = new FrameLayout.LayoutParams(
					(int) (20 * widthScale),
					(int) (162 * heightScale));
			// RIGHT gravity pins the 20-unit strip to the right edge, over the 20 units the
			// 610-unit inner row leaves free.
			borderLayout2Params.gravity = Gravity.RIGHT;
			borderLayout2.setLayoutParams(borderLayout2Params);
			borderLayout2.setBackgroundColor(Color.parseColor("#e5e8eb"));
	
			addView(borderLayout2);
		}
	}
}
