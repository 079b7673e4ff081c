/*
 * Holds one file path and a selection flag that starts cleared; a null path is rejected when
 * constructed.
 */
package com.jalladex.recoverphotos.model;

import kotlin.jvm.internal.Intrinsics;

public final class FileEntry {
    public String filePath;
    public boolean selected;

    public FileEntry(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        this.filePath = filePath;
        this.selected = false;
    }
}
