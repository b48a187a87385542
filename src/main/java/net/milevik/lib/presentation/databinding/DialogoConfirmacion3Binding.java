/*
 * Binds the dialogo_confirmacion3 layout and exposes its LinearLayout root, a Button, an
 * ImageButton, a CardView and two TextView views as final fields. The inflate overloads inflate
 * the layout and hand the root to bind. bind checks the five children in order and builds the
 * object only when all are present; otherwise it throws with the name of the first missing id.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;

@SuppressWarnings("unused")
public final class DialogoConfirmacion3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  /**
   * Unlike the other confirmation bindings here, btn_cancelar is an ImageButton, which is not a
   * Button subclass, so a layout with a plain Button under that id fails the cast in bind.
   */
  @NonNull
  public final ImageButton btnCancelar;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblTitulo;

  private DialogoConfirmacion3Binding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull ImageButton btnCancelar, @NonNull CardView card2, @NonNull TextView lblMensaje,
      @NonNull TextView lblTitulo) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.card2 = card2;
    this.lblMensaje = lblMensaje;
    this.lblTitulo = lblTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoConfirmacion3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoConfirmacion3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView instead,
    // so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.dialogo_confirmacion3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoConfirmacion3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.btn_aceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      ImageButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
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

      return new DialogoConfirmacion3Binding((LinearLayout) rootView, btnAceptar, btnCancelar,
          card2, lblMensaje, lblTitulo);
    }
    // For example, if the layout lacked card2 while both buttons were found, id still holds
    // R.id.card2 here and the message ends with that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
