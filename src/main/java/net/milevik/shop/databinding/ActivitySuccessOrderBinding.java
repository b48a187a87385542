/*
 * Gives typed access to the six views of the activity_success_order layout, whose root is a
 * CoordinatorLayout. The inflate overloads create the tree and call bind, which finds each
 * required id in a set order and constructs the binding only when all six exist. The binding
 * stores the RecyclerView as found and sets no adapter or layout manager on it.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivitySuccessOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast fixes its type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnGoHome;

  @NonNull
  public final Button btnGoOrder;

  @NonNull
  public final TextView lblCompraExitosa0;

  @NonNull
  public final TextView lblCompraExitosa1;

  @NonNull
  public final TextView lblOrderName;

  @NonNull
  public final RecyclerView rvSpecialProducts;

  private ActivitySuccessOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnGoHome, @NonNull Button btnGoOrder, @NonNull TextView lblCompraExitosa0,
      @NonNull TextView lblCompraExitosa1, @NonNull TextView lblOrderName,
      @NonNull RecyclerView rvSpecialProducts) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnGoOrder = btnGoOrder;
    this.lblCompraExitosa0 = lblCompraExitosa0;
    this.lblCompraExitosa1 = lblCompraExitosa1;
    this.lblOrderName = lblOrderName;
    this.rvSpecialProducts = rvSpecialProducts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself, which bind must receive.
    View root = inflater.inflate(R.layout.activity_success_order, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides the reported id: with btn_go_order and rv_special_products both
    // missing, the message names btn_go_order.
    missingId: {
      id = R.id.btn_go_home;
      Button btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_go_order;
      Button btnGoOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOrder == null) {
        break missingId;
      }

      id = R.id.lbl_compra_exitosa_0;
      TextView lblCompraExitosa0 = ViewBindings.findChildViewById(rootView, id);
      if (lblCompraExitosa0 == null) {
        break missingId;
      }

      id = R.id.lbl_compra_exitosa_1;
      TextView lblCompraExitosa1 = ViewBindings.findChildViewById(rootView, id);
      if (lblCompraExitosa1 == null) {
        break missingId;
      }

      id = R.id.lbl_order_name;
      TextView lblOrderName = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderName == null) {
        break missingId;
      }

      id = R.id.rv_special_products;
      // The found view must be a RecyclerView or a subclass; another type under
      // rv_special_products throws ClassCastException at this assignment.
      RecyclerView rvSpecialProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialProducts == null) {
        break missingId;
      }

      return new ActivitySuccessOrderBinding((CoordinatorLayout) rootView, btnGoHome, btnGoOrder,
          lblCompraExitosa0, lblCompraExitosa1, lblOrderName, rvSpecialProducts);
    }
    // The int id from the failed step is turned into its resource name, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
