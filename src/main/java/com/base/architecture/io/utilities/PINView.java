/*
 * Draws four PIN dots in a row, filled for the first filledCount and outlined for the rest.
 * setFilledCount stores the count and requests a redraw.
 */
package com.base.architecture.io.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class PINView extends View {
    public final Paint paint;
    public final float  radius;
    public final float spacing;
    public int          filledCount;

    public PINView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        radius = 16.0F;
        spacing = 16.0F;
        paint = new Paint();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Centres step by 2·radius + spacing = 48 px, starting 48 px left of the middle. A view
        // 400 px wide gets centres at 152, 200, 248 and 296.
        float startX = (float)getWidth() / 2.0F - (2.0F * radius + spacing);
        float cy = (float)getHeight() / 2.0F;

        for(int i = 0; i < 4; ++i) {
            // A count of 4 or more fills every dot, and zero or below fills none.
            if (i < filledCount) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }

            canvas.drawCircle(startX + (float)i * (2.0F * radius + spacing), cy, radius, paint);
        }

    }

    public final void setFilledCount(final int index) {
        filledCount = index;
        invalidate();
    }
}
