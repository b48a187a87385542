/*
 * Holds typed references to the views of the dialogo_vinculate_account layout so callers can use
 * them without their own lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds fifteen child views by id and passes them, with the root, to the private
 * constructor. A caller that already has an inflated root can call bind directly and skip
 * inflation. Every reference is final and set once, so a binding stays tied to one view tree for
 * its whole life. If a required child is absent, bind throws instead of returning a partly filled
 * object.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class DialogoVinculateAccountBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout. getRoot returns this same instance,
   * so it is the view a caller places on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final ImageButton btnCancelar;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubApellidos;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubCelular;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubEmail;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubNombre;

  @NonNull
  public final TextInputLayout lyInfoFarmaclubNumeroIdentidad;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText txtInfoFarmaclubApellidos;

  @NonNull
  public final EditText txtInfoFarmaclubCelular;

  @NonNull
  public final EditText txtInfoFarmaclubEmail;

  @NonNull
  public final EditText txtInfoFarmaclubNombre;

  @NonNull
  public final EditText txtInfoFarmaclubNumeroIdentidad;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the values and does no checks of its own.
   */
  private DialogoVinculateAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull ImageButton btnCancelar, @NonNull CardView card2, @NonNull TextView lblTitulo,
      @NonNull TextInputLayout lyInfoFarmaclubApellidos, @NonNull TextInputLayout lyInfoFarmaclubCelular,
      @NonNull TextInputLayout lyInfoFarmaclubEmail, @NonNull TextInputLayout lyInfoFarmaclubNombre,
      @NonNull TextInputLayout lyInfoFarmaclubNumeroIdentidad, @NonNull TextView message,
      @NonNull EditText txtInfoFarmaclubApellidos, @NonNull EditText txtInfoFarmaclubCelular,
      @NonNull EditText txtInfoFarmaclubEmail, @NonNull EditText txtInfoFarmaclubNombre,
      @NonNull EditText txtInfoFarmaclubNumeroIdentidad) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.card2 = card2;
    this.lblTitulo = lblTitulo;
    this.lyInfoFarmaclubApellidos = lyInfoFarmaclubApellidos;
    this.lyInfoFarmaclubCelular = lyInfoFarmaclubCelular;
    this.lyInfoFarmaclubEmail = lyInfoFarmaclubEmail;
    this.lyInfoFarmaclubNombre = lyInfoFarmaclubNombre;
    this.lyInfoFarmaclubNumeroIdentidad = lyInfoFarmaclubNumeroIdentidad;
    this.message = message;
    this.txtInfoFarmaclubApellidos = txtInfoFarmaclubApellidos;
    this.txtInfoFarmaclubCelular = txtInfoFarmaclubCelular;
    this.txtInfoFarmaclubEmail = txtInfoFarmaclubEmail;
    this.txtInfoFarmaclubNombre = txtInfoFarmaclubNombre;
    this.txtInfoFarmaclubNumeroIdentidad = txtInfoFarmaclubNumeroIdentidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything. The caller must place getRoot itself.
   */
  @NonNull
  public static DialogoVinculateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root gets layout params that suit that
   * container. Attaching is done separately with addView so that bind always gets the layout's own
   * root, not the parent. When attachToParent is true, parent must be non-null because it is
   * dereferenced directly.
   */
  @NonNull
  public static DialogoVinculateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_vinculate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoVinculateAccountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Views are checked in the order they are declared. If several are absent, only the earliest
    // is reported: btn_aceptar comes first and txt_info_farmaclub_numero_identidad last.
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

      id = R.id.lbl_titulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_apellidos;
      TextInputLayout lyInfoFarmaclubApellidos = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubApellidos == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_celular;
      TextInputLayout lyInfoFarmaclubCelular = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubCelular == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_email;
      TextInputLayout lyInfoFarmaclubEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubEmail == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_nombre;
      TextInputLayout lyInfoFarmaclubNombre = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubNombre == null) {
        break missingId;
      }

      id = R.id.ly_info_farmaclub_numero_identidad;
      TextInputLayout lyInfoFarmaclubNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubNumeroIdentidad == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_apellidos;
      EditText txtInfoFarmaclubApellidos = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubApellidos == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_celular;
      EditText txtInfoFarmaclubCelular = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubCelular == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_email;
      EditText txtInfoFarmaclubEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubEmail == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_nombre;
      EditText txtInfoFarmaclubNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubNombre == null) {
        break missingId;
      }

      id = R.id.txt_info_farmaclub_numero_identidad;
      EditText txtInfoFarmaclubNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoFarmaclubNumeroIdentidad == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type therefore
      // fails here with a ClassCastException, not with the missing-view message.
      return new DialogoVinculateAccountBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          card2, lblTitulo, lyInfoFarmaclubApellidos, lyInfoFarmaclubCelular, lyInfoFarmaclubEmail,
          lyInfoFarmaclubNombre, lyInfoFarmaclubNumeroIdentidad, message, txtInfoFarmaclubApellidos,
          txtInfoFarmaclubCelular, txtInfoFarmaclubEmail, txtInfoFarmaclubNombre,
          txtInfoFarmaclubNumeroIdentidad);
    }
    // Only reached through a break, so id is the first view that was not found and the message
    // names its resource, for example "net.milevik.shop:id/btn_aceptar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught, so it also leaves both inflate overloads. In that
    // case, a root already added by addView stays attached to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
