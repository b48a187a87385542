/*
 * Wraps a placeholder row layout whose only exposed view is its LinearLayout root. bind looks up
 * no children, so it succeeds for any non-null LinearLayout and throws ClassCastException for any
 * other view type.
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

public final class ItemBranchOfficeDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBranchOfficeDemoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

@NonNull
@Override
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemBranchOfficeDemoBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemBranchOfficeDemoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_branch_office_demo, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemBranchOfficeDemoBinding bind(@NonNull View rootView) {
  // The @NonNull annotation is not enforced at runtime. A null root therefore fails here with the
  // message rootView, instead of producing a binding whose root is null.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  return new ItemBranchOfficeDemoBinding((LinearLayout) rootView);
}
}
