/*
 * Shows a set of works as a vertically paged image list, opening on the page given in a serialized
 * PassBean, and offers per-work actions from a bottom dialog: share, pin to top, save the image,
 * copy the link, delete, and edit the description. Actions apply to the work at scroll_position,
 * which the adapter's "more" callback sets before the dialog opens. Pin and delete replies come
 * back through the presenter's HttpView, are parsed as Result, and update the list and the
 * activity result. WeChat sharing finishes asynchronously: a broadcast carrying an authorization
 * code starts a token exchange, and its reply drives a web-page share built from the fields
 * initShareInfo filled.
 */
package towin.xzs.v2.my_works;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GlideUtil;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.NetworkUtil;
import towin.xzs.v2.Utils.ShareUtil;
import towin.xzs.v2.Utils.SoftInputMethodUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.GetWXBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.listener.MyBitmaplistener;
import towin.xzs.v2.my_works.bean.OpusBean;
import towin.xzs.v2.my_works.bean.PassBean;
import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.my_works.dialog.EditTextDialog;
import towin.xzs.v2.my_works.dialog.MoreDialog;
import towin.xzs.v2.my_works.view.ViewPagerLayoutManager;
import towin.xzs.v2.nj_english.StringCheck;

/**
 * 功能介绍：需要传入当前滑动到的position,整个数据bean
 */
