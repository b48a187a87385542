/*
 * Gives typed, non-null access to the views of the fragment_confirm_user_data layout: one button,
 * four TextInputLayout containers and four EditText fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * then either returns a populated binding or throws naming the first id it could not find. The
 * private constructor only stores references, so each instance comes from bind and its fields
 * never change.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

public final class FragmentConfirmUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputLayout lyApellidos;

  @NonNull
  public final TextInputLayout lyEmail;

  @NonNull
  public final TextInputLayout lyNombres;

  @NonNull
  public final TextInputLayout lyTelefono;

  @NonNull
  public final EditText txtApellidos;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtNombres;

  @NonNull
  public final EditText txtTelefono;

  private FragmentConfirmUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextInputLayout lyApellidos,
      @NonNull TextInputLayout lyEmail, @NonNull TextInputLayout lyNombres,
      @NonNull TextInputLayout lyTelefono, @NonNull EditText txtApellidos,
      @NonNull EditText txtEmail, @NonNull EditText txtNombres, @NonNull EditText txtTelefono) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lyApellidos = lyApellidos;
    this.lyEmail = lyEmail;
    this.lyNombres = lyNombres;
    this.lyTelefono = lyTelefono;
    this.txtApellidos = txtApellidos;
    this.txtEmail = txtEmail;
    this.txtNombres = txtNombres;
    this.txtTelefono = txtTelefono;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the inflater can build the
    // root's layout params from it; attaching by hand afterwards keeps the return value the
    // inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_confirm_user_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes null with false, so its root gets no parent-derived layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmUserDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches only the descendants of rootView, so an id on rootView itself
      // is not found.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ly_apellidos;
      TextInputLayout lyApellidos = ViewBindings.findChildViewById(rootView, id);
      if (lyApellidos == null) {
        break missingId;
      }

      id = R.id.ly_email;
      TextInputLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.ly_nombres;
      TextInputLayout lyNombres = ViewBindings.findChildViewById(rootView, id);
      if (lyNombres == null) {
        break missingId;
      }

      id = R.id.ly_telefono;
      TextInputLayout lyTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lyTelefono == null) {
        break missingId;
      }

      id = R.id.txt_apellidos;
      EditText txtApellidos = ViewBindings.findChildViewById(rootView, id);
      if (txtApellidos == null) {
        break missingId;
      }

      id = R.id.txt_email;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_nombres;
      EditText txtNombres = ViewBindings.findChildViewById(rootView, id);
      if (txtNombres == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      EditText txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      return new FragmentConfirmUserDataBinding((ConstraintLayout) rootView, btnConfirm,
          lyApellidos, lyEmail, lyNombres, lyTelefono, txtApellidos, txtEmail, txtNombres,
          txtTelefono);
    }
    // For example, if txt_email is absent while the six earlier lookups succeeded, id still holds
    // R.id.txt_email, and getResourceName turns it into the package:type/entry name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
