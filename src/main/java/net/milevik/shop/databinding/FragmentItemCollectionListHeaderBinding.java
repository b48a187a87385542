/*
 * Binds the header layout of the item collection list. inflate creates
 * R.layout.fragment_item_collection_list_header and passes its root to bind, which finds two
 * labels and one linear layout by id and keeps them in final fields.
 * FragmentItemCollectionListBinding also calls this bind on a header subtree it found inside its
 * own tree, so bind works on any tree that holds these three ids under a ConstraintLayout root.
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

public final class FragmentItemCollectionListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblCategory;

  @NonNull
  public final TextView lblSubcategory;

  @NonNull
  public final LinearLayout lyCategory;

  private FragmentItemCollectionListHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentItemCollectionListHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached header. Attach it yourself or use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCollectionListHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the header root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_item_collection_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCollectionListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lbl_category, lbl_subcategory and ly_category are searched in that order, and the id of the
    // first absent one is what the error reports.
    missingId: {
      id = R.id.lbl_category;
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

      // The root cast runs only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-id error.
      return new FragmentItemCollectionListHeaderBinding((ConstraintLayout) rootView, lblCategory,
          lblSubcategory, lyCategory);
    }
    // This message is what FragmentItemCollectionListBinding.bind's caller sees when its header
    // lacks one of these ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
