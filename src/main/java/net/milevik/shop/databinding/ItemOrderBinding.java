/*
 * Holds typed references to the views of the item_order layout, so callers reach its four image
 * views, five text labels and one inner LinearLayout without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.item_order, add it to a parent only when asked, and
 * hand the root to bind. bind finds every child by ID and either returns a fully populated
 * instance or throws on the first ID it cannot find. All fields are final and set once in the
 * private constructor, so an instance always describes one fixed view tree.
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

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts whatever root it receives to
   * LinearLayout, so a layout with any other top-level view fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView img1;

  @NonNull
  public final MilevikDraweeImageView img2;

  @NonNull
  public final MilevikDraweeImageView img3;

  @NonNull
  public final MilevikDraweeImageView img4;

  @NonNull
  public final TextView lblOrderDate;

  @NonNull
  public final TextView lblOrderItems;

  @NonNull
  public final TextView lblOrderName;

  @NonNull
  public final TextView lblOrderStatus;

  @NonNull
  public final TextView lblOrderTotalAmount;

  @NonNull
  public final LinearLayout lyImg23;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull MilevikDraweeImageView img1,
      @NonNull MilevikDraweeImageView img2, @NonNull MilevikDraweeImageView img3,
      @NonNull MilevikDraweeImageView img4, @NonNull TextView lblOrderDate,
      @NonNull TextView lblOrderItems, @NonNull TextView lblOrderName,
      @NonNull TextView lblOrderStatus, @NonNull TextView lblOrderTotalAmount,
      @NonNull LinearLayout lyImg23) {
    // The constructor is private, so instances come only from bind, which has already checked
    // every child for null.
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.lblOrderDate = lblOrderDate;
    this.lblOrderItems = lblOrderItems;
    this.lblOrderName = lblOrderName;
    this.lblOrderStatus = lblOrderStatus;
    this.lblOrderTotalAmount = lblOrderTotalAmount;
    this.lyImg23 = lyImg23;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root's layout
    // params are built for that parent, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and bind share one lookup path, so a freshly inflated tree is checked the same way
    // as a view supplied from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message can name exactly
    // which view was absent.
    int id;
    // Labeled block: a null lookup breaks out past the return to the throw below, and reaching the
    // return means all ten views were found. Lookups run in a fixed order, so when several IDs are
    // missing only the first, starting from img_1, is reported.
    missingId: {
      id = R.id.img_1;
      MilevikDraweeImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      MilevikDraweeImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      MilevikDraweeImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      MilevikDraweeImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.lbl_order_date;
      TextView lblOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderDate == null) {
        break missingId;
      }

      id = R.id.lbl_order_items;
      TextView lblOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderItems == null) {
        break missingId;
      }

      id = R.id.lbl_order_name;
      TextView lblOrderName = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderName == null) {
        break missingId;
      }

      id = R.id.lbl_order_status;
      TextView lblOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderStatus == null) {
        break missingId;
      }

      id = R.id.lbl_order_total_amount;
      TextView lblOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.ly_img_2_3;
      LinearLayout lyImg23 = ViewBindings.findChildViewById(rootView, id);
      if (lyImg23 == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, img1, img2, img3, img4, lblOrderDate,
          lblOrderItems, lblOrderName, lblOrderStatus, lblOrderTotalAmount, lyImg23);
    }
    // Turns the numeric ID back into its resource name, in the package:id/entry form, so the
    // failure names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
