// Stand-in for the support library's activity base class (shrunk name): hands on to the framework Activity.
package android.support.v7.a;

import android.app.Activity;

public class d extends Activity {

	/** The action bar of this activity. */
	public a g() {
		return new a(getActionBar());
	}
}
