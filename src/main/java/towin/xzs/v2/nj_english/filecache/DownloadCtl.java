/*
 * Drives local caching of a paper's resource files. It asks the server for a paper's resource URLs
 * through a Presenter wired to the inner HtpView, and it hands the returned URL list to a
 * DownloadManager that fetches the files. callDownload requests one paper and video pair.
 * autoDownload requests every paper id stored in PaperIdCache, plus the given one, and for each
 * paper every stored video id. Manager results and HTTP errors are forwarded to the optional
 * DownStateCallBack, and failures clear start_download so that a later autoDownload can run, until
 * error_count reaches its limit.
 */
package towin.xzs.v2.nj_english.filecache;

import android.content.Context;

import androidx.collection.ArraySet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.nj_english.bean.ResResultBean;
import towin.xzs.v2.nj_english.bean.ResV2ResultBean;

/**
 * 创建下载缓存
 */
public class DownloadCtl {
    /**
     * A new Presenter is built on every callDownload and autoDownload. Its responses come back to
     * the HtpView it was built with.
     */
    Presenter presenter;
    DownStateCallBack downStateCallBack;
    /**
     * Counts failures over this object's life. Only the constructor sets it to zero.
     */
    int error_count = 0;

    public void setDownStateCallBack(DownStateCallBack downStateCallBack) {
        this.downStateCallBack = downStateCallBack;
    }

    /**
     * Built once in the constructor and reused for every batch, so all batch results pass through
     * the callback below.
     */
    DownloadManager manager = null;

    public DownloadCtl() {
        error_count = 0;
        // error and haserror count a failure and then report scuess, so the caller sees a finished
        // run whether or not some files failed.
        manager = new DownloadManager(new DownloadManager.DownLoadCallBack() {
            @Override
            public void scuess() {
                if (downStateCallBack != null) {
                    downStateCallBack.scuess();
                }
            }

            @Override
            public void error() {
                setError2Rerty();
                if (downStateCallBack != null) {
                    downStateCallBack.scuess();
                }
            }

            @Override
            public void haserror(List<String> list) {
                setError2Rerty();
                if (downStateCallBack != null) {
                    downStateCallBack.scuess();
                }
            }

            @Override
            public void progress(int done, int total) {
                if (downStateCallBack != null) {
                    downStateCallBack.progress(done, total);
                }
            }
        });
    }

    /**
     * On the first two failures error_count becomes 1 and then 2, and start_download is cleared so
     * that autoDownload can start again. From the third failure on, the flag is left as it is, so
     * autoDownload keeps returning at once while the flag stays set.
     */
    private void setError2Rerty() {
        error_count++;
        if (error_count >= 3) {
            return;
        } else {
            start_download = false;
        }
    }


    /**
     * The flag is cleared before the null check, so a later autoDownload can start even when
     * manager is null.
     */
    public void cancelAll() {
        start_download = false;
        if (manager == null) return;
        manager.cancelAll();
    }

    /**
     * 请求试卷资源并开始下载
     *
     * @param context
     * @param paperId
     * @param videoId
     */
    public void callDownload(Context context, String paperId, String videoId) {
        // start is reported before the request is sent. The outcome arrives later through
        // HtpView.success or HtpView.error.
        if (downStateCallBack != null) {
            downStateCallBack.start();
        }
        presenter = new PresenterImpl(new HtpView(context), context);
        presenter.en_get_resources(paperId, videoId);
    }

    /**
     * 是否在set中
     *
     * @param context
     * @param paperId
     * @param videoId
     */
    public boolean checkInSet(Context context, String paperId, String videoId) {
        // With no videoId, only the paper id set is checked. With a videoId, only that paper's
        // video set is checked. A missing or empty set gives false.
        PaperIdCache cache = new PaperIdCache();
        Set<String> idSet = cache.getPaperIdSet(context);
        Set<String> videoIdSet = cache.getVideoIdSet(context, paperId);
        if (StringCheck.isEmptyString(videoId)) {
            if (idSet != null && idSet.size() != 0) {
                return idSet.contains(paperId);
            } else {
                return false;
            }
        } else {
            if (videoIdSet != null && videoIdSet.size() != 0) {
                return videoIdSet.contains(videoId);
            } else {
                return false;
            }
        }
    }

    /**
     * Set when autoDownload begins and cleared by cancelAll or setError2Rerty. While it is set, a
     * further autoDownload returns without doing anything.
     */
    private boolean start_download = false;

