/*
 * Reads its category and sticker count from the fragment arguments and builds the grid in code,
 * with no layout. The adapter stores no list: getItem computes each URI from the position, adding
 * one because file names start at 1. The click listener reads that URI back through
 * getItemAtPosition and finishes the host activity with it.
 */
package com.velvoro.pipcamera.pro.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The grid of the totalStickers stickers of one category (assets category/1.png and on); a tapped
 * one is the activity's result. Fragments 1 to 5 are this one.
 */
public class StickerCategoryFragment0 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments must be set before the view is built; with none, getArguments returns null and
		// this throws, and a missing totalStickers reads as 0, which gives an empty grid.
		final String category = getArguments().getString("category");
		final int totalStickers = getArguments().getInt("totalStickers");
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(GridView.AUTO_FIT);
		grid.setColumnWidth(160);
		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return totalStickers;
			}

			@Override
			public String getItem(int position) {
				return "assets://" + category + "/" + (position + 1) + ".png";
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView sticker = convertView == null ? new ImageView(getActivity())
						: (ImageView) convertView;
				sticker.setLayoutParams(new GridView.LayoutParams(160, 160));
				ImageLoader.getInstance().displayImage(getItem(position), sticker);
				return sticker;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Activity activity = getActivity();
				activity.setResult(Activity.RESULT_OK,
						new Intent().setData(Uri.parse((String) parent.getItemAtPosition(position))));
				activity.finish();
			}
		});
		return grid;
	}
}
