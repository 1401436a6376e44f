// Stand-in for the support library's action bar (shrunk name): hands on to the framework ActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {

	private final ActionBar actionBar;

	a(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void a(Drawable background) {
		actionBar.setBackgroundDrawable(background);
	}

	public void b(boolean showHomeAsUp) {
		actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	public void c(boolean homeButtonEnabled) {
		actionBar.setHomeButtonEnabled(homeButtonEnabled);
	}

	public void a(CharSequence title) {
		actionBar.setTitle(title);
	}
}
