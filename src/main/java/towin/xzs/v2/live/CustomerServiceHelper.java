package towin.xzs.v2.live;

import android.app.Activity;

import java.util.List;
import java.util.Random;

import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.bean.MessageMatchBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.PresenterImpl;

/**
 * Loads a match's service contacts (the phone numbers of its message page) for the live screens'
 * customer-service panel, and picks one of them to call.
 */
public class CustomerServiceHelper {
    private List<MessageMatchBean.DataBean.PhoneBean> phones;

    public void getCoustmer(Activity activity, String matchID) {
        new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                MessageMatchBean bean = GsonParse.parseJson(result, MessageMatchBean.class);
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    phones = bean.getData().getPhone();
                }
            }

            @Override
            public void error(String from, String result) {
            }

            @Override
            public void end(String from) {
            }
        }, activity).messageMatch(matchID, "1");
    }

    /**
     * One of the loaded numbers at random, or null before they are loaded or when there is none.
     */
    public MessageMatchBean.DataBean.PhoneBean getRandomPhone() {
        if (phones == null || phones.isEmpty()) {
            return null;
        }
        return phones.get(new Random().nextInt(phones.size()));
    }
}
