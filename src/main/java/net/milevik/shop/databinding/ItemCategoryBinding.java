/*
 * Binds the category row layout: a LinearLayout root holding a MilevikDraweeImageView logo and
 * text views for name and description. inflate builds the row and passes it to bind. bind resolves
 * the three children in order and, on the first one not found, throws a NullPointerException with
 * that view's resource name.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView imgLogo;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblName;

  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblDescription,
      @NonNull TextView lblName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lblDescription = lblDescription;
    this.lblName = lblName;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params only; the row is attached by addView below, so the returned
  // root is the row rather than the parent.
  View root = inflater.inflate(R.layout.item_category, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCategoryBinding bind(@NonNull View rootView) {
  // Records which ID is being looked up, for the error message after a break.
  int id;
  missingId: {
    id = R.id.img_logo;
    // The result type is inferred from the variable, so a view of another class under img_logo
    // fails with ClassCastException at this assignment rather than returning null.
    MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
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

    // Reached only when all three lookups succeeded. The root must be a LinearLayout for the cast
    // to pass.
    return new ItemCategoryBinding((LinearLayout) rootView, imgLogo, lblDescription, lblName);
  }
  // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources of
  // rootView.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
