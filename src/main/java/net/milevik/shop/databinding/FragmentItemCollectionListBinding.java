/*
 * Binds the item collection list layout. inflate builds the view tree from
 * R.layout.fragment_item_collection_list and passes its root to bind, which looks up nine required
 * child views by id and keeps them in final fields. The header subtree is handed on to
 * FragmentItemCollectionListHeaderBinding.bind. Callers either inflate a new tree or bind one that
 * was inflated elsewhere. In both paths a missing id stops binding with a NullPointerException
 * that names the id, and a root that is not a ConstraintLayout fails the final cast.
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

public final class FragmentItemCollectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBarcode;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final LinearLayout btnSearch;

  /**
   * Holds a nested binding instead of a raw view, so header children are reached as
   * header.lblCategory and so on. Its getRoot() is the view found under id header.
   */
  @NonNull
  public final FragmentItemCollectionListHeaderBinding header;

  @NonNull
  public final TextView lblSearch;

  @NonNull
  public final ShimmerRecyclerView rvItems;

  @NonNull
  public final ShimmerRecyclerView rvTags;

  @NonNull
  public final SwipeRefreshLayout swpRefresh;

  private FragmentItemCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnBarcode, @NonNull ImageView btnClear,
      @NonNull LinearLayout btnSearch, @NonNull FragmentItemCollectionListHeaderBinding header,
      @NonNull TextView lblSearch, @NonNull ShimmerRecyclerView rvItems,
      @NonNull ShimmerRecyclerView rvTags, @NonNull SwipeRefreshLayout swpRefresh) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBarcode = btnBarcode;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.header = header;
    this.lblSearch = lblSearch;
    this.rvItems = rvItems;
    this.rvTags = rvTags;
    this.swpRefresh = swpRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent,
    // and that root is what bind needs. Passing the parent still lets the inflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_item_collection_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCollectionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // holding the first missing view. For example, if both btn_clear and rv_tags are absent, the
    // error names btn_clear, because lookups run in the order below.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id. If the view found is of another class, the typed assignment
      // throws ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_barcode;
      ImageView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind does its own lookups. A child missing there throws from that call with the
      // header layout's id, before lbl_search and later ids are checked.
      FragmentItemCollectionListHeaderBinding headerBinding = FragmentItemCollectionListHeaderBinding.bind(header);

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

      id = R.id.rv_tags;
      ShimmerRecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.swp_refresh;
      SwipeRefreshLayout swpRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swpRefresh == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentItemCollectionListBinding((ConstraintLayout) rootView, btnBack, btnBarcode,
          btnClear, btnSearch, headerBinding, lblSearch, rvItems, rvTags, swpRefresh);
    }
    // getResourceName turns the saved int into its full package:type/entry form, so the message
    // reads like "Missing required view with ID: <package>:id/rv_items".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
