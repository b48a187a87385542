/*
 * Binds the confirm-user-data layout to a ConstraintLayout root by finding three required children
 * by id: an ImageView under btn_back, the FrameLayout frame_fragment and an ImageView under
 * imageView. inflate builds the tree from R.layout.activity_confirm_user_data, optionally attaches
 * it, and finishes in bind. bind can also wrap an existing tree, and it throws a
 * NullPointerException naming the first missing id.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityConfirmUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final ImageView imageView;

  private ActivityConfirmUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout frameFragment,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.frameFragment = frameFragment;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false, so attaching happens
    // solely through the addView below.
    View root = inflater.inflate(R.layout.activity_confirm_user_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The three lookups run in alphabetical id order, so if both btn_back and imageView are
    // missing, btn_back is the one reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ActivityConfirmUserDataBinding((ConstraintLayout) rootView, btnBack, frameFragment,
          imageView);
    }
    // id still holds the id whose lookup failed; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
