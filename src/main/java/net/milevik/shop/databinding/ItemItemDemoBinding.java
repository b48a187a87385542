/*
 * Wraps the item_item_demo layout, whose root must be a LinearLayout, with no child views bound;
 * getRoot is the binding's only access to the tree.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milevik.shop.R;

public final class ItemItemDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemItemDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, and only if requested.
    View root = inflater.inflate(R.layout.item_item_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemDemoBinding bind(@NonNull View rootView) {
    // This null check takes the place of per-child lookups, which this binding does not have. It
    // throws before the cast and names the rootView argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemItemDemoBinding((LinearLayout) rootView);
  }
}
