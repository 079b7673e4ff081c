/*
 * Subclass of Glide's RequestBuilder in which each override forwards to a superclass method and
 * casts the result to GlideRequestBuilder, so a chain of calls keeps this runtime type. A cast
 * fails with ClassCastException as soon as a superclass call returns anything else. TranscodeType
 * is never passed to the raw superclass, so callers get raw RequestBuilder or BaseRequestOptions
 * back and cast, as the adapters do. Instances come from GlideRequestManager.as.
 */
package com.jalladex.recoverphotos.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {
    /**
     * Package-private; GlideRequestManager.as calls it and passes itself as requestManager.
     */
    GlideRequestBuilder( Glide glide,  RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Both single-BaseRequestOptions overrides, b and a, route here, so they end in the same
     * super.a(options) call and return the same cast result.
     */
    private GlideRequestBuilder<TranscodeType> applyOptions( BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.a(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideRequestBuilder) super.a();
    }

    @Override
    public Object clone() {
        return (GlideRequestBuilder) super.a();
    }

    @Override
    public RequestBuilder a() {
        return (GlideRequestBuilder) super.a();
    }

    @Override
    public BaseRequestOptions override( int overrideWidth,  int overrideHeight) {
        return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions b( boolean flag) {
        return (GlideRequestBuilder) super.b(flag);
    }

    @Override
    public BaseRequestOptions b( BaseRequestOptions other) {
        return this.applyOptions(other);
    }

    @Override
    public RequestBuilder a( BaseRequestOptions other) {
        return this.applyOptions(other);
    }

    @Override
    public BaseRequestOptions decode( Class decodeClass) {
        return (GlideRequestBuilder) super.decode(decodeClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy( DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public BaseRequestOptions priority( Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public RequestBuilder a( RequestListener requestListener) {
        return (GlideRequestBuilder) super.a(requestListener);
    }

    @Override
    public BaseRequestOptions signature( Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions downsample( DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions a( boolean flag) {
        return (GlideRequestBuilder) super.a(flag);
    }

    @Override
    public BaseRequestOptions d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public BaseRequestOptions transform( Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public BaseRequestOptions f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public BaseRequestOptions a( int resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }

    @Override
    public BaseRequestOptions sizeMultiplier( float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public BaseRequestOptions set( Option option,  Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    /**
     * Both load overloads forward unchanged; which one runs depends on the argument's static type.
     */
    @Override
    public RequestBuilder load( String model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load( Object model) {
        return (GlideRequestBuilder) super.load(model);
    }
}
