/*
 * Robolectric tests of the launch path and the home screen: the splash's delayed hand-off to
 * HomeActivity, where each card sends the user, how the restored-photos grid lists files and shows
 * a selection in the static toolbar, and the runtime-permission request and re-request. Most tests
 * build a fresh HomeActivity through click, press one card and read the intent the shadow recorded
 * instead of starting it.
 */
package com.jalladex.recoverphotos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.jalladex.recoverphotos.activities.HomeActivity;
import com.jalladex.recoverphotos.activities.RestoredActivity;
import com.jalladex.recoverphotos.activities.ScannerActivity;
import com.jalladex.recoverphotos.activities.SplashScreenActivity;
import com.jalladex.recoverphotos.util.Permissions;
import com.jalladex.recoverphotos.util.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void splashOpensHomeAfterItsDelayAndFinishes() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Nothing has started after one second, and the next idleFor brings the total to two, so
        // the splash delay is above 1000 ms and at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void scanCardOpensTheScanner() {
        assertEquals(ScannerActivity.class.getName(), click(R.id.cvScan).getComponent().getClassName());
    }

    @Test
    public void restoredCardMakesTheFolderAndOpensRestoredPhotos() {
        File restoredDir = emptyRestoredDir();
        // The folder was just emptied, so it can be deleted, which leaves the card's click as the
        // only thing that can bring it back.
        restoredDir.delete();
        assertEquals(RestoredActivity.class.getName(), click(R.id.cvRestore).getComponent().getClassName());
        assertTrue(restoredDir.isDirectory());
    }

    @Test
    public void restoredPhotosAreShownAndATapSelectsOne() throws Exception {
        File restoredDir = emptyRestoredDir();
        Files.write(new File(restoredDir, "a.jpg").toPath(), new byte[] {1});
        Files.write(new File(restoredDir, "b.jpg").toPath(), new byte[] {2});
        // The card's own intent is reused so that RestoredActivity is built as the app opens it,
        // after the click has made sure the folder exists.
        RestoredActivity restored = Robolectric.buildActivity(RestoredActivity.class, click(R.id.cvRestore)).setup().get();
        GridView grid = restored.findViewById(R.id.gvGallery);
        assertEquals(2, grid.getAdapter().getCount());
        // Getting a view from the adapter and clicking its image drives the selection without
        // laying out the grid; one tap gives a count of one.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ivPic).performClick();
        assertEquals("1 items selected", RestoredActivity.toolbar.getTitle().toString());
    }

    @Test
    public void shareOffersAChooserWithTheStoreLink() {
        Intent chooser = click(R.id.cvShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("\nhttps://play.google.com/store/apps/details?id=com.jalladex.recoverphotos"));
    }

    @Test
    public void rateOpensTheMarketPageOfThisApp() {
        Intent rate = click(R.id.cvRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.jalladex.recoverphotos"), rate.getData());
    }

    @Test
    public void permissionsAreAskedForOnStartWhenNotGranted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No runtime permission is granted in Robolectric by default, so building the activity is
        // enough to bring the request.
        assertEquals(Permissions.getRequestCode(), shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(Permissions.getPermissions(), shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aRefusalAfterTheFirstIsGrantedWarnsAndAsksAgain() {
        // Granting every permission first shows that nothing is requested when none is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.getPermissions());
        HomeActivity granted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        // Only the second permission is revoked, matching the -1 (PERMISSION_DENIED) among the 0s
        // (PERMISSION_GRANTED) in the results below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Permissions.getPermissions()[1]);
        // The result is delivered by hand, as if the system dialog had answered.
        granted.onRequestPermissionsResult(Permissions.getRequestCode(), Permissions.getPermissions(), new int[] {0, -1, 0});
        assertEquals("Permission must be required for this app", ShadowToast.getTextOfLatestToast());
        // The new request asks for the whole list again, not only the refused permission.
        assertArrayEquals(Permissions.getPermissions(), shadowOf(granted).getLastRequestedPermission().requestedPermissions);
    }

    private static Intent click(int cardId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(cardId).performClick();
        // The shadow records the started intent without launching its activity, so a test can
        // check the target class and the extras.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The folder outlives a test, since StoragePaths fixes it once; it is emptied first. */
    private static File emptyRestoredDir() {
        File restoredDir = new File(StoragePaths.getRestoredPhotosDir());
        restoredDir.mkdirs();
        // Only plain files are expected here; delete fails on a folder that is not empty, which
        // would stay.
        for (File file : restoredDir.listFiles()) {
            file.delete();
        }
        return restoredDir;
    }
}
