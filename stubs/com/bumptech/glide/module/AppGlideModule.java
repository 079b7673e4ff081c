// Stand-in for Glide's app module base class, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.module;

public abstract class AppGlideModule {
}
