package towin.xzs.v2.match;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.album.entity.LocalMedia;

/**
 * Tells usable picture files (present, not empty, readable as an image) from broken ones before upload.
 */
public class ImageCheck {

    public static boolean check_file(String path) {
        return path != null && check_file(new File(path));
    }

    public static boolean check_file(File file) {
        if (file == null || !file.isFile() || file.length() <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * The media whose file passes check_file, in their order.
     */
    public static ArrayList<LocalMedia> filterErrorFile(List<LocalMedia> list) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (LocalMedia media : list) {
            if (media != null && check_file(media.getPath())) {
                result.add(media);
            }
        }
        return result;
    }
}
