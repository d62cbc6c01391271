/*
 * Loads one course item's rich-text content and shows it under a title. onCreate inflates the
 * layout, binds the views, reads the "itemId" and "firstItemName" extras and asks the presenter
 * for course_content with that id. The presenter is built with this activity as its HttpView.
 * success renders the reply tagged "course_content" only when its code is 200 and its data is
 * present.
 */
package towin.xzs.v2.course;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.GsonParse;
import towin.xzs.v2.Utils.RichUtil;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;
import towin.xzs.v2.bean.CorseContentBean;
import towin.xzs.v2.http.HttpView;
import towin.xzs.v2.http.Presenter;
import towin.xzs.v2.http.PresenterImpl;

@Deprecated
public class CourseContentActivity extends BaseActivity implements HttpView {

    @BindView(R.id.textView)
    TextView contentTv;

    @BindView(R.id.titleView)
    TitleView titleView;

    private Presenter presenter;

    private String itemId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_content);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        itemId = getIntent().getStringExtra("itemId");
        String text = getIntent().getStringExtra("firstItemName");
        presenter = new PresenterImpl(this, this);
        presenter.course_content(itemId);
        titleView.setText(text);
    }

    @Override
    public void success(String jsonStr, String type) {

        switch (type) {

            case "course_content":

                CorseContentBean bean = GsonParse.parseJson(jsonStr, CorseContentBean.class);

                if (200 == bean.getCode()) {

                    CorseContentBean.DataBean dataBeans = bean.getData();
                    if (dataBeans != null) {
                        RichUtil.initRich(this, dataBeans.getContent(), contentTv);
                    }
                }

                break;

        }

    }

    @Override
    public void error(String type, String jsonStr) {

    }

    @Override
    public void end(String type) {

    }
}
