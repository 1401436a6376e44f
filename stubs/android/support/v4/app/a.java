// Stand-in for the support library's drawer toggle (shrunk name): the DrawerLayout's listener, and
// the home item of the framework ActionBar opens and closes the drawer.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class a {

	private final Activity activity;
	private final DrawerLayout drawerLayout;
	private final int drawerIcon;

	public a(Activity activity, DrawerLayout drawerLayout, int drawerIcon, int openDescription,
			int closeDescription) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.drawerIcon = drawerIcon;
	}

	/** The drawer has opened. */
	public void a(View drawerView) {
	}

	/** The drawer has closed. */
	public void b(View drawerView) {
	}

	public boolean a(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		View drawer = drawerLayout.getChildAt(1);
		if (drawerLayout.j(drawer)) {
			drawerLayout.i(drawer);
		} else {
			drawerLayout.d(Gravity.LEFT);
		}
		return true;
	}

	public void a() {
		activity.getActionBar().setHomeAsUpIndicator(drawerIcon);
	}

	public void a(Configuration newConfig) {
		a();
	}
}
