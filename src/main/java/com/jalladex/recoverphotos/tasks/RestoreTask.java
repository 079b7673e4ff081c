/*
 * Runs off the main thread: copies each FileEntry's file, 8 KB at a time, into the restored-photos
 * folder under the same name, then hands each finished copy to MediaScanner. When the loop ends,
 * it sends the restore-finished code through the handler, so the receiver hears of it only after
 * every copy has been tried.
 */
package com.jalladex.recoverphotos.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.jalladex.recoverphotos.model.FileEntry;
import com.jalladex.recoverphotos.util.MediaScanner;
import com.jalladex.recoverphotos.util.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies each selected photo into StoragePaths.getRestoredPhotosDir() under its own name, hands the
 * copy to MediaScanner, and sends StoragePaths.getRestoreFinishedCode() when all are done.
 */
public final class RestoreTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "RestoreTask";

    private final Context context;
    private final ArrayList<FileEntry> photos;
    private final Handler handler;

    public RestoreTask(Context context, ArrayList<FileEntry> photos, Handler handler) {
        this.context = context;
        this.photos = photos;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... unused) {
        File restoredDir = new File(StoragePaths.getRestoredPhotosDir());
        // The result of mkdirs is ignored; if the folder can't be made, each FileOutputStream
        // throws and every photo is skipped by the catch.
        restoredDir.mkdirs();
        for (FileEntry entry : photos) {
            File source = new File(entry.filePath);
            // Two sources with the same name map to one copy, so the later overwrites the earlier,
            // as it does any file already there.
            File copy = new File(restoredDir, source.getName());
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                // A photo that can't be copied is left out; the others are still restored.
                Log.w(TAG, "Could not restore " + source, e);
                continue;
            }
            // Reached only after try-with-resources has closed both streams, so the scanner sees
            // the whole file.
            new MediaScanner(context, copy);
        }
        // Sent even when the list is empty or every copy failed.
        handler.sendEmptyMessage(StoragePaths.getRestoreFinishedCode());
        return null;
    }
}
