/*
 * Wraps the fragment_branch_office_list layout, whose root is a ConstraintLayout, and exposes
 * seven of its children as public final fields. The inflate overloads build the view tree and
 * delegate to bind. Bind resolves each child by id and stops at the first missing one with a
 * NullPointerException that names it. Otherwise it builds the instance through the private
 * constructor, and getRoot later returns the same root.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentBranchOfficeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnVerMapa;

  @NonNull
  public final TextView lblAlert;

  @NonNull
  public final TextView lblCity;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final SwipeRefreshLayout refress;

  /**
   * The view with id rv_branch_office must be a ShimmerRecyclerView in this layout. The lookup's
   * generic result is assigned to this type, so a view of another class fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final ShimmerRecyclerView rvBranchOffice;

  private FragmentBranchOfficeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnVerMapa, @NonNull TextView lblAlert,
      @NonNull TextView lblCity, @NonNull TextView lblTitle, @NonNull SwipeRefreshLayout refress,
      @NonNull ShimmerRecyclerView rvBranchOffice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVerMapa = btnVerMapa;
    this.lblAlert = lblAlert;
    this.lblCity = lblCity;
    this.lblTitle = lblTitle;
    this.refress = refress;
    this.rvBranchOffice = rvBranchOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchOfficeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchOfficeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params without attaching it.
    // The optional addView then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_branch_office_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchOfficeListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run from btn_back to rv_branch_office. The first null ends the block, so later ids
    // are never checked and only that one id is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ver_mapa;
      TextView btnVerMapa = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMapa == null) {
        break missingId;
      }

      id = R.id.lbl_alert;
      TextView lblAlert = ViewBindings.findChildViewById(rootView, id);
      if (lblAlert == null) {
        break missingId;
      }

      id = R.id.lbl_city;
      TextView lblCity = ViewBindings.findChildViewById(rootView, id);
      if (lblCity == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.refress;
      SwipeRefreshLayout refress = ViewBindings.findChildViewById(rootView, id);
      if (refress == null) {
        break missingId;
      }

      id = R.id.rv_branch_office;
      ShimmerRecyclerView rvBranchOffice = ViewBindings.findChildViewById(rootView, id);
      if (rvBranchOffice == null) {
        break missingId;
      }

      // Here rootView must be a ConstraintLayout. This is checked only after all seven children
      // were found.
      return new FragmentBranchOfficeListBinding((ConstraintLayout) rootView, btnBack, btnVerMapa,
          lblAlert, lblCity, lblTitle, refress, rvBranchOffice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
