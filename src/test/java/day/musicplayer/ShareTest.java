/*
 * Drives the twit share screen through both ways of posting. The Twitter button first starts a
 * sign-in for result; the test builds tlogin from that intent, takes the PIN element out of the
 * page its WebView loaded, hands it to the "PINCODE" JavaScript interface, and passes tlogin's
 * result back by hand, after which a token is stored, the message is posted and a "Posted" toast
 * shows. A second click posts with the stored token and starts no sign-in. The Facebook button
 * signs in and posts on the first click and keeps its token afterwards.
 */
package day.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import twitter.TwitterService;
import unnamed.AdsUtil;
import unnamed.PinCodeBridge;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private final twit screen = Robolectric.buildActivity(twit.class).setup().get();

	@Test
	public void twitterSignsInWithThePinThenPostsAtOnce() throws Exception {
		((EditText) screen.findViewById(R.id.input)).setText("Listening now");
		// The output box joins the typed text with the app's twit string, and this text is what
		// gets posted.
		String message = screen.output.getText().toString();
		assertTrue(message.startsWith("Listening now\n" + screen.getString(R.string.twit)));

		screen.findViewById(R.id.twitter).performClick();
		ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
		tlogin login = Robolectric.buildActivity(tlogin.class, signIn.intent).setup().get();
		ShadowWebView page = shadowOf((WebView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
		// The loaded URL carries the page URL-encoded, so it is decoded before the code element is
		// searched for.
		String html = URLDecoder.decode(page.getLastLoadedUrl(), "UTF-8");
		// What the page's script hands to PINCODE: the innerHTML of "oauth_pin".
		String pin = html.substring(html.indexOf("<code>"), html.indexOf("</code>") + 7);
		((PinCodeBridge) page.getJavascriptInterface("PINCODE")).getPinCode(pin);
		// tlogin finishes itself as soon as it gets a PIN.
		assertTrue(login.isFinishing());
		// Robolectric does not deliver activity results on its own; this hands tlogin's code and
		// intent to the share screen.
		shadowOf(screen).receiveResult(signIn.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertFalse(AdsUtil.loadPreference(screen, "oauth_token").isEmpty());
		// posts() returns a copy, so the latest post is read from its end.
		assertEquals(message, TwitterService.posts().get(TwitterService.posts().size() - 1));
		assertEquals("Posted", ShadowToast.getTextOfLatestToast());

		int posts = TwitterService.posts().size();
		screen.findViewById(R.id.twitter).performClick();
		// With a token stored, the second click starts no sign-in and adds exactly one post.
		assertNull(shadowOf(screen).getNextStartedActivityForResult());
		assertEquals(posts + 1, TwitterService.posts().size());
	}

	@Test
	public void facebookSignsInThenPublishes() {
		screen.findViewById(R.id.facebook).performClick();
		// The Facebook token is kept under "ACCESS_TOKEN" in the "FacebookCon" preferences.
		String token = screen.getSharedPreferences("FacebookCon", 0).getString("ACCESS_TOKEN", "");
		assertFalse(token.isEmpty());
		assertEquals("Posted", ShadowToast.getTextOfLatestToast());
		// Clearing the toasts makes sure the next "Posted" comes from the second click.
		ShadowToast.reset();
		screen.findViewById(R.id.facebook).performClick();
		assertEquals("Posted", ShadowToast.getTextOfLatestToast());
		// Posting again keeps the same token, so no new sign-in took place.
		assertEquals(token, screen.getSharedPreferences("FacebookCon", 0).getString("ACCESS_TOKEN", ""));

		// A separate face client given the stored token must pass its own wall post and bad
		// request checks.
		face client = new face(screen);
		client.facebook.setAccessToken(token);
		assertTrue(client.testWallPost());
		assertTrue(client.testInvalidRequests());
	}
}
