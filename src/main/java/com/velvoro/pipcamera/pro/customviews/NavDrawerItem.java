/*
 * Immutable data for one drawer row: title, icon resource id, counter visibility and counter text.
 */
package com.velvoro.pipcamera.pro.customviews;

public class NavDrawerItem {

	public final String title;
	public final int icon;
	public final boolean counterVisible;
	public final String count;

	public NavDrawerItem(String title, int icon, boolean counterVisible, String count) {
		this.title = title;
		this.icon = icon;
		this.counterVisible = counterVisible;
		this.count = count;
	}
}
