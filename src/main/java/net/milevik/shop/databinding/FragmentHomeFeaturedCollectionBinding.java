/*
 * Binds fragment_home_featured_collection, rooted at a ConstraintLayout, to title and view-more
 * text views and a ShimmerRecyclerView. inflate yields the detached root, and bind resolves the
 * three children by id, failing with a NullPointerException that names the first missing one.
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

public final class FragmentHomeFeaturedCollectionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the public fields are views beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewMore;

  @NonNull
  public final ShimmerRecyclerView rvItems;

  private FragmentHomeFeaturedCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblTitle, @NonNull TextView lblViewMore,
      @NonNull ShimmerRecyclerView rvItems) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
    this.lblViewMore = lblViewMore;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFeaturedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFeaturedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_featured_collection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFeaturedCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    // Three lookups run in the order lbl_title, lbl_view_more, rv_items; id is reassigned before
    // each one, so the break leaves the failing id.
    missingId: {
      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_view_more;
      TextView lblViewMore = ViewBindings.findChildViewById(rootView, id);
      if (lblViewMore == null) {
        break missingId;
      }

      id = R.id.rv_items;
      ShimmerRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentHomeFeaturedCollectionBinding((ConstraintLayout) rootView, lblTitle,
          lblViewMore, rvItems);
    }
    // Example: a layout lacking lbl_view_more fails here with a message ending in
    // id/lbl_view_more, after lbl_title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
