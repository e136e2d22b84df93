// Stand-in for libVLC's Media (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins"). It keeps
// the media's path, Uri or file descriptor and its options, and reads the length the way Android's
// MediaMetadataRetriever gives it or, where that has none, from the file's own header (MP4 'mvhd', WAV). It
// decodes nothing.
package com.obnoza.liblxaq;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.obnoza.liblxaq.interfaces.ILibVLC;
import com.obnoza.liblxaq.interfaces.IMedia;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Media implements IMedia {
    static final Set<String> VIDEO_EXTENSIONS = Set.of("mp4", "m4v", "mkv", "webm", "avi", "mov", "3gp", "flv",
            "wmv", "ts", "mpg", "mpeg");

    public final ILibVLC libVLC;
    public final Uri uri;
    public final FileDescriptor fd;
    public final List<String> options = new ArrayList<>();
    public EventListener eventListener;
    public boolean released;

    public Media(ILibVLC libVLC, String path) {
        this(libVLC, path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
    }

    public Media(ILibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
        this.fd = null;
    }

    public Media(ILibVLC libVLC, FileDescriptor fd) {
        this.libVLC = libVLC;
        this.uri = null;
        this.fd = fd;
    }

    @Override
    public void addOption(String option) {
        options.add(option);
    }

    @Override
    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    /** Whether there is something to open: the file, the content Uri or the descriptor; remote Uris count. */
    boolean exists() {
        if (fd != null) return fd.valid();
        if ("file".equals(uri.getScheme())) return new java.io.File(uri.getPath()).isFile();
        if (!"content".equals(uri.getScheme())) return true;
        try (FileChannel channel = openChannel()) {
            return channel != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Video tracks: none with ":no-video", else one for a video MIME type or file extension. */
    int videoTrackCount() {
        if (options.contains(":no-video")) return 0;
        String hasVideo = metadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
        if (hasVideo != null) return "yes".equals(hasVideo) ? 1 : 0;
        String path = uri == null ? null : uri.getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.ROOT)) ? 1 : 0;
    }

    /** Length in ms, 0 when unknown. */
    long readLength() {
        String duration = metadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (duration != null) return Long.parseLong(duration);
        try (FileChannel channel = openChannel()) {
            return channel == null ? 0 : lengthFromHeader(channel);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    String metadata(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (fd != null) retriever.setDataSource(fd);
            else if ("file".equals(uri.getScheme())) retriever.setDataSource(uri.getPath());
            else retriever.setDataSource(libVLC.getAppContext(), uri);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    FileChannel openChannel() throws IOException {
        if (fd != null) return new FileInputStream(fd).getChannel();
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath()).getChannel();
        if ("content".equals(uri.getScheme())) {
            ParcelFileDescriptor pfd = libVLC.getAppContext().getContentResolver().openFileDescriptor(uri, "r");
            return pfd == null ? null : new ParcelFileDescriptor.AutoCloseInputStream(pfd).getChannel();
        }
        return null;
    }

    /** MP4: the movie header's duration / timescale; WAV: data size / byte rate. */
    static long lengthFromHeader(FileChannel channel) throws IOException {
        ByteBuffer head = ByteBuffer.allocate(12);
        channel.read(head, 0);
        if (head.position() < 12) return 0;
        if (head.getInt(0) == 0x52494646 && head.getInt(8) == 0x57415645) { // "RIFF" ... "WAVE"
            return wavLength(channel);
        }
        return mp4Length(channel, 0, channel.size());
    }

    static long mp4Length(FileChannel channel, long from, long to) throws IOException {
        ByteBuffer box = ByteBuffer.allocate(16);
        for (long pos = from; pos + 8 <= to; ) {
            box.clear();
            channel.read(box, pos);
            long size = box.getInt(0) & 0xffffffffL;
            int type = box.getInt(4);
            int header = 8;
            if (size == 1) {
                size = box.getLong(8);
                header = 16;
            } else if (size == 0) {
                size = to - pos;
            }
            if (size < header) return 0;
            if (type == 0x6d6f6f76) { // "moov"
                return mp4Length(channel, pos + header, pos + size);
            }
            if (type == 0x6d766864) { // "mvhd": version, flags, times, timescale, duration
                ByteBuffer mvhd = ByteBuffer.allocate(32);
                channel.read(mvhd, pos + header);
                boolean v1 = mvhd.get(0) == 1;
                long timescale = mvhd.getInt(v1 ? 20 : 12) & 0xffffffffL;
                long duration = v1 ? mvhd.getLong(24) : mvhd.getInt(16) & 0xffffffffL;
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            pos += size;
        }
        return 0;
    }

    static long wavLength(FileChannel channel) throws IOException {
        ByteBuffer chunk = ByteBuffer.allocate(20);
        long byteRate = 0;
        for (long pos = 12; pos + 8 <= channel.size(); ) {
            chunk.clear();
            channel.read(chunk, pos);
            int id = chunk.order(ByteOrder.BIG_ENDIAN).getInt(0);
            long size = chunk.order(ByteOrder.LITTLE_ENDIAN).getInt(4) & 0xffffffffL;
            if (id == 0x666d7420) byteRate = chunk.getInt(16) & 0xffffffffL; // "fmt ": byte rate 8 bytes in
            if (id == 0x64617461) return byteRate == 0 ? 0 : size * 1000 / byteRate; // "data"
            pos += 8 + size + (size & 1);
        }
        return 0;
    }
}
