/*
 * Binds a subcategory list screen with a ConstraintLayout root: a back icon, name and title
 * labels, and a ShimmerRecyclerView for the entries. Callers inflate fragment_subcategory_list or
 * bind an existing root. Either way, bind resolves the four children by id and fails at once if
 * one is missing, so every field of a built instance is non-null.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentSubcategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblTitle;

  /**
   * The lookup in bind assigns to this type, so a view under this id of another class fails with
   * ClassCastException there.
   */
  @NonNull
  public final ShimmerRecyclerView rvSubcategories;

  private FragmentSubcategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView lblName, @NonNull TextView lblTitle,
      @NonNull ShimmerRecyclerView rvSubcategories) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lblName = lblName;
    this.lblTitle = lblTitle;
    this.rvSubcategories = rvSubcategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params. Attaching is done by hand so
    // that bind gets the root.
    View root = inflater.inflate(R.layout.fragment_subcategory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The order is btn_back, lbl_name, lbl_title, then rv_subcategories. The first id not found is
    // the one the message names.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rv_subcategories;
      ShimmerRecyclerView rvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcategories == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, which is checked only after all four lookups
      // pass.
      return new FragmentSubcategoryListBinding((ConstraintLayout) rootView, btnBack, lblName,
          lblTitle, rvSubcategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
