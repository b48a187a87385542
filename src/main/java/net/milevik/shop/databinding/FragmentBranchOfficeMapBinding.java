/*
 * Binds the fragment_branch_office_map layout. It exposes five floating action buttons, a button
 * row, a map frame, a RecyclerView and a nested binding for an included bottom sheet. As in the
 * other bindings, inflate builds the tree and bind resolves each id in turn, throwing at the first
 * one it cannot find. The included view is different: bind hands it to
 * BottomSheetBranchOfficeDetailBinding.bind and stores the resulting binding, not the raw view.
 * Callers reach the sheet's children through that nested object.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.shop.R;

public final class FragmentBranchOfficeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FloatingActionButton btnMiLocalizacion;

  @NonNull
  public final FloatingActionButton btnNavigate;

  @NonNull
  public final FloatingActionButton btnZoomMas;

  @NonNull
  public final FloatingActionButton btnZoomMenos;

  @NonNull
  public final LinearLayout lyBotones;

  /**
   * A nested binding rather than a view. Its root is reached through its getRoot, and its children
   * through its own fields.
   */
  @NonNull
  public final BottomSheetBranchOfficeDetailBinding lyBottomSheet;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final RecyclerView rvFiltroMarca;

  private FragmentBranchOfficeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnBack, @NonNull FloatingActionButton btnMiLocalizacion,
      @NonNull FloatingActionButton btnNavigate, @NonNull FloatingActionButton btnZoomMas,
      @NonNull FloatingActionButton btnZoomMenos, @NonNull LinearLayout lyBotones,
      @NonNull BottomSheetBranchOfficeDetailBinding lyBottomSheet, @NonNull FrameLayout mapFrame,
      @NonNull RecyclerView rvFiltroMarca) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMiLocalizacion = btnMiLocalizacion;
    this.btnNavigate = btnNavigate;
    this.btnZoomMas = btnZoomMas;
    this.btnZoomMenos = btnZoomMenos;
    this.lyBotones = lyBotones;
    this.lyBottomSheet = lyBottomSheet;
    this.mapFrame = mapFrame;
    this.rvFiltroMarca = rvFiltroMarca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchOfficeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchOfficeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_branch_office_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchOfficeMapBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Order matters: ly_bottom_sheet is bound before map_frame and rv_filtro_marca are looked up.
    // A problem inside the bottom sheet can therefore surface before those two are checked.
    missingId: {
      id = R.id.btn_back;
      FloatingActionButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mi_localizacion;
      FloatingActionButton btnMiLocalizacion = ViewBindings.findChildViewById(rootView, id);
      if (btnMiLocalizacion == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      FloatingActionButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btn_zoom_mas;
      FloatingActionButton btnZoomMas = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomMas == null) {
        break missingId;
      }

      id = R.id.btn_zoom_menos;
      FloatingActionButton btnZoomMenos = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomMenos == null) {
        break missingId;
      }

      id = R.id.ly_botones;
      LinearLayout lyBotones = ViewBindings.findChildViewById(rootView, id);
      if (lyBotones == null) {
        break missingId;
      }

      id = R.id.ly_bottom_sheet;
      // The included root is looked up as a plain View. Its expected type and children are
      // resolved by the nested binding's bind.
      View lyBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomSheet == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method directly, bypassing the missing-id
      // message below. The id set just before it is then never used.
      BottomSheetBranchOfficeDetailBinding binding_lyBottomSheet = BottomSheetBranchOfficeDetailBinding.bind(lyBottomSheet);

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.rv_filtro_marca;
      RecyclerView rvFiltroMarca = ViewBindings.findChildViewById(rootView, id);
      if (rvFiltroMarca == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child, including the nested binding,
      // has been resolved.
      return new FragmentBranchOfficeMapBinding((ConstraintLayout) rootView, btnBack,
          btnMiLocalizacion, btnNavigate, btnZoomMas, btnZoomMenos, lyBotones,
          binding_lyBottomSheet, mapFrame, rvFiltroMarca);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
