// Stand-in for the Facebook SDK's response parser, with the error format that aS answers with.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class bb {

	/** Parses a response; one that carries an error throws with the error's message. */
	public static JSONObject b(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		if (json.has("error"))
			throw new JSONException(json.getJSONObject("error").getString("message"));
		return json;
	}
}
