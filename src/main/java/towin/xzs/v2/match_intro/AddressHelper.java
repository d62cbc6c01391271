/*
 * Fills in province, city and area one level at a time by asking the server for the regions under
 * a parent id. startAutoAddress starts at level 0 with parent "0". Each response holding exactly
 * one region stores that region's id and name for the current level, reports progress through
 * CallBack with statu false, raises level and requests that region's children. The chain reports
 * statu true and stops when the list is empty or has several entries, when parsing or the result
 * code fails, when the request errors, or after the area is filled. Fields and level carry over
 * between calls and level is never reset, so one instance serves one chain.
 */
package towin.xzs.v2.match_intro;

import android.content.Context;

import java.util.List;

import towin.xzs.v2.Utils.Constants;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;
import towin.xzs.v2.nj_english.StringCheck;
import towin.xzs.v2.student_pass.bean.RegionBean;
import towin.xzs.v2.student_pass.bean.result.RegionListResult;

public class AddressHelper {
    String province_id;
    String province;
    String city_id;
    String city;
    String area_id;
    String area;
    /**
     * 0 means province, 1 city and 2 area; the listener reads this field when each response
     * arrives.
     */
    int level = 0;
    Presenter presenter;

    public void startAutoAddress(Context context, String app_id, AddressHelper.CallBack callBack) {
        getRegion(context, app_id, String.valueOf(level), "0", callBack);
    }

    private void getRegion(Context context, String app_id, String level, String pid, CallBack callBack) {
        // An empty parent id returns before any request is sent, and no callback is made.
        if (StringCheck.isEmptyString(pid)) return;
        // The presenter and its listener are built on the first call only, so later levels reuse
        // the callBack, context and app_id captured then.
        if (presenter == null) {
            presenter = new PresenterImpl(new HttpView() {
                @Override
                public void success(String data, String from) {
                    if (Constants.FROM.APP_AUDITION_REGION.equals(from)) {
                        // Empty data also stops the chain, but without telling the caller.
                        if (StringCheck.isEmptyString(data)) return;
                        region_next(data, callBack, context, app_id, pid);
                    }

                }

                @Override
                public void error(String from, String data) {
                    // A failed request (the presenter passes only code 200 to success) ends the chain
                    // too, so the area can still be picked by hand.
                    callBack.callBack(province_id, province, city_id, city, area_id, area, true);
                }

                @Override
                public void end(String from) {

                }
            }, context);
        }
        presenter.app_audition_region(app_id, level, pid);

    }

    private void region_next(String data, CallBack callBack, Context context, String app_id, String pid) {
        RegionListResult result = GsonParse.parseJson(data, RegionListResult.class);
        if (result != null && result.getCode() == 200) {
            List<RegionBean> list = result.getData();
            // Zero or several regions means no single choice can be made, so the caller gets what
            // is known so far and statu true.
            if (list == null || list.size() != 1) {
                callBack.callBack(province_id, province, city_id, city, area_id, area, true);
            } else {
                RegionBean bean = list.get(0);
                boolean done = false;
                if (level == 0) {
                    province_id = bean.getId();
                    province = bean.getRegion_name();
                    done = false;
                } else if (level == 1) {
                    city_id = bean.getId();
                    city = bean.getRegion_name();
                    done = false;
                } else if (level == 2) {
                    area_id = bean.getId();
                    area = bean.getRegion_name();
                    done = true;
                } else {
                    // Any level past 2 ends the chain without storing anything.
                    done = true;
                }
                // For example, a single province "A" at level 0 reports A's id and name with the
                // rest null and statu false; the chain then asks for A's children at level 1.
                callBack.callBack(province_id, province, city_id, city, area_id, area, done);
                if (!done) {
                    // Incremented before the next request so the response is stored one level
                    // deeper.
                    level++;
                    getRegion(context, app_id, String.valueOf(level), bean.getId(), callBack);
                }
            }
        } else {
            callBack.callBack(province_id, province, city_id, city, area_id, area, true);
        }
    }

    public interface CallBack {
        void callBack(String province_id, String province, String city_id, String city, String area_id, String area, boolean statu);
    }
}
