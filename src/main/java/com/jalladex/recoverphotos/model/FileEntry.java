package com.jalladex.recoverphotos.model;

import a.a.a.Intrinsics;

public final class FileEntry {
    public String filePath;
    public boolean selected;

    public FileEntry(String filePath) {
        Intrinsics.b(filePath, "filePath");
        this.filePath = filePath;
        // Every new entry starts unselected, whatever its path.
        this.selected = false;
    }
}
