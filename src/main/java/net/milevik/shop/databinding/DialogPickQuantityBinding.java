/*
 * Binds the dialog_pick_quantity layout to typed fields. bind takes the root as a LinearLayout,
 * stored both as rootView and back, then looks up four child views in order and throws a
 * NullPointerException naming the first missing id; inflate builds the tree and delegates to bind.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class DialogPickQuantityBinding implements ViewBinding {
  /**
   * The same object as back; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final RecyclerView lstItems;

  private DialogPickQuantityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView btnClear, @NonNull CardView card2, @NonNull TextView lblTitulo,
      @NonNull RecyclerView lstItems) {
    this.rootView = rootView;
    this.back = back;
    this.btnClear = btnClear;
    this.card2 = card2;
    this.lblTitulo = lblTitulo;
    this.lstItems = lstItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attaching is always false here so that inflate returns the layout root; addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pick_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickQuantityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-id report.
      LinearLayout back = (LinearLayout) rootView;

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      // The last check, so lst_items is reported only when btn_clear, card2 and lbl_titulo were
      // all found.
      id = R.id.lst_items;
      RecyclerView lstItems = ViewBindings.findChildViewById(rootView, id);
      if (lstItems == null) {
        break missingId;
      }

      return new DialogPickQuantityBinding((LinearLayout) rootView, back, btnClear, card2,
          lblTitulo, lstItems);
    }
    // getResourceName turns the id into its package:type/entry name, for example ending in
    // id/card2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
