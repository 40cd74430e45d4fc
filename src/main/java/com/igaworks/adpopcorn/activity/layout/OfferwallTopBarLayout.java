/*
 * Builds the offerwall top bar as a RelativeLayout of scaled height. It holds a left "more" icon,
 * an optional on/off switch image, a centred title shown as either text or a logo, and a right
 * close icon. Styling comes from the static AdPOPcornStyler settings, with bundled bitmaps from
 * APResourceManager as fallbacks. The constructor stores the flags and scales before calling
 * initLayout, which reads them to decide which children exist. The icons end up with ids 0, 1 and
 * 2.
 */
package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.offerwall.APResourceManager;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

public class OfferwallTopBarLayout extends RelativeLayout{

	private Context context;
	private double widthScale;
	private double heightScale;
	private boolean integratedPlusLock;
	private boolean activateLockScreen;
	
	public OfferwallTopBarLayout(Context context, double widthScale, double heightScale, boolean integratedPlusLock, boolean activateLockScreen, String themeColor) {
		super(context);
		this.context = context;
		this.widthScale = widthScale;
		this.heightScale = heightScale;
		this.integratedPlusLock = integratedPlusLock;
		this.activateLockScreen = activateLockScreen;

		LayoutParams rlParams = new LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				(int)(96 * heightScale));	
		
		this.setLayoutParams(rlParams);
		
		// A custom theme colour always wins. Only under the default theme can a configured
		// background image replace the colour, and a resource id of 0 means no image is set.
		if (AdPOPcornStyler.themeStyle.themeColor != AdPOPcornStyler.themeStyle.DEFAULT_THEME) {
			this.setBackgroundColor(Color.parseColor(themeColor));
		}else{
			if (AdPOPcornStyler.offerwall.BackgroundImage != 0) {
				this.setBackgroundResource(AdPOPcornStyler.offerwall.BackgroundImage);
			}
			else {
				this.setBackgroundColor(Color.parseColor(themeColor));	
			}
		}
		
