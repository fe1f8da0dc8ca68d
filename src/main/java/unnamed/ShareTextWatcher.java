/*
 * Mirrors the typed share text into the host's output view, followed by the R.string.twit text, a
 * fixed link line and hashtags.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import day.musicplayer.R;
import day.musicplayer.twit;

public final class ShareTextWatcher implements TextWatcher
{
	private twit     host; 
	
	public ShareTextWatcher(twit s)
	{
		host = s;
	}
	
	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
	{
		// Replaces the whole output on each change instead of appending, so the output tracks the
		// current input.
		host.output.setText(arg0 + "\n" + host.getResourceString(R.string.twit) + "\n http://devstudio.example/goto.php?id=day.musicplayer\n #popupmusic   #devstudio");
	}
	
	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
	
	@Override
	public final void afterTextChanged(Editable arg0) {}
}
