// Stand-in for the support library's DrawerLayout: the content (first child) fills it, the drawer
// (second child) shows over it at the left edge while open and is gone while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	private android.support.v4.app.a listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(android.support.v4.app.a listener) {
		this.listener = listener;
	}

	/** Opens the drawer. */
	public void d(int gravity) {
		show(getChildAt(1), true);
	}

	/** Closes the drawer. */
	public void i(View drawer) {
		show(drawer, false);
	}

	/** Whether the drawer is open. */
	public boolean j(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	private void show(View drawer, boolean open) {
		if (j(drawer) == open) {
			return;
		}
		drawer.setVisibility(open ? VISIBLE : GONE);
		if (listener != null) {
			if (open) {
				listener.a(drawer);
			} else {
				listener.b(drawer);
			}
		}
	}
}
