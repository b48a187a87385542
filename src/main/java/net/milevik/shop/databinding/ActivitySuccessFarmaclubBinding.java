/*
 * Gives typed access to the three views of the activity_success_farmaclub layout, whose root is a
 * CoordinatorLayout. Inflation feeds bind, and bind returns a binding only after finding
 * btn_continuar, lbl_leyend_1 and lbl_leyend_2 in that order, throwing otherwise.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivitySuccessFarmaclubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnContinuar;

  @NonNull
  public final TextView lblLeyend1;

  @NonNull
  public final TextView lblLeyend2;

  private ActivitySuccessFarmaclubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnContinuar, @NonNull TextView lblLeyend1, @NonNull TextView lblLeyend2) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.lblLeyend1 = lblLeyend1;
    this.lblLeyend2 = lblLeyend2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessFarmaclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessFarmaclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the call returns the layout's own root; the optional parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_success_farmaclub, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessFarmaclubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_continuar is present but both legend labels are absent, the block exits at
    // lbl_leyend_1 and only that id is reported.
    missingId: {
      id = R.id.btn_continuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.lbl_leyend_1;
      TextView lblLeyend1 = ViewBindings.findChildViewById(rootView, id);
      if (lblLeyend1 == null) {
        break missingId;
      }

      id = R.id.lbl_leyend_2;
      TextView lblLeyend2 = ViewBindings.findChildViewById(rootView, id);
      if (lblLeyend2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be the CoordinatorLayout root; another root type
      // throws ClassCastException.
      return new ActivitySuccessFarmaclubBinding((CoordinatorLayout) rootView, btnContinuar,
          lblLeyend1, lblLeyend2);
    }
    // Resolves the id of the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
