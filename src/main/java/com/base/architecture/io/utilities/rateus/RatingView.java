/*
 * Shows five star drawables in a row that the user sets by touching or dragging. The touch's x
 * position becomes a fractional slider value and a whole rating. initAttributes reads sizes, flags
 * and ten drawables from XML, and onSizeChanged derives the per-star step and the star centres.
 * onDraw then draws an empty star at each centre, with a filled one on top where the slider has
 * reached. The touching flag, sliderValue and rating are shared by onTouchEvent, setRating and
 * drawing, and filled stars appear only while touching is true.
 */
package com.base.architecture.io.utilities.rateus;

import com.base.architecture.io.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.base.architecture.io.utilities.rateus.OnRatingSliderChangeListener;

public class RatingView extends View {

    public int starWidth;
    public int starHeight;
    public int starSpacing;
    public int rating = 0;

    public int touchState = 0;
    /**
     * Fractional position from 0 to 5, set by touch or by setRating. drawStar compares star
     * indices against it.
     */
    public float sliderValue;


    public boolean ratingEnabled;
    public float starStep;

    public boolean touching;

    public PointF[] starCenters;
    public VectorDrawableCompat[] filledStars;
    public VectorDrawableCompat[] emptyStars;

    public final void drawStar(Canvas canvas, int i) {
        drawStarDrawable(canvas, emptyStars[i]);
        if (touching) {
            // Every star at or below the slider gets the filled drawable picked by the rounded-up
            // slider, not its own. A slider of 2.3 rounds to 3, so stars 0, 1 and 2 each draw
            // filledStars[2] and star 3 stays empty.
            if (i <= sliderValue) {
                int filledIndex = (int) Math.ceil(sliderValue);
                if (filledIndex > 0) {
                    drawStarDrawable(canvas, filledStars[filledIndex - 1]);
                }
            }
        }
    }

    public final void drawStarDrawable(Canvas canvas, VectorDrawableCompat drawable) {
        canvas.save();
        // onDraw has already moved the canvas to the star's centre, so shifting back by half the
        // size centres the drawable on that point.
        canvas.translate(-starWidth / 2, -starHeight / 2);
        drawable.setBounds(0, 0, starWidth, starHeight);
        drawable.draw(canvas);
        canvas.restore();
    }

    public final float positionToRating(float x) {
        // Clamps x divided by the per-star step into the range 0 to 5. With a 500 px width, x =
        // 230 gives 2.3 and x = 600 gives 5.
        return Math.min(Math.max(x / starStep, 0), 5);
    }

    public final void initAttributes(AttributeSet attrs) {
        touching = false;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.emoRate, 0, 0);
            try {
                // Attributes are read by fixed index into the emoRate styleable. Sizes default to
                // 100 px, spacing to 0, and the view to enabled.
                starWidth = a.getDimensionPixelSize(14, 100);
                starHeight = a.getDimensionPixelSize(13, 100);
                starSpacing = a.getDimensionPixelSize(11, 0);
                ratingEnabled = a.getBoolean(10, true);
                rating = a.getInt(12, 0);

                int resEmptyStar = a.getResourceId(0, R.drawable.ic_star_empty);
                int resEmptyStar1 = a.getResourceId(1, R.drawable.ic_star_empty);
                int resEmptyStar2 = a.getResourceId(2, R.drawable.ic_star_empty);
                int resEmptyStar3 = a.getResourceId(3, R.drawable.ic_star_empty);
                int resEmptyStar4 = a.getResourceId(4, R.drawable.ic_star_empty);

                int resFilledStar = a.getResourceId(5, R.drawable.ic_star_filled);
                int resFilledStar1 = a.getResourceId(6, R.drawable.ic_star_filled);
                int resFilledStar2 = a.getResourceId(7, R.drawable.ic_star_filled);
                int resFilledStar3 = a.getResourceId(8, R.drawable.ic_star_filled);
                int resFilledStar4 = a.getResourceId(9, R.drawable.ic_star_filled);

                emptyStars = new VectorDrawableCompat[]{VectorDrawableCompat.create(getResources(), resEmptyStar, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resEmptyStar1, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resEmptyStar2, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resEmptyStar3, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resEmptyStar4, getContext().getTheme())};

                filledStars = new VectorDrawableCompat[]{VectorDrawableCompat.create(getResources(), resFilledStar, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resFilledStar1, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resFilledStar2, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resFilledStar3, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), resFilledStar4, getContext().getTheme())};

