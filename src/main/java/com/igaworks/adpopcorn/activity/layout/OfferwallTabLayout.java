/*
 * Builds a horizontal tab strip whose cells share one zero-width, weight-one LayoutParams, so they
 * split the row evenly. In landscape the strip gets a fixed scaled width and is centred; otherwise
 * it fills its parent, and both cases get side margins. Cells are added in the order offerwall,
 * premium, social, history, with ids 0, 5, 1 and 4. The social cell is a nested row holding a
 * label (id 2) and a badge image (id 3). No tab text is set here, so labels must be filled in by
 * code that finds the views by these ids.
 */
package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.offerwall.APResourceManager;

public class OfferwallTabLayout extends LinearLayout{
	
	private Context context;
	private double widthScale;
	private double heightScale;

	public OfferwallTabLayout(Context context, double widthScale, double heightScale, boolean landscapeModes, String themeColor) {
		super(context);
		this.context = context;
		this.widthScale = widthScale;
		this.heightScale = heightScale;
		
		LinearLayout.LayoutParams tabLayoutParams;
		if(landscapeModes){
			// For example, widthScale 0.5 and heightScale 0.5 give a 540 by 48 px strip, centred
			// by the gravity set just below.
			tabLayoutParams = new LinearLayout.LayoutParams((int)(1080 * widthScale), 
					(int)(96 * heightScale));
			tabLayoutParams.gravity = Gravity.CENTER;
		}else{
			tabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
					(int)(96 * heightScale));
		}
		// The margins apply in both modes; in portrait they make the matched width 52 scaled units
		// narrower than the parent.
		tabLayoutParams.leftMargin = (int)(26 * widthScale);
		tabLayoutParams.rightMargin = (int)(26 * widthScale);
		this.setLayoutParams(tabLayoutParams);
		this.setBackgroundColor(Color.parseColor(themeColor));
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);
		
		initLayout();
	}
	
	private void initLayout(){
		
		
		// This one instance is given to three TextViews and the social row. Width 0 with weight 1
		// lets the parent share space equally, and any later change to this object affects all
		// four cells.
		LinearLayout.LayoutParams defLayoutParams = new LinearLayout.LayoutParams(
				0,
				(int)(58 * heightScale),
				1.0f);
		
		TextView offerwallTabTv = new TextView(context);
		offerwallTabTv.setLayoutParams(defLayoutParams);
		offerwallTabTv.setTypeface(Typeface.DEFAULT);
		offerwallTabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
		offerwallTabTv.setGravity(Gravity.CENTER);
		offerwallTabTv.setSingleLine();
		offerwallTabTv.setId(0);
		
		LinearLayout socialTabLl = new LinearLayout(context);
		socialTabLl.setLayoutParams(defLayoutParams);
		socialTabLl.setOrientation(LinearLayout.HORIZONTAL);
		socialTabLl.setGravity(Gravity.CENTER);
		socialTabLl.setId(1);
		
		TextView socialTabTv = new TextView(context);
		LinearLayout.LayoutParams socialTabTvParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(int)(58 * heightScale)
				);
		// The label wraps its text, and the 6-unit right margin separates it from the badge that
		// follows in the same row.
		socialTabTvParams.rightMargin = (int)(6 * widthScale);
		socialTabTv.setLayoutParams(socialTabTvParams);
		socialTabTv.setTypeface(Typeface.DEFAULT);
		socialTabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
		socialTabTv.setGravity(Gravity.CENTER);
		socialTabTv.setSingleLine();
		socialTabTv.setId(2);
		
		ImageView socialNewBadgeIv = new ImageView(context);
		socialNewBadgeIv.setId(3);
		
		// Both sides use widthScale, so the badge stays square whatever the height scale is.
		LinearLayout.LayoutParams socialNewBadgeParams = new LinearLayout.LayoutParams(
				(int)(32 * widthScale),
				(int)(32 * widthScale));
		socialNewBadgeIv.setLayoutParams(socialNewBadgeParams);
		Bitmap newBadgeImage = APResourceManager.getBitmapResource(context, "igaworks/adpopcorn/res/ic_n.png");
		// If the bundled bitmap cannot be loaded, the badge stays empty but still takes up its
		// 32-unit square.
		if(newBadgeImage != null){
			socialNewBadgeIv.setImageBitmap(newBadgeImage);
		}
		
		socialTabLl.addView(socialTabTv);
		socialTabLl.addView(socialNewBadgeIv);

		TextView historyTabTv = new TextView(context);
		historyTabTv.setLayoutParams(defLayoutParams);
		historyTabTv.setTypeface(Typeface.DEFAULT);
		historyTabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
		historyTabTv.setGravity(Gravity.CENTER);
		historyTabTv.setSingleLine();
		historyTabTv.setId(4);
		
		TextView premiumTabTv = new TextView(context);
		premiumTabTv.setLayoutParams(defLayoutParams);
		premiumTabTv.setTypeface(Typeface.DEFAULT);
		premiumTabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
		premiumTabTv.setGravity(Gravity.CENTER);
		premiumTabTv.setSingleLine();
		premiumTabTv.setId(5);
		
		this.addView(offerwallTabTv);
		this.addView(premiumTabTv);
		this.addView(socialTabLl);
		this.addView(historyTabTv);
		
	}

}
