/*
 * Robolectric tests of scanning and restoring: before each test, a small external storage of
 * photos and other files is written, the scanner is opened and its background work is run to the
 * end, so each test starts from the finished grid. AsyncTasks go to a paused executor, so
 * background work runs only when runBackgroundWork calls it, which then idles every looper to
 * deliver the messages the tasks sent. Tests tap grid items, press the restore item and check the
 * selection count, the copied bytes and the warning.
 */
package com.jalladex.recoverphotos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.jalladex.recoverphotos.activities.ScannerActivity;
import com.jalladex.recoverphotos.adapters.ScannerImageAdapter;
import com.jalladex.recoverphotos.model.FileEntry;
import com.jalladex.recoverphotos.util.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private final PausedExecutorService background = new PausedExecutorService();
    private final File storage = Environment.getExternalStorageDirectory();
    private final File restoredDir = new File(StoragePaths.getRestoredPhotosDir());
    private ScannerActivity scanner;
    private GridView grid;

    @Before
    public void scanAStorageOfPhotosAndOtherFiles() throws Exception {
        write("DCIM/Camera/a.jpg", "photo a");
        // The upper-case extension and the deep folder check that the match ignores case and that
        // the walk goes into nested folders.
        write("Pictures/Trips/2024/b.PNG", "photo b");
        // A dot folder is hidden on Unix-like systems, yet is still walked.
        write(".thumbnails/c.jpeg", "photo c");
        // Neither this nor the .mp4 has a photo extension, so three photos are expected in all.
        write("Download/notes.txt", "not a photo");
        write("DCIM/Camera/clip.mp4", "not a photo");
        // A restore of an earlier test may stand in RestoredPhotos, which StoragePaths fixes once.
        if (restoredDir.isDirectory()) {
            for (File file : restoredDir.listFiles()) {
                file.delete();
            }
        }
        // Set before the activity is built, so that any AsyncTask it starts waits in the paused
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        runBackgroundWork();
        grid = scanner.findViewById(R.id.gvGallery);
    }

    @Test
    public void photosInNestedAndHiddenFoldersAreFoundAndOthersAreNot() {
        Set<String> found = new HashSet<>();
        // Compared as a set, since the order of the walk follows listFiles, whose order is not
        // specified.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            found.add(((FileEntry) grid.getAdapter().getItem(i)).filePath);
        }
        assertEquals(Set.of(path("DCIM/Camera/a.jpg"), path("Pictures/Trips/2024/b.PNG"), path(".thumbnails/c.jpeg")), found);
        assertEquals("3 files found", ((TextView) scanner.findViewById(R.id.tvItems)).getText().toString());
    }

    @Test
    public void aTapSelectsAndDeselectsAndTheTitleFollows() {
        tap(0);
        assertEquals("1 items selected", ScannerActivity.toolbar.getTitle().toString());
        tap(2);
        assertEquals("2 items selected", ScannerActivity.toolbar.getTitle().toString());
        // A second tap on the same position removes it again, bringing the count back down.
        tap(0);
        assertEquals("1 items selected", ScannerActivity.toolbar.getTitle().toString());
    }

    @Test
    public void theSelectedPhotosAreRestoredByteForByteAndTheSelectionCleared() throws Exception {
        tap(0);
        tap(1);
        shadowOf(scanner).clickMenuItem(R.id.action_restore);
        runBackgroundWork();
        for (int i = 0; i < 2; i++) {
            File photo = new File(((FileEntry) grid.getAdapter().getItem(i)).filePath);
            // Each copy must match its source byte for byte under the source's own name, whatever
            // photos positions 0 and 1 hold.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(restoredDir, photo.getName()).toPath()));
        }
        // Exactly two files shows that the unselected photo was not copied; the setup emptied the
        // folder first.
        assertEquals(2, restoredDir.list().length);
        assertTrue(((ScannerImageAdapter) grid.getAdapter()).getSelectedPhotos().isEmpty());
    }

    @Test
    public void withNothingSelectedTheRestoreWarnsAndCopiesNothing() {
        shadowOf(scanner).clickMenuItem(R.id.action_restore);
        runBackgroundWork();
        assertEquals("Please Select Atleast One Image", ShadowToast.getTextOfLatestToast());
        // Passes whether the folder was never made or was made and left empty.
        assertFalse(restoredDir.exists() && restoredDir.list().length > 0);
    }

    private void tap(int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.ivPic).performClick();
    }

    private void runBackgroundWork() {
        // Runs every queued background task, the scan or the restore, on the test thread.
        background.runAll();
        // Each restored photo's media scan reports back on the android.bg looper; idling that
        // looper fails once a report has crashed its thread.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Idle runs only what is due now on each looper, which includes the handler messages
            // the tasks posted.
            shadowOf(looper).idle();
        }
    }

    private String path(String name) {
        // An absolute path, the form in which the scan builds each FileEntry.
        return new File(storage, name).getAbsolutePath();
    }

    private void write(String name, String content) throws Exception {
        File file = new File(storage, name);
        // Parent folders are made first, since Files.write fails when a folder is missing.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
    }
}
