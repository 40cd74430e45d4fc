/*
 * Builds one list row entirely in code, with no layout resource: a header strip with an icon,
 * three single-line texts and a fixed-size text cell, then a four-cell summary strip, then two
 * tables of six day cells each. A transparent layer with centered white text covers the two
 * tables. The constructor chooses between two side-by-side columns and one vertical stack from
 * isLandScape, and fills either arrangement through the four private make* builders. Those
 * builders all read the shared context and the two scale factors set at the start of construction.
 * No child view is kept in a field; each child that is filled in later gets a fixed numeric id
 * instead.
 */
package com.igaworks.adpopcorn.activity.offerwall.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;

/**
 * A FrameLayout whose only child is the root LinearLayout built in the constructor.
 * MakeItemListView then gives the row its list-item layout params.
 */
public class APPremiumCampaignItemRow extends FrameLayout {
	
	/**
	 * The context every child view is created with. It is the same object passed to super and cast
	 * to Activity, so the builder methods work only after the constructor has stored it.
	 */
	private Context context;
	/**
	 * Horizontal multiplier for design sizes. Widths, horizontal paddings and margins, and both
	 * sides of the square icon and reward images are multiplied by it and then truncated by an int
	 * cast.
	 */
	private double widthScale;
	/**
	 * Vertical multiplier for design sizes, applied to heights, vertical paddings and margins.
	 * Each value is truncated on its own, so sums of scaled heights can fall a pixel or two short
	 * of the scaled sum.
	 */
	private double heightScale;
	/**
	 * Thickness of the vertical dividers between day cells in both tables. After the constructor
	 * runs it is at least 1.
	 */
	private int borderWidth;
	/**
	 * Thickness of most horizontal separators and of the landscape column divider. The portrait
	 * branch multiplies it by 2 or 20 for thicker bands.
	 */
	private int borderHeight;
	/**
	 * isLandScape selects the whole arrangement once; it cannot be changed after construction.
	 * mcontext must be an Activity, or the cast to Activity below throws ClassCastException before
	 * any view is built.
	 */
	public APPremiumCampaignItemRow(Context mcontext, boolean isLandScape){
		super(mcontext);
		// Both thicknesses start as one design pixel and are rescaled just below. Every builder
		// reads the rescaled values, so this block must run before any make* call.
		borderWidth = 1;
		borderHeight = 1;
		this.context = mcontext;
		// initScale receives the activity before the two scale getters are read. Keep this order
		// so the fields below hold the values set for this activity.
		APDisplayUtils.initScale((Activity)context);
		this.widthScale = APDisplayUtils.getWidthScale();
		this.heightScale = APDisplayUtils.getHeightScale();
		
		// borders are at least one pixel wide
		if(((int)(borderHeight * widthScale)) < 1)
			borderWidth = 1;
		else
			borderWidth = ((int)(borderHeight * widthScale));
		// borderWidth was computed just above while borderHeight still held 1, so it equals
		// (int)widthScale clamped to 1. Here borderHeight becomes (int)heightScale clamped the
		// same way. For example, heightScale 0.8 truncates to 0 and is raised to 1, while
		// heightScale 2.5 gives 2.
		if(((int)(borderHeight * heightScale)) < 1)
			borderHeight = 1;
		else
			borderHeight = ((int)(borderHeight * heightScale));
		
		// The single container for both arrangements. It is full width and WRAP_CONTENT high, so
		// the row is as tall as its tallest content. Its params are FrameLayout ones because it is
		// added to this FrameLayout at the end.
		LinearLayout RootLayout = new LinearLayout(context);
		FrameLayout.LayoutParams RootLayoutParams=
			new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		RootLayout.setLayoutParams(RootLayoutParams);
		// White behind every section. Gaps left by padding or by truncated sizes therefore show
		// white rather than the list background.
		RootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		
		// Landscape puts two columns side by side. The left column holds the header, the summary
		// and three info texts; the right column holds the two day tables under the overlay.
		// Portrait stacks all of these vertically.
		if(isLandScape){
			RootLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			LinearLayout mainLeftLayout = new LinearLayout(context);
			// Width 0 with weight 1, matching the right column's params, so the two columns split
			// the row width equally after the divider takes its borderHeight pixels.
			LinearLayout.LayoutParams mainLeftLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
			mainLeftLayout.setLayoutParams(mainLeftLayoutParams);
			mainLeftLayout.setOrientation(LinearLayout.VERTICAL);
			
			// The divider is borderHeight wide, so it has the same thickness as the horizontal
			// lines inside the left column.
			ImageView mainBorderLayout = new ImageView(context);
			// Its height is MATCH_PARENT, so this divider spans the full row height between the
			// two columns.
			mainBorderLayout.setLayoutParams(new LinearLayout.LayoutParams(borderHeight, LayoutParams.MATCH_PARENT));
			mainBorderLayout.setBackgroundColor(Color.parseColor("#e5e8eb"));
			
			LinearLayout mainRightLayout = new LinearLayout(context);
			// The sum of the left column's three fixed heights (152, 166 and 106) plus its two
			// borderHeight separators, each term truncated as the left children truncate theirs.
			// At heightScale 1.0 this is 152+166+106+2 = 426, which equals the two 213-high tables
			// on the right. At heightScale 1.5 it is 228+249+159+2 = 638, again equal to 2×319. If
			// any of these design heights changes, this sum must change with it.
			int rightLayoutHeight = ((int)(152*heightScale)) + ((int)(166*heightScale)) + ((int)(106*heightScale)) + (borderHeight*2);
			LinearLayout.LayoutParams mainRightLayoutParams = new LinearLayout.LayoutParams(0, rightLayoutHeight, 1.0f);
			// The right column has a fixed height, and TOP keeps it aligned with the top of the
			// left column if the row ends up taller.
			mainRightLayoutParams.gravity = Gravity.TOP;
			mainRightLayout.setLayoutParams(mainRightLayoutParams);
			mainRightLayout.setOrientation(LinearLayout.VERTICAL);
			
			// The order of addView sets the left-to-right order: left column, divider, right
			// column.
			RootLayout.addView(mainLeftLayout);
			RootLayout.addView(mainBorderLayout);
			RootLayout.addView(mainRightLayout);
			
			// The header strip comes first in the left column. Its ids 0–6 come from
			// makeCampaignInfoLayout.
			mainLeftLayout.addView(makeCampaignInfoLayout());
			
			ImageView borderLayout1 = new ImageView(context);
			// Landscape separators are a single borderHeight thick, half the portrait ones.
			borderLayout1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight));
			borderLayout1.setBackgroundColor(Color.parseColor("#e5e8eb"));
			mainLeftLayout.addView(borderLayout1);
			
			mainLeftLayout.addView(makeMyRewardInfoLayout());
			
