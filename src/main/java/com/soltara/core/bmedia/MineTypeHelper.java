package com.soltara.core.bmedia;

import android.webkit.MimeTypeMap;

public class MineTypeHelper {
    public static final String MIME_VIDEO = "video/*", MIME_AUDIO = "audio/*", MIME_IMAGE = "image/*";
    public static String resolveMimeType(String path, String expectedMimeType) {
        // Lấy phần mở rộng file
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String unknow = "<unknow_mime_type>";
        String result = unknow;
        if (extension != null) {
            // Tìm MIME type phù hợp với phần mở rộng
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!(mimeType==null || mimeType.equals("null"))) {
                // nếu tìm thấy, trả về MIME type phù hợp
                return mimeType;
            } else {
                // For an unmapped extension this keeps result as the placeholder, so the final
                // return gives the placeholder.
                result = unknow;
            }
        }

        // Kiểm tra nếu tệp tin là định dạng tệp đa phương tiện
        switch (expectedMimeType) {
            case MIME_VIDEO:
                // The suffix match ignores case, and it returns the wildcard type rather than a
                // specific one.
                if (path.toLowerCase().endsWith(".mp4")) {
                    return MIME_VIDEO;
                }
                break;
            case MIME_AUDIO:
                if (path.toLowerCase().endsWith(".mp3") || path.toLowerCase().endsWith(".flac")
                        || path.toLowerCase().endsWith(".wav") || path.toLowerCase().endsWith(".aac")
                        || path.toLowerCase().endsWith(".m4a")) {
                    return MIME_AUDIO;
                }
                break;
            case MIME_IMAGE:
                if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png")
                        || path.toLowerCase().endsWith(".jpeg")) {
                    return MIME_IMAGE;
                }
                break;
            default:
                return unknow;
        }

        return result;

    }
}
