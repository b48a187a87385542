/*
 * Binds the item_place layout: a LinearLayout root holding a MilevikDraweeImageView and three
 * TextView views under lbl_description, lbl_sub_title and lbl_title. The inflate overloads inflate
 * that layout and pass the root to bind. bind looks up the four children in order and constructs
 * the binding only when all are present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.util.MilevikDraweeImageView;

/**
 * Binds item_place; imgPlace must be a MilevikDraweeImageView, and a plain view under img_place
 * fails the cast in bind.
 */
@SuppressWarnings("unused")
public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView imgPlace;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  private ItemPlaceBinding(@NonNull LinearLayout rootView, @NonNull MilevikDraweeImageView imgPlace,
      @NonNull TextView lblDescription, @NonNull TextView lblSubTitle, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.imgPlace = imgPlace;
    this.lblDescription = lblDescription;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent only for layout params and never lets the inflater attach; attaching is done
    // by addView, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child for the error message.
    int id;
    missingId: {
      // img_place is checked first, so a layout missing both the image and a label reports
      // img_place.
      id = R.id.img_place;
      MilevikDraweeImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_sub_title;
      TextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ItemPlaceBinding((LinearLayout) rootView, imgPlace, lblDescription, lblSubTitle,
          lblTitle);
    }
    // getResourceName gives a package-qualified name such as package:id/lbl_sub_title, so the
    // message names the view rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
