/*
 * Decides whether a path or URL names a video by its extension. Any query after '?' is cut off
 * first. The text after the last dot is lower-cased and looked up in a fixed set.
 */
package towin.xzs.v2.View.watch.view;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells video files from images by the file extension of a path or URL.
 */
public class MediaFile {

    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mov", "avi", "mkv", "webm", "flv", "wmv", "ts", "mpg", "mpeg", "rmvb", "rm"));

    public static boolean isVideoFileType(String path) {
        if (path == null) return false;
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        int dot = name.lastIndexOf('.');
        // A dot before the last slash means no extension, so the result is false. For example,
        // "a/clip.MP4?x=1" becomes "clip.MP4", then "mp4", which gives true.
        if (dot < 0 || dot < name.lastIndexOf('/')) return false;
        return VIDEO_TYPES.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
