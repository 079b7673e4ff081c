/*
 * RequestOptions subclass whose applyOptions, b(BaseRequestOptions) and clone forward to the
 * superclass b methods and cast back to GlideRequestOptions; GlideRequestManager calls
 * applyOptions on a fresh instance.
 */
package com.jalladex.recoverphotos.adapters;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.b();
    }
}
