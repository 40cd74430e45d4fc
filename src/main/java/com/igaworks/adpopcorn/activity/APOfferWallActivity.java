/*
 * Builds the offerwall screen in code: a top bar, a tab row, and a body that stacks the list, its
 * empty-text view and a loading footer; it then opens the offerwall tab. Choosing a tab records it
 * in tab, clears the list and starts that tab's fetch. The offerwall tab pages through
 * APGetCampaignListThread, which answers in onCallback. The premium, social and history tabs, and
 * the Join, social-detail and video-info requests, go through APNetworkController and answer in
 * onNetResponseListener. Both callbacks drop list answers for a tab that is no longer selected,
 * and every dialog passes through show, so at most one is tracked at a time.
 */
package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.igaworks.adpopcorn.activity.layout.OfferwallFooterLayout;
import com.igaworks.adpopcorn.activity.layout.OfferwallTabLayout;
import com.igaworks.adpopcorn.activity.layout.OfferwallTopBarLayout;
import com.igaworks.adpopcorn.activity.layout.SpecialViewLayout;
import com.igaworks.adpopcorn.activity.offerwall.SharedPreferenceHelper;
import com.igaworks.adpopcorn.activity.offerwall.listview.APCampaignAdapter;
import com.igaworks.adpopcorn.activity.offerwall.listview.APHistoryAdapter;
import com.igaworks.adpopcorn.activity.offerwall.listview.APPremiumCampaignItemRow;
import com.igaworks.adpopcorn.activity.offerwall.listview.APSocialCampaignAdapter;
import com.igaworks.adpopcorn.activity.popup.APCampaignDialog;
import com.igaworks.adpopcorn.activity.popup.APDialogManager;
import com.igaworks.adpopcorn.activity.popup.APSocialDetailDialog;
import com.igaworks.adpopcorn.cores.AdPOPcornSDK;
import com.igaworks.adpopcorn.cores.AdPOPcornSDKVer2;
import com.igaworks.adpopcorn.cores.campaign.APCampaignListCallback;
import com.igaworks.adpopcorn.cores.campaign.APCampaignResultModel;
import com.igaworks.adpopcorn.cores.campaign.APGetCampaignListThread;
import com.igaworks.adpopcorn.cores.campaign.APNetworkController;
import com.igaworks.adpopcorn.cores.common.APConfiguration;
import com.igaworks.adpopcorn.cores.common.APConstant;
import com.igaworks.adpopcorn.cores.common.APCustomCode;
import com.igaworks.adpopcorn.cores.common.APDisplayUtils;
import com.igaworks.adpopcorn.cores.common.APImageDownloader;
import com.igaworks.adpopcorn.cores.common.APLanguage;
import com.igaworks.adpopcorn.cores.jsonparser.APPremiumCampaignJsonParser;
import com.igaworks.adpopcorn.cores.jsonparser.APSocialCampaignDetailJsonParser;
import com.igaworks.adpopcorn.cores.jsonparser.APSocialCampaignJsonParser;
import com.igaworks.adpopcorn.cores.jsonparser.APVideoAdInfoJsonParser;
import com.igaworks.adpopcorn.cores.model.APCampaignCSModel;
import com.igaworks.adpopcorn.cores.model.APCampaignHistoryListModel;
import com.igaworks.adpopcorn.cores.model.APOfferwallCampaignModel;
import com.igaworks.adpopcorn.cores.model.APPremiumCampaignModel;
import com.igaworks.adpopcorn.cores.model.APPromotingCampaignModel;
import com.igaworks.adpopcorn.cores.model.APSocialCampaignDetailModel;
import com.igaworks.adpopcorn.cores.model.APSocialCampaignModel;
import com.igaworks.adpopcorn.interfaces.IAPNetEventListener;
import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The offerwall screen: the top bar, the tabs (offerwall, premium, social, history) and the list
 * of the selected tab, made of the SDK's layouts, adapters, rows and dialogs. Tabs and buttons
 * keep the ids their layouts give them.
 */
