/*
 * Shows a panel inside a host LiveV2LandActivity where the user reviews profile details, picks
 * images up to a limit from the camera or album, writes a note and submits. Arguments from
 * getInstance supply the opus id, the limit and the initial image list. onViewCreated wires the
 * buttons and an UploadAdapter grid, then fetches profile data whose response can reset the limit.
 * New pictures come from the chooser dialog, pass through permission checks or the album screen,
 * and return through onActivityResult into the adapter. On submit, the adapter's images are
 * compressed and the resulting paths plus the note go to the host.
 */
package towin.xzs.v2.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.BuglyCarhHelper;
import towin.xzs.v2.Utils.CompressHelper;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.ParseFilePath;
import towin.xzs.v2.Utils.PicSelectHelper;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.MyGridView;
import towin.xzs.v2.adapter.UploadAdapter;
import towin.xzs.v2.album.AlbumSelectActivity;
import towin.xzs.v2.album.entity.LocalMedia;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.base.BaseFragment;
import towin.xzs.v2.bean.CommitBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.PicDelete;
import towin.xzs.v2.match.ImageCheck;
import towin.xzs.v2.my_works.dialog.ImagSelectDialog;
import towin.xzs.v2.my_works.dialog.LoadingDialog;
import towin.xzs.v2.nj_english.StringCheck;

public class LandUpImgFragment extends BaseFragment {
    private UploadAdapter adapter;
    private ArrayList<LocalMedia> list;
    private LoadingDialog loading;
    /**
     * Request code passed to requestPermissions in callCaptureRequest and matched in
     * onRequestPermissionsResult to recognise the camera permission answer.
     */
    public static final int FRAGMENT_CAMERA_REQUEST = 1103;
    private String opus_id;
    /**
     * Image cap first given to the adapter; once profile data arrives, set_info_2view replaces the
     * adapter's limit with the server value.
     */
    private int count_limit;

