/*
 * Binds a list of AppNameIcon entries into a RecyclerView where app rows and section header rows
 * share one layout and one list. Header rows are entries whose package name is "general1111" or
 * "recommended1111", and one fixed package name gives a row with every view hidden.
 * AppViewHolder.bindIcon picks the row kind from the package name and reads shared AppUtils state
 * (selected index, view mode, locked package name) at bind time, so changes there appear only once
 * rows are rebound, for example through setIcons. A click on an app row sends its AppNameIcon and
 * position to clickCallback.
 */
package app.adapter;

import com.base.architecture.io.R;
import app.binding.AppIconItemBinding;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.architecture.io.anchors.model_classes.AppNameIcon;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.lock.util.AppUtils;

import app.lock.util.FileShareUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
   /**
    * Receives the clicked AppNameIcon and the holder's adapter position at click time. It is
    * called only for rows that are not headers.
    */
   public final Function2 clickCallback;
   /**
    * Starts empty, so getItemCount returns 0 until setIcons supplies a list. Headers and apps live
    * together in this list, so positions count header rows too.
    */
   public List icons;
   /**
    * Fixed for the adapter's lifetime. It picks the locked or unlocked image for every app row and
    * turns off the selected-index check on view5.
    */
   public final boolean lockMode;
   public final Context context;

   /**
    * The context is kept only to resolve string resources during binding.
    */
   public AppListAdapter(Context context1, boolean lockMode, Function2<? super AppNameIcon, ? super Integer, Unit> clickCallback) {
      super();
      Intrinsics.checkNotNullParameter(context1, "context1");
      Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
      this.lockMode = lockMode;
      this.clickCallback = clickCallback;
      this.icons = new ArrayList();
      this.context = context1;
   }

   @Override
   public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_icon_item, parent, false);
      Intrinsics.checkNotNull(view);
      return new AppViewHolder(view);
   }

   public void onBindViewHolder(AppViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // No bounds check: a position at or beyond icons.size() throws from List.get.
      holder.bindIcon((AppNameIcon)this.icons.get(position));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((AppViewHolder)holder, position);
   }

   /**
    * These static accessors are how the inner holder and its click lambda reach the adapter's
    * fields.
    */
   public static final boolean getLockMode(AppListAdapter $this) {
      return $this.lockMode;
   }

   public static final Function2 getClickCallback(AppListAdapter $this) {
      return $this.clickCallback;
   }

   public static final Context getContext(AppListAdapter $this) {
      return $this.context;
   }

   public static final List getIcons(AppListAdapter $this) {
      return $this.icons;
   }

   @Override
   public int getItemCount() {
      return this.icons.size();
   }

   /**
    * Stores the caller's list itself, not a copy, and redraws every row. Later changes to that
    * list reach the adapter without any notification.
    */
   public final void setIcons(List itemList1) {
      Intrinsics.checkNotNullParameter(itemList1, "itemList1");
      this.icons = itemList1;
      this.notifyDataSetChanged();
   }

   /**
    * Declared as an inner class, not static, so bindIcon can reach its adapter through
    * AppListAdapter.this.
    */
   public final class AppViewHolder extends RecyclerView.ViewHolder {
      public final AppIconItemBinding binding;

      public AppViewHolder(final View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Binding once per holder lets later binds reuse the same view references.
         AppIconItemBinding binding = AppIconItemBinding.bind(itemView);
         Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
         this.binding = binding;
      }

      public final void bindIcon(final AppNameIcon icon) {
         // A null entry changes nothing and sets no listener, so a recycled holder keeps the views
         // and click listener from its last bind.
         if (icon != null) {
            final AppListAdapter adapter = AppListAdapter.this;
            AppIconItemBinding binding = this.binding;
            // Rows for this package hide every view, so nothing a recycled holder last showed
            // remains. They still get the click listener below.
            if (!Intrinsics.areEqual(icon.getPackageName(), "com.applocker.lockapps.applock")) {
               // "general1111" and "recommended1111" mark section header rows
               if (!Intrinsics.areEqual(icon.getPackageName(), "general1111") && !Intrinsics.areEqual(icon.getPackageName(), "recommended1111")) {
                  Log.d("TAG", "adapterViewBothSize 2 = " + AppUtils.getSelectedIndex() + "  =  " + AppUtils.getViewMode() + "  == " + icon.getPackageName());
                  View view = binding.tv2;
                  Intrinsics.checkNotNullExpressionValue(view, "tv2");
                  AppUtils.hideView(view);
                  TextView tv1 = binding.tv1;
                  Intrinsics.checkNotNullExpressionValue(tv1, "tv1");
                  AppUtils.hideView(tv1);
                  ImageView appIconSet = binding.appIconSet;
                  Intrinsics.checkNotNullExpressionValue(appIconSet, "appIconSet");
                  // App rows hide both header texts and show the app views again, in case this
                  // holder last showed a header or the hidden row.
                  AppUtils.showView(appIconSet);
                  TextView appName = binding.appName;
                  Intrinsics.checkNotNullExpressionValue(appName, "appName");
                  AppUtils.showView(appName);
                  TextView appNameDetail = binding.appNameDetail;
                  Intrinsics.checkNotNullExpressionValue(appNameDetail, "appNameDetail");
                  AppUtils.showView(appNameDetail);
                  AppCompatImageView lockUnlockIv = binding.lockUnlockIv;
                  Intrinsics.checkNotNullExpressionValue(lockUnlockIv, "lockUnlockIv");
                  AppUtils.showView(lockUnlockIv);
                  view = binding.view5;
                  Intrinsics.checkNotNullExpressionValue(view, "view5");
                  AppUtils.showView(view);
                  // Both branches set the same icon and name; only the lock image depends on
                  // lockMode.
                  if (AppListAdapter.getLockMode(adapter)) {
                     binding.lockUnlockIv.setImageResource(R.drawable.ic_app_locked);
                     binding.appIconSet.setImageDrawable(icon.getAppIcon());
                     binding.appName.setText(icon.getAppName());
                  } else {
                     binding.lockUnlockIv.setImageResource(R.drawable.ic_app_unlocked);
                     binding.appIconSet.setImageDrawable(icon.getAppIcon());
                     binding.appName.setText(icon.getAppName());
                  }

                  // When lockMode is false, the row at AppUtils' selected index loses view5. The
                  // index is compared with raw adapter positions, which count header rows too.
                  if (this.getAdapterPosition() == AppUtils.getSelectedIndex() && !AppListAdapter.getLockMode(adapter)) {
                     Log.d("TAG", "adapterViewBothSize: " + AppUtils.getSelectedIndex() + "  = " + AppListAdapter.getIcons(adapter).size() + "  = " + this.getAdapterPosition());
                     view = binding.view5;
                     Intrinsics.checkNotNullExpressionValue(view, "view5");
                     FileShareUtilsKt.goneView(view);
                  }

                  Log.d("TAG", "itemListSize: " + AppUtils.getSelectedIndex() + "  " + this.getAdapterPosition());
                  // The last row also loses view5. For example, with 10 entries the row at
                  // position 9 has no view5.
                  if (this.getAdapterPosition() == AppListAdapter.getIcons(adapter).size() - 1) {
                     view = binding.view5;
                     Intrinsics.checkNotNullExpressionValue(view, "view5");
                     FileShareUtilsKt.goneView(view);
                  }

                  // The detail text is first chosen from isSystemApp; the check below may then
                  // overwrite it.
                  if (icon.isSystemApp()) {
                     binding.appNameDetail.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_system_app));
                  } else {
                     binding.appNameDetail.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_user_app));
                  }

                  // This check must run after the system/user text, because the recommended-lock
                  // label has to replace that text for the one package AppUtils reports as locked.
                  if (Intrinsics.areEqual(icon.getPackageName(), AppUtils.getLockedPackageName())) {
                     binding.appNameDetail.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_recommended_lock));
                  }
               } else {
                  Log.d("TAG", "adapterViewBothSize 1 = " + AppUtils.getSelectedIndex() + "  =  " + AppUtils.getViewMode() + "  == " + icon.getPackageName());
                  // The first header case: with selected index 0, the recommended header hides
                  // every view.
                  if (AppUtils.getSelectedIndex() == 0 && Intrinsics.areEqual(icon.getPackageName(), "recommended1111")) {
                     TextView tv1 = binding.tv1;
                     Intrinsics.checkNotNullExpressionValue(tv1, "tv1");
                     AppUtils.hideView(tv1);
                     View tv2 = binding.tv2;
                     Intrinsics.checkNotNullExpressionValue(tv2, "tv2");
                     AppUtils.hideView(tv2);
                     ImageView appIconSet = binding.appIconSet;
                     Intrinsics.checkNotNullExpressionValue(appIconSet, "appIconSet");
                     AppUtils.hideView(appIconSet);
                     TextView appName = binding.appName;
                     Intrinsics.checkNotNullExpressionValue(appName, "appName");
                     AppUtils.hideView(appName);
                     TextView appNameDetail = binding.appNameDetail;
                     Intrinsics.checkNotNullExpressionValue(appNameDetail, "appNameDetail");
                     AppUtils.hideView(appNameDetail);
                     AppCompatImageView lockUnlockIv = binding.lockUnlockIv;
                     Intrinsics.checkNotNullExpressionValue(lockUnlockIv, "lockUnlockIv");
                     AppUtils.hideView(lockUnlockIv);
                     View view5 = binding.view5;
                     Intrinsics.checkNotNullExpressionValue(view5, "view5");
                     AppUtils.hideView(view5);
                     // The label is set even though tv1 was just hidden, so tv1 already holds the
                     // right text if a later bind shows it.
                     binding.tv1.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_recommended));
                     Log.d("TAG", "lockunlockadapter 1 = " + icon.getAppName());
                  } else if (AppUtils.getViewMode() == 0 && Intrinsics.areEqual(icon.getPackageName(), "general1111")) {
                     TextView tv1 = binding.tv1;
                     Intrinsics.checkNotNullExpressionValue(tv1, "tv1");
                     AppUtils.hideView(tv1);
                     View tv2 = binding.tv2;
                     Intrinsics.checkNotNullExpressionValue(tv2, "tv2");
                     AppUtils.hideView(tv2);
                     ImageView appIconSet = binding.appIconSet;
                     Intrinsics.checkNotNullExpressionValue(appIconSet, "appIconSet");
                     AppUtils.hideView(appIconSet);
                     TextView appName = binding.appName;
                     Intrinsics.checkNotNullExpressionValue(appName, "appName");
                     AppUtils.hideView(appName);
                     TextView appNameDetail = binding.appNameDetail;
                     Intrinsics.checkNotNullExpressionValue(appNameDetail, "appNameDetail");
                     AppUtils.hideView(appNameDetail);
                     AppCompatImageView lockUnlockIv = binding.lockUnlockIv;
                     Intrinsics.checkNotNullExpressionValue(lockUnlockIv, "lockUnlockIv");
                     AppUtils.hideView(lockUnlockIv);
                     View view5 = binding.view5;
                     Intrinsics.checkNotNullExpressionValue(view5, "view5");
                     AppUtils.hideView(view5);
                     binding.tv1.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_general));
                     Log.d("TAG", "lockunlockadapter 2 = " + icon.getAppName());
                  } else {
                     View view;
                     // The remaining headers show tv1, and tv2 appears only under the general
                     // header when the selected index is not 0. Example: selected index 0 with
                     // view mode 1 gives a general header with tv1 shown and tv2 hidden.
                     if (Intrinsics.areEqual(icon.getPackageName(), "general1111") && AppUtils.getSelectedIndex() != 0) {
                        view = binding.tv2;
                        Intrinsics.checkNotNullExpressionValue(view, "tv2");
                        AppUtils.showView(view);
                     } else {
                        view = binding.tv2;
                        Intrinsics.checkNotNullExpressionValue(view, "tv2");
                        AppUtils.hideView(view);
                     }

                     TextView tv1 = binding.tv1;
                     Intrinsics.checkNotNullExpressionValue(tv1, "tv1");
                     AppUtils.showView(tv1);
                     ImageView appIconSet = binding.appIconSet;
                     Intrinsics.checkNotNullExpressionValue(appIconSet, "appIconSet");
                     AppUtils.hideView(appIconSet);
                     TextView appName = binding.appName;
                     Intrinsics.checkNotNullExpressionValue(appName, "appName");
                     AppUtils.hideView(appName);
                     TextView appNameDetail = binding.appNameDetail;
                     Intrinsics.checkNotNullExpressionValue(appNameDetail, "appNameDetail");
                     AppUtils.hideView(appNameDetail);
                     AppCompatImageView lockUnlockIv = binding.lockUnlockIv;
                     Intrinsics.checkNotNullExpressionValue(lockUnlockIv, "lockUnlockIv");
                     AppUtils.hideView(lockUnlockIv);
                     view = binding.view5;
                     Intrinsics.checkNotNullExpressionValue(view, "view5");
                     AppUtils.hideView(view);
                     // Only the two marker names reach this branch, so anything other than
                     // "general1111" is the recommended header.
                     if (Intrinsics.areEqual(icon.getPackageName(), "general1111")) {
                        binding.tv1.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_general));
                     } else {
                        binding.tv1.setText(AppUtils.getStringResource(AppListAdapter.getContext(adapter), R.string.app_list_recommended));
                     }

                     Log.d("TAG", "lockunlockadapter 3 = " + icon.getAppName());
                  }
               }
            } else {
               TextView tv1 = binding.tv1;
               Intrinsics.checkNotNullExpressionValue(tv1, "tv1");
               AppUtils.hideView(tv1);
               View tv2 = binding.tv2;
               Intrinsics.checkNotNullExpressionValue(tv2, "tv2");
               AppUtils.hideView(tv2);
               ImageView appIconSet = binding.appIconSet;
               Intrinsics.checkNotNullExpressionValue(appIconSet, "appIconSet");
               AppUtils.hideView(appIconSet);
               TextView appName = binding.appName;
               Intrinsics.checkNotNullExpressionValue(appName, "appName");
               AppUtils.hideView(appName);
               TextView appNameDetail = binding.appNameDetail;
               Intrinsics.checkNotNullExpressionValue(appNameDetail, "appNameDetail");
               AppUtils.hideView(appNameDetail);
               AppCompatImageView lockUnlockIv = binding.lockUnlockIv;
               Intrinsics.checkNotNullExpressionValue(lockUnlockIv, "lockUnlockIv");
               AppUtils.hideView(lockUnlockIv);
               View view5 = binding.view5;
               Intrinsics.checkNotNullExpressionValue(view5, "view5");
               AppUtils.hideView(view5);
            }

            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // A new listener is set on every bind, replacing the one from the holder's previous
            // item. It captures this bind's icon.
            AppUtils.setOnClickCallback(itemView, new Function1<View, Unit>() {
               @Override
               public Unit invoke(View it) {
                  Intrinsics.checkNotNullParameter(it, "it");
                  Log.d("TAG", "adapterCallback = adapter: check uloack");
                  // Clicks on header rows do nothing.
                  if (!Intrinsics.areEqual(icon.getPackageName(), "general1111") && !Intrinsics.areEqual(icon.getPackageName(), "recommended1111")) {
                     AppListAdapter.getLockMode(adapter);
                     // getAdapterPosition is read at click time, so it reflects moves since the
                     // bind. It is -1 if the holder no longer has a position.
                     AppListAdapter.getClickCallback(adapter).invoke(icon, AppViewHolder.this.getAdapterPosition());
                  }

                  return Unit.INSTANCE;
               }
            });
         }

      }
   }
}
