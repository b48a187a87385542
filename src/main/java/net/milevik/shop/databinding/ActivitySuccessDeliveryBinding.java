/*
 * Gives typed access to the views of the activity_success_delivery layout, whose root is a
 * CoordinatorLayout. The inflate overloads produce the tree and delegate to bind, which checks
 * seven ids in turn. It builds a binding only if all are present, and otherwise throws naming the
 * first one it could not find. The fields are public and final, so callers read the views directly
 * without further lookups.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivitySuccessDeliveryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the bound view to CoordinatorLayout, so any other
   * root type fails before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnGoHome;

  /**
   * The layout's btn_help view must be a LinearLayout here; a view of another type under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final TextView lblCompraExitosa0;

  @NonNull
  public final TextView lblCompraExitosa1;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblTitle;

  private ActivitySuccessDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnGoHome, @NonNull LinearLayout btnHelp,
      @NonNull TextView lblCompraExitosa0, @NonNull TextView lblCompraExitosa1,
      @NonNull TextView lblMessage, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoHome = btnGoHome;
    this.btnHelp = btnHelp;
    this.lblCompraExitosa0 = lblCompraExitosa0;
    this.lblCompraExitosa1 = lblCompraExitosa1;
    this.lblMessage = lblMessage;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.activity_success_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With several views absent, the earliest in this order wins: lacking both lbl_message and
    // lbl_title, the error names lbl_message.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_home;
      Button btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btn_help;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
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

      id = R.id.lbl_message;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ActivitySuccessDeliveryBinding((CoordinatorLayout) rootView, btnBack, btnGoHome,
          btnHelp, lblCompraExitosa0, lblCompraExitosa1, lblMessage, lblTitle);
    }
    // Turns the id left by the failing step into its full resource name, which a plain int cannot
    // show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
