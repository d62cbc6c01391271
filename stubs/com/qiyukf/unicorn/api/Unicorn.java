// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn): there is no chat server here. It keeps the
// options, user and unread count it is given; the service screen is a plain page naming the consult source.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static String appKey;
    private static YSFOptions options;
    private static YSFUserInfo userInfo;
    private static int unreadCount;
    private static final List<UnreadCountChangeListener> unreadListeners = new ArrayList<>();

    public static boolean config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        appKey = key;
        options = ysfOptions;
        return true;
    }

    public static void initSdk() {
    }

    public static void updateOptions(YSFOptions ysfOptions) {
        options = ysfOptions;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    /** No server to refuse it: the user is kept and the callback told so. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) callback.onSuccess(null);
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void logout() {
        userInfo = null;
        setUnreadCount(0);
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class)
                .putExtra(ServiceMessageFragment.TITLE, title)
                .putExtra(ServiceMessageFragment.SOURCE, source);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, LinearLayout inputPanel) {
        return ServiceMessageFragment.newInstance(title, source);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!unreadListeners.contains(listener)) unreadListeners.add(listener);
        } else {
            unreadListeners.remove(listener);
        }
    }

    public static int getUnreadCount() {
        return unreadCount;
    }

    /** What a message from the service would do: a test sets the count, listeners hear it. */
    public static void setUnreadCount(int count) {
        unreadCount = count;
        for (UnreadCountChangeListener l : new ArrayList<>(unreadListeners)) l.onUnreadCountChange(count);
    }
}
