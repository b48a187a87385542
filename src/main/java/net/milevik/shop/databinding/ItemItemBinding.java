/*
 * Binds the six child views of the item_item layout, whose root must be a LinearLayout, to final
 * public fields. Inflation, or an existing view handed to bind, goes through bind. bind checks the
 * children in a fixed order: the image view first, then the five text views. The first id not
 * found stops the checks and becomes a NullPointerException that names its resource, so callers
 * get either a fully populated binding or an exception.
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

public final class ItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView imgLogo;

  @NonNull
  public final TextView lblAgotado;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblPriceCompare;

  @NonNull
  public final TextView lblPriceCompareLabel;

  @NonNull
  public final TextView lblTitle;

  private ItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblAgotado,
      @NonNull TextView lblPrice, @NonNull TextView lblPriceCompare,
      @NonNull TextView lblPriceCompareLabel, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lblAgotado = lblAgotado;
    this.lblPrice = lblPrice;
    this.lblPriceCompare = lblPriceCompare;
    this.lblPriceCompareLabel = lblPriceCompareLabel;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params suited to
    // that parent. The optional addView then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the
    // lookup that failed. For example, if lbl_price is absent, id is R.id.lbl_price and the
    // message ends with that id's full resource name.
    missingId: {
      id = R.id.img_logo;
      MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_agotado;
      TextView lblAgotado = ViewBindings.findChildViewById(rootView, id);
      if (lblAgotado == null) {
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

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all children are found.
      return new ItemItemBinding((LinearLayout) rootView, imgLogo, lblAgotado, lblPrice,
          lblPriceCompare, lblPriceCompareLabel, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
