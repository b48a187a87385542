/*
 * Wraps the item_detail_order layout in one object with a final field per view: a LinearLayout
 * root holding a MilevikDraweeImageView, five TextView labels and a nested LinearLayout. The
 * inflate overloads create the view tree from the layout resource and delegate to bind, which can
 * also be used on a root that already exists. bind checks the seven child views in order and
 * builds the binding only after all are found; otherwise it throws naming the first absent ID.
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

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

public final class ItemDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView img1;

  @NonNull
  public final TextView lblDiscountAmount;

  @NonNull
  public final TextView lblDiscountTitle;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblSubtotal;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout lyDiscount;

  private ItemDetailOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MilevikDraweeImageView img1, @NonNull TextView lblDiscountAmount,
      @NonNull TextView lblDiscountTitle, @NonNull TextView lblQuantity,
      @NonNull TextView lblSubtotal, @NonNull TextView lblTitle, @NonNull LinearLayout lyDiscount) {
    this.rootView = rootView;
    this.img1 = img1;
    this.lblDiscountAmount = lblDiscountAmount;
    this.lblDiscountTitle = lblDiscountTitle;
    this.lblQuantity = lblQuantity;
    this.lblSubtotal = lblSubtotal;
    this.lblTitle = lblTitle;
    this.lyDiscount = lyDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the root is not attached and carries no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so root is always the layout's own root
    // view. If the inflater attached it, the call would return parent instead, and bind would cast
    // and wrap that.
    View root = inflater.inflate(R.layout.item_detail_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_1;
      // The assignment casts the found view to MilevikDraweeImageView, so a view with this ID of
      // another type fails with ClassCastException rather than breaking out.
      MilevikDraweeImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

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

      id = R.id.lbl_subtotal;
      TextView lblSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtotal == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ly_discount;
      LinearLayout lyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscount == null) {
        break missingId;
      }

      return new ItemDetailOrderBinding((LinearLayout) rootView, img1, lblDiscountAmount,
          lblDiscountTitle, lblQuantity, lblSubtotal, lblTitle, lyDiscount);
    }
    // id still holds the last ID assigned before the break; for example, lbl_subtotal if the four
    // views before it were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
