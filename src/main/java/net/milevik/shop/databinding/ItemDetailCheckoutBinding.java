/*
 * Gives typed access to the views of the item_detail_checkout layout, a LinearLayout root holding
 * five TextView labels and a nested LinearLayout. Both inflate overloads build the layout from the
 * resource and pass the inflated root to bind, which can also be called on a view inflated
 * elsewhere. bind resolves every child by resource ID before calling the private constructor, so
 * an instance exists only when all six views were found and each public field is non-null.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemDetailCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDiscountAmount;

  @NonNull
  public final TextView lblDiscountTitle;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final LinearLayout lyDiscount;

  private ItemDetailCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDiscountAmount, @NonNull TextView lblDiscountTitle,
      @NonNull TextView lblQuantity, @NonNull TextView lblTitle, @NonNull TextView lblTotal,
      @NonNull LinearLayout lyDiscount) {
    this.rootView = rootView;
    this.lblDiscountAmount = lblDiscountAmount;
    this.lblDiscountTitle = lblDiscountTitle;
    this.lblQuantity = lblQuantity;
    this.lblTitle = lblTitle;
    this.lblTotal = lblTotal;
    this.lyDiscount = lyDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached,
    // so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still gives the
    // root LayoutParams, and adding it by hand below keeps root pointing at the inflated layout,
    // not at parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_detail_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when several are absent: if lbl_discount_amount
      // and lbl_total are both missing, the break happens here and the message names
      // lbl_discount_amount.
      id = R.id.lbl_discount_amount;
      TextView lblDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountAmount == null) {
        break missingId;
      }

      id = R.id.lbl_discount_title;
      TextView lblDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountTitle == null) {
        break missingId;
      }

      id = R.id.lbl_quantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.ly_discount;
      LinearLayout lyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscount == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemDetailCheckoutBinding((LinearLayout) rootView, lblDiscountAmount,
          lblDiscountTitle, lblQuantity, lblTitle, lblTotal, lyDiscount);
    }
    // This point is reached only through a break, so id holds the ID that was just tried and not
    // found, and getResourceName turns it into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
