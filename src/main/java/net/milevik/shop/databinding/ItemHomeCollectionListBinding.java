/*
 * Binds the item_home_collection_list layout, a LinearLayout root holding a MilevikDraweeImageView
 * and a TextView. inflate creates the views from the layout resource and hands the root to bind.
 * bind finds both children by ID before constructing the object, so neither field is ever null,
 * and otherwise throws naming the first absent view.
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

public final class ItemHomeCollectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView imgLogo;

  @NonNull
  public final TextView lblText;

  private ItemHomeCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblText) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lblText = lblText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container: the view is not attached, and the caller adds getRoot() to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_collection_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The view is added after inflation so that root still refers to
      // the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCollectionListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_logo;
      MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_text;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout, which must match the layout's
      // root element.
      return new ItemHomeCollectionListBinding((LinearLayout) rootView, imgLogo, lblText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
