/*
 * Builds dialog windows entirely in code, with no layout resources: a message dialog with one to
 * three buttons, a loading spinner, and a single-choice list. Each dialog sets its window dimming
 * in the constructor, then builds its views in onCreate and sets them as the content view. Sizes
 * are design units multiplied by the width and height scale factors from APDisplayUtils, and
 * colours come from the static AdPOPcornStyler theme or a built-in green palette. getDialogStyle
 * picks the themeStyle to pass to the constructors, matching the host activity's fullscreen flag.
 * In the message and list dialogs, initValue must run before initLayout, because the layout reads
 * the drawables and scale factors it sets.
 */
package com.igaworks.adpopcorn.activity.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a namespace: it holds three static dialog classes and one static helper, and keeps no state
 * of its own.
 */
public class APDialogManager {

	/**
	 * A titled message dialog. The constructor used fixes popupType, which decides how many
	 * buttons are added and how wide the positive button is. When textLinkListener is set, part of
	 * the message becomes a tappable link.
	 */
	public static class CommonDialog extends Dialog {

		/**
		 * Click handlers for each button. A handler stays null when a constructor with fewer
		 * buttons is used.
		 */
		private View.OnClickListener positive, negative, neutral;
		/**
		 * When non-null, makes the bracketed part of the message clickable and receives its taps.
		 */
		View.OnClickListener textLinkListener = null;

		private String positiveBtnMsg, negativeBtnMsg, neutralBtnMsg;

		private boolean isLandscapeMode;

		private String title;
		private String message;
		private Context context;

		/**
		 * Each colour is kept twice: as an ARGB int for gradient fills and as a string that
		 * Color.parseColor turns into the stroke colour.
		 */
		private int themeColorInt,btnColorInt,btnPressedColorInt;
		private String btnColor,btnPressedColor;
		
		private APLanguage apLanguage;
		/**
		 * Built in initValue. The title bar rounds only its top corners and the button strip only
		 * its bottom corners, so together they draw one rounded card.
		 */
		private GradientDrawable titleBarBg, contentsBg, btnNormalBg, btnPressedBg,negBtnNormalBg, negBtnPressedBg;
		private StateListDrawable posBtnDrawable, negBtnDrawable, neutralBtnDrawable;
		/**
		 * Set to 1, 2 or 3 by the matching constructor. Only value 1 gives the positive button a
		 * fixed width; 2 and 3 share the row by weight.
		 */
		private int popupType;
		
		//3버튼
		public CommonDialog(Context context, int themeStyle,
				String title, String message,
				String positiveBtnMsg, View.OnClickListener positive,
				String negativeBtnMsg, View.OnClickListener negative,
				String neutralBtnMsg, View.OnClickListener neutral, boolean isLandscapeMode, View.OnClickListener textLinkListener) {
			super(context, themeStyle);

			// Dims the activity behind the dialog to 40 percent. This is set before onCreate, so
			// it is already in effect when the dialog is first shown.
			WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	        lpWindow.dimAmount = 0.4f;
	        getWindow().setAttributes(lpWindow);
	        
			this.context = context;
			this.positive = positive;
			this.negative = negative;
			this.neutral = neutral;
			this.isLandscapeMode = isLandscapeMode;
			this.title = title;
			this.message = message;
			this.positiveBtnMsg = positiveBtnMsg;
			this.negativeBtnMsg = negativeBtnMsg;
			this.neutralBtnMsg = neutralBtnMsg;
			this.popupType = 3;
			this.textLinkListener = textLinkListener;
		}

		// 2버튼
		public CommonDialog(Context context, int themeStyle,
				String title, String message,
				String positiveBtnMsg, View.OnClickListener positive,
				String negativeBtnMsg, View.OnClickListener negative, boolean isLandscapeMode, View.OnClickListener textLinkListener) {
			super(context, themeStyle);

			WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	        lpWindow.dimAmount = 0.4f;
	        getWindow().setAttributes(lpWindow);
	        
			this.context = context;
			this.positive = positive;
			this.negative = negative;
			this.isLandscapeMode = isLandscapeMode;
			this.title = title;
			this.message = message;
			this.positiveBtnMsg = positiveBtnMsg;
			this.negativeBtnMsg = negativeBtnMsg;
			this.popupType = 2;
			this.textLinkListener = textLinkListener;
		}

