/*
 * Turns NavDrawerItem values into drawer rows: each row shows the item's icon and title, and shows
 * a counter with the item's count text only when the item asks for it.
 */
package com.velvoro.pipcamera.pro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoro.pipcamera.pro.R;
import com.velvoro.pipcamera.pro.customviews.NavDrawerItem;

import java.util.ArrayList;

public class NavDrawerAdapter extends ArrayAdapter<NavDrawerItem> {

	public NavDrawerAdapter(Context context, ArrayList<NavDrawerItem> navItems) {
		super(context, R.layout.drawer_list_item, navItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are rebound, not reinflated; attachToRoot is false because the list
		// attaches rows itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item,
					parent, false);
		}
		NavDrawerItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.icon);
		((TextView) convertView.findViewById(R.id.title)).setText(item.title);
		TextView counter = convertView.findViewById(R.id.counter);
		// count is a String, so it is shown as text and not read as a resource id.
		counter.setText(item.count);
		counter.setVisibility(item.counterVisible ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
