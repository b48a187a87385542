/*
 * Wraps a placeholder category layout and exposes only its LinearLayout root. bind performs no
 * child lookups: it rejects a null root and casts the rest, so any non-null LinearLayout binds
 * successfully.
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

public final class ItemCategoryDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCategoryDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCategoryDemoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCategoryDemoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_category_demo, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCategoryDemoBinding bind(@NonNull View rootView) {
  // The annotation alone does not stop null at runtime. This check fails fast with a named message
  // instead of storing a null root.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  return new ItemCategoryDemoBinding((LinearLayout) rootView);
}
}