                // An explicit zero size falls back to the first empty star's intrinsic size.
                if (starWidth == 0) {
                    starWidth = emptyStars[0].getIntrinsicWidth();
                }

                if (starHeight == 0) {
                    starHeight = emptyStars[0].getIntrinsicHeight();
                }


            } finally {
                a.recycle();
            }
        }

        starCenters = new PointF[5];
        for (int i = 0; i < 5; i++)
            starCenters[i] = new PointF();

        // A starting rating goes through setRating, so it is range-checked and drawn filled.
        if (rating != 0) {
            setRating(rating);
        }
    }

    public final void layoutStars() {
        float px = 0;
        for (int i = 0; i < 5; i++) {
            float cy = getHeight() / 2;
            // The first centre is shifted by the left padding, and each later one lies a star
            // width plus the spacing further on. Width 100, spacing 10 and padding 20 give centres
            // at 70, 180, 290, 400 and 510.
            float cx = px + starWidth / 2;
            px += starWidth;

            if (i > 0) {
                cx += starSpacing;
                px += starSpacing;
            } else {
                cx += getPaddingLeft();
                px += getPaddingLeft();
            }
            starCenters[i].set(cx, cy);
        }
    }


    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    public int getRating() {
        return rating;
    }

    @Override
    public boolean isEnabled() {
        return this.ratingEnabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 5; i++) {
            PointF position = starCenters[i];

            canvas.save();
            canvas.translate(position.x, position.y);
            drawStar(canvas, i);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. The size is always five stars, four gaps and the padding,
        // so 5·100 + 4·10 + 40 = 580 px wide.
        setMeasuredDimension(starWidth * 5 + starSpacing * 4 + getPaddingLeft() + getPaddingRight(),
                starHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The step divides the whole width, padding included, into five. Star centres depend on
        // the new height, so the layout runs here.
        starStep = 1f * w / 5;
        layoutStars();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false and does not take the gesture.
        if (!isEnabled())
            return false;
        int action = event.getAction();
        switch (action) {
            // Down and move both set touching, turn the finger's x into the slider value, and
            // round it up into the rating, so the rating follows a drag continuously.
            case MotionEvent.ACTION_DOWN:
                touching = true;
                sliderValue = positionToRating(event.getX());
                rating = (int) Math.ceil(sliderValue);
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                sliderValue = positionToRating(event.getX());
                rating = (int) Math.ceil(sliderValue);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel hides the filled stars but keeps the last rating. Up leaves touching
                // true, so the chosen stars stay drawn.
                touchState = 0;
                touching = false;
                break;
            case MotionEvent.ACTION_UP:
                touchState = 0;
                rating = (int) Math.ceil(sliderValue);
                break;
        }
        invalidate();
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // isEnabled reads ratingEnabled, so both this flag and the framework's flag are updated.
        ratingEnabled = enabled;
        super.setEnabled(enabled);
    }

    public void setOnRatingSliderChangeListener(OnRatingSliderChangeListener onRatingSliderChangeListener) {
    }

    public void setRating(int rating) {
        // Values outside 0 to 5 throw.
        if (rating < 0 || rating > 5)
            throw new IndexOutOfBoundsException("Rating must be between 0 and 5");
        this.rating = rating;
        // Subtracting 0.1 keeps drawStar's ceiling equal to the rating while the star at index
        // rating fails the index test. Rating 4 gives 3.9, so stars 0 to 3 draw filledStars[3] and
        // star 4 stays empty; with 4.0 a fifth star would fill. Rating 0 gives -0.1, which fills
        // none.
        this.sliderValue = (float) (rating - 0.1);
        touching = true;
        invalidate();
    }

}
