/*
 * Binds the fragment_farma_movil layout, rooted at a FrameLayout, to typed fields for a back
 * image, a MilevikDraweeImageView logo, two text views, a call button and a NestedScrollView.
 * inflate produces the root without attaching it, and bind resolves the six children by id in
 * declaration order. bind returns a binding only when all six are present. The first absent child
 * stops the lookup and raises a NullPointerException carrying that child's resource name.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

public final class FragmentFarmaMovilBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MilevikDraweeImageView imgLogo;

  @NonNull
  public final TextView lblTitleFarma;

  /**
   * Declared as a Button, so the view with id lnl_farma_movil_call must be a Button or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final Button lnlFarmaMovilCall;

  @NonNull
  public final NestedScrollView lyFarmamovil;

  @NonNull
  public final TextView txtFarmamovilContacto;

  private FragmentFarmaMovilBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull MilevikDraweeImageView imgLogo, @NonNull TextView lblTitleFarma,
      @NonNull Button lnlFarmaMovilCall, @NonNull NestedScrollView lyFarmamovil,
      @NonNull TextView txtFarmamovilContacto) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgLogo = imgLogo;
    this.lblTitleFarma = lblTitleFarma;
    this.lnlFarmaMovilCall = lnlFarmaMovilCall;
    this.lyFarmamovil = lyFarmamovil;
    this.txtFarmamovilContacto = txtFarmamovilContacto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFarmaMovilBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the layout gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFarmaMovilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_farma_movil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFarmaMovilBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in id.
    int id;
    // Six lookups run in sequence, and each one updates id before searching, so at the break id
    // identifies the view that failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // The layout must declare this view as MilevikDraweeImageView or a subclass; another type
      // fails when assigned here.
      MilevikDraweeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lbl_title_farma;
      TextView lblTitleFarma = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleFarma == null) {
        break missingId;
      }

      id = R.id.lnl_farma_movil_call;
      Button lnlFarmaMovilCall = ViewBindings.findChildViewById(rootView, id);
      if (lnlFarmaMovilCall == null) {
        break missingId;
      }

      id = R.id.ly_farmamovil;
      NestedScrollView lyFarmamovil = ViewBindings.findChildViewById(rootView, id);
      if (lyFarmamovil == null) {
        break missingId;
      }

      id = R.id.txt_farmamovil_contacto;
      TextView txtFarmamovilContacto = ViewBindings.findChildViewById(rootView, id);
      if (txtFarmamovilContacto == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentFarmaMovilBinding((FrameLayout) rootView, btnBack, imgLogo, lblTitleFarma,
          lnlFarmaMovilCall, lyFarmamovil, txtFarmamovilContacto);
    }
    // Example: if img_logo is absent after btn_back was found, id holds R.id.img_logo and the
    // message ends with id/img_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
