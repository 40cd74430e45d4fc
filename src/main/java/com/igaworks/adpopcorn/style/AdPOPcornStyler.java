package com.igaworks.adpopcorn.style;

/**
 * The host's style settings of the offerwall screen and its dialogs.
 */
public class AdPOPcornStyler {

	/**
	 * Lowercase nested classes act as namespaces of static settings.
	 */
	public static class themeStyle {
		public static final int DEFAULT_THEME = 0xff59c079;
		public static final int DEFAULT_REWARD_THEME = 0xffeb4f23;
		public static final int DEFAULT_REWARD_CHECK_THEME = 0xff007aff;
		public static final int DEFAULT_TEXT_THEME = 0xff262626;

		/**
		 * ARGB ints are read in each dialog's onCreate, so a change reaches only dialogs built
		 * afterwards. A leading ff alpha keeps a colour opaque.
		 */
		public static int themeColor = DEFAULT_THEME;
		public static int rewardThemeColor = DEFAULT_REWARD_THEME;
		public static int rewardCheckThemeColor = DEFAULT_REWARD_CHECK_THEME;
		public static int textThemeColor = DEFAULT_TEXT_THEME;
	}

	public static class offerwall {
		public static final String OFFERWALL_NO_TITLE = "OFFERWALL_NO_TITLE";

		/** "" shows the localised title. */
		public static String Title = "";
		/** 0 is unset: white. */
		public static int TitleColor = 0;
		/** Drawable resource ids; 0 is unset. */
		public static int TitleLogoImage = 0;
		public static int BackgroundImage = 0;
		public static int CloseButtonImage = 0;
	}
}
