/*
 * Tests the saved-photos list and the viewer. JPEGs in the app's Pictures folder are listed newest
 * first. A click opens the viewer at that "Position". Delete removes the file, its media-store row
 * and its entry in SavedImages.images, shows a toast and finishes. A ContentProvider registered
 * under "media" stands in for the phone's media store and records the rows deleted through it.
 */
package com.norrotia.babyphotoeditor.saved.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.gallery.SavedImages;
import app.res.AnimIds;
import app.res.ViewIds;
import app.storage.AppPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPhotosTest {

    /** The phone's media store, holding one row (_id 7) for the file named in {@link #path}. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the test can set which file the provider knows after the provider is created.
         */
        static String path;
        static final List<Uri> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The first selection argument is taken to be the file path. A matching path yields
            // one row with id 7; any other path yields an empty cursor with the asked columns.
            if (args[0].equals(path)) cursor.addRow(new Object[]{7L});
            return cursor;
        }
        /**
         * Every delete reports one row and records the URI for the test to check.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { deleted.add(uri); return 1; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static File writeJpeg(File dir, String name, long modified, int color) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy, so the decoded colours are only near the given ones, which is why
            // shown() rounds each channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The modified times give the order c, b, a from newest to oldest.
        file.setLastModified(modified);
        return file;
    }

    private static RecyclerView grid(WallpaperSavedListActivity list) {
        // Idling lets the adapter bind its rows before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(ViewIds.saved_grid);
    }

    /** The colour in the middle of the bitmap that the image view shows, each channel taken as on or off. */
    private static int shown(View imageView) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel becomes 255 from 128 up and 0 below. For example, a decoded blue of (2, 1,
        // 253) becomes (0, 0, 255), which equals Color.BLUE.
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255, Color.blue(pixel) / 128 * 255);
    }

    @Test
    public void listShowsSavedPhotosAndViewerDeletesTheOneShown() throws Exception {
        ActivityController<WallpaperSavedListActivity> shown = Robolectric.buildActivity(WallpaperSavedListActivity.class).setup();
        WallpaperSavedListActivity list = shown.get();
        // With no folder there are no rows, so the empty text shows.
        assertEquals(0, grid(list).getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(ViewIds.empty_text).getVisibility());
        // Stopping here means the restart below runs the start and resume steps again, and the
        // list must then pick up the files written in between.
        shown.pause().stop();

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppPaths.folderName);
        // mkdirs returns true only if it created the folder, which proves it did not exist before.
        assertTrue(dir.mkdirs());
        File newest = writeJpeg(dir, "c.jpg", 3_000_000L, Color.BLUE);
        File newer = writeJpeg(dir, "b.jpg", 2_000_000L, Color.RED);
        File older = writeJpeg(dir, "a.jpg", 1_000_000L, Color.GREEN);
        // A file that is not an image must be left out of the list; the grid count of 3 below
        // checks this.
        new File(dir, "notes.txt").createNewFile();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Only b.jpg has a media-store row for this first delete.
        MediaProvider.path = newer.getAbsolutePath();

        shown.restart().start().resume();
        RecyclerView grid = grid(list);
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, list.findViewById(ViewIds.empty_text).getVisibility());
        // The newest photo comes first.
        assertEquals(Color.BLUE, shown(grid.getChildAt(0)));
        assertEquals(Color.RED, shown(grid.getChildAt(1)));
        assertEquals(Color.GREEN, shown(grid.getChildAt(2)));
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(WallpaperViewSavedActivity.class.getName(), started.getComponent().getClassName());
        // The viewer is told which photo to show by its index in the list.
        assertEquals(1, started.getIntExtra("Position", -1));
        shown.pause().stop();

        WallpaperViewSavedActivity viewer = Robolectric.buildActivity(WallpaperViewSavedActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = viewer.findViewById(ViewIds.view_pager);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll position.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        assertEquals(Color.RED, shown(page));
        viewer.findViewById(ViewIds.fab_delete).performClick();
        assertFalse(newer.exists());
        assertTrue(newest.exists() && older.exists());
        assertEquals(2, SavedImages.images.size());
        // After the delete, index 1 holds a.jpg, so the later entry moved up.
        assertEquals(older.getAbsolutePath(), SavedImages.images.get(1).getUri());
        assertTrue(viewer.isFinishing());
        assertEquals("图片已删除", ShadowToast.getTextOfLatestToast());
        // The delete went to the media-store URI built from the row id 7.
        assertEquals(List.of(Uri.parse("content://media/external/images/media/7")), MediaProvider.deleted);

        shown.restart().start().resume();
        // The list reloads on resume and shows the two files left.
        assertEquals(2, grid(list).getChildCount());

        // Delete while the pager still moves from the first (blue) to the second (green).
        MediaProvider.path = older.getAbsolutePath();
        viewer = Robolectric.buildActivity(WallpaperViewSavedActivity.class, new Intent().putExtra("Position", 0)).setup().get();
        ((ViewPager) viewer.findViewById(ViewIds.view_pager)).setCurrentItem(1, true);
        viewer.findViewById(ViewIds.fab_delete).performClick();
        assertFalse(older.exists());
        assertTrue(newest.exists());
    }

    @Test
    public void backClosesTheViewerWithTheBackAnimations() {
        WallpaperViewSavedActivity viewer = Robolectric.setupActivity(WallpaperViewSavedActivity.class);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // Back finishes the viewer with the back_enter and back_exit transitions.
        assertEquals(AnimIds.back_enter, shadowOf(viewer).getPendingTransitionEnterAnimationResourceId());
        assertEquals(AnimIds.back_exit, shadowOf(viewer).getPendingTransitionExitAnimationResourceId());

        viewer = Robolectric.setupActivity(WallpaperViewSavedActivity.class);
        // The back_layout view finishes the viewer as well.
        viewer.findViewById(ViewIds.back_layout).performClick();
        assertTrue(viewer.isFinishing());
    }
}
