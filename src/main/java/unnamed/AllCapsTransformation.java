/*
 * Shows text on a single line in upper case, using the locale read from the context's
 * configuration when the object is built.
 */
package unnamed;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation extends SingleLineTransformationMethod
{

    private Locale mLocale;

    public AllCapsTransformation(Context context)
    {
        // The locale is read only once here, so a later configuration change does not affect it.
        mLocale = context.getResources().getConfiguration().locale;
    }

    public final CharSequence getTransformation(CharSequence charsequence, View view)
    {
        charsequence = super.getTransformation(charsequence, view);
        // A null result from the superclass passes through unchanged. toString drops any spans
        // before the text is upper-cased.
        if(charsequence != null)
            charsequence = charsequence.toString().toUpperCase(mLocale);
        return charsequence;
    }
}
