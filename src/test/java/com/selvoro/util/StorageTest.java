/*
 * Robolectric tests check Storage's static helpers for creating folders on external storage,
 * requesting media scans, and sharing files. The activity field is set up for each test instance,
 * and the share test inspects that activity's started intents and package manager.
 */
package com.selvoro.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
	Storage activity = Robolectric.setupActivity(Storage.class);

	@Test
	public void createFolderOnExternalStorage() {
		// Storage is not yet marked as mounted here, so no folder path is returned.
		assertEquals("", Storage.createFolderOnExternalStorage("a"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(Environment.getExternalStorageDirectory(), "My Pics/2024");
		// The expected path drops the '!' but keeps the nested "2024" folder, and it ends with a
		// separator.
		assertEquals(folder + File.separator, Storage.createFolderOnExternalStorage("My Pics!/2024"));
		assertTrue(folder.isDirectory());
	}

	@Test
	public void mediaScanner() {
		Storage.MediaScanner("/a.png", "image/png");
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/a.png"));
		// With no arguments, the call asks for a scan of the whole external storage root.
		Storage.MediaScanner();
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(Environment.getExternalStorageDirectory().toString()));
	}

	@Test
	public void share() throws Exception {
		assertEquals(0, Storage.Share("/a.png", "image/png"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Until an activity accepts image sends, Share returns 0 and starts nothing. Registering
		// this filter gives it a handler.
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(activity.getComponentName(), new IntentFilter(Intent.ACTION_SEND, "image/*"));
		assertEquals(1, Storage.Share("/a.png", "image/png"));
		assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
	}
}
