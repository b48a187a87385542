/*
 * Wraps the item_order_demo layout, whose only exposed view is its root LinearLayout. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind, which looks up no
 * children.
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

public final class ItemOrderDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOrderDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterward only when requested, just as the other
    // bindings in this package do.
    View root = inflater.inflate(R.layout.item_order_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDemoBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because there are no child IDs to look up; a null root
    // fails with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ItemOrderDemoBinding((LinearLayout) rootView);
  }
}
