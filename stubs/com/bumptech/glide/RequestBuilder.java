// Stand-in for Glide's request builder, which can't be had here: into() shows the placeholder, then the
// decoded file, on the calling thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    /**
     * Every argument is ignored here, so into always decodes a Bitmap, unlike Glide, where the
     * transcode class picks the resource delivered.
     */
    protected RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
    }

    /** A copy of the same class. */
    public RequestBuilder a() {
        return (RequestBuilder) super.b();
    }

    public RequestBuilder a(BaseRequestOptions<?> options) {
        return (RequestBuilder) super.b(options);
    }

    public RequestBuilder a(RequestListener requestListener) {
        return (RequestBuilder) put("listener", requestListener);
    }

    public RequestBuilder load(String model) {
        return (RequestBuilder) put("model", model);
    }

    public RequestBuilder load(Object model) {
        return (RequestBuilder) put("model", model);
    }

    /**
     * Returns nothing here, unlike Glide, which returns the view target.
     */
    public void into(ImageView view) {
        Integer placeholder = (Integer) get("placeholder");
        if (placeholder != null) {
            view.setImageResource(placeholder);
        }
        if (get("centerCrop") != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(get("model")));
        if (bitmap == null) {
            return;
        }
        int[] size = (int[]) get("override");
        Float multiplier = (Float) get("sizeMultiplier");
        if (size != null || multiplier != null) {
            float scale = multiplier == null ? 1f : multiplier;
            int width = size == null ? bitmap.getWidth() : size[0];
            int height = size == null ? bitmap.getHeight() : size[1];
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        view.setImageBitmap(bitmap);
    }
}
