/*
 * Static helpers for the ads code: logging filtered by level under the "Ads" tag, a short object
 * description for debug strings, density scaling of a pixel value, and string storage in one
 * private shared-preferences file. Every log method asks isLoggable before it calls Log.
 * loadPreference and savePreference use the same file name, so a value saved by one is read back
 * by the other.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.ArrayList;

public class AdsUtil
{

    Entry current;
    AdsUtil left;
    AdsUtil right;
    int index;
    ArrayList entries;
    int count;
    int limit;
    int start;
    int end;

    AdsUtil()
    {
    }

    /**
     * Appends the simple class name, an opening brace and the identity hash in hex, for example
     * Foo{1b6d3586, with no closing brace. A null object appends the word null.
     */
    public static void appendObjectDescription(Object obj, StringBuilder stringbuilder)
    {
        if(obj == null)
            stringbuilder.append("null");
        else
        {
            String s = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full class name is used instead,
            // cut after its last dot.
            if(s == null || s.length() <= 0)
            {
                s = obj.getClass().getName();
                int i = s.lastIndexOf('.');
                if(i > 0)
                    s = s.substring(i + 1);
            }
            stringbuilder.append(s);
            stringbuilder.append('{');
            stringbuilder.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }

    /**
     * WARN and ERROR are always logged; lower levels are logged only when Log.isLoggable
     * allows them for the tag.
     */
    public static boolean isLoggable(String s, int i)
    {
        return i >= Log.WARN || Log.isLoggable(s, i);
    }

    // Applies the scale only when the app declares support for screen densities.
    public static int scaleForDensity(Context context, float f, int i)
    {
        // Example: f = 2.0 and i = 100 give 50. The int cast truncates toward zero, so 101 / 2.0
        // gives 50 as well.
        if((context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_SCREEN_DENSITIES) != 0)
            i = (int)((float)i / f);
        return i;
    }

    public static void logDebug(String s)
    {
        if(isLoggable("Ads", Log.DEBUG))
            Log.d("Ads", s);
    }

    public static void logError(String s, Throwable throwable)
    {
        if(isLoggable("Ads", Log.ERROR))
            Log.e("Ads", s, throwable);
    }

    public static void logErrorMessage(String s)
    {
        if(isLoggable("Ads", Log.ERROR))
            Log.e("Ads", s);
    }

    public static void logInfo(String s)
    {
        if(isLoggable("Ads", Log.INFO))
            Log.i("Ads", s);
    }

    public static String loadPreference(Activity activity, String s)
    {
        // A key that was never saved returns the empty-string default.
        return activity.getSharedPreferences("TwitterCon", Context.MODE_PRIVATE).getString(s, "");
    }

    public static void logVerbose(String s)
    {
        if(isLoggable("Ads", Log.VERBOSE))
            Log.v("Ads", s);
    }

    public static void logWarning(String s, Throwable throwable)
    {
        if(isLoggable("Ads", Log.WARN))
            Log.w("Ads", s, throwable);
    }

    public static void logWarningMessage(String s)
    {
        if(isLoggable("Ads", Log.WARN))
            Log.w("Ads", s);
    }

    public static void savePreference(Activity activity, String s, String s1)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("TwitterCon", Context.MODE_PRIVATE).edit();
        editor.putString(s, s1);
        // commit writes to storage before it returns, on the calling thread.
        editor.commit();
    }
}
