/*
 * Material navigation bar item that hands its NavigationBarItemView base the bottom-navigation
 * item layout and default margin dimension, which the base uses to inflate and space the item.
 */
package app.bottomnav;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public class BottomNavItemView extends NavigationBarItemView {

   public BottomNavItemView(Context context) {
      super(context);
   }

   @Override
   public int getItemLayoutResId() {
      return R.layout.design_bottom_navigation_item;
   }

   @Override
   public int getItemDefaultMarginResId() {
      return R.dimen.design_bottom_navigation_margin;
   }
}
