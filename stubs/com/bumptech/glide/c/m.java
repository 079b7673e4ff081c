// Stand-in for Glide's request tracker, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.c;

public final class m {
}
