// Stand-in for Glide's entry point, which can't be had here.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class Glide {
    private static final Glide glide = new Glide();

    private Glide() {
    }

    /**
     * A new manager on each call, where Glide gives one bound to the context's lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(glide, new Lifecycle(), new RequestManagerTreeNode(), context);
    }
}
