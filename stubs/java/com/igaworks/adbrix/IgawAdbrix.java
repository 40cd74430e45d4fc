// Stand-in for the outside analytics service's facade (com.igaworks.adbrix), which can't be had
// here: it keeps the events and custom cohorts it is told and logs each one; it sends nothing.
package com.igaworks.adbrix;

import android.util.Log;

import com.igaworks.adbrix.interfaces.ADBrixInterface;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class IgawAdbrix {

	private static final String TAG = "IgawAdbrix";
	private static final List<String> events = new ArrayList<String>();
	private static final Map<ADBrixInterface.CohortVariable, String> cohorts =
			new EnumMap<ADBrixInterface.CohortVariable, String>(ADBrixInterface.CohortVariable.class);

	public static void firstTimeExperience(String name) {
		track("firstTimeExperience " + name);
	}

	public static void firstTimeExperience(String name, String param) {
		track("firstTimeExperience " + name + " " + param);
	}

	public static void retention(String name) {
		track("retention " + name);
	}

	public static void retention(String name, String param) {
		track("retention " + name + " " + param);
	}

	public static void buy(String name) {
		track("buy " + name);
	}

	public static void buy(String name, String param) {
		track("buy " + name + " " + param);
	}

	public static void setCustomCohort(ADBrixInterface.CohortVariable cohort, String value) {
		cohorts.put(cohort, value);
		Log.i(TAG, "setCustomCohort " + cohort + "=" + value + " " + cohorts);
	}

	private static void track(String event) {
		events.add(event);
		Log.i(TAG, event + " (event " + events.size() + ")");
	}
}
