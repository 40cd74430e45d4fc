/*
 * Holds the fixed endpoint addresses the SDK builds requests from, plus one HTTP timeout. Most
 * routes come in pairs that differ only by a _DEV or _LIVE suffix, for a development and a live
 * server. Nothing here picks between them, so the caller chooses the variant and appends its own
 * parameters. How each address ends shows what may be appended: a parameter name followed by '=',
 * a bare '?', or no query part at all.
 */
package com.igaworks.adpopcorn.cores.common;

// @formatter:off
public class APConfiguration {

	/**
	 * This is a non-static inner class, but its fields are compile-time constants, so they are
	 * read as APConfiguration.Route.NAME without creating any instance. Code compiled against a
	 * value keeps the inlined copy until it is rebuilt.
	 */
	public class Route {
		// api server
		public final static String GET_CAMPAIGN_HISTORY_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/OffersHistoryBEQ?q=";
		/**
		 * Ends with a parameter name and '=', so the caller concatenates one already-encoded value
		 * directly; a full key=value string appended here would become the value of q.
		 */
		public final static String GET_CAMPAIGN_HISTORY_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/OffersHistoryBEQ?q=";

		public final static String OPEN_PROMOTING_EVENT_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/InhousePromotingOffersBEQ?q=";
		public final static String OPEN_PROMOTING_EVENT_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/InhousePromotingOffersBEQ?q=";

		/**
		 * This route exists only as a live entry with no _DEV twin, unlike its neighbours, so code
		 * that chooses a variant by environment has only this one to use.
		 */
		public final static String OPEN_COUPON_WINDOW_LIVE = "https://live.tracker.example/offerwall/2/Web/contents/view/Coupon?queryString=";
		public final static String GET_COUPON_LIST_DEV = "https://staging.vendor.example/offerwall/2/api/media/MediaService.svc/GetPartnerCouponListByEncodedQuery?querystring=";
		public final static String GET_COUPON_LIST_LIVE = "https://live.tracker.example/offerwall/2/api/media/MediaService.svc/GetPartnerCouponListByEncodedQuery?querystring=";


		/**
		 * Has no '?' at the end, unlike most routes; a query string appended to this route, or to
		 * the other *BEQ routes with no trailing marker, needs its own '?' separator.
		 */
		public final static String GET_PREMIUM_CAMPAIGN_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/MediaService.svc/PremiumOffersBEQ";
		public final static String GET_PREMIUM_CAMPAIGN_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/MediaService.svc/PremiumOffersBEQ";

		public final static String POST_DAILY_RETENTION_STOP_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/MediaService.svc/PostDailyRetentionBEQ";
		public final static String POST_DAILY_RETENTION_STOP_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/MediaService.svc/PostDailyRetentionBEQ";


		public final static String POST_CAMPAIGN_LIST_URL_LIVE_V2 = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/OffersBEQ";


		/**
		 * The parameter is spelled authKey here but authkey in the video-info, social-detail and
		 * ranking routes below. Keep the exact casing when building requests, because nothing in
		 * this class normalizes it.
		 */
		public final static String GET_PARTICIPATE_URL_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/Join?authKey=";
		public final static String GET_PARTICIPATE_URL_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/Join?authKey=";

		public final static String GET_PARTICIPATIONINFO_URL_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/CheckParticipate?authKey=";
		public final static String GET_PARTICIPATIONINFO_URL_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/CheckParticipate?authKey=";

		/**
		 * These two are single live-only addresses with camelCase names instead of the _DEV/_LIVE
		 * pattern; both end in '?q=' and expect one encoded value appended.
		 */
		public final static String GetPendingRewardItemsURL = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/GetPendingClientReward?q=";
		public final static String CompletedRewardItemURL = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/CompletePendingClientReward?q=";

		/**
		 * Ends in a bare '?', so the caller appends a whole query of the form key=value&key=value.
		 * The same holds for every other route here that ends in '?'.
		 */
		public final static String GET_COMPLETE_APP_INTSTALL_URL_DEV = "https://staging.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteAppInstall?";
		public final static String GET_COMPLETE_APP_INTSTALL_URL_LIVE = "https://api.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteAppInstall?";

		public final static String GET_NATIVE_VIDEO_COMPLETE_REWARD_DEV = "https://staging.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteRewardVideo?";
		public final static String GET_NATIVE_VIDEO_COMPLETE_REWARD_LIVE = "https://api.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteRewardVideo?";

