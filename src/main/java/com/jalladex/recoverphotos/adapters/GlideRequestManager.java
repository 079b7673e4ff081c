/*
 * RequestManager subclass that keeps its stored request options as GlideRequestOptions and makes
 * as() hand out GlideRequestBuilder instances bound to this manager. setRequestOptions passes a
 * GlideRequestOptions through as given; any other options are first merged into a new
 * GlideRequestOptions through applyOptions.
 */
package com.jalladex.recoverphotos.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    @Override
    protected void setRequestOptions( RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            GlideRequestOptions extension = new GlideRequestOptions();
            super.setRequestOptions( extension.applyOptions(requestOptions));
        }

    }

    @Override
    public  RequestBuilder as( Class resourceClass) {
        // Uses the inherited glide and context fields and passes this manager as the builder's
        // request manager.
        RequestBuilder requestBuilder = (RequestBuilder)(new GlideRequestBuilder<Object>(glide, this, resourceClass, context));
        return requestBuilder;
    }

    public GlideRequestManager( Glide glide,  Lifecycle lifecycle,  RequestManagerTreeNode treeNode,  Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
