// Stand-in for Glide's request manager, which can't be had here: it starts requests with its options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    protected final Glide glide;
    protected final Context context;
    private RequestOptions requestOptions;

    /**
     * Lifecycle and tree node are ignored here, unlike Glide, whose requests follow the
     * lifecycle's start and stop.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    protected void setRequestOptions(RequestOptions requestOptions) {
        this.requestOptions = (RequestOptions) requestOptions.b();
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    public RequestBuilder load(String model) {
        return as(Bitmap.class).a(requestOptions).load(model);
    }
}
