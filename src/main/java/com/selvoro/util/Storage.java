/*
 * Static helpers that run against Unity's current activity: one makes a cleaned-up folder on
 * external storage and returns its path, one asks the media scanner to index a path, and one sends
 * a file through an ACTION_SEND intent.
 */
package com.selvoro.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.util.List;

public class Storage extends UnityPlayerActivity {

	public static String createFolderOnExternalStorage(String folder_name) {
		String return_path = "";
		// If external storage is not mounted, no folder is made and an empty path comes back.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			//Clean up names with a lot of crap in them
			folder_name = folder_name.replaceAll("[^a-zA-Z0-9 /]", "");
			File folder = new File(Environment.getExternalStorageDirectory() +
					File.separator + folder_name);
			if(!folder.exists())
				folder.mkdirs();
			// The trailing separator lets callers append a file name directly.
			return_path = folder.getAbsolutePath() + File.separator;
		}
		return return_path;
	}

	public static void MediaScanner(String path, String mime_type) {
		MediaScannerConnection.scanFile(UnityPlayer.currentActivity, new String[] {path}, new String[] {mime_type}, null);
	}

	public static void MediaScanner() {
		// Scans the whole storage root with no MIME type hint.
		MediaScanner(Environment.getExternalStorageDirectory().toString(), null);
	}

	public static int Share(String mediaPath, String mime_type) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType(mime_type);
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mediaPath)));

		//Useful for seeing what packages will display
		List<ResolveInfo> pack_list = UnityPlayer.currentActivity.getPackageManager().queryIntentActivities(share, PackageManager.GET_INTENT_FILTERS);

		// The count of matching activities is returned; zero means no activity is started.
		int count = pack_list.size();
		if(count > 0)
		{
			UnityPlayer.currentActivity.startActivity(share);
		}

		return count;
	}
}
