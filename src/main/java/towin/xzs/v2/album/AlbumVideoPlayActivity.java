/*
 * Full-screen player for one local video. start passes the path as the "path" extra. onCreate
 * builds a black frame holding a centred VideoView, attaches a MediaController and starts playback
 * at once.
 */
package towin.xzs.v2.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 选择视频时预览播放本地视频
 */
public class AlbumVideoPlayActivity extends AlbumBase {

    private VideoView videoView;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, AlbumVideoPlayActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // The video fills the width and wraps its height, and the gravity keeps it vertically
        // centred in the black frame.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        String path = getIntent().getStringExtra("path");
        // Without a path the screen closes at once. videoView is already created by then, so
        // onPause still finds it non-null.
        if (path == null) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is not in front.
        videoView.pause();
    }
}
