/*
 * Binds the activity_pick_payment_type layout: a back ImageView, a next Button, a title TextView,
 * a RecyclerView and the TextView tltError, under a ConstraintLayout root. inflate turns the
 * layout into a view tree and passes the root to bind. bind checks the five ids in a fixed order
 * and either returns the binding or throws on the first missing one. Its fields and lookups match
 * those of the pick-item binding, but it reads a different layout resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityPickPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tltError;

  /**
   * Only bind constructs this, so every field is guaranteed to refer to a found view.
   */
  private ActivityPickPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnNext, @NonNull TextView lblTitle,
      @NonNull RecyclerView rvItems, @NonNull TextView tltError) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.lblTitle = lblTitle;
    this.rvItems = rvItems;
    this.tltError = tltError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater without attaching. addView is called only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityPickPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPaymentTypeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // tlt_error is looked up last; it is only ever reported when btn_back, btn_next, lbl_title
      // and rv_items were all found.
      id = R.id.tlt_error;
      TextView tltError = ViewBindings.findChildViewById(rootView, id);
      if (tltError == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, so any other root type throws
      // ClassCastException.
      return new ActivityPickPaymentTypeBinding((ConstraintLayout) rootView, btnBack, btnNext,
          lblTitle, rvItems, tltError);
    }
    // Reached only by break, so id is the failed lookup; a missing btn_next, for example, is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
