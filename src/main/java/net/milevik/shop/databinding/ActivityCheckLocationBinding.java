/*
 * Binds the check-location layout to a ConstraintLayout root by finding six required child views
 * by id and keeping them in public final fields. The inflate overloads build the tree from
 * R.layout.activity_check_location, optionally attach it to a parent, and finish in bind. bind can
 * also wrap an existing tree. A missing id makes bind throw a NullPointerException naming it,
 * instead of returning a partial binding.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityCheckLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPickLocation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tltMessage;

  @NonNull
  public final TextView tltTitle;

  private ActivityCheckLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnConfirm, @NonNull Button btnPickLocation,
      @NonNull ImageView imageView, @NonNull TextView tltMessage, @NonNull TextView tltTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnPickLocation = btnPickLocation;
    this.imageView = imageView;
    this.tltMessage = tltMessage;
    this.tltTitle = tltTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from that parent
    // while staying detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_check_location, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The six lookups run in alphabetical id order, so when several views are missing the
    // exception names the earliest, for example btn_confirm before tlt_title.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pick_location;
      Button btnPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPickLocation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tlt_message;
      TextView tltMessage = ViewBindings.findChildViewById(rootView, id);
      if (tltMessage == null) {
        break missingId;
      }

      id = R.id.tlt_title;
      TextView tltTitle = ViewBindings.findChildViewById(rootView, id);
      if (tltTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityCheckLocationBinding((ConstraintLayout) rootView, btnBack, btnConfirm,
          btnPickLocation, imageView, tltMessage, tltTitle);
    }
    // id still holds the id whose lookup returned null, and getResourceName expands it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
