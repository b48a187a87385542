/*
 * Binds the item_spinner layout, a LinearLayout root with three TextView views under lbl_error,
 * lbl_label and lbl_texto. Both inflate overloads end in bind, which finds the three children in
 * that order and builds the binding only if all exist. The fields are final, so one instance
 * always refers to the same views.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;

@SuppressWarnings("unused")
public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblLabel;

  @NonNull
  public final TextView lblTexto;

  private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView lblError,
      @NonNull TextView lblLabel, @NonNull TextView lblTexto) {
    this.rootView = rootView;
    this.lblError = lblError;
    this.lblLabel = lblLabel;
    this.lblTexto = lblTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching, if asked for, is done
    // by addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.lbl_error;
      TextView lblError = ViewBindings.findChildViewById(rootView, id);
      if (lblError == null) {
        break missingId;
      }

      id = R.id.lbl_label;
      TextView lblLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblLabel == null) {
        break missingId;
      }

      // lbl_texto is also the id bound by ItemSpinnerDropdownBinding, so the same lookup name
      // serves both spinner item layouts.
      id = R.id.lbl_texto;
      TextView lblTexto = ViewBindings.findChildViewById(rootView, id);
      if (lblTexto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSpinnerBinding((LinearLayout) rootView, lblError, lblLabel, lblTexto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
