/*
 * Takes page HTML from the login web view and cuts out the text between the code tags. It passes
 * that text to the login activity as its result and then finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import day.musicplayer.tlogin;

public final class PinCodeBridge
{

    private tlogin activity;

    public PinCodeBridge(tlogin tlogin1)
    {
        activity = tlogin1;
    }

    public final void getPinCode(String s)
    {
        if(s.length() > 0)
        {
            int i = s.indexOf("<code>");
            StringBuilder stringbuilder = new StringBuilder(s);
            // Deleting up to i + 6 removes everything through the six-character opening tag.
            stringbuilder.delete(0, i + 6);
            String s1 = stringbuilder.toString();
            // The closing-tag index is found in the already trimmed copy, so it matches the
            // builder's current contents. Everything from that tag onward is removed.
            s = stringbuilder.delete(s1.indexOf("</code>"), s1.length()).toString();
            activity.intent.putExtra("pin_code", s);
            // The caller receives the pin in the "pin_code" extra.
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
        } else
        {
            // Empty input only writes a log line and leaves the activity open.
            Log.v("TwitterCon", "get pin failed...");
        }
    }
}
