/*
 * Maps Android layout resource ids to data binding objects: a static table turns each R.layout id
 * into a local number from 1 to 45, and getDataBinder switches on that number to build the
 * matching ViewDataBinding subclass for an inflated root view. Before building, the root view's
 * tag must equal the exact string given for that layout, or an exception is thrown; layouts absent
 * from the table yield null. The table is filled once in a static initializer, so it is complete
 * before any lookup. collectDependencies adds one mapper from the base adapters library, and the
 * reverse lookups by tag or BR id always answer 0 or null.
 */
package com.base.architecture.io;

import app.binding.AdContainerBinding;
import app.binding.AnimatedLoadingBinding;
import app.binding.AvatarBindingImpl;
import app.binding.CardHeaderBindingImpl;
import app.binding.ContentBinding;
import app.binding.DetailBinding;
import app.binding.DetailFrameBinding;
import app.binding.DialogSortingListBinding;
import app.binding.DialogUninstallProtectionLayoutBinding;
import app.binding.DialogUninstallProtectionOffBinding;
import app.binding.EditFormBinding;
import app.binding.FeedItemBindingImpl;
import app.binding.FragmentApplyFingurePrintBinding;
import app.binding.FragmentApplyThemeBinding;
import app.binding.FrameTextBinding;
import app.binding.HeaderBinding;
import app.binding.InfoPanelBindingImpl;
import app.binding.ItemFrameBinding;
import app.binding.ItemSummaryBindingImpl;
import app.binding.LayoutBottomSheetLanguagesBinding;
import app.binding.LayoutStoragePermissionDialogBinding;
import app.binding.LinearPanelBinding;
import app.binding.ListItemBinding;
import app.binding.ListItemBinding2;
import app.binding.ListItemBindingImpl;
import app.binding.LottieFormBinding;
import app.binding.LottieUnlockBindingImpl;
import app.binding.MainScreenBinding;
import app.binding.MainScreenBinding2;
import app.binding.PagerBinding;
import app.binding.PatternSetupBindingImpl;
import app.binding.PatternUnlockBindingImpl;
import app.binding.PlayerBindingImpl;
import app.binding.ProfileCardBindingImpl;
import app.binding.RadioSettingsBindingImpl;
import app.binding.RadioSettingsFrameBindingImpl;
import app.binding.RecyclerItemBinding;
import app.binding.RootOnlyBinding;
import app.binding.SearchFragmentBindingImpl;
import app.binding.ShimmerBinding;
import app.binding.ShimmerFragmentBindingImpl;
import app.binding.ShimmerSearchBinding;
import app.binding.SingleLayoutBindingImpl;
import app.binding.SummaryBinding;
import app.binding.TitleBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A DataBinderMapper subclass that keeps no per-instance state; every lookup goes through the
 * shared static table, so any number of instances behave the same. The binding class returned for
 * a layout is fixed by the switch below, and it need not share its name with the layout, so check
 * the case body rather than guessing from the class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts". Each constant must equal the literal stored for its layout
   * in the static block, since the switch matches on these names while the table holds bare
   * numbers.
   */
  private static final int LAYOUT_ACTIVITYAUTHENCATION = 1;
  private static final int LAYOUT_ACTIVITYFINGERPRINT = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYONBOARDING = 4;
  private static final int LAYOUT_ACTIVITYSPLASH = 5;
  private static final int LAYOUT_DIALOGCOMINGSOON = 6;
  private static final int LAYOUT_DIALOGDELETEALLINTRUDERPHOTOS = 7;
  private static final int LAYOUT_DIALOGINTRUDERDETECTED = 8;
  private static final int LAYOUT_DIALOGINTRUDERLIMIT = 9;
  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 10;
  private static final int LAYOUT_DIALOGSETSECURITYQUESTION = 11;
  private static final int LAYOUT_DIALOGSORTINGLIST = 12;
  private static final int LAYOUT_DIALOGUNINSTALLPROTECTIONLAYOUT = 13;
  private static final int LAYOUT_DIALOGUNINSTALLPROTECTIONOFF = 14;
  private static final int LAYOUT_FRAGMENTAPPLYFINGUREPRINT = 15;
  private static final int LAYOUT_FRAGMENTAPPLYTHEME = 16;
  private static final int LAYOUT_FRAGMENTCONFIRMPATTERN = 17;
  private static final int LAYOUT_FRAGMENTCONFIRMPIN = 18;
  private static final int LAYOUT_FRAGMENTFINGERPRINT = 19;
  private static final int LAYOUT_FRAGMENTHOME = 20;
  private static final int LAYOUT_FRAGMENTIMAGESSCREEN = 21;
  private static final int LAYOUT_FRAGMENTINTRUDER = 22;
  private static final int LAYOUT_FRAGMENTLANGUAGESCREEN = 23;
  private static final int LAYOUT_FRAGMENTLOCKUNLOCKAPPSCREEM = 24;
  private static final int LAYOUT_FRAGMENTONBOARDSECURITYQUESTION = 25;
  private static final int LAYOUT_FRAGMENTPHOTOGALLERY = 26;
  private static final int LAYOUT_FRAGMENTPHOTOVIEWER = 27;
  private static final int LAYOUT_FRAGMENTSECURITYQUESTIONSCREEN = 28;
  private static final int LAYOUT_FRAGMENTSETTINGSCREEN = 29;
  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 30;
  private static final int LAYOUT_FRAGMENTTHEMESCREEN = 31;
  private static final int LAYOUT_FRAGMENTVAULTIMAGESCREEN = 32;
  private static final int LAYOUT_FRAGMENTVAULTMAIN = 33;
  private static final int LAYOUT_FRAGMENTVAULTVIDEO = 34;
  private static final int LAYOUT_FRAGMENTVIDEOGALLERY = 35;
  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 36;
  private static final int LAYOUT_FRAGMENTVIEWPHOTOSCREEN = 37;
  private static final int LAYOUT_LAYOUTBOTTOMSHEETLANGUAGES = 38;
  private static final int LAYOUT_LAYOUTSTORAGEPERMISSIONDIALOG = 39;
  private static final int LAYOUT_LOCKSCREENLAYOUT = 40;
  private static final int LAYOUT_LOCKSCREENLAYOUT2 = 41;
  private static final int LAYOUT_LOCKUNLOCKAPPFRAGMENT = 42;
  private static final int LAYOUT_LOCKUNLOCKDIALOGLAYOUT = 43;
  private static final int LAYOUT_RATINGDIALOG3 = 44;
  /**
   * Highest local id; it equals the 45 entries put into the table and the initial capacity given
   * to it.
   */
  private static final int LAYOUT_SAMPLEITEMLAYOUT2 = 45;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The capacity of 45 fits
   * every entry without a resize; more entries would still fit because SparseIntArray grows. The
   * field is public, static and mutable, so any change to it elsewhere alters what every instance
   * maps.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs once when the class is initialized, before any method can read the table. The values
    // are written as literals rather than the named constants, so renumbering a constant means
    // changing the matching literal here too. For example, R.layout.activity_authencation is
    // stored as 1, which getDataBinder reads back and sends to the LAYOUT_ACTIVITYAUTHENCATION
    // case.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_authencation, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_finger_print, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_coming_soon, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_all_intruder_photos, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_intruder_detected, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_intruder_limit, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_permission, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_security_question, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_sorting_list, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_uninstall_protection_layout, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_uninstall_protection_off, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_fingure_print, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_theme, 16);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_pattern, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_pin, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_print, 19);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 20);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_images_screen, 21);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_intruder, 22);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_screen, 23);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_unlock_app_screem, 24);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_board_security_question, 25);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_gallery, 26);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_viewer, 27);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_question_screen, 28);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_screen, 29);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, 30);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_screen, 31);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_image_screen, 32);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_main, 33);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_video, 34);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_gallery, 35);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, 36);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_photo_screen, 37);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_languages, 38);
    LAYOUT_ID_LOOKUP.put(R.layout.layout_storage_permission_dialog, 39);
    LAYOUT_ID_LOOKUP.put(R.layout.lock_screen_layout, 40);
    LAYOUT_ID_LOOKUP.put(R.layout.lock_screen_layout2, 41);
    LAYOUT_ID_LOOKUP.put(R.layout.lock_unlock_app_fragment, 42);
    LAYOUT_ID_LOOKUP.put(R.layout.lock_unlock_dialog_layout, 43);
    LAYOUT_ID_LOOKUP.put(R.layout.rating_dialog3, 44);
    // Putting a key that is already present overwrites its value, so a repeated layout id keeps
    // only the last local id given.
    LAYOUT_ID_LOOKUP.put(R.layout.sample_item_layout2, 45);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table, including 0 or a negative value, reads back as 0
    // and skips straight to the final return of null without touching the view.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so a view for an unknown layout may have no
      // tag at all without error.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException, before the
      // switch, rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: a local id with no case, which the static block never stores
      // but a change to the public table could, falls out of the switch to the final return of
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENCATION: {
          // The literal calls equals, so a tag that is not a String, or a String of a different
          // layout, never matches. For example, a view tagged "layout/activity_main_0" arriving
          // with R.layout.activity_authencation reaches this case, fails the test and throws below
          // with that tag in the message.
          if ("layout/activity_authencation_0".equals(tag)) {
            // A new binding object is built on every call and nothing is cached, so asking twice
            // for the same view gives two separate bindings.
            return new AdContainerBinding(component, view);
          }
          // The message shows the received tag through string concatenation, which calls its
          // toString, so a non-String tag is still reported in readable form.
          throw new IllegalArgumentException("The tag for activity_authencation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINT: {
          if ("layout/activity_finger_print_0".equals(tag)) {
            return new SingleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ShimmerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new MainScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new AnimatedLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMINGSOON: {
          if ("layout/dialog_coming_soon_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEALLINTRUDERPHOTOS: {
          if ("layout/dialog_delete_all_intruder_photos_0".equals(tag)) {
            return new ItemFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_all_intruder_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTRUDERDETECTED: {
          if ("layout/dialog_intruder_detected_0".equals(tag)) {
            return new DetailFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intruder_detected is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTRUDERLIMIT: {
          if ("layout/dialog_intruder_limit_0".equals(tag)) {
            return new RadioSettingsFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intruder_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONPERMISSION: {
          if ("layout/dialog_notification_permission_0".equals(tag)) {
            return new CardHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETSECURITYQUESTION: {
          if ("layout/dialog_set_security_question_0".equals(tag)) {
            return new InfoPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTINGLIST: {
          if ("layout/dialog_sorting_list_0".equals(tag)) {
            return new DialogSortingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sorting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNINSTALLPROTECTIONLAYOUT: {
          if ("layout/dialog_uninstall_protection_layout_0".equals(tag)) {
            return new DialogUninstallProtectionLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_uninstall_protection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNINSTALLPROTECTIONOFF: {
          if ("layout/dialog_uninstall_protection_off_0".equals(tag)) {
            return new DialogUninstallProtectionOffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_uninstall_protection_off is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYFINGUREPRINT: {
          if ("layout/fragment_apply_fingure_print_0".equals(tag)) {
            return new FragmentApplyFingurePrintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_fingure_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYTHEME: {
          if ("layout/fragment_apply_theme_0".equals(tag)) {
            return new FragmentApplyThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPATTERN: {
          if ("layout/fragment_confirm_pattern_0".equals(tag)) {
            return new LottieUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPIN: {
          if ("layout/fragment_confirm_pin_0".equals(tag)) {
            return new LottieFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINT: {
          if ("layout/fragment_finger_print_0".equals(tag)) {
            return new RootOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finger_print is invalid. Received: " + tag);
        }
        // Same pattern as every other case: one exact tag string, one binding class, otherwise an
        // IllegalArgumentException naming the layout.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGESSCREEN: {
          if ("layout/fragment_images_screen_0".equals(tag)) {
            return new RecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_images_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRUDER: {
          if ("layout/fragment_intruder_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intruder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESCREEN: {
          if ("layout/fragment_language_screen_0".equals(tag)) {
            return new ItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKUNLOCKAPPSCREEM: {
          if ("layout/fragment_lock_unlock_app_screem_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_unlock_app_screem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDSECURITYQUESTION: {
          if ("layout/fragment_on_board_security_question_0".equals(tag)) {
            return new EditFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_board_security_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOGALLERY: {
          if ("layout/fragment_photo_gallery_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEWER: {
          if ("layout/fragment_photo_viewer_0".equals(tag)) {
            return new PagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYQUESTIONSCREEN: {
          if ("layout/fragment_security_question_screen_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_question_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSCREEN: {
          if ("layout/fragment_setting_screen_0".equals(tag)) {
            return new ContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMESCREEN: {
          if ("layout/fragment_theme_screen_0".equals(tag)) {
            return new ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_screen is invalid. Received: " + tag);
        }
        // Layouts with similar names map to different classes here and in the neighbouring cases,
        // so a new layout needs its own constant, table entry and case, all three.
        case  LAYOUT_FRAGMENTVAULTIMAGESCREEN: {
          if ("layout/fragment_vault_image_screen_0".equals(tag)) {
            return new ShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_image_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAULTMAIN: {
          if ("layout/fragment_vault_main_0".equals(tag)) {
            return new RadioSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAULTVIDEO: {
          if ("layout/fragment_vault_video_0".equals(tag)) {
            return new ProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOGALLERY: {
          if ("layout/fragment_video_gallery_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPHOTOSCREEN: {
          if ("layout/fragment_view_photo_screen_0".equals(tag)) {
            return new AvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_photo_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETLANGUAGES: {
          if ("layout/layout_bottom_sheet_languages_0".equals(tag)) {
            return new LayoutBottomSheetLanguagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORAGEPERMISSIONDIALOG: {
          if ("layout/layout_storage_permission_dialog_0".equals(tag)) {
            return new LayoutStoragePermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_storage_permission_dialog is invalid. Received: " + tag);
        }
        // The two lock screen layouts differ only by the trailing 2 in their names, and each has
        // its own tag string and its own binding class, so a tag from one never satisfies the
        // other.
        case  LAYOUT_LOCKSCREENLAYOUT: {
          if ("layout/lock_screen_layout_0".equals(tag)) {
            return new PatternSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKSCREENLAYOUT2: {
          if ("layout/lock_screen_layout2_0".equals(tag)) {
            return new PatternUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_screen_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKUNLOCKAPPFRAGMENT: {
          if ("layout/lock_unlock_app_fragment_0".equals(tag)) {
            return new ShimmerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_unlock_app_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKUNLOCKDIALOGLAYOUT: {
          if ("layout/lock_unlock_dialog_layout_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_unlock_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGDIALOG3: {
          if ("layout/rating_dialog3_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog3 is invalid. Received: " + tag);
        }
        // Last case; its local id 45 is the highest value stored in the table.
        case  LAYOUT_SAMPLEITEMLAYOUT2: {
          if ("layout/sample_item_layout2_0".equals(tag)) {
            return new LinearPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sample_item_layout2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table or the local id has no case; every path
    // through a matching case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the table is consulted, so no tag check
    // happens for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method; 0 means the layout is not listed and no tag is
    // read.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; a null first element would make getTag throw a
      // NullPointerException.
      final Object tag = views[0].getTag();
      // As in the single-view method, a listed layout whose first root view carries no tag is
      // rejected with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for listed and
    // unlisted layouts alike and builds no binding.
    return null;
  }

  /**
   * The tag argument is never read, so a null or empty tag also yields 0 without error.
   */
  @Override
  public int getLayoutId(String tag) {
    // No tag lookup is kept, so every tag maps to 0 (unknown layout).
    return 0;
  }

  /**
   * The localId argument is never read; any value, including 0 or a negative number, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No BR lookup is kept, so no id has a name here.
    return null;
  }
}
