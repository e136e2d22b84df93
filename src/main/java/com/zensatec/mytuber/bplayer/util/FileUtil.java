package com.zensatec.mytuber.bplayer.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.zensatec.mytuber.bplayer.task.NativeLibTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    public static final String storageUrlFormat = "https://libs.example/vlc_libs/%s";
    public static final String logTag = "FileUtil";

    public static boolean hasExtension(String filename) {
        return filename.contains(".");
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
    }

    public static void copyWithProgress(InputStream in, OutputStream out, int totalBytes, NativeLibTask.OnNativeLibListener listener) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        int bytesCopied = 0;
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
            bytesCopied += bytesRead;
            // Update progress
            if (totalBytes != -1 && listener != null) {
                int progress = (int) ((bytesCopied * 100.0f) / totalBytes);
                listener.onProgress(progress);
            }
        }
    }

    public static boolean extractAssetLibs(Context context) {
        String toDir = context.getFilesDir().getAbsolutePath();
        String abi = OSUtil.isArm64() ? "arm64-v8a" : "armeabi-v7a";
        AssetManager oAssetManager = context.getAssets();
        String fromDir = "lib/" + abi + "/";
        String[] assetFiles;
        try {
            assetFiles = oAssetManager.list(fromDir);
        } catch (IOException e) {
            Log.e(logTag, "Failed to get asset file list.", e);
            return false;
        }
        if (assetFiles == null) {
            return true;
        }
        for (String filename : assetFiles) {
            InputStream in = null;
            OutputStream out = null;
            boolean copyFailed = false;
                try {
                    in = oAssetManager.open(fromDir + filename);
                    File outFile = new File(toDir, filename);
                    out = new FileOutputStream(outFile);
                    copyStream(in, out);
                } catch (IOException e) {
                    Log.e(logTag, "Failed to copy asset file: " + filename, e);
                    copyFailed = true;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignore) {
                            return false;
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignore) {
                            return false;
                        }
                    }
                }
            if (copyFailed) {
                return false;
            }
        }
        return true;
    }

    public static Optional<String> getExtension(final String filename) {
        return Optional.ofNullable(filename)
                .filter(fnm -> hasDot(fnm))
                .map(fname -> extractExtension(filename, fname));
    }

    public static boolean hasDot(String filename) {
        return filename.contains(".");
    }

    public static String extractExtension(String filename, String fname) {
        return fname.substring(filename.lastIndexOf(".") + 1);
    }

    public static void unzip(File zipFile, File targetDir) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            String targetPath = targetDir.getCanonicalPath() + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDir, ze.getName());
                // Reject entries that would be written outside the target directory
                String filePath = file.getCanonicalPath();
                if (!filePath.startsWith(targetPath) && !filePath.equals(targetDir.getCanonicalPath()))
                    throw new IOException("Zip entry outside target directory: " + ze.getName());
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.flush();
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
    }
}
