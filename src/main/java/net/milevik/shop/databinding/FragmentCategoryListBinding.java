/*
 * Binds the category list layout, a ConstraintLayout root holding a title label and a
 * ShimmerRecyclerView of categories. inflate inflates fragment_category_list unattached and then
 * calls bind, which checks lbl_title first and rv_categories second. The first missing view stops
 * the lookup and is reported by its resource name in a NullPointerException.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblTitle;

  /**
   * List view for the categories; bind requires it to be present under the root.
   */
  @NonNull
  public final ShimmerRecyclerView rvCategories;

  private FragmentCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblTitle, @NonNull ShimmerRecyclerView rvCategories) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the returned view; attaching happens just below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before rv_categories, so when both are missing only lbl_title is reported.
      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      // id now holds rv_categories, so a break here reports that ID instead of lbl_title.
      ShimmerRecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentCategoryListBinding((ConstraintLayout) rootView, lblTitle, rvCategories);
    }
    // Turns the ID left from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
