package com.jalladex.recoverphotos.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.jalladex.recoverphotos.model.FileEntry;
import com.jalladex.recoverphotos.util.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Walks the external storage, hidden folders included, for photos. Sends the running count with
 * StoragePaths.getScanProgressCode() as it finds them, and the list of FileEntry with
 * getScanFinishedCode() at the end.
 */
public final class ScanTask extends AsyncTask<String, Void, Void> {
    private static final String[] PHOTO_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private final Handler handler;
    private final ArrayList<FileEntry> photos = new ArrayList<>();

    public ScanTask(Context context, Handler handler) {
        this.handler = handler;
    }

    /** The one scope, "all", is the whole external storage. */
    @Override
    protected Void doInBackground(String... scope) {
        walk(Environment.getExternalStorageDirectory());
        // The task's own list goes in the message, not a copy; nothing is added to it after this.
        handler.obtainMessage(StoragePaths.getScanFinishedCode(), photos).sendToTarget();
        return null;
    }

    private void walk(File directory) {
        File[] files = directory.listFiles();
        // A folder that can't be listed is passed over.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file);
            } else if (isPhoto(file.getName())) {
                photos.add(new FileEntry(file.getAbsolutePath()));
                // One message per photo, with the running count 1, 2, 3 and so on, so a large
                // storage sends many.
                handler.obtainMessage(StoragePaths.getScanProgressCode(), photos.size()).sendToTarget();
            }
        }
    }

    private static boolean isPhoto(String name) {
        // With Locale.ROOT, "b.PNG" becomes "b.png" whatever the device's language, so it matches
        // ".png".
        String lowerName = name.toLowerCase(Locale.ROOT);
        for (String extension : PHOTO_EXTENSIONS) {
            // Only the end of the name counts: "a.jpg.txt" is not a photo, and a file named just
            // ".jpg" is one.
            if (lowerName.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
