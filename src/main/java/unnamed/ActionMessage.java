/*
 * Carries an action name and an optional parameter map, built either directly or from a Bundle's
 * "action" and "params" entries.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMessage {

  public String action;
  public HashMap params;

  public ActionMessage(Bundle bundle) {
    action = bundle.getString("action");
    Serializable parcelableParams = bundle.getSerializable("params");
    // A missing "params" entry, or one that is not a HashMap, leaves params null. A missing
    // "action" leaves action null.
    params = (parcelableParams instanceof HashMap) ? (HashMap) parcelableParams : null;
  }

  private ActionMessage(String action) {
    this.action = action;
  }

  public ActionMessage(String action, HashMap params) {
    this(action);
    this.params = params;
  }

}
