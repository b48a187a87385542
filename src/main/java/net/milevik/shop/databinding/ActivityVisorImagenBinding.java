/*
 * Gives typed access to the three views of the activity_visor_imagen layout, whose root is a
 * CoordinatorLayout. inflate produces the tree and defers to bind, which requires btn_back,
 * img_pagina and lbl_title in that order and throws naming the first absent one.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.TouchImageView;
import net.milevik.shop.R;

public final class ActivityVisorImagenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Must be a TouchImageView in the layout; a plain ImageView under img_pagina makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TouchImageView imgPagina;

  @NonNull
  public final TextView lblTitle;

  private ActivityVisorImagenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull TouchImageView imgPagina, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgPagina = imgPagina;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisorImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisorImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_visor_imagen, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisorImagenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If img_pagina and lbl_title were both missing, the block exits at img_pagina and the message
    // names only it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_pagina;
      TouchImageView imgPagina = ViewBindings.findChildViewById(rootView, id);
      if (imgPagina == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the tree's root is the CoordinatorLayout; any other root type
      // throws here.
      return new ActivityVisorImagenBinding((CoordinatorLayout) rootView, btnBack, imgPagina,
          lblTitle);
    }
    // Converts the id of the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
