/*
 * Hosts the Unicorn service-message fragment in the container, titled with the user name currently
 * selected in the application, and keeps the chat above the soft keyboard. onCreate binds the
 * views and builds the fragment with a consult source carrying that name. It then swaps the
 * fragment into the container and registers a keyboard listener that sets the container's bottom
 * margin to the keyboard height on show and back to zero on hide. The selected name is cleared on
 * destroy, so it must be set again before this screen is next started. The HttpView callbacks do
 * nothing.
 */
package towin.xzs.v2.main.message;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.ImUserCache;
import towin.xzs.v2.Utils.SoftKeyBoardListener;
import towin.xzs.v2.application.MyApplication;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

/**
 * 七鱼的会话类。
 */

public class MessageActivity extends BaseActivity implements HttpView {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.container)
    FrameLayout container;
    private Presenter presenter;
    ImUserCache userCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);

        final String selectUserName = MyApplication.getInstance().getSelectUserName();
        titleText.setText(selectUserName);
        // The source gets an empty url, the title 联系客服 and the selected name, so the chat is
        // opened for that user.
        ServiceMessageFragment serviceFragment = Unicorn.newServiceFragment(null, new ConsultSource("","联系客服",selectUserName), null);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, serviceFragment);
        try {
            // commitAllowingStateLoss lets the replace go through even after state has been saved;
            // any exception is only printed, leaving the container without the fragment.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initKeyBoard();
        closeTouchBack();
    }

    @OnClick(R.id.back)
    @Optional
    public void onClick(View view) {
        finish();
    }

    @Override
    public void success(String result, String url) {

    }

    @Override
    public void error(String tag, String msg) {

    }

    @Override
    public void end(String url) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Resetting to empty keeps a later screen from showing this conversation's name.
        MyApplication.getInstance().setSelectUserName("");
        super.onDestroy();
    }

    public void initKeyBoard() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The cast assumes container's parent is a LinearLayout; any other parent type
                // makes it throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                // Example: a keyboard of 600 pixels gives a bottom margin of 600, lifting the
                // chat's lower edge just above the keyboard.
                params.bottomMargin = height;
                container.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
                params.bottomMargin = 0;
                container.setLayoutParams(params);
            }
        });
    }

}
