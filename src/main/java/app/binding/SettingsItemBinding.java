package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds ten views, each set once in the constructor and never reassigned.
 */
public abstract class SettingsItemBinding extends u1.i_2 {

    public final SwitchCompat toggleSwitch;

    public final ImageView iconView;

    public final ConstraintLayout contentLayout;

    public final ImageView avatarView;

    public final ImageView actionIconView;

    /**
     * Subclasses must keep this argument order, which differs from the field order. Adjacent
     * ImageView and TextView parameters mean a swap still compiles unnoticed.
     */
    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout content, ImageView avatar, TextView timestamp, ProgressBar progress, RecyclerView list, ImageView actionIcon, SwitchCompat toggle, TextView text, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = icon;
        this.contentLayout = content;
        this.avatarView = avatar;
        this.timestampView = timestamp;
        this.progressBar = progress;
        this.listRecycler = list;
        this.actionIconView = actionIcon;
        this.toggleSwitch = toggle;
        this.textView = text;
        this.descriptionView = description;
    }

    public final TextView descriptionView;

    public final ProgressBar progressBar;

    public final RecyclerView listRecycler;

    public final TextView textView;

    public final TextView timestampView;
}
