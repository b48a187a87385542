/*
 * Wraps a placeholder tag layout that exposes only its LinearLayout root. bind checks the root for
 * null and casts it; it does not look for any child views, so a layout with no children still
 * binds.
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

public final class ItemCollectionTagDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCollectionTagDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCollectionTagDemoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCollectionTagDemoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_collection_tag_demo, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCollectionTagDemoBinding bind(@NonNull View rootView) {
  // Runtime check backing the @NonNull contract. Passing null throws here with the message
  // rootView.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // The cast is the only type check; any other non-null view type throws ClassCastException.
  return new ItemCollectionTagDemoBinding((LinearLayout) rootView);
}
}
