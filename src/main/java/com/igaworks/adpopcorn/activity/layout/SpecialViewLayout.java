/*
 * Builds the special-campaign header of an offerwall list, sizing every child from reference
 * design measurements multiplied by the given width and height scale factors. The constructor
 * stores its arguments and calls initVariables to resolve theme colors and border drawables, then
 * calls initLayout. In landscape, initLayout builds a banner frame beside a column of two campaign
 * rows; in portrait it builds only a banner frame whose height follows a 720:376 ratio of the
 * available width. All clickable children share one click listener and carry distinct tags: 0 for
 * the banner, 1 and 2 for the rows. updateLandscapeCampaignData fills those rows from campaign
 * models, the local flag preferences and cached badge icons, so it needs the landscape rows to
 * exist.
 */
package com.igaworks.adpopcorn.activity.layout;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.offerwall.listview.APCampaignItemRow;
import com.igaworks.adpopcorn.cores.common.APConstant;
import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SpecialViewLayout extends LinearLayout {

    /**
     * Vertical column holding the two campaign rows, assigned only in the landscape branch of
     * initLayout.
     */
    private LinearLayout headerItemListLayout;

    /**
     * Total width in pixels given by the caller; only the portrait branch reads it, to derive the
     * banner height.
     */
    private int width;
    /**
     * Factors that turn reference design units into pixels, e.g. 611 units at widthScale 0.5
     * become (int) 305.5 = 305 px.
     */
    private double widthScale;
    private double heightScale;
    /**
     * The two landscape rows; addCampaignLayout fills rowLayout1 for position 0 and rowLayout2 for
     * every other position.
     */
    private APCampaignItemRow rowLayout1;
    private APCampaignItemRow rowLayout2;

    /**
     * Colors kept as "#AARRGGBB" strings, because each use passes them through Color.parseColor.
     */
    private String textThemeColor;
    private String rewardThemeColor;
    private String rewardCheckThemeColor;
    /**
     * One drawable instance of each kind is built per header and set as the background of
     * whichever reward view needs it, so both rows share it.
     */
    private GradientDrawable rewardBorder;
    private GradientDrawable checkBorder;

    private Context context;

    private boolean landscapeModes;
    private APLanguage apLanguage;
    private View.OnClickListener clickListener;

    /**
     * Static, so the badge bitmaps are shared by every instance and live as long as the class;
     * keys are badge types, and only successfully decoded bitmaps are stored.
     */
    private static HashMap<Integer,Bitmap> mImageCache = new HashMap<Integer, Bitmap>();


    /**
     * Used when inflating from XML: it sets none of the fields and builds no children, so only the
     * other constructor yields a populated header.
     */
    public SpecialViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The fields must be assigned before initVariables and initLayout run, since both read them.
     */
    public SpecialViewLayout(Context context, int width, double widthScale, double heightScale, boolean landscapeModes, APLanguage apLanguage, View.OnClickListener clickListener) {
        super(context);

        this.context = context;
        this.widthScale = widthScale;
        this.heightScale = heightScale;
        this.width = width;
        this.landscapeModes = landscapeModes;
        this.clickListener = clickListener;
        this.apLanguage = apLanguage;

        initVariables();
        // Both branches give the same result: AbsListView.LayoutParams, full width and
        // wrap-content height, so the header can sit inside a list, stacking its parts vertically.
        if (landscapeModes) {
            this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.setOrientation(LinearLayout.VERTICAL);
        } else {
            this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.setOrientation(LinearLayout.VERTICAL);
        }

        // This grey also fills the divider column and bottom strips created in initLayout, so gaps
        // and strips blend into the background.
        this.setBackgroundColor(Color.parseColor("#e5e8eb"));

        initLayout();
    }


    /**
     * Each theme color that differs from its styler default is formatted as eight hex digits of
     * its ARGB int; a negative int such as 0xff112233 still prints as "#ff112233" because %x uses
     * the two's complement bits. Otherwise a fixed fallback string is used.
     */
    private void initVariables(){

        if (AdPOPcornStyler.themeStyle.rewardThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME) {
            rewardThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.rewardThemeColor);
        } else {
            rewardThemeColor = "#ffeb4f23";
        }

        if (AdPOPcornStyler.themeStyle.rewardCheckThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_REWARD_CHECK_THEME) {
            rewardCheckThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.rewardCheckThemeColor);
        } else {
            rewardCheckThemeColor = "#ff007aff";
        }

        if (AdPOPcornStyler.themeStyle.textThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_TEXT_THEME) {
            textThemeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.textThemeColor);
        } else {
            textThemeColor = "#ff262626";
        }

        // A white rounded rectangle with a 2 px stroke in the reward color; checkBorder below
        // differs only in using the check color for its stroke.
        rewardBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
        rewardBorder.setShape(GradientDrawable.RECTANGLE);
        rewardBorder.setCornerRadius(5);
        rewardBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rewardBorder.setStroke(2, Color.parseColor(rewardThemeColor));

        checkBorder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
        checkBorder.setShape(GradientDrawable.RECTANGLE);
        checkBorder.setCornerRadius(5);
        checkBorder.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        checkBorder.setStroke(2, Color.parseColor(rewardCheckThemeColor));
    }

    /**
     * Builds the child views for the orientation chosen in the constructor; ids 0 to 2 let callers
     * find the banner parts with findViewById.
     */
    private void initLayout() {

        if (landscapeModes) {

            // PADDING TOP
            View emptyView = new View(context);
            // A zero-height spacer occupying the first slot of this vertical layout.
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
            addView(emptyView);

            // Main Layout //
            LinearLayout landscapeSpecialViewLayout = new LinearLayout(context);
            // In design units the landscape strip is 329 tall and laid out as 611 banner, 20 gap
            // and 621 rows column, 1252 across in total.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (329 * heightScale));
            landscapeSpecialViewLayout.setLayoutParams(params);
            landscapeSpecialViewLayout.setOrientation(LinearLayout.HORIZONTAL);
            landscapeSpecialViewLayout.setId(0);
            addView(landscapeSpecialViewLayout);

            // Banner ImageView Layout  //
            FrameLayout specialViewLayout = new FrameLayout(context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams((int) (611 * widthScale), (int) (329 * heightScale));
            specialViewLayout.setLayoutParams(rowParams);

            // Banner ImageView
            ImageView specialIv = new ImageView(context);
            // The image is 10 units shorter than its 329-unit frame; the 10-unit grey strip added
            // at the bottom of the frame fills that band.
            FrameLayout.LayoutParams specialIvParams = new FrameLayout.LayoutParams((int) (611 * widthScale), (int) (319 * heightScale));
            specialIv.setScaleType(ScaleType.FIT_XY);
            specialIv.setLayoutParams(specialIvParams);
            specialIv.setId(1);
            // Tag 0 lets the shared listener tell a banner click from row clicks, which carry tags
            // 1 and 2.
            specialIv.setTag(0);
            specialIv.setOnClickListener(clickListener);

            // Reward Checkbox //
            TextView specialRewardTv = new TextView(context);
            // The reward box is 142 by 64 units pinned to the bottom-right corner; its 43-unit
            // bottom margin keeps it above the 10-unit bottom strip.
            FrameLayout.LayoutParams rewardFlParams = new FrameLayout.LayoutParams((int) (142 * widthScale), (int) (64 * heightScale));
            rewardFlParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
            rewardFlParams.rightMargin = (int) (26 * widthScale);
            rewardFlParams.bottomMargin = (int) (43 * heightScale);
            specialRewardTv.setLayoutParams(rewardFlParams);
            specialRewardTv.setGravity(Gravity.CENTER);
            specialRewardTv.setId(2);

            // Reward Checkbox Backgound //
            GradientDrawable specialRewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x992B2B2B, 0x992B2B2B});
            // A translucent dark rounded fill with a thin translucent white outline, so the box
            // stays readable over any banner image.
            specialRewardBg.setShape(GradientDrawable.RECTANGLE);
            specialRewardBg.setCornerRadius(5);
            specialRewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            specialRewardBg.setStroke(1, Color.parseColor("#99ffffff"));

            // Reward Text
            specialRewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * heightScale));
            // Text size is given in raw pixels, so it is scaled here and truncated, e.g. 26 at
            // heightScale 0.75 gives 19 px.
            specialRewardTv.setTextColor(Color.parseColor("#ffffff"));
            specialRewardTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            specialRewardTv.setSingleLine(false);
            specialRewardTv.setEllipsize(TruncateAt.END);
            // OR-ing into the current flags adds fake bold while keeping the flags already set.
            specialRewardTv.setPaintFlags(specialRewardTv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            specialRewardTv.setBackgroundDrawable(specialRewardBg);

            // Main Banner Layout
            specialViewLayout.addView(specialIv);
            // FrameLayout draws later children above earlier ones, so the image must be added
            // first for the reward box and strip to overlay it.
            specialViewLayout.addView(specialRewardTv);

            ImageView borderLayout2 = new ImageView(context);
            FrameLayout.LayoutParams borderLayout2Params = new FrameLayout.LayoutParams((int) (621 * widthScale), (int) (10 * heightScale));
            borderLayout2Params.gravity = Gravity.BOTTOM;
            borderLayout2.setLayoutParams(borderLayout2Params);
            borderLayout2.setBackgroundColor(Color.parseColor("#e5e8eb"));

            specialViewLayout.addView(borderLayout2);
            landscapeSpecialViewLayout.addView(specialViewLayout);

            // Special Campaign - Middle //
            ImageView borderLayout1 = new ImageView(context);
            // A 20-unit column in the background color that separates the banner from the rows
            // column.
            borderLayout1.setLayoutParams(new LinearLayout.LayoutParams((int) (20 * widthScale), LayoutParams.MATCH_PARENT));
            borderLayout1.setBackgroundColor(Color.parseColor("#e5e8eb"));
            landscapeSpecialViewLayout.addView(borderLayout1);


            // Below Banner Main Layout Parent //
            headerItemListLayout = new LinearLayout(context);
            // 621 by 329 units, the same height as the banner, with the rows centered vertically
            // inside it.
            LinearLayout.LayoutParams headerItemListLayoutParams = new LinearLayout.LayoutParams((int)(621 * widthScale), (int)(329 * heightScale));
            headerItemListLayout.setLayoutParams(headerItemListLayoutParams);
            headerItemListLayout.setOrientation(LinearLayout.VERTICAL);
            headerItemListLayout.setGravity(Gravity.CENTER_VERTICAL);

            // Below Banner Row 1
            rowLayout1 = APCampaignItemRow.MakeItemListView(context, true, false);
            // Row tags 1 and 2 follow the banner's tag 0, and all three share the same click
            // listener.
            rowLayout1.setTag(1);
            rowLayout1.setOnClickListener(clickListener);

            // Below Banner Row 2
            rowLayout2 = APCampaignItemRow.MakeItemListView(context, true, false);
            rowLayout2.setTag(2);
            rowLayout2.setOnClickListener(clickListener);

            headerItemListLayout.addView(rowLayout1);
            headerItemListLayout.addView(rowLayout2);
            landscapeSpecialViewLayout.addView(headerItemListLayout);

        } else {

            // PADDING TOP
            View emptyView = new View(context);
            // Created here but added at the end of this branch so it lands above the banner.
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

            // Cal. Special View Height
            int sHeight = getSpecialViewHeight(width - (int) (40 * widthScale));

            // Main Special Campaign Layout //
            FrameLayout specialViewLayout = new FrameLayout(context);
            // sHeight comes from the width minus 40 scaled units, e.g. width 1080 at widthScale
            // 1.5 gives 1020, and 1020 / 720 * 376 truncates to 532.
            AbsListView.LayoutParams rowParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, sHeight);
            specialViewLayout.setLayoutParams(rowParams);
            specialViewLayout.setId(0);

            // Center Banner ImageView
            ImageView specialIv = new ImageView(context);
            // The image fills the whole frame; unlike landscape, it is not shortened, so the
            // bottom strip overlays its last 10 scaled units.
            FrameLayout.LayoutParams specialIvParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, sHeight);
            specialIv.setScaleType(ScaleType.FIT_XY);
            specialIv.setLayoutParams(specialIvParams);
            specialIv.setId(1);
            specialIv.setTag(0);
            specialIv.setOnClickListener(clickListener);

            // Reward CheckBox //
            TextView specialRewardTv = new TextView(context);
            // The reward box uses the same size, corner and margins as in landscape, scaled the
            // same way.
            FrameLayout.LayoutParams rewardFlParams = new FrameLayout.LayoutParams((int) (142 * widthScale), (int) (64 * heightScale));
            rewardFlParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
            rewardFlParams.rightMargin = (int) (26 * widthScale);
            rewardFlParams.bottomMargin = (int) (43 * heightScale);
            specialRewardTv.setLayoutParams(rewardFlParams);
            specialRewardTv.setGravity(Gravity.CENTER);
            specialRewardTv.setId(2);

            // Reward Checkbox Background //
            GradientDrawable specialRewardBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x992B2B2B, 0x992B2B2B});
            // Same translucent dark box and outline as the landscape branch.
            specialRewardBg.setShape(GradientDrawable.RECTANGLE);
            specialRewardBg.setCornerRadius(5);
            specialRewardBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            specialRewardBg.setStroke(1, Color.parseColor("#99ffffff"));

            // Reward Text
            specialRewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * heightScale));
            // White fake-bold text in raw pixels, as in the landscape branch.
            specialRewardTv.setTextColor(Color.parseColor("#ffffff"));
            specialRewardTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            specialRewardTv.setSingleLine(false);
            specialRewardTv.setEllipsize(TruncateAt.END);
            specialRewardTv.setPaintFlags(specialRewardTv.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            specialRewardTv.setBackgroundDrawable(specialRewardBg);

            // Last Banner Layout //
            specialViewLayout.addView(specialIv);
            specialViewLayout.addView(specialRewardTv);

            ImageView borderLayout2 = new ImageView(context);
            // Full-width strip at the frame bottom, drawn over the image because it is added last.
            FrameLayout.LayoutParams borderLayout2Params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (10 * heightScale));
            borderLayout2Params.gravity = Gravity.BOTTOM;
            borderLayout2.setLayoutParams(borderLayout2Params);
            borderLayout2.setBackgroundColor(Color.parseColor("#e5e8eb"));

            specialViewLayout.addView(borderLayout2);

            // Spacer first, then the banner, which sets their vertical order.
            addView(emptyView);
            addView(specialViewLayout);

        }

    }

    /**
     * Keeps a 720:376 aspect by dividing in double before one final truncation, e.g. 720 gives 376
     * and 360 gives 188.
     */
    private int getSpecialViewHeight(int specialViewWidth) {
        double sRatio = specialViewWidth / (double) 720;
        return (int) (376 * sRatio);
    }

    /**
     * A null list is ignored and an empty list changes nothing. Each index goes to
     * addCampaignLayout, so with more than two items every later one overwrites the second row and
     * the last item wins.
     */
    public void updateLandscapeCampaignData(List<APOfferwallCampaignModel> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                addCampaignLayout(i, data.get(i));
            }
        }
    }

    /**
     * Fills one of the existing landscape rows from a campaign model, reading completion and
     * participation flags from SharedPreferences keyed by the campaign key.
     */
    private void addCampaignLayout(int position, APOfferwallCampaignModel model) {

        // earnInfo turns false only when the reward list has exactly one entry; a null list or any
        // other count keeps it true.
        boolean earnInfo = true;

        String imageUrl = model.getIconImgUrl();
        String campaignName = model.getTitle();
        String campaignItemRewardInfo = model.getCampaignRewardInfo();
        int badgeTypeCode = model.getCampaignTypeCode();
        String campaignKey = model.getCampaignKey();
        String rewardCondition = getRewardCondition(model.getDialogConstructor());

        if (model.getRewardItem() != null) {
            int rewardItemSize = model.getRewardItem().size();
            if (rewardItemSize == 1) {
                earnInfo = false;
            }
        }

        LinearLayout parentLayout;
        ImageView campaignIcon;
        ImageView playIcon;
        LinearLayout contentsLayout;
        TextView titleTv;
        TextView conditionTv;
        TextView rewardTv;
        LinearLayout dimRootLayout;

        // The lookups are scoped to one row, so both rows can use the same child ids without
        // clashing.
        if (position == 0) {
            parentLayout = (LinearLayout) rowLayout1.findViewById(0);
            campaignIcon = (ImageView) rowLayout1.findViewById(1);
            playIcon = (ImageView) rowLayout1.findViewById(2);
            contentsLayout = (LinearLayout) rowLayout1.findViewById(3);
            titleTv = (TextView) rowLayout1.findViewById(4);
            conditionTv = (TextView) rowLayout1.findViewById(5);
            rewardTv = (TextView) rowLayout1.findViewById(7);
            dimRootLayout = (LinearLayout) rowLayout1.findViewById(8);

        } else {
            parentLayout = (LinearLayout) rowLayout2.findViewById(0);
            campaignIcon = (ImageView) rowLayout2.findViewById(1);
            playIcon = (ImageView) rowLayout2.findViewById(2);
            contentsLayout = (LinearLayout) rowLayout2.findViewById(3);
            titleTv = (TextView) rowLayout2.findViewById(4);
            conditionTv = (TextView) rowLayout2.findViewById(5);
            rewardTv = (TextView) rowLayout2.findViewById(7);
            dimRootLayout = (LinearLayout) rowLayout2.findViewById(8);

        }

        boolean enableDimLayer;
        // A stored true under the campaign key in "completeFlag" shows the grey overlay; a missing
        // key reads as false and hides it with GONE.
        SharedPreferences dimPref = context.getSharedPreferences("completeFlag", Activity.MODE_PRIVATE);
        if (dimPref.getBoolean(campaignKey, false)) {
            dimRootLayout.setBackgroundColor(Color.parseColor("#b3d9d9d9"));
            dimRootLayout.setVisibility(View.VISIBLE);
            enableDimLayer = true;
        } else {
            dimRootLayout.setVisibility(View.GONE);
            enableDimLayer = false;
        }


        // Backgrounds are reset on every call because rows are reused. The title is then set at 32
        // units, single-line and bold in the text theme color, and the condition at 24 units in
        // grey, not bold.
        contentsLayout.setBackgroundColor(Color.TRANSPARENT);
        parentLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // Title Text View //
        makeTextView(titleTv, campaignName, 32, 0, Color.parseColor(textThemeColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
        // Condition Text View //
        makeTextView(conditionTv, rewardCondition, 24, 0, Color.parseColor("#444848"), null, Typeface.NORMAL, true, TruncateAt.END, false);
        // Hyper Rewarding Badge
        // Icon
        String badge = "";
        // participateFlag stays false for any badge code other than 3, 4, 7 and 9, so those
        // campaigns always show reward text.
        boolean participateFlag = false;

        // The play icon is shown only for video campaigns and comes from the static cache after
        // its first load.
        if(badgeTypeCode == APConstant.VIDEO_AD_TYPE){
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setImageBitmap(getBadgeIconImage(1));
        }else{
            playIcon.setVisibility(View.GONE);
        }
        // Codes 7 and 9 use the install check label, while 3 and 4 use the participate label; all
        // of them read the same "participateFlag" preferences.
        if(badgeTypeCode == 7 || badgeTypeCode == 9){
            SharedPreferences localPref = context.getSharedPreferences("participateFlag", Activity.MODE_PRIVATE);
            participateFlag = localPref.getBoolean(campaignKey, false);

            if(participateFlag){
                badge = apLanguage.install_check;
            }
        }else if(badgeTypeCode == 4){

            SharedPreferences localPref = context.getSharedPreferences("participateFlag", Activity.MODE_PRIVATE);
            participateFlag = localPref.getBoolean(campaignKey, false);

            if(participateFlag){
                badge = apLanguage.participate_check;
            }

        }else if(badgeTypeCode == 3){

            SharedPreferences localPref = context.getSharedPreferences("participateFlag", Activity.MODE_PRIVATE);
            participateFlag = localPref.getBoolean(campaignKey, false);

            if(participateFlag){
                badge = apLanguage.participate_check;
            }

        }

        // The check label replaces the reward text only when the user has participated and the
        // campaign is not dimmed, e.g. code 4 with participation true and completion false shows
        // the participate label in the check color.
        if(participateFlag && !enableDimLayer){
            makeTextView(rewardTv, " "+badge + " ", 26, 0, Color.parseColor(rewardCheckThemeColor), null, Typeface.NORMAL, false, TruncateAt.END, true);
            rewardTv.setBackgroundDrawable(checkBorder);
        }else{
            // With earnInfo the text is the language prefix plus the reward info, starting at 24
            // units; 9 or more characters shrink it to 20 and exactly 8 to 22.
            if (earnInfo) {
                String rewardText = apLanguage.rewardInfo1+campaignItemRewardInfo;
                makeTextView(rewardTv, rewardText, 24, 0, Color.parseColor(rewardThemeColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
                if(rewardText != null && rewardText.length() >= 9) {
                    // These overrides scale by APDisplayUtils.getHeightScale(), as makeTextView
                    // does, not by the heightScale field.
                    rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * APDisplayUtils.getHeightScale()));
                } else if (rewardText != null && rewardText.length() > 7){
                    rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (22 * APDisplayUtils.getHeightScale()));
                }
            } else {

                // Without the prefix the text starts at 26 units and wraps; 9 or more characters
                // shrink it to 20 and exactly 8 to 24, while a null value keeps 26.
                makeTextView(rewardTv, campaignItemRewardInfo, 26, 0, Color.parseColor(rewardThemeColor), null, Typeface.NORMAL, false, TruncateAt.END, true);
                if(campaignItemRewardInfo != null && campaignItemRewardInfo.length() >= 9) {
                    rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * APDisplayUtils.getHeightScale()));
                } else if (campaignItemRewardInfo != null && campaignItemRewardInfo.length() > 7) {
                    rewardTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * APDisplayUtils.getHeightScale()));
                }
            }
            // The shared reward border goes on in every branch of this path, replacing a check
            // border left by an earlier call.
            rewardTv.setBackgroundDrawable(rewardBorder);
        }


        campaignIcon.setTag(imageUrl);
        // The icon is requested as a square of 128 design units, scaled by widthScale on both
        // sides.
        APImageDownloader.download(imageUrl, campaignIcon, (int) (128 * widthScale), (int) (128 * widthScale), false);


    }

    /**
     * Returns the "RewardCondition" string from the JSON text, e.g. {"RewardCondition":"Open the
     * app"} gives "Open the app". Null, empty, the word "null" in any case, unparsable JSON or a
     * missing key all give "", and any exception is printed and also gives "".
     */
    private String getRewardCondition(String dialogConstructor) {

        String result = "";
        try {
            if (dialogConstructor != null && dialogConstructor.length() > 0) {
                if (dialogConstructor.equalsIgnoreCase("null")) {
                    result = "";
                } else {
                    JSONObject jsonObject = new JSONObject(dialogConstructor);
                    if (jsonObject.has("RewardCondition")) {
                        result = jsonObject.getString("RewardCondition");
                    } else {
                        result = "";
                    }
                }
            } else {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }


    /**
     * On a cache miss, the type 1 icon is read from a classpath resource and decoded. When no
     * bitmap comes back nothing is cached, so the next call tries the load again.
     */
    private Bitmap getBadgeIconImage(int badgeType) {
        Bitmap bm;
        if (mImageCache.containsKey(badgeType)) {
            bm = mImageCache.get(badgeType);
        } else {
            String path = "";
            switch (badgeType) {
                case 1:
                    path = "igaworks/adpopcorn/res/ic_play.png";
                    break;
            }

            InputStream inputStream = context.getClassLoader().getResourceAsStream(path);
            bm = BitmapFactory.decodeStream(inputStream);

            // The stream is closed only after decoding, and a close failure is printed without
            // affecting the returned bitmap.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bm != null) {
                mImageCache.put(badgeType, bm);
            }
        }
        return bm;
    }



    /**
     * The size is given in design units, scaled by APDisplayUtils.getHeightScale() and truncated
     * to whole pixels. A maxWidth of 0 leaves the width unlimited, and a null typeface falls back
     * to the default with the given style.
     */
    private void makeTextView(TextView textView, String text, int size, int maxWidth, int color, Typeface tf, int style, boolean isSingleLine, TruncateAt ellipsize, boolean bold) {
        textView.setText(text);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * APDisplayUtils.getHeightScale()));

        if (maxWidth != 0) {
            textView.setMaxWidth(maxWidth);
        }

        textView.setTextColor(color);

        if (tf == null) {
            textView.setTypeface(Typeface.DEFAULT, style);
        } else {
            textView.setTypeface(tf, style);
        }

        textView.setSingleLine(isSingleLine);
        textView.setEllipsize(ellipsize);


        // Bold only ever adds the flag and never clears it, so a reused view that was once bold
        // stays bold even when called with false.
        if (bold) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        }
    }
}
