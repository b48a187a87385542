/*
 * Binds the activity_pick_item layout under a ConstraintLayout root: a back ImageView, a next
 * Button, a title TextView, a RecyclerView and the TextView tltError. inflate builds the tree from
 * the layout resource and hands its root to bind. bind confirms all five ids in order and throws
 * on the first that is missing. The result's getRoot returns that same root.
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

public final class ActivityPickItemBinding implements ViewBinding {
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

  /**
   * Bound to id tlt_error and typed as TextView; the field name is kept exactly as the id maps to
   * it.
   */
  @NonNull
  public final TextView tltError;

  /**
   * Private, so no instance exists unless bind found all five views; each field is therefore safe
   * to dereference.
   */
  private ActivityPickItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnNext, @NonNull TextView lblTitle, @NonNull RecyclerView rvItems,
      @NonNull TextView tltError) {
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
  public static ActivityPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView runs only when attachToParent is true, and a null
   * parent in that case throws.
   */
  @NonNull
  public static ActivityPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickItemBinding bind(@NonNull View rootView) {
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

      // tlt_error is the last lookup, so it is reported only when the four views before it were
      // all found.
      id = R.id.tlt_error;
      TextView tltError = ViewBindings.findChildViewById(rootView, id);
      if (tltError == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // instead of yielding a binding.
      return new ActivityPickItemBinding((ConstraintLayout) rootView, btnBack, btnNext, lblTitle,
          rvItems, tltError);
    }
    // Entered only by break, with id left at the failed lookup. For example, a missing rv_items
    // gives a message naming rv_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
