/*
 * Lets the user pick images or videos from the device's media folders and passes the chosen items
 * to set_result_list_2_finish. A static start method packs the count limit, the media kind, an
 * optional duration limit and an optional size rule into the launch intent. onCreate reads these,
 * binds the views and, on Android 6 and later, checks or requests storage permission before
 * loading media. The loader's folder list fills the folder adapter, and the first folder's items
 * fill the 4-column grid adapter, which holds the current selection. The review screens and the
 * camera report back through onActivityResult, which either syncs the selection or reloads media
 * with the new photo preselected.
 */
package towin.xzs.v2.album;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.album.adapter.AlbumGroupAdapter;
import towin.xzs.v2.album.adapter.AlbumListAdapter;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.album.entity.LocalMediaFolder;
import towin.xzs.v2.nj_english.StringCheck;

public class AlbumSelectActivity extends AlbumBase {
    /**
     * Request code for the combined storage-and-camera request made before taking a photo;
     * onRequestPermissionsResult starts capture only when every permission in it comes back
     * granted.
     */
    private static final int CAMERA_REQUEST = 103;

    private LocalMediaLoader media_loader;
    /**
     * Selection limit read from the intent, default 1; it is given to the grid adapter and
     * formatted into the send button text and the limit toasts.
     */
    private int max_count = 1;
    /**
     * True switches the screen to video mode: the loader fetches LocalMedia.TYPE_VIDEO and the
     * preview button is hidden.
     */
    private boolean select_video;
    /**
     * Media kind passed to the loader and to destory_loader; initType sets it from select_video.
     */
    private int type = LocalMedia.TYPE_IMAGE;
    /**
     * When true, call_comit refuses to finish until at least max_count items are selected; only
     * start_must_size puts this extra in the intent.
     */
    private boolean must_size = false;
    private AlbumListAdapter listAdapter;
    /**
     * Duration limit from the intent, 0 when the extra is absent; it is only forwarded to the grid
     * adapter.
     */
    private long max_duration;
    private AlbumGroupAdapter groupAdapter;
    @BindView(R.id.alb_back)
    TextView alb_back;
    @BindView(R.id.alb_title_text)
    TextView alb_title_text;
    @BindView(R.id.alb_title_arrow)
    ImageView alb_title_arrow;
    @BindView(R.id.alb_title)
    LinearLayout alb_title;
    @BindView(R.id.alb_comit)
    TextView alb_comit;
    @BindView(R.id.alb_top)
    RelativeLayout alb_top;
    @BindView(R.id.alb_preview)
    TextView alb_preview;
    @BindView(R.id.alb_bottom)
    RelativeLayout alb_bottom;
    @BindView(R.id.alb_list)
    RecyclerView alb_list;
    @BindView(R.id.alb_list_4_folder)
    RecyclerView alb_list_4_folder;

    /**
     * @param max_count    最大选择数量;
     * @param select_video 是否选择视频；
     */
    public static void start_must_size(Activity activity, int max_count, boolean select_video) {
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("max_count", max_count);
        intent.putExtra("select_video", select_video);
        intent.putExtra("must_size", true);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought back with the
        // activities above it cleared, instead of stacking a second picker.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The caller gets the outcome in its onActivityResult under ALBUM_SELECT_REQUEST.
        activity.startActivityForResult(intent, ALBUM_SELECT_REQUEST);
    }

