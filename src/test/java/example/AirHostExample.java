/*
 * Drives extension entry classes from a line-based script inside a Robolectric activity and prints
 * every visible outcome to standard output. run loads each extension by class name and merges
 * every context's functions into one name-keyed map. For each script line it prints the line,
 * dispatches it through step, then calls settle. settle idles the main looper and lets report
 * print new logs, notifications, toasts, dialogs and started intents until output goes quiet. The
 * activities list is a stack whose last entry is the front activity, and front, frontDialog and
 * frontView pick the target of clicks, typing and screenshots from it.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.FileOutputStream;

import offerwall.OfferwallServer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the extension host's part: loads the extensions, runs the call script named by
 * -Dcalls=FILE against them on a Robolectric activity, and prints what comes back.
 * Run with: mvn -q test -Dtest=AirHostExample -Dcalls=examples/nas.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AirHostExample {

	/**
	 * Entry classes are looked up by name at run time; any that is not on the classpath is
	 * skipped, so the script can call only the functions of those present.
	 */
	private static final String[] EXTENSIONS = {
			"nas.ane.ANEExtension", "com.igaworks.extension.adobeair.IgawExtension" };

	/**
	 * Log tags that report leaves out of its output.
	 */
	private static final List<String> FRAMEWORK_LOGS = List.of("SystemFonts", "OverlayConfig", "WindowOnBackDispatcher");

	/**
	 * Function name to function, merged across every extension; when two contexts declare the same
	 * name, the one loaded later wins, since EXTENSIONS is walked in order.
	 */
	private final Map<String, FREFunction> functions = new HashMap<>();
	/**
	 * Keyed by identity so each function finds the context that declared it, whatever equals the
	 * function class defines.
	 */
	private final Map<FREFunction, FREContext> contexts = new IdentityHashMap<>();
	/**
	 * Used as a stack: index 0 is the base activity built in run and the last entry is the front
	 * one; started pushes and report pops.
	 */
	private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/**
	 * Identity set of notifications, toasts and dialogs already printed, so each is reported once
	 * although the shadows return them again on every pass.
	 */
	private final Set<Object> reported = Collections.newSetFromMap(new IdentityHashMap<>());
	private Application application;
	/**
	 * Number of lines printed so far, which settle compares between passes to detect new output.
	 */
	private int printed;
	/**
	 * Index of the next ShadowLog entry report has not yet examined; it carries over between
	 * calls.
	 */
	private int logged;

	@Test
	public void run() throws Exception {
		// The calls system property must name a readable file; if the property is missing,
		// Paths.get receives null and the run fails before any activity is built.
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls")));
		application = RuntimeEnvironment.getApplication();
		// The base activity exists before the extensions load so each new context can be handed it
		// at once.
		activities.add(Robolectric.buildActivity(Activity.class).setup());
		for (String name : EXTENSIONS) {
			Class<?> type;
			try {
				type = Class.forName(name);
			} catch (ClassNotFoundException e) {
				continue;
			}
			FREExtension extension = (FREExtension) type.getDeclaredConstructor().newInstance();
			extension.initialize();
			// Each extension gets one context with an empty type string, and its status events are
			// printed as event lines.
			FREContext context = extension.createContext("");
			context.setActivity(front());
			context.setStatusEventListener((code, level) -> print("event " + code + " " + level));
			// Filling both maps lets step find a function by name and then the context to pass to
			// it.
			for (Map.Entry<String, FREFunction> entry : context.getFunctions().entrySet()) {
				functions.put(entry.getKey(), entry.getValue());
				contexts.put(entry.getValue(), context);
			}
		}
		// The offerwall server runs for the whole script and is stopped even when a step throws.
		OfferwallServer server = OfferwallServer.start();
		try {
			for (String line : lines) {
				// Blank lines and lines starting with # are script comments and are not echoed.
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				print("> " + line);
				// Each line is settled before the next runs, so a later command sees the views and
				// dialogs the previous one produced.
				step(tokens(line));
				settle();
			}
		} finally {
			server.stop();
		}
	}

	/**
	 * The first word is a built-in command or else an extension function name; the remaining words
	 * become its arguments, and too few of them makes args.get throw.
	 */
	private void step(List<String> words) throws Exception {
		String command = words.get(0);
		List<String> args = words.subList(1, words.size());
		switch (command) {
		case "meta":
			meta(args.get(0), args.get(1));
			break;
		// Registers an installed package with the shadow package manager, so package lookups for
		// that name find it.
		case "package":
			PackageInfo installed = new PackageInfo();
			installed.packageName = args.get(0);
			installed.applicationInfo = new ApplicationInfo();
			installed.applicationInfo.packageName = args.get(0);
			shadowOf(application.getPackageManager()).installPackage(installed);
			break;
		// The looper clock and real time both advance, so main-thread work and background threads
		// each get the time. Then every alarm whose trigger time has passed is fired. Example:
		// wait 5000 after an alarm was set for elapsedRealtime plus 3000 fires that alarm.
		case "wait":
			long ms = Long.parseLong(args.get(0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
			Thread.sleep(ms);
			ShadowAlarmManager alarms = shadowOf(application.getSystemService(AlarmManager.class));
			for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
				if (alarm.getTriggerAtMs() <= SystemClock.elapsedRealtime()) {
					alarms.fireAlarm(alarm);
				}
			}
			break;
		case "click":
			// Text made only of digits is always taken as a view id, so a view whose label is 42
			// cannot be clicked by its label.
			View view = args.get(0).matches("\\d+") ? frontView().findViewById(Integer.parseInt(args.get(0))) : labelled(frontView(), args.get(0));
			if (view == null) {
				print("no view " + args.get(0));
			} else {
				view.performClick();
			}
			break;
		case "type":
			((TextView) frontView().findViewById(Integer.parseInt(args.get(0)))).setText(args.get(1).replace("\"", ""));
			break;
		case "row":
			// Uses the first AdapterView found depth-first, and the adapter's own getView builds
			// the row passed to performItemClick.
			AdapterView<?> list = find(frontView(), AdapterView.class);
			int row = Integer.parseInt(args.get(0));
			if (list == null || list.getAdapter() == null || row >= list.getAdapter().getCount()) {
				print("no row " + row);
			} else {
				list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
			}
			break;
		case "play":
			// Gives the first VideoView a duration, advances the looper by that much, then calls
			// its completion listener with a null player as if playback had ended.
			VideoView video = find(frontView(), VideoView.class);
			ShadowVideoView player = Shadow.extract(video);
			player.setDuration(Integer.parseInt(args.get(0)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(video.getDuration()));
			player.getOnCompletionListener().onCompletion(null);
			break;
		case "back":
			// A showing dialog takes the back press before the activity does.
			Dialog dialog = frontDialog();
			if (dialog != null) {
				dialog.onBackPressed();
			} else {
				front().onBackPressed();
			}
			break;
		case "screen":
			screen(args.get(0));
			break;
		default:
			// Each argument word is converted by value, and the context is pointed at the current
			// front activity because the front may have changed since loading; the function's
			// return value is ignored.
			FREFunction function = functions.get(command);
			if (function == null) {
				print("no function " + command);
				break;
			}
			FREObject[] objects = new FREObject[args.size()];
			for (int i = 0; i < objects.length; i++) {
				objects[i] = new FREObject(value(args.get(i)));
			}
			FREContext context = contexts.get(function);
			context.setActivity(front());
			function.call(context, objects);
		}
	}

	/** Runs the main looper and lets background work finish, reporting what shows meanwhile. */
	private void settle() throws InterruptedException {
		// Gives up after 15 seconds regardless of output. Otherwise it stops once 400 ms pass with
		// no new printed line and no SDK thread alive. Example: a toast printed at 100 ms resets
		// quietSince, so settle ends near 500 ms if no thread remains.
		long quietSince = System.currentTimeMillis();
		long deadline = quietSince + 15000;
		int mark = printed;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			report();
			if (printed != mark) {
				mark = printed;
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 400 && !sdkThreadRunning()) {
				break;
			}
			// The short sleep lets background threads run and post to the looper between passes.
			Thread.sleep(20);
		}
	}

	/** Whether one of the SDK's own threads (requests, image downloads) is still at work. */
	private static boolean sdkThreadRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only threads whose own class lies in that package count; a plain Thread running SDK
			// code does not match.
			if (thread.isAlive() && thread.getClass().getName().startsWith("com.igaworks.")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Prints whatever is new since the last pass, then pops a finishing top activity.
	 */
	private void report() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logged < logs.size(); logged++) {
			// Only INFO and WARN pass the level check, since Log.INFO is 4 and Log.ERROR is 6.
			if (logs.get(logged).type >= Log.INFO && logs.get(logged).type < Log.ERROR && !FRAMEWORK_LOGS.contains(logs.get(logged).tag)) {
				print("log " + logs.get(logged).tag + ": " + logs.get(logged).msg);
			}
		}
		for (Notification notification : shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications()) {
			if (reported.add(notification)) {
				print("notification " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
						+ notification.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		}
		for (Toast toast : shadowOf(application).getShownToasts()) {
			if (reported.add(toast)) {
				// The toast's text is read by reflection from a field of its shadow.
				print("toast " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
			}
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// A dialog is reported the first time it is seen showing; one dismissed before any
			// pass sees it is never printed.
			if (dialog.isShowing() && reported.add(dialog)) {
				print("dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()));
			}
		}
		Intent intent;
		// Drains every queued start so that several activities started in one step are all
		// handled.
		while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
			started(intent);
		}
		// The base activity is never popped; a finishing top is paused, stopped, destroyed and
		// removed, and the one beneath is resumed.
		ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
		if (activities.size() > 1 && top.get().isFinishing()) {
			print("finished " + top.get().getClass().getSimpleName());
			top.pause().stop().destroy();
			activities.remove(top);
			activities.get(activities.size() - 1).resume();
		}
	}

	/**
	 * An intent naming a loadable Activity class pushes that activity, built with the intent so
	 * its extras are visible, after pausing the current top; any other intent is only printed with
	 * its action and data.
	 */
	private void started(Intent intent) {
		Class<? extends Activity> type = null;
		if (intent.getComponent() != null) {
			try {
				type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			} catch (ClassNotFoundException | ClassCastException e) {
				type = null;
			}
		}
		if (type == null) {
			print("intent " + intent.getAction() + " " + intent.getDataString());
			return;
		}
		print("activity " + type.getSimpleName());
		activities.get(activities.size() - 1).pause();
		activities.add(Robolectric.buildActivity(type, intent).setup());
	}

	private void meta(String key, String value) throws Exception {
		// Edits the package info the shadow package manager holds for this app, creating the
		// metadata Bundle on first use, so later metadata lookups see the value.
		PackageInfo info = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
		if (info.applicationInfo.metaData == null) {
			info.applicationInfo.metaData = new Bundle();
		}
		info.applicationInfo.metaData.putString(key, value);
	}

	private void screen(String file) throws Exception {
		View root = frontView();
		// An unlaid-out root is measured at exactly 720 px wide and at most 1280 px high, which is
		// 360 by 640 dp at xhdpi's factor of 2 from the Config qualifiers.
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
			root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		}
		// A root of zero height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print("screen " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	private Activity front() {
		// The stack is never empty once run has added the base activity.
		return activities.get(activities.size() - 1).get();
	}

	private Dialog frontDialog() {
		// Scans from the most recently shown dialog backwards and returns the first one still
		// showing, or null.
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	private View frontView() {
		Dialog dialog = frontDialog();
		// click, type, row, play and screen all search from this decor view.
		return dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView();
	}

	/**
	 * Pre-order depth-first search: the view itself, then its children in index order; returns the
	 * first match or null.
	 */
	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Matches a TextView whose whole text equals text exactly, case included; buttons count as
	 * TextView subclasses.
	 */
	private static View labelled(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = labelled(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		// Joins the visible non-empty texts with " | " to form one summary line.
		return String.join(" | ", texts);
	}

	private static void collect(View view, List<String> texts) {
		// Hidden subtrees are skipped, and AdapterViews are not entered, so list rows stay out of
		// dialog summaries.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Newlines become spaces so each report stays on one line.
			texts.add(((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/**
	 * true and false become Boolean, a quoted word loses its outer quotes, integer text becomes
	 * Integer, and decimal text such as .5 or -1.25 becomes Double; anything else stays a String.
	 * Example: 30 becomes Integer 30.
	 */
	private static Object value(String word) {
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		if (word.startsWith("\"")) {
			return word.substring(1, word.length() - 1);
		}
		if (word.matches("-?\\d+")) {
			return Integer.valueOf(word);
		}
		if (word.matches("-?\\d*\\.\\d+")) {
			return Double.valueOf(word);
		}
		return word;
	}

	private static List<String> tokens(String line) {
		List<String> words = new ArrayList<>();
		// A double-quoted run is one token with its quotes kept, and everything else splits on
		// whitespace; an unclosed quote falls back to the whitespace split.
		Matcher matcher = Pattern.compile("\"[^\"]*\"|\\S+").matcher(line);
		while (matcher.find()) {
			words.add(matcher.group());
		}
		return words;
	}

	/**
	 * Synchronized so the line and the count stay in step when more than one thread prints.
	 */
	private synchronized void print(String text) {
		System.out.println(text);
		printed++;
	}
}
