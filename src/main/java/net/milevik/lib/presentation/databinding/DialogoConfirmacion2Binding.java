/*
 * Holds typed references to the views of the dialogo_confirmacion2 layout: its LinearLayout root,
 * two Button views, a CardView, two TextView views and a ListView. Both inflate overloads end in
 * bind, which looks each child up by id and only then calls the private constructor, so an
 * instance exists only when every child was found and every public field is non-null. A caller
 * either inflates the layout here or passes an already inflated root to bind, and getRoot then
 * returns that same root for placing in a container.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;

@SuppressWarnings("unused")
public final class DialogoConfirmacion2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final ListView lstAlertMessage;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the child arguments can be
   * null here.
   */
  private DialogoConfirmacion2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull CardView card2, @NonNull TextView lblMensaje,
      @NonNull TextView lblTitulo, @NonNull ListView lstAlertMessage) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.card2 = card2;
    this.lblMensaje = lblMensaje;
    this.lblTitulo = lblTitulo;
    this.lstAlertMessage = lstAlertMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoConfirmacion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoConfirmacion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the explicit addView below; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialogo_confirmacion2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoConfirmacion2Binding bind(@NonNull View rootView) {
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

      id = R.id.lst_alert_message;
      // A view of another class under lst_alert_message fails the implicit cast with
      // ClassCastException instead of reaching the missing-id message.
      ListView lstAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (lstAlertMessage == null) {
        break missingId;
      }

      return new DialogoConfirmacion2Binding((LinearLayout) rootView, btnAceptar, btnCancelar,
          card2, lblMensaje, lblTitulo, lstAlertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
