/*
 * Binds the cart line layout: a LinearLayout root with a MilevikDraweeImageView logo, two image
 * views and a delete text view, and text views for title, unit, price, compare price and its
 * label, quantity and subtotal. inflate creates the row and passes it to bind. bind looks up
 * eleven children in declaration order and either returns a binding with every field non-null or
 * throws a NullPointerException naming the first ID it could not find.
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

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

public final class ItemDetailCartBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnLess;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final MilevikDraweeImageView imgLogo;

  @NonNull
  public final TextView lblMeasureUnit;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblPriceCompare;

  @NonNull
  public final TextView lblPriceCompareLabel;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblSubtotal;

  @NonNull
  public final TextView lblTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * before construction.
   */
  private ItemDetailCartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull ImageView btnLess, @NonNull ImageView btnPlus,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblMeasureUnit,
      @NonNull TextView lblPrice, @NonNull TextView lblPriceCompare,
      @NonNull TextView lblPriceCompareLabel, @NonNull TextView lblQuantity,
      @NonNull TextView lblSubtotal, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.imgLogo = imgLogo;
    this.lblMeasureUnit = lblMeasureUnit;
    this.lblPrice = lblPrice;
    this.lblPriceCompare = lblPriceCompare;
    this.lblPriceCompareLabel = lblPriceCompareLabel;
    this.lblQuantity = lblQuantity;
    this.lblSubtotal = lblSubtotal;
    this.lblTitle = lblTitle;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemDetailCartBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemDetailCartBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates detached with the parent's layout params; the addView step below attaches when asked,
  // so the returned root is always the row.
  View root = inflater.inflate(R.layout.item_detail_cart, parent, false);
  // parent must be non-null whenever attachToParent is true, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemDetailCartBinding bind(@NonNull View rootView) {
  // Updated before each lookup so that, after a break, it still holds the ID that failed.
  int id;
  // The labeled block lets any single failed lookup skip the remaining ones and the constructor in
  // one jump.
  missingId: {
    id = R.id.btn_delete;
    TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
    if (btnDelete == null) {
      break missingId;
    }

    id = R.id.btn_less;
    ImageView btnLess = ViewBindings.findChildViewById(rootView, id);
    if (btnLess == null) {
      break missingId;
    }

    id = R.id.btn_plus;
    ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
    if (btnPlus == null) {
      break missingId;
    }

    id = R.id.img_logo;
    // The generic lookup is typed by this variable. If the view under img_logo is not a
    // MilevikDraweeImageView, the assignment throws ClassCastException instead of taking the null
    // path.
    MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
    if (imgLogo == null) {
      break missingId;
    }

    id = R.id.lbl_measure_unit;
    TextView lblMeasureUnit = ViewBindings.findChildViewById(rootView, id);
    if (lblMeasureUnit == null) {
      break missingId;
    }

    id = R.id.lbl_price;
    TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
    if (lblPrice == null) {
      break missingId;
    }

    id = R.id.lbl_price_compare;
    TextView lblPriceCompare = ViewBindings.findChildViewById(rootView, id);
    if (lblPriceCompare == null) {
      break missingId;
    }

    id = R.id.lbl_price_compare_label;
    TextView lblPriceCompareLabel = ViewBindings.findChildViewById(rootView, id);
    if (lblPriceCompareLabel == null) {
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

    // Reached only after all eleven lookups returned views. The root must be a LinearLayout or
    // this cast throws.
    return new ItemDetailCartBinding((LinearLayout) rootView, btnDelete, btnLess, btnPlus, imgLogo,
        lblMeasureUnit, lblPrice, lblPriceCompare, lblPriceCompareLabel, lblQuantity, lblSubtotal,
        lblTitle);
  }
  // Converts the failing integer ID into its resource name, so a missing lbl_subtotal, for
  // example, is reported by name rather than by number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
