/*
 * Binds a customer address row: a LinearLayout holding edit and delete text views, a picked-state
 * image, and text views for name, city, phone, reference and the default-address label. inflate
 * builds the row and calls bind. bind resolves eight children in a fixed order and stops at the
 * first missing one with a NullPointerException carrying its resource name. lyItem is not looked
 * up; it is the root itself.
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

public final class ItemCustomerAddressBinding implements ViewBinding {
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
   * Same object as rootView and as the value returned by getRoot. Any listener or state set
   * through lyItem therefore applies to the whole row.
   */
  @NonNull
  public final LinearLayout lyItem;

  private ItemCustomerAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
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

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Parent is used only for layout params. Attaching is done below so the row is what inflate
  // returns.
  View root = inflater.inflate(R.layout.item_customer_address, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCustomerAddressBinding bind(@NonNull View rootView) {
  // Holds the ID of the lookup in progress; after a break it identifies the first child that was
  // not found.
  int id;
  // Each lookup that returns null jumps past the constructor to the throw below. Later IDs are
  // then never checked, so only the first missing view is reported.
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

    // The root view itself is the ly_item layout
    LinearLayout lyItem = (LinearLayout) rootView;

    // The root is taken by cast because findChildViewById searches only descendants and would
    // never return the root. The same cast object fills both rootView and lyItem.
    return new ItemCustomerAddressBinding((LinearLayout) rootView, btnDelete, btnEdit, imgPicked,
        lblAddressAsDefault, lblAddressReference, lblCity, lblNombreCompleto, lblPhone, lyItem);
  }
  // Only reachable through a break. getResourceName throws its own NotFoundException if id is
  // unknown to these resources.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
