/*
 * Runs the photo editing screen. onCreate loads the photo named by the launching intent into a
 * PhotoEditorView and wraps that view in a PhotoEditorController. Each tool button then opens one
 * panel (stickers, color adjust, text or the editor fragment) and swaps the back and download
 * buttons for cancel and apply. Boolean flags record which panels are open; onBackPressed reads
 * them to close panels step by step, and apply commits the edit into the static currentBitmap and
 * counts it. Download draws the whole view, trims its transparent margins and writes a JPEG to the
 * public Pictures folder, while the sticker tabs are built once, on first use, by a background
 * task.
 */
package com.norrotia.babyphotoeditor.piupiuapps.photobaby;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norrotia.babyphotoeditor.photoeditorlibrary.photoeditor.PhotoEditorView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import consent.ConsentCallback;
import consent.ConsentHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.storage.AppPaths;

import app.sticker.OnTextClickListener;
import app.sticker.TextEditorDialog;
import app.sticker.TextSticker;

import app.editor.EditorFragment;

import app.sticker.StickerListener;
import app.sticker.StickerTab;
import app.sticker.NumberWord;
import app.sticker.StickerPagerAdapter;

import app.photoedit.ColorAdjustType;
import app.photoedit.PhotoEditorController;
import app.photoedit.TextStyleInfo;
import app.photoedit.TransformType;

