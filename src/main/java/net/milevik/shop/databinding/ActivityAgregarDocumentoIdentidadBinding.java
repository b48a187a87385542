/*
 * Holds typed references to the views of the activity_agregar_documento_identidad layout under its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up each
 * child by id and builds the binding only when all seven views are found. Callers use getRoot as
 * the content view and the public fields to reach the buttons, labels, the text field and its
 * input layout.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.milevik.shop.R;

@SuppressWarnings("all")
public final class ActivityAgregarDocumentoIdentidadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgregarFarmaclub;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final TextView lblOmitir;

  @NonNull
  public final TextInputLayout lyNumeroCarnet;

  @NonNull
  public final EditText txtNumeroCarnet;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAgregarDocumentoIdentidadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgregarFarmaclub, @NonNull ImageView btnBack,
      @NonNull TextView btnPolicy, @NonNull TextView btnTerms, @NonNull TextView lblOmitir,
      @NonNull TextInputLayout lyNumeroCarnet, @NonNull EditText txtNumeroCarnet) {
    this.rootView = rootView;
    this.btnAgregarFarmaclub = btnAgregarFarmaclub;
    this.btnBack = btnBack;
    this.btnPolicy = btnPolicy;
    this.btnTerms = btnTerms;
    this.lblOmitir = lblOmitir;
    this.lyNumeroCarnet = lyNumeroCarnet;
    this.txtNumeroCarnet = txtNumeroCarnet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgregarDocumentoIdentidadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgregarDocumentoIdentidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // while attaching is left to the check below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_agregar_documento_identidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgregarDocumentoIdentidadBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the first view that was
    // not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error below. Reaching the
    // return means all seven views exist.
    missingId: {
      id = R.id.btn_agregar_farmaclub;
      Button btnAgregarFarmaclub = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregarFarmaclub == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.lbl_omitir;
      TextView lblOmitir = ViewBindings.findChildViewById(rootView, id);
      if (lblOmitir == null) {
        break missingId;
      }

      id = R.id.ly_numero_carnet;
      TextInputLayout lyNumeroCarnet = ViewBindings.findChildViewById(rootView, id);
      if (lyNumeroCarnet == null) {
        break missingId;
      }

      id = R.id.txt_numero_carnet;
      EditText txtNumeroCarnet = ViewBindings.findChildViewById(rootView, id);
      if (txtNumeroCarnet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAgregarDocumentoIdentidadBinding((ConstraintLayout) rootView,
          btnAgregarFarmaclub, btnBack, btnPolicy, btnTerms, lblOmitir, lyNumeroCarnet,
          txtNumeroCarnet);
    }
    // Example: if btn_back is absent, id still holds R.id.btn_back, and the message ends with that
    // id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