public class APOfferWallActivity extends Activity implements APCampaignListCallback, IAPNetEventListener {

	/** Request types; a tab's list request has the id of its tab. */
	private static final int SOCIAL = 1, HISTORY = 4, PREMIUM = 5, JOIN = 10, SOCIAL_DETAIL = 11, VIDEO_INFO = 12;
	/** Tab ids of OfferwallTabLayout: the tab, then its label. */
	private static final int[][] TABS = { { 0, 0 }, { 5, 5 }, { 1, 2 }, { 4, 4 } };

	private AdPOPcornSDKVer2 sdk;
	private APLanguage apLanguage;
	private APNetworkController controller;
	private boolean landscapeMode;
	private double widthScale, heightScale;
	/**
	 * tab is the selected tab id from TABS; pageIdx is the last campaign page shown; loadingPage
	 * is the page in flight, or 0 when none, which keeps onScroll to one page load at a time.
	 */
	private int style, tab, pageIdx, loadingPage;
	private OfferwallTabLayout tabLayout;
	private ListView listView;
	private TextView emptyTv;
	private View footerRow;
	private SpecialViewLayout specialView;
	private APCampaignAdapter campaignAdapter;
	/**
	 * Final and cleared in place, so the banner's click listener built in showSpecials always
	 * reads the current special offers by index.
	 */
	private final List<APOfferwallCampaignModel> specials = new ArrayList<APOfferwallCampaignModel>();
	private List<APSocialCampaignModel> socialCampaigns;
	private APSocialCampaignModel socialCampaign;
	/**
	 * The campaign whose Join or video-info request is in flight; onNetResponseListener reads its
	 * key and auth when the answer arrives.
	 */
	private APOfferwallCampaignModel joining;
	/**
	 * The one dialog now shown, or null; show and dismissDialog keep it in step.
	 */
	private Dialog dialog;

