package towin.xzs.v2.new_version.home;

import java.util.List;

import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.bean.MessageResultBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

/**
 * Loads the number of unread messages (the sum of the message groups' no_read) and hands it to
 * the listener. After destory() answers still on the way are dropped.
 */
public class UnreadHelper {

    public interface Listener {
        void on_number(int unread_count);
    }

    private Listener listener;
    private final Presenter presenter;

    public UnreadHelper(NewMainActivity activity, Listener listener) {
        this.listener = listener;
        presenter = new PresenterImpl(new HttpView() {
            @Override
            public void success(String result, String from) {
                if (!"messageList".equals(from)) {
                    return;
                }
                MessageResultBean bean = GsonParse.parseJson(result, MessageResultBean.class);
                if (bean == null || 200 != bean.getCode()) {
                    return;
                }
                int count = 0;
                List<MessageResultBean.DataBean> data = bean.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        count += data.get(i).getNo_read();
                    }
                }
                if (UnreadHelper.this.listener != null) {
                    UnreadHelper.this.listener.on_number(count);
                }
            }

            @Override
            public void error(String from, String message) {
            }

            @Override
            public void end(String from) {
            }
        }, activity);
    }

    public void load_unread_msg() {
        if (listener != null) {
            presenter.messageList();
        }
    }

    public void destory() {
        listener = null;
    }
}
