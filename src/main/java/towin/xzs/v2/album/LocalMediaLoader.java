/*
 * Queries the media store through a LoaderManager loader and turns the cursor into folders of
 * images or videos, newest first. The type doubles as the loader id. A second load_media with the
 * same type therefore reuses the existing loader, and destory_loader with that type removes it.
 * The listener receives the "all" folder first, holding every file found, then one folder per
 * bucket in the order buckets first appear.
 */
package towin.xzs.v2.album;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.album.entity.LocalMediaFolder;

/**
 * 从媒体库读取本地图片（type 1）或视频（type 2），按文件夹分组；
 * 第一个文件夹总是"全部"，即使没有任何文件。
 */
public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> imageFolders);
    }

    /**
     * @param type 1 图片，2 视频（同时作为 loader id）
     * @param gif  图片是否包含 gif
     */
    public void load_media(final FragmentActivity activity, final int type, final boolean gif, final LocalMediaLoadListener listener) {
        // initLoader delivers results on the main thread. onLoadFinished can run again when the
        // media store changes, handing the listener a fresh folder list each time.
        LoaderManager.getInstance(activity).initLoader(type, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                boolean video = type == LocalMedia.TYPE_VIDEO;
                Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = video
                        ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION}
                        : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                // Images exclude GIFs by MIME type unless gif is true, and videos are never
                // filtered. Both branches test the same condition, so the selection and its
                // argument stay paired.
                String selection = video || gif ? null : MediaStore.MediaColumns.MIME_TYPE + "!=?";
                String[] selectionArgs = video || gif ? null : new String[]{"image/gif"};
                return new CursorLoader(activity, uri, projection, selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                listener.loadComplete(to_folders(type, data));
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }

    public void destory_loader(FragmentActivity activity, int type) {
        LoaderManager.getInstance(activity).destroyLoader(type);
    }

    private List<LocalMediaFolder> to_folders(int type, Cursor cursor) {
        LocalMediaFolder all = new LocalMediaFolder(type == LocalMedia.TYPE_VIDEO ? "全部视频" : "全部图片");
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(1);
                // Rows whose file is missing on disk are skipped, so folder counts can be smaller
                // than the cursor's row count.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String bucket = cursor.getString(2);
                // Column 3 exists only in the video projection, so duration is read for videos
                // alone and stays 0 for images.
                int duration = type == LocalMedia.TYPE_VIDEO ? cursor.getInt(3) : 0;
                LocalMedia media = new LocalMedia(path, duration, type, cursor.getInt(0));
                all.getImages().add(media);
                if (bucket == null) {
                    // A row without a bucket name is grouped under its parent directory's name.
                    // For example, /sdcard/DCIM/a.jpg goes into "DCIM".
                    bucket = new File(path).getParentFile().getName();
                }
                LocalMediaFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new LocalMediaFolder(bucket);
                    // Rows arrive newest first, so a folder's cover is its newest file.
                    folder.setFirstImagePath(path);
                    folders.put(bucket, folder);
                }
                folder.getImages().add(media);
            } while (cursor.moveToNext());
        }
        // The "all" folder gets a cover only when it holds files; with none it keeps a null cover
        // but is still returned first.
        if (!all.getImages().isEmpty()) {
            all.setFirstImagePath(all.getImages().get(0).getPath());
        }
        List<LocalMediaFolder> result = new ArrayList<>();
        result.add(all);
        result.addAll(folders.values());
        return result;
    }
}
