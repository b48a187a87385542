/*
 * Binds the customer-address layout to a ConstraintLayout root by finding twenty-four required
 * child views by id and keeping them in public final fields. These include text fields with their
 * TextInputLayout wrappers, a check box, several FrameLayout containers, a CoordinatorLayout and a
 * marker image. inflate builds the tree from R.layout.activity_customer_address, optionally
 * attaches it to a parent, and passes the root to bind. bind can also wrap an already inflated
 * tree. If any required id is not found beneath the root, bind throws a NullPointerException
 * naming the first missing id, so every field of a returned binding is non-null.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class ActivityCustomerAddressBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, as are btnAlias and btnCity, so code using these fields gets
   * ViewGroup methods, not Button ones. A view of another class under the same id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout btnAddressAsDefault;

  @NonNull
  public final LinearLayout btnAlias;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCity;

  /**
   * btnMap, frameBottomSheet, frameSearchPlaces and mapFrame are four separate FrameLayouts under
   * their own ids. Each is looked up on its own, so any one of them missing stops bind.
   */
  @NonNull
  public final FrameLayout btnMap;

  @NonNull
  public final Button btnSave;

  /**
   * The check box and btnAddressAsDefault are distinct views that bind requires independently;
   * nothing in this class links their states.
   */
  @NonNull
  public final CheckBox ckbAddressAsDefault;

  @NonNull
  public final FrameLayout frameBottomSheet;

  @NonNull
  public final FrameLayout frameSearchPlaces;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextInputLayout lyAddress;

  @NonNull
  public final TextInputLayout lyAlias;

  /**
   * The only CoordinatorLayout field. It is found beneath rootView like the other children and is
   * not the binding's root.
   */
  @NonNull
  public final CoordinatorLayout lyBottomSheet;

  @NonNull
  public final TextInputLayout lyCity;

  @NonNull
  public final TextInputLayout lyPhone;

  @NonNull
  public final TextInputLayout lyReference;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView tltAddressAsDefault;

  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtAlias;

  @NonNull
  public final EditText txtCity;

  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final EditText txtReference;

  /**
   * Takes the root plus the twenty-four children in the same alphabetical order that bind finds
   * them. Being private, it is reached only after all twenty-four lookups have returned non-null
   * views.
   */
  private ActivityCustomerAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddressAsDefault, @NonNull LinearLayout btnAlias,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnCity, @NonNull FrameLayout btnMap,
      @NonNull Button btnSave, @NonNull CheckBox ckbAddressAsDefault,
      @NonNull FrameLayout frameBottomSheet, @NonNull FrameLayout frameSearchPlaces,
      @NonNull TextView lblTitle, @NonNull TextInputLayout lyAddress,
      @NonNull TextInputLayout lyAlias, @NonNull CoordinatorLayout lyBottomSheet,
      @NonNull TextInputLayout lyCity, @NonNull TextInputLayout lyPhone,
      @NonNull TextInputLayout lyReference, @NonNull FrameLayout mapFrame,
      @NonNull ImageView marker, @NonNull TextView tltAddressAsDefault,
      @NonNull EditText txtAddress, @NonNull EditText txtAlias, @NonNull EditText txtCity,
      @NonNull EditText txtPhone, @NonNull EditText txtReference) {
    this.rootView = rootView;
    this.btnAddressAsDefault = btnAddressAsDefault;
    this.btnAlias = btnAlias;
    this.btnBack = btnBack;
    this.btnCity = btnCity;
    this.btnMap = btnMap;
    this.btnSave = btnSave;
    this.ckbAddressAsDefault = ckbAddressAsDefault;
    this.frameBottomSheet = frameBottomSheet;
    this.frameSearchPlaces = frameSearchPlaces;
    this.lblTitle = lblTitle;
    this.lyAddress = lyAddress;
    this.lyAlias = lyAlias;
    this.lyBottomSheet = lyBottomSheet;
    this.lyCity = lyCity;
    this.lyPhone = lyPhone;
    this.lyReference = lyReference;
    this.mapFrame = mapFrame;
    this.marker = marker;
    this.tltAddressAsDefault = tltAddressAsDefault;
    this.txtAddress = txtAddress;
    this.txtAlias = txtAlias;
    this.txtCity = txtCity;
    this.txtPhone = txtPhone;
    this.txtReference = txtReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_customer_address, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order, so the first missing id in that order is the one
    // reported. For example, with both ly_phone and txt_phone absent, ly_phone is named because
    // every ly_ lookup runs before the txt_ ones.
    missingId: {
      id = R.id.btn_address_as_default;
      LinearLayout btnAddressAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressAsDefault == null) {
        break missingId;
      }

      id = R.id.btn_alias;
      LinearLayout btnAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnAlias == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_city;
      LinearLayout btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btn_map;
      FrameLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ckb_address_as_default;
      CheckBox ckbAddressAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (ckbAddressAsDefault == null) {
        break missingId;
      }

      id = R.id.frame_bottom_sheet;
      FrameLayout frameBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomSheet == null) {
        break missingId;
      }

      id = R.id.frame_search_places;
      FrameLayout frameSearchPlaces = ViewBindings.findChildViewById(rootView, id);
      if (frameSearchPlaces == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Each TextInputLayout is checked before its EditText, because the ly_ ids sort before the
      // txt_ ids. A layout whose wrapper is present but whose inner text field is missing
      // therefore gets past this step and fails later, at the matching txt_ lookup.
      id = R.id.ly_address;
      TextInputLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_alias;
      TextInputLayout lyAlias = ViewBindings.findChildViewById(rootView, id);
      if (lyAlias == null) {
        break missingId;
      }

      id = R.id.ly_bottom_sheet;
      CoordinatorLayout lyBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomSheet == null) {
        break missingId;
      }

      id = R.id.ly_city;
      TextInputLayout lyCity = ViewBindings.findChildViewById(rootView, id);
      if (lyCity == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      TextInputLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.ly_reference;
      TextInputLayout lyReference = ViewBindings.findChildViewById(rootView, id);
      if (lyReference == null) {
        break missingId;
      }

      // map_frame is checked before marker because map_ sorts before mar, so a layout missing both
      // reports map_frame.
      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.tlt_address_as_default;
      TextView tltAddressAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tltAddressAsDefault == null) {
        break missingId;
      }

      id = R.id.txt_address;
      EditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_alias;
      EditText txtAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAlias == null) {
        break missingId;
      }

      id = R.id.txt_city;
      EditText txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_reference;
      EditText txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // Reached only when all twenty-four views were found; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityCustomerAddressBinding((ConstraintLayout) rootView, btnAddressAsDefault,
          btnAlias, btnBack, btnCity, btnMap, btnSave, ckbAddressAsDefault, frameBottomSheet,
          frameSearchPlaces, lblTitle, lyAddress, lyAlias, lyBottomSheet, lyCity, lyPhone,
          lyReference, mapFrame, marker, tltAddressAsDefault, txtAddress, txtAlias, txtCity,
          txtPhone, txtReference);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // returns the full package:type/entry name, so the message ends in something like
    // id/txt_reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
