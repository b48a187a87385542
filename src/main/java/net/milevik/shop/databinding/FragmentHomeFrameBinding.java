/*
 * Binds fragment_home_frame, a ConstraintLayout root holding one FrameLayout, frame_fragment.
 * inflate loads it detached, and bind checks that single child, returning a binding or throwing a
 * NullPointerException with the child's resource name.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentHomeFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single child bound here, found by id frame_fragment and required to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout frameFragment;

  private FragmentHomeFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; attaching, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_home_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFrameBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id in id.
    int id;
    // With one lookup, the only way to reach the throw below is frame_fragment being absent, so
    // the message always names it.
    missingId: {
      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      return new FragmentHomeFrameBinding((ConstraintLayout) rootView, frameFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
