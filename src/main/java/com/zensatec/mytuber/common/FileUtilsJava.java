/*
 * Works out whether a folder can be written. A folder under a secondary storage root is checked
 * through a Storage Access Framework tree whose URI comes from PrefUtils; any other folder is
 * checked with File.canWrite. Storage roots come from the app's external files directories.
 * getDocumentFile maps a canonical file path onto the granted tree: it resolves the tree URI to a
 * filesystem path, matches that path against the file's root, then walks down the tree, creating
 * missing entries. The same file also copies files, lists segment files, reads extensions and
 * formats byte sizes.
 */
package com.zensatec.mytuber.common;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtilsJava {

    public static final String TAG = "FileUtils";

    /**
     * Results of the getWriteState methods. STATUS_NEEDS_PERMISSION means the folder exists on a
     * storage root, but no writable document tree reaches it.
     */
    public static final int STATUS_NOT_WRITABLE = 0;
    public static final int STATUS_WRITABLE = 1;
    public static final int STATUS_NEEDS_PERMISSION = 2;
    public static final String PRIMARY_VOLUME = "primary";
    public static final String DOWNLOAD_DIR = "Download/";

    /**
     * On a storage root, writability is judged through the document tree and not File.canWrite.
     * For example, an existing SD card folder with no tree grant gives STATUS_NEEDS_PERMISSION;
     * elsewhere File.canWrite alone decides.
     */
    public static int getWriteStateForActivity(final AppCompatActivity context, final File folder) {
        if (isOnExternalStorage(folder, context)) {
            if (!folder.exists() || !folder.isDirectory()) {
                return STATUS_NOT_WRITABLE;
            } else if (!canWriteViaDocument(folder, context)) {
                return STATUS_NEEDS_PERMISSION;
            } else {
                return STATUS_WRITABLE;
            }
        } else if (!folder.canWrite()) {
            return STATUS_NOT_WRITABLE;
        } else {
            return STATUS_WRITABLE;
        }
    }

    /**
     * Same decision as getWriteStateForActivity, using the fragment's host activity;
     * requireActivity throws if the fragment is not attached.
     */
    public static int getWriteStateForFragment(final Fragment context, final File folder) {
        if (isOnExternalStorage(folder, context.requireActivity())) {
            if (!folder.exists() || !folder.isDirectory()) {
                return STATUS_NOT_WRITABLE;
            } else if (!canWriteViaDocument(folder, context.requireActivity())) {
                return STATUS_NEEDS_PERMISSION;
            } else {
                return STATUS_WRITABLE;
            }
        } else if (!folder.canWrite()) {
            return STATUS_NOT_WRITABLE;
        } else {
            return STATUS_WRITABLE;
        }
    }

    /**
     * True when the canonical path starts with one of the roots from getStorageRoots; a failure to
     * canonicalise counts as not external.
     */
    public static boolean isOnExternalStorage(final File file,
                                              Context context) {
        return getMatchingStorageRoot(file,context) != null;
    }

    public static boolean canWriteViaDocument(final File folder,
                                              Context context) {

        if (folder == null) {
            return false;
        } else if (!folder.exists() || !folder.isDirectory()) {
            return false;
        }

        // Passing true means path parts missing from the tree are created as directories during
        // the lookup.
        final DocumentFile document = getDocumentFile(context, folder, true);
        if (document == null) return false;
        return document.canWrite();
    }

    public static void copyFile(File sourceFile, File destFile) throws IOException {
        // Parent directories are created before the channels open, so a destination in a new
        // folder can be written.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            // FileOutputStream opens without append, so any earlier content of destFile is
            // replaced.
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes, starting at position 0 of the destination.
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Returns the DocumentFile for file inside the stored tree, or null. Example: root
     * "/storage/sd1", file "/storage/sd1/Music/a.mp3", tree path "/storage/sd1" gives baseTree
     * "Music/a.mp3". The walk then finds or creates "Music", then "a.mp3".
     */
    public static DocumentFile getDocumentFile(final Context context,
                                               final File file, final boolean isDirectory) {
        final String treeUri;
        final String basePath = getMatchingStorageRoot(file,context);
        if (basePath == null) {
            return null;
        }

        final String baseTree;
        try {
            final String fullPath = file.getCanonicalPath();
            if (!basePath.equals(fullPath)) {
                // The +1 skips the separator after the root; a file equal to the root leaves
                // baseTree null, so the tree root itself is returned.
                baseTree = fullPath.substring(basePath.length() + 1);
            } else {
                baseTree = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Without a stored tree URI, no document can be reached.
        treeUri = PrefUtils.getSdCardUri(context);
        if (treeUri == null) {
            return null;
        }

        Uri treeUri2 = Uri.parse(treeUri);
        String treePath = getDocumentPath(context, treeUri2);
        // A tree rooted at "/" is treated as the primary storage's Download folder
        if (treeUri2 != null && treePath != null && treePath.equals(File.separator)) {
            String mSDCardUri = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Checks the last character so the separator is not doubled, e.g.
            // "/storage/emulated/0" becomes "/storage/emulated/0/Download/".
            String lastPathSegment = mSDCardUri.substring(mSDCardUri.length() - 1);
            if (lastPathSegment.equals(File.separator))
                treePath= mSDCardUri + DOWNLOAD_DIR;
            else {
                treePath = mSDCardUri + File.separator + DOWNLOAD_DIR;
            }

        }
        String mTreeUri = treePath;
        if (mTreeUri == null) {
            return null;
        }
        // A tree that resolves to a path outside the file's storage root cannot contain the file.
        if (!mTreeUri.startsWith(basePath) && !mTreeUri.equals(basePath)) {
            return null;
        }
        // When the tree is a subfolder of the root, the file has to lie inside it and the walk
        // starts from the tree's own path.
        String relativePath = baseTree;
        if (!mTreeUri.equals(basePath)) {
            // Adding a separator to fullPath lets the tree folder itself match. Example: tree
            // "/storage/sd1/Music", file "/storage/sd1/Music/a.mp3" gives prefix
            // "/storage/sd1/Music/" and relativePath "a.mp3".
            final String fullPath = baseTree == null ? basePath : basePath + File.separator + baseTree;
            final String treePrefix = mTreeUri.endsWith(File.separator) ? mTreeUri : mTreeUri + File.separator;
            if (!(fullPath + File.separator).startsWith(treePrefix)) {
                return null;
            }
            // If the file is the tree folder, fullPath (18 chars for "/storage/sd1/Music") is
            // shorter than the prefix (19), so relativePath is null and the tree root is returned.
            relativePath = fullPath.length() < treePrefix.length() ? null : fullPath.substring(treePrefix.length());
        }

        DocumentFile document = DocumentFile.fromTreeUri(context, treeUri2);
        if (relativePath == null) {
            return document;
        }
        // The regex "\\/" is an escaped slash, so the path is split on "/".
        final String[] parts = relativePath.split("\\/");
        // The loop stops early on a null or non-directory document, and whatever document it
        // reached is returned as is.
        for (int i = 0; i < parts.length && document != null && document.isDirectory(); i++) {
            DocumentFile nextDocument = document.findFile(parts[i]);
            if (nextDocument == null) {
                // Intermediate parts, or the last part when isDirectory is set, become
                // directories; a missing last file part is created with MIME type "image".
                if (i < parts.length - 1 || isDirectory) {
                    nextDocument = document.createDirectory(parts[i]);
                } else {
                    nextDocument = document.createFile("image", parts[i]);
                }
            }
            document = nextDocument;
        }
        return document;
    }

    /**
     * Takes the part after the colon in the tree document id as the volume-relative path, e.g.
     * "primary:Music" gives "Music". An id with no path part gives "/".
     */
    public static String getTreePath(final Uri treeUri) {
        final String[] split = DocumentsContract.getTreeDocumentId(treeUri).split(":");
        if (split.length >= 2) {
            String path = split[1];
            if (path == null)
                return File.separator;
            else
                return path;
        }
        return File.separator;
    }

    /**
     * The first root that is a string prefix of the canonical path wins. Any exception, including
     * one from getStorageRoots, gives null.
     */
    public static String getMatchingStorageRoot( final File file,
                                                 Context context) {
        try {
            for (final String path : getStorageRoots(context)) {
                if (file.getCanonicalPath().startsWith(path)) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Collects secondary storage roots by skipping the primary app directory. Example:
     * "/storage/sd1/Android/data/<pkg>/files/external" becomes "/storage/sd1".
     */
    public static String[] getStorageRoots(Context context) {
        final ArrayList<String> result = new ArrayList<>();

        final File[] volumes = context.getExternalFilesDirs("external");
        final File primary = context.getExternalFilesDir("external");
        for (final File volume : volumes) {
            if (volume != null && !volume.equals(primary)) {

                // App directories without "/Android/data" in their path are skipped, since no root
                // can be cut from them.
                final int index = volume.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0)
                    continue;
                String path = volume.getAbsolutePath().substring(0, index);

                try {
                    // If canonicalisation fails, the path is kept as it was cut.
                    path = new File(path).getCanonicalPath();
                } catch (IOException ignored) {
                }

                result.add(path);
            }
        }

        if (result.isEmpty()) {
            // A fixed fallback root is used when no secondary volume is found, so the returned
            // array is never empty.
            result.add("/storage/sdcard1");
        }

        return result.toArray(new String[0]);
    }

    /**
     * A dot counts only after the last '/' or '\'. For example, "a/b.tar.gz" gives "gz", while
     * "dir.v1/file" gives "" because the dot lies in a folder name.
     */
    public static String getFileExtension(String path) {
        String suffix = "";

        try {
            int i = path.lastIndexOf('.');
            int p = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));

            if (i > p) {
                suffix = path.substring(i + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return suffix;
    }

    /**
     * Joins the volume mount path and the tree's relative path, trimming trailing separators
     * first. Example: "primary:Music" on "/storage/emulated/0" gives "/storage/emulated/0/Music".
     */
    @Nullable
    public static String getDocumentPath(Context context, @Nullable Uri treeUri) {

        if (treeUri == null) {
            return null;
        }

        String volumePath = getStorageVolumePath(context, getVolumeId(treeUri));
        // An unknown volume gives "/", which getDocumentFile then maps to the primary Download
        // folder.
        if (volumePath == null)
            return File.separator;

        if (volumePath.endsWith(File.separator))
            volumePath = volumePath.substring(0, volumePath.length() - 1);

        String documentPath = getTreePath(treeUri);
        if (documentPath.endsWith(File.separator))
            documentPath = documentPath.substring(0, documentPath.length() - 1);

        if (documentPath.length() > 0) {
            if (documentPath.startsWith(File.separator))
                return volumePath + documentPath;
            else
                return volumePath + File.separator + documentPath;
        } else return volumePath;
    }

    /**
     * Collects non-directory entries directly inside parentDir, without recursing, whose names
     * start with "ffmpeg_segment_". If the folder cannot be listed, an empty list is returned.
     * Order follows listFiles, which is not sorted.
     */
    public static List<File> listFfmpegSegments(File parentDir) {
        List<File> segmentFiles = new ArrayList<>();
        File[] segments = parentDir.listFiles();

        if (segments != null) {
            for (File segment : segments) {
                if (!segment.isDirectory() && segment.getName().startsWith("ffmpeg_segment_")) {
                    segmentFiles.add(segment);
                }
            }
        }
        return segmentFiles;
    }


    /**
     * Returns the part before the colon of the tree document id, such as "primary" or a volume
     * UUID.
     */
    public static String getVolumeId(Uri treeUri) {
        final String[] split = DocumentsContract.getTreeDocumentId(treeUri).split(":");
        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    // StorageVolume's getters are reached through reflection
    public static String getStorageVolumePath(Context context, String volumeId) {
        try {
            // Matches "primary" against the primary volume and any other id against volume UUIDs.
            // Any reflective failure, or no match, yields null.
            StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeListMethod = mStorageManager.getClass().getMethod("getVolumeList");
            Method getUuid = storageVolumeClazz.getMethod("getUuid");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            Object result = getVolumeListMethod.invoke(mStorageManager);

            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                String uuid = (String) getUuid.invoke(storageVolumeElement);
                Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);

                if (primary && PRIMARY_VOLUME.equals(volumeId))
                    return (String) getPath.invoke(storageVolumeElement);

                if (uuid != null) {
                    if (uuid.equals(volumeId))
                        return (String) getPath.invoke(storageVolumeElement);
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Uses powers of 1024. Example: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so one digit group,
     * 1536/1024 = 1.5, and "1.5 kB". Sizes of zero or less give "0" with no unit.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        }

        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];

    }

}
