/*
 * Holds typed references to the views of the fragment_profile layout, which has a ConstraintLayout
 * root. The views are two buttons, a title, a SwipeRefreshLayout, and four sets of
 * TextInputLayout, ShimmerLayout and EditText for apellidos, email, nombres and telefono. inflate
 * builds the layout and calls bind, which looks up 16 ids in a fixed order. The first missing id
 * ends the search with a NullPointerException naming it. If all are found, the root is cast and
 * every view goes to the private constructor, which stores each in a final field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.shop.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView lblTitle;

  /**
   * The TextInputLayout and the EditText for an entry are looked up separately by their own ids.
   * The binding therefore does not check that txtApellidos sits inside lyApellidos; each of the
   * four pairs is bound independently.
   */
  @NonNull
  public final TextInputLayout lyApellidos;

  @NonNull
  public final TextInputLayout lyEmail;

  @NonNull
  public final TextInputLayout lyNombres;

  @NonNull
  public final TextInputLayout lyTelefono;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Typed as the io.supercharge.shimmerlayout ShimmerLayout, so shimmer_apellidos must be that
   * class or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerLayout shimmerApellidos;

  @NonNull
  public final ShimmerLayout shimmerEmail;

  @NonNull
  public final ShimmerLayout shimmerNombres;

  @NonNull
  public final ShimmerLayout shimmerTelefono;

  /**
   * Declared as EditText, so any EditText subclass at txt_apellidos satisfies the lookup.
   */
  @NonNull
  public final EditText txtApellidos;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtNombres;

  @NonNull
  public final EditText txtTelefono;

  /**
   * Only bind calls this, with all 16 views non-null. The parameter order follows the field order
   * and must match the call at the end of bind, because most parameters share types and a swapped
   * pair would still compile.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSave, @NonNull TextView lblTitle, @NonNull TextInputLayout lyApellidos,
      @NonNull TextInputLayout lyEmail, @NonNull TextInputLayout lyNombres,
      @NonNull TextInputLayout lyTelefono, @NonNull SwipeRefreshLayout refresh,
      @NonNull ShimmerLayout shimmerApellidos, @NonNull ShimmerLayout shimmerEmail,
      @NonNull ShimmerLayout shimmerNombres, @NonNull ShimmerLayout shimmerTelefono,
      @NonNull EditText txtApellidos, @NonNull EditText txtEmail, @NonNull EditText txtNombres,
      @NonNull EditText txtTelefono) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.lblTitle = lblTitle;
    this.lyApellidos = lyApellidos;
    this.lyEmail = lyEmail;
    this.lyNombres = lyNombres;
    this.lyTelefono = lyTelefono;
    this.refresh = refresh;
    this.shimmerApellidos = shimmerApellidos;
    this.shimmerEmail = shimmerEmail;
    this.shimmerNombres = shimmerNombres;
    this.shimmerTelefono = shimmerTelefono;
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
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind searches the layout root. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    // Searches run top to bottom in field order. A layout missing both btn_save and txt_email
    // therefore reports btn_save, the earlier id.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ly_apellidos;
      // Requires the view at ly_apellidos to be a TextInputLayout. A view of another type fails
      // the assignment with a ClassCastException rather than the missing-id error.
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

      id = R.id.refresh;
      // refresh is searched among all of the root's descendants, so the SwipeRefreshLayout may sit
      // at any depth under the ConstraintLayout root.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shimmer_apellidos;
      ShimmerLayout shimmerApellidos = ViewBindings.findChildViewById(rootView, id);
      if (shimmerApellidos == null) {
        break missingId;
      }

      id = R.id.shimmer_email;
      ShimmerLayout shimmerEmail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEmail == null) {
        break missingId;
      }

      id = R.id.shimmer_nombres;
      ShimmerLayout shimmerNombres = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNombres == null) {
        break missingId;
      }

      id = R.id.shimmer_telefono;
      ShimmerLayout shimmerTelefono = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTelefono == null) {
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

      // Reached only after all 16 lookups pass. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnBack, btnSave, lblTitle,
          lyApellidos, lyEmail, lyNombres, lyTelefono, refresh, shimmerApellidos, shimmerEmail,
          shimmerNombres, shimmerTelefono, txtApellidos, txtEmail, txtNombres, txtTelefono);
    }
    // getResourceName turns the stored id into a package:id/name string for the message. For
    // example, the message ends in id/txt_telefono when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
