package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import day.musicplayer.R;
import day.musicplayer.face;

/**
 * Tells the user whether the feed post went out: only an answer with a post id means it did.
 */
public final class FeedDialogListener implements DialogListener {
	private face face;
	public FeedDialogListener(face face) {
		this.face = face;
	}

	private void show(int id) {
		Toast.makeText(face.activity, face.activity.getResources().getString(id), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onComplete(Bundle values) {
		show(values.getString("post_id") != null ? R.string.posted : R.string.not_posted);
	}

	@Override
	public final void onFacebookError(FacebookError error) {
		Log.e("Feed", "Facebook post failed", error);
		show(R.string.not_posted);
	}

	@Override
	public final void onCancel() {
		show(R.string.not_posted);
	}
}
