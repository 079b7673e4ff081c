package com.jalladex.recoverphotos.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import com.jalladex.recoverphotos.R;
import com.jalladex.recoverphotos.adapters.RestoredImageAdapter;
import com.jalladex.recoverphotos.model.FileEntry;
import com.jalladex.recoverphotos.util.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Restored photos: shows the files in StoragePaths.getRestoredPhotosDir() in a grid. The toolbar is
 * static so that RestoredImageAdapter can write the selection count into it; onDestroy clears it,
 * so that it keeps no closed screen alive.
 */
public final class RestoredActivity extends AppCompatActivity {
    public static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_restored);
        View toolbarView = this.findViewById(R.id.toolbar);
        // The static field is set before the grid's adapter is made, since the adapter writes the
        // selection count into it.
        toolbar = (Toolbar) toolbarView;
        this.setSupportActionBar(toolbar);
        GridView galleryGrid = (GridView) this.findViewById(R.id.gvGallery);
        ArrayList<FileEntry> photos = new ArrayList<FileEntry>();
        // listFiles gives null when the folder is missing or can't be read, and the grid then
        // stays empty.
        File[] files = new File(StoragePaths.getRestoredPhotosDir()).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are passed over; only plain files become entries.
                if (file.isFile()) {
                    photos.add(new FileEntry(file.getAbsolutePath()));
                }
            }
        }
        galleryGrid.setAdapter(new RestoredImageAdapter(this, photos));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer restored-photos screen may already have taken the toolbar's place.
        if (toolbar == this.findViewById(R.id.toolbar)) {
            toolbar = null;
        }
    }
}
