/*
 * Binds the plain item list layout. inflate builds R.layout.fragment_item_list and passes the root
 * to bind, which looks up seven required views by id and keeps them in final fields. Compared with
 * FragmentItemCollectionListBinding it has no clear button, tag list or nested header binding, and
 * it adds frameDefault. Binding fails fast: the first absent id throws a NullPointerException
 * naming it, and a root that is not a ConstraintLayout fails the cast.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBarcode;

  @NonNull
  public final LinearLayout btnSearch;

  /**
   * A bare FrameLayout container. The binding only exposes it and puts nothing inside.
   */
  @NonNull
  public final FrameLayout frameDefault;

  @NonNull
  public final TextView lblSearch;

  @NonNull
  public final ShimmerRecyclerView rvItems;

  @NonNull
  public final SwipeRefreshLayout swpRefresh;

  private FragmentItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnBarcode, @NonNull LinearLayout btnSearch,
      @NonNull FrameLayout frameDefault, @NonNull TextView lblSearch,
      @NonNull ShimmerRecyclerView rvItems, @NonNull SwipeRefreshLayout swpRefresh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBarcode = btnBarcode;
    this.btnSearch = btnSearch;
    this.frameDefault = frameDefault;
    this.lblSearch = lblSearch;
    this.rvItems = rvItems;
    this.swpRefresh = swpRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, since a null parent is passed with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never given to the inflater, so the returned view is this layout's root
    // and not the parent. The parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order below, each storing its id first, so the break leaves id
    // at the first view that is missing. For example, a layout lacking frame_default and
    // swp_refresh reports frame_default.
    missingId: {
      id = R.id.btn_back;
      // Lookup searches beneath rootView only and yields null when nothing has the id. A view of
      // another class fails the typed assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.frame_default;
      FrameLayout frameDefault = ViewBindings.findChildViewById(rootView, id);
      if (frameDefault == null) {
        break missingId;
      }

      id = R.id.lbl_search;
      TextView lblSearch = ViewBindings.findChildViewById(rootView, id);
      if (lblSearch == null) {
        break missingId;
      }

      id = R.id.rv_items;
      ShimmerRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.swp_refresh;
      SwipeRefreshLayout swpRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swpRefresh == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every stored field is non-null. The root
      // must be a ConstraintLayout.
      return new FragmentItemListBinding((ConstraintLayout) rootView, btnBack, btnBarcode,
          btnSearch, frameDefault, lblSearch, rvItems, swpRefresh);
    }
    // Formats the missing int id as its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
