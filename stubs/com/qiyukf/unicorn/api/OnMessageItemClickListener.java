// Stand-in for the Qiyu customer-service SDK's link-in-message callback (com.qiyukf.unicorn.api.OnMessageItemClickListener).
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
