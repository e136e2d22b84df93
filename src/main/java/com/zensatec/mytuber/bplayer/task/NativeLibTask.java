package com.zensatec.mytuber.bplayer.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zensatec.mytuber.bplayer.VLCInstance;
import com.zensatec.mytuber.bplayer.util.FileUtil;
import com.zensatec.mytuber.bplayer.util.OSUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeLibTask implements Callable<String> {
    public static final String storageUrlFormat = "https://libs.example/vlc_libs/%s";
    public static final String mirrorUrlFormat = "http://mirror.example:8080/VLCNativeLibs/%s";
    public static final String logTag = "NativeLibTask";
    public static final String abi = OSUtil.isArm64() ? "arm64-v8a" :  "armeabi-v7a";
    public static final String[] requiredLibs = new String[]{"libc++_shared.so", "liblxaq.so", "liblxaqjni.so"};
    public static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public final Context context;
    public final OnNativeLibListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeLibTask(Context context, OnNativeLibListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static boolean isInstalled(Context context) {
        File destDir = new File(context.getFilesDir(), abi);
        for (String lib : requiredLibs) {
            File libFile = new File(destDir.getAbsolutePath(), lib);
            if (!libFile.exists()) {
                return false;
            }
        }
        return true;
    }

    public static void loadLibraries(Context context) {
        boolean isStarted =  loadStarted.compareAndSet(false, true);
        if(isStarted) {
            loadLibrary("c++_shared");
            loadLibrary("lxaq");
            loadLibrary("lxaqjni");
            VLCInstance.initialize(context);
        }
    }

    public static void loadLibrary(String libname) {
        try {
            System.loadLibrary(libname);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public String call() throws Exception {
        return "DONE";
    }

    // Downloads the ABI-specific archive and unpacks it into the app's files directory.
    public final boolean downloadArchive(String baseUrlFormat) throws Exception {
        String archiveName = OSUtil.isArm64() ? "arm64-v8a.zip" : "armeabi-v7a.zip";
        String urlString = String.format(baseUrlFormat, archiveName);
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36");
        connection.connect();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            String msg = "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
            Log.e(logTag, msg);
            throw new Exception(msg);
        }
        int totalBytes = connection.getContentLength();
        String savePath = context.getFilesDir().getAbsolutePath();
        InputStream is = connection.getInputStream();
        File outputZipFile = new File(savePath, archiveName);
        FileOutputStream fos = new FileOutputStream(outputZipFile);
        copyWithProgress(is, fos, totalBytes, listener);
        is.close();
        fos.flush();
        fos.close();
        FileUtil.unzip(outputZipFile, context.getFilesDir());
        outputZipFile.delete();
        return  true;
    }

    public void copyWithProgress(InputStream in, OutputStream out, int totalBytes, OnNativeLibListener listener) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        int bytesCopied = 0;
        int lastProgress = 0;
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
            bytesCopied += bytesRead;
            if (totalBytes != -1 && listener != null) {
                int currentProgress = (int) ((bytesCopied * 100.0f) / totalBytes);
                if (currentProgress > lastProgress) {
                    lastProgress = currentProgress;
                    postProgress(lastProgress);
                }
            }
        }
    }

    public final void notifyProgress(int progress) {
        if(listener != null) {
            listener.onProgress(progress);
        }
    }

    public final void postProgress(int progress) {
        mainHandler.post(() -> notifyProgress(progress));
    }

    public interface OnNativeLibListener {
        void onProgress(int progress);
    }
}
