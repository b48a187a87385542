/*
 * Gives typed access to the three views of the fragment_emarsys_collection_list_header layout:
 * category and subcategory text views and a LinearLayout group. It works standalone through
 * inflate, and also as the nested header binding that FragmentEmarsysCollectionListBinding.bind
 * builds from the view it finds at R.id.header. bind returns only when all three ids resolve below
 * the given root.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentEmarsysCollectionListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final TextView lblSubcategory;

  @NonNull
  public final LinearLayout lyCategory;

  private FragmentEmarsysCollectionListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblCategory, @NonNull TextView lblSubcategory,
      @NonNull LinearLayout lyCategory) {
    this.rootView = rootView;
    this.lblCategory = lblCategory;
    this.lblSubcategory = lblSubcategory;
    this.lyCategory = lyCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmarsysCollectionListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmarsysCollectionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches by hand, so the inflated root is returned
    // even when attaching; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_emarsys_collection_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmarsysCollectionListHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lbl_category;
      // The search covers only rootView's subtree, so when called from the list binding, only
      // views inside the header are considered.
      TextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lbl_subcategory;
      TextView lblSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (lblSubcategory == null) {
        break missingId;
      }

      id = R.id.ly_category;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout; in the nested case, that is the view
      // carrying R.id.header.
      return new FragmentEmarsysCollectionListHeaderBinding((ConstraintLayout) rootView, lblCategory,
          lblSubcategory, lyCategory);
    }
    // If lbl_category is found but lbl_subcategory is not, id holds R.id.lbl_subcategory and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
