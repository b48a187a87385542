/*
 * Binds the dialogo_confirmacion_full layout, whose LinearLayout root holds two Button views, an
 * ImageView under img and two TextView views; unlike the other dialog bindings it expects no
 * card2. Construction goes only through bind, which both inflate overloads share. bind confirms
 * that each child exists before the private constructor stores them in final fields.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;

@SuppressWarnings("unused")
public final class DialogoConfirmacionFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblTitulo;

  private DialogoConfirmacionFullBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull ImageView img,
      @NonNull TextView lblMensaje, @NonNull TextView lblTitulo) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.img = img;
    this.lblMensaje = lblMensaje;
    this.lblTitulo = lblTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoConfirmacionFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoConfirmacionFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; when attachToParent is true the root is
    // added afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogo_confirmacion_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoConfirmacionFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.btn_aceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic lookup is assigned to ImageView, so an img view of an unrelated class throws
      // ClassCastException rather than being reported as missing, while any ImageView subclass is
      // accepted.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      return new DialogoConfirmacionFullBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          img, lblMensaje, lblTitulo);
    }
    // getResourceName turns the integer id into a package-qualified name such as package:id/img,
    // so the exception text names the layout child instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
