/*
 * Keeps an ordered list of stickers and a selected one. Stickers are drawn in list order, and hit
 * tests run in reverse order. On touch, a MatrixGesture reads every event, and on moves it edits
 * the selected sticker's matrix in place. Touches that return false fall through to the views
 * below. Flags switch selection and editing on, and the listener hears unmoved taps on a
 * TextSticker. createStickerBitmap redraws the same list without outlines for saving.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.touch.MatrixGesture;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer: holds and draws its stickers in order (later ones on top). A touch selects
 * the top sticker under it and moves it, and two fingers scale and rotate it; a tap on a text
 * sticker is passed to the OnTextClickListener. A touch on no sticker goes on to the views below.
 */
public class StickersView extends View {
    /**
     * List order is the stacking order: index 0 is drawn first, so it lies at the bottom.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private Sticker currentSticker;
    /**
     * Both flags start false, so the view ignores all touches until setSelectionEnabled(true) is
     * called.
     */
    private boolean editingEnabled;
    private boolean selectionEnabled;
    private OnTextClickListener onTextClickListener;
    private final MatrixGesture gesture = new MatrixGesture();
    // Where the touch began and whether it has gone beyond a tap.
    private float downX, downY;
    private boolean moved;

    public StickersView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /** Adds the sticker at its own size in the middle of the view, selected. */
    public void addSticker(Sticker sticker) {
        Drawable drawable = sticker.getDrawable();
        // setTranslate replaces any earlier matrix. With a 1080×1920 view and a 200×100 drawable,
        // the sticker is placed at (440, 910). The drawable is read here, so a TextSticker must
        // already have had updateLayout called.
        sticker.getMatrix().setTranslate((getWidth() - drawable.getIntrinsicWidth()) / 2f, (getHeight() - drawable.getIntrinsicHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeSticker(Sticker sticker) {
        stickers.remove(sticker);
        // Clears the selection only when the removed sticker was the one selected.
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public List<Sticker> getStickers() {
        // Returns the live list itself, so changes made through it affect what is drawn and hit.
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void setCurrentSticker(Sticker sticker) {
        // Does not invalidate, so a changed outline shows at the next redraw.
        currentSticker = sticker;
    }

    /** While on, a touch moves, scales and rotates the selected sticker. */
    public void setEditingEnabled(boolean enabled) {
        editingEnabled = enabled;
    }

    /** While on, a touch selects the sticker under it, and the selected one is outlined. */
    public void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        onTextClickListener = listener;
    }

    /** The stickers alone, drawn as this view shows them, on a transparent bitmap of its size. */
    public Bitmap createStickerBitmap() {
        // Needs the view laid out: Bitmap.createBitmap rejects a width or height of 0. Outlines
        // are off, so the bitmap holds no selection frame.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker sticker : stickers) {
            drawSticker(canvas, sticker, false);
        }
        return bitmap;
    }

    /** The drawable's own bitmap, or a bitmap of its size that it is drawn into. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds fill the bitmap so that the drawable draws at its intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void drawSticker(Canvas canvas, Sticker sticker, boolean outline) {
        Drawable drawable = sticker.getDrawable();
        // save and restore keep each sticker's matrix from adding onto the next sticker's matrix.
        canvas.save();
        canvas.concat(sticker.getMatrix());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        if (outline) {
            // The outline is drawn in drawable coordinates, so it scales and turns with the
            // sticker. The default stroke width is a hairline, so it stays 1 pixel thick at any
            // scale.
            canvas.drawRect(drawable.getBounds(), borderPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            drawSticker(canvas, sticker, selectionEnabled && sticker == currentSticker);
        }
    }

    /** The top sticker whose drawable lies under the point, or null. */
    private Sticker findSticker(float x, float y) {
        // Searches from the end of the list so that the topmost sticker wins where stickers
        // overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Matrix inverse = new Matrix();
            stickers.get(i).getMatrix().invert(inverse);
            float[] point = {x, y};
            // Maps the touch back into drawable coordinates. With a plain translate of (440, 910),
            // a touch at (500, 950) maps to (60, 40), which lies inside a 200×100 drawable.
            inverse.mapPoints(point);
            Drawable drawable = stickers.get(i).getDrawable();
            if (point[0] >= 0 && point[1] >= 0 && point[0] < drawable.getIntrinsicWidth() && point[1] < drawable.getIntrinsicHeight()) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The matrix is passed only on moves, while editing is on and a sticker is selected.
        // Otherwise null is passed, so follow only records the event.
        boolean editing = action == MotionEvent.ACTION_MOVE && editingEnabled && currentSticker != null;
        // follow runs for every event, so its last point and pointer count are current on each
        // down. The x and y values are the middle of the pointers, which on a down is the single
        // finger.
        boolean applied = gesture.follow(event, editing ? currentSticker.getMatrix() : null);
        float x = gesture.getX();
        float y = gesture.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            if (!selectionEnabled) {
                // Returning false on the down gives the touch to the views below, and this view
                // gets no more events from that gesture.
                return false;
            }
            currentSticker = findSticker(x, y);
            downX = x;
            downY = y;
            moved = false;
            invalidate();
            if (currentSticker == null) {
                return false;
            }
        } else if (applied) {
            // Once set, moved stays true for the gesture. It is set by a second finger, or by any
            // move beyond the touch slop from the down point. While editing is off, moves are not
            // applied, so moved stays false.
            moved = moved || event.getPointerCount() > 1 || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            invalidate();
        } else if (action == MotionEvent.ACTION_UP && !moved && currentSticker instanceof TextSticker && onTextClickListener != null) {
            onTextClickListener.onTextClick((TextSticker) currentSticker);
        }
        // Keeps receiving the rest of a gesture that this view has accepted.
        return true;
    }
}