    /**
     * 自动下载列表
     *
     * @param context
     */
    public void autoDownload(Context context, String paperId) {
        if (start_download) return;
        start_download = true;
        presenter = new PresenterImpl(new HtpView(context), context);
        PaperIdCache cache = new PaperIdCache();
        Set<String> idSet = cache.getPaperIdSet(context);
        if (idSet == null) {
            idSet = new ArraySet<>();
        }

        if (!StringCheck.isEmptyString(paperId) && !idSet.contains(paperId)) {//该试卷没在加入下载考试里面，需要加入
            idSet.add(paperId);
        }
        LogerUtil.e("???? autoDownload---" + idSet.size());
        if (idSet == null || idSet.size() == 0) return;
        for (String id : idSet) {
            if (StringCheck.isEmptyString(id)) continue;
            Set<String> videoIdSet = cache.getVideoIdSet(context, id);
            // A paper with no stored video ids gets one request with a null videoId. Otherwise it
            // gets one request per video id, and each reply can start its own batch in the
            // manager.
            if (videoIdSet == null || videoIdSet.size() == 0) {
                presenter.en_get_resources(id, null);
            } else {
                for (String videoId : videoIdSet) {
                    presenter.en_get_resources(id, videoId);
                }
            }
        }
    }

    /**
     * A V2 reply is a plain URL list parsed with GsonParse. Empty or unparsable input stops here
     * without any callback.
     */
    private void onResourcesV2Back(Context context, String json) {
        if (StringCheck.isEmptyString(json)) return;
        ResV2ResultBean bean = GsonParse.parseJson(json, ResV2ResultBean.class);
        if (bean == null) return;
        List<String> ls = bean.getData();
        if (ls == null || ls.size() == 0) return;
        // is_wifi true marks the first attempt, while the manager's own retries pass false.
        manager.call(context, ls, true);
    }

    /**
     * bean arrives already parsed by HtpView. A missing data object, or no URLs in either list,
     * stops here without calling the manager.
     */
    private void onResourcesBack(Context context, ResResultBean bean) {
        if (bean == null || bean.getData() == null) return;
        List<String> ls = new ArrayList<>();
        // Resource and video URLs are merged into one batch.
        if (bean.getData().getResources_data() != null) {
            ls.addAll(bean.getData().getResources_data());
        }
        if (bean.getData().getVideo_data() != null) {
            ls.addAll(bean.getData().getVideo_data());
        }
        if (ls.size() == 0) return;
        manager.call(context, ls, true);
    }

    /**
     * 设置本地缓存列表
     *
     * @param paperId
     */
    public void setPaperId2List(Context context, String paperId, String videoId) {
        // Always stores the paper id, and stores the video id under that paper only when one is
        // given. checkInSet and autoDownload read these back.
        PaperIdCache cache = new PaperIdCache();
        cache.setId2Spfile(context, paperId);
        if (!StringCheck.isEmptyString(videoId)) {
            cache.setVideo2SpFile(context, paperId, videoId);
        }
    }


    public void callDownlaodTest(Context context) {
    }

    /**
     * Keeps the Context it was built with, so parsed replies reach the manager with that same
     * Context.
     */
    class HtpView implements HttpView {

        Context context;

        public HtpView(Context context) {
            this.context = context;

        }

        @Override
        public void success(String message, String form) {
            // An empty body is dropped without any callback.
            if (StringCheck.isEmptyString(message)) return;
            Gson gson;
            // This Gson fills only fields marked @Expose in ResResultBean.
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // The form tag decides which parser runs, and a reply with any other tag is ignored.
            if (form == Constants.FROM.EN_GET_RESOURCES) {
                onResourcesBack(context, gson.fromJson(message, ResResultBean.class));
            } else if (form == Constants.FROM.V2_GET_RESOURCES) {
                onResourcesV2Back(context, message);
            }
        }

        @Override
        public void error(String form, String message) {
            // An HTTP failure counts toward error_count like a manager failure and also ends with
            // scuess on the callback.
            setError2Rerty();
            if (downStateCallBack != null) {
                downStateCallBack.scuess();
            }
        }

        @Override
        public void end(String form) {

        }
    }

    /**
     * Optional, because every use first checks it for null.
     */
    public interface DownStateCallBack {

        public void start();//开始

        public void scuess();//下载完成

        public void progress(int done, int count);//进度
    }
}
