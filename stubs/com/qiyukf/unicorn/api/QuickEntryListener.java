// Stand-in for the Qiyu customer-service SDK's quick-entry callback (com.qiyukf.unicorn.api.QuickEntryListener).
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface QuickEntryListener {
    void onClick(Context context, String shopId, QuickEntry quickEntry);
}
