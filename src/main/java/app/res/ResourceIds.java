/*
 * Exposes the editor view's generated resource id as a constant.
 */
package app.res;

import com.norrotia.babyphotoeditor.R;

public final class ResourceIds {
    public static final int editorViewId = R.id.edit_photo_editor_view;
}