		// 1버튼
		public CommonDialog(Context context, int themeStyle,
				String title, String message,
				String positiveBtnMsg, View.OnClickListener positive, boolean isLandscapeMode, View.OnClickListener textLinkListener) {
			super(context, themeStyle);

			WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	        lpWindow.dimAmount = 0.4f;
	        getWindow().setAttributes(lpWindow);
	        
			this.context = context;
			this.positive = positive;
			this.isLandscapeMode = isLandscapeMode;
			this.title = title;
			this.message = message;
			this.positiveBtnMsg = positiveBtnMsg;
			this.popupType = 1;
			this.textLinkListener = textLinkListener;
		}

		/**
		 * initValue must come before initLayout, because the layout uses the drawables and scale
		 * factors that initValue fills in.
		 */
		@Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            
            initValue();
            
            setContentView(initLayout());
		}		
		
		private void initValue() {
			
			// The language instance is fetched and set up here, but it is not read again anywhere
			// in this class.
			this.apLanguage = APLanguage
					.getInstance(this.context);

			apLanguage.setMessageByLocale();

			// A custom theme colour, if set, is used for the title bar and for both button states,
			// so a themed dialog shows no separate pressed shade.
			if(AdPOPcornStyler.themeStyle.themeColor != AdPOPcornStyler.themeStyle.DEFAULT_THEME)
			{
				this.themeColorInt = AdPOPcornStyler.themeStyle.themeColor;
				this.btnColorInt = AdPOPcornStyler.themeStyle.themeColor;
				this.btnPressedColorInt = AdPOPcornStyler.themeStyle.themeColor;
				
				// The colour is written as eight hex digits, so 0xff3366cc becomes
				// "#ff3366cc", which Color.parseColor reads as #AARRGGBB.
				this.btnColor = String.format("#%08x", AdPOPcornStyler.themeStyle.themeColor);
				this.btnPressedColor = String.format("#%08x", AdPOPcornStyler.themeStyle.themeColor);
			}
			else
			{
				// Default palette: a lighter green title bar, and buttons that darken when
				// pressed. The six-digit strings parse as opaque, so the strokes match the fills.
				this.themeColorInt = 0xff59c079;
				this.btnColorInt = 0xff00a681;
				this.btnPressedColorInt =  0xff008d6e;
				
				this.btnColor = "#00a681";
				this.btnPressedColor = "#008d6e";
			}
			
			widthScale = APDisplayUtils
					.getWidthScale();
			heightScale = APDisplayUtils
					.getHeightScale();
			
			// Corner radius scales with width. For example, widthScale 1.5 gives (int)18.0 = 18
			// px.
			int rad = (int)(12 * widthScale);
			
			titleBarBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{themeColorInt, themeColorInt});
			titleBarBg.setShape(GradientDrawable.RECTANGLE);
			// The radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left,
			// so only the top two corners are rounded here.
			titleBarBg.setCornerRadii(new float[] {rad, rad, rad, rad, 0, 0, 0, 0});
			titleBarBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
			contentsBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{0xffffffff, 0xffffffff});
			contentsBg.setShape(GradientDrawable.RECTANGLE);
			contentsBg.setCornerRadii(new float[] {0, 0, 0, 0, rad, rad, rad, rad});
			contentsBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
			btnNormalBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{btnColorInt, btnColorInt});
			btnNormalBg.setShape(GradientDrawable.RECTANGLE);
			btnNormalBg.setCornerRadii(new float[] {rad, rad, rad, rad, rad, rad, rad, rad});
			btnNormalBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			// The 1 px stroke uses the fill colour, so the outline blends into the button.
			btnNormalBg.setStroke(1, Color.parseColor(btnColor));

			btnPressedBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{btnPressedColorInt, btnPressedColorInt});
			btnPressedBg.setShape(GradientDrawable.RECTANGLE);
			btnPressedBg.setCornerRadii(new float[] {rad, rad, rad, rad, rad, rad, rad, rad});
			btnPressedBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			btnPressedBg.setStroke(1,Color.parseColor(btnPressedColor));
			
			negBtnNormalBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{0xff646669, 0xff646669});
			negBtnNormalBg.setShape(GradientDrawable.RECTANGLE);
			negBtnNormalBg.setCornerRadii(new float[] {rad, rad, rad, rad, rad, rad, rad, rad});
			negBtnNormalBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			negBtnNormalBg.setStroke(1, Color.parseColor("#646669"));

			negBtnPressedBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{0xff555759, 0xff555759});
			negBtnPressedBg.setShape(GradientDrawable.RECTANGLE);
			negBtnPressedBg.setCornerRadii(new float[] {rad, rad, rad, rad, rad, rad, rad, rad});
			negBtnPressedBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			negBtnPressedBg.setStroke(1,Color.parseColor("#555759"));
			
			// The pressed state must be added before WILD_CARD, because a StateListDrawable uses
			// the first entry that matches and WILD_CARD matches every state.
			posBtnDrawable = new StateListDrawable();
			posBtnDrawable.addState(new int[] {android.R.attr.state_pressed}, btnPressedBg);
			posBtnDrawable.addState(StateSet.WILD_CARD, btnNormalBg);			
			
			negBtnDrawable = new StateListDrawable();
			negBtnDrawable.addState(new int[] {android.R.attr.state_pressed}, negBtnPressedBg);
			negBtnDrawable.addState(StateSet.WILD_CARD, negBtnNormalBg);
			
			// The neutral button uses the same normal and pressed drawables as the positive
			// button, so the two look the same.
			neutralBtnDrawable = new StateListDrawable();
			neutralBtnDrawable.addState(new int[] {android.R.attr.state_pressed}, btnPressedBg);
			neutralBtnDrawable.addState(StateSet.WILD_CARD, btnNormalBg);
		}
		
		/**
		 * Filled in by initValue and read by initLayout and makeTextView. They are 0 before
		 * onCreate.
		 */
		double widthScale, heightScale;
		
		private View initLayout() {
			LinearLayout dialogRootLl = new LinearLayout(this.context);

			
			dialogRootLl.setOrientation(LinearLayout.VERTICAL);
			// The root is 658 units wide and its children are 640, centred. At widthScale 1.5 that
			// is 987 px against 960 px, leaving 13 px on each side.
			dialogRootLl.setLayoutParams(new LinearLayout.LayoutParams((int)(658 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT));
			dialogRootLl.setGravity(Gravity.CENTER);
			
			TextView titleTv = new TextView(this.context);
			titleTv.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), (int)(90 * heightScale)));
			titleTv.setBackgroundDrawable(titleBarBg);
			titleTv.setGravity(Gravity.CENTER);
			
			// Title text is 40 units tall, single line, and cut with an ellipsis at the end.
			makeTextView(titleTv, title, 40, 0, Color.parseColor("#ffffff"), null, 0, true, TruncateAt.END, true);

			dialogRootLl.addView(titleTv);

			// The message sits in a ScrollView so a long text can scroll once its height is capped
			// below.
			final ScrollView cautionSV = new ScrollView(this.context);
			cautionSV.setBackgroundColor(0xffffffff);
			cautionSV.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT));
			
			TextView cautionTv = new TextView(this.context);
			cautionTv.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT));
			cautionTv.setPadding((int)(24 * widthScale), (int)(30 * heightScale), (int)(24 * widthScale), (int)(6 * heightScale));
			cautionTv.setBackgroundColor(0xffffffff);
				
			// In the link branch, makeTextView is still called first so the size, colour and
			// typeface are applied. The spanned text set afterwards then replaces the plain text.
			if(textLinkListener != null){				
				makeTextView(cautionTv, message, 30, 0, Color.parseColor("#000000"), null, 0, false, null, false);				
				
				// the text between the first '[' and the last ']' becomes a clickable link
				SpannableString clickSpan = new SpannableString(message);
				// The tap is forwarded to textLinkListener, which is checked again when the tap
				// happens.
				clickSpan.setSpan(new ClickableSpan() {				
					@Override
					public void onClick(View widget) {	
						if (textLinkListener != null) {
							textLinkListener.onClick(widget);
						}				
					}
				}, clickSpan.toString().indexOf("[")+1, clickSpan.toString().lastIndexOf("]"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				cautionTv.setText(clickSpan, BufferType.SPANNABLE);
				// Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
				cautionTv.setMovementMethod(LinkMovementMethod.getInstance());
			}else{
				makeTextView(cautionTv, message, 30, 0, Color.parseColor("#000000"), null, 0, false, null, false);				
			}		
			
			cautionSV.addView(cautionTv);
			
			// Posting defers the check until after layout, when getHeight holds the measured
			// height of the wrapped text.
			cautionSV.post(new Runnable() {				
				@Override
				public void run() {
					// The message area is capped at 300 scaled units, for example 600 px at
					// heightScale 2. Shorter messages keep their wrapped height.
					if(cautionSV.getHeight() > (int) (heightScale * 300)){
						cautionSV.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), (int) (heightScale * 300)));
					}					
				}
			});
			
			dialogRootLl.addView(cautionSV);

			// The button strip uses the background with rounded bottom corners, which finishes the
			// card under the white message area.
			LinearLayout btnLayout = new LinearLayout(this.context);
			LinearLayout.LayoutParams btnLlParams = new LinearLayout.LayoutParams((int)(640 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);
			
			btnLayout.setPadding(0,  (int)(24 * heightScale), 0, (int)(24*heightScale));
			btnLayout.setLayoutParams(btnLlParams);
			btnLayout.setOrientation(LinearLayout.HORIZONTAL);
			btnLayout.setBackgroundDrawable(contentsBg);
			btnLayout.setGravity(Gravity.CENTER);
			
			
			TextView positiveBtnTv = new TextView(this.context);
			positiveBtnTv.setGravity(Gravity.CENTER);			
			
			// With one button, its width is half the content width, truncated after scaling. At
			// widthScale 1.5, (int)960.0 / 2 gives 480 px, and the button is centred.
			if(this.popupType == 1){
				LinearLayout.LayoutParams positiveBtnParams = new LinearLayout.LayoutParams((int)(640 * widthScale)/2, (int)(80 * heightScale));
				positiveBtnParams.gravity = Gravity.CENTER;
				positiveBtnParams.rightMargin = (int)(20 * widthScale);
				positiveBtnParams.leftMargin = (int)(20 * widthScale);
				positiveBtnTv.setLayoutParams(positiveBtnParams);
			}else{
				// With width 0 and weight 1, the buttons split the row evenly. The positive button
				// has a 20-unit margin on both sides and the others only on the right, so every
				// gap and both ends get 20 units.
				LinearLayout.LayoutParams positiveBtnParams = new LinearLayout.LayoutParams(0, (int)(80 * heightScale), 1);
				positiveBtnParams.gravity = Gravity.CENTER;
				positiveBtnParams.rightMargin = (int)(20 * widthScale);
				positiveBtnParams.leftMargin = (int)(20 * widthScale);
				positiveBtnTv.setLayoutParams(positiveBtnParams);
			}
		
			makeTextView(positiveBtnTv, positiveBtnMsg, 34, 0, Color.parseColor("#ffffff"), null, 0, true, TruncateAt.END, true);
			
			positiveBtnTv.setBackgroundDrawable(posBtnDrawable);
			positiveBtnTv.setOnClickListener(positive);

			// The negative and neutral views are built for every popupType, but only the ones
			// matching popupType are added below.
			TextView negativeBtnTv = new TextView(this.context);
			negativeBtnTv.setGravity(Gravity.CENTER);
			
			LinearLayout.LayoutParams negativeBtnParams = new LinearLayout.LayoutParams(0, (int)(80 * heightScale), 1);
			negativeBtnParams.gravity = Gravity.CENTER;
			negativeBtnParams.rightMargin = (int)(20 * widthScale);
			negativeBtnTv.setLayoutParams(negativeBtnParams);
			
			makeTextView(negativeBtnTv, negativeBtnMsg, 34, 0, Color.parseColor("#ffffff"), null, 0, true, TruncateAt.END, true);
		
			negativeBtnTv.setBackgroundDrawable(negBtnDrawable);
			negativeBtnTv.setOnClickListener(negative);
			
			TextView neutralBtnTv = new TextView(this.context);
			neutralBtnTv.setGravity(Gravity.CENTER);		
			
			LinearLayout.LayoutParams neutralBtnParams = new LinearLayout.LayoutParams(0, (int)(80 * heightScale), 1);
			neutralBtnParams.gravity = Gravity.CENTER;
			neutralBtnParams.rightMargin = (int)(20 * widthScale);
			neutralBtnTv.setLayoutParams(neutralBtnParams);
			
			makeTextView(neutralBtnTv, neutralBtnMsg, 34, 0, Color.parseColor("#ffffff"), null, 0, true, TruncateAt.END, true);
		
			neutralBtnTv.setBackgroundDrawable(neutralBtnDrawable);
			neutralBtnTv.setOnClickListener(neutral);
			
			// Buttons go left to right as positive, negative for two buttons, and positive,
			// neutral, negative for three.
			if(this.popupType == 1){
				btnLayout.addView(positiveBtnTv);
			}else if(this.popupType == 2){
				btnLayout.addView(positiveBtnTv);
				btnLayout.addView(negativeBtnTv);
			}else{
				btnLayout.addView(positiveBtnTv);
				btnLayout.addView(neutralBtnTv);
				btnLayout.addView(negativeBtnTv);
			}
			
			dialogRootLl.addView(btnLayout);

			
			return dialogRootLl;
		}

		/**
		 * Applies the shared text styling. textSize is in design units and is converted to raw
		 * pixels using heightScale. A maxWidth of 0 leaves the width unlimited. A null typeFace
		 * falls back to Typeface.DEFAULT with textStyle.
		 */
		private void makeTextView(TextView textView,  String text,
				int textSize, int maxWidth, int textColor,
				Typeface typeFace, int textStyle, boolean isSingleLine,
				TruncateAt ellipsize, boolean isBold) {
			
			
			textView.setText(text);
			// COMPLEX_UNIT_PX stops Android from scaling the size again by density. For example,
			// 34 at heightScale 1.5 gives 51 px.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (textSize * heightScale));
			if (maxWidth != 0) {
				textView.setMaxWidth(maxWidth);
			}
			textView.setTextColor(textColor);
			if (typeFace == null) {
				textView.setTypeface(Typeface.DEFAULT, textStyle);
			} else {
				textView.setTypeface(typeFace, textStyle);
			}
			textView.setSingleLine(isSingleLine);
			textView.setEllipsize(ellipsize);
			// Bold is faked through a paint flag. The flag is only ever added here, never cleared.
			if (isBold) {
				textView.setPaintFlags(textView.getPaintFlags()
						| Paint.FAKE_BOLD_TEXT_FLAG);
			}
		}
	}

	/**
	 * A plain dim overlay with a large centred spinner. It has no title, text or buttons.
	 */
	public static class CommonProgressDialog extends Dialog {

		private double widthScale, heightScale;

		private Context context;

		public CommonProgressDialog(Context context, int themeStyle) {
			super(context, themeStyle);
			
			WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	        lpWindow.dimAmount = 0.4f;
	        getWindow().setAttributes(lpWindow);		

			this.context = context;
		}

		@Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            
            setContentView(initLayout());
		}
		
		private View initLayout() {
			// The scale factors are read when the layout is built, not in the constructor.
			widthScale = APDisplayUtils
					.getWidthScale();
			heightScale = APDisplayUtils
					.getHeightScale();
			
			LinearLayout loadingLl = new LinearLayout(this.context);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams((int)(658 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT);
			loadingLl.setLayoutParams(rowParams);
			loadingLl.setPadding(0, (int)(20*heightScale), 0, (int)(20*heightScale));
			loadingLl.setOrientation(LinearLayout.HORIZONTAL);
			loadingLl.setGravity(Gravity.CENTER);

			ProgressBar loadingBar = new ProgressBar(context, null,
					android.R.attr.progressBarStyleLarge);
			
			// Both sides use widthScale, so the spinner stays square: 100 units, or 150 px at
			// widthScale 1.5.
			loadingBar.setLayoutParams(new LinearLayout.LayoutParams((int)(100 * widthScale), (int)(100 * widthScale)));
			loadingLl.addView(loadingBar);
			
			return loadingLl;
		}		
	}
	
	/**
	 * Returns the translucent, title-less theme, or its fullscreen variant when the host
	 * activity's window has FLAG_FULLSCREEN set.
	 */
	public static int getDialogStyle(Context context) {

		int style = android.R.style.Theme_Translucent_NoTitleBar;
		try {
			
			// If the context is not an Activity, the cast throws, the exception is ignored, and
			// the non-fullscreen style is returned.
			Activity activity = (Activity) context;
			int flg = activity.getWindow().getAttributes().flags;
			// All bits of FLAG_FULLSCREEN must be set in the window flags for the fullscreen
			// variant to be chosen.
			if ((flg & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
				style = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
			}
		} catch (Exception e) {
		}		

		return style;
	}	
	
	/**
	 * A titled list of strings. A row tap goes straight to the caller's OnItemClickListener. There
	 * are no buttons, so the caller's listener decides what happens after a choice.
	 */
	public static class CommonSingleSelectDialog extends Dialog {

		private Context context;

		double widthScale, heightScale;
		
		private GradientDrawable contentsBg, btnNormalBg, btnPressedBg;
		
		private GradientDrawable titleBarBg;

		
		private StateListDrawable listBgDrawable;
		
		private int themeColorInt;

		/**
		 * Receives the tapped row's position. Because getItem returns null and every id is 0, only
		 * the position identifies the choice.
		 */
		private AdapterView.OnItemClickListener itemClickListener;

		private ArrayList<String> data;

		private String title;
			
		boolean landscapeMode;
		
		public CommonSingleSelectDialog(Context context, int themeStyle, String title,
				ArrayList<String> data, boolean landscapeMode, AdapterView.OnItemClickListener itemClickListener) {
			super(context, themeStyle);
			
			WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	        // This dialog dims the background more strongly, to 50 percent instead of 40.
	        lpWindow.dimAmount = 0.5f;
	        getWindow().setAttributes(lpWindow);

			this.context = context;
			this.data = data;
			this.title = title;
			this.itemClickListener = itemClickListener;
			this.landscapeMode = landscapeMode;
			
		}

		@Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            
            initValue();
            
            setContentView(initLayout());
		}		
		
		/**
		 * Only the title bar and the pressed row colour follow the theme. Rows are otherwise white
		 * with a white normal state.
		 */
		private void initValue(){
			if(AdPOPcornStyler.themeStyle.themeColor != AdPOPcornStyler.themeStyle.DEFAULT_THEME)
			{
				this.themeColorInt = AdPOPcornStyler.themeStyle.themeColor;
			}
			else
			{
				this.themeColorInt = 0xff59c079;				
			}
			
			widthScale = APDisplayUtils
					.getWidthScale();
			heightScale = APDisplayUtils
					.getHeightScale();
			
			// The same scaled corner radius as in CommonDialog, applied to the title bar's top
			// corners and the list's bottom corners.
			int rad = (int)(12 * widthScale);
			
			titleBarBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{themeColorInt, themeColorInt});
			titleBarBg.setShape(GradientDrawable.RECTANGLE);
			titleBarBg.setCornerRadii(new float[] {rad, rad, rad, rad, 0, 0, 0, 0});
			titleBarBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
			contentsBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{0xffffffff, 0xffffffff});
			contentsBg.setShape(GradientDrawable.RECTANGLE);
			contentsBg.setCornerRadii(new float[] { 0 , 0 , 0 , 0 , rad, rad, rad, rad});
			contentsBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
			btnNormalBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{0xffffffff, 0xffffffff});
			btnNormalBg.setShape(GradientDrawable.RECTANGLE);
			btnNormalBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

			btnPressedBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{themeColorInt, themeColorInt});
			btnPressedBg.setShape(GradientDrawable.RECTANGLE);
			btnPressedBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			
			// Used as the list selector, so a pressed row turns the theme colour. The pressed
			// entry comes before WILD_CARD for the same reason as in CommonDialog.
			listBgDrawable = new StateListDrawable();
			listBgDrawable.addState(new int[] {android.R.attr.state_pressed}, btnPressedBg);
			listBgDrawable.addState(StateSet.WILD_CARD, btnNormalBg);			
		}
		
		private View initLayout() {

			LinearLayout dialogRootLl = new LinearLayout(this.context);

			dialogRootLl.setOrientation(LinearLayout.VERTICAL);
			dialogRootLl.setLayoutParams(new AbsListView.LayoutParams((int)(658 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT));
			dialogRootLl.setGravity(Gravity.CENTER);
			
			TextView titleTv = new TextView(this.context);
			titleTv.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), (int)(90 * heightScale)));
			titleTv.setBackgroundDrawable(titleBarBg);
			titleTv.setGravity(Gravity.CENTER);
			
			makeTextView(titleTv, title, 34, 0, Color.parseColor("#ffffff"), null, 0, true, TruncateAt.END, true);

			dialogRootLl.addView(titleTv);
			
			// A 1 px grey rule between the title bar and the list, the same colour as the row
			// dividers.
			ImageView borderLayout1= new ImageView(this.context);
			borderLayout1.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), 1));
			borderLayout1.setBackgroundColor(Color.parseColor("#cdcdcd"));
			dialogRootLl.addView(borderLayout1);
			
			final ListView contentsListView = new ListView(this.context);
			
			contentsListView.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), LinearLayout.LayoutParams.WRAP_CONTENT));
	        
	        CampaignNameAdapter campaignNameAdapter = new CampaignNameAdapter(
	        		context, data);
			
			contentsListView.setAdapter(campaignNameAdapter);
			ColorDrawable divider = new ColorDrawable(0xffcdcdcd);
			contentsListView.setDivider(divider);
			contentsListView.setDividerHeight(1);
			contentsListView.setBackgroundDrawable(contentsBg);
			contentsListView.setSelector(listBgDrawable);
			
			// After layout, the list is capped at 108 scaled units per item. For example, 3 items
			// at heightScale 1.0 give a limit of 324 px, and the list is only shrunk if it is
			// taller than that.
			contentsListView.post(new Runnable() {
				
				@Override
				public void run() {
					int maxHeight = 0;
						maxHeight = (int) ((contentsListView.getCount() * 108) *  heightScale);
						if(contentsListView.getHeight() >  maxHeight){
							contentsListView.setLayoutParams(new LinearLayout.LayoutParams((int)(640 * widthScale), maxHeight));
						}
				}
			});
			
			contentsListView.setOnItemClickListener(itemClickListener);
			dialogRootLl.addView(contentsListView);

			
			return dialogRootLl;
		}


		/**
		 * An inner, non-static class, so getView can use the dialog's scale factors and
		 * makeTextView. Those are only valid after initValue has run.
		 */
		public class CampaignNameAdapter extends BaseAdapter {
			
			private Context context;
			
			private List<String> data;
			

			public CampaignNameAdapter(Context context, List<String> data) {
				this.context = context;
				this.data = data;
			}

			@Override
			public int getCount() {
				// A null list is treated as empty, so the dialog shows only its title.
				return (data == null) ? 0 : data.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}
			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				TextView campaignNameTv = null;
				
				// A new TextView is created only when there is no recycled view. Its row height is
				// 110 scaled units, with 20-unit side padding.
				if (convertView == null) {							
					
					campaignNameTv = new TextView(this.context);
					campaignNameTv
							.setLayoutParams(new AbsListView.LayoutParams(
									AbsListView.LayoutParams.MATCH_PARENT,
									(int) (110 * heightScale)));
					campaignNameTv
							.setPadding((int) (widthScale * 20), 0, (int) (widthScale * 20), 0);
					campaignNameTv.setGravity(Gravity.CENTER_VERTICAL);
					
				} else {
					campaignNameTv = (TextView) convertView;					
				}				
				
				// The text and style are applied again on every call, so a recycled row always
				// shows the label for its current position.
				makeTextView(campaignNameTv, data.get(position), 30,
						0, Color.parseColor("#262626"), null, 0, true,TruncateAt.END, false);

				return campaignNameTv;
			}
		}

		private void makeTextView(TextView textView,  String text,
				int textSize, int maxWidth, int textColor,
				Typeface typeFace, int textStyle, boolean isSingleLine,
				TruncateAt ellipsize, boolean isBold) {
			
			
			textView.setText(text);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (textSize * heightScale));
			if (maxWidth != 0) {
				textView.setMaxWidth(maxWidth);
			}
			textView.setTextColor(textColor);
			if (typeFace == null) {
				textView.setTypeface(Typeface.DEFAULT, textStyle);
			} else {
				textView.setTypeface(typeFace, textStyle);
			}
			textView.setSingleLine(isSingleLine);
			textView.setEllipsize(ellipsize);
			if (isBold) {
				textView.setPaintFlags(textView.getPaintFlags()
						| Paint.FAKE_BOLD_TEXT_FLAG);
			}
		}
	}	
}
