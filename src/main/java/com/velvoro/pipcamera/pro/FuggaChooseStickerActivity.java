/*
 * Shows a drawer of sticker categories and swaps the fragment for the chosen category into the
 * content frame. onCreate loads category names, sticker counts, drawer titles and icons from
 * resources. It then builds the drawer list and action-bar toggle, shows category 0 on a fresh
 * start and opens the drawer. Drawer clicks and that first call both go through selectItem.
 * selectItem passes the category name and count to the fragment and stores the entry title in
 * currentTitle. The toggle callbacks switch the action-bar title between appTitle and currentTitle
 * and rebuild the options menu, so onPrepareOptionsMenu sees the drawer state.
 */
package com.velvoro.pipcamera.pro;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.velvoro.pipcamera.pro.adapters.NavDrawerAdapter;
import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment0;
import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment1;
import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment2;
import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment3;
import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment4;
import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment5;
import com.velvoro.pipcamera.pro.customviews.NavDrawerItem;
import com.velvoro.pipcamera.pro.utils.DebugLog;

import java.util.ArrayList;

public class FuggaChooseStickerActivity extends AppCompatActivity {

	/**
	 * categoryNames and stickerCounts are read by drawer position in selectItem, so position n
	 * takes entry n of each resource array.
	 */
	private String[] categoryNames;
	private int[] stickerCounts;
	private ActionBar actionBar;

	private DrawerLayout drawerLayout;
	private ListView navList;
	/**
	 * appTitle is shown while the drawer is open; currentTitle holds the selected entry's title
	 * and is shown when it closes.
	 */
	private CharSequence appTitle;
	private CharSequence currentTitle;

