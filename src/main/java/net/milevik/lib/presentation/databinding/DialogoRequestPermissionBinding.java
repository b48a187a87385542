/*
 * Binds the dialogo_request_permission layout: a LinearLayout root with two Button views, a
 * CardView, an ImageView and two TextView views. Its title view is looked up under lbl_title, not
 * the lbl_titulo id used by the confirmation dialog bindings. Both inflate overloads delegate to
 * bind, which finds all six children before the private constructor runs.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;

@SuppressWarnings("unused")
public final class DialogoRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ImageView imgIcono;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblTitle;

  /**
   * Called only from bind, so all six child views have already been checked for null.
   */
  private DialogoRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull CardView card2,
      @NonNull ImageView imgIcono, @NonNull TextView lblMensaje, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.card2 = card2;
    this.imgIcono = imgIcono;
    this.lblMensaje = lblMensaje;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without adding it;
    // the add happens only through addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialogo_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoRequestPermissionBinding bind(@NonNull View rootView) {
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

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      // If card2 and everything before it exist but img_icono does not, the block is left here
      // with id set to R.id.img_icono and the thrown message names that id.
      id = R.id.img_icono;
      ImageView imgIcono = ViewBindings.findChildViewById(rootView, id);
      if (imgIcono == null) {
        break missingId;
      }

      id = R.id.lbl_mensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose top element is another
      // ViewGroup fails here with ClassCastException.
      return new DialogoRequestPermissionBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          card2, imgIcono, lblMensaje, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
