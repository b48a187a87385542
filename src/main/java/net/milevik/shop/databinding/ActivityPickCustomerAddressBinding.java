/*
 * Binds the activity_pick_customer_address layout to seven typed fields under a ConstraintLayout
 * root. These are an add control, a back image, a select button, name and title labels, a
 * SwipeRefreshLayout and a RecyclerView. inflate creates the view tree from the layout and passes
 * it to bind. bind checks the ids from btn_add to rv_addresses and stops at the first that is
 * absent. A binding is returned only when all seven exist, so callers can use any field without a
 * null check.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityPickCustomerAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not Button, because that is the type of the view with id btn_add; a
   * Button cast would not hold.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAddresses;

  /**
   * Private constructor; bind is its only caller, so every one of the seven references comes from
   * a successful lookup.
   */
  private ActivityPickCustomerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAdd, @NonNull ImageView btnBack, @NonNull Button btnSelect,
      @NonNull TextView lblName, @NonNull TextView lblTitle, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvAddresses) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.lblName = lblName;
    this.lblTitle = lblTitle;
    this.refresh = refresh;
    this.rvAddresses = rvAddresses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for inflation but never attached by the inflater. Attaching is done through
   * addView and only when attachToParent is true, so that flag with a null parent throws.
   */
  @NonNull
  public static ActivityPickCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_customer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickCustomerAddressBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent, the one that comes
      // first here is the one reported.
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type makes bind
      // throw ClassCastException after all lookups succeed.
      return new ActivityPickCustomerAddressBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          btnSelect, lblName, lblTitle, refresh, rvAddresses);
    }
    // id keeps the value set just before the failing lookup. For example, if lbl_name returns
    // null, id is R.id.lbl_name, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
