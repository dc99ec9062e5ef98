/*
 * Tests the photo editor MainActivity. It is started as the home screen starts it, with the URI of
 * a 40x20 two-colour PNG under "mCurrentPhotoUri". Native graphics mode gives real pixels, and the
 * MediaStore shadow decodes the URI instead of returning a blank bitmap. Each test drives the
 * editor by clicks, touches and dialogs, running the main looper after each step. It then checks
 * the applied result in the static MainActivity.currentBitmap, the file named by
 * AppPaths.lastSavedFile, toasts and dialogs.
 */
package com.norrotia.babyphotoeditor.piupiuapps.photobaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import app.res.ViewIds;
import app.sticker.StickerFragment;
import app.sticker.TextSticker;
import app.storage.AppPaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MainActivityTest.PhoneMediaStore.class)
public class MainActivityTest {
    /**
     * LEFT and RIGHT differ in every channel, so each half of the photo can still be told apart
     * after turns, flips and merges.
     */
    private static final int LEFT = Color.rgb(240, 200, 120);
    private static final int RIGHT = Color.rgb(120, 160, 200);
    /**
     * A new activity is built in startOnPhoto before each test.
     */
    private MainActivity activity;

    /** Robolectric answers getBitmap with a blank 100x100 bitmap; the phone decodes the URI. */
    @Implements(MediaStore.Images.Media.class)
    public static class PhoneMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // For a missing file, openInputStream throws FileNotFoundException, an IOException
            // that this method passes on to its caller.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Starts the editor as the home screen does, on a 40x20 photo: left half LEFT, right RIGHT. */
    @Before
    public void startOnPhoto() throws IOException {
        // Columns 0 to 19 keep LEFT and columns 20 to 39 are painted RIGHT.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(LEFT);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, RIGHT);
            }
        }
        // PNG is lossless, so the exact LEFT and RIGHT values survive the round trip through the
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("mCurrentPhotoUri", Uri.fromFile(file).toString());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets work the activity posted during setup, such as showing the photo, finish
        // before any test runs.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file saved last. */
    private static Bitmap decodeSaved(BitmapFactory.Options options) {
        // options may be null; when it is given, decoding fills outMimeType, which the download
        // test reads.
        return BitmapFactory.decodeFile(AppPaths.lastSavedFile.getPath(), options);
    }

    /** A touch on the editor at x, y of its width and height. */
    private void touch(int action, float x, float y) {
        View editor = activity.photoEditorView;
        // The fractions are scaled to the editor's current size, so 0.5f, 0.5f is its centre. All
        // events share time 0.
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * editor.getWidth(), y * editor.getHeight(), 0));
        idle();
    }

    /** Types the text into the open text dialog, picks the colour at that place and confirms. */
    private static void confirmText(String text, int colorIndex) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.text_input)).setText(text);
        ((ViewGroup) dialog.findViewById(ViewIds.color_row)).getChildAt(colorIndex).performClick();
        dialog.findViewById(ViewIds.text_confirm).performClick();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void photoShowsFittedToTheEditor() {
        // The photo is fitted to the editor's width, so the 2:1 photo shows with half that height.
        // Pixels 10 in from each side lie in the left and right halves.
        Bitmap seen = activity.captureEditorBitmap();
        assertEquals(activity.photoEditorView.getWidth(), seen.getWidth());
        assertEquals(seen.getWidth() / 2, seen.getHeight());
        assertEquals(LEFT, seen.getPixel(10, 10));
        assertEquals(RIGHT, seen.getPixel(seen.getWidth() - 10, 10));
    }

    @Test
    public void rotateRightThenApplyTurnsThePhotoAndShowsTheMainButtons() {
        click(ViewIds.rotate_right_button);
        click(ViewIds.adjust_button);
        click(ViewIds.apply_button);
        // A right turn swaps the sides: 40x20 becomes 20x40.
        assertEquals(20, MainActivity.currentBitmap.getWidth());
        assertEquals(40, MainActivity.currentBitmap.getHeight());
        // A right turn brings the left half to the top.
        assertEquals(LEFT, MainActivity.currentBitmap.getPixel(10, 5));
        assertEquals(RIGHT, MainActivity.currentBitmap.getPixel(10, 35));
        // Applying confirms with a snackbar and brings back the main buttons in place of apply.
        assertEquals("已应用", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.back_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.apply_button).getVisibility());
    }

    @Test
    public void brightnessAppliedChangesThePixelsAndBackDropsIt() {
        click(ViewIds.adjust_button);
        ((SeekBar) activity.findViewById(ViewIds.brightness_seekbar)).setProgress(160);
        click(ViewIds.apply_button);
        // +60 on each channel, at most 255.
        assertEquals(Color.rgb(255, 255, 180), MainActivity.currentBitmap.getPixel(10, 10));

        click(ViewIds.adjust_button);
        ((SeekBar) activity.findViewById(ViewIds.brightness_seekbar)).setProgress(40);
        activity.onBackPressed();
        assertEquals(Color.rgb(255, 255, 180), activity.photoEditorView.getBitmap().getPixel(10, 10));
        assertEquals(null, activity.photoEditorView.getTouchImageView().getColorFilter());
    }

    @Test
    public void downloadSavesAJpegOfTheEditorAndBackThenLeaves() throws IOException {
        click(ViewIds.download_button);
        // Saved photos go into AppPaths.folderName under the public Pictures directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppPaths.folderName);
        assertEquals(folder, AppPaths.lastSavedFile.getParentFile());
        assertEquals("!" + AppPaths.lastSavedFile, ShadowToast.getTextOfLatestToast());
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap saved = decodeSaved(options);
        // The file is written as JPEG, although the photo came from a PNG.
        assertEquals("image/jpeg", options.outMimeType);
        // The saved width is the editor's width, not the photo's 40 pixels, so download saves what
        // the editor shows.
        assertEquals(activity.photoEditorView.getWidth(), saved.getWidth());

        // Saving is no applied edit, so back leaves without asking.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A photo that cannot be read leaves the editor empty: nothing to save, so no toast says so.
        MainActivity.currentBitmap = null;
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("mCurrentPhotoUri", Uri.fromFile(new File("missing.png")).toString());
        activity = Robolectric.buildActivity(MainActivity.class, missing).setup().get();
        idle();
        click(ViewIds.download_button);
        // The count stays at the one toast from the first save, so downloading with no photo shows
        // no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backAfterAnAppliedEditAsksToSaveOrExit() throws IOException {
        click(ViewIds.flip_horizontal_button);
        click(ViewIds.adjust_button);
        click(ViewIds.apply_button);
        // A horizontal flip moves RIGHT to the left edge.
        assertEquals(RIGHT, MainActivity.currentBitmap.getPixel(5, 5));
        click(ViewIds.back_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Save writes the current bitmap (the flipped photo) and stays.
        Bitmap saved = decodeSaved(null);
        // Unlike download, saving from the dialog writes the current bitmap itself, at the photo's
        // own width of 40.
        assertEquals(40, saved.getWidth());
        assertFalse(activity.isFinishing());

        click(ViewIds.back_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sixStickerTabsAndAPickedStickerIsMovedAndMergedWhereItLies() {
        // AsyncTasks are made to run at once on the calling thread, so sticker loading is done
        // before the tabs are checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(ViewIds.stickers_button);
        TabLayout tabs = activity.tabLayout;
        assertEquals(6, tabs.getTabCount());
        assertEquals("贴纸六", ((TextView) tabs.getTabAt(5).getCustomView().findViewById(ViewIds.tabTitle)).getText().toString());
        tabs.getTabAt(1).select();
        // Only the selected tab shows its selected icon.
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(ViewIds.selectedIcon).getVisibility());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(ViewIds.selectedIcon).getVisibility());

        tabs.getTabAt(0).select();
        idle();
        // instantiateItem returns the fragment the adapter already holds for position 0.
        StickerFragment first = (StickerFragment) activity.tabAdapter.instantiateItem(activity.viewPager, 0);
        RecyclerView grid = first.requireView().findViewById(ViewIds.stickerGrid);
        // Picking a sticker adds it to the editor and hides the sticker pager.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, activity.photoEditorView.getStickersView().getStickerCount());
        assertEquals(View.GONE, activity.viewPager.getVisibility());

        // Dragged from the middle a quarter of the width right: to the photo's x 30 of 40.
        touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(MotionEvent.ACTION_MOVE, 0.75f, 0.5f);
        touch(MotionEvent.ACTION_UP, 0.75f, 0.5f);
        click(ViewIds.apply_button);
        // The sticker's colour lies at x 30, while x 20 still shows the photo, so the sticker was
        // merged where it was dragged. The merge also empties the sticker view.
        assertEquals(0xFFE53935, MainActivity.currentBitmap.getPixel(30, 10));
        assertEquals(RIGHT, MainActivity.currentBitmap.getPixel(20, 10));
        assertEquals(0, activity.photoEditorView.getStickersView().getStickerCount());
    }

    @Test
    public void textsBecomeTextStickersThatATapEditsInPlace() {
        click(ViewIds.quick_text_button);
        // Index 2 gives the colour 0xFFE53935.
        confirmText("Hi", 2);
        TextSticker sticker = (TextSticker) activity.photoEditorView.getStickersView().getStickers().get(0);
        assertEquals("Hi", sticker.getText());
        assertEquals(0xFFE53935, sticker.getTextColor());
        // Quick text enters no text mode.
        assertEquals(View.GONE, activity.findViewById(ViewIds.text_layout).getVisibility());

        // A tap is a down and an up at the same place; the centre is where the text sticker lies,
        // and the tap opens the text dialog filled with its text.
        touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(MotionEvent.ACTION_UP, 0.5f, 0.5f);
        assertEquals("Hi", ((EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.text_input)).getText().toString());
        confirmText("Hello", 5);
        // The same sticker object stays as the only sticker, so editing changes it rather than
        // adding a new one.
        assertEquals(Collections.singletonList(sticker), activity.photoEditorView.getStickersView().getStickers());
        assertEquals("Hello", sticker.getText());
        assertEquals(0xFF43A047, sticker.getTextColor());

        // An empty text adds nothing; a text from the text button enters text mode.
        click(ViewIds.text_button);
        // Confirming an empty text leaves the count at one.
        confirmText("", 0);
        assertEquals(1, activity.photoEditorView.getStickersView().getStickerCount());
        click(ViewIds.text_button);
        confirmText("Baby", 0);
        assertEquals(2, activity.photoEditorView.getStickersView().getStickerCount());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.text_layout).getVisibility());
    }

    @Test
    public void aPickedFrameIsMergedAroundThePhotoMovedInIt() {
        // The frames button puts a frame list into fragment_container; picking its first item sets
        // frame 1.
        click(ViewIds.editor_button);
        Fragment frames = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        RecyclerView grid = frames.requireView().findViewById(ViewIds.stickerGrid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The photo fills the width of the square frame 1 (120x120, pink border of 10); dragged a
        // quarter of the width right, it starts at x 30.
        touch(MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(MotionEvent.ACTION_MOVE, 0.75f, 0.5f);
        touch(MotionEvent.ACTION_UP, 0.75f, 0.5f);
        click(ViewIds.apply_button);
        Bitmap merged = MainActivity.currentBitmap;
        // The 40x20 photo is scaled to the frame's width of 120, so it becomes 120x60 and starts
        // at x 30 after the drag. The pink border of 10 covers x 0 and x 119. x 20 lies left of
        // the photo and stays transparent. x 45 maps to photo x (45 − 30) / 3 = 5, which is LEFT,
        // and x 105 maps to x 25, which is RIGHT.
        assertEquals(120, merged.getWidth());
        assertEquals(120, merged.getHeight());
        assertEquals(0xFFF06292, merged.getPixel(0, 60));
        assertEquals(0xFFF06292, merged.getPixel(119, 60));
        assertEquals(0, merged.getPixel(20, 60));
        assertEquals(LEFT, merged.getPixel(45, 60));
        assertEquals(RIGHT, merged.getPixel(105, 60));
        // After the merge the frame view holds no image.
        assertTrue(activity.photoEditorView.getFrameImageView().isImageEmpty());
    }
}
