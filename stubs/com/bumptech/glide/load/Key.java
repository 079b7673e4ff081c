// Stand-in for Glide's cache key, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.load;

public interface Key {
}