    /**
     * Same launch without the size rule or a duration limit, so onCreate reads max_duration as 0
     * and must_size as false.
     */
    public static void start(Activity activity, int max_count, boolean select_video) {
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("max_count", max_count);
        intent.putExtra("select_video", select_video);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, ALBUM_SELECT_REQUEST);
    }

    /**
     * Like the plain start, but also passes a duration limit that ends up in the grid adapter.
     */
    public static void start(Activity activity, int max_count, boolean select_video, long max_duration) {
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        intent.putExtra("max_count", max_count);
        intent.putExtra("max_duration", max_duration);
        intent.putExtra("select_video", select_video);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, ALBUM_SELECT_REQUEST);
    }

    /**
     * Fragment variant: because the fragment starts the activity, the result comes back to the
     * fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int max_count, boolean select_video, long max_duration) {
        Intent intent = new Intent(fragment.getContext(), AlbumSelectActivity.class);
        intent.putExtra("max_count", max_count);
        intent.putExtra("max_duration", max_duration);
        intent.putExtra("select_video", select_video);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, ALBUM_SELECT_REQUEST);
    }

    /**
     * Fragment variant without a duration limit, so max_duration reads as 0.
     */
    public static void start(Fragment fragment, int max_count, boolean select_video) {
        Intent intent = new Intent(fragment.getContext(), AlbumSelectActivity.class);
        intent.putExtra("max_count", max_count);
        intent.putExtra("select_video", select_video);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, ALBUM_SELECT_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are bound; missing extras fall back to one item, no
        // duration limit and no size rule.
        max_count = getIntent().getIntExtra("max_count", 1);
        max_duration = getIntent().getLongExtra("max_duration", 0);
        must_size = getIntent().getBooleanExtra("must_size", false);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        // initType must run after ButterKnife.bind because it changes alb_preview, and before
        // initView because the grid adapter is built with !select_video.
        initType();
        initView();
        // Before Android 6 storage permission is granted at install time, so media loads at once
        // with nothing preselected; later versions check or request it first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            load_medias(null);
        } else {
            call_write_permission();
        }
    }

    private void initType() {
        select_video = getIntent().getBooleanExtra("select_video", false);
        if (select_video) {
            type = LocalMedia.TYPE_VIDEO;
            alb_preview.setVisibility(View.GONE);
        } else {
            type = LocalMedia.TYPE_IMAGE;
            alb_preview.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        alb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The folder list is a vertical list; picking a folder swaps the grid contents and closes
        // the list through set_group_2_view.
        LinearLayoutManager ll = new LinearLayoutManager(this);
        alb_list_4_folder.setLayoutManager(ll);
        groupAdapter = new AlbumGroupAdapter(new ArrayList<LocalMediaFolder>(), new AlbumGroupAdapter.CallBack() {
            @Override
            public void select(LocalMediaFolder lmf) {
                set_group_2_view(lmf);
            }
        });
        alb_list_4_folder.setAdapter(groupAdapter);


        // The grid starts empty and is filled by set_2_view once the loader finishes.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        alb_list.setLayoutManager(glm);
        listAdapter = new AlbumListAdapter(new ArrayList<LocalMedia>(), max_count, !select_video, new AlbumListAdapter.CallBack() {
            @Override
            public void video_click(LocalMedia med) {
                AlbumVideoPlayActivity.start(AlbumSelectActivity.this, med.getPath());
            }

            // Called when the user tries to pick past the limit; the string resource receives
            // max_count as its format argument.
            @Override
            public void max_click() {
                if (select_video) {
                    ToastUtils.showToast(AlbumSelectActivity.this, String.format(getString(R.string.max_select_video), max_count));
                } else {
                    ToastUtils.showToast(AlbumSelectActivity.this, String.format(getString(R.string.max_select), max_count));
                }

            }

            @Override
            public void call_camera() {
                // On Android 6 and later the storage and camera permissions are checked first, and
                // capture starts only once all of them are granted.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startCapture();
                } else {
                    callCaptureRequest();//调用是否有写权限
                }

            }

            @Override
            public void select_change(int num) {
                set_2_comit_txt(num);
            }

            @Override
            public void click(int postion, ArrayList<String> select_list, ArrayList<LocalMedia> select_beans) {
                // A copy is made so that removing the camera tile below leaves the adapter's own
                // data list untouched.
                ArrayList<LocalMedia> tmp_list4review = new ArrayList<>();
                tmp_list4review.addAll(listAdapter.getData());
                // 去掉拍照入口项，位置随之前移
                if (listAdapter.isShow_camera()) {
                    // Index 0 is dropped only when it really is the add tile. Example: with the
                    // tile at index 0, tapping grid position 3 opens the review at item 2 of the
                    // list without the tile.
                    if (tmp_list4review.get(0).isShow_add()) {
                        tmp_list4review.remove(0);
                        postion = postion - 1;
                    }
                }
                AlbumReviewActivity.start_for_max(AlbumSelectActivity.this, postion, select_list, select_beans, max_count, tmp_list4review);
            }
        });
        listAdapter.setMax_duration(max_duration);
        alb_list.setAdapter(listAdapter);

        // Tapping the title opens or closes the folder list.
        alb_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_group();
            }
        });
        alb_comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call_comit();
            }
        });
        alb_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start_2_preview();
            }
        });

    }

    private void startCapture() {
        // The camera permission is checked even on the pre-Android 6 path; without it a toast is
        // shown and no capture starts.
        if (!callCameraPermissions()) {
            ToastUtils.showToast(this, "请开启 相机 权限！");
            return;
        }
        // An IOException from starting capture is only printed, so the user sees no response.
        try {
            PicSelectHelper.startCapture(AlbumSelectActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when CAMERA is granted.
     */
    public boolean callCameraPermissions() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Previews only the selected items, starting at the first, by passing select_beans both as the
     * selection and as the list to page through.
     */
    private void start_2_preview() {
        ArrayList<String> select_list = listAdapter.getSelect_list();
        ArrayList<LocalMedia> select_beans = listAdapter.getSelect_beans();
        LogerUtil.e("start_2_preview_select_list:" + select_list.size());
        LogerUtil.e("start_2_preview_select_beans:" + select_beans.size());
        AlbumReviewActivity.start(this, 0, select_list, select_beans, max_count, select_beans);
    }

    /**
     * Toggles the folder list and flips the title arrow to match; the list stays hidden while the
     * folder adapter has no items, as before loading completes.
     */
    private void show_group() {
        if (alb_list_4_folder.getVisibility() != View.VISIBLE) {
            if (alb_list_4_folder.getAdapter().getItemCount() <= 0) {
                return;
            }
            alb_list_4_folder.setVisibility(View.VISIBLE);
            alb_title_arrow.setImageResource(R.mipmap.icon_arrow_up_gray);
        } else {
            alb_list_4_folder.setVisibility(View.GONE);
            alb_title_arrow.setImageResource(R.mipmap.icon_arrow_down_gray);
        }
    }

    /**
     * With zero selected both buttons are disabled and the send text carries no count; otherwise
     * num and max_count are formatted into R.string.send_number, e.g. num 2 and max_count 9.
     */
    private void set_2_comit_txt(int num) {
        if (num == 0) {
            alb_preview.setEnabled(false);
            alb_comit.setEnabled(false);
            alb_comit.setText(getString(R.string.send));
        } else {
            alb_preview.setEnabled(true);
            alb_comit.setEnabled(true);
            alb_comit.setText(String.format(getString(R.string.send_number), num, max_count));
        }
    }

    /**
     * Fills the folder list and shows the first folder's name and items. When a path is given, as
     * after a photo is taken, the matching item in the first folder is added to the selection and
     * the count is refreshed; the search stops at the first match and nothing is added when none
     * matches.
     */
    private void set_2_view(List<LocalMediaFolder> gl, String select_img_path) {
        groupAdapter.setNewData(gl);
        alb_title_text.setText(gl.get(0).getName());
        if (!StringCheck.isEmptyString(select_img_path)) {
            for (int i = 0; i < gl.get(0).getImages().size(); i++) {
                if (gl.get(0).getImages().get(i).getPath().equals(select_img_path)) {
                    listAdapter.getSelect_beans().add(gl.get(0).getImages().get(i));
                    listAdapter.getSelect_list().add(select_img_path);
                    set_2_comit_txt(listAdapter.getSelect_list().size());
                    break;
                }
            }
        }
        // The grid data is set last, so the grid is drawn with the selection already updated.
        listAdapter.setNewData(gl.get(0).getImages());
    }

    /**
     * Shows the chosen folder's items and name, then closes the folder list through show_group,
     * since the list is open while a folder is being picked.
     */
    private void set_group_2_view(LocalMediaFolder lmf) {
        listAdapter.setNewData(lmf.getImages());
        alb_title_text.setText(lmf.getName());
        show_group();
    }

    /**
     * Creates the loader once and reuses it on later loads, such as after a photo is taken.
     */
    private void load_medias(String select_img_path) {
        if (media_loader == null) {
            media_loader = new LocalMediaLoader();
        }
        media_loader.load_media(this, type, false, new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> imageFolders) {
                // The loader is released for this media type as soon as results arrive; the
                // folders then go to set_2_view together with the optional path to preselect.
                media_loader.destory_loader(AlbumSelectActivity.this, type);

                LogerUtil.e("loadComplete  " + Thread.currentThread());
                set_2_view(imageFolders, select_img_path);
            }
        });
    }

    /**
     * Returns early while the grid adapter does not exist. Under the size rule, too few picks
     * (e.g. 2 when max_count is 3) show a toast and keep the screen open; otherwise the selection
     * is handed to set_result_list_2_finish.
     */
    private void call_comit() {
        if (listAdapter == null) return;
        ArrayList<LocalMedia> select_beans = listAdapter.getSelect_beans();
        if (must_size) {
            if (select_beans.size() < max_count) {
                ToastUtils.showToast(this, "请至少选择" + max_count + "图片");
                return;
            }
        }
        set_result_list_2_finish(select_beans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 9910 result only reloads media, and only if storage permission is granted by then.
        if (9910 == requestCode) {
            on_re_load();
        } else if (check_result_preview(requestCode, resultCode, data)) {
            ArrayList<String> select_list = get_select_list_by_change(data);
            ArrayList<LocalMedia> change_list = get_select_beans_list_by_change(data);
            set_2_comit_txt(select_list.size());
            LogerUtil.e("onActivityResult---list_bean:" + change_list.size());
            if (listAdapter != null) {
                listAdapter.set_select_list_change(select_list);
                listAdapter.setSelected_bean_list_change(change_list);
                listAdapter.notifyDataSetChanged();
            }
            if (resultCode == RESULT_OK) {
                call_comit();
            }
        } else if (requestCode == PicSelectHelper.CAPTURE_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = null;
            try {
                uri = PicSelectHelper.onResult(AlbumSelectActivity.this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != uri) {
                load_medias(ParseFilePath.getPathFromUri(this, uri));
            }
        }
    }

    /**
     * Storage access is in place, so media loads with nothing preselected.
     */
    public void on_write_per_back() {
        load_medias(null);
    }


    /**
     * Loads at once when both read and write storage are granted; otherwise it requests both
     * together under READ_WRITE_REQUEST and waits for onRequestPermissionsResult.
     */
    public void call_write_permission() {
        boolean per_flag = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        if (per_flag) {
            on_write_per_back();
        } else {
            List<String> perm = new ArrayList<>();
            if (!per_flag) {
                perm.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                perm.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            String[] ps = new String[perm.size()];
            perm.toArray(ps);
            if (perm.size() != 0) //请求 写入权限
                ActivityCompat.requestPermissions(this,
                        ps,
                        READ_WRITE_REQUEST);
        }
    }

    /**
     * Same check as call_write_permission but without asking, so coming back without the
     * permission does nothing.
     */
    private void on_re_load() {
        boolean per_flag = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        if (per_flag) {
            on_write_per_back();
        }
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Counts granted entries; media loads only when every requested permission was granted,
        // while a partial grant shows a toast and the permission dialog. With an empty permissions
        // array, 0 equals 0 and the branch counts as granted.
        if (requestCode == READ_WRITE_REQUEST) {
            int granted = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted++;
                }
            }
            if (granted == permissions.length) {
                on_write_per_back();
            } else {
                ToastUtils.showToast(this, "没有权限！");
                showPermissionDialog(true);
            }
            return;
        } else if (requestCode == CAMERA_REQUEST) {
            int granted = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted++;
                }
            }
            if (granted == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(this, "没有权限！");
            }
            return;
        }

    }

    /**
     * Requests only the missing permissions. For example, storage granted but camera not gives a
     * one-item request for CAMERA; when everything is granted, capture starts directly.
     */
    private void callCaptureRequest() {
        boolean flag = (ContextCompat.checkSelfPermission(this
                , Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        boolean camera_flag = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
        if (camera_flag && flag) startCapture();
        else {
            List<String> perm = new ArrayList<>();
            if (!flag) {
                perm.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                perm.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!camera_flag) {
                perm.add(Manifest.permission.CAMERA);
            }

            String[] ps = new String[perm.size()];
            perm.toArray(ps);
            if (perm.size() != 0)
                ActivityCompat.requestPermissions(this,
                        ps, CAMERA_REQUEST);
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the shared static list in CacheClass so it does not outlive this screen.
        CacheClass.setCachelist(null);
        super.onDestroy();
    }
}
