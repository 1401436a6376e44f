/*
 * Drives the sticker flow under Robolectric. The chooser's drawer swaps in a category fragment and
 * updates the title, drawer and menu. A tapped grid cell becomes the chooser's result, and the
 * picture screen sends a chosen sticker into its sticker view. Image loads finish on other threads
 * and post back, so the tests poll the main looper, and the drawer's slide is advanced by hand.
 */
package com.velvoro.pipcamera.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvoro.pipcamera.pro.fragments.StickerCategoryFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FuggaChooseStickerActivityTest {

	/** The image loader posts the bitmap to the main looper. */
	private static void awaitImage(ImageView view) throws InterruptedException {
		// Gives up after 100 rounds of 50 ms, about five seconds, idling the main looper each
		// round so that a posted bitmap is applied.
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(view.getDrawable());
	}

	/** Robolectric draws no frames, so the drawer's slide is stepped once its time has run. */
	private static void settle(DrawerLayout drawer) {
		// After a second of looper time the drag helper's scroller has finished, so computeScroll
		// settles the drawer at its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean settingsVisible(Activity activity, Menu menu) {
		// Visibility is decided in onPrepareOptionsMenu, so that method runs before each read.
		activity.onPrepareOptionsMenu(menu);
		return menu.findItem(R.id.action_settings).isVisible();
	}

	@Test
	public void drawerChoosesCategory() {
		FuggaChooseStickerActivity activity = Robolectric
				.buildActivity(FuggaChooseStickerActivity.class).setup().get();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		ListView list = (ListView) activity.findViewById(R.id.list);
		Menu menu = new RoboMenu(activity);
		// Filling a RoboMenu lets items be looked up by id and their visibility read.
		activity.onCreateOptionsMenu(menu);
		assertTrue(drawer.isDrawerOpen(list));
		assertFalse(settingsVisible(activity, menu));

		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Emoji", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("117", ((TextView) row.findViewById(R.id.counter)).getText().toString());

		// performItemClick calls the list's item listener directly; settle then lets the drawer
		// close, so the menu check sees the closed state.
		list.performItemClick(row, 3, 3);
		settle(drawer);
		Fragment chosen = activity.getFragmentManager().findFragmentById(R.id.frame_container);
		assertTrue(chosen instanceof StickerCategoryFragment3);
		assertEquals("emoji", chosen.getArguments().getString("category"));
		assertEquals(117, chosen.getArguments().getInt("totalStickers"));
		assertEquals("Emoji", activity.getSupportActionBar().getTitle());
		assertFalse(drawer.isDrawerOpen(list));
		assertTrue(settingsVisible(activity, menu));

		// The home item opens the drawer again and must report itself handled.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(list));
		activity.onOptionsItemSelected(menu.findItem(R.id.action_pro));
		// The shadow records the store intent instead of starting anything.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://store.example/pro", store.getDataString());
	}

	@Test
	public void tappedStickerIsTheResult() throws Exception {
		FuggaChooseStickerActivity activity = Robolectric
				.buildActivity(FuggaChooseStickerActivity.class).setup().get();
		GridView grid = (GridView) activity.getFragmentManager()
				.findFragmentById(R.id.frame_container).getView();
		assertEquals(64, grid.getAdapter().getCount());
		ImageView sticker = (ImageView) grid.getChildAt(1);
		awaitImage(sticker);

		grid.performItemClick(sticker, 1, 1);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("assets://hearts/2.png", shadowOf(activity).getResultIntent().getDataString());
	}

	@Test
	public void pipShowsPhotoWithChosenSticker() throws Exception {
		FuggaPipActivity activity = Robolectric.buildActivity(FuggaPipActivity.class,
				new Intent().setData(Uri.parse("assets://animals/1.png"))).setup().get();
		awaitImage(activity.findViewById(R.id.photo));

		activity.findViewById(R.id.stickers).performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FuggaChooseStickerActivity.class.getName(),
				chooser.intent.getComponent().getClassName());
		// The result is matched by the chooser's intent, so onActivityResult gets request code 103
		// and loads the sticker URI.
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("assets://hats/3.png")));
		awaitImage(activity.findViewById(R.id.sticker));
	}
}
