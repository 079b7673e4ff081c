// Stand-in for Glide's custom option, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.load;

public final class Option {
}
