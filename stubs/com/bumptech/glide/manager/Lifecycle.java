// Stand-in for Glide's lifecycle of a request manager, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.manager;

public final class Lifecycle {
}
