/*
 * Binds the item_special_products_leyend layout, exposing two TextViews found by ID. inflate
 * builds the tree, attaches it only when asked, and calls bind, which returns an instance when
 * both views exist and otherwise throws naming the first missing one.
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

/**
 * Exposes two TextViews from the item_special_products_leyend layout along with its root
 * LinearLayout; all three are final and set once by the private constructor.
 */
public final class ItemSpecialProductsLeyendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblTitle;

  private ItemSpecialProductsLeyendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblContent, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblContent = lblContent;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialProductsLeyendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialProductsLeyendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.item_special_products_leyend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialProductsLeyendBinding bind(@NonNull View rootView) {
    int id;
    // lbl_content is checked before lbl_title, so if both are missing the message names
    // lbl_content.
    missingId: {
      id = R.id.lbl_content;
      TextView lblContent = ViewBindings.findChildViewById(rootView, id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a LinearLayout fails this cast.
      return new ItemSpecialProductsLeyendBinding((LinearLayout) rootView, lblContent, lblTitle);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
