/*
 * Facebook dialog callback for the sign-in step of face. On success, the access token is stored
 * under "ACCESS_TOKEN" before publishing continues. Failure and cancel are only logged, so the
 * share stops there.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import day.musicplayer.face;

/**
 * Keeps the token of a finished sign-in and goes on to the feed dialog.
 */
public final class LoginListener implements DialogListener {
	private face face;
	public LoginListener(face face) {
		this.face = face;
	}

	@Override
	public final void onComplete(Bundle values) {
		face.savePref(face, face.activity, "ACCESS_TOKEN", values.getString("access_token"));
		face.publishFeed();
	}

	@Override
	public final void onFacebookError(FacebookError error) {
		Log.e("Login", "Facebook sign-in failed", error);
	}

	@Override
	public final void onCancel() {
		Log.i("Login", "Facebook sign-in cancelled");
	}
}
