/*
 * Uploads each entry's files, then sends one commit request per entry and reports the outcome
 * through CallBack. callComit starts one UpLoadHelper per entry and counts upload successes and
 * failures. Only when every upload succeeds does comitList2Net send the commits; if all uploads
 * have finished with any failure, error is called instead. Commit responses are counted in
 * comit_number and comit_erro against the list size, leading to scuess when all succeed,
 * comit_error with the failure count otherwise, and comit_end from end once every commit is
 * counted. An empty list starts no upload, so no callback ever fires.
 */
package towin.xzs.v2.match_intro;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.Utils.ToastUtils;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.match_intro.bean.ConfigBean;
import towin.xzs.v2.match_intro.bean.EditBean;
import towin.xzs.v2.match_intro.bean.StatusResult;
import towin.xzs.v2.match_intro.bean.StudentBean;
import towin.xzs.v2.nj_english.StringCheck;

public class ComitHelper {
    /**
     * Upload counters shared by all upload callbacks of one callComit run; they are replaced at
     * each call.
     */
    AtomicInteger scuess_number;
    AtomicInteger error_number;
    UpLoadHelper helper;
    Presenter presenter;
    /**
     * Commit counters, reset at the start of each upload run and again before the commits are
     * sent.
     */
    int comit_number = 0;
    int comit_erro = 0;

    public void callComit(Context context, ConfigBean config_bean, StudentBean student_bean, List<EditBean> list, CallBack callBack) {
        scuess_number = new AtomicInteger();
        error_number = new AtomicInteger();
        comit_number = 0;
        comit_erro = 0;
        for (int i = 0; i < list.size(); i++) {
            // The index is captured so each returned URL is stored on its own entry.
            int finalI = i;
            // The field keeps only the last helper; each upload reports through its own callback.
            helper = new UpLoadHelper();
            helper.startUp2Oss(context, list.get(i).getList(), new UpLoadHelper.CallBack() {
                @Override
                public void scuess(String url) {
                    list.get(finalI).setUrls(url);
                    scuess_number.getAndIncrement();
                    LogerUtil.e("scuess:" + url);
                    // For example, with 3 entries where 2 uploads succeed and 1 fails, whichever
                    // callback arrives last sees 2 + 1 == 3 and calls error; commits are sent only
                    // when all 3 succeed.
                    if (list.size() == scuess_number.get())
                        comitList2Net(context, config_bean, student_bean, list, callBack);
                    else if (list.size() == scuess_number.get() + error_number.get())
                        callBack.error();
                }

                @Override
                public void error() {
                    LogerUtil.e("error");
                    error_number.getAndIncrement();
                    if (list.size() == scuess_number.get() + error_number.get())
                        callBack.error();
                }
            });
        }
    }

    private void comitList2Net(Context context, ConfigBean config_bean, StudentBean student_bean, List<EditBean> list, CallBack callBack) {
        comit_number = 0;
        comit_erro = 0;
        // Clearing the presenter makes the next call build a new listener with this batch's size
        // and callBack.
        presenter = null;
        for (int i = 0; i < list.size(); i++) {
            comitInfo2Net(context, config_bean, student_bean, list.get(i).getType(), list.get(i).getUrls(), list.get(i).getEdit_info(), list.size(), callBack);
        }
    }

    private void comitInfo2Net(Context context, ConfigBean config_bean, StudentBean student_bean, String type, String urls, String edit_info, int size, CallBack callBack) {
        if (presenter == null) {
            // The listener is created once per batch. Its size is taken from the first call of the
            // batch, and within one batch every call passes the same list size.
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String data, String from) {
                    if (StringCheck.isEmptyString(data)) {
                        comit_erro++;
                        // Failures count toward the total together with successes. With size 3,
                        // two successes and one empty reply give 1 + 2 == 3, so comit_error(1) is
                        // called.
                        if (comit_erro + comit_number == size) {
                            callBack.comit_error(comit_erro);
                        }
                    } else {
                        LogerUtil.e("上传提交:" + data);
                        // A non-empty reply from any other source changes neither counter, so the
                        // batch total is not reached from it.
                        if (Constants.FROM.APP_AUDITION_COMMIT.equals(from)) {
                            StatusResult result = GsonParse.parseJson(data, StatusResult.class);
                            if (result == null || result.getCode() != 200) {
                               if (result != null && !StringCheck.isEmptyString(result.getMsg())){
                                   ToastUtils.showToast(context,result.getMsg());
                               }
                                comit_erro++;
                                if (comit_erro + comit_number == size) {
                                    callBack.comit_error(comit_erro);
                                }
                            } else {
                                comit_number++;
                                // scuess is called only when every commit succeeded; any failure
                                // moves the total to comit_error instead.
                                if (comit_number == size) {
                                    callBack.scuess();
                                }
                            }
                        }
                    }
                }

                @Override
                public void error(String from, String data) {
                    LogerUtil.e("上传提交失败了");
                    comit_erro++;
                    if (comit_erro + comit_number == size) {
                        callBack.comit_error(comit_erro);
                    }
                }

                @Override
                public void end(String from) {
                    // comit_end fires here once the counts cover every entry, whether the batch
                    // succeeded or not.
                    if (comit_erro + comit_number == size) {
                        callBack.comit_end();
                    }
                }
            }, context);
        }
        // One request per entry, carrying the config id, the student id, the entry's type, the
        // uploaded URLs and the edited text.
        presenter.app_audition_commit(config_bean.getId(), student_bean.getStudent_id(), type, urls, edit_info);
    }

    /**
     * error belongs to the upload phase; scuess, comit_error and comit_end belong to the commit
     * phase.
     */
    public interface CallBack {
        void scuess();

        void error();

        void comit_error(int erro);

        void comit_end();
    }
}
