package unnamed;

import day.musicplayer.MainActivity;

public final class MainMenuItem {

	public String subject;
	public String content;
	public int action;
	/**
	 * action picks the case run in MainMenuClickListener, values 1 to 7; the activity is not kept.
	 */
	public MainMenuItem(MainActivity activity,String subject,String content,int action){
		this.subject = subject;
		this.content  = content;
		this.action = action;
	}
}
