/*
 * Gives typed access to the views of the fragment_emarsys_collection_list layout: back, barcode
 * and clear image views, a LinearLayout search control with its label, a RecyclerView list and a
 * nested header. bind resolves each id in order. For the header, it finds the view and delegates
 * to FragmentEmarsysCollectionListHeaderBinding.bind, exposing that nested binding rather than the
 * raw view. A binding is returned only when every lookup succeeds, including the header's own
 * three.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentEmarsysCollectionListBinding implements ViewBinding {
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
   * Nested binding rather than a raw view; its getRoot is the view bind finds at R.id.header, and
   * its own fields come from lookups scoped to that view.
   */
  @NonNull
  public final FragmentEmarsysCollectionListHeaderBinding header;

  @NonNull
  public final TextView lblSearch;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentEmarsysCollectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnBarcode, @NonNull ImageView btnClear,
      @NonNull LinearLayout btnSearch, @NonNull FragmentEmarsysCollectionListHeaderBinding header,
      @NonNull TextView lblSearch, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBarcode = btnBarcode;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.header = header;
    this.lblSearch = lblSearch;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmarsysCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmarsysCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emarsys_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmarsysCollectionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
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
      // Found as a plain View because its children are bound by the nested class next, not by this
      // method.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught here: a missing lbl_category, say, throws
      // its own NullPointerException naming that id, and a header root that is not a
      // ConstraintLayout fails with ClassCastException.
      FragmentEmarsysCollectionListHeaderBinding headerBinding = FragmentEmarsysCollectionListHeaderBinding.bind(header);

      // id moves on from R.id.header here, so a later failure reports lbl_search or rv_items
      // instead.
      id = R.id.lbl_search;
      TextView lblSearch = ViewBindings.findChildViewById(rootView, id);
      if (lblSearch == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new FragmentEmarsysCollectionListBinding((ConstraintLayout) rootView, btnBack,
          btnBarcode, btnClear, btnSearch, headerBinding, lblSearch, rvItems);
    }
    // For example, if btn_clear is missing after btn_back and btn_barcode were found, id still
    // holds R.id.btn_clear and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
