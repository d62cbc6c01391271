/*
 * Shows a title and a rich-text body passed as the intent extras "text" and "title".
 * RichUtil.initRich renders the text into the bound TextView. The class is marked @Deprecated.
 */
package towin.xzs.v2.webView;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import towin.xzs.v2.R;
import towin.xzs.v2.Utils.RichUtil;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.base.BaseActivity;

@Deprecated
public class RichActivity extends BaseActivity {

    @BindView(R.id.richText)
    TextView richText;
    @BindView(R.id.titleView)
    TitleView titleView;
    private String text = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        text = getIntent().getStringExtra("text");
        title = getIntent().getStringExtra("title");
        // Both views are bound as optional, so activity_rich must contain titleView and richText
        // for these calls to reach a real view.
        titleView.setText(title);
        RichUtil.initRich(this, text, richText);

    }




}
