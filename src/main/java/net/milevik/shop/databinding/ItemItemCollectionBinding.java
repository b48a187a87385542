/*
 * Binds the eight child views of the item_item_collection layout under a FrameLayout root. These
 * are the same image and five text view ids that item_item binds, plus a LinearLayout container
 * and a ProgressBar. Inflation always ends in bind, which fetches each child in declaration order
 * and builds the binding only when all eight are present. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from; binding a different view needs
 * another bind call.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

public final class ItemItemCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ProgressBar progress;

  private ItemItemCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblAgotado,
      @NonNull TextView lblPrice, @NonNull TextView lblPriceCompare,
      @NonNull TextView lblPriceCompareLabel, @NonNull TextView lblTitle,
      @NonNull LinearLayout lyContent, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lblAgotado = lblAgotado;
    this.lblPrice = lblPrice;
    this.lblPriceCompare = lblPriceCompare;
    this.lblPriceCompareLabel = lblPriceCompareLabel;
    this.lblTitle = lblTitle;
    this.lyContent = lyContent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attaching happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id. With ly_content absent but the earlier six present,
    // six lookups succeed, the seventh fails, and the exception reports ly_content by its resource
    // name; progress is never checked.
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

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only at this point, so a root of another type fails with
      // ClassCastException after every child lookup has passed.
      return new ItemItemCollectionBinding((FrameLayout) rootView, imgLogo, lblAgotado, lblPrice,
          lblPriceCompare, lblPriceCompareLabel, lblTitle, lyContent, progress);
    }
    // getResourceName yields the package:type/entry form of the id, so the message shows the
    // readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
