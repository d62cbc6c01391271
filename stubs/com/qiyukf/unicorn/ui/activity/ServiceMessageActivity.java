// Stand-in for the Qiyu customer-service SDK's chat screen (com.qiyukf.unicorn.ui.activity.ServiceMessageActivity):
// hosts the plain ServiceMessageFragment under the given title.
package com.qiyukf.unicorn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

/**
 * Hosts a fragment showing only the consult source and a fixed notice, unlike the SDK's live chat
 * screen.
 */
public class ServiceMessageActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(ServiceMessageFragment.TITLE);
        if (title != null) setTitle(title);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        container.setBackgroundColor(0xFFFFFFFF);
        setContentView(container);
        if (savedInstanceState == null) {
            ConsultSource source = (ConsultSource) getIntent().getSerializableExtra(ServiceMessageFragment.SOURCE);
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), ServiceMessageFragment.newInstance(title, source)).commit();
        }
    }
}
