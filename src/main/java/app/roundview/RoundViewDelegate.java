/*
 * Reads the rounded-background attributes from a view's XML once, in the constructor, and paints
 * that view's background as a GradientDrawable with the read fill colour and corner radius.
 * updateBackground applies the drawable, and setCornerRadius changes the radius and reapplies it.
 * The half-height and square flags are only stored and returned here.
 */
package app.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.norrotia.babyphotoeditor.R;

/**
 * Rounded background of a view, read from its XML attributes: the fill colour, the corner radius,
 * whether the radius is half the height, and whether the view is kept square.
 */
public class RoundViewDelegate {
    private final View view;
    /**
     * One drawable is reused for every update, so each call restyles the object the view already
     * holds.
     */
    private final GradientDrawable background = new GradientDrawable();
    private final int backgroundColor;
    private final boolean radiusHalfHeight;
    private final boolean widthHeightEqual;
    private int cornerRadius;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // The RoundLinearLayout styleable is read whatever kind of view is passed. Missing
        // attributes fall back to transparent, radius 0 and false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
        backgroundColor = ta.getColor(R.styleable.RoundLinearLayout_round_backgroundColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_round_cornerRadius, 0);
        radiusHalfHeight = ta.getBoolean(R.styleable.RoundLinearLayout_round_radiusHalfHeight, false);
        widthHeightEqual = ta.getBoolean(R.styleable.RoundLinearLayout_round_widthHeightEqual, false);
        // The TypedArray is recycled only after its last read and is not used afterwards.
        ta.recycle();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    /**
     * Unlike the constructor, this applies the change at once through updateBackground.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateBackground();
    }

    public void updateBackground() {
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
