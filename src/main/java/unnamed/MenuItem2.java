package unnamed;

import day.musicplayer.MainActivity;

public final class MenuItem2 {

	public String subject;
	public String content;
	public int action;
	/**
	 * action picks the case run in MenuItemClickListener, values 1 to 7; the activity is not kept.
	 */
	public MenuItem2(MainActivity activity,String subject,String content,int action){
		this.subject = subject;
		this.content  = content;
		this.action = action;
	}
}
