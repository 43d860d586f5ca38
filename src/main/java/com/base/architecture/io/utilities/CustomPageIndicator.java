/*
 * Draws a row of indicator dots across the view's width. The selected position is a wide filled
 * oval in the accent colour and the others are smaller circles in the option colour. The count and
 * the selected index are plain fields read on each onDraw, and only setSelectedPosition checks the
 * range and asks for a redraw.
 */
package com.base.architecture.io.utilities;

import com.base.architecture.io.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class CustomPageIndicator extends View {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public int indiCount = 5;
    public int selectedPos = 3;

    public CustomPageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(ContextCompat.getColor(context, R.color.accent_active));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(5f);
        this.strokePaint.setColor(ContextCompat.getColor(context, R.color.option_text));
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStrokeWidth(2f);
    }

    public final int getIndiCount() {
        return this.indiCount;
    }

    public final int getSelectedPos() {
        return this.selectedPos;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float totalWidth = (float)this.getWidth();
        int indiCount = this.indiCount;
        // Each slot is the width divided by the count, plus 10 px. A view 500 px wide with 5 dots
        // gets 110 px slots centred at 55, 165 … 495. A zero count leaves the loop empty.
        float dotSize = totalWidth / (float)indiCount + (float)10;

        for (int i = 0; i < indiCount; i++) {
            float startX = ((float)i + 0.5F) * dotSize;
            if (i == this.selectedPos) {
                // The oval's half-width equals the whole slot size, so the selected dot spans two
                // slots and fills the view's height.
                float ovalWidth = (float)2 * dotSize / (float)2;
                float ovalHeight = (float)this.getHeight() / (float)2;
                canvas.drawOval(startX - ovalWidth, (float)(this.getHeight() / 2) - ovalHeight, startX + ovalWidth, (float)(this.getHeight() / 2) + ovalHeight, fillPaint);
            } else {
                canvas.drawCircle(startX, (float)this.getHeight() / (float)2, dotSize / (float)2, this.strokePaint);
            }
        }

    }

    /**
     * Neither this setter nor setSelectedPos calls invalidate, so the new value shows only on the
     * next redraw.
     */
    public final void setIndiCount(int indiCount) {
        this.indiCount = indiCount;
    }

    public final void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public final void setSelectedPosition(final int index) {
        if (index >= 0 && index < this.indiCount) {
            this.selectedPos = index;
            this.invalidate();
        }

    }
}
