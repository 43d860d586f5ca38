/*
 * Abstract holder for thirty views of one screen layout, each stored once by the constructor and
 * final afterward. MainScreenBinding fills it by casting slots of its bound-views array into the
 * constructor's parameters in order. Several parameter names differ from the fields they land in,
 * so the constructor's assignment order is the only reliable guide to which view goes where.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ContentScreenBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView headerImage;

    public final TextView headerTitle;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout hackerBtn;

    public final MaterialTextView subtitleText;

    public final TextView counterText;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ImageView thumbnailImage;

    public final ImageView badgeImage;

    /**
     * MainScreenBinding clears this card's tag right after construction, because its slot is not
     * found through that class's id map.
     */
    public final CardView layoutNative;

    /**
     * This is typed as a FrameLayout, while layoutNative above is a CardView. The two are separate
     * views from different slots.
     */
    public final FrameLayout layoutNativeHolder;

    public final ImageView headerImageView;

    public final MaterialTextView subtitleTextView;

    public final MaterialTextView titleText;

    public final MaterialTextView priceText;

    public final ConstraintLayout settingBtn;

    /**
     * This is a ShimmerFrameLayout. MainScreenBinding fills it from slot 1 and clears its tag
     * after the superclass constructor returns.
     */
    public final ShimmerFrameLayout shimmerViewContainer;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final ConstraintLayout themeBtn;

    public final ImageView tvRemoveAds;

    public final ConstraintLayout vaultBtn;

    /**
     * This is typed as a plain View, so any view class from the layout fits here without a
     * narrower cast.
     */
    public final View view;

    /**
     * The thirty view parameters map to the thirty fields strictly by position, and the argument
     * order in a subclass must match it. A swap of two views of the same type would compile
     * without error but bind the wrong view.
     */
    public ContentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImage, TextView headerTitle, ConstraintLayout contentLayout, ConstraintLayout footerLayout, MaterialTextView subtitleText, TextView counter, ImageView leadingIcon, ImageView trailingIcon, ImageView thumbnailImage, ImageView badgeImage, CardView cardView, FrameLayout frame, ImageView header, MaterialTextView subtitle, MaterialTextView title, MaterialTextView price, ConstraintLayout actionLayout, ShimmerFrameLayout shimmerContainer, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, ConstraintLayout statsLayout, ImageView statsIcon, ConstraintLayout bottomLayout, View separatorView) {
        // _localFieldCount goes straight to ViewDataBinding. MainScreenBinding passes 0, which
        // matches its onFieldChange() never requesting a rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.contentLayout = contentLayout;
        // The names differ here: footerLayout is stored as hackerBtn. In the same way,
        // actionLayout becomes settingBtn, statsLayout becomes themeBtn, statsIcon becomes
        // tvRemoveAds and bottomLayout becomes vaultBtn.
        this.hackerBtn = footerLayout;
        this.subtitleText = subtitleText;
        this.counterText = counter;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.layoutNative = cardView;
        this.layoutNativeHolder = frame;
        this.headerImageView = header;
        this.subtitleTextView = subtitle;
        this.titleText = title;
        this.priceText = price;
        this.settingBtn = actionLayout;
        this.shimmerViewContainer = shimmerContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.themeBtn = statsLayout;
        this.tvRemoveAds = statsIcon;
        this.vaultBtn = bottomLayout;
        this.view = separatorView;
    }
}
