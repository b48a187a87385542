/*
 * Binds the fragment_home layout, rooted at a ConstraintLayout, to eight typed children: three
 * LinearLayouts, a barcode image, two labels, a SwipeRefreshLayout and a ShimmerRecyclerView.
 * inflate creates the root detached, attaches it to parent only on request, and passes it to bind.
 * bind searches for each child by id in a fixed order. It either builds the binding from all eight
 * or throws a NullPointerException naming the first id not found, so a returned binding never
 * holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final ImageView btnBarcode;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblSearch;

  /**
   * refresh and rvShimmer are typed by their library classes, so the layout must declare views of
   * those classes or subclasses for bind's assignments to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ShimmerRecyclerView rvShimmer;

  /**
   * Takes the root plus the eight children in the same order in which bind finds them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAddress,
      @NonNull ImageView btnBarcode, @NonNull LinearLayout btnSearch,
      @NonNull LinearLayout container, @NonNull TextView lblAddress, @NonNull TextView lblSearch,
      @NonNull SwipeRefreshLayout refresh, @NonNull ShimmerRecyclerView rvShimmer) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnBarcode = btnBarcode;
    this.btnSearch = btnSearch;
    this.container = container;
    this.lblAddress = lblAddress;
    this.lblSearch = lblSearch;
    this.refresh = refresh;
    this.rvShimmer = rvShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever the caller passes, so it returns the fragment_home root;
    // attaching happens afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    // The eight lookups run from btn_address to rv_shimmer; a missing view ends the search at
    // once, so later ids are never checked.
    missingId: {
      id = R.id.btn_address;
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_barcode;
      ImageView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_search;
      TextView lblSearch = ViewBindings.findChildViewById(rootView, id);
      if (lblSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_shimmer;
      ShimmerRecyclerView rvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvShimmer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnAddress, btnBarcode, btnSearch,
          container, lblAddress, lblSearch, refresh, rvShimmer);
    }
    // Example: with btn_search and refresh both absent, the break happens at btn_search, so only
    // id/btn_search appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
