/*
 * Wraps a layout whose root is a LinearLayout in a ViewBinding that holds only that root. Both
 * inflate overloads go through bind, which rejects a null view and casts it.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milevik.lib.presentation.R;

public final class LayoutSampleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSampleViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSampleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSampleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent, when given, only supplies layout params.
    // Attaching happens separately through addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sample_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSampleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new LayoutSampleViewBinding((LinearLayout) rootView);
  }
}
