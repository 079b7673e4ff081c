/*
 * Provides three distinct static codes for scan finished, restore finished and scan progress. It
 * also gives the folder path for restored photos, which is computed once when the class loads.
 */
package com.jalladex.recoverphotos.util;

import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    private static final int scanFinishedCode = 1000;
    private static final int restoreFinishedCode = 2000;
    private static final int scanProgressCode = 3000;

    public static final StoragePaths INSTANCE = new StoragePaths();

    // Folder on external storage where restored photos are written
    private static final String restoredPhotosDir;

    static {
        // The path is the external storage root, the platform separator, then RestoredPhotos; a
        // root of /storage/emulated/0 gives /storage/emulated/0/RestoredPhotos.
        StringBuilder sbDirectory = new StringBuilder();
        sbDirectory.append(Environment.getExternalStorageDirectory());
        sbDirectory.append(File.separator);
        sbDirectory.append("RestoredPhotos");
        String directory = sbDirectory.toString();
        Intrinsics.checkExpressionValueIsNotNull(directory, "sbDirectory.toString()");
        restoredPhotosDir = directory;
    }

    private StoragePaths() {
    }

    public static int getScanFinishedCode() {
        return scanFinishedCode;
    }

    public static int getRestoreFinishedCode() {
        return restoreFinishedCode;
    }

    public static int getScanProgressCode() {
        return scanProgressCode;
    }

    /**
     * Returns only the path string; nothing in this class creates the folder.
     */
    public static String getRestoredPhotosDir() {
        return restoredPhotosDir;
    }
}
