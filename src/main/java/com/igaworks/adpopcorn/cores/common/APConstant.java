/*
 * Collects the integer and string codes shared across the SDK: campaign type codes, share-target
 * package names and their numeric ids, alert ids, campaign-load result codes, reward and
 * customer-support type codes, targeting keys and values, and market identifiers. The groups reuse
 * the same small numbers. For example, 1 is PAGE_TYPE, KAKAOTALK_NUM, EXECUTE_REWARD_TYPE,
 * WEBPAGE_CS_TYPE and VIEW.DISABLE_MORE_EVENT_BUTTON. An int therefore has to be read together
 * with the group it came from.
 */
package com.igaworks.adpopcorn.cores.common;

public class APConstant {

	/**
	 * Campaign type codes are not contiguous: 9 is TSTORE_TYPE further down, 16 is VIDEO_AD_TYPE,
	 * 17 and 18 sit here, and 19 and 20 are the premium types near the end.
	 */
	public final static int CPI_PROMOTING_TYPE = 17;
	public final static int ENGAGEMENT_TYPE = 18;
	public final static int EXECUTE_TYPE = 6;
	public final static int FOLLOW_TYPE = 5;
	public final static int LIKE_TYPE = 4;
	public final static int WATCH_TYPE = 3;
	public final static int REGISTER_TYPE = 2;
	public final static int PAGE_TYPE = 1;
	public final static int INSTALL_TYPE = 7;
	public final static int SOCIAL_CPI_TYPE = 8;
	public final static int RE_EXECUTE_TYPE = 10;

	public final static int VIDEO_AD_TYPE = 16;

	public final static String BAND = "com.nhn.android.band";
	public final static String FACEBOOK = "com.facebook.katana";
	public final static String KAKAOSTORY = "com.kakao.story";
	public final static String KAKAOTALK = "com.kakao.talk";
	public final static String LINE = "jp.naver.line.android";
	public final static String MYPEOPLE = "net.daum.android.air";
	public final static String SMS = "";
	public final static String TWITTER = "com.twitter.android";
	public final static String GOOGLE_PLUS = "com.google.android.apps.plus";

	/**
	 * These ids pair with the package-name strings above only through a shared name prefix, since
	 * nothing in this class maps one to the other. 9 and 10 belong to SMS and SHARE_ETC, which
	 * have no package name of their own.
	 */
	public final static int BAND_NUM = 5;
	public final static int FACEBOOK_NUM = 3;
	public final static int KAKAOSTORY_NUM = 2;
	public final static int KAKAOTALK_NUM = 1;
	public final static int LINE_NUM = 6;
	public final static int MYPEOPLE_NUM = 7;
	public final static int SMS_NUM = 9;
	public final static int SHARE_ETC_NUM = 10;
	public final static int TWITTER_NUM = 4;
	public final static int GOOGLE_PLUS_NUM = 8;

	/**
	 * Alert ids run consecutively from 1000 to 1012. 1000 also equals APCode.ERRORCODE_1000, so an
	 * alert id and an error code cannot be told apart by value alone.
	 */
	public final static int ALERT_NO_TARGET = 1000;
	public final static int ALERT_GO_TO_EXCUTE = 1001;
	public final static int ALERT_ALREADY_INSTALL = 1002;
	public final static int ALERT_NO_INSTALL = 1003;
	public final static int ALERT_SENT_REWARD = 1004;
	public final static int ALERT_ALREADY_PARTICIPATE = 1005;
	public final static int ALERT_ALREADY_FAN = 1006;
	public final static int ALERT_NOT_FAN = 1007;
	public final static int ALERT_NOT_POST = 1008;
	public final static int ALERT_ALREADY_POST = 1009;
	public final static int ALERT_NOT_FOLLOW = 1010;
	public final static int ALERT_ALREADY_FOLLOW = 1011;
	public final static int ALERT_NO_HISTORY_PARTICIPATE = 1012;

	public final static String SHARE_ETC = "";


	public final static int SUCCESS_TO_GET_CAMPAIGN_INT = 101;
	public final static int FAIL_TO_GET_CAMPAIGN_INT = 102;
	public final static int SHOW_ERROR_DIALOG_INT = 103;
	public final static int KAKAO_LOGIN_TYPE = 12;
	public final static String SUPPORT_MEDIA = "help@vendor.example";

	public class Key{
		public final static String GENDER = "gender";
		public final static String AGE = "age";
	}
	public class Value{
		public final static String MALE = "male";
		public final static String FEMALE = "female";
	}

	public class VIEW{
		public final static int DISABLE_MORE_EVENT_BUTTON = 1;
	}

	public class MARKET{
		public final static String GOOGLE = "google";
		public final static String SKT = "tstore";
		public final static String KT = "olleh";
		public final static String UPLUS = "uplus";
	}

	public final static int COMMON_REWARD_TYPE = 0;
	public final static int EXECUTE_REWARD_TYPE = 1;
	public final static int LOGIN_REWARD_TYPE = 2;
	public final static int REGISTRATION_REWARD_TYPE = 3;

	public final static int TSTORE_TYPE = 9;

	public final static int WEBPAGE_CS_TYPE = 1;
	public final static int EMAIL_CLIENT_CS_TYPE = 2;
	public final static int ADPOPCORN_CS_TYPE = 0;
	public final static String QA_TAG = "IGAW_QA";

	/**
	 * This is the only non-final field in the class: mutable static state shared by every caller,
	 * false until some code assigns it.
	 */
	public static boolean isUnity = false;

	public final static int PREMIUM_INSTALL_TYPE= 19;
	public final static int PREMIUM_EXECUTE_TYPE= 20;

	public final static int SHOW_ITEM_BOX=50;

}
