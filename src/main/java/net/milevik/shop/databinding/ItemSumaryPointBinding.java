/*
 * Binds the item_sumary_point layout, a LinearLayout root with four required text views, looked up
 * by id in bind. The inflate overloads inflate the layout, optionally add it to parent, then hand
 * the root to bind. Inflated and pre-inflated views therefore go through the same checks, and a
 * returned binding has no null field.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemSumaryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBranchOffice;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblPoints;

  @NonNull
  public final TextView tltPuntos;

  private ItemSumaryPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBranchOffice, @NonNull TextView lblDate, @NonNull TextView lblPoints,
      @NonNull TextView tltPuntos) {
    this.rootView = rootView;
    this.lblBranchOffice = lblBranchOffice;
    this.lblDate = lblDate;
    this.lblPoints = lblPoints;
    this.tltPuntos = tltPuntos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSumaryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSumaryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root instead of parent; parent
    // only contributes layout params until addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sumary_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSumaryPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each failure exits at once, so only the first absent id is
    // reported. If both lbl_date and tlt_puntos are missing, id holds lbl_date's value and the
    // message names lbl_date alone.
    missingId: {
      id = R.id.lbl_branch_office;
      TextView lblBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (lblBranchOffice == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_points;
      TextView lblPoints = ViewBindings.findChildViewById(rootView, id);
      if (lblPoints == null) {
        break missingId;
      }

      id = R.id.tlt_puntos;
      TextView tltPuntos = ViewBindings.findChildViewById(rootView, id);
      if (tltPuntos == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemSumaryPointBinding((LinearLayout) rootView, lblBranchOffice, lblDate,
          lblPoints, tltPuntos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
