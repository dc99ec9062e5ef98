/*
 * Shows saved images in a swipeable pager and lets the user delete the one on screen. onCreate
 * opens the pager at the index passed in the "Position" extra, and onPageSelected keeps position
 * in step with swipes. The delete button closes the menu and calls deleteCurrentImage. That method
 * removes the file, drops its entry from the shared SavedImages.images list, finishes the activity
 * and then removes the matching MediaStore row. The back layout and the back key both just finish.
 */
package com.norrotia.babyphotoeditor.saved.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.gallery.SavedImagePagerAdapter;
import app.gallery.SavedImages;
import app.res.AnimIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.storage.StorageUtils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;

public class WallpaperViewSavedActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * Index into SavedImages.images of the page the delete button acts on. It starts from the
     * "Position" extra and then follows the selected page.
     */
    int position;

    FloatingActionMenu menu;
    FloatingActionButton deleteButton;
    LinearLayout backLayout;
    ViewPager viewPager;

    /**
     * The stored URI string is turned into a file path, so this works only for entries whose URI
     * carries a path. When the file is missing or delete returns false, the list and MediaStore
     * stay as they were and the activity stays open. The list entry is removed only after the file
     * is gone, so this method never drops an entry whose file still exists.
     */
    private void deleteCurrentImage() {
        new StorageUtils();
        String path = SavedImages.images.get(this.position).getUri();
        Uri uri = Uri.parse(path);
        File file = new File(uri.getPath());
        if (file.exists()) {
            if (file.delete()) {
                SavedImages.images.remove(this.position);
                finish();
                Toast.makeText(this, getResources().getString(StringIds.image_deleted), Toast.LENGTH_SHORT).show();
                deleteFromMediaStore(file);
            } else {
                System.out.println("file not Deleted :" + uri.getPath());
            }
        }
    }


    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and deletes it
     * by _ID, so the gallery stops listing the removed file. Only the first matching row is
     * deleted, and with no match nothing changes.
     */
    private void deleteFromMediaStore(File fileToDelete) {
        String[] projection = {MediaStore.Images.Media._ID};
        String filePath = fileToDelete.getAbsolutePath();
        String[] selectionArgs = {filePath};

        android.net.Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, projection, MediaStore.Images.Media.DATA + " = ?", selectionArgs, null);

        if (cursor.moveToFirst()) {
            int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            long id = cursor.getLong(idColumnIndex);
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            resolver.delete(deleteUri, null, null);
        }
        cursor.close();
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Position is taken on selection, which comes as soon as a swipe or a fling picks the page
     * that it settles on, so a delete during the settling acts on that page.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(AnimIds.back_enter, AnimIds.back_exit);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_wallpaper_view_saved);
        this.menu = (FloatingActionMenu) findViewById(ViewIds.fab_menu);
        this.deleteButton = (FloatingActionButton) findViewById(ViewIds.fab_delete);
        this.backLayout = (LinearLayout) findViewById(ViewIds.back_layout);
        this.deleteButton.setOnClickListener(this);
        this.backLayout.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the extra is absent, so a bundle without "Position" opens the
            // first image.
            this.position = extras.getInt("Position");
            Log.d("Position get in Images", this.position + "");
            this.viewPager = (ViewPager) findViewById(ViewIds.view_pager);
            SavedImagePagerAdapter adapter = new SavedImagePagerAdapter(this);
            this.viewPager.setAdapter(adapter);
            // The listener is added after setCurrentItem, so the initial jump is not reported
            // back; position already holds that index from the extra.
            this.viewPager.setCurrentItem(this.position);
            this.viewPager.addOnPageChangeListener(this);
        }
        this.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu.isOpened())
                    menu.close(true);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.fab_delete) {
            this.menu.close(true);
            deleteCurrentImage();
        } else if (id == ViewIds.back_layout) {
            finish();
        }
    }

}
