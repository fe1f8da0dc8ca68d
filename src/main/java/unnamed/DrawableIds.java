/*
 * Holds one int constant per drawable name. As compile-time constants they are copied into each
 * reading class when that class is compiled, so changing a value here reaches such classes only
 * after they are recompiled.
 */
package unnamed;

public final class DrawableIds {

  /**
   * Values rise by one per line in the listed order, from this one down to white_button. Inserting
   * a name mid-list and renumbering would shift every constant below it.
   */
  public static final int blackbox = 2130837504;
  public static final int blackbox_bottom = 2130837505;
  public static final int blackbox_top = 2130837506;
  public static final int box_white = 2130837507;
  public static final int button1 = 2130837508;
  public static final int button_del = 2130837509;
  public static final int button_gray = 2130837510;
  public static final int button_green = 2130837511;
  public static final int check = 2130837512;
  public static final int checkbox1 = 2130837513;
  public static final int checkbox2 = 2130837514;
  public static final int close = 2130837515;
  public static final int daybrush = 2130837516;
  public static final int facebook_icon = 2130837517;
  public static final int home = 2130837518;
  public static final int home2 = 2130837519;
  public static final int iboxs = 2130837520;
  public static final int ic_action_search = 2130837521;
  public static final int ic_launcher = 2130837522;
  public static final int logo2 = 2130837523;
  public static final int music = 2130837524;
  public static final int next = 2130837525;
  public static final int next2 = 2130837526;
  public static final int paypal = 2130837527;
  public static final int pbox = 2130837528;
  public static final int prev = 2130837529;
  public static final int prev2 = 2130837530;
  public static final int progress_blue = 2130837531;
  public static final int progress_green = 2130837532;
  public static final int progress_red = 2130837533;
  public static final int round = 2130837534;
  public static final int sb = 2130837535;
  public static final int seekbar_bg = 2130837536;
  public static final int setting = 2130837537;
  public static final int skin = 2130837538;
  public static final int sns = 2130837539;
  public static final int sp = 2130837540;
  public static final int sp2 = 2130837541;
  public static final int tab = 2130837542;
  public static final int tab_button = 2130837543;
  public static final int title = 2130837544;
  public static final int twitter = 2130837545;
  public static final int white_button = 2130837546;
}
