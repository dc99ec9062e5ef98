/*
 * Holds the shared, in-memory list of saved photos as file-path entries that the gallery screens
 * index by position.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved photos that the list and the viewer show, newest first (filled by StorageUtils).
 */
public final class SavedImages {
    private SavedImages() { }

    /**
     * A static, mutable, unsynchronized list that every reader shares; a position in it is a pager
     * page.
     */
    public static final List<Image> images = new ArrayList<>();

    /** One saved photo; getUri() is its file's absolute path. */
    public static final class Image {
        /**
         * A plain file path despite the name; SavedImagePagerAdapter passes it to
         * BitmapFactory.decodeFile.
         */
        private final String uri;

        public Image(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
