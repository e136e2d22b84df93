package com.zensatec.mytuber.common;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.helper.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SDCardUtils {
    public static final int RESULT_DENIED = 0;
    public static final int RESULT_GRANTED = 1;
    public static final int RESULT_NEEDS_PERMISSION = 2;

    /**
     * Holds the time of the last access request. It starts at 500 and is overwritten with the
     * wall-clock time when a request is sent.
     */
    public static long lastRequestTime = 500;
    public static String pendingFolderPath = "";
    public static final int MAX_ATTEMPTS = 10;


    public static void showMessageDialog(Context context, String title, String messageStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(messageStr);
        builder.setPositiveButton(context.getString(R.string.d0), (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static boolean openDocumentTree(Fragment fragment, AppCompatActivity activity, int requestCode) {
        Intent intent;
        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        try {
            // A fragment takes priority so the result goes to its onActivityResult. The activity
            // must be non-null when no fragment is given.
            if (fragment != null)
                fragment.startActivityForResult(intent, requestCode);
            else
                activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasRemovableStorage(Context context) {
        boolean hasSDCard = false;
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        if (storageManager != null) {
            StorageVolume sdCardVolume = null;
            List<StorageVolume> volumes = storageManager.getStorageVolumes();

            for (StorageVolume volume : volumes) {
                // Any removable volume counts, mounted or not.
                if (volume.isRemovable()) {
                    sdCardVolume = volume;
                }
            }
            hasSDCard = (sdCardVolume != null);
        }
        return hasSDCard;
    }

    public static boolean isOutsideExternalStorage(String folderPath) {
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A null path is never outside. Any path not under the primary external storage directory
        // counts as outside.
        return folderPath != null && !folderPath.startsWith(sdCardPath);
    }


    /**
     * Checks whether the given folder is an existing directory on a secondary storage volume.
     *
     * @param context The application context.
     * @param folder  The target folder to check.
     * @return RESULT_GRANTED if the folder is an existing directory on a secondary volume,
     * RESULT_DENIED otherwise.
     */
    public static int checkWritable(Context context, File folder) {
        if (isOnSdCard(folder, context) && folder.exists() && folder.isDirectory()) {
            return RESULT_GRANTED;
        }
        return RESULT_DENIED;
    }

    public static boolean canWriteFolder(File folder, Context context) {
        if (folder == null) {
            return false;
        }

        if (!folder.exists() || !folder.isDirectory()) {
            return false;
        }

        // Without direct write access, folders on a secondary volume are checked through the saved
        // document tree.
        if (folder.canWrite()) {
            return true;
        } else {
            DocumentFile df = getDocumentFile(context, folder, true);
            if (df == null)
                return false;
            return df.canWrite();
        }
    }

    /**
     * Requests access to a folder on a removable storage volume.
     * If access is not already granted, a system dialog is launched to let the user
     * grant access to the volume.
     *
     * @param folder The folder to access.
     */
    public static int requestFolderAccess(Fragment fragment, AppCompatActivity activity, File folder) {

        // Only folders on a secondary storage volume need document access
        if (isOnSdCard(folder, activity)) {
            if (!folder.exists() || !folder.isDirectory()) {
                return RESULT_DENIED;
            }

            if (canWriteFolder(folder, activity)) {
                return RESULT_GRANTED;
            }


            final StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
            StorageVolume volume = null;
            if (sm != null) {
                List<StorageVolume> volumes = sm.getStorageVolumes();
                for (StorageVolume v : volumes) {
                    // If several volumes are removable, the last one listed is used.
                    if (v.isRemovable())
                        volume = v;
                }
            }
            // If SD card is found, launch system dialog to allow document access
            if (volume != null) {
                Intent intent;
                // Android 10+: use direct intent to open document tree for the volume
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = volume.createOpenDocumentTreeIntent();
                }
                // Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                else {
                    // Older versions: request access to the whole volume
                    intent = volume.createAccessIntent(null);
                }

                // Records when and for which folder the grant was requested, so the result handler
                // can tell which folder it applies to.
                lastRequestTime = System.currentTimeMillis();
                pendingFolderPath = folder.getPath();
                // Uses the same request code as onPermissionDialogPositive, so both routes end in
                // the same result handling. The activity receives the result even when a fragment
                // was passed.
                activity.startActivityForResult(intent, 19112000);
            }
            // Returned even when no removable volume was found and no dialog was launched.
            return RESULT_NEEDS_PERMISSION;
        } else if (folder.canWrite()) {
            return RESULT_GRANTED;
        }
        return RESULT_DENIED;
    }

    public static boolean copyFile(Context context, @NonNull File source, @NonNull File target) throws IOException {
        boolean isWritable = true;
        // Folder and file creation failures do not stop the copy. They only make the result false.
        if (!target.getParentFile().exists())
            isWritable = FileHelper.mkdirs(context, target.getParentFile());
        if (!target.exists())
            isWritable &= FileHelper.mkfile(context, target);

        // Returns true only if the copy succeeded and any needed creation also succeeded.
        if (FileHelper.copyFile(context, false, source, target))
            return isWritable;
        else
            return false;
    }

    public static boolean deleteFile(Context context, @NonNull File file) {
        boolean success = false;
        // Children are deleted first. The result is true when the file is gone even if the later
        // delete call finds nothing left to remove.
        boolean deleted = deleteRecursive(file, context);
        if (file.delete() || deleted) {
            success = true;
        } else {

            if (isOnSdCard(file, context)) {
                long time = System.currentTimeMillis();
                final DocumentFile document = FileUtilsJava.getDocumentFile(context, file, false);
                Log.d("zzz", "time " + (System.currentTimeMillis() - time));
                if (document != null && document.delete()) {
                    success = true;
                }
            } else {
                // Off the SD card, success means only that the file no longer exists.
                success = !file.exists();
            }
        }

        if (success) {
            // Removes only the MediaStore row whose path matches exactly. Rows for files inside a
            // deleted folder are not touched by this delete.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            scanMediaFiles(context, file.getAbsolutePath());
        }

        return success;
    }

    /**
     * Attempts to get the DocumentFile object that represents the given File,
     * from a previously saved document tree URI.
     *
     * This works by:
     * 1. Extracting the storage root from the full path.
     * 2. Computing the relative path from the storage root.
     * 3. Traversing the saved tree URI to find or create each folder/file.
     *
     * @param context     Application context
     * @param isDirectory true: missing documents along the path, including the last one, are created as directories
     *                    false: the last document of the path is created as a file if missing
     */
    public static DocumentFile getDocumentFile(Context context, File file, boolean isDirectory) {
        String root = getStorageRootPath(file, context);
        if (root == null) {
            return null;
        }

        String relativePath = null;
        try {
            // Canonical form is used so the path compares correctly with the canonical roots from
            // getExternalStorageRoots.
            String fullPath = file.getCanonicalPath();
            Log.d("TEST_FOLDER", "fullPath=" + fullPath);

            // Calculate the relative path from the root
            if (!root.equals(fullPath)) {
                // Skips the root plus the separator after it. For example, root "/storage/card"
                // and path "/storage/card/Music/a.mp3" give "Music/a.mp3".
                relativePath = fullPath.substring(root.length() + 1);
            } else {
                relativePath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Retrieve the saved tree URI
        String uriPrefs = PrefUtils.getSdCardUri(context);
        // A tree URI exists only after handleTreeResult has saved one, so without a granted volume
        // no document is returned.
        if (uriPrefs == null) {
            return null;
        }

        Uri treeUri = Uri.parse(uriPrefs);
        // Construct the DocumentFile tree from URI
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);

        // The file is the storage root itself
        if (relativePath == null) {
            // A null relative path means the file is the volume root itself, so the tree root is
            // returned as is.
            return documentFile;
        }

        // Split relative path into segments (folders) to navigate within the tree
        String[] parts = relativePath.split("\\/");

        Log.d("TEST_FOLDER", "relativePath=" + relativePath + "_len=" + parts.length);
        for (int i = 0; i < parts.length && documentFile != null && documentFile.isDirectory(); i++) {
            // Try to navigate to an existing child document
            DocumentFile nextDocument = documentFile.findFile(parts[i]);
            Log.d("TEST_FOLDER", "part " + i + ": " + parts[i]);

            if (nextDocument == null) {
                // If the child doesn't exist:
                // - If it's the final part and it isn't a directory,
                //   create a file with a default MIME type (image)
                // - Otherwise, create a directory
                if ((i < parts.length - 1) || isDirectory) {
                    nextDocument = documentFile.createDirectory(parts[i]);
                } else {
                    nextDocument = documentFile.createFile("image", parts[i]);
                }
            }

            // Continue traversal with the found or newly created document
            documentFile = nextDocument;
        }
        return documentFile;
    }

    public static String getStorageRootPath(final File path, Context context) {
        String[] externals = getExternalStorageRoots(context);

        // Find which root path the given File belongs to
        for (int i = 0; i < externals.length; i++) {
            try {
                // The first root that is a string prefix of the canonical path wins. An
                // IOException makes the file count as not on any secondary volume.
                if (path.getCanonicalPath().startsWith(externals[i])) {
                    return externals[i];  // Matched root
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;// No matching root found
    }

    /**
     * Retrieves the roots of all external storage volumes (like external SD cards or USB drives)
     * other than the primary one.
     *
     * Falls back to a default path if none is found.
     */
    public static String[] getExternalStorageRoots(Context context) {
        ArrayList<String> roots = new ArrayList<>();

        // Obtain all external file directories (e.g., Android/data/app_name/files/), each
        // corresponding to a different volume
        File[] files = context.getExternalFilesDirs("external");
        for (File file : files) {
            // Skip unavailable volumes and the primary one
            if (file == null || file.equals(context.getExternalFilesDir("external"))) {
                continue;
            }
            // The volume root is the part before "/Android/data". For example,
            // "/storage/card/Android/data/pkg/files/external" gives "/storage/card".
            int ndx = file.getAbsolutePath().lastIndexOf("/Android/data");
            if (ndx < 0) {
                Log.d("ContentValues", "Unexpected external file dir: " + file.getAbsolutePath());
                continue;
            }
            String rootPath = file.getAbsolutePath().substring(0, ndx);
            try {
                // If canonicalisation fails, the raw prefix is kept, so a symlinked root may not
                // match canonical file paths.
                rootPath = (new File(rootPath)).getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
            roots.add(rootPath);
        }

        // Fallback in case nothing found
        if (roots.isEmpty()) {

            // With no secondary volume found, this path is still used as a root. Files under it
            // then count as being on an SD card.
            String strDefaultSDCARD = "/storage/sdcard1";
            roots.add(strDefaultSDCARD);
        }
        // Convert ArrayList to String[] and return
        String[] array = roots.toArray(new String[0]);
        return array;
    }

    public static Uri handleTreeResult(Intent ret2, Context context, String folderPath) {

        Uri treeUri = ret2.getData();

        if (treeUri == null) {
            //Permission is not granted
            return null;
        }
        String treeUriUpdatedStr = treeUri.toString();
        // Cut the URI right after the first encoded character (":") to point at the volume root.
        // The grant covers only the selected folder, so only a pick of the volume root is saved.
        int cutIndex = treeUriUpdatedStr.indexOf("%");
        if (cutIndex > -1) {
            treeUriUpdatedStr = treeUriUpdatedStr.substring(0, cutIndex + 3);//":" %3A
        }

        // Only trees for folders on a secondary volume are saved. Otherwise the picked URI is
        // returned unchanged and nothing is stored.
        if (!SDCardUtils.isOnSdCard(new File(folderPath), context)) {
            return treeUri;
        }
        if (!treeUriUpdatedStr.equals(treeUri.toString())) {
            return null;
        }
        PrefUtils.setSdCardUri(context, treeUriUpdatedStr);
        return Uri.parse(treeUriUpdatedStr);
    }


    /**
     * Retrieves a MediaStore URI corresponding to the given file path.
     * If the file does not exist in the MediaStore, it is added.
     */
    public static Uri getMediaStoreUri(final String path, Context context) {
        ContentResolver contentResolver = context.getContentResolver();

        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.MediaColumns.DATA + " = ?";

        // Query for an existing entry with the given path
        Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.Files.FileColumns._ID}, selection, new String[]{path}, "date_added desc");
        // An empty result leaves the cursor after the last row. With duplicate rows, sorting by
        // date_added descending picks the newest id.
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            // Insert new entry if not found
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, path);
            // Only the path column is set on the new row.
            return contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
        } else {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
            Uri resultUri = MediaStore.Files.getContentUri("external").buildUpon().appendPath(Integer.toString(id)).build();
            cursor.close();
            return resultUri;
        }
    }

    public static void showPermissionDialog(final Fragment fragment, final AppCompatActivity mainActivity, String externalSdCardPath) {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(mainActivity);

        dialogBuilder.setTitle(R.string.Cb);
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        View dialogView = inflater.inflate(R.layout.E3, null);
        dialogBuilder.setView(dialogView);
        TextView tvInstruction = dialogView.findViewById(R.id.W5);

        String message = mainActivity.getResources().getString(R.string.Db) + "\n" + externalSdCardPath + "\n" + mainActivity.getResources().getString(R.string.Eb);
        tvInstruction.setText(message);
        dialogBuilder.setPositiveButton(R.string.ed, (dialog, which) -> onPermissionDialogPositive(fragment, mainActivity, dialog, which));
        dialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onPermissionDialogNegative(mainActivity, dialog, which));
        android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    public static void onPermissionDialogPositive(Fragment fragment, AppCompatActivity context, DialogInterface dialog, int whichButton) {
        openDocumentTree(fragment, context, 19112000);
    }

    public static void onPermissionDialogNegative(AppCompatActivity context, DialogInterface dialog, int whichButton) {
        Toast.makeText(context, R.string.Jf, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks whether we have two storage available.
     *
     * @param mContext the context
     * @return true if we have secondary storage
     */
    public static boolean hasSecondaryStorage(Context mContext) {
        File[] storage = ContextCompat.getExternalFilesDirs(mContext, null);
        // Check whether we have an additional external storage that is getting returned
        return storage.length > 1 && storage[0] != null && storage[1] != null;
    }

    public static void logScanResult(String s, Uri uri) {
        Log.d("ExternalStorage12", "Scanned " + s + ":");
        Log.d("ExternalStorage12", "-> uri=" + uri);
    }

    public static boolean renameFile(Context context, File source, String targetName) {
        // The new file always stays in source's folder. The rename is tried only if that folder is
        // writable by plain file access.
        String targetPath = source.getParent() + "/" + targetName;
        File parent = source.getParentFile();
        boolean isSuccess;
        if (parent.canWrite()) {
            isSuccess = source.renameTo(new File(targetPath));
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    public static boolean moveFile(Context context, @NonNull File source, @NonNull File target) {
        boolean success = false;

        // Renames inside source's own folder using target's name when both share a parent;
        // otherwise moves source directly to target.
        if (source.getParent().equals(target.getParent()))
            success = renameFile(context, source, target.getName());
        else
            success = source.renameTo(target);
        if (success)
            return true;

        // A document rename cannot change folders or replace an existing file, so the fallback is
        // tried only for a same-folder rename to a free name.
        if (target.exists() || !source.getParent().equals(target.getParent())) {
            return false;
        }

        if (isOnSdCard(source, context)) {

            DocumentFile df = FileUtilsJava.getDocumentFile(context, source, true);
            if (df != null)
                success = df.renameTo(target.getName());
        }
        return success;
    }


    public static boolean isOnSdCard(final File file, Context context) {
        return getStorageRootPath(file, context) != null;
    }

    public static boolean deleteRecursive(@NonNull File file, Context context) {
        if (!file.exists())
            return true;

        // A directory can be deleted only when it is empty, so children go first. Their individual
        // results are ignored.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                deleteRecursive(f, context);
            }
        }

        if (file.delete())
            return true;

        boolean success = false;
        // The file existed at entry, so the lookup should find the existing document rather than
        // create one.
        DocumentFile documentFile = SDCardUtils.getDocumentFile(context, file, true);

        if (documentFile != null && documentFile.delete()) {
            success = true;
        } else if (!file.exists()) {
            success = true;
        }
        return success;
    }

    public static void scanMediaFiles(Context context, final String... paths) {
        try {
            MediaScannerConnection.scanFile(context, paths, null, SDCardUtils::logScanResult);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ExternalStorage12", "scanMediaStore failed");
        }
    }

    public static void showFolderPathDialog(String folderPath, Context context) {
        String externalSdCardPath = SDCardUtils.getStorageRootPath(new File(folderPath), context);

        String message = context.getResources().getString(R.string.Db) + "\n" + externalSdCardPath + "\n" + context.getResources().getString(R.string.Eb);
        SDCardUtils.showMessageDialog(context, context.getResources().getString(R.string.Cb), message);
    }
}
