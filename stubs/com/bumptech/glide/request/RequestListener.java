// Stand-in for Glide's request listener, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.request;

public interface RequestListener {
}
