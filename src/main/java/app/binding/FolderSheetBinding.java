/*
 * Binds the folder-picker bottom sheet. inflate builds folder_sheet with no parent, and bind finds
 * the title, subtitle, list and empty-state views under its root, failing at the first absent id.
 * The root is cast to ConstraintLayout only after all four lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.base.architecture.io.R;

/**
 * View binding of the folder-picker bottom sheet (layout folder_sheet).
 */
public final class FolderSheetBinding {
  public final ConstraintLayout rootView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final RecyclerView recyclerView;
  /**
   * The empty-state container is bound alongside recyclerView; this binding sets the visibility of
   * neither.
   */
  public final LinearLayoutCompat noFilesIllustration;

  public FolderSheetBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, RecyclerView recyclerView, LinearLayoutCompat noFilesIllustration) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.noFilesIllustration = noFilesIllustration;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FolderSheetBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes produce no layout
    // params until whoever receives getRoot adds the view to a container.
    return bind(inflater.inflate(R.layout.folder_sheet, null, false));
  }

  /**
   * Every view is required; the first absent id is named in the exception.
   */
  public static FolderSheetBinding bind(View rootView) {
    int id;
    // Reusing id for each lookup keeps the failing id at hand for missing.
    id = R.id.titleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.subtitleText;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.noFilesIllustration;
    LinearLayoutCompat noFilesIllustration = ViewBindings.findChildViewById(rootView, id);
    if (noFilesIllustration == null) {
      throw missing(rootView, id);
    }
    return new FolderSheetBinding((ConstraintLayout) rootView, titleText, subtitleText, recyclerView, noFilesIllustration);
  }

  /**
   * Returned rather than thrown, so the throw statements in bind end each failing branch. The
   * message names the id by its full resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
