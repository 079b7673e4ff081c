// Stand-in for Glide's disk-cache strategy, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.load.engine;

public abstract class DiskCacheStrategy {
}
