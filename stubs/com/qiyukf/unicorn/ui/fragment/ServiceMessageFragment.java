// Stand-in for the Qiyu customer-service SDK's chat fragment (com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment):
// no chat server here, so it shows a plain page naming the consult source.
package com.qiyukf.unicorn.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;

public class ServiceMessageFragment extends Fragment {
    public static final String TITLE = "ysf_title";
    public static final String SOURCE = "ysf_source";

    public static ServiceMessageFragment newInstance(String title, ConsultSource source) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putSerializable(SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ConsultSource source = (ConsultSource) args.getSerializable(SOURCE);
        StringBuilder text = new StringBuilder();
        if (source != null) {
            if (source.sourceTitle != null) text.append(source.sourceTitle).append('\n');
            if (source.sourceUri != null && !source.sourceUri.isEmpty()) text.append(source.sourceUri).append('\n');
        }
        // Always ends with this fixed notice and opens no chat session, unlike the SDK fragment,
        // which connects to customer service.
        text.append("客服暂不在线");
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(0xFF333333);
        view.setText(text);
        return view;
    }
}
