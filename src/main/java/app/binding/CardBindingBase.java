/*
 * Holds six view references for a data-binding layout. All of them are set once through the
 * constructor and stay fixed after that, so a subclass passes in the views it looked up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding{

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView iconImage;

  /**
   * Arguments arrive in a different order from the field declarations, and each is stored in the
   * field of the same name. Callers must therefore follow the parameter order, not the field
   * order.
   */
  public CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, ImageView thumbnail, TextView subtitleText,
      TextView detailText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.separator = separator;
  }
}
