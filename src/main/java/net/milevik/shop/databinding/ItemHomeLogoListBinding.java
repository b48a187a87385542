/*
 * Wraps the item_home_logo_list layout, whose LinearLayout root contains one
 * MilevikDraweeImageView exposed as imgLogo. inflate builds the layout and calls bind. bind
 * returns a binding only if img_logo is found under the root, and otherwise throws with that ID's
 * resource name.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

public final class ItemHomeLogoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MilevikDraweeImageView imgLogo;

  private ItemHomeLogoListBinding(@NonNull LinearLayout rootView,
      @NonNull MilevikDraweeImageView imgLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout root that bind expects. Attaching
    // happens by hand below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_logo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLogoListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_logo;
      MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      return new ItemHomeLogoListBinding((LinearLayout) rootView, imgLogo);
    }
    // With a single lookup, the only ID that can reach this point is img_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
