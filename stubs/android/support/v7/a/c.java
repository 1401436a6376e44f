// Stand-in for the support library's alert dialog (shrunk name): its builder is the framework
// AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class c {

	public static class a extends AlertDialog.Builder {

		public a(Context context, int theme) {
			super(context, theme);
		}

		public a a(int icon) {
			setIcon(icon);
			return this;
		}

		public a a(CharSequence title) {
			setTitle(title);
			return this;
		}

		public a b(CharSequence message) {
			setMessage(message);
			return this;
		}

		public a a(boolean cancelable) {
			setCancelable(cancelable);
			return this;
		}

		public a a(CharSequence text, OnClickListener listener) {
			setPositiveButton(text, listener);
			return this;
		}

		public a b(CharSequence text, OnClickListener listener) {
			setNegativeButton(text, listener);
			return this;
		}

		public a c(CharSequence text, OnClickListener listener) {
			setNeutralButton(text, listener);
			return this;
		}

		public AlertDialog b() {
			return create();
		}
	}
}
