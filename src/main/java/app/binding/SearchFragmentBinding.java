/*
 * Holds final references to seventeen views of a search screen, on top of ViewDataBinding. The
 * class is abstract: a concrete subclass finds the views and calls the constructor once. The
 * constructor passes namedParams, localRoot and index to the superclass first, then copies each
 * view into the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SearchFragmentBinding extends androidx.databinding.ViewDataBinding {
   public final EditText queryInput;
   public final ImageView backIcon;
   public final TextView countText;
   public final ConstraintLayout searchBar;
   public final ImageView closeIcon;
   public final ConstraintLayout toolbarLayout;
   public final AppCompatImageView clearIcon;
   public final MaterialButton submitButton;
   public final ImageView filterIcon;
   public final TextView titleView;
   public final TextView footerText;
   public final TextView emptyText;
   public final RecyclerView resultsList;
   public final ConstraintLayout suggestionsLayout;
   public final TextView hintText;
   public final ImageView searchIcon;
   public final ProgressBar loadingBar;

  /**
   * Parameters come in an order unrelated to the field order. For example, resultsList is the
   * first view parameter but is declared thirteenth among the fields. Several parameters share a
   * type, such as five ImageView-typed ones, so a swapped argument still compiles.
   */
  public SearchFragmentBinding(Object namedParams, View localRoot, int index, RecyclerView resultsList, TextView titleView, ImageView backIcon, AppCompatImageView clearIcon, ImageView searchIcon, ImageView filterIcon, ConstraintLayout searchBar, TextView emptyText, ConstraintLayout suggestionsLayout, TextView hintText, TextView countText, ProgressBar loadingBar, ConstraintLayout toolbarLayout, ImageView closeIcon, EditText queryInput, MaterialButton submitButton, TextView footerText) {
    // Until this call returns, every view field reads null.
    super(namedParams, localRoot, index 
        );
    this.queryInput = queryInput;
    this.backIcon = backIcon;
    this.countText = countText;
    this.searchBar = searchBar;
    this.closeIcon = closeIcon;
    this.toolbarLayout = toolbarLayout;
    this.clearIcon = clearIcon;
    this.submitButton = submitButton;
    this.filterIcon = filterIcon;
    this.titleView = titleView;
    this.footerText = footerText;
    this.emptyText = emptyText;
    this.resultsList = resultsList;
    this.suggestionsLayout = suggestionsLayout;
    this.hintText = hintText;
    this.searchIcon = searchIcon;
    this.loadingBar = loadingBar;
  }
}
