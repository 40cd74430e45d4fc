/*
 * Builds, in code, a vertical overlay of two translucent black bands. The upper band holds an
 * icon, a title line, a description line, a small rating bar and a download-count line. The lower
 * band holds a centred icon-and-label button and a logo pinned to the bottom-right corner. No
 * text, image or rating is filled in here; each child gets an integer id from 0 to 9 so a caller
 * can find it with findViewById and fill it. Every size, margin and padding is a design-pixel
 * value multiplied by the width or height scale read from APDisplayUtils.
 */
package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;

public class VideoInfoLayout extends LinearLayout {
    private Context context;
    /**
     * Both scales are read once in the single-argument constructor, and every pixel value in init
     * multiplies a design value by one of them, for example 128 × 1.5 = 192 px.
     */
    private double widthScale;
    private double heightScale;


    /**
     * Only calls the superclass, so no fields are set and no child views are added; the built
     * layout comes only from the single-argument constructor.
     */
    public VideoInfoLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public VideoInfoLayout(Context context){
        super(context);
        this.context = context;
        widthScale =  APDisplayUtils.getWidthScale();
        heightScale = APDisplayUtils.getHeightScale();
        this.setOrientation(VERTICAL);
        // init reads context and both scales, so they must be assigned before this call.
        init();
    }


    private void init(){

        LinearLayout topLayout = new LinearLayout(context);
        // The band height is 20 px top padding plus the 128 px icon plus 20 px spare, so at a
        // heightScale of 1.5 it is 252 px.
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(168.0 * heightScale));
        topLayout.setBackgroundColor(Color.parseColor("#a6000000"));
        topLayout.setLayoutParams(topParams);
        topLayout.setOrientation(HORIZONTAL);
        topLayout.setId(0);
        topLayout.setPadding((int)(20.0 * widthScale), (int)(20.0 * heightScale), (int)(20.0 * widthScale), 0);
        // 아이콘 이미지
        ImageView campaignIcon = new ImageView(context);
        LayoutParams icParams = new LayoutParams((int) (128.0 * widthScale), (int)(128.0 * heightScale));
        icParams.rightMargin = (int)(10.0 * widthScale);
        campaignIcon.setLayoutParams(icParams);
        campaignIcon.setId(1);

        // 타이틀, 컨텐츠 명
        topLayout.addView(campaignIcon);
        LinearLayout contentsLayout = new LinearLayout(context);
        // Zero width with weight 1 lets this column take whatever width is left after the icon and
        // its 10 px right margin.
        contentsLayout.setLayoutParams(new LayoutParams(0, (int) (128.0 * heightScale), 1.0f));
        contentsLayout.setOrientation(VERTICAL);
        contentsLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView titleTv = new TextView(context);
        LayoutParams titleTvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTvParams.bottomMargin = (int) (5.0 * heightScale);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setId(2);
        titleTv.setSingleLine();
        // Draws glyphs at 90% of their normal width so more of the single line fits before it is
        // cut.
        titleTv.setTextScaleX(0.9f);

        contentsLayout.addView(titleTv);

        TextView descriptionTv = new TextView(context);
        LayoutParams descriptionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descriptionParams.bottomMargin = (int) (5.0 * heightScale);
        descriptionTv.setLayoutParams(descriptionParams);
        descriptionTv.setId(3);
        descriptionTv.setTextScaleX(0.9f);
        descriptionTv.setSingleLine();
        contentsLayout.addView(descriptionTv);

        // 별점, 다운로드 수
        LinearLayout downloadAppInfoLayout = new LinearLayout(context);
        downloadAppInfoLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        downloadAppInfoLayout.setOrientation(HORIZONTAL);
        downloadAppInfoLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Passing ratingBarStyleSmall as the default style attribute gives the small bar.
        RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        FrameLayout.LayoutParams ratingParams = new FrameLayout.LayoutParams((int) (165.0 * widthScale), (int) (33.0 * heightScale));
        ratingBar.setLayoutParams(ratingParams);
        ratingBar.setId(4);

        downloadAppInfoLayout.addView(ratingBar);

        TextView downloadCountTv = new TextView(context);
        // MATCH_PARENT fills the rest of the row to the right of the 165 px rating bar and its 16
        // px gap.
        LayoutParams downloadCountParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(36.0 * heightScale));
        downloadCountParams.leftMargin = (int)(16.0 * widthScale);
        downloadCountTv.setLayoutParams(downloadCountParams);

        downloadCountTv.setId(5);
        downloadCountTv.setSingleLine();
        downloadAppInfoLayout.addView(downloadCountTv);
        contentsLayout.addView(downloadAppInfoLayout);
        topLayout.addView(contentsLayout);

        // Added before the lower band, so the vertical orientation places it on top.
        this.addView(topLayout);

        RelativeLayout detailBtnLl = new RelativeLayout(context);
        LayoutParams detailLlParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(97.0 * heightScale));
        detailBtnLl.setLayoutParams(detailLlParams);
        detailBtnLl.setBackgroundColor(Color.parseColor("#a6000000"));

        LinearLayout landingBtnLl = new LinearLayout(context);
        // A fixed 262 × 64 button area, centred horizontally and, with no vertical rule, aligned
        // to the top of the 97 px band.
        RelativeLayout.LayoutParams landingLlParams = new RelativeLayout.LayoutParams((int)(262.0 * widthScale), (int)(64.0 * heightScale));
        landingLlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        landingBtnLl.setLayoutParams(landingLlParams);
        landingBtnLl.setOrientation(HORIZONTAL);
        landingBtnLl.setGravity(Gravity.CENTER);
        landingBtnLl.setId(6);

        ImageView landingIconIv = new ImageView(context);
        LayoutParams landingIconParams = new LayoutParams((int)(44.0 * widthScale), (int)(44.0 * heightScale));
        landingIconIv.setLayoutParams(landingIconParams);
        landingIconIv.setId(7);

        TextView landingBtnTv = new TextView(context);
        LayoutParams landingBtnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(64.0 * heightScale));
        // The parent's CENTER gravity centres the 44 px icon, this 8 px gap and the label as one
        // group.
        landingBtnParams.leftMargin = (int)(8.0 * widthScale);
        landingBtnTv.setGravity(Gravity.CENTER);
        landingBtnTv.setLayoutParams(landingBtnParams);
        landingBtnTv.setSingleLine();
        landingBtnTv.setId(8);


        landingBtnLl.addView(landingIconIv);
        landingBtnLl.addView(landingBtnTv);

        ImageView logoIv = new ImageView(context);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams((int)(127.0 * widthScale), (int)(44.0 * heightScale));
        logoParams.rightMargin = (int)(15.0 * widthScale);
        logoParams.bottomMargin = (int)(10.0 * heightScale);
        // The two parent-alignment rules pin the logo to the bottom-right, moved inward by its 15
        // px right and 10 px bottom margins.
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoIv.setLayoutParams(logoParams);
        logoIv.setId(9);

        detailBtnLl.addView(landingBtnLl);
        detailBtnLl.addView(logoIv);


        this.addView(detailBtnLl);

    }


}
