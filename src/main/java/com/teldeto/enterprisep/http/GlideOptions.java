package com.teldeto.enterprisep.http;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 保存的默认图片加载选项
 */
public final class GlideOptions extends RequestOptions {
}
