/*
 * Empty subclass of Glide's AppGlideModule that overrides nothing, so every hook keeps the base
 * behaviour.
 */
package com.jalladex.recoverphotos.adapters;

public final class CustomAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
