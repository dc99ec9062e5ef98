/*
 * Rebuilds SavedImages.images from the JPEG files of the save folder, sorted newest first; the
 * work is done in the constructor.
 */
package app.storage;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import app.gallery.SavedImages;

/**
 * Reads the JPEGs of the editor's save folder into SavedImages.images, newest first.
 */
public class StorageUtils {
    public StorageUtils() {
        // The list is cleared first, so each new instance replaces the list instead of adding
        // duplicates.
        SavedImages.images.clear();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppPaths.folderName)
                .listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg"));
        if (files == null) {
            // listFiles gives null when the folder is missing or unreadable, and the list is then
            // left empty.
            return;
        }
        // Sorting by lastModified in descending order puts the newest file first.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            SavedImages.images.add(new SavedImages.Image(file.getAbsolutePath()));
        }
    }
}