	private ActionBarDrawerToggle drawerToggle;
	private String[] navItemTitles;
	private TypedArray navItemIcons;
	private ArrayList<NavDrawerItem> navItems;
	private NavDrawerAdapter navAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker_dailog);
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);

		categoryNames = getResources().getStringArray(R.array.stickers_categories);
		DebugLog.log("array length : " + categoryNames.length);
		stickerCounts = getResources().getIntArray(R.array.num_of_stickers);
		// Both titles start as the activity title, so closing the drawer before any selection
		// keeps the same title.
		currentTitle = appTitle = getTitle();

		navItemTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navItemIcons = getResources().obtainTypedArray(
				R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		navList = (ListView) findViewById(R.id.list);

		navItems = new ArrayList<NavDrawerItem>();

		// Each entry takes the title and icon at the same index, and getResourceId returns -1 if
		// that icon index has no resource.
		navItems.add(new NavDrawerItem(navItemTitles[0], navItemIcons
				.getResourceId(0, -1), true, "64"));
		navItems.add(new NavDrawerItem(navItemTitles[1], navItemIcons
				.getResourceId(1, -1), true, "30"));
		navItems.add(new NavDrawerItem(navItemTitles[2], navItemIcons
				.getResourceId(2, -1), true, "20"));
		navItems.add(new NavDrawerItem(navItemTitles[3], navItemIcons
				.getResourceId(3, -1), true, "117"));
		navItems.add(new NavDrawerItem(navItemTitles[4], navItemIcons
				.getResourceId(4, -1), true, "66"));

		// Recycled only after all five icon ids are read; the TypedArray must not be used after
		// this.
		navItemIcons.recycle();

		navList.setOnItemClickListener(new StickerItemClickListener());
		navAdapter = new NavDrawerAdapter(getApplicationContext(), navItems);
		navList.setAdapter(navAdapter);

		actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primary)));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		// The two string ids are the open and close accessibility descriptions the toggle passes
		// to the drawer.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				R.drawable.ic_drawer, R.string.app_name, R.string.app_name) {

			@Override
			public void onDrawerClosed(View drawerView) {
				actionBar.setTitle(currentTitle);
				// Invalidating the menu makes onPrepareOptionsMenu run again with the new drawer
				// state.
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				actionBar.setTitle(appTitle);
				invalidateOptionsMenu();
			}
		};

		// The toggle must be the drawer listener, or its title callbacks never run and its icon
		// does not follow the drawer.
		drawerLayout.setDrawerListener(drawerToggle);
		// After recreation the FragmentManager restores the shown fragment, so only a fresh start
		// selects entry 0.
		if (savedInstanceState == null) {
			selectItem(0);
		}

		// Runs after selectItem(0) has closed the drawer, so the activity starts with the category
		// list open.
		drawerLayout.openDrawer(Gravity.LEFT);

	}

	private class StickerItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectItem(position);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes taps on the home icon and opens or closes the drawer; other items
		// fall through.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		} else {
			if (item.getItemId() == R.id.action_pro) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://store.example/pro")));
				} catch (ActivityNotFoundException e) {
					// ActivityNotFoundException means no installed app handles the VIEW intent, so
					// a toast replaces the navigation.
					Toast.makeText(this, "Unable to open link", Toast.LENGTH_SHORT).show();
				}
				return true;
			} else {
				return super.onOptionsItemSelected(item);
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean drawerOpen = drawerLayout.isDrawerOpen(navList);
		// The settings item is hidden whenever drawerLayout.isDrawerOpen(navList) reports true.
		menu.findItem(R.id.action_settings).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Maps positions 0 to 5 to the matching category fragment, for example position 2 builds
	 * StickerCategoryFragment2 with categoryNames[2] and stickerCounts[2] as "category" and
	 * "totalStickers". Any other position leaves fragment null, so only an error is logged and the
	 * screen, title and drawer stay as they were.
	 */
	private void selectItem(int position) {

		Fragment fragment = null;
		Bundle args;

		switch (position) {

		case 0:
			fragment = new StickerCategoryFragment0();
			args = new Bundle();
			args.putString("category", categoryNames[position]);
			args.putInt("totalStickers", stickerCounts[position]);
			fragment.setArguments(args);
			break;

		case 1:
			fragment = new StickerCategoryFragment1();
			args = new Bundle();
			args.putString("category", categoryNames[position]);
			args.putInt("totalStickers", stickerCounts[position]);
			fragment.setArguments(args);
			break;

		case 2:
			fragment = new StickerCategoryFragment2();
			args = new Bundle();
			args.putString("category", categoryNames[position]);
			args.putInt("totalStickers", stickerCounts[position]);
			fragment.setArguments(args);
			break;

		case 3:
			fragment = new StickerCategoryFragment3();
			args = new Bundle();
			args.putString("category", categoryNames[position]);
			args.putInt("totalStickers", stickerCounts[position]);
			fragment.setArguments(args);
			break;

		case 4:
			fragment = new StickerCategoryFragment4();
			args = new Bundle();
			args.putString("category", categoryNames[position]);
			args.putInt("totalStickers", stickerCounts[position]);
			fragment.setArguments(args);
			break;

		case 5:
			fragment = new StickerCategoryFragment5();
			args = new Bundle();
			args.putString("category", categoryNames[position]);
			args.putInt("totalStickers", stickerCounts[position]);
			fragment.setArguments(args);
			break;

		default:
			break;
		}

		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			// replace removes the fragment already in frame_container, and nothing is added to the
			// back stack, so Back does not step through earlier categories.
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();

			navList.setItemChecked(position, true);
			navList.setSelection(position);
			// Goes through the overridden setTitle, so the entry title also becomes currentTitle
			// for onDrawerClosed.
			setTitle(navItemTitles[position]);
			drawerLayout.closeDrawer(navList);

		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}

	}

	/**
	 * Keeping currentTitle here lets onDrawerClosed restore the last title set from anywhere.
	 */
	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// syncState runs after the restored state is applied, so the drawer indicator matches
		// whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can update its indicator for the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The reverse pair of the onCreate animations is used when this screen is left.
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}

}
