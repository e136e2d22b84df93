package com.soltara.core.bmedia;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.soltara.core.bmedia.model.IModel;

/**
 * Runtime permission checks for reading media: READ_MEDIA_VIDEO / READ_MEDIA_AUDIO from Android 13
 * on, READ_EXTERNAL_STORAGE before.
 */
public class PermsUtil {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasVideoPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return hasPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
        }
        return hasStoragePermission(context);
    }

    /**
     * A tube item needs no permission; a local song or video needs the permission for its kind.
     */
    public static boolean hasReadPermission(Context context, IModel model) {
        if (model.isTuberModel()) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return hasPermission(context, model.isLocalMusic()
                    ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_MEDIA_VIDEO);
        }
        return hasStoragePermission(context);
    }
}
