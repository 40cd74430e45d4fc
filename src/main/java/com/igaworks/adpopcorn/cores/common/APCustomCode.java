/*
 * Event name strings, one for each user action or SDK event, such as clicks on tabs and buttons,
 * lock on and off, the answer to the overseas-campaign prompt, and video start, completion, error
 * and cancel. Each value is the lowercase form of its constant name, except for three values that
 * mix case: CLICK_PROMOTIONEVENT_BTN, CLICK_COUPONBOX_BTN and CLICK_OPENBANNER_BTN.
 */
package com.igaworks.adpopcorn.cores.common;

public class APCustomCode {


	public static final String CLICK_CAMPAIGN = "click_campaign";
	public static final String CLICK_INSTALL_BTN = "click_install_btn";
	public static final String CLICK_PARTICIPATE_CAMPAIGN = "click_participate_campaign";
	public static final String CLICK_CS_BTN = "click_cs_btn";
	public static final String CLICK_COPY_BTN = "click_copy_btn";
	public static final String CLICK_PROMOTION_TAB = "click_promotion_tab";
	public static final String CLICK_OFFERWALL_TAB = "click_offerwall_tab";
	public static final String CLICK_PREMIUM_TAB = "click_premium_tab";
	public static final String CLICK_HISTORY_TAB = "click_history_tab";
	public static final String CLICK_LANDING_BTN="click_landing_btn";
	public static final String CLICK_REPLAY_BTN="click_replay_btn";
	public static final String CLICK_SPECIAL_CAMPAIGN="click_special_campaign";
	public static final String CLICK_SHOW_MY_RANKING="click_show_my_ranking";

	public static final String CLICK_CLOSE_BTN="click_close_btn";
	public static final String CLICK_SHARE_BTN="click_share_btn";
	public static final String PLUSLOCK_OFF="pluslock_off";
	public static final String PLUSLOCK_ON="pluslock_on";
	public static final String CLICK_MESSAGE_EDITOR="click_message_editor";
	public static final String CLICK_SEND_CS = "click_send_cs";
	public static final String OPEN_OFFERWALL = "open_offerwall";
	public static final String LOAD_MEDIATION_CAMPAIGN = "load_mediation_campaign";
	/**
	 * The mixed case is part of the value, so lowercasing these two and CLICK_OPENBANNER_BTN below
	 * gives a different string.
	 */
	public static final String CLICK_PROMOTIONEVENT_BTN = "click_promotionEvent_Btn";
	public static final String CLICK_COUPONBOX_BTN = "click_couponBox_Btn";

	public static final String CLICK_COUPONTYPE_PROMOTION = "click_coupontype_promotion";
	public static final String CLICK_OPENBANNER_BTN= "click_openBanner_Btn";
	public static final String CLICK_LINKTYPE_PROMOTION = "click_linktype_promotion";

	public static final String CONFIRM_OVERSEA_CAMPAIGN = "confirm_oversea_campaign";
	public static final String CANCEL_OVERSEA_CAMPAIGN = "cancel_oversea_campaign";

	public static final String START_VIDEO = "start_video";
	public static final String COMPLETE_VIDEO = "complete_video";
	public static final String ERROR_VIDEO = "error_video";
	public static final String CANCEL_VIDEO = "cancel_video";
}
