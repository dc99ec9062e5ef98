/*
 * LinearLayout that hands its rounded background to a RoundViewDelegate built from the XML
 * attributes, redrawing it after each layout and optionally keeping itself square.
 */
package com.norrotia.babyphotoeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.roundview.RoundViewDelegate;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.delegate = new RoundViewDelegate(this, context, attributeSet);
    }

    public RoundViewDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With radius-half-height set, the corner radius follows the current height: 120 gives 60,
        // and 121 also gives 60 by integer division.
        if (this.delegate.isRadiusHalfHeight()) {
            this.delegate.setCornerRadius(getHeight() / 2);
        } else {
            this.delegate.updateBackground();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout, width and height are 0, so the first measure pass is a normal
        // one. Squaring starts from a later pass; for example 200 by 150 becomes 200 by 200.
        if (!this.delegate.isWidthHeightEqual() || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Square: measure both sides exactly at the larger dimension
        int squareSpec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }
}
