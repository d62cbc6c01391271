// Stand-in for the NIM SDK request callback used by the Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.RequestCallback).
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
