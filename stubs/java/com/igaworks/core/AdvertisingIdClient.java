// Stand-in for the outside common SDK's advertising id client (com.igaworks.core), which can't
// be had here: the types the device's advertising id comes in.
package com.igaworks.core;

public class AdvertisingIdClient {

	public interface ADIDCallbackListener {
		void onResult(AdInfo adInfo);
	}

	public static class AdInfo {

		private final String id;

		public AdInfo(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