	/**
	 * Shared close action for the dialogs whose button should only close them.
	 */
	private final View.OnClickListener dismiss = new View.OnClickListener() {
		public void onClick(View v) {
			dismissDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before any content is set, as the platform rejects window features requested
		// after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		sdk = AdPOPcornSDKVer2.getAdPOPcornSDKInstance(this);
		apLanguage = APLanguage.getInstance(this);
		controller = new APNetworkController(this);
		landscapeMode = sdk.setScreenConfiguration(this);
		APDisplayUtils.initScale(this);
		APImageDownloader.setContext(this);
		widthScale = APDisplayUtils.getWidthScale();
		heightScale = APDisplayUtils.getHeightScale();
		style = APDialogManager.getDialogStyle(this);
		// Theme color as eight hex digits, alpha first (e.g. 0xff3366cc gives "#ff3366cc"), for
		// the layouts that take a color string.
		String themeColor = String.format("#%08x", AdPOPcornStyler.themeStyle.themeColor);
		sdk.adbrix_custom(APCustomCode.OPEN_OFFERWALL, "");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(AdPOPcornStyler.themeStyle.themeColor);
		OfferwallTopBarLayout topBar = new OfferwallTopBarLayout(this, widthScale, heightScale, false, false, themeColor);
		// View 0 of the top bar opens the more menu; view 2 below closes the screen after logging
		// the close.
		topBar.findViewById(0).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMoreMenu();
			}
		});
		topBar.findViewById(2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sdk.adbrix_custom(APCustomCode.CLICK_CLOSE_BTN, "");
				finish();
			}
		});
		root.addView(topBar);

		tabLayout = new OfferwallTabLayout(this, widthScale, heightScale, landscapeMode, themeColor);
		String[] labels = { apLanguage.offer, apLanguage.premium_tab, apLanguage.social_offer, apLanguage.history_tab };
		// Each TABS row names the clickable tab and its label; only the social tab has two
		// different views (1 and 2), and the others use one view for both.
		for (int i = 0; i < TABS.length; i++) {
			final int id = TABS[i][0];
			TextView label = (TextView) tabLayout.findViewById(TABS[i][1]);
			label.setText(labels[i]);
			// Text sizes are pixels scaled by screen height, e.g. 24 at heightScale 1.5 gives 36
			// px.
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * heightScale));
			tabLayout.findViewById(id).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showTab(id);
				}
			});
		}
		root.addView(tabLayout);

		FrameLayout body = new FrameLayout(this);
		// Zero height with weight 1 lets the body take all height left under the top bar and the
		// tabs.
		body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		body.setBackgroundColor(Color.parseColor("#e5e8eb"));
		listView = new ListView(this);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The special-offers banner is a header row, so positions are shifted back by the
				// header count; a position that is still negative is skipped.
				position -= listView.getHeaderViewsCount();
				if (tab == 0 && position >= 0) {
					onCampaign(sdk.getCampaignListArray().get(position));
				} else if (tab == 1) {
					// Kept so the social-detail answer can build its dialog from the chosen
					// campaign's title, icon and reward.
					socialCampaign = socialCampaigns.get(position);
					sdk.adbrix_custom(APCustomCode.CLICK_PROMOTION_TAB, socialCampaign.getCampaignKey());
					controller.sendRequest(SOCIAL_DETAIL, APConfiguration.Route.GET_SOCIAL_CAMPAIGN_DETAIL_LIVE, socialCampaign.getAuth(),
							APOfferWallActivity.this);
				}
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads the next page only on the offerwall tab, with its adapter set, no load in
				// flight, no dialog showing, the last row visible and pages left; e.g. first 10 +
				// visible 5 >= total 15 with pageIdx 2 of 3 calls load(3, false).
				if (tab == 0 && campaignAdapter != null && loadingPage == 0 && (dialog == null || !dialog.isShowing()) && first + visible >= total
						&& pageIdx < sdk.getTotalPageIdx()) {
					load(pageIdx + 1, false);
				}
			}
		});
		emptyTv = new TextView(this);
		emptyTv.setGravity(Gravity.CENTER);
		emptyTv.setTextColor(Color.parseColor("#444848"));
		emptyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * heightScale));
		// ListView shows this view instead of the list while the adapter is empty or absent;
		// showTab clears its text, so nothing shows until a tab's answer sets one.
		listView.setEmptyView(emptyTv);
		OfferwallFooterLayout footer = new OfferwallFooterLayout(this, widthScale, heightScale);
		// Footer view 0 is the loading row that load shows and onCallback hides.
		footerRow = footer.findViewById(0);
		((TextView) footer.findViewById(1)).setText(apLanguage.loading);
		body.addView(listView);
		body.addView(emptyTv);
		body.addView(footer);
		root.addView(body);
		setContentView(root);
		showTab(0);
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a dialog that is still showing from outliving the activity's
		// window.
		dismissDialog();
		super.onDestroy();
		// isFinishing is false when the activity is only being recreated, e.g. on rotation, so the
		// SDK is told of the close only when the screen really leaves.
		if (isFinishing()) {
			AdPOPcornSDK.onClosedOfferWallPage();
		}
	}

	private void showTab(int id) {
		// Set before any request goes out, so the callbacks can tell this tab's answers from stale
		// ones.
		tab = id;
		for (int[] t : TABS) {
			// The selected tab gets a white background and a theme-colored label; the others get a
			// transparent background and white labels.
			tabLayout.findViewById(t[0]).setBackgroundColor(t[0] == id ? Color.WHITE : Color.TRANSPARENT);
			((TextView) tabLayout.findViewById(t[1])).setTextColor(t[0] == id ? AdPOPcornStyler.themeStyle.themeColor : Color.WHITE);
		}
		updateTabs();
		emptyTv.setText("");
		removeSpecials();
		// With no adapter, onScroll stops paging until page 1 of the offerwall comes back.
		campaignAdapter = null;
		listView.setAdapter(null);
		// The same encoded base parameters serve the premium, social and history requests.
		String param = sdk.getParameter().getPostBase64HttpParam(this);
		if (id == 0) {
			sdk.adbrix_custom(APCustomCode.CLICK_OFFERWALL_TAB, "");
			load(1, false);
		} else if (id == 5) {
			sdk.adbrix_custom(APCustomCode.CLICK_PREMIUM_TAB, "");
			controller.sendPostRequest(PREMIUM, APConfiguration.Route.GET_PREMIUM_CAMPAIGN_LIVE, param, this);
		} else if (id == 1) {
			controller.sendPostRequest(SOCIAL, APConfiguration.Route.GET_SOCIAL_CAMPAIGN_LIVE, param, this);
		} else {
			sdk.adbrix_custom(APCustomCode.CLICK_HISTORY_TAB, "");
			controller.sendRequest(HISTORY, APConfiguration.Route.GET_CAMPAIGN_HISTORY_LIVE, param, this);
		}
	}

	private void updateTabs() {
		// View 3 shows only while the SDK reports a new promoting offer, and the premium tab (5)
		// only when the SDK has one.
		tabLayout.findViewById(3).setVisibility(sdk.isNewPromotingOffer() ? View.VISIBLE : View.GONE);
		tabLayout.findViewById(5).setVisibility(sdk.isHasPremiumTab() ? View.VISIBLE : View.GONE);
	}

	private void load(int page, boolean reCall) {
		// Set before the thread starts, so onScroll sees a load in flight and onCallback knows
		// which page answered.
		loadingPage = page;
		footerRow.setVisibility(View.VISIBLE);
		// reCall is true only when the retry button of the error dialog asks for the page again.
		new APGetCampaignListThread(reCall, this, page, SharedPreferenceHelper.getInstance().getLatestParticipateKey(this), this).start();
	}

	/** The campaign list page asked for by load has come (state 0) or failed (1, 2, 3). */
	public void onCallback(int resultState, int resultCode) {
		// Read and reset before anything else, even when the answer is then ignored, so paging is
		// never left blocked.
		final int page = loadingPage;
		loadingPage = 0;
		footerRow.setVisibility(View.GONE);
		if (isFinishing() || tab != 0) {
			return;
		}
		if (resultState != 0) {
			// State 2 gives the campaign-server error, 3 the generic server error, and any other
			// failure the network-connection error.
			String message = resultState == 2 ? apLanguage.campaign_server_response_error
					: resultState == 3 ? apLanguage.server_error_has_occurred : apLanguage.error_network_connection;
			show(new APDialogManager.CommonDialog(this, style, apLanguage.error, message, apLanguage.check_again,
					new View.OnClickListener() {
						public void onClick(View v) {
							dismissDialog();
							// The retry asks for the same page that failed, flagged as a re-call.
							load(page, true);
						}
					}, apLanguage.error_alert_close_btn, dismiss, landscapeMode, null));
			return;
		}
		pageIdx = page;
		updateTabs();
		// Later pages only refresh the adapter built for page 1; the header and the list position
		// stay as they are.
		if (page > 1) {
			campaignAdapter.notifyDataSetChanged();
			return;
		}
		// Page 1 rebuilds the banner and the adapter, and only now gives the empty view its text.
		showSpecials();
		emptyTv.setText(apLanguage.error_cannotJoinInfo);
		campaignAdapter = new APCampaignAdapter(this, 0, sdk.getCampaignListArray(), apLanguage, landscapeMode);
		listView.setAdapter(campaignAdapter);
	}

	/** Takes the special offers' banner, if any, off the list. */
	private void removeSpecials() {
		if (specialView != null) {
			listView.removeHeaderView(specialView);
			specialView = null;
		}
	}

	/** The special offers of the list, the first as the banner above it (and two more as rows in landscape). */
	private void showSpecials() {
		removeSpecials();
		specials.clear();
		List<APOfferwallCampaignModel> campaigns = sdk.getCampaignListArray();
		// A null campaign list counts as empty, so no banner is built.
		for (int i = 0; campaigns != null && i < campaigns.size(); i++) {
			if (campaigns.get(i).getIsSpecialOffer()) {
				specials.add(campaigns.get(i));
			}
		}
		if (specials.isEmpty()) {
			return;
		}
		int width = getResources().getDisplayMetrics().widthPixels;
		specialView = new SpecialViewLayout(this, width, widthScale, heightScale, landscapeMode, apLanguage, new View.OnClickListener() {
			public void onClick(View v) {
				// Each special view carries its index into specials as its tag; the check below
				// skips tags past the current list.
				int i = (Integer) v.getTag();
				if (i < specials.size()) {
					sdk.adbrix_custom(APCustomCode.CLICK_SPECIAL_CAMPAIGN, specials.get(i).getCampaignKey());
					onCampaign(specials.get(i));
				}
			}
		});
		ImageView banner = (ImageView) specialView.findViewById(1);
		// The banner image is fetched at full screen width and the height the layout gave the
		// banner.
		APImageDownloader.download(specials.get(0).getSpecialOfferImgURL(), banner, width, banner.getLayoutParams().height, false);
		((TextView) specialView.findViewById(2)).setText(specials.get(0).getCampaignRewardInfo());
		if (landscapeMode) {
			// In landscape the second and third specials also show as rows: 5 specials give
			// subList(1, 3), 2 give one row, and 1 gives none.
			specialView.updateLandscapeCampaignData(specials.subList(1, Math.min(3, specials.size())));
		}
		// Added as a non-selectable header with no data, which is why list clicks subtract the
		// header count.
		listView.addHeaderView(specialView, null, false);
	}

	/** A campaign clicked: its participation dialog, whose button sends the Join request; for a video, its video info. */
	private void onCampaign(final APOfferwallCampaignModel campaign) {
		sdk.adbrix_custom(APCustomCode.CLICK_CAMPAIGN, campaign.getCampaignKey());
		int type = campaign.getCampaignTypeCode();
		// Video campaigns skip the dialog: joining is set so the video-info answer can pass its
		// auth and key to APVideoActivity.
		if (type == APConstant.VIDEO_AD_TYPE) {
			joining = campaign;
			controller.sendRequest(VIDEO_INFO, APConfiguration.Route.GET_NATIVE_VIDEO_DETAIL_INFO_LIVE, campaign.getAuth(), this);
			return;
		}
		if (type == APConstant.EXECUTE_TYPE || type == APConstant.INSTALL_TYPE) {
			try {
				// getApplicationInfo throws when the package is not installed, so reaching the
				// toast means the app is already there and no dialog opens; the empty catch is the
				// not-installed path.
				getPackageManager().getApplicationInfo(campaign.getPackageName(), 0);
				Toast.makeText(this, apLanguage.error_already_install, Toast.LENGTH_LONG).show();
				return;
			} catch (Exception e) {
			}
		}
		JSONObject constructor;
		try {
			// A missing or malformed constructor becomes an empty object, so the optString reads
			// below give empty strings.
			constructor = new JSONObject(campaign.getDialogConstructor());
		} catch (Exception e) {
			constructor = new JSONObject();
		}
		final String rewardCondition = constructor.optString("RewardCondition");
		show(new APCampaignDialog(this, style, campaign, apLanguage, new View.OnClickListener() {
			public void onClick(View v) {
				sdk.adbrix_custom(APCustomCode.CLICK_PARTICIPATE_CAMPAIGN, campaign.getCampaignKey());
				joining = campaign;
				controller.sendRequest(JOIN, APConfiguration.Route.GET_PARTICIPATE_URL_LIVE, campaign.getAuth(), APOfferWallActivity.this);
				dismissDialog();
				// The toast shows the formatted reward-condition label followed by the campaign's
				// own condition text.
				Toast.makeText(APOfferWallActivity.this, Html.fromHtml(apLanguage.reward_condition) + rewardCondition, Toast.LENGTH_LONG).show();
			}
		}, constructor.optString("ParticipationStep"), constructor.optString("CampaignDescription"), landscapeMode));
	}

	/** Answers of the Join, video info, premium, social, social detail and history requests. */
	public void onNetResponseListener(int requestType, APCampaignResultModel result) {
		// List answers (types below JOIN) count only for the selected tab, e.g. HISTORY (4)
		// arriving while tab is 0 is dropped; Join, social-detail and video-info answers always
		// count.
		if (isFinishing() || requestType < JOIN && requestType != tab) {
			return;
		}
		String response = result.getResponseString();
		try {
			if (requestType == JOIN) {
				JSONObject answer = new JSONObject(response);
				// A false Result shows the server's ResultMsg and leaves the campaign unmarked.
				if (!answer.getBoolean("Result")) {
					message(apLanguage.participate_check, answer.optString("ResultMsg"));
					return;
				}
				String key = joining.getCampaignKey();
				// Marks the campaign as joined in "participateFlag" and keeps its key as the
				// latest one, which the next load passes to APGetCampaignListThread.
				getSharedPreferences("participateFlag", MODE_PRIVATE).edit().putBoolean(key, true).commit();
				SharedPreferenceHelper.getInstance().setLatestParticipateKey(this, key);
				if (campaignAdapter != null) {
					campaignAdapter.notifyDataSetChanged();
				}
				// The participation itself continues at the RedirectURL the server returned.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(answer.getString("RedirectURL"))));
			} else if (requestType == VIDEO_INFO) {
				if (!APVideoAdInfoJsonParser.convertVideoAdInfo(response).isResult()) {
					message(apLanguage.notice, apLanguage.videoInfoLoadFailed);
					return;
				}
				// The raw info JSON is passed on, so APVideoActivity parses it again itself.
				startActivity(new Intent(this, APVideoActivity.class).putExtra("info", response).putExtra("auth", joining.getAuth())
						.putExtra("key", joining.getCampaignKey()));
			} else if (requestType == PREMIUM) {
				final List<APPremiumCampaignModel> premium = APPremiumCampaignJsonParser.convertPremiumCampaignList(this, response);
				listView.setAdapter(new BaseAdapter() {
					public int getCount() {
						// A null parse result shows as an empty list.
						return premium == null ? 0 : premium.size();
					}

					public Object getItem(int position) {
						return null;
					}

					public long getItemId(int position) {
						return 0;
					}

					public View getView(int position, View view, ViewGroup parent) {
						// Rows are built once and reused; showPremium refills every field each
						// time.
						if (view == null) {
							view = APPremiumCampaignItemRow.MakeItemListView(APOfferWallActivity.this, landscapeMode);
						}
						showPremium(view, premium.get(position));
						return view;
					}
				});
			} else if (requestType == SOCIAL) {
				// Kept so social item clicks can look up the chosen campaign by position.
				socialCampaigns = APSocialCampaignJsonParser.convertSocialCampaignList(response);
				listView.setAdapter(new APSocialCampaignAdapter(this, 0, socialCampaigns, apLanguage, landscapeMode));
			} else if (requestType == SOCIAL_DETAIL) {
				APSocialCampaignDetailModel detail = APSocialCampaignDetailJsonParser.convertSocialCampaignDetail(response);
				if (!detail.getResult()) {
					message(apLanguage.notice, detail.getResultMsg());
					return;
				}
				APPromotingCampaignModel event = new APPromotingCampaignModel();
				event.setCampaignName(socialCampaign.getTitle());
				event.setIconImgURL(socialCampaign.getIconImgUrl());
				// The description reads: details, a blank line, the period, then the invite total
				// as a count of the maximum, e.g. "3 / 10".
				event.setCampaignDesc(detail.getDesc() + "\n\n" + detail.getPeriod() + "\n" + apLanguage.totalSuccessInvite
						+ detail.getInvitedCnt() + " / " + detail.getMaxCnt());
				event.setRewardQuantity(socialCampaign.getCampaignRewardInfo());
				event.setRewardUnit(apLanguage.earnedPerInvite);
				show(new APSocialDetailDialog(this, style, event, apLanguage));
			} else {
				// getString throws on any missing field, so one incomplete entry makes the whole
				// answer fall to the catch below.
				JSONArray items = new JSONObject(response).getJSONArray("Histories");
				List<APCampaignHistoryListModel> history = new ArrayList<APCampaignHistoryListModel>();
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					APCampaignHistoryListModel model = new APCampaignHistoryListModel();
					model.setCampaginTitle(item.getString("CampaignTitle"));
					model.setCampaginStatus(item.getString("CampaignStatus"));
					model.setRewardItem(item.getString("RewardItem"));
					model.setParticipationTime(item.getString("ParticipationTime"));
					history.add(model);
				}
				emptyTv.setText(apLanguage.no_history_about_participation);
				listView.setAdapter(new APHistoryAdapter(this, history, apLanguage, landscapeMode));
			}
		} catch (Exception e) {
			// Any JSON error or missing field in an answer ends here and shows as a network error.
			message(apLanguage.notice, apLanguage.error_network_connection);
		}
	}

	/** Fills a premium row (APPremiumCampaignItemRow's ids) from its campaign. */
	private void showPremium(View row, APPremiumCampaignModel campaign) {
		int textColor = AdPOPcornStyler.themeStyle.textThemeColor;
		String unit = campaign.getRewardUnit();
		// The icon is fetched square at 128 px scaled by screen width.
		APImageDownloader.download(campaign.getIconImageURL(), (ImageView) row.findViewById(1), (int) (128 * widthScale), (int) (128 * widthScale));
		set(row, 3, campaign.getTitle(), 30, textColor);
		set(row, 4, String.format(apLanguage.premiumDesc, unit), 22, Color.GRAY).setEllipsize(TextUtils.TruncateAt.END);
		set(row, 5, apLanguage.premium_total + " " + campaign.getTotalRewardQuantity() + " " + unit, 22,
				AdPOPcornStyler.themeStyle.rewardThemeColor);
		set(row, 6, campaign.isInstalledApp() ? apLanguage.openApp : apLanguage.installBtn, 26, Color.WHITE)
				.setBackgroundColor(AdPOPcornStyler.themeStyle.themeColor);
		// Thirteen texts, in order, for row ids 7 to 19.
		String[] values = { apLanguage.myRewardInfo, unit, apLanguage.today, campaign.getTodayRewarded(), apLanguage.premium_total,
				campaign.getTotalRewarded(), apLanguage.dailyPlay, unit, apLanguage.retentionApp, unit,
				String.format(apLanguage.playingDesc, campaign.getDailyMinPlayMinutes()), apLanguage.retentionDesc,
				apLanguage.retentionConditionDesc };
		// values[id - 7] maps ids 7 to 19 onto those entries; ids 9 to 12 are drawn white and the
		// rest in the theme text color.
		for (int id = 7; id <= 19; id++) {
			set(row, id, values[id - 7], 22, id >= 9 && id <= 12 ? Color.WHITE : textColor);
		}
		String[] days = { apLanguage.day1, apLanguage.day2, apLanguage.day3, apLanguage.day4, apLanguage.day5, apLanguage.day6 };
		// Both six-day grids use three ids per day: day i's label and reward sit at 20+3i and
		// 21+3i for play, and at 38+3i and 39+3i for retention; e.g. day index 2 uses 26, 27, 44
		// and 45.
		for (int i = 0; i < 6; i++) {
			set(row, 20 + 3 * i, days[i], 20, textColor);
			set(row, 21 + 3 * i, campaign.getDailyPlayReward(), 24, 0);
			set(row, 38 + 3 * i, days[i], 20, textColor);
			set(row, 39 + 3 * i, campaign.getRetetionDailyReward(), 24, 0);
		}
		// View 60 is a translucent black cover shown until the main step is complete, with view 61
		// as its text.
		row.findViewById(60).setVisibility(campaign.isMainComplete() ? View.GONE : View.VISIBLE);
		row.findViewById(60).setBackgroundColor(0xb3000000);
		set(row, 61, apLanguage.premiumCampaignDesc, 28, Color.WHITE);
	}

	/**
	 * Sets a text view of the row, scaled like the other texts (e.g. 22 at heightScale 2 gives 44
	 * px), and returns it for further styling.
	 */
	private TextView set(View row, int id, String text, int size, int color) {
		TextView tv = (TextView) row.findViewById(id);
		tv.setText(text);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * heightScale));
		// Color 0 keeps the layout's own color, so a fully transparent black cannot be set through
		// here.
		if (color != 0) {
			tv.setTextColor(color);
		}
		return tv;
	}

	/** The more menu: participation inquiry and affiliates. */
	private void showMoreMenu() {
		ArrayList<String> entries = new ArrayList<String>(Arrays.asList(apLanguage.moreMenu_1, apLanguage.moreMenu_2));
		show(new APDialogManager.CommonSingleSelectDialog(this, style, apLanguage.moreMenu, entries, landscapeMode,
				new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The first entry opens the campaign inquiry; the second opens a contact
						// notice whose extra action mails the support address.
						if (position == 0) {
							showInquiry();
						} else {
							show(new APDialogManager.CommonDialog(APOfferWallActivity.this, style, apLanguage.contactUs,
									apLanguage.contactNotiMessage, apLanguage.error_alert_close_btn, dismiss, landscapeMode,
									new View.OnClickListener() {
										public void onClick(View v) {
											mail(APConstant.SUPPORT_MEDIA, apLanguage.contactUs, apLanguage.contactEmailMessage);
										}
									}));
						}
					}
				}));
	}

	/** Picks one of the listed campaigns and reaches its support by its CS type. */
	private void showInquiry() {
		// support and names are filled in step, so a picked position indexes both.
		final List<APCampaignCSModel> support = new ArrayList<APCampaignCSModel>();
		ArrayList<String> names = new ArrayList<String>();
		List<APOfferwallCampaignModel> campaigns = sdk.getCampaignListArray();
		for (int i = 0; campaigns != null && i < campaigns.size(); i++) {
			APOfferwallCampaignModel campaign = campaigns.get(i);
			APCampaignCSModel cs = new APCampaignCSModel();
			cs.setCsTypeCode(campaign.getCsTypeCode());
			cs.setCsTypeSource(campaign.getCsTypeSource());
			cs.setCampaignKey(campaign.getCampaignKey());
			cs.setCampaignName(campaign.getTitle());
			cs.setAuthkey(campaign.getAuth());
			support.add(cs);
			names.add(campaign.getTitle());
		}
		show(new APDialogManager.CommonSingleSelectDialog(this, style, apLanguage.select_campaign, names, landscapeMode,
				new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dismissDialog();
						APCampaignCSModel cs = support.get(position);
						sdk.adbrix_custom(APCustomCode.CLICK_CS_BTN, cs.getCampaignKey());
						// A webpage CS type opens its source as a URL; an email-client type mails
						// its source address; every other type mails the support address.
						if (cs.getCsTypeCode() == APConstant.WEBPAGE_CS_TYPE) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cs.getCsTypeSource())));
						} else {
							// The mail body is campaign key, auth key and user number joined by "
							// / ".
							mail(cs.getCsTypeCode() == APConstant.EMAIL_CLIENT_CS_TYPE ? cs.getCsTypeSource() : APConstant.SUPPORT_MEDIA,
									cs.getCampaignName(), cs.getCampaignKey() + " / " + cs.getAuthkey() + " / " + sdk.getParameter().getUsn());
						}
					}
				}));
	}

	private void mail(String address, String subject, String text) {
		// The mailto: scheme of ACTION_SENDTO hands the address to a mail app, with the subject
		// and body as extras.
		startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)).putExtra(Intent.EXTRA_SUBJECT, subject)
				.putExtra(Intent.EXTRA_TEXT, text));
	}

	/**
	 * One-button notice closed by the shared dismiss action.
	 */
	private void message(String title, String text) {
		show(new APDialogManager.CommonDialog(this, style, title, text, apLanguage.error_alert_close_btn, dismiss, landscapeMode, null));
	}

	private void show(Dialog next) {
		// The old dialog goes first, so a new one never leaves an untracked dialog behind.
		dismissDialog();
		dialog = next;
		dialog.show();
	}

	private void dismissDialog() {
		// Null-safe, and clears the field so onScroll sees no dialog showing.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
