/*
 * Binds the item_spinner_dropdown layout, a LinearLayout root with one TextView under lbl_texto.
 * With a single child, bind checks it inline without the labeled block the other bindings use, but
 * it fails the same way.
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
public final class ItemSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTexto;

  private ItemSpinnerDropdownBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTexto) {
    this.rootView = rootView;
    this.lblTexto = lblTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
    // A null result means no lbl_texto was found under rootView; the message then carries the
    // qualified name from getResourceName, such as package:id/lbl_texto.
    int id = R.id.lbl_texto;
    TextView lblTexto = ViewBindings.findChildViewById(rootView, id);
    if (lblTexto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root without a check, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new ItemSpinnerDropdownBinding((LinearLayout) rootView, lblTexto);
  }
}
