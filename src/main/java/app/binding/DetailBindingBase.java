/*
 * Keeps nine final view references for a data-binding layout, all set by the constructor from
 * views a subclass supplies; nothing beyond storing them is done here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBindingBase extends ViewDataBinding{

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final TextView package_;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Some parameter names differ from their fields: leadingIcon is stored in backBtn and
   * trailingIcon in imageCard, while the rest go to same-named fields. A caller must pass views by
   * parameter position.
   */
  public DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView trailingIcon, TextView primaryText, TextView package_,
      TextView secondaryText, ImageView badgeIcon, TextView valueText, TextView actionText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = leadingIcon;
    this.imageCard = trailingIcon;
    this.primaryText = primaryText;
    this.package_ = package_;
    this.secondaryText = secondaryText;
    this.badgeIcon = badgeIcon;
    this.valueText = valueText;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}
