/*
 * Binds five required views of the activity_register layout, including the frame_register
 * container, to final fields. inflate creates the layout and delegates to bind, which resolves
 * each id in order and builds the holder through the private constructor, or throws naming the
 * first absent id. getRoot hands back the root that bind was given.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as TextView, so the view carrying btn_go_policy must be a TextView or a subclass. A
   * different view type fails at the assignment in bind.
   */
  @NonNull
  public final TextView btnGoPolicy;

  @NonNull
  public final TextView btnGoTerms;

  @NonNull
  public final FrameLayout frameRegister;

  @NonNull
  public final ImageView imageView;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnGoPolicy, @NonNull TextView btnGoTerms,
      @NonNull FrameLayout frameRegister, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoPolicy = btnGoPolicy;
    this.btnGoTerms = btnGoTerms;
    this.frameRegister = frameRegister;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the inflated root itself. Any parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id set to the lookup that failed. Example: with btn_go_terms absent, the
    // exception names R.id.btn_go_terms even if frame_register and imageView are present.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_go_policy;
      TextView btnGoPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPolicy == null) {
        break missingId;
      }

      id = R.id.btn_go_terms;
      TextView btnGoTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTerms == null) {
        break missingId;
      }

      id = R.id.frame_register;
      FrameLayout frameRegister = ViewBindings.findChildViewById(rootView, id);
      if (frameRegister == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnBack, btnGoPolicy,
          btnGoTerms, frameRegister, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
