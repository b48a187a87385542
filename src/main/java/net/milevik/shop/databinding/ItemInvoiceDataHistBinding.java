/*
 * Holds typed references to the two text views of the item_invoice_data_hist layout, which has a
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and calls the private constructor only after every lookup succeeds, so
 * every public field is set once and is never null. A layout lacking either child makes bind throw
 * instead of returning a partial object.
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

public final class ItemInvoiceDataHistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblNit;

  private ItemInvoiceDataHistBinding(@NonNull LinearLayout rootView, @NonNull TextView lblName,
      @NonNull TextView lblNit) {
    this.rootView = rootView;
    this.lblName = lblName;
    this.lblNit = lblNit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDataHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDataHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it while attaching stays under the caller's flag. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_invoice_data_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDataHistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_nit;
      TextView lblNit = ViewBindings.findChildViewById(rootView, id);
      if (lblNit == null) {
        break missingId;
      }

      return new ItemInvoiceDataHistBinding((LinearLayout) rootView, lblName, lblNit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
