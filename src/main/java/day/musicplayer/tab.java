package day.musicplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The row of tabs at the top of the main (1), skin (2), setting (3), app (4) and twit (5)
 * screens. The current screen's tab shows selected and does nothing; any other opens its screen.
 * The caller sets the row's size and weightSum 1.0 after adding it, so each tab weighs 0.2.
 */
public class tab extends LinearLayout implements View.OnClickListener {

	private static final Class[] SCREENS = { MainActivity.class, skin.class, setting.class, app.class, twit.class };
	private static final int[] WORDS = { R.string.tab_home, R.string.tab_skin, R.string.tab_setting,
			R.string.tab_apps, R.string.tab_share };

	private Activity activity;
	private int selected;

	public tab(Activity activity, int selected) {
		super(activity);
		this.activity = activity;
		this.selected = selected;
		for (int i = 1; i <= SCREENS.length; i++) {
			Button button = new Button(activity);
			button.setTag(i);
			button.setText(WORDS[i - 1]);
			button.setSelected(i == selected);
			button.setBackgroundResource(i == selected ? R.drawable.tab : R.drawable.tab_button);
			button.setTextColor(i == selected ? Color.BLACK : Color.WHITE);
			button.setPadding(0, button.getPaddingTop(), 0, button.getPaddingBottom());
			button.setOnClickListener(this);
			addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.2f));
		}
	}

	@Override
	public void onClick(View v) {
		int i = (Integer) v.getTag();
		if (i != selected)
			activity.startActivity(new Intent(activity, SCREENS[i - 1]));
	}
}
