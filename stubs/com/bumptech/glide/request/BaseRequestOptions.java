// Stand-in for Glide's request options, which can't be had here, under the names that adapters/ call.
// Each option call keeps its value on the request; RequestBuilder.into uses those a one-file decode can.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.HashMap;

public abstract class BaseRequestOptions<T> implements Cloneable {
    private HashMap<Object, Object> options = new HashMap<>();

    protected final BaseRequestOptions put(Object name, Object value) {
        options.put(name, value);
        return this;
    }

    protected final Object get(Object name) {
        return options.get(name);
    }

    /** Placeholder resource, shown until the image is decoded and where it can't be. */
    public BaseRequestOptions a(int resourceId) {
        return put("placeholder", resourceId);
    }

    /** Center crop: the image fills its view, cut to fit. */
    public BaseRequestOptions d() {
        return put("centerCrop", true);
    }

    public BaseRequestOptions override(int width, int height) {
        return put("override", new int[] {width, height});
    }

    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        // No range check here; Glide throws IllegalArgumentException for a multiplier below 0 or
        // above 1.
        return put("sizeMultiplier", sizeMultiplier);
    }

    public BaseRequestOptions a(boolean flag) {
        return put("a", flag);
    }

    public BaseRequestOptions b(boolean flag) {
        return put("b", flag);
    }

    public BaseRequestOptions c() {
        return put("c", true);
    }

    public BaseRequestOptions e() {
        return put("e", true);
    }

    public BaseRequestOptions f() {
        return put("f", true);
    }

    public BaseRequestOptions decode(Class decodeClass) {
        return put("decode", decodeClass);
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return put("diskCacheStrategy", strategy);
    }

    public BaseRequestOptions priority(Priority priority) {
        return put("priority", priority);
    }

    public BaseRequestOptions signature(Key key) {
        return put("signature", key);
    }

    public BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return put("downsample", downsampleStrategy);
    }

    public BaseRequestOptions transform(Transformation transformation) {
        return put("transform", transformation);
    }

    public BaseRequestOptions set(Option option, Object value) {
        return put(option, value);
    }

    /** Takes on every option that the other request holds, and returns this one. */
    public BaseRequestOptions b(BaseRequestOptions<?> other) {
        options.putAll(other.options);
        return this;
    }

    /** A copy of the same class, with its own options. */
    public BaseRequestOptions b() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new HashMap<>(options);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
