/*
 * Wraps the item_item_collection_demo layout, whose root must be a LinearLayout, and exposes only
 * that root because no child views are bound. Both inflate overloads end in bind, which performs
 * no child lookups.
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

public final class ItemItemCollectionDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemItemCollectionDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemCollectionDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemCollectionDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item_collection_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemCollectionDemoBinding bind(@NonNull View rootView) {
    // With no child lookups to report, an explicit null check stands in for the missing-view error
    // and names the argument. A non-null root of the wrong type instead fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemItemCollectionDemoBinding((LinearLayout) rootView);
  }
}
