package towin.xzs.v2.Utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 生成 API 的 RequestOptions（GlideRequests 用）
 */
public final class GlideOptions extends RequestOptions {
}
