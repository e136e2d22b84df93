/*
 * Chooses a drawable resource id for a folder's icon from its path. The checks run in a fixed
 * order: an empty path or name, the storage root by full path, then keywords in the folder name
 * for documents, pictures, audio and video, then the DCIM path, then "download". Anything
 * unmatched gets the default. For example, "/storage/emulated/0/My Photos" contains "photo" and
 * gets w3.
 */
package com.zensatec.mytuber.common;

import android.os.Environment;
import android.text.TextUtils;

import com.zensatec.mytuber.R;

import java.io.File;

public class FolderIcon {
    /**
     * These paths are read once, when the class is first loaded; the public directory ones are
     * stored lowercased.
     */
    public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DOCUMENTS_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath().toLowerCase();
    public static final String PICTURES_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath().toLowerCase();
    public static final String MUSIC_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath().toLowerCase();
    public static final String MOVIES_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath().toLowerCase();
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath().toLowerCase();
    public static final String DOWNLOADS_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().toLowerCase();

    public static int getFolderIconRes(String folderPath) {
        if (TextUtils.isEmpty(folderPath)) {
            return R.drawable.r3;
        }

        File folder = new File(folderPath);
        String folderName = folder.getName();
        // A path such as "/" has an empty name and gets the default icon.
        if (TextUtils.isEmpty(folderName)) {
            return R.drawable.r3;
        }


        String normalizedPath = folderPath.toLowerCase();
        // The whole raw path is compared without regard to case, so only the storage root itself
        // matches, not its subfolders.
        if (normalizedPath.equals(EXTERNAL_STORAGE_PATH.toLowerCase())) {
            return R.drawable.z3;
        }

        // Keywords are substrings of the name, checked in this order, so "Video Documents" gets u3
        // rather than x3.
        if (folderName.toLowerCase().contains("document")) {
            return R.drawable.u3;
        }
        if (folderName.toLowerCase().contains("picture") || folderName.toLowerCase().contains("image") || folderName.toLowerCase().contains("photo")) {
            return R.drawable.w3;
        }
        if (folderName.toLowerCase().contains("audio") || folderName.toLowerCase().contains("music") || folderName.toLowerCase().contains("mp3")) {
            return R.drawable.y3;
        }
        if (folderName.toLowerCase().contains("movie") || folderName.toLowerCase().contains("video") || folderName.toLowerCase().contains("film")) {
            return R.drawable.x3;
        }
        // DCIM is matched by its full path, after the keyword checks, so a folder elsewhere that
        // happens to be named "DCIM" falls through.
        if (normalizedPath.equals(DCIM_PATH.toLowerCase())) {
            return R.drawable.t3;
        }
        if (folderName.toLowerCase().contains("download")) {
            return R.drawable.v3;
        }
        return R.drawable.r3;
    }
}
