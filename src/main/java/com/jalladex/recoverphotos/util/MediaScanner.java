/*
 * Asks the Android media scanner to index one file. The constructor connects, the connected
 * callback scans the file, and the completion callback disconnects, so each instance handles
 * exactly one scan.
 */
package com.jalladex.recoverphotos.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection connection;
    private final File destFile;

    public MediaScanner(Context context, File file) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(file, "destFile");
        this.destFile = file;
        // The connection is created with this object as its client before connecting, so both
        // callbacks below reach this instance.
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.connection.scanFile(this.destFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        // Disconnecting here releases the scanner service once the single requested file is done.
        this.connection.disconnect();
    }
}
