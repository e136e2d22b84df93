package com.zensatec.mytuber.helper;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.zensatec.mytuber.common.SDCardUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File operations that also work on a removable SD card, where plain java.io can't write and the
 * granted document tree (SDCardUtils) is used instead.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static boolean mkdirs(Context context, File dir) {
        if (dir.exists() || dir.mkdirs()) return true;
        if (!SDCardUtils.isOnSdCard(dir, context)) return false;
        DocumentFile document = SDCardUtils.getDocumentFile(context, dir, true);
        return document != null && document.exists();
    }

    public static boolean mkfile(Context context, File file) {
        try {
            if (file.exists() || file.createNewFile()) return true;
        } catch (IOException ignored) {
        }
        if (!SDCardUtils.isOnSdCard(file, context)) return false;
        DocumentFile document = SDCardUtils.getDocumentFile(context, file, false);
        return document != null && document.exists();
    }

    /**
     * Copies source over target; with deleteSource the source is deleted after a full copy.
     */
    public static boolean copyFile(Context context, boolean deleteSource, File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = openOutput(context, target)) {
            if (out == null) return false;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (deleteSource) {
            SDCardUtils.deleteFile(context, source);
        }
        return true;
    }

    private static OutputStream openOutput(Context context, File target) throws IOException {
        if (target.canWrite() || !SDCardUtils.isOnSdCard(target, context)) {
            return new FileOutputStream(target);
        }
        DocumentFile document = SDCardUtils.getDocumentFile(context, target, false);
        return document == null ? null : context.getContentResolver().openOutputStream(document.getUri());
    }
}
