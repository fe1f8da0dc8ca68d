// Stand-in for the Facebook SDK's dialog listener: aS answers its sign-in and feed dialogs here.
package unnamed;

import android.os.Bundle;

public interface DialogListener {

	void onComplete(Bundle values);

	void onError(Throwable error);

	void onCancel();
}