			ImageView borderLayout2 = new ImageView(context);
			borderLayout2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight));
			borderLayout2.setBackgroundColor(Color.parseColor("#e5e8eb"));
			mainLeftLayout.addView(borderLayout2);
			
			LinearLayout infoLayout = new LinearLayout(context);
			// This 106 is the third term of rightLayoutHeight. The three info texts must fit
			// inside it below a 10-unit top padding.
			LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(106*heightScale));
			infoLayout.setLayoutParams(infoLayoutParams);
			infoLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			infoLayout.setPadding((int)(20*widthScale), (int)(10*heightScale), (int)(20*widthScale), (int)(0*heightScale));
			infoLayout.setOrientation(LinearLayout.VERTICAL);
			
			TextView playInfoTv = new TextView(context);
			LinearLayout.LayoutParams discriptionPlayInfoTvParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			playInfoTv.setLayoutParams(discriptionPlayInfoTvParams);
			// Ids 17, 18 and 19 exist in both arrangements. In landscape they sit here in the left
			// column. In portrait the day-table builders create them instead, because they receive
			// false. Passing true below keeps each of these ids on exactly one view in the tree.
			playInfoTv.setId(17);
			
			TextView retentionInfoTv = new TextView(context);
			LinearLayout.LayoutParams retentionInfoTvParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			retentionInfoTv.setLayoutParams(retentionInfoTvParams);
			retentionInfoTv.setId(18);
			
			TextView deleteitionInfoTv = new TextView(context);
			LinearLayout.LayoutParams deleteInfoTvParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			deleteitionInfoTv.setLayoutParams(deleteInfoTvParams);
			deleteitionInfoTv.setId(19);
			
			// The three texts are stacked vertically, in order 17, 18, 19.
			infoLayout.addView(playInfoTv);
			infoLayout.addView(retentionInfoTv);
			infoLayout.addView(deleteitionInfoTv);
			mainLeftLayout.addView(infoLayout);
			
			//Right layout...
			
			FrameLayout frameLayout = new FrameLayout(context);
			// MATCH_PARENT in both directions, so the frame fills the fixed-height right column.
			LinearLayout.LayoutParams frameLayoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			frameLayout.setLayoutParams(frameLayoutParams);
			
			// Holds the two day tables stacked vertically. It is the bottom layer of the frame.
			LinearLayout rewardRootLayout = new LinearLayout(context);
			FrameLayout.LayoutParams rewardrootLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			rewardRootLayout.setLayoutParams(rewardrootLayoutParams);
			rewardRootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			rewardRootLayout.setOrientation(LinearLayout.VERTICAL);
			
			// With true, each table is 213×heightScale high and adds no info text. The two
			// together fill rightLayoutHeight, and no separator is placed between them in this
			// arrangement.
			rewardRootLayout.addView(makeDailyPlayRewardLayout(true));
			rewardRootLayout.addView(makeRetentionRewardLayout(true));
			
			frameLayout.addView(rewardRootLayout);
			
			
			// Added to the frame after the tables, so FrameLayout draws it on top of them. No
			// background is set here, so the tables stay visible through it.
			LinearLayout rewardLayout = new LinearLayout(context);
			FrameLayout.LayoutParams layoutParams = 
					new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			rewardLayout.setLayoutParams(layoutParams);
			rewardLayout.setOrientation(LinearLayout.VERTICAL);
			rewardLayout.setGravity(Gravity.CENTER);
			// Id 60 is the overlay layer and 61 its text. Both arrangements use the same ids, so
			// the same lookup finds them in either arrangement.
			rewardLayout.setId(60);
			
			TextView rewardTv = new TextView(context);
			// The text is 560 units wide here and 600 in portrait, because the right column has
			// only about half the row width.
			LinearLayout.LayoutParams rewardTvParams = new LinearLayout.LayoutParams((int)(560*widthScale),LayoutParams.WRAP_CONTENT);
			rewardTv.setLayoutParams(rewardTvParams);
			rewardTv.setGravity(Gravity.CENTER);
			// White text is set without a background of its own; it shows against whatever is
			// drawn behind it.
			rewardTv.setTextColor(Color.WHITE);
			rewardTv.setId(61);
						
			rewardLayout.addView(rewardTv);
			
			frameLayout.addView(rewardLayout);
			
			// The overlay frame is the right column's only child.
			mainRightLayout.addView(frameLayout);
			
		}
		else{
			// Portrait order, top to bottom: header, separator, summary, separator, then the
			// overlay frame holding both tables, and a thick closing band.
			RootLayout.setOrientation(LinearLayout.VERTICAL);
			
			RootLayout.addView(makeCampaignInfoLayout());
			
			ImageView borderLayout1 = new ImageView(context);
			// Portrait separators are borderHeight×2 thick. With borderHeight 1 they are 2 px.
			borderLayout1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight*2));
			borderLayout1.setBackgroundColor(Color.parseColor("#e5e8eb"));
			RootLayout.addView(borderLayout1);
			
			RootLayout.addView(makeMyRewardInfoLayout());
			
			ImageView borderLayout2 = new ImageView(context);
			borderLayout2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight*2));
			borderLayout2.setBackgroundColor(Color.parseColor("#e5e8eb"));
			RootLayout.addView(borderLayout2);
			
			FrameLayout frameLayout = new FrameLayout(context);
			// WRAP_CONTENT here, unlike landscape's fixed height. The frame therefore takes the
			// height of the stacked tables, and the MATCH_PARENT overlay stretches to that same
			// height.
			LinearLayout.LayoutParams frameLayoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			frameLayout.setLayoutParams(frameLayoutParams);
			
			LinearLayout rewardRootLayout = new LinearLayout(context);
			FrameLayout.LayoutParams rewardrootLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rewardRootLayout.setLayoutParams(rewardrootLayoutParams);
			rewardRootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			rewardRootLayout.setOrientation(LinearLayout.VERTICAL);
			
			// With false, the daily table is 257×heightScale high and adds the info text with id
			// 17 below its grid.
			rewardRootLayout.addView(makeDailyPlayRewardLayout(false));
			
			// Only portrait puts a separator between the two tables. It sits inside
			// rewardRootLayout, so the overlay covers it too.
			ImageView borderLayout3 = new ImageView(context);
			borderLayout3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight*2));
			borderLayout3.setBackgroundColor(Color.parseColor("#e5e8eb"));
			rewardRootLayout.addView(borderLayout3);
			
			// With false, the retention table is 287×heightScale high and adds the texts with ids
			// 18 and 19.
			rewardRootLayout.addView(makeRetentionRewardLayout(false));
			
			frameLayout.addView(rewardRootLayout);
			
			// The same overlay structure and ids (60, 61) as in landscape. It is again added after
			// the tables so that it is drawn above them.
			LinearLayout rewardLayout = new LinearLayout(context);
			FrameLayout.LayoutParams layoutParams = 
					new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			rewardLayout.setLayoutParams(layoutParams);
			rewardLayout.setOrientation(LinearLayout.VERTICAL);
			rewardLayout.setGravity(Gravity.CENTER);
			rewardLayout.setId(60);
			
			TextView rewardTv = new TextView(context);
			// 600 units wide here, because in portrait the overlay spans the full row width.
			LinearLayout.LayoutParams rewardTvParams = new LinearLayout.LayoutParams((int)(600*widthScale),LayoutParams.WRAP_CONTENT);
			rewardTv.setLayoutParams(rewardTvParams);
			rewardTv.setGravity(Gravity.CENTER);
			rewardTv.setTextColor(Color.WHITE);
			rewardTv.setId(61);
						
			rewardLayout.addView(rewardTv);
			
			frameLayout.addView(rewardLayout);
			
			RootLayout.addView(frameLayout);
			
			ImageView endBorder = new ImageView(context);
			// A band 20×borderHeight thick closes the portrait row. With borderHeight 1 it is 20
			// px; with 2 it is 40 px.
			endBorder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight*20));
			endBorder.setBackgroundColor(Color.parseColor("#e5e8eb"));
			RootLayout.addView(endBorder);
			
		}
		
		// After this call the row has exactly one child, and every other view hangs below it.
		this.addView(RootLayout);
	}
	
	/**
	 * The factory to use when a row is placed in a list-type adapter view. The constructor sets no
	 * layout params on the row itself, so the params set here are the row's only ones.
	 */
	public static APPremiumCampaignItemRow MakeItemListView(Context mcontext, boolean isLandScape){
		APPremiumCampaignItemRow mRowView = new APPremiumCampaignItemRow(mcontext, isLandScape);
		// AbsListView.LayoutParams is the params type list views give their children. Width and
		// height are MATCH_PARENT here, while the root inside is WRAP_CONTENT high.
		AbsListView.LayoutParams mParams = 
				new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mRowView.setLayoutParams(mParams);
		return mRowView;
	}	
	
	/**
	 * Builds the header strip: an icon on the left, a weighted column of three texts, and a
	 * fixed-size centered text cell on the right. All three are vertically centered in a
	 * 152×heightScale strip, and each gets an id from 0 to 6.
	 */
	private LinearLayout makeCampaignInfoLayout(){
		LinearLayout campaignInfoParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams campaignInfoParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(152*heightScale));
		campaignInfoParentLayout.setLayoutParams(campaignInfoParentLayoutParams);
		campaignInfoParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		campaignInfoParentLayout.setGravity(Gravity.CENTER_VERTICAL);
		campaignInfoParentLayout.setId(0);
		// Only horizontal padding is set. Vertical placement comes from the CENTER_VERTICAL
		// gravity inside the fixed strip height.
		campaignInfoParentLayout.setPadding((int)(20*widthScale), 0, (int)(20*widthScale), 0);
		
		ImageView icon = new ImageView(context);
		// Both sides are scaled by widthScale, so the icon stays square even when the two scales
		// differ. At widthScale 1 it is 128 px square and fits the 152-unit strip when heightScale
		// is also 1.
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int)(128*widthScale), (int)(128*widthScale));
		iconParams.rightMargin = (int)(12*widthScale);
		icon.setLayoutParams(iconParams);
		icon.setId(1);
		campaignInfoParentLayout.addView(icon);
		
		LinearLayout campaignTextLayout = new LinearLayout(context);
		// Width 0 with weight 1 gives the text column whatever is left. At widthScale 1 in a 720
		// px wide strip that is 720 − 40 padding − 128 icon − 12 margin − 142 cell − 20 margin =
		// 378 px.
		LinearLayout.LayoutParams campaignTextLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		campaignTextLayout.setLayoutParams(campaignTextLayoutParams);
		campaignTextLayout.setOrientation(LinearLayout.VERTICAL);
		campaignTextLayout.setGravity(Gravity.CENTER_VERTICAL);
		campaignTextLayout.setId(2);
		
		TextView titleTv = new TextView(context);
		LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleTv.setLayoutParams(titleTvParams);
		titleTv.setId(3);
		// The single-line setting and the 0.9 horizontal text scale apply to all three texts, so
		// each stays on one line in the limited width of the column.
		titleTv.setSingleLine();
		titleTv.setTextScaleX(0.9f);
		campaignTextLayout.addView(titleTv);
				
		TextView conditionTv = new TextView(context);
		conditionTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		conditionTv.setId(4);
		conditionTv.setTextScaleX(0.9f);
		conditionTv.setSingleLine();
		campaignTextLayout.addView(conditionTv);
		
		TextView totalRewardTv = new TextView(context);
		totalRewardTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		totalRewardTv.setId(5);
		totalRewardTv.setTextScaleX(0.9f);
		totalRewardTv.setSingleLine();
		campaignTextLayout.addView(totalRewardTv);
		
		campaignInfoParentLayout.addView(campaignTextLayout);
		
		TextView participate_btn_tv = new TextView(context);
		// The right-hand cell has a fixed size, 142 by 64 design units, with width scaled by
		// widthScale and height by heightScale, and a 20-unit left margin separating it from the
		// texts.
		LinearLayout.LayoutParams participate_btn_params = new LinearLayout.LayoutParams((int)(142*widthScale), (int)(64*heightScale));
		participate_btn_params.leftMargin = (int) (20*widthScale);
		participate_btn_tv.setLayoutParams(participate_btn_params);
		participate_btn_tv.setGravity(Gravity.CENTER);
		participate_btn_tv.setId(6);
		
	
		campaignInfoParentLayout.addView(participate_btn_tv);
		
		return campaignInfoParentLayout;
	}
	
	/**
	 * Builds the summary strip, 166×heightScale high. A title row sits above a 70-unit row of four
	 * colored cells, label then value twice. The ids run from 7 to 12.
	 */
	private LinearLayout makeMyRewardInfoLayout(){
		LinearLayout myRewardParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams myRewardParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(166*heightScale));
		myRewardParentLayout.setLayoutParams(myRewardParentLayoutParams);
		myRewardParentLayout.setOrientation(LinearLayout.VERTICAL);
		myRewardParentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Padding of 30 above and 24 below leaves 112 units at scale 1 for the title row, its
		// 10-unit margin and the 70-unit cell row.
		myRewardParentLayout.setPadding((int)(20*widthScale), (int)(30*heightScale), (int)(20*widthScale) , (int)(24*heightScale));
		myRewardParentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		
		LinearLayout myRewardTitleParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams myRewardTitleParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		myRewardTitleParentLayoutParams.bottomMargin = (int)(10*heightScale);
		myRewardTitleParentLayout.setLayoutParams(myRewardTitleParentLayoutParams);
		myRewardTitleParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		myRewardTitleParentLayout.setGravity(Gravity.CENTER);
		
		TextView myRewardTitleTv = new TextView(context);
		// The title takes all free width, so the text with id 8 sits at the right end of the row.
		LinearLayout.LayoutParams myRewardTitleTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
		myRewardTitleTv.setLayoutParams(myRewardTitleTvParams);
		myRewardTitleTv.setId(7);
		
		TextView rewardUnitTitleTv = new TextView(context);
		LinearLayout.LayoutParams rewardUnitTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rewardUnitTitleTv.setLayoutParams(rewardUnitTitleTvParams);
		rewardUnitTitleTv.setId(8);
	
		myRewardTitleParentLayout.addView(myRewardTitleTv);
		myRewardTitleParentLayout.addView(rewardUnitTitleTv);
		
		LinearLayout myRewardinfoParentLayout = new LinearLayout(context);
		// A fixed height, so all four cells share it through their MATCH_PARENT heights.
		LinearLayout.LayoutParams myRewardinfoParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(70*heightScale));
		myRewardinfoParentLayout.setLayoutParams(myRewardinfoParentLayoutParams);
		myRewardinfoParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView dayRewardTitleTv = new TextView(context);
		// The two label cells are a fixed 95 units wide and centered. The two value cells split
		// the rest equally, less the 10-unit margin after the first one.
		LinearLayout.LayoutParams dayRewardTitleTvParmas = new LinearLayout.LayoutParams((int)(95*widthScale), LayoutParams.MATCH_PARENT);
		dayRewardTitleTv.setLayoutParams(dayRewardTitleTvParmas);
		dayRewardTitleTv.setBackgroundColor(Color.parseColor("#727272"));
		dayRewardTitleTv.setGravity(Gravity.CENTER);
		dayRewardTitleTv.setId(9);
		
		TextView dayRewardTv = new TextView(context);
		LinearLayout.LayoutParams dayRewardTvParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		dayRewardTvParams.rightMargin = (int)(10*widthScale);
		dayRewardTv.setLayoutParams(dayRewardTvParams);
		dayRewardTv.setBackgroundColor(Color.parseColor("#595959"));
		// Right padding with right-aligned gravity keeps the value text 20 units from the cell
		// edge, against its darker background.
		dayRewardTv.setPadding(0, 0, (int)(20*widthScale), 0);
		dayRewardTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		dayRewardTv.setId(10);
		
		TextView totalRewardTitleTv = new TextView(context);
		LinearLayout.LayoutParams totalRewardTitleTvParams = new LinearLayout.LayoutParams((int)(95*widthScale), LayoutParams.MATCH_PARENT);
		totalRewardTitleTv.setLayoutParams(totalRewardTitleTvParams);
		totalRewardTitleTv.setBackgroundColor(Color.parseColor("#727272"));
		totalRewardTitleTv.setGravity(Gravity.CENTER);
		totalRewardTitleTv.setId(11);
		
		TextView totalRewardTv = new TextView(context);
		LinearLayout.LayoutParams totalRewardTvParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		totalRewardTv.setLayoutParams(totalRewardTvParams);
		totalRewardTv.setBackgroundColor(Color.parseColor("#595959"));
		totalRewardTv.setPadding(0, 0, (int)(20*widthScale), 0);
		totalRewardTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		totalRewardTv.setId(12);
		
		// The order of addView sets the visual order: label, value, label, value.
		myRewardinfoParentLayout.addView(dayRewardTitleTv);
		myRewardinfoParentLayout.addView(dayRewardTv);
		myRewardinfoParentLayout.addView(totalRewardTitleTv);
		myRewardinfoParentLayout.addView(totalRewardTv);
		
		myRewardParentLayout.addView(myRewardTitleParentLayout);
		myRewardParentLayout.addView(myRewardinfoParentLayout);
		
		return myRewardParentLayout;
	}
	
	/**
	 * Builds the titled table of six day cells. isLandScape sets the outer height and decides
	 * whether the info text with id 17 is added below. Every cell view gets a fixed id: titles 20,
	 * 23, …, 35; texts 21, …, 36; images 22, …, 37; overlays 62 to 67. For day n these are 17+3n,
	 * 18+3n, 19+3n and 61+n.
	 */
	private LinearLayout makeDailyPlayRewardLayout(boolean isLandScape){
		LinearLayout dailyPlayParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams dailyPlayParentLayoutParams;
		// 213 units in landscape, so two tables fill the right column. The extra 44 units in
		// portrait leave room for the info text added at the end.
		if(isLandScape)
			dailyPlayParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(213*heightScale));
		else
			dailyPlayParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(257*heightScale));
		
		dailyPlayParentLayout.setLayoutParams(dailyPlayParentLayoutParams);
		dailyPlayParentLayout.setOrientation(LinearLayout.VERTICAL);
		dailyPlayParentLayout.setGravity(Gravity.CENTER);
		// Only top padding is vertical, so the content starts 25 units down and the info text can
		// reach the bottom edge.
		dailyPlayParentLayout.setPadding((int)(20*widthScale), (int)(25*heightScale), (int)(20*widthScale) , (int)(0*heightScale));
		dailyPlayParentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		// Id 58 marks this whole block. The grid inside it has id 56.
		dailyPlayParentLayout.setId(58);
		
		LinearLayout dailyPlayTitleParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams dailyPlayTitleParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dailyPlayTitleParentLayoutParams.bottomMargin = (int)(10*heightScale);
		dailyPlayTitleParentLayout.setLayoutParams(dailyPlayTitleParentLayoutParams);
		dailyPlayTitleParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView dailyPlayTitleTv = new TextView(context);
		// The title takes all free width, so the text with id 14 sits at the right.
		LinearLayout.LayoutParams dailyPlayTitleTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
		dailyPlayTitleTv.setLayoutParams(dailyPlayTitleTvParams);
		dailyPlayTitleTv.setId(13);
		
		TextView dpCRewardUnitTitleTv = new TextView(context);
		LinearLayout.LayoutParams dpCRewardUnitTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dpCRewardUnitTitleTv.setLayoutParams(dpCRewardUnitTitleTvParams);
		dpCRewardUnitTitleTv.setId(14);
		
		dailyPlayTitleParentLayout.addView(dailyPlayTitleTv);
		dailyPlayTitleParentLayout.addView(dpCRewardUnitTitleTv);
		
		LinearLayout dailyPlayTableParentLayout = new LinearLayout(context);
		// A 128-unit grid. Each cell and each cell overlay repeats this height, so changing it
		// means changing all of them.
		LinearLayout.LayoutParams dailyPlayTableParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		dailyPlayTableParentLayout.setLayoutParams(dailyPlayTableParentLayoutParams);
		dailyPlayTableParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		dailyPlayTableParentLayout.setGravity(Gravity.CENTER_VERTICAL);
		dailyPlayTableParentLayout.setId(56);
		
		// A divider precedes the first cell and one follows each cell, so there are seven
		// dividers, each borderWidth wide, framing six cells.
		ImageView day0VerticalBorder = new ImageView(context);
		day0VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day0VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayTableParentLayout.addView(day0VerticalBorder);
		
		FrameLayout day1ParentLayout = new FrameLayout(context);
		// Width 0 with weight 1 makes the six cells share the width left after the dividers. For
		// example, 600 px with borderWidth 1 gives (600−7)/6, about 98.8 px per cell.
		LinearLayout.LayoutParams day1ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		day1ParentLayout.setLayoutParams(day1ParentLayoutParams);
		
		// The visible column of the cell: a 54-unit title band, a text filling the rest, and a
		// reward image that starts hidden.
		LinearLayout day1Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day1LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day1Layout.setLayoutParams(day1LayoutParams);
		day1Layout.setOrientation(LinearLayout.VERTICAL);
		day1Layout.setBackgroundColor(Color.WHITE);
		
		day1ParentLayout.addView(day1Layout);
		
		dailyPlayTableParentLayout.addView(day1ParentLayout);
		
		TextView day1TitleTv = new TextView(context);
		// A fixed 54-unit band on a gray background.
		LinearLayout.LayoutParams day1TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day1TitleTv.setLayoutParams(day1TitleTvParams);
		day1TitleTv.setGravity(Gravity.CENTER);
		day1TitleTv.setId(20);
		day1TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day1Layout.addView(day1TitleTv);
		
		TextView day1PointTv = new TextView(context);
		// Height 0 with weight 1 takes what remains of the 128-unit column. At heightScale 1 that
		// is 74 px while the image is GONE.
		LinearLayout.LayoutParams day1PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day1PointTv.setLayoutParams(day1PointTvParams);
		day1PointTv.setId(21);
		day1PointTv.setGravity(Gravity.CENTER);
		day1PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day1PointTv.setBackgroundColor(Color.WHITE);
		day1Layout.addView(day1PointTv);
		
		// Square at 54×widthScale. It is hidden with GONE, so it takes no space. Showing it takes
		// 54 plus its 10-unit margin from the text above, leaving 10 px at scale 1.
		ImageView day1RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day1RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day1RewardImgParams.topMargin = (int)(10*heightScale);
		day1RewardImgParams.gravity = Gravity.CENTER;
		day1RewardImg.setLayoutParams(day1RewardImgParams);
		day1RewardImg.setId(22);
		day1RewardImg.setVisibility(View.GONE);
		day1Layout.addView(day1RewardImg);
		
		// Added to the cell's FrameLayout after the column, so it is drawn over the cell. Its id
		// is 62 for day 1 and one higher for each later day.
		LinearLayout day1anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams day1anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		day1anima_layout.setLayoutParams(day1anima_layout_params);
		day1anima_layout.setId(62);
		
		day1ParentLayout.addView(day1anima_layout);
		
		// The divider after each cell is a fixed borderWidth wide and stretches to the grid height
		// through MATCH_PARENT.
		ImageView day1VerticalBorder = new ImageView(context);
		day1VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day1VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayTableParentLayout.addView(day1VerticalBorder);
		
		FrameLayout day2ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams day2ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		day2ParentLayout.setLayoutParams(day2ParentLayoutParams);
		
		LinearLayout day2Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day2LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day2Layout.setLayoutParams(day2LayoutParams);
		day2Layout.setOrientation(LinearLayout.VERTICAL);
		day2Layout.setBackgroundColor(Color.WHITE);
		
		day2ParentLayout.addView(day2Layout);
		
		dailyPlayTableParentLayout.addView(day2ParentLayout);
		
		TextView day2TitleTv = new TextView(context);
		LinearLayout.LayoutParams day2TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day2TitleTv.setLayoutParams(day2TitleTvParams);
		day2TitleTv.setGravity(Gravity.CENTER);
		// The title, text and image ids step by 3 per day. Day 2 uses 23 to 25, following day 1's
		// 20 to 22.
		day2TitleTv.setId(23);
		day2TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day2Layout.addView(day2TitleTv);
		
		TextView day2PointTv = new TextView(context);
		LinearLayout.LayoutParams day2PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day2PointTv.setLayoutParams(day2PointTvParams);
		day2PointTv.setId(24);
		day2PointTv.setGravity(Gravity.CENTER);
		day2PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day2PointTv.setBackgroundColor(Color.WHITE);
		day2Layout.addView(day2PointTv);
		
		ImageView day2RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day2RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day2RewardImgParams.topMargin = (int)(10*heightScale);
		day2RewardImgParams.gravity = Gravity.CENTER;
		day2RewardImg.setLayoutParams(day2RewardImgParams);
		day2RewardImg.setId(25);
		day2RewardImg.setVisibility(View.GONE);
		day2Layout.addView(day2RewardImg);
		
		LinearLayout day2anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams day2anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		day2anima_layout.setLayoutParams(day2anima_layout_params);
		// Overlay ids run consecutively, one per day. Day 2 uses 63.
		day2anima_layout.setId(63);
		
		day2ParentLayout.addView(day2anima_layout);
		
		ImageView day2VerticalBorder = new ImageView(context);
		day2VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day2VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayTableParentLayout.addView(day2VerticalBorder);
		
		FrameLayout day3ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams day3ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		day3ParentLayout.setLayoutParams(day3ParentLayoutParams);
		
		LinearLayout day3Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day3LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day3Layout.setLayoutParams(day3LayoutParams);
		day3Layout.setOrientation(LinearLayout.VERTICAL);
		day3Layout.setBackgroundColor(Color.WHITE);
		
		day3ParentLayout.addView(day3Layout);
		
		dailyPlayTableParentLayout.addView(day3ParentLayout);
		
		TextView day3TitleTv = new TextView(context);
		LinearLayout.LayoutParams day3TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day3TitleTv.setLayoutParams(day3TitleTvParams);
		day3TitleTv.setGravity(Gravity.CENTER);
		day3TitleTv.setId(26);
		day3TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day3Layout.addView(day3TitleTv);
		
		TextView day3PointTv = new TextView(context);
		LinearLayout.LayoutParams day3PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day3PointTv.setLayoutParams(day3PointTvParams);
		day3PointTv.setId(27);
		day3PointTv.setGravity(Gravity.CENTER);
		day3PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day3PointTv.setBackgroundColor(Color.WHITE);
		day3Layout.addView(day3PointTv);
		
		ImageView day3RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day3RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day3RewardImgParams.topMargin = (int)(10*heightScale);
		day3RewardImgParams.gravity = Gravity.CENTER;
		day3RewardImg.setLayoutParams(day3RewardImgParams);
		day3RewardImg.setId(28);
		day3RewardImg.setVisibility(View.GONE);
		day3Layout.addView(day3RewardImg);
		
		LinearLayout day3anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams day3anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		day3anima_layout.setLayoutParams(day3anima_layout_params);
		day3anima_layout.setId(64);
		
		day3ParentLayout.addView(day3anima_layout);
		
		ImageView day3VerticalBorder = new ImageView(context);
		day3VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day3VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayTableParentLayout.addView(day3VerticalBorder);
		
		// Day 4 repeats the cell pattern, with ids 29 to 31 and overlay 65.
		FrameLayout day4ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams day4ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		day4ParentLayout.setLayoutParams(day4ParentLayoutParams);
		
		LinearLayout day4Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day4LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day4Layout.setLayoutParams(day4LayoutParams);
		day4Layout.setOrientation(LinearLayout.VERTICAL);
		day4Layout.setBackgroundColor(Color.WHITE);
		
		day4ParentLayout.addView(day4Layout);
		
		dailyPlayTableParentLayout.addView(day4ParentLayout);
		
		TextView day4TitleTv = new TextView(context);
		LinearLayout.LayoutParams day4TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day4TitleTv.setLayoutParams(day4TitleTvParams);
		day4TitleTv.setGravity(Gravity.CENTER);
		day4TitleTv.setId(29);
		day4TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day4Layout.addView(day4TitleTv);
		
		TextView day4PointTv = new TextView(context);
		LinearLayout.LayoutParams day4PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day4PointTv.setLayoutParams(day4PointTvParams);
		day4PointTv.setId(30);
		day4PointTv.setGravity(Gravity.CENTER);
		day4PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day4PointTv.setBackgroundColor(Color.WHITE);
		day4Layout.addView(day4PointTv);
		
		ImageView day4RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day4RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day4RewardImgParams.topMargin = (int)(10*heightScale);
		day4RewardImgParams.gravity = Gravity.CENTER;
		day4RewardImg.setLayoutParams(day4RewardImgParams);
		day4RewardImg.setId(31);
		day4RewardImg.setVisibility(View.GONE);
		day4Layout.addView(day4RewardImg);
		
		LinearLayout day4anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams day4anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		day4anima_layout.setLayoutParams(day4anima_layout_params);
		day4anima_layout.setId(65);
		
		day4ParentLayout.addView(day4anima_layout);	
		
		ImageView day4VerticalBorder = new ImageView(context);
		day4VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day4VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayTableParentLayout.addView(day4VerticalBorder);
		
		// Day 5 repeats the cell pattern, with ids 32 to 34 and overlay 66.
		FrameLayout day5ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams day5ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		day5ParentLayout.setLayoutParams(day5ParentLayoutParams);
		
		LinearLayout day5Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day5LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day5Layout.setLayoutParams(day5LayoutParams);
		day5Layout.setOrientation(LinearLayout.VERTICAL);
		day5Layout.setBackgroundColor(Color.WHITE);
		
		day5ParentLayout.addView(day5Layout);
		
		dailyPlayTableParentLayout.addView(day5ParentLayout);
		
		TextView day5TitleTv = new TextView(context);
		LinearLayout.LayoutParams day5TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day5TitleTv.setLayoutParams(day5TitleTvParams);
		day5TitleTv.setGravity(Gravity.CENTER);
		day5TitleTv.setId(32);
		day5TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day5Layout.addView(day5TitleTv);
		
		TextView day5PointTv = new TextView(context);
		LinearLayout.LayoutParams day5PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day5PointTv.setLayoutParams(day5PointTvParams);
		day5PointTv.setId(33);
		day5PointTv.setGravity(Gravity.CENTER);
		day5PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day5PointTv.setBackgroundColor(Color.WHITE);
		day5Layout.addView(day5PointTv);
		
		ImageView day5RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day5RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day5RewardImgParams.topMargin = (int)(10*heightScale);
		day5RewardImgParams.gravity = Gravity.CENTER;
		day5RewardImg.setLayoutParams(day5RewardImgParams);
		day5RewardImg.setId(34);
		day5RewardImg.setVisibility(View.GONE);
		day5Layout.addView(day5RewardImg);
		
		LinearLayout day5anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams day5anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		day5anima_layout.setLayoutParams(day5anima_layout_params);
		day5anima_layout.setId(66);
		
		day5ParentLayout.addView(day5anima_layout);	
		
		ImageView day5VerticalBorder = new ImageView(context);
		day5VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day5VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayTableParentLayout.addView(day5VerticalBorder);
		
		// Day 6 is the last cell, with ids 35 to 37 and overlay 67.
		FrameLayout day6ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams day6ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		day6ParentLayout.setLayoutParams(day6ParentLayoutParams);
		
		LinearLayout day6Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day6LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day6Layout.setLayoutParams(day6LayoutParams);
		day6Layout.setOrientation(LinearLayout.VERTICAL);
		day6Layout.setBackgroundColor(Color.WHITE);
		
		day6ParentLayout.addView(day6Layout);
		
		dailyPlayTableParentLayout.addView(day6ParentLayout);
		
		TextView day6TitleTv = new TextView(context);
		LinearLayout.LayoutParams day6TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day6TitleTv.setLayoutParams(day6TitleTvParams);
		day6TitleTv.setGravity(Gravity.CENTER);
		day6TitleTv.setId(35);
		day6TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day6Layout.addView(day6TitleTv);
		
		TextView day6PointTv = new TextView(context);
		LinearLayout.LayoutParams day6PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day6PointTv.setLayoutParams(day6PointTvParams);
		day6PointTv.setId(36);
		day6PointTv.setGravity(Gravity.CENTER);
		day6PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day6PointTv.setBackgroundColor(Color.WHITE);
		day6Layout.addView(day6PointTv);
		
		ImageView day6RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day6RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day6RewardImgParams.topMargin = (int)(10*heightScale);
		day6RewardImgParams.gravity = Gravity.CENTER;
		day6RewardImg.setLayoutParams(day6RewardImgParams);
		day6RewardImg.setId(37);
		day6RewardImg.setVisibility(View.GONE);
		day6Layout.addView(day6RewardImg);
		
		LinearLayout day6anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams day6anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		day6anima_layout.setLayoutParams(day6anima_layout_params);
		day6anima_layout.setId(67);
		
		day6ParentLayout.addView(day6anima_layout);
		
		
		ImageView day6VerticalBorder = new ImageView(context);
		day6VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day6VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		// This seventh divider closes the right edge of the grid.
		dailyPlayTableParentLayout.addView(day6VerticalBorder);
		
		// The title row and grid are attached only now, after the grid is complete. The order of
		// addView puts the title above the grid.
		dailyPlayParentLayout.addView(dailyPlayTitleParentLayout);
		dailyPlayParentLayout.addView(dailyPlayTableParentLayout);

		ImageView dailyPlayTitleBorderLayout = new ImageView(context);
		// This separator is a fixed 1 px, not scaled and not tied to borderHeight, and has a
		// 5-unit gap below it.
		LinearLayout.LayoutParams dailyPlayTitleBorderParmas = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		dailyPlayTitleBorderParmas.bottomMargin = (int)(5*heightScale);
		dailyPlayTitleBorderLayout.setLayoutParams(dailyPlayTitleBorderParmas);
		dailyPlayTitleBorderLayout.setBackgroundColor(Color.parseColor("#e9e9e9"));
		dailyPlayParentLayout.addView(dailyPlayTitleBorderLayout);
			
		// Only portrait adds the text with id 17 here. Landscape creates that id in the
		// constructor's left column, so it never appears twice.
		if(!isLandScape){
			TextView dailyPlayInfoTv = new TextView(context);
			LinearLayout.LayoutParams dailyPlayInfoTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			dailyPlayInfoTv.setLayoutParams(dailyPlayInfoTvParams);
			dailyPlayInfoTv.setId(17);
			
			dailyPlayParentLayout.addView(dailyPlayInfoTv);
		}
		
		// The caller adds the returned block to its table container. It has already set its own
		// layout params.
		return dailyPlayParentLayout;
		
	}
	
	/**
	 * Builds the second titled six-cell table in the same form as makeDailyPlayRewardLayout. The
	 * grid gets a white background with a stroked outline, and the ids are 38 to 55 for cell views
	 * and 68 to 73 for overlays. For day n these are 35+3n, 36+3n, 37+3n and 67+n.
	 */
	private LinearLayout makeRetentionRewardLayout(boolean isLandScape){
		LinearLayout retentionParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams retentionParentLayoutParams; 
		// 213 units in landscape, the same as the daily table, to match rightLayoutHeight. 287 in
		// portrait leaves room for two info texts rather than one.
		if(isLandScape)
			retentionParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(213*heightScale));
		else
			retentionParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(287*heightScale));
		
		retentionParentLayout.setLayoutParams(retentionParentLayoutParams);
		retentionParentLayout.setOrientation(LinearLayout.VERTICAL);
		retentionParentLayout.setGravity(Gravity.CENTER);
		retentionParentLayout.setPadding((int)(20*widthScale), (int)(25*heightScale), (int)(20*widthScale) , (int)(0*heightScale));
		retentionParentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		// Id 59 marks this block. Its grid has id 57.
		retentionParentLayout.setId(59);
		
		LinearLayout retentionTitleParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams retentionTitleParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		retentionTitleParentLayoutParams.bottomMargin = (int)(10*heightScale);
		retentionTitleParentLayout.setLayoutParams(retentionTitleParentLayoutParams);
		retentionTitleParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView retentionTitleTv = new TextView(context);
		// The title takes all free width, so the text with id 16 sits at the right.
		LinearLayout.LayoutParams retentionTitleTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
		retentionTitleTv.setLayoutParams(retentionTitleTvParams);
		retentionTitleTv.setId(15);
		
		TextView retentionRewardUnitTitleTv = new TextView(context);
		LinearLayout.LayoutParams retentionRewardUnitTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		retentionRewardUnitTitleTv.setLayoutParams(retentionRewardUnitTitleTvParams);
		retentionRewardUnitTitleTv.setId(16);
		
		retentionTitleParentLayout.addView(retentionTitleTv);
		retentionTitleParentLayout.addView(retentionRewardUnitTitleTv);

		//white background with a stroked border for the table
		GradientDrawable layoutgradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.WHITE });
		layoutgradient.setShape(GradientDrawable.RECTANGLE);
		layoutgradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		// Both gradient colors are white, so the fill is plain white and only the stroke shows as
		// color. The stroke is (int)(2×widthScale) wide, for example 3 px at widthScale 1.5.
		layoutgradient.setStroke((int)(2*widthScale), Color.parseColor("#e9e9e9"));
		
		LinearLayout retentionTableParentLayout = new LinearLayout(context);
		LinearLayout.LayoutParams retentionTableParentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionTableParentLayout.setLayoutParams(retentionTableParentLayoutParams);
		retentionTableParentLayout.setOrientation(LinearLayout.HORIZONTAL);
		retentionTableParentLayout.setGravity(Gravity.CENTER_VERTICAL);
		retentionTableParentLayout.setBackgroundDrawable(layoutgradient);
		// Id 57 distinguishes this grid from the daily grid, which has id 56.
		retentionTableParentLayout.setId(57);
		
		// As in the daily table, seven borderWidth dividers frame six weighted cells.
		ImageView day0VerticalBorder = new ImageView(context);
		day0VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day0VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionTableParentLayout.addView(day0VerticalBorder);
		
		FrameLayout retentionDay1ParentLayout = new FrameLayout(context);
		// Each cell has width 0 and weight 1, so the six cells share the width left after the
		// seven dividers.
		LinearLayout.LayoutParams retentionDay1ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		retentionDay1ParentLayout.setLayoutParams(retentionDay1ParentLayoutParams);
		
		LinearLayout day1Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day1LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day1Layout.setLayoutParams(day1LayoutParams);
		day1Layout.setOrientation(LinearLayout.VERTICAL);
		day1Layout.setBackgroundColor(Color.WHITE);
		
		retentionDay1ParentLayout.addView(day1Layout);
		
		retentionTableParentLayout.addView(retentionDay1ParentLayout);
		
		TextView day1TitleTv = new TextView(context);
		LinearLayout.LayoutParams day1TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day1TitleTv.setLayoutParams(day1TitleTvParams);
		day1TitleTv.setGravity(Gravity.CENTER);
		// Retention title ids start at 38, just after the daily table's last id 37, and step by 3
		// per day.
		day1TitleTv.setId(38);
		day1TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day1Layout.addView(day1TitleTv);
		
		TextView day1PointTv = new TextView(context);
		// The text has height 0 and weight 1, so it fills the 128-unit column below the 54-unit
		// title while the image stays hidden.
		LinearLayout.LayoutParams day1PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day1PointTv.setLayoutParams(day1PointTvParams);
		day1PointTv.setId(39);
		day1PointTv.setGravity(Gravity.CENTER);
		day1PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day1PointTv.setBackgroundColor(Color.WHITE);
		day1Layout.addView(day1PointTv);
		
		ImageView day1RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day1RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day1RewardImgParams.topMargin = (int)(10*heightScale);
		day1RewardImgParams.gravity = Gravity.CENTER;
		day1RewardImg.setLayoutParams(day1RewardImgParams);
		day1RewardImg.setId(40);
		// The image starts as GONE and takes no space until it is made visible.
		day1RewardImg.setVisibility(View.GONE);
		day1Layout.addView(day1RewardImg);
		
		LinearLayout retentionDay1_anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams retentionDay1_anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionDay1_anima_layout.setLayoutParams(retentionDay1_anima_layout_params);
		// Retention overlays start at 68, just after the daily overlays end at 67.
		retentionDay1_anima_layout.setId(68);
		
		retentionDay1ParentLayout.addView(retentionDay1_anima_layout);
		
		ImageView day1VerticalBorder = new ImageView(context);
		day1VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day1VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionTableParentLayout.addView(day1VerticalBorder);
		
		FrameLayout retentionDay2ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams retentionDay2ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		retentionDay2ParentLayout.setLayoutParams(retentionDay2ParentLayoutParams);
		
		LinearLayout day2Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day2LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day2Layout.setLayoutParams(day2LayoutParams);
		day2Layout.setOrientation(LinearLayout.VERTICAL);
		day2Layout.setBackgroundColor(Color.WHITE);
		
		retentionDay2ParentLayout.addView(day2Layout);
		
		retentionTableParentLayout.addView(retentionDay2ParentLayout);
		
		TextView day2TitleTv = new TextView(context);
		LinearLayout.LayoutParams day2TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day2TitleTv.setLayoutParams(day2TitleTvParams);
		day2TitleTv.setGravity(Gravity.CENTER);
		day2TitleTv.setId(41);
		day2TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day2Layout.addView(day2TitleTv);
		
		TextView day2PointTv = new TextView(context);
		LinearLayout.LayoutParams day2PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day2PointTv.setLayoutParams(day2PointTvParams);
		day2PointTv.setId(42);
		day2PointTv.setGravity(Gravity.CENTER);
		day2PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day2PointTv.setBackgroundColor(Color.WHITE);
		day2Layout.addView(day2PointTv);
		
		ImageView day2RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day2RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day2RewardImgParams.topMargin = (int)(10*heightScale);
		day2RewardImgParams.gravity = Gravity.CENTER;
		day2RewardImg.setLayoutParams(day2RewardImgParams);
		day2RewardImg.setId(43);
		day2RewardImg.setVisibility(View.GONE);
		day2Layout.addView(day2RewardImg);
		
		LinearLayout retentionDay2_anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams retentionDay2_anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionDay2_anima_layout.setLayoutParams(retentionDay2_anima_layout_params);
		// Day 2's overlay id is 69.
		retentionDay2_anima_layout.setId(69);
		
		retentionDay2ParentLayout.addView(retentionDay2_anima_layout);
		
		
		ImageView day2VerticalBorder = new ImageView(context);
		day2VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day2VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionTableParentLayout.addView(day2VerticalBorder);
		
		FrameLayout retentionDay3ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams retentionDay3ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		retentionDay3ParentLayout.setLayoutParams(retentionDay3ParentLayoutParams);
		
		LinearLayout day3Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day3LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day3Layout.setLayoutParams(day3LayoutParams);
		day3Layout.setOrientation(LinearLayout.VERTICAL);
		day3Layout.setBackgroundColor(Color.WHITE);
		
		retentionDay3ParentLayout.addView(day3Layout);
		
		retentionTableParentLayout.addView(retentionDay3ParentLayout);
		
		TextView day3TitleTv = new TextView(context);
		LinearLayout.LayoutParams day3TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day3TitleTv.setLayoutParams(day3TitleTvParams);
		day3TitleTv.setGravity(Gravity.CENTER);
		// Day 3 uses ids 44 to 46.
		day3TitleTv.setId(44);
		day3TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day3Layout.addView(day3TitleTv);
		
		TextView day3PointTv = new TextView(context);
		LinearLayout.LayoutParams day3PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day3PointTv.setLayoutParams(day3PointTvParams);
		day3PointTv.setId(45);
		day3PointTv.setGravity(Gravity.CENTER);
		day3PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day3PointTv.setBackgroundColor(Color.WHITE);
		day3Layout.addView(day3PointTv);
		
		ImageView day3RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day3RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day3RewardImgParams.topMargin = (int)(10*heightScale);
		day3RewardImgParams.gravity = Gravity.CENTER;
		day3RewardImg.setLayoutParams(day3RewardImgParams);
		day3RewardImg.setId(46);
		day3RewardImg.setVisibility(View.GONE);
		day3Layout.addView(day3RewardImg);
		
		LinearLayout retentionDay3_anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams retentionDay3_anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionDay3_anima_layout.setLayoutParams(retentionDay3_anima_layout_params);
		retentionDay3_anima_layout.setId(70);
		
		retentionDay3ParentLayout.addView(retentionDay3_anima_layout);
		
		
		ImageView day3VerticalBorder = new ImageView(context);
		day3VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day3VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionTableParentLayout.addView(day3VerticalBorder);
		
		FrameLayout retentionDay4ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams retentionDay4ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		retentionDay4ParentLayout.setLayoutParams(retentionDay4ParentLayoutParams);
		
		LinearLayout day4Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day4LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day4Layout.setLayoutParams(day4LayoutParams);
		day4Layout.setOrientation(LinearLayout.VERTICAL);
		day4Layout.setBackgroundColor(Color.WHITE);
		
		retentionDay4ParentLayout.addView(day4Layout);
		
		retentionTableParentLayout.addView(retentionDay4ParentLayout);
		
		TextView day4TitleTv = new TextView(context);
		LinearLayout.LayoutParams day4TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day4TitleTv.setLayoutParams(day4TitleTvParams);
		day4TitleTv.setGravity(Gravity.CENTER);
		// Day 4 uses ids 47 to 49, with overlay 71.
		day4TitleTv.setId(47);
		day4TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day4Layout.addView(day4TitleTv);
		
		TextView day4PointTv = new TextView(context);
		LinearLayout.LayoutParams day4PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day4PointTv.setLayoutParams(day4PointTvParams);
		day4PointTv.setId(48);
		day4PointTv.setGravity(Gravity.CENTER);
		day4PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day4PointTv.setBackgroundColor(Color.WHITE);
		day4Layout.addView(day4PointTv);
		
		ImageView day4RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day4RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day4RewardImgParams.topMargin = (int)(10*heightScale);
		day4RewardImgParams.gravity = Gravity.CENTER;
		day4RewardImg.setLayoutParams(day4RewardImgParams);
		day4RewardImg.setId(49);
		day4RewardImg.setVisibility(View.GONE);
		day4Layout.addView(day4RewardImg);
		
		LinearLayout retentionDay4_anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams retentionDay4_anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionDay4_anima_layout.setLayoutParams(retentionDay4_anima_layout_params);
		retentionDay4_anima_layout.setId(71);
		
		retentionDay4ParentLayout.addView(retentionDay4_anima_layout);
		
		
		ImageView day4VerticalBorder = new ImageView(context);
		day4VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day4VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionTableParentLayout.addView(day4VerticalBorder);
		
		FrameLayout retentionDay5ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams retentionDay5ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		retentionDay5ParentLayout.setLayoutParams(retentionDay5ParentLayoutParams);
		
		LinearLayout day5Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day5LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day5Layout.setLayoutParams(day5LayoutParams);
		day5Layout.setOrientation(LinearLayout.VERTICAL);
		day5Layout.setBackgroundColor(Color.WHITE);
		
		retentionDay5ParentLayout.addView(day5Layout);
		
		retentionTableParentLayout.addView(retentionDay5ParentLayout);
		
		TextView day5TitleTv = new TextView(context);
		LinearLayout.LayoutParams day5TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day5TitleTv.setLayoutParams(day5TitleTvParams);
		day5TitleTv.setGravity(Gravity.CENTER);
		// Day 5 uses ids 50 to 52, with overlay 72.
		day5TitleTv.setId(50);
		day5TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day5Layout.addView(day5TitleTv);
		
		TextView day5PointTv = new TextView(context);
		LinearLayout.LayoutParams day5PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day5PointTv.setLayoutParams(day5PointTvParams);
		day5PointTv.setId(51);
		day5PointTv.setGravity(Gravity.CENTER);
		day5PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day5PointTv.setBackgroundColor(Color.WHITE);
		day5Layout.addView(day5PointTv);
		
		ImageView day5RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day5RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day5RewardImgParams.topMargin = (int)(10*heightScale);
		day5RewardImgParams.gravity = Gravity.CENTER;
		day5RewardImg.setLayoutParams(day5RewardImgParams);
		day5RewardImg.setId(52);
		day5RewardImg.setVisibility(View.GONE);
		day5Layout.addView(day5RewardImg);
		
		LinearLayout retentionDay5_anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams retentionDay5_anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionDay5_anima_layout.setLayoutParams(retentionDay5_anima_layout_params);
		retentionDay5_anima_layout.setId(72);
		
		retentionDay5ParentLayout.addView(retentionDay5_anima_layout);
		
		
		ImageView day5VerticalBorder = new ImageView(context);
		day5VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day5VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionTableParentLayout.addView(day5VerticalBorder);
		
		FrameLayout retentionDay6ParentLayout = new FrameLayout(context);
		LinearLayout.LayoutParams retentionDay6ParentLayoutParams = new LinearLayout.LayoutParams(0, (int)(128*heightScale), 1.0f);
		retentionDay6ParentLayout.setLayoutParams(retentionDay6ParentLayoutParams);
		
		LinearLayout day6Layout = new LinearLayout(context);
		FrameLayout.LayoutParams day6LayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,(int)(128*heightScale));
		day6Layout.setLayoutParams(day6LayoutParams);
		day6Layout.setOrientation(LinearLayout.VERTICAL);
		day6Layout.setBackgroundColor(Color.WHITE);
		
		retentionDay6ParentLayout.addView(day6Layout);
		
		retentionTableParentLayout.addView(retentionDay6ParentLayout);
		
		TextView day6TitleTv = new TextView(context);
		LinearLayout.LayoutParams day6TitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(54*heightScale));
		day6TitleTv.setLayoutParams(day6TitleTvParams);
		day6TitleTv.setGravity(Gravity.CENTER);
		// Day 6 uses ids 53 to 55, the highest cell ids in the row, with overlay 73.
		day6TitleTv.setId(53);
		day6TitleTv.setBackgroundColor(Color.parseColor("#d3d5d8"));
		day6Layout.addView(day6TitleTv);
		
		TextView day6PointTv = new TextView(context);
		LinearLayout.LayoutParams day6PointTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
		day6PointTv.setLayoutParams(day6PointTvParams);
		day6PointTv.setId(54);
		day6PointTv.setGravity(Gravity.CENTER);
		day6PointTv.setTextColor(Color.parseColor("#fe5a59"));
		day6PointTv.setBackgroundColor(Color.WHITE);
		day6Layout.addView(day6PointTv);
		
		ImageView day6RewardImg = new ImageView(context);
		LinearLayout.LayoutParams day6RewardImgParams = new LinearLayout.LayoutParams((int)(54*widthScale),(int)(54*widthScale));
		day6RewardImgParams.topMargin = (int)(10*heightScale);
		day6RewardImgParams.gravity = Gravity.CENTER;
		day6RewardImg.setLayoutParams(day6RewardImgParams);
		day6RewardImg.setId(55);
		day6RewardImg.setVisibility(View.GONE);
		day6Layout.addView(day6RewardImg);
		
		LinearLayout retentionDay6_anima_layout = new LinearLayout(context);
		FrameLayout.LayoutParams retentionDay6_anima_layout_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(128*heightScale));
		retentionDay6_anima_layout.setLayoutParams(retentionDay6_anima_layout_params);
		retentionDay6_anima_layout.setId(73);
		
		retentionDay6ParentLayout.addView(retentionDay6_anima_layout);
		
		ImageView day6VerticalBorder = new ImageView(context);
		day6VerticalBorder.setLayoutParams(new LinearLayout.LayoutParams(borderWidth, LayoutParams.MATCH_PARENT));
		day6VerticalBorder.setBackgroundColor(Color.parseColor("#e9e9e9"));
		// The seventh divider closes the right edge of the retention grid.
		retentionTableParentLayout.addView(day6VerticalBorder);
		
		// The title row is placed above the grid, the same order as in the daily table.
		retentionParentLayout.addView(retentionTitleParentLayout);
		retentionParentLayout.addView(retentionTableParentLayout);
		
		
		ImageView DPCBorderLayout = new ImageView(context);
		// This separator is borderHeight thick, unlike the daily table's fixed 1 px. At
		// heightScale 2.5 it is 2 px.
		LinearLayout.LayoutParams DPCBorderParmas = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, borderHeight);
		DPCBorderParmas.bottomMargin = (int)(5*heightScale);
		DPCBorderLayout.setLayoutParams(DPCBorderParmas);
		DPCBorderLayout.setBackgroundColor(Color.parseColor("#e9e9e9"));
		retentionParentLayout.addView(DPCBorderLayout);
		
		// Only portrait adds ids 18 and 19 here. With the daily table's 17, this gives portrait
		// the same three info-text ids that landscape creates in its left column.
		if(!isLandScape){
			TextView DPtoDCInfoTv = new TextView(context);
			LinearLayout.LayoutParams DPtoDCInfoTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			DPtoDCInfoTv.setLayoutParams(DPtoDCInfoTvParams);
			DPtoDCInfoTv.setId(18);
			
			TextView OrtherInfoTv = new TextView(context);
			LinearLayout.LayoutParams OrtherInfoTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			OrtherInfoTv.setLayoutParams(OrtherInfoTvParams);
			OrtherInfoTv.setId(19);
			
			
			retentionParentLayout.addView(DPtoDCInfoTv);
			retentionParentLayout.addView(OrtherInfoTv);
		}
		
		// The returned block already has its own layout params and is added by the caller after
		// the daily block.
		return retentionParentLayout;
	}
	
}
