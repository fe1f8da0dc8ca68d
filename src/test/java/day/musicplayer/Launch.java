/*
 * Robolectric harness run as a manual tool rather than a check. It starts the launcher activity,
 * prints its rows and saves a screenshot. With the row property set, it taps that row and reports
 * what followed. A started service is checked first: it is built and its controlView is saved.
 * Next comes an activity with a component, which is opened and printed, then an intent without
 * one, which is printed. Failing all of those, it reports the next stopped service.
 */
package day.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the host. It opens the launcher activity, prints its rows and saves
 * target/launch.png; -Drow=N taps the N-th row and shows what that opened (target/row-N.png);
 * -Dappurl=ADDRESS first stores the app-list address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		// An empty default leaves the stored app-list address unchanged.
		String appurl = System.getProperty("appurl", "");
		if (!appurl.isEmpty())
			application.getSharedPreferences("PrefName", 0).edit().putString("appurl", appurl).commit();
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		Activity main = start(launch);
		ListView list = find(main.getWindow().getDecorView(), ListView.class);
		print(main, "launch");
		String row = System.getProperty("row", "");
		if (row.isEmpty())
			return;
		// The row property is 1-based, matching the printed numbering, while list positions are
		// 0-based. For example, -Drow=3 taps position 2.
		int position = Integer.parseInt(row) - 1;
		// Scrolls the row into view so getChildAt can find its view. Children are indexed from the
		// first visible position, so position 2 with first visible 0 is child 2.
		list.setSelection(position);
		idle();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
		idle();
		// Both queues are read before branching, and a started service takes precedence over a
		// started activity.
		Intent started = shadowOf(application).getNextStartedActivity();
		Intent service = shadowOf(application).getNextStartedService();
		if (service != null) {
			// Started services are only recorded by the shadow application, so the service is
			// built and created here to get its view.
			Service s = Robolectric.buildService(musicService.class, service).create().get();
			idle();
			View panel = ((musicService) s).controlView;
			System.out.println("Started service " + service.getComponent().getClassName());
			save(panel, "row-" + row);
		} else if (started != null && started.getComponent() != null) {
			print(start(started), "row-" + row);
		} else if (started != null) {
			System.out.println("Sent " + started);
		} else {
			// Reached when the tap started nothing, for example a row that only stops the service.
			// Prints null if nothing was stopped.
			System.out.println("Stopped the service: " + shadowOf(application).getNextStoppedService());
		}
	}

	private static Activity start(Intent intent) throws Exception {
		// asSubclass throws ClassCastException when the intent's component is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Gives background work, such as the app list's fetch, a second and a half to land. */
	private static void idle() throws InterruptedException {
		// 15 rounds of 100 ms give background threads time to finish and then run what they posted
		// to the main looper.
		for (int i = 0; i < 15; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Prints the screen's class, the texts of its list rows or views, and saves a screenshot. */
	private static void print(Activity activity, String name) throws Exception {
		System.out.println("Screen " + activity.getClass().getName());
		View decor = activity.getWindow().getDecorView();
		ListView list = find(decor, ListView.class);
		if (list != null && list.getAdapter() != null) {
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				System.out.println((i + 1) + ". " + texts(list.getAdapter().getView(i, null, list)));
		} else {
			System.out.println(texts(decor));
		}
		WebView web = find(decor, WebView.class);
		if (web != null)
			System.out.println(shadowOf(web).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", "").trim());
		save(decor, name);
	}

	private static String texts(View view) {
		// Invisible and gone views contribute nothing, and neither do their children.
		if (view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			return ((TextView) view).getText() + " | ";
		StringBuilder out = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.append(texts(((ViewGroup) view).getChildAt(i)));
		return out.toString();
	}

	/**
	 * Depth-first search in child order that returns the first match, which may be the view
	 * itself, or null when none matches.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private static void save(View view, String name) throws Exception {
		// A view that was never laid out has width 0, so it is measured with UNSPECIFIED specs and
		// laid out at its measured size.
		if (view.getWidth() == 0) {
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		// Bitmap.createBitmap throws when the width or height is 0, for example for a view that
		// measures empty.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// FileOutputStream does not create directories, so target/ must already exist.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/" + name + ".png");
	}
}
