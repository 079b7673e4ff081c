// Stand-in for Glide's tree node of request managers, which can't be had here: a type that the project names and never looks into.
package com.bumptech.glide.manager;

public final class RequestManagerTreeNode {
}