import app.image.ImageUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, StickerListener, OnTextClickListener {
    /**
     * Holds six entries, the same number as the categories built by buildStickerCategories. The
     * stickers button passes both to StickerPagerAdapter together.
     */
    private static final int[] stickerCounts = new int[]{130, 99, 92, 64, 115, 33};
    /**
     * Static, so it is shared by every MainActivity instance and outlives each one. It holds the
     * decoded input photo and then the image as of the last applied edit, which the exit dialog
     * saves.
     */
    public static Bitmap currentBitmap;
    public Bitmap croppedBitmap;
    /**
     * Position of the sticker tab whose icon was last shown or hidden; setPagerState(false) hides
     * the icon at this position.
     */
    public int currentTab;
    public PhotoEditorController imageEditor;
    /**
     * True while the brightness and saturation panel is open, and written only by
     * setAdjustLayoutVisible. Back and apply read it to end the image layer's adjust session,
     * passing false or true respectively.
     */
    private boolean adjustMode;
    private RelativeLayout adjustLayout;
    private TextEditorDialog activeDialog;
    private ImageView applyButton;
    private ImageView backButton;
    private LinearLayout bottomBar;
    private ImageView cancelButton;
    /**
     * Number of applied edits. While it is zero, back leaves the screen directly instead of asking
     * whether to save.
     */
    private int clickCount;
    private FrameLayout fragmentContainer;
    private boolean hasChanges;

    // Builds the sticker pager adapter off the UI thread, then shows the sticker tabs.
    class StickerLoadTask extends AsyncTask<Void, Integer, Void> {
        int[] stickerCounts;
        List<StickerTab> stickerTabs;
        String stickerFolder;

        StickerLoadTask(int[] stickerCounts, List<StickerTab> stickerTabs, String stickerFolder) {
            this.stickerCounts = stickerCounts;
            this.stickerTabs = stickerTabs;
            this.stickerFolder = stickerFolder;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs on a worker thread and only builds the adapter; every view change in this task
            // waits for onPostExecute on the UI thread.
            MainActivity.this.tabAdapter = new StickerPagerAdapter(MainActivity.this.getSupportFragmentManager(), MainActivity.this, this.stickerCounts, this.stickerTabs, this.stickerFolder);
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            // Shows the tabs and pager with the apply and cancel buttons, and hides both the text
            // panel and the loading overlay that onPreExecute raised.
            MainActivity.this.setupTabs();
            MainActivity.this.setTabsVisible(true);
            MainActivity.this.setPagerVisible(true);
            MainActivity.this.setTextLayoutVisible(false);
            MainActivity.this.showApplyButtons();
            MainActivity.this.loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            MainActivity.this.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private RelativeLayout stickerLayout;
    private StickerLoadTask stickerTask;
    private EditorFragment editorFragment;
    public PhotoEditorView photoEditorView;
    public RelativeLayout loadingLayout;
    public StickerPagerAdapter tabAdapter;
    public TabLayout tabLayout;
    private RelativeLayout textLayout;
    /**
     * When true, apply commits the sticker layer rather than the base image.
     */
    private boolean textLayerVisible;
    public ViewPager viewPager;
    private boolean tabsVisible;
    private boolean pagerVisible;
    private boolean stickerMode;
    /**
     * Set by every setPagerVisible call, whether it shows or hides the pager, and cleared only by
     * onBackPressed's reset branch. While it is set, back takes that reset branch unless the
     * pager-collapse branch applies first.
     */
    private boolean tabsLocked;
    /**
     * Intent extras read by loadInputImage; when both are present, the URI is used.
     */
    String currentPhotoPath, currentPhotoUri;

    /**
     * Download action: captures what the editor view shows, keeps the result in croppedBitmap and
     * writes it as a JPEG.
     */
    private void onSaveClick(View v) {
        this.croppedBitmap = captureEditorBitmap();
        saveBitmap(this.croppedBitmap);
    }

    public MainActivity() {
        this.currentTab = 0;
        this.hasChanges = false;
    }

    /**
     * Relies on bindViews having already created editorFragment, which is why onCreate calls
     * bindViews first.
     */
    private void setupEditorFragment() {
        this.fragmentContainer = (FrameLayout) findViewById(ViewIds.fragment_container);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(ViewIds.fragment_container, this.editorFragment);
        transaction.commit();
    }

    private void initAdsConsent() {
        // The consent callback ignores its result, so nothing on this screen depends on the
        // answer.
        ConsentHelper.request(this, new ConsentCallback() {
            @Override
            public void onResult(boolean consentAllowed) {
            }
        });
    }

    private void setupSeekBars() {
        SeekBar brightnessSeekBar = (SeekBar) findViewById(ViewIds.brightness_seekbar);
        SeekBar saturationSeekBar = (SeekBar) findViewById(ViewIds.saturation_seekbar);
        // Brightness runs from 0 to 200 and starts at 100, the midpoint that the listener maps to
        // 0.
        brightnessSeekBar.setMax(200);
        brightnessSeekBar.setProgress(100);
        // Saturation runs from 0 to 512 and starts at 256, which the listener turns into a factor
        // of 1.0.
        saturationSeekBar.setMax(512);
        saturationSeekBar.setProgress(256);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int adjustedProgress;
                // Map 0..200 to -100..100 around the neutral midpoint.
                if (progress <= 100) {
                    // Both branches come to progress - 100: progress 30 gives (100 - 30) * -1 =
                    // -70, and progress 150 gives 50.
                    adjustedProgress = (100 - progress) * -1;
                } else {
                    adjustedProgress = progress - 100;
                }
                MainActivity.this.imageEditor.applyColorAdjustment(0.0f, adjustedProgress, ColorAdjustType.BRIGHTNESS);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Divides by 256 to get the factor, so 0 gives 0.0, 128 gives 0.5 and 512 gives
                // 2.0. The brightness amount is passed as 0 here.
                MainActivity.this.imageEditor.applyColorAdjustment(progress / 256.0f, 0, ColorAdjustType.SATURATION);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Builds the six sticker categories in a fixed order, each from a title string, an icon
     * drawable and a NumberWord constant.
     */
    private List<StickerTab> buildStickerCategories() {
        List<StickerTab> categories = new ArrayList<>();
        categories.add(new StickerTab(getString(StringIds.sticker_category_one), DrawableIds.sticker_category_one, NumberWord.ONE));
        categories.add(new StickerTab(getString(StringIds.sticker_category_two), DrawableIds.sticker_category_two, NumberWord.TWO));
        categories.add(new StickerTab(getString(StringIds.sticker_category_three), DrawableIds.sticker_category_three, NumberWord.THREE));
        categories.add(new StickerTab(getString(StringIds.sticker_category_four), DrawableIds.sticker_category_four, NumberWord.FOUR));
        categories.add(new StickerTab(getString(StringIds.sticker_category_five), DrawableIds.sticker_category_five, NumberWord.FIVE));
        categories.add(new StickerTab(getString(StringIds.sticker_category_six), DrawableIds.sticker_category_six, NumberWord.SIX));
        return categories;
    }

    /**
     * Also assigns downloadButton, which showMainButtons and showApplyButtons both use, so this
     * must run before either of them.
     */
    private void setupImageButtons() {
        this.backButton = (ImageView) findViewById(ViewIds.back_button);
        this.downloadButton = (ImageView) findViewById(ViewIds.download_button);
        this.cancelButton = (ImageView) findViewById(ViewIds.cancel_button);
        this.applyButton = (ImageView) findViewById(ViewIds.apply_button);
        this.backButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.applyButton.setOnClickListener(this);
    }

    /**
     * Looks up the panel views and wires the tool buttons to onClick. It also creates
     * editorFragment, which setupEditorFragment needs.
     */
    private void bindViews() {
        this.editorFragment = new EditorFragment();
        this.loadingLayout = (RelativeLayout) findViewById(ViewIds.loading_layout);
        this.tabLayout = (TabLayout) findViewById(ViewIds.sticker_tabs);
        this.viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        this.adjustLayout = (RelativeLayout) findViewById(ViewIds.adjust_layout);
        this.stickerLayout = (RelativeLayout) findViewById(ViewIds.sticker_layout);
        this.bottomBar = (LinearLayout) findViewById(ViewIds.bottom_bar);
        this.textLayout = (RelativeLayout) findViewById(ViewIds.text_layout);
        ((ImageView) findViewById(ViewIds.stickers_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.adjust_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.text_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.quick_text_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.editor_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.flip_horizontal_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.flip_vertical_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.rotate_left_button)).setOnClickListener(this);
        ((ImageView) findViewById(ViewIds.rotate_right_button)).setOnClickListener(this);
    }

    private boolean isAtInitialState() {
        return this.clickCount == 0;
    }

    /**
     * Commits the open panel. When the text panel is showing it refreshes the sticker layer,
     * otherwise the base image; either way it stores the editor's bitmap in currentBitmap, counts
     * the edit and closes the panel through onBackPressed.
     */
    private void applyEdit() {
        if (this.textLayerVisible) {
            this.imageEditor.refreshStickerLayer();
        } else {
            this.imageEditor.refreshImage();
        }
        currentBitmap = this.imageEditor.getImageBitmap();
        this.clickCount++;
        showMessage(getString(StringIds.edit_applied));
        // If the sticker pager and tabs are both showing, this back only collapses the pager;
        // otherwise it runs the full reset.
        onBackPressed();
    }

    private void saveLastBitmap() {
        saveBitmap(currentBitmap);
    }

    /**
     * Main mode shows back and download and hides cancel and apply; showApplyButtons does the
     * reverse.
     */
    private void showMainButtons() {
        this.backButton.setVisibility(View.VISIBLE);
        this.downloadButton.setVisibility(View.VISIBLE);
        this.cancelButton.setVisibility(View.GONE);
        this.applyButton.setVisibility(View.GONE);
    }

    private ImageView downloadButton;

    /**
     * Save writes currentBitmap but leaves the screen open, while Exit finishes the activity
     * without saving.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringIds.exit_message);
        builder.setPositiveButton(StringIds.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.saveLastBitmap();
            }
        });
        builder.setNegativeButton(StringIds.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        builder.create().show();
    }

    private void hideSystemUi() {
        // Below API 16 this falls back to window layout flags, because
        // SYSTEM_UI_FLAG_LAYOUT_STABLE only exists from API 16.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void loadInputImage() {
        Intent intent = getIntent();
        currentPhotoPath = intent.getStringExtra("mCurrentPhotoPath");
        currentPhotoUri = intent.getStringExtra("mCurrentPhotoUri");
        // The runnable runs later on the UI thread. By then onCreate has built imageEditor, which
        // the runnable uses.
        photoEditorView.post(new Runnable() {
            @Override
            public void run() {
                if (currentPhotoUri != null) {
                    currentBitmap = ImageUtils.decodeRotatedUri(MainActivity.this, Uri.parse(currentPhotoUri));
                } else if (currentPhotoPath != null) {
                    currentBitmap = ImageUtils.decodeRotatedFile(currentPhotoPath);
                }

                // If neither extra is set or decoding returns null, the editor stays empty.
                // Otherwise the color filter is removed and the controller's stickers and image
                // are cleared for the new photo.
                if (currentBitmap != null) {
                    photoEditorView.setImageBitmap(currentBitmap);
                    photoEditorView.getTouchImageView().setColorFilter(null);
                    imageEditor.clearStickers();
                    imageEditor.clearImage();
                }
            }
        });
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none.
    public Bitmap trimTransparent(Bitmap bitmap) {
        // The bounds start inverted (each min at the size, each max at -1) so the first opaque
        // pixel sets all four. If no such pixel is found, they stay inverted.
        int minX = bitmap.getWidth();
        int maxX = -1;
        int minY = bitmap.getHeight();
        int maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Bits 24 to 31 of an ARGB pixel hold alpha, and any alpha above 0 counts as
                // content.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }
        if (maxX < minX || maxY < minY) {
            return null;
        }
        // The bounds are inclusive, hence the + 1. For example, opaque pixels only at (1, 0) and
        // (2, 2) give a crop at x 1, y 0 with width 2 and height 3.
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    public Bitmap captureEditorBitmap() {
        // Draws all three layers of the view at its current size, so the view must already be laid
        // out: Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0.
        // Areas that no layer paints stay transparent, and the trim then removes them.
        Bitmap editorBitmap = Bitmap.createBitmap(this.photoEditorView.getWidth(), this.photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
        this.photoEditorView.draw(new Canvas(editorBitmap));
        return trimTransparent(editorBitmap);
    }

    public void showApplyButtons() {
        this.backButton.setVisibility(View.GONE);
        this.downloadButton.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.applyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextClick(final TextSticker sticker) {
        // Opens the text editor prefilled with this sticker's text, color and font name. The
        // listener below edits the same sticker in place.
        this.activeDialog = TextEditorDialog.newInstance(this, sticker.getText(), sticker.getTextColor(), sticker.getFontName(), 17, 21, "Baby");
        this.activeDialog.setOnTextEditListener(new TextEditorDialog.OnTextEditListener() {
            @Override
            public void onTextEdit(TextStyleInfo info) {
                // The setters chain on the sticker, and the refresh and invalidate that follow
                // make the change visible on the sticker layer.
                sticker.setText(info.getText()).setTextColor(info.getColor()).setTypeface(info.getTypeface()).setFontName(info.getFontName());
                sticker.refresh();
                MainActivity.this.photoEditorView.getStickersView().invalidate();
            }
        });
    }

    /**
     * Called only from StickerLoadTask.onPostExecute, once tabAdapter exists.
     */
    public void setupTabs() {
        this.currentTab = 0;
        this.viewPager.setAdapter(this.tabAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Keeps up to six pages on each side alive, so with six categories no page is destroyed
        // while swiping.
        this.viewPager.setOffscreenPageLimit(6);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            // Replaces each default tab with a view built by the adapter for that position. The
            // tabs exist only after setupWithViewPager above has run.
            this.tabLayout.getTabAt(i).setCustomView(this.tabAdapter.createTabView(i));
        }
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Records the position being left and hides that tab's selected icon.
                MainActivity.this.currentTab = tab.getPosition();
                MainActivity.this.tabAdapter.hideSelectedIcon(MainActivity.this.tabLayout, MainActivity.this.currentTab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // GONE is the value that setPagerState(false) writes, for example after a sticker is
                // picked; this brings the pager back.
                if (MainActivity.this.viewPager.getVisibility() == View.GONE) {
                    MainActivity.this.setPagerState(true);
                }
                MainActivity.this.currentTab = tab.getPosition();
                MainActivity.this.tabAdapter.showSelectedIcon(MainActivity.this.tabLayout, MainActivity.this.currentTab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again matters only when a sticker pick has hidden the
                // pager; in that case it reopens the pager and shows the icon.
                if (MainActivity.this.viewPager.getVisibility() == View.GONE) {
                    MainActivity.this.setPagerState(true);
                    MainActivity.this.tabAdapter.showSelectedIcon(MainActivity.this.tabLayout, MainActivity.this.currentTab);
                }
            }
        });
        // The listener was added after tab 0 was already selected, so tab 0's icon is shown by
        // hand here.
        this.tabAdapter.showSelectedIcon(this.tabLayout, 0);
    }

    public void saveBitmap(Bitmap outBitmap) {
        // The file name is the yyyyMMdd date followed directly by the epoch milliseconds and then
        // .jpg.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        File pictureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + AppPaths.folderName, date + String.valueOf(System.currentTimeMillis()) + ".jpg");
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + AppPaths.folderName);
        // mkdirs returns false when the folder already exists, and the exists check that follows
        // decides whether to try again.
        storageDir.mkdirs();
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // The shared AppPaths fields point at the new file before the write, so they name it even
        // if the write below fails.
        AppPaths.lastSavedFile = pictureFile;
        AppPaths.lastSavedPath = String.valueOf(pictureFile);
        try (FileOutputStream outStream = new FileOutputStream(AppPaths.lastSavedFile)) {
            // Quality 100 is the highest JPEG quality. The stream is closed again by
            // try-with-resources.
            outBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            Toast.makeText(this, "!" + AppPaths.lastSavedFile, Toast.LENGTH_SHORT).show();
            // Let the media scanner pick up the new picture.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppPaths.lastSavedPath))));
        } catch (Exception e) {
            // Any failure ends here and is only printed; the toast comes only after a whole write.
            e.printStackTrace();
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bar keeps its space in the layout while hidden.
     */
    public void setBottomBarVisible(boolean visible) {
        this.bottomBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStickerSelected(Bitmap stickerBitmap) {
        // Collapses the sticker pager after a pick while the tabs stay visible. setPagerVisible
        // also sets tabsLocked, so a later back resets all panels.
        setPagerState(false);
        setPagerVisible(false);
        this.tabLayout.clearFocus();
        // The picked bitmap goes onto the sticker layer as a drawable sticker.
        this.imageEditor.addDrawableSticker(new BitmapDrawable(getResources(), stickerBitmap));
    }

    /**
     * Shown while the editor fragment is open. The bottom bar is hidden in the meantime and shown
     * again when the layer closes.
     */
    public void setStickerLayerVisible(boolean visible) {
        this.stickerMode = visible;
        if (visible) {
            setBottomBarVisible(false);
            this.stickerLayout.setVisibility(View.VISIBLE);
            return;
        }
        setBottomBarVisible(true);
        this.stickerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // First tier: with the sticker tabs and pager both open, back only collapses the pager and
        // hides the tab icon.
        if (this.pagerVisible && this.tabsVisible) {
            setPagerState(false);
        } else if (this.tabsVisible || this.adjustMode || this.stickerMode || this.tabsLocked || this.textLayerVisible) {
            if (this.adjustMode) {
                this.photoEditorView.getTouchImageView().endAdjust(false);
            }
            setTabsVisible(false);
            setAdjustLayoutVisible(false);
            setStickerLayerVisible(false);
            setFragmentContainerVisible(false);
            setPagerVisible(false);
            setTextLayoutVisible(false);
            showMainButtons();
            this.photoEditorView.getTouchImageView().setColorFilter(null);
            this.imageEditor.clearStickers();
            this.imageEditor.clearImage();
            this.tabsLocked = false;
        } else if (isAtInitialState()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.flip_horizontal_button) {
            this.imageEditor.transformImage(TransformType.FLIP_HORIZONTAL);
        } else if (id == ViewIds.flip_vertical_button) {
            this.imageEditor.transformImage(TransformType.FLIP_VERTICAL);
        } else if (id == ViewIds.rotate_left_button) {
            this.imageEditor.transformImage(TransformType.ROTATE_LEFT);
        } else if (id == ViewIds.rotate_right_button) {
            this.imageEditor.transformImage(TransformType.ROTATE_RIGHT);
        } else if (id == ViewIds.editor_button) {
            // Editor tool: shows the sticker layer and the fragment container along with apply and
            // cancel.
            setStickerLayerVisible(true);
            setFragmentContainerVisible(true);
            setPagerVisible(false);
            setTextLayoutVisible(false);
            showApplyButtons();
        } else if (id == ViewIds.stickers_button) {
            // The first press starts the single background load, which shows the tabs when it
            // finishes. Later presses reuse tabAdapter and reopen at the first tab.
            if (this.stickerTask == null) {
                this.stickerTask = new StickerLoadTask(stickerCounts, buildStickerCategories(), "stickers");
                this.stickerTask.execute(new Void[0]);
            } else {
                this.viewPager.setCurrentItem(0);
                this.tabAdapter.showSelectedIcon(this.tabLayout, 0);
                setTabsVisible(true);
                setPagerVisible(true);
                setTextLayoutVisible(false);
                showApplyButtons();
            }
        } else if (id == ViewIds.text_button) {
            // Full text tool: the new text sticker stays in an open text panel, so apply commits
            // the sticker layer.
            this.activeDialog = TextEditorDialog.newEmptyInstance(this, getResources().getColor(ColorIds.default_text_color), 17, 21, "Baby");
            this.activeDialog.setOnTextEditListener(new TextEditorDialog.OnTextEditListener() {
                @Override
                public void onTextEdit(TextStyleInfo styleInfo) {
                    MainActivity.this.imageEditor.addTextSticker(styleInfo);
                    MainActivity.this.setTextLayoutVisible(true);
                    MainActivity.this.showApplyButtons();
                }
            });
        } else if (id == ViewIds.quick_text_button) {
            // Quick text only adds the sticker, without opening the text panel or switching the
            // buttons.
            this.activeDialog = TextEditorDialog.newEmptyInstance(this, getResources().getColor(ColorIds.default_text_color), 17, 21, "Baby");
            this.activeDialog.setOnTextEditListener(new TextEditorDialog.OnTextEditListener() {
                @Override
                public void onTextEdit(TextStyleInfo styleInfo) {
                    MainActivity.this.imageEditor.addTextSticker(styleInfo);
                }
            });
        } else if (id == ViewIds.adjust_button) {
            // Starts an adjust session on the image layer, which the apply or back path later
            // ends.
            this.photoEditorView.getTouchImageView().beginAdjust();
            setAdjustLayoutVisible(true);
            setPagerVisible(false);
            setTextLayoutVisible(false);
            showApplyButtons();
        } else if (id == ViewIds.cancel_button) {
            onBackPressed();
        } else if (id == ViewIds.back_button) {
            onBackPressed();
        } else if (id == ViewIds.apply_button) {
            // Keeps the adjust result by ending the session with true before the edit is
            // committed.
            if (this.adjustMode) {
                this.photoEditorView.getTouchImageView().endAdjust(true);
            }
            applyEdit();
        } else if (id == ViewIds.download_button) {
            onSaveClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
        initAdsConsent();
        this.clickCount = 0;
        // The controller needs this view, and both loadInputImage and the seek bars need the
        // controller, so these steps come first.
        this.photoEditorView = (PhotoEditorView) findViewById(ViewIds.photo_editor_view);
        this.imageEditor = new PhotoEditorController.Builder(this, this.photoEditorView).build();
        this.imageEditor.setTouchEnabled(true);
        this.imageEditor.setOnTextClickListener(this);
        hideSystemUi();
        // bindViews runs before setupEditorFragment, which adds the fragment that bindViews
        // creates.
        bindViews();
        loadInputImage();
        setupImageButtons();
        setupEditorFragment();
        setupSeekBars();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStickerPreview(Bitmap stickerBitmap) {
        // A sticker from the editor fragment becomes the image passed to the controller, and the
        // fragment container closes.
        this.imageEditor.setImage(stickerBitmap);
        setFragmentContainerVisible(false);
    }

    public void setFragmentContainerVisible(boolean visible) {
        this.fragmentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPagerVisible(boolean visible) {
        // Sets tabsLocked on every call, true or false. As a result, the next back that does not
        // just collapse the pager resets all panels.
        this.tabsLocked = true;
        this.viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showMessage(String message) {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void setTabsVisible(boolean visible) {
        this.tabsVisible = visible;
        this.tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setPagerVisible, this records pagerVisible, which onBackPressed tests. When hiding,
     * it also clears the current tab's icon.
     */
    public void setPagerState(boolean visible) {
        this.pagerVisible = visible;
        if (visible) {
            this.viewPager.setVisibility(View.VISIBLE);
            return;
        }
        this.viewPager.setVisibility(View.GONE);
        this.tabAdapter.hideSelectedIcon(this.tabLayout, this.currentTab);
    }

    public void setTextLayoutVisible(boolean visible) {
        this.textLayerVisible = visible;
        this.textLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens or closes the brightness and saturation panel, hiding the bottom bar while the panel
     * is open.
     */
    public void setAdjustLayoutVisible(boolean visible) {
        this.adjustMode = visible;
        if (visible) {
            setBottomBarVisible(false);
            this.adjustLayout.setVisibility(View.VISIBLE);
            return;
        }
        setBottomBarVisible(true);
        this.adjustLayout.setVisibility(View.GONE);
    }
}