		initLayout();
	}
	
	private void initLayout(){
		
		APLanguage apLanguage = APLanguage.getInstance(context);
		/**
         *  set more button component
         */
        ImageView moreImageButton = new ImageView(context);
        Bitmap moreImage = APResourceManager.getBitmapResource(context, "igaworks/adpopcorn/res/ic_more_offerwall.png");
        if(moreImage != null)
        	moreImageButton.setImageBitmap(moreImage);
        
        // Both sides use widthScale, so the icon stays square whatever the height scale is.
        RelativeLayout.LayoutParams moreRl = new RelativeLayout.LayoutParams(
                (int)(56 * widthScale),
                (int)(56 * widthScale)
                
        ); 
        moreRl.addRule(RelativeLayout.CENTER_VERTICAL);
        moreRl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        moreRl.leftMargin = (int)(7 * widthScale);        
        moreImageButton.setLayoutParams(moreRl);
        moreImageButton.setScaleType(ScaleType.FIT_XY);
        moreImageButton.setId(0);
        
        ImageView onOffImageButton  = null;
        if(integratedPlusLock){
        	/**
	         *  set on off button component
	         */
        	onOffImageButton = new ImageView(context);
        	RelativeLayout.LayoutParams onoffRl = new RelativeLayout.LayoutParams(
	                (int)(125 * widthScale), 
	                (int)(58 * heightScale)
	        );
	        // The 67-unit margin equals the more icon's 7-unit margin plus its 56-unit width plus
	        // a 4-unit gap, so the switch sits just to the right of that icon.
	        onoffRl.leftMargin = (int)(67 * widthScale);
	        onoffRl.addRule(RelativeLayout.CENTER_VERTICAL);
	        onoffRl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	        onOffImageButton.setLayoutParams(onoffRl);
	        onOffImageButton.setId(1);
        	
	        Bitmap onoffBitmap = null;
	        
	        // The bitmap is picked from the activateLockScreen value given to the constructor; a
	        // null load leaves the view without an image.
	        if(activateLockScreen == true){
	        	onoffBitmap = APResourceManager.getBitmapResource(context, "igaworks/pluslock/res/btn_switch_on.png");
	        }else{
	        	onoffBitmap = APResourceManager.getBitmapResource(context, "igaworks/pluslock/res/btn_switch_off.png");
	        }
	        
	        if(onoffBitmap != null)
	        	onOffImageButton.setImageBitmap(onoffBitmap);
        }
        
        TextView topbarTitleTv = new TextView(context);
        RelativeLayout.LayoutParams titleRl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, 
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        titleRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleRl.addRule(RelativeLayout.CENTER_VERTICAL);
        topbarTitleTv.setLayoutParams(titleRl);
        topbarTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(44 * heightScale));
        topbarTitleTv.setTypeface(Typeface.DEFAULT);
        topbarTitleTv.setGravity(Gravity.CENTER);
        
        // Fake bold is OR-ed into the existing paint flags rather than replacing them, so any
        // flags already set are kept.
        topbarTitleTv.setPaintFlags(topbarTitleTv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		topbarTitleTv.setBackgroundColor(Color.TRANSPARENT); 
        
		// The no-title marker gives a single space, an empty string falls back to the localized
		// title from APLanguage, and any other value is shown as is.
		if(AdPOPcornStyler.offerwall.Title.equals(AdPOPcornStyler.offerwall.OFFERWALL_NO_TITLE))
			topbarTitleTv.setText(" ");
		else if(AdPOPcornStyler.offerwall.Title.equals(""))
		       topbarTitleTv.setText(apLanguage.offerWallTitle);
		else 
			topbarTitleTv.setText(AdPOPcornStyler.offerwall.Title);
		
		
		// A TitleColor of 0 means no colour was configured, so white is used.
		if(AdPOPcornStyler.offerwall.TitleColor == 0)
			topbarTitleTv.setTextColor(Color.WHITE);
		else
			topbarTitleTv.setTextColor(AdPOPcornStyler.offerwall.TitleColor);
		
		ImageView topbarTitleLogo = null;
		// The logo is 180 by 35 design units, each side scaled on its own axis, and it is centred
		// both ways like the text title.
		if (AdPOPcornStyler.offerwall.TitleLogoImage != 0) {

			topbarTitleLogo = new ImageView(context);
	        RelativeLayout.LayoutParams titleIvRl = new RelativeLayout.LayoutParams(
	                (int)(180 * widthScale), 
	                (int)(35 * heightScale)
	        );
	        titleIvRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        titleIvRl.addRule(RelativeLayout.CENTER_VERTICAL);
	       
	        topbarTitleLogo.setLayoutParams(titleIvRl);
	        topbarTitleLogo.setScaleType(ScaleType.FIT_XY);
	        topbarTitleLogo.setImageResource(AdPOPcornStyler.offerwall.TitleLogoImage);
		}
        
        
		/**
         *  set close button component
         */
        ImageView closeImageButton = new ImageView(context);
        closeImageButton.setId(1000);
        // A configured close image resource takes precedence over the bundled bitmap.
        if(AdPOPcornStyler.offerwall.CloseButtonImage != 0)
        	closeImageButton.setImageResource(AdPOPcornStyler.offerwall.CloseButtonImage);
        else{        	
	        Bitmap closeImage = APResourceManager.getBitmapResource(context, "igaworks/adpopcorn/res/ic_close.png");
	        if(closeImage != null)
	        	closeImageButton.setImageBitmap(closeImage);
        }
        
        RelativeLayout.LayoutParams closeRl = new RelativeLayout.LayoutParams(
                (int)(56 * widthScale),
                (int)(56 * widthScale)
        ); 
        closeRl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeRl.addRule(RelativeLayout.CENTER_VERTICAL);
        closeRl.rightMargin = (int)(26 * widthScale);
        closeImageButton.setLayoutParams(closeRl);
        closeImageButton.setScaleType(ScaleType.FIT_XY);
        closeImageButton.setId(2);
        
        // Exactly one title view is added: the logo when a logo resource is configured, the text
        // otherwise. It goes in first, so the icons added after it draw above it where they
        // overlap.
        if(AdPOPcornStyler.offerwall.TitleLogoImage == 0)
        {
        	this.addView(topbarTitleTv);
        } else {
        	if(topbarTitleLogo != null)
	        	this.addView(topbarTitleLogo);
	        else
	        	this.addView(topbarTitleTv);
        }        
        this.addView(moreImageButton);
        // onOffImageButton is non-null exactly when integratedPlusLock is true, matching the
        // branch above that created it.
        if(integratedPlusLock)
        	this.addView(onOffImageButton);
        this.addView(closeImageButton);		
	}
	

}