		public final static String GET_NATIVE_VIDEO_DETAIL_INFO_DEV = "https://staging.offerwall.example/ap/v3/sdk/video/videoservice.svc/GetRewardVideoInfo?authkey=";
		public final static String GET_NATIVE_VIDEO_DETAIL_INFO_LIVE = "https://api.offerwall.example/ap/v3/sdk/video/videoservice.svc/GetRewardVideoInfo?authkey=";

		public final static String GET_NATIVE_OPENBANNER_V2_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/AppointedCampaignBEQ";
		public final static String GET_NATIVE_OPENBANNER_V2_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/AppointedCampaignBEQ";


		//sns
		public final static String GET_SNS_SERVICES_DEV = "https://contents.tracker.example/offerwall/2/web/contents/view/StageSocial/GetSNSServices?";
		/**
		 * In these three social pairs the dev and live variants share one host and differ only by
		 * one path segment.
		 */
		public final static String GET_SNS_SERVICES_LIVE = "https://contents.tracker.example/offerwall/2/web/contents/view/Social/GetSNSServices?";

		public final static String GET_IS_SNS_FAVORITE_DEV = "https://contents.tracker.example/offerwall/2/web/contents/view/StageSocial/IsFavorite?";
		public final static String GET_IS_SNS_FAVORITE_LIVE = "https://contents.tracker.example/offerwall/2/web/contents/view/Social/IsFavorite?";

		public final static String CHECK_FAVORITE_AND_REWARD_DEV = "https://contents.tracker.example/offerwall/2/web/contents/view/StageSocial/FavoriteCheckAndReward?";
		public final static String CHECK_FAVORITE_AND_REWARD_LIVE = "https://contents.tracker.example/offerwall/2/web/contents/view/Social/FavoriteCheckAndReward?";

		public final static String GET_SOCIAL_CAMPAIGN_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/PromotingOffersBEQ";
		public final static String GET_SOCIAL_CAMPAIGN_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/PromotingOffersBEQ";

		public final static String GET_SOCIAL_CAMPAIGN_DETAIL_DEV = "https://staging.offerwall.example/ap/v3/sdk/media/mediaservice.svc/PromotingHostDetail?authkey=";
		public final static String GET_SOCIAL_CAMPAIGN_DETAIL_LIVE = "https://api.offerwall.example/ap/v3/sdk/media/mediaservice.svc/PromotingHostDetail?authkey=";

		public final static String SHOW_MY_SOCIAL_RANKING_DEV = "https://staging.vendor.example/offerwall/2/Api/Media/MediaService.svc/GetPromotingCampaignRankingInfo?authkey=";
		public final static String SHOW_MY_SOCIAL_RANKING_LIVE = "https://live.tracker.example/offerwall/2/Api/Media/MediaService.svc/GetPromotingCampaignRankingInfo?authkey=";

		public final static String CHECK_PURCHASE_APP_DEV = "https://staging.vendor.example/offerwall/2/service/skplanet/SKPlanetService.svc/CheckPurchase?";
		public final static String CHECK_PURCHASE_APP_LIVE = "https://live.tracker.example/offerwall/2/service/skplanet/SKPlanetService.svc/CheckPurchase?";

		/**
		 * These two end in '?lang=' and need a language value appended; the _NEW pages below take
		 * no parameter.
		 */
		public final static String PRIVATE_POLICY = "https://s3-ap-northeast-1.amazonaws.com/static.tracker.example/Link/PrivacyPolicy_EndUsersen.html?lang=";
		public final static String FAQ = "https://s3-ap-northeast-1.amazonaws.com/static.tracker.example/Link/offerwall_FAQ.html?lang=";
		public final static String PRIVATE_POLICY_NEW = "https://contents.vendor.example/offerwall/PrivacyPolicy_EndUsers.html";
		public final static String FAQ_NEW = "https://contents.vendor.example/offerwall/FAQ.html";

		public final static String AUTO_COMPLETE_CPI_DEV = "https://staging.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/completeappinstalllistener?";
		public final static String AUTO_COMPLETE_CPI_LIVE = "https://api.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/completeappinstalllistener?";

		public final static String COMPLETE_PREMIUM_RETENTION_REWARD_DEV = "https://staging.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteDailyRetention?";
		public final static String COMPLETE_PREMIUM_RETENTION_REWARD_LIVE = "https://api.offerwall.example/ap/v3/cmm/conversion/conversionservice.svc/CompleteDailyRetention?";

	}

	public class Http {
		/**
		 * This is a compile-time constant, so the value 3000 is inlined into any code that reads
		 * it, and a change here takes effect only in code recompiled against this class.
		 */
		public final static int TimeOut = 3000;
	}
}
// @formatter:on
