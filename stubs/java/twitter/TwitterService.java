// Stand-in for the Twitter sign-in and status service: not rebuilt, it answers in memory. The
// sign-in page shows a fresh PIN, that PIN and no other turns into a token, and a token posts.
package twitter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class TwitterService {

	private static final Random random = new Random();
	private static final HashSet<String> tokens = new HashSet<String>();
	private static final List<String> posts = new ArrayList<String>();
	private static String pin;

	/** The sign-in page: a data: URL whose element "oauth_pin" holds <code>PIN</code>. */
	public static synchronized String signInPage() {
		pin = String.valueOf(1000000 + random.nextInt(9000000));
		String page = "<html><body><p>Enter this PIN in the app</p><div id=\"oauth_pin\"><code>" + pin
				+ "</code></div></body></html>";
		try {
			return "data:text/html," + URLEncoder.encode(page, "UTF-8").replace("+", "%20");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Turns the PIN of the last sign-in page into a token; any other PIN gives null. */
	public static synchronized String token(String pinCode) {
		if (pin == null || !pin.equals(pinCode))
			return null;
		pin = null;
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return token;
	}

	/** Posts a status; false when the token was not handed out here. */
	public static synchronized boolean post(String token, String status) {
		if (!tokens.contains(token))
			return false;
		posts.add(status);
		return true;
	}

	public static synchronized List<String> posts() {
		return new ArrayList<String>(posts);
	}
}
