// Stand-in for the Facebook SDK's client. Sign-in is not rebuilt: it signs in at once with a new
// token, and the graph and old-API requests that face makes are answered from an in-memory feed.
// The served SDK (3.x) signs in through an activity result that this app never hands back to it.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Facebook {

	/** Answers the sign-in and feed dialogs. */
	public interface DialogListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError error);

		void onCancel();
	}

	private static final String USER_ID = "1";

	private final HashMap<String, Bundle> feed = new HashMap<String, Bundle>();
	private int lastPost;
	private String token;

	public Facebook(String appId) {
	}

	/** True while a token is set. */
	public final boolean isSessionValid() {
		return token != null && !token.equals("");
	}

	public final void setAccessToken(String token) {
		this.token = token;
	}

	/** Sign-in dialog: answers with a new "access_token". */
	public final void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		token = UUID.randomUUID().toString();
		Bundle values = new Bundle();
		values.putString("access_token", token);
		listener.onComplete(values);
	}

	/** The "feed" dialog keeps the post and answers with its "post_id"; it needs a token. */
	public final void dialog(Context context, String action, Bundle params, DialogListener listener) {
		if (!isSessionValid()) {
			listener.onFacebookError(new FacebookError("An active access token must be used"));
		} else if (!action.equals("feed")) {
			listener.onFacebookError(new FacebookError("Unknown dialog: " + action));
		} else {
			Bundle values = new Bundle();
			values.putString("post_id", post(params));
			listener.onComplete(values);
		}
	}

	public final String request(String path) {
		return request(path, new Bundle(), "GET");
	}

	/** Graph request on "me", "me/feed" and the kept posts. */
	public final String request(String path, Bundle params, String method) {
		if (!isSessionValid())
			return error("An active access token must be used");
		String[] parts = path.split("/", 2);
		String rest = parts.length > 1 ? "/" + parts[1] : "";
		try {
			if (parts[0].equals("me") && rest.equals("") && method.equals("GET"))
				return new JSONObject().put("id", USER_ID).put("name", "Stand-in user").toString();
			if (parts[0].equals("me") && rest.equals("/feed") && method.equals("POST"))
				return new JSONObject().put("id", post(params)).toString();
			if (feed.containsKey(parts[0]) && rest.equals("") && method.equals("DELETE"))
				return String.valueOf(feed.remove(parts[0]) != null);
		} catch (JSONException e) {
			return error(e.getMessage());
		}
		return error("Unknown path components: " + (parts[0].equals("me") || feed.containsKey(parts[0]) ? rest : "/" + path));
	}

	/** Old-API request: only "stream.publish" is known. */
	public final String request(Bundle params) {
		if (!isSessionValid())
			return error("An active access token must be used");
		if ("stream.publish".equals(params.getString("method")))
			return JSONObject.quote(post(params));
		return error("Unknown method");
	}

	private String post(Bundle params) {
		String id = USER_ID + "_" + (++lastPost);
		feed.put(id, params);
		return id;
	}

	private static String error(String message) {
		try {
			return new JSONObject().put("error", new JSONObject().put("message", message)).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
