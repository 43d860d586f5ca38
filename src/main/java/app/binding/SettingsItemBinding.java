/*
 * Abstract holder for ten views of a settings-style item, each set once in the constructor and
 * final afterward. Fields are declared partly before and partly after the constructor, but all are
 * assigned there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsItemBinding extends androidx.databinding.ViewDataBinding {

    public final SwitchCompat toggleSwitch;

    public final ImageView bactBtn;

    public final ConstraintLayout noIntruderIv;

    public final ImageView deleteBtnIntruder;

    public final ImageView settingBtnIntruder;

    /**
     * Several parameters are stored under other names: icon becomes bactBtn, content becomes
     * noIntruderIv, avatar becomes deleteBtnIntruder, actionIcon becomes settingBtnIntruder,
     * toggle becomes toggleSwitch, text becomes hintView, list becomes listView and progress
     * becomes progressBar. A subclass must pass views in this parameter order.
     */
    public SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout content, ImageView avatar, TextView timestamp, ProgressBar progress, RecyclerView list, ImageView actionIcon, SwitchCompat toggle, TextView text, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bactBtn = icon;
        this.noIntruderIv = content;
        this.deleteBtnIntruder = avatar;
        this.timestampView = timestamp;
        this.progressBar = progress;
        this.listView = list;
        this.settingBtnIntruder = actionIcon;
        this.toggleSwitch = toggle;
        this.hintView = text;
        this.descriptionView = description;
    }

    public final TextView descriptionView;

    public final ProgressBar progressBar;

    public final RecyclerView listView;

    public final TextView hintView;

    public final TextView timestampView;
}