public class MyWorksImageListAcitivity extends BaseActivity {
    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;
    @BindView(R.id.mwi_back)
    ImageView mwi_back;
    PassBean bean;
    MyWorksImageAdapter adapter;
    MoreDialog moreDialog;
    EditTextDialog editDialog;
    /**
     * Index into the adapter's data that every dialog action uses; it starts at the PassBean
     * position and is overwritten on each "more" tap, not on plain scrolling.
     */
    int scroll_position;
    Presenter presenter;
    ShareUtil shareUtil;
    /**
     * Filled by initShareInfo and read later by the broadcast-driven share in getAccessToken.
     */
    String share_bitmap, shareTitle, shareContent, shareUrl;
    private ShareReceiver shareReceiver;
    /**
     * Lets the caller that used start match this screen's result; RESULT_OK is set after a delete,
     * a pin or a description edit.
     */
    public static final int REQUEST_CODE = 202;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works_img);
        // Must run before initView, which uses the bound list and back views.
        ButterKnife.bind(this);
        closeTouchBack();
        initReceiver();
        shareUtil = new ShareUtil(this);
        bean = (PassBean) getIntent().getSerializableExtra("bean");
        // initView has to come before initShareInfo, which reads the adapter and scroll_position
        // that initView sets up.
        initView();
        initShareInfo();
        // Replies are routed by their "from" tag; only the delete and pin tags are handled here,
        // so the description request's reply is ignored.
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String data, String from) {
                if (Constants.FROM.HOME_OPUS_DEL.equals(from)) {
                    onTopOrDel(data, false);
                } else if (Constants.FROM.HOME_OPUS_TOP.equals(from)) {
                    onTopOrDel(data, true);
                }
            }

            @Override
            public void error(String from, String error) {

            }

            @Override
            public void end(String from) {
            }
        }, this);

    }

    /**
     * Shared handler for delete and pin replies: a blank body or one that does not parse ends
     * silently; a non-200 code shows the server message if there is one; on 200 the server message
     * is shown, or a default text for the action when it is blank, before the list is updated.
     */
    private void onTopOrDel(String data, boolean isTop) {
        if (StringCheck.isEmptyString(data)) return;
        Result gsonBean = GsonParse.parseJson(data, Result.class);
        if (gsonBean == null) return;
        if (gsonBean.getCode() != 200) {
            if (!StringCheck.isEmptyString(gsonBean.getMsg())) {
                ToastUtils.showToast(this, gsonBean.getMsg());
            }
            return;
        }
        String msg = gsonBean.getMsg();
        if (StringCheck.isEmptyString(msg)) {
            if (isTop) {
                msg = "置顶成功！";
            } else {
                msg = "删除成功";
            }
        }
        ToastUtils.showToast(this, msg);
        if (isTop) {
            after2top();
        } else {
            afterDel();
        }
    }

    /**
     * Removes the work at scroll_position, which is the one the "more" dialog was opened for; when
     * the last work is removed the screen closes, so the empty list is never left showing.
     */
    private void afterDel() {
        LogerUtil.e("afterDel");
        adapter.remove(scroll_position);
        setResult(RESULT_OK);
        if(adapter.getData().size()==0){
            finish();
        }

    }

    /**
     * Only flags the change for the caller; the local item keeps its old pin flag.
     */
    private void after2top() {
        LogerUtil.e("after2top");
        setResult(RESULT_OK);
    }

    /**
     * Returns false without touching any share field when the work has no share URL; the title
     * always comes from the PassBean, while the description falls back to the PassBean content
     * when the work's own description is blank.
     */
    private boolean initShareInfo() {
        // the work on screen (the one whose "more" was tapped), not the one the screen opened on
        OpusBean opusBean = adapter.getData().get(scroll_position);
        if (StringCheck.isEmptyString(opusBean.getShare_url())) return false;
        shareTitle = bean.getTitle();
        if (!StringCheck.isEmptyString(opusBean.getDes())) {
            shareContent = opusBean.getDes();
        } else {
            shareContent = bean.getContent();
        }
        shareUrl = opusBean.getShare_url();
        share_bitmap = opusBean.getThumbnail();
        return true;
    }

    private void initView() {
        mwi_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final ViewPagerLayoutManager manager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        recycle_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger lift during a drag on the first page, with its top edge at 0 and more
                // content below, the scroll is stopped so the fling that would follow the release
                // is cancelled; returning false still lets the list handle the event.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (recycle_list.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && manager.findSnapPosition() == 0 && recycle_list.getChildAt(0).getY() == 0 && recycle_list.canScrollVertically(1)) {
                        recycle_list.stopScroll();
                    }
                }
                return false;
            }
        });
        recycle_list.setLayoutManager(manager);
        List<OpusBean> data = new ArrayList<>();
        // Falls back to an empty list when the PassBean or its list is missing.
        if (bean != null && bean.getList() != null) data = bean.getList();
        adapter = new MyWorksImageAdapter(this, data, new MyWorksImageAdapter.CallBack() {
            @Override
            public void more(OpusBean opusBean, int position) {
                scroll_position = position;
                showBottomDialog(opusBean);
            }

            @Override
            public void desEdit(OpusBean item, int position, TextView tv) {
                // The edit dialog opens with an empty hint; on commit the new text is sent to the
                // server and also written straight into the TextView and the item, without waiting
                // for the reply.
                showEdit("", new EditBackString() {
                    @Override
                    public void back(String des) {
                        presenter.home_opus_des(item.getHome_opus_id(), des);
                        tv.setText(des);
                        adapter.getData().get(position).setDes(des);
                        adapter.notifyItemChanged(position);
                        setResult(RESULT_OK);
                    }
                });
            }
        });
        recycle_list.setAdapter(adapter);
        // scroll_position is set to the starting page as well, so it names the work the screen
        // opened on until a "more" tap changes it.
        recycle_list.scrollToPosition(bean.getPosition());
        scroll_position = bean.getPosition();
    }

    private void showBottomDialog(OpusBean opusBean) {
        // Dismisses any earlier dialog so that at most one is showing.
        if (moreDialog != null) moreDialog.dismiss();
        // isSelf is true only for state 0 or 2, and isTop only when is_top is exactly the string
        // "1".
        boolean isSelf = (opusBean.getState() == 0 || 2 == opusBean.getState());
        boolean isTop = "1".equals(opusBean.getIs_top());
        moreDialog = new MoreDialog(this, isSelf, true, isTop, new MoreDialog.CallBack() {
            @Override
            public void share2WX(boolean isFriend) {
                if (initShareInfo()) {
                    shareUtil.sendToWX(isFriend);
                } else {
                    ToastUtils.showToast(MyWorksImageListAcitivity.this, "暂无分享链接");
                }
            }

            @Override
            public void set2top() {
                callSet2Top();
            }

            @Override
            public void download2album() {
                // Below API 23 storage access is granted at install time, so the image is saved
                // straight away; from API 23 the runtime check comes first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    setImage2WriteLocal();
                } else {
                    callWriteRequest();
                }
            }

            @Override
            public void copylink() {
                copy2();
            }

            @Override
            public void delet() {
                callDel();
            }

            @Override
            public void share2QQ() {

            }

            @Override
            public void shareWeibo() {

            }
        });
        moreDialog.show();
    }

    private void callSet2Top() {
        // Bounds check keeps a stale index, for example one left after a delete shrank the list,
        // from reaching get.
        if (scroll_position >= 0 && scroll_position < adapter.getData().size()) {
            String home_opus_id = adapter.getData().get(scroll_position).getHome_opus_id();
            presenter.home_opus_top(home_opus_id);
        }
    }

    private void callDel() {

        if (scroll_position >= 0 && scroll_position < adapter.getData().size()) {
            String home_opus_id = adapter.getData().get(scroll_position).getHome_opus_id();
            presenter.home_opus_del(home_opus_id);
        }
    }

    private void downUrlPic2Local() {
        if (scroll_position >= 0 && scroll_position < adapter.getData().size()) {
            String image = adapter.getData().get(scroll_position).getImage();
            // Glide loads the full image as a Bitmap asynchronously, and saving happens in
            // onResourceReady on arrival.
            Glide.with(this).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    setBitmap2Loacl(bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });


        }
    }

    private void setBitmap2Loacl(Bitmap bitmap) {
        if (bitmap == null) return;
        // The file name is "zq" plus the current time in milliseconds, so a save at 12345 ms gives
        // "zq12345.jpg"; a blank path returned by Helper is treated as failure.
        String path = Helper.saveBitmap(this, bitmap, "zq" + System.currentTimeMillis() + ".jpg");
        if (StringCheck.isEmptyString(path)) {
            ToastUtils.showToast(this, "图片保存失败，请重试！");
        } else {
            ToastUtils.showToast(this, "保存图片：" + path);
        }
    }

    private void copy2() {
        // Copies the share URL of the work at scroll_position and shows the given text as
        // confirmation.
        Helper.copyTextString(this, adapter.getData().get(scroll_position).getShare_url(), "链接复制成功");
    }

    /**
     * Wraps the edit dialog so the caller only receives the committed text; an earlier edit dialog
     * is dismissed first.
     */
    private void showEdit(String hint, EditBackString backString) {
        if (editDialog != null) editDialog.dismiss();

        editDialog = new EditTextDialog(this, hint, new EditTextDialog.CallBack() {
            @Override
            public void comit(String des) {
                backString.back(des);
            }
        });
        // Touching outside does not close the dialog; the cancel and dismiss listeners both hide
        // the soft keyboard so it does not stay open once the dialog is gone.
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                SoftInputMethodUtil.hideSoftInput(MyWorksImageListAcitivity.this, getWindow().getDecorView().getWindowToken());
            }
        });
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                SoftInputMethodUtil.hideSoftInput(MyWorksImageListAcitivity.this, getWindow().getDecorView().getWindowToken());

            }
        });
        editDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver during onCreate.
        if (shareReceiver != null) unregisterReceiver(shareReceiver);
        // Dismisses dialogs still showing so their windows do not outlive the activity.
        if (moreDialog != null && moreDialog.isShowing()) moreDialog.dismiss();
        if (editDialog != null && editDialog.isShowing()) editDialog.dismiss();
    }

    /**
     * Passes the PassBean under the "bean" key that onCreate reads back, and starts for a result
     * with REQUEST_CODE.
     */
    public static void start(Activity activity, PassBean bean) {
        Intent intent = new Intent(activity, MyWorksImageListAcitivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, REQUEST_CODE);

    }

    public interface EditBackString {
        void back(String des);
    }

    private void setImage2WriteLocal() {
        downUrlPic2Local();
    }

    private void callWriteRequest() {
        // Saving goes ahead only when both write and read storage permissions are already granted;
        // otherwise both are requested together with request code 102.
        boolean isOK = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        ArrayList<String> list = new ArrayList<>();
        if (isOK) {
            setImage2WriteLocal();
            return;
        }
        if (!isOK) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        String[] strings = new String[list.size()];
        list.toArray(strings);
        if (strings.length != 0) {
            ActivityCompat.requestPermissions(this, strings, 102);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Saves only when every requested permission came back granted: with two requested and one
        // denied, grantedCount is 1 against a length of 2, so the toast is shown. An empty result
        // array also leads to the toast.
        if (requestCode == 102) {
            int grantedCount = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            if (permissions.length > 0 && grantedCount == permissions.length) {
                setImage2WriteLocal();
            } else {
                ToastUtils.showToast(this, "没有权限！");
            }
        }
    }

    public void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MyApplication.tag);
        shareReceiver = new ShareReceiver();
        // Not exported, so only broadcasts sent from inside this app with the MyApplication.tag
        // action reach the receiver.
        ContextCompat.registerReceiver(this, shareReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "code" extra is passed on as the OAuth authorization code for the token
            // exchange.
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }

    }

    /**
     * Exchanges the authorization code for a token through the WeChat OAuth endpoint; on a reply
     * tagged "wx" the body is parsed with fastjson, the thumbnail in share_bitmap is loaded as a
     * Bitmap, and the web page is shared to the returned openid using the URL, title and content
     * that initShareInfo stored.
     */
    private void getAccessToken(String code) {
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, code);

        NetworkUtil.sendWxAPI(new HttpView() {
            @Override
            public void success(String data, String from) {
                if ("wx".equals(from)) {
                    LogerUtil.e("");
                    GetWXBean getWXBean = JSON.parseObject(data, GetWXBean.class);
                    GlideUtil.displayImageBitmap(MyWorksImageListAcitivity.this, share_bitmap, new MyBitmaplistener() {
                        @Override
                        public void onBitMap(Bitmap bitmap) {
                            String toUserOpenid = getWXBean.getOpenid();
                            shareUtil.shareWebPage(toUserOpenid, shareUrl, shareTitle, shareContent, bitmap);
                        }
                    });
                }
            }

            @Override
            public void error(String from, String error) {

            }

            @Override
            public void end(String from) {

            }
        }, url);
    }
}
