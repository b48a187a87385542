/*
 * Holds typed references to the views of the fragment_orders layout, which has a ConstraintLayout
 * root. inflate builds the layout and calls bind. bind looks up five ids in order, throws a
 * NullPointerException naming the first missing one, and otherwise passes the views to the private
 * constructor. The view at ly_empty_orders is wrapped in its own FragmentEmptyOrdersBinding, so
 * its inner views are reached through lyEmptyOrders rather than through fields here.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView lblTitle;

  /**
   * A nested binding, built in bind from the view found at ly_empty_orders, rather than that view
   * itself.
   */
  @NonNull
  public final FragmentEmptyOrdersBinding lyEmptyOrders;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ShimmerRecyclerView rvItems;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView lblTitle, @NonNull FragmentEmptyOrdersBinding lyEmptyOrders,
      @NonNull SwipeRefreshLayout refresh, @NonNull ShimmerRecyclerView rvItems) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lblTitle = lblTitle;
    this.lyEmptyOrders = lyEmptyOrders;
    this.refresh = refresh;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ly_empty_orders;
      // Looked up as a plain View because only its nested binding is kept, so no particular view
      // type is required of it here.
      View lyEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyOrders == null) {
        break missingId;
      }
      // Runs before refresh and rv_items are searched. Anything this nested bind throws therefore
      // comes out ahead of a missing-id error for those two.
      FragmentEmptyOrdersBinding binding_lyEmptyOrders = FragmentEmptyOrdersBinding.bind(lyEmptyOrders);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_items;
      ShimmerRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, btnBack, lblTitle,
          binding_lyEmptyOrders, refresh, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
