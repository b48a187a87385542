/*
 * Binds the item_pick_customer_address layout: it looks up seven TextViews and one ImageView by ID
 * and exposes the root a second time as lyItem. inflate builds the tree, optionally attaches it,
 * then calls bind. bind stops at the first ID it cannot find and throws with that view's resource
 * name; otherwise it returns an instance whose final fields all point into the same tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemPickCustomerAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that lyItem holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgPicked;

  @NonNull
  public final TextView lblAddressAsDefault;

  @NonNull
  public final TextView lblAddressReference;

  @NonNull
  public final TextView lblCity;

  @NonNull
  public final TextView lblNombreCompleto;

  @NonNull
  public final TextView lblPhone;

  /**
   * Not a child view: bind fills it from the root itself, so lyItem == getRoot() for every
   * instance.
   */
  @NonNull
  public final LinearLayout lyItem;

  private ItemPickCustomerAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull ImageView imgPicked,
      @NonNull TextView lblAddressAsDefault, @NonNull TextView lblAddressReference,
      @NonNull TextView lblCity, @NonNull TextView lblNombreCompleto, @NonNull TextView lblPhone,
      @NonNull LinearLayout lyItem) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgPicked = imgPicked;
    this.lblAddressAsDefault = lblAddressAsDefault;
    this.lblAddressReference = lblAddressReference;
    this.lblCity = lblCity;
    this.lblNombreCompleto = lblNombreCompleto;
    this.lblPhone = lblPhone;
    this.lyItem = lyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the result is not attached to any parent, and the caller adds
    // getRoot() to a container when ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pick_customer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickCustomerAddressBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the value that was being searched for, and the throw
    // below reports it.
    int id;
    // Eight lookups run in declaration order from btn_delete to lbl_phone; the first null breaks
    // out of the block, so later IDs are never checked.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_picked;
      ImageView imgPicked = ViewBindings.findChildViewById(rootView, id);
      if (imgPicked == null) {
        break missingId;
      }

      id = R.id.lbl_address_as_default;
      TextView lblAddressAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (lblAddressAsDefault == null) {
        break missingId;
      }

      id = R.id.lbl_address_reference;
      TextView lblAddressReference = ViewBindings.findChildViewById(rootView, id);
      if (lblAddressReference == null) {
        break missingId;
      }

      id = R.id.lbl_city;
      TextView lblCity = ViewBindings.findChildViewById(rootView, id);
      if (lblCity == null) {
        break missingId;
      }

      id = R.id.lbl_nombre_completo;
      TextView lblNombreCompleto = ViewBindings.findChildViewById(rootView, id);
      if (lblNombreCompleto == null) {
        break missingId;
      }

      id = R.id.lbl_phone;
      TextView lblPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblPhone == null) {
        break missingId;
      }

      // No lookup is needed because lyItem is the root; this cast comes only after all eight
      // lookups succeed, so a non-LinearLayout root fails with ClassCastException rather than the
      // missing-ID error.
      LinearLayout lyItem = (LinearLayout) rootView;

      return new ItemPickCustomerAddressBinding((LinearLayout) rootView, btnDelete, btnEdit,
          imgPicked, lblAddressAsDefault, lblAddressReference, lblCity, lblNombreCompleto, lblPhone,
          lyItem);
    }
    // Converts the int ID to its resource name, for example the entry name lbl_phone if that
    // lookup failed, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
