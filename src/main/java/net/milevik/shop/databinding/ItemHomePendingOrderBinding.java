/*
 * Holds the views of the item_home_pending_order layout. Its root is a ConstraintLayout rather
 * than a LinearLayout, so the stored root and getRoot are typed ConstraintLayout. Eight children
 * are exposed: two LinearLayouts, a Button and five TextViews. inflate builds the layout and hands
 * the root to bind, which resolves the eight IDs in order and constructs the binding only when all
 * are present, so each field is non-null; the first absent ID is reported in a
 * NullPointerException.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemHomePendingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBackground;

  @NonNull
  public final Button btnPendingPay;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewOrder;

  @NonNull
  public final LinearLayout time;

  private ItemHomePendingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBackground, @NonNull Button btnPendingPay,
      @NonNull TextView lblName, @NonNull TextView lblSubtitle, @NonNull TextView lblTime,
      @NonNull TextView lblTitle, @NonNull TextView lblViewOrder, @NonNull LinearLayout time) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.btnPendingPay = btnPendingPay;
    this.lblName = lblName;
    this.lblSubtitle = lblSubtitle;
    this.lblTime = lblTime;
    this.lblTitle = lblTitle;
    this.lblViewOrder = lblViewOrder;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the ConstraintLayout itself. If the inflater attached
    // it, the return value would be parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.item_home_pending_order, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePendingOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_background;
      // btn_background is looked up as a LinearLayout, so a view with this ID of another class
      // fails the assignment cast with ClassCastException.
      LinearLayout btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_pending_pay;
      Button btnPendingPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPendingPay == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_subtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lbl_time;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_view_order;
      TextView lblViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (lblViewOrder == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root element to be a
      // ConstraintLayout.
      return new ItemHomePendingOrderBinding((ConstraintLayout) rootView, btnBackground,
          btnPendingPay, lblName, lblSubtitle, lblTime, lblTitle, lblViewOrder, time);
    }
    // id is the last one assigned before the break; for example, lbl_time when the first four
    // views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
