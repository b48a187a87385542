/*
 * Binds fragment_home_emarsys_collection, rooted at a ConstraintLayout, to a LinearLayout content
 * area, title and view-more text views, and a ShimmerRecyclerView. inflate obtains the detached
 * root, adds it to parent when asked, and hands it to bind. bind searches the four ids in order
 * and returns a binding only if each one is found. The first absent id ends the search and is
 * reported in a NullPointerException.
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

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentHomeEmarsysCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewMore;

  /**
   * Typed as ShimmerRecyclerView, so the rv_items view must be that class or a subclass.
   */
  @NonNull
  public final ShimmerRecyclerView rvItems;

  private FragmentHomeEmarsysCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView lblTitle, @NonNull TextView lblViewMore,
      @NonNull ShimmerRecyclerView rvItems) {
    this.rootView = rootView;
    this.content = content;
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
  public static FragmentHomeEmarsysCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEmarsysCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied by addView below, so the
    // value returned here is the layout root.
    View root = inflater.inflate(R.layout.fragment_home_emarsys_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEmarsysCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    // Order is content, lbl_title, lbl_view_more, rv_items; for example, if only rv_items is
    // missing, three lookups succeed and id ends at R.id.rv_items.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast.
      return new FragmentHomeEmarsysCollectionBinding((ConstraintLayout) rootView, content, lblTitle,
          lblViewMore, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
