/*
 * Binds a date heading row in the vault grids. inflate creates item_folder and optionally adds it
 * to the parent. bind then finds the heading text and the two selection images by id, failing at
 * the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of a date heading row in the vault grids (layout item_folder).
 */
public final class ItemFolderBinding {
  public final ConstraintLayout rootView;
  public final TextView folderName;
  /**
   * selectionIv and selectedIv are two separate views; this binding sets the state of neither.
   */
  public final ImageView selectionIv;
  public final ImageView selectedIv;

  public ItemFolderBinding(ConstraintLayout rootView, TextView folderName, ImageView selectionIv, ImageView selectedIv) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.selectionIv = selectionIv;
    this.selectedIv = selectedIv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching here as well would make inflate return
    // the parent instead of the row's root, and bind needs the row's root.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static ItemFolderBinding bind(View rootView) {
    int id;
    id = R.id.folderName;
    TextView folderName = ViewBindings.findChildViewById(rootView, id);
    if (folderName == null) {
      throw missing(rootView, id);
    }
    id = R.id.selectionIv;
    ImageView selectionIv = ViewBindings.findChildViewById(rootView, id);
    if (selectionIv == null) {
      throw missing(rootView, id);
    }
    id = R.id.selectedIv;
    ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
    if (selectedIv == null) {
      throw missing(rootView, id);
    }
    // The cast to ConstraintLayout runs after the three lookups, so a wrong root type shows up
    // only once all ids have been found.
    return new ItemFolderBinding((ConstraintLayout) rootView, folderName, selectionIv, selectedIv);
  }

  /**
   * The message ends with the full resource name of the absent id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
