/*
 * Binds the bottom_sheet_branch_office_detail layout to typed fields. inflate turns the layout
 * resource into a view tree, and bind looks up fourteen required views by id beneath its
 * LinearLayout root and passes them to the private constructor. The lookups run in a fixed order,
 * and the first one that finds nothing ends binding with a NullPointerException naming that id, so
 * a returned binding has every field non-null. The root view fills two slots, rootView and
 * bottomSheetLayout.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; callers read the public final fields instead of calling findViewById.
 */
public final class BottomSheetBranchOfficeDetailBinding implements ViewBinding {
  /**
   * Holds the inflated root; bind passes this same object again as bottomSheetLayout, so the two
   * fields hold one reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  /**
   * Not filled by a child lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView btnCelular;

  @NonNull
  public final TextView btnComoLlegar;

  @NonNull
  public final TextView btnTelefono;

  @NonNull
  public final ImageView isologo;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblCelular;

  @NonNull
  public final TextView lblDistance;

  @NonNull
  public final TextView lblHorario;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblServices;

  @NonNull
  public final TextView lblTelefono;

  @NonNull
  public final LinearLayout lyCelular;

  @NonNull
  public final LinearLayout lyTelefono;

  /**
   * Only stores references; bind does all null and type checking before this runs.
   */
  private BottomSheetBranchOfficeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
      @NonNull TextView btnCelular, @NonNull TextView btnComoLlegar, @NonNull TextView btnTelefono,
      @NonNull ImageView isologo, @NonNull TextView lblAddress, @NonNull TextView lblCelular,
      @NonNull TextView lblDistance, @NonNull TextView lblHorario, @NonNull TextView lblName,
      @NonNull TextView lblServices, @NonNull TextView lblTelefono, @NonNull LinearLayout lyCelular,
      @NonNull LinearLayout lyTelefono) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnCelular = btnCelular;
    this.btnComoLlegar = btnComoLlegar;
    this.btnTelefono = btnTelefono;
    this.isologo = isologo;
    this.lblAddress = lblAddress;
    this.lblCelular = lblCelular;
    this.lblDistance = lblDistance;
    this.lblHorario = lblHorario;
    this.lblName = lblName;
    this.lblServices = lblServices;
    this.lblTelefono = lblTelefono;
    this.lyCelular = lyCelular;
    this.lyTelefono = lyTelefono;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root as
   * a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and stays detached.
   */
  @NonNull
  public static BottomSheetBranchOfficeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static BottomSheetBranchOfficeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater can still take layout params from parent
    // while inflate returns the layout's own root rather than parent; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_branch_office_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the tree is already
    // attached to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast below to succeed; a root that is not a ViewGroup
   * makes every lookup return null.
   */
  @NonNull
  public static BottomSheetBranchOfficeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    missingId: {
      id = R.id.bottom_sheet_header;
      // findChildViewById searches beneath the root and returns null when nothing matches; its
      // generic result is cast at assignment, so a child of the wrong class throws
      // ClassCastException instead of reaching the report below.
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // The header is checked before this cast, so a root that lacks the header reports that id
      // before its own type is ever checked.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.btn_celular;
      TextView btnCelular = ViewBindings.findChildViewById(rootView, id);
      if (btnCelular == null) {
        break missingId;
      }

      id = R.id.btn_como_llegar;
      TextView btnComoLlegar = ViewBindings.findChildViewById(rootView, id);
      if (btnComoLlegar == null) {
        break missingId;
      }

      id = R.id.btn_telefono;
      TextView btnTelefono = ViewBindings.findChildViewById(rootView, id);
      if (btnTelefono == null) {
        break missingId;
      }

      id = R.id.isologo;
      ImageView isologo = ViewBindings.findChildViewById(rootView, id);
      if (isologo == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_celular;
      TextView lblCelular = ViewBindings.findChildViewById(rootView, id);
      if (lblCelular == null) {
        break missingId;
      }

      id = R.id.lbl_distance;
      TextView lblDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblDistance == null) {
        break missingId;
      }

      id = R.id.lbl_horario;
      TextView lblHorario = ViewBindings.findChildViewById(rootView, id);
      if (lblHorario == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_services;
      TextView lblServices = ViewBindings.findChildViewById(rootView, id);
      if (lblServices == null) {
        break missingId;
      }

      id = R.id.lbl_telefono;
      TextView lblTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lblTelefono == null) {
        break missingId;
      }

      // The layout rows are checked last, so when several views are absent the report names the
      // earliest in this order, for example lbl_name before ly_celular.
      id = R.id.ly_celular;
      LinearLayout lyCelular = ViewBindings.findChildViewById(rootView, id);
      if (lyCelular == null) {
        break missingId;
      }

      id = R.id.ly_telefono;
      LinearLayout lyTelefono = ViewBindings.findChildViewById(rootView, id);
      if (lyTelefono == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what the @NonNull fields rely on.
      return new BottomSheetBranchOfficeDetailBinding((LinearLayout) rootView, bottomSheetHeader,
          bottomSheetLayout, btnCelular, btnComoLlegar, btnTelefono, isologo, lblAddress, lblCelular,
          lblDistance, lblHorario, lblName, lblServices, lblTelefono, lyCelular, lyTelefono);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form, ending in
    // id/lbl_name for that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
