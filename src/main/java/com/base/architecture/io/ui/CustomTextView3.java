/*
 * Draws one line of text directly on a plain View, starting at the left edge and centred
 * vertically. The text size comes from the CustomTextView3 styleable, and the colour and font are
 * fixed. The constructor sets defaults and reads the size, onDraw resets and reconfigures the
 * shared Paint on each draw, and setText replaces the text and requests a redraw.
 */
package com.base.architecture.io.ui;

import com.base.architecture.io.R;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTextView3 extends View {
    public final Paint paint;
    public CharSequence text;
    /**
     * Size in pixels taken from the styleable at construction; 0 when the attribute is absent.
     */
    public float textSize;

    public int textColor;

    public CustomTextView3(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomTextView3(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        this.text = "January, 2023";


        this.textColor= Color.parseColor("#495057");

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;

        TypedArray attrs = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView3, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attrs, "obtainStyledAttributes(...)");
        // Index 0 is the first attribute in the CustomTextView3 styleable, and an absent attribute
        // yields the default 0.
        this.textSize = (float) attrs.getDimensionPixelSize(0, 0);
        // Recycling returns the TypedArray to the pool; it must not be read afterwards.
        attrs.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Reset clears everything left from the previous draw, including the typeface, so
        // anti-aliasing, size, colour and font are all set again each time.
        paint.reset();
        paint.setAntiAlias(true);
        float yPos;
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        try{
            // The medium font is applied only above Android N. On older versions, or if loading
            // throws, the reset default typeface stays.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_medium);
                paint.setTypeface(typeface);
            }
        }catch (Exception e){

        }

        // Baseline that centers the text vertically in the view
        float mYHeight = getHeight() / 2.0f;
        // Ascent is negative and descent is positive, so half their sum is the distance from the
        // baseline to the text's visual centre. For a 100-pixel view with ascent -30 and descent
        // 10, yPos = 50 - (-20 / 2) = 60.
        yPos = mYHeight - ((paint.descent() + paint.ascent()) / 2.0f);
        canvas.drawText(text.toString(), 0.0f, yPos, paint);
    }

    public final void setText(String value) {
        Intrinsics.checkNotNullParameter(value, "text");
        text = value;
        invalidate();
    }

    public final void setTextColor(int color) {
        // Unlike setText, this does not call invalidate, so the new colour appears only on the
        // next redraw.
        textColor = color;
    }

}
