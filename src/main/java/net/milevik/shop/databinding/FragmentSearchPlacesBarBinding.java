/*
 * Binds the views of a search bar whose root is a LinearLayout: a clear icon, a LinearLayout
 * region named btnSearch, and a TextView label. Both inflate methods build the
 * fragment_search_places_bar tree and pass it to bind. bind finds the three views by id and builds
 * the instance only when all of them are present.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentSearchPlacesBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final TextView lblSearch;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private FragmentSearchPlacesBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull LinearLayout btnSearch, @NonNull TextView lblSearch) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.lblSearch = lblSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlacesBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlacesBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the root LinearLayout, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_search_places_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlacesBarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The lookup order is btn_clear, btn_search, then lbl_search. The first one missing ends the
    // block and is the only id reported.
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lbl_search;
      TextView lblSearch = ViewBindings.findChildViewById(rootView, id);
      if (lblSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with ClassCastException.
      return new FragmentSearchPlacesBarBinding((LinearLayout) rootView, btnClear, btnSearch,
          lblSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
