// Stand-in for Glide's request priority, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide;

public final class Priority {
}
