/*
 * Holds the save folder's name and, in mutable static fields, the last saved file and its path.
 */
package app.storage;

import java.io.File;

/**
 * Where the editor saves its photos: a folder under the public Pictures directory, and the file it
 * saved last.
 */
public final class AppPaths {
    private AppPaths() { }

    public static final String folderName = "BabyPhotoEditor";

    /**
     * Both fields are public, static and mutable, and they are shared by all code that reads or
     * writes them.
     */
    public static File lastSavedFile;

    public static String lastSavedPath;
}
