// Stand-in for Glide's downsample strategy, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
}
