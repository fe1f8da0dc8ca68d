/*
 * Runs the share screen. onCreate adds the tab row with tab 5 selected and attaches
 * ShareTextWatcher, so the output view previews what will be shared. A Twitter tap posts that
 * preview with the stored token. With no stored token, it starts tlogin on the sign-in page,
 * exchanges the PIN that comes back for a token, stores the token and then posts. A Facebook tap
 * hands over to face.
 */
package day.musicplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import twitter.TwitterService;
import unnamed.AdsUtil;
import unnamed.ShareTextWatcher;

/**
 * Share screen: the message with its footer goes to Twitter, signing in through tlogin the first
 * time, or to Facebook through face.
 */
public class twit extends Activity implements View.OnClickListener {

	public TextView output;

	public final String getResourceString(int id) {
		return getResources().getString(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twit);
		LinearLayout background = (LinearLayout) findViewById(R.id.background);
		tab t = new tab(this, 5);
		background.addView(t);
		t.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
		t.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
		t.setWeightSum(1.0f);
		output = (TextView) findViewById(R.id.output);
		EditText input = (EditText) findViewById(R.id.input);
		input.addTextChangedListener(new ShareTextWatcher(this));
		// Fills the preview with the footer before anything is typed.
		input.setText("");
		((Button) findViewById(R.id.twitter)).setOnClickListener(this);
		((Button) findViewById(R.id.facebook)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.twitter:
			// An empty stored token means the user has not signed in yet. The sign-in result comes
			// back through onActivityResult under request code 1.
			String token = AdsUtil.loadPreference(this, "oauth_token");
			if (token.equals("")) {
				Intent i = new Intent(this, tlogin.class);
				i.putExtra("url", TwitterService.signInPage());
				startActivityForResult(i, 1);
			} else
				post(token);
			break;
		case R.id.facebook:
			new face(this).checkLoginAndPublish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled sign-in ends here without posting and without a toast.
		if (resultCode != RESULT_OK)
			return;
		// A null token means the PIN could not be exchanged, so nothing is stored.
		String token = TwitterService.token(data.getStringExtra("pin_code"));
		if (token == null) {
			Toast.makeText(this, getResourceString(R.string.not_posted), Toast.LENGTH_SHORT).show();
			return;
		}
		AdsUtil.savePreference(this, "oauth_token", token);
		post(token);
	}

	private void post(String token) {
		// Posts the preview text in output, which includes the footer, rather than the raw input.
		boolean posted = TwitterService.post(token, output.getText().toString());
		Toast.makeText(this, getResourceString(posted ? R.string.posted : R.string.not_posted), Toast.LENGTH_SHORT).show();
	}
}
