/*
 * Binds the item_total_sumary_point layout, a LinearLayout root with two required text views,
 * lbl_points and tlt_puntos. Inflation always passes through bind, so the same missing-view check
 * applies whether the caller inflates here or binds an existing view.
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

public final class ItemTotalSumaryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblPoints;

  @NonNull
  public final TextView tltPuntos;

  private ItemTotalSumaryPointBinding(@NonNull LinearLayout rootView, @NonNull TextView lblPoints,
      @NonNull TextView tltPuntos) {
    this.rootView = rootView;
    this.lblPoints = lblPoints;
    this.tltPuntos = tltPuntos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalSumaryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalSumaryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so that it returns the layout root rather than parent. The
    // root is added by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_total_sumary_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalSumaryPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If lbl_points is missing, the block is left before tlt_puntos is checked, so the exception
      // names lbl_points even when both are absent.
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

      // Casting requires the layout root to be a LinearLayout.
      return new ItemTotalSumaryPointBinding((LinearLayout) rootView, lblPoints, tltPuntos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