    /**
     * Packs the three values into the arguments bundle so they survive fragment re-creation;
     * onCreateView reads them back under the same keys.
     */
    public static LandUpImgFragment getInstance(String opus_id, int count_limit, ArrayList<LocalMedia> list) {
        LandUpImgFragment fragment = new LandUpImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("opus_id", opus_id);
        bundle.putInt("count_limit", count_limit);
        bundle.putParcelableArrayList("list", list);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        opus_id = getArguments().getString("opus_id");
        // A missing count_limit key yields 5, though getInstance always stores one.
        count_limit = getArguments().getInt("count_limit", 5);
        list = getArguments().getParcelableArrayList("list");
        // Reuses the fragment's existing view when there is one. Removing it from any former
        // parent lets the same view be returned and attached again, since Android rejects adding a
        // view that already has a parent.
        View view = getView();
        if (view == null)
            view = inflater.inflate(R.layout.activity_match_upload_land, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh holder is bound each time the view is created; the listeners below capture it
        // and it is passed to get_info, so later UI updates use this view's widgets.
        final ViewHolder holder = new ViewHolder(view);
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        holder.uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comit2_live(holder);
            }
        });


        // The adapter starts with the argument image list and the argument limit; of its callbacks
        // only addPic acts, opening the camera-or-album chooser.
        adapter = new UploadAdapter(getContext(), list, count_limit, new PicDelete() {
            @Override
            public void onClose(int position) {

            }

            @Override
            public void onShowBig(int position) {

            }

            @Override
            public void addPic() {
                showPhotoView();
            }

        });
        holder.amul_grid.setAdapter(adapter);

        // Fetches profile details; the response fills the header widgets and may change the
        // adapter's limit.
        get_info(holder);
    }

    /**
     * Submission pipeline: gathers valid image paths, compresses them, and forwards once every
     * path has produced exactly one result.
     */
    private void comit2_live(final ViewHolder holder) {
        if (adapter == null)
            return;
        showLoading();
        final List<String> list = new ArrayList<>();
        // Files rejected by ImageCheck.filterErrorFile are dropped before compression, so list
        // holds only the paths that will be sent.
        List<LocalMedia> media_list = ImageCheck.filterErrorFile(adapter.getRealMediaList());
        for (int i = 0; i < media_list.size(); i++) {
            list.add(media_list.get(i).getPath());
        }
        final ArrayList<String> result_list = new ArrayList<>();

        // Single-element array so the anonymous listener can advance a counter. It pairs each
        // callback with the source path at the same position, which relies on one callback per
        // path delivered in input order.
        final int index[] = {0};
        CompressHelper.compressImage(getActivity(), list, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // An unusable compressed file falls back to the original path, so every input
                // still contributes one entry.
                if (ImageCheck.check_file(file)) {
                    result_list.add(file.getPath());
                } else {
                    result_list.add(list.get(index[0]));
                }
                // Forwarding happens on the callback that brings the count up to the input size.
                // Example: with three paths where the second fails to compress, the results are
                // [c1, p2, c3], and the third callback triggers compress_2_comit.
                if (result_list.size() == list.size()) {
                    compress_2_comit(holder, result_list);
                }
                index[0]++;
            }

            @Override
            public void onError(Throwable e) {
                result_list.add(list.get(index[0]));

                if (result_list.size() == list.size()) {
                    compress_2_comit(holder, result_list);
                }
                index[0]++;
            }
        });

    }

    /**
     * Receives the final path list; the loading dialog closes first, so it disappears even when
     * nothing is sent.
     */
    private void compress_2_comit(ViewHolder holder, ArrayList<String> result_list) {
        dismissLoading();
        // An empty result is reported through BuglyCarhHelper and stops the submission.
        if (result_list.size() == 0) {
            BuglyCarhHelper.carsh_empty_list_2();
            return;
        }
        String info = holder.amul_edit.getText().toString().trim();
        // The host must be a LiveV2LandActivity, since the cast fails for any other activity; a
        // detached fragment returns without sending.
        if (getActivity() == null) return;
        ((LiveV2LandActivity) getActivity()).up_fragmet_comit(result_list, info);
    }

    /**
     * Asks the host LiveV2LandActivity to close this panel; does nothing once detached.
     */
    private void close() {
        if (getActivity() == null) return;
        ((LiveV2LandActivity) getActivity()).close_up_fragmet();
    }

    /**
     * Requests commitV2 for opus_id and routes the parsed CommitBean to set_info_2view; responses
     * for other method names are ignored, and errors leave the widgets unchanged.
     */
    private void get_info(final ViewHolder holder) {
        PresenterImpl presenterImpl = new PresenterImpl(new HttpView() {
            @Override
            public void success(String content, String methodName) {
                if ("commitV2".equals(methodName)) {
                    CommitBean info = GsonParse.parseJson(content, CommitBean.class);
                    set_info_2view(holder, info);
                }
            }

            @Override
            public void error(String methodName, String errorMsg) {
                if ("commitV2".equals(methodName)) {

                }
            }

            @Override
            public void end(String methodName) {

            }
        }, getActivity());
        presenterImpl.commitV2(opus_id);
    }

    private void set_info_2view(ViewHolder holder, CommitBean info) {
        if (null != info) {
            // Only a code of 200 updates the view. The adapter limit then takes the server's
            // count_limit, and the avatar falls back to the default header icon.
            if (200 == info.getCode()) {
                if (null != adapter)
                    adapter.setlimt(info.getData().getCount_limit());
                holder.amul_name.setText(info.getData().getName());
                holder.amul_school.setText(info.getData().getSchool());
                holder.amul_phone.setText(info.getData().getPhone());
                GlideUtil.displayImage(getContext(), info.getData().getAvatar(), holder.amul_header, R.mipmap.icon_header_defult);
            }
        }
    }

    /**
     * Current chooser dialog, kept so a new one replaces it and onDestroyView can dismiss it.
     */
    private ImagSelectDialog imagSelect;
    /**
     * Holds the panel's widgets; the constructor binds them through ButterKnife from the ids in
     * the field annotations.
     */
    static class ViewHolder {
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.uploadBtn)
        TextView uploadBtn;
        @BindView(R.id.amul_header)
        CircleImageView amul_header;
        @BindView(R.id.amul_name)
        TextView amul_name;
        @BindView(R.id.amul_phone)
        TextView amul_phone;
        @BindView(R.id.amul_school)
        TextView amul_school;
        @BindView(R.id.amul_grid)
        MyGridView amul_grid;
        @BindView(R.id.amul_edit)
        EditText amul_edit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * On the camera path, capture starts directly before Android M, where permissions are granted
     * at install; from M on, runtime permissions are checked first. On the album path,
     * AlbumSelectActivity opens with adapter.getNoAddCount() as its count.
     */
    private void showPicSeleDialog(boolean isCamera) {
        if (isCamera) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                startCapture();
            } else {
                callCaptureRequest();
            }
        } else {
            AlbumSelectActivity.start(this, adapter.getNoAddCount(), false);
        }
    }

    private void showPhotoView() {
        // Dismissing any earlier dialog keeps at most one chooser on screen.
        if (imagSelect != null) {
            imagSelect.dismiss();
        }
        imagSelect = new ImagSelectDialog(getActivity(), new ImagSelectDialog.CallBack() {
            @Override
            public void photo() {
                showPicSeleDialog(true);
            }

            @Override
            public void album() {
                showPicSeleDialog(false);
            }
        });
        // The dialog is built regardless but shown only while the host BaseActivity reports that
        // it is running.
        if (!isRunning())
            return;
        imagSelect.show();
    }

    /**
     * Requires the host to be a BaseActivity.
     */
    private boolean isRunning() {
        return ((BaseActivity) getActivity()).isRunning();
    }

    public boolean callCameraPermissions() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Checks only the camera permission; a failure to launch the camera is caught and shown as a
     * toast.
     */
    private void startCapture() {
        if (!callCameraPermissions()) {
            ToastUtils.showToast(getContext(), "请开启 相机 权限！");
            return;
        }
        try {
            PicSelectHelper.startCapture(this);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(getContext(), "无法启动相机！");
        }
    }

    private void callCaptureRequest() {
        // Storage counts as granted only when both write and read are granted, so if either is
        // missing, both are requested.
        boolean write_pre = (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean camera_pre = (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (write_pre && camera_pre) {
            startCapture();
        } else {
            // Example: if storage is granted but the camera is denied, only CAMERA is requested;
            // the answer arrives in onRequestPermissionsResult under FRAGMENT_CAMERA_REQUEST.
            List<String> list = new ArrayList<>();
            if (!write_pre) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!camera_pre) {
                list.add(Manifest.permission.CAMERA);
            }
            String[] permission = new String[list.size()];
            list.toArray(permission);
            if (permission.length != 0)
                requestPermissions(permission, FRAGMENT_CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Capture starts only when every requested permission was granted. An empty permissions
        // array, as when the request is interrupted, also passes this count, but startCapture then
        // rechecks the camera permission.
        if (requestCode == FRAGMENT_CAMERA_REQUEST) {
            // 权限请求结果
            int granted = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted++;
                }
            }
            if (granted == permissions.length) {
                startCapture();
            } else {
                ToastUtils.showToast(getContext(), "没有权限！");
            }
        }
    }

    /**
     * Adds album picks after dropping the files ImageCheck rejects.
     */
    private void add_2_view(List<LocalMedia> list) {
        if (adapter == null)
            return;
        ArrayList<LocalMedia> result = ImageCheck.filterErrorFile(list);
        adapter.updateList(result, true);
    }

    /**
     * Adds a single camera capture; empty paths and files failing ImageCheck.check_file are
     * ignored.
     */
    private void add_2_view(String path) {
        if (adapter == null)
            return;
        if (StringCheck.isEmptyString(path))
            return;
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        if (!ImageCheck.check_file(media.getPath())) {
            return;
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        adapter.updateList(list, true);
    }

    /**
     * Dismisses any previous dialog before showing a new one, so the field always refers to the
     * dialog on screen.
     */
    private void showLoading() {
        if (loading != null)
            loading.dismiss();
        loading = new LoadingDialog(getActivity());
        loading.show();
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing())
            loading.dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes dialogs still showing so they do not outlive the fragment's view.
        if (imagSelect != null && imagSelect.isShowing())
            imagSelect.dismiss();
        if (loading != null && loading.isShowing())
            loading.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are checked first. Any other OK result, except the picture selector's, is
        // treated as a camera capture.
        if (AlbumSelectActivity.check_result_from(requestCode, resultCode, data)) {
            List<LocalMedia> result = AlbumSelectActivity.get_result_list(data);
            add_2_view(result);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode != PictureConfig.CHOOSE_REQUEST) {
            // 获取返回图片
            Uri uri = null;
            try {
                // An IOException from PicSelectHelper leaves uri null, so nothing is added.
                uri = PicSelectHelper.onResult(this, requestCode, resultCode, data, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (uri != null) {
                // Turns the captured Uri into a file path for add_2_view.
                String bitmapPath = ParseFilePath.getPathFromUri(getContext(), uri);
                add_2_view(bitmapPath);
            }
        }
    }

}
