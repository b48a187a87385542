/*
 * Binds the item_menu layout, rooted in a LinearLayout, exposing an ImageView and two text views.
 * Inflation hands the new tree to bind, which checks the image first and then the two labels. It
 * builds the binding only if all three exist; otherwise it throws a NullPointerException naming
 * the first absent id. Unlike the img_logo lookups in the item_item bindings, this one expects a
 * plain ImageView.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblName;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView lblDescription, @NonNull TextView lblName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lblDescription = lblDescription;
    this.lblName = lblName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If img_logo is present but lbl_description is not, id holds R.id.lbl_description when the
    // block breaks, and lbl_name is never looked up.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children pass, so a different root
      // type surfaces here as ClassCastException.
      return new ItemMenuBinding((LinearLayout) rootView, imgLogo, lblDescription, lblName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
