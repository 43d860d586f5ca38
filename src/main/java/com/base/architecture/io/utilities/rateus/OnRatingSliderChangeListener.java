package com.base.architecture.io.utilities.rateus;

/**
 * Listener that RatingView.setOnRatingSliderChangeListener takes; RatingView keeps no reference
 * to it and calls nothing on it, so it declares no callback.
 */
public interface OnRatingSliderChangeListener {
}
