/*
 * Gives typed, non-null access to the 27 child views of the fragment_detail_order layout, among
 * them many text views, three LinearLayout groups, a NestedScrollView and a ShimmerRecyclerView
 * list. The inflate overloads create the view tree and delegate to bind. bind fetches each id in
 * the same order as the fields and returns a binding only when all 27 are present; otherwise it
 * throws with the name of the first absent id. Instances only hold those references, and getRoot
 * is their one instance method.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentDetailOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type cannot form a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnQrTesabiz;

  /**
   * Each field's declared type is enforced where bind assigns the lookup result, so a view at
   * btn_ver that is not a TextView fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TextView btnVer;

  @NonNull
  public final TextView lblDeliveryAddress;

  @NonNull
  public final TextView lblDiscountAmount;

  @NonNull
  public final TextView lblFilmityCode;

  @NonNull
  public final TextView lblOrderDatetime;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblOrderStatus;

  @NonNull
  public final TextView lblPaymentMethod;

  @NonNull
  public final TextView lblSubTotalAmount;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalAmount;

  @NonNull
  public final TextView lblVerFactura;

  @NonNull
  public final NestedScrollView lyDetalleMisPedidos;

  /**
   * Held as LinearLayout, so the views at ly_discount, ly_filmity_code and ly_ver_factura must
   * resolve to that class or a subclass.
   */
  @NonNull
  public final LinearLayout lyDiscount;

  @NonNull
  public final LinearLayout lyFilmityCode;

  @NonNull
  public final LinearLayout lyVerFactura;

  @NonNull
  public final ShimmerRecyclerView rvItems;

  @NonNull
  public final TextView tltDeliveryAddress;

  @NonNull
  public final TextView tltDiscountAmount;

  @NonNull
  public final TextView tltFilmityCode;

  @NonNull
  public final TextView tltPaymentMethod;

  @NonNull
  public final TextView tltSubTotalAmount;

  @NonNull
  public final TextView tltSummary;

  @NonNull
  public final TextView tltTotalAmount;

  @NonNull
  public final TextView tltVerFactura;

  /**
   * Called only from bind after all 27 lookups succeeded. Parameters follow field order, so adding
   * a view means a new field, a parameter here and an argument in bind, all at the same position.
   */
  private FragmentDetailOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnQrTesabiz, @NonNull TextView btnVer,
      @NonNull TextView lblDeliveryAddress, @NonNull TextView lblDiscountAmount,
      @NonNull TextView lblFilmityCode, @NonNull TextView lblOrderDatetime,
      @NonNull TextView lblOrderNumber, @NonNull TextView lblOrderStatus,
      @NonNull TextView lblPaymentMethod, @NonNull TextView lblSubTotalAmount,
      @NonNull TextView lblTitle, @NonNull TextView lblTotalAmount, @NonNull TextView lblVerFactura,
      @NonNull NestedScrollView lyDetalleMisPedidos, @NonNull LinearLayout lyDiscount,
      @NonNull LinearLayout lyFilmityCode, @NonNull LinearLayout lyVerFactura,
      @NonNull ShimmerRecyclerView rvItems, @NonNull TextView tltDeliveryAddress,
      @NonNull TextView tltDiscountAmount, @NonNull TextView tltFilmityCode,
      @NonNull TextView tltPaymentMethod, @NonNull TextView tltSubTotalAmount,
      @NonNull TextView tltSummary, @NonNull TextView tltTotalAmount,
      @NonNull TextView tltVerFactura) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnQrTesabiz = btnQrTesabiz;
    this.btnVer = btnVer;
    this.lblDeliveryAddress = lblDeliveryAddress;
    this.lblDiscountAmount = lblDiscountAmount;
    this.lblFilmityCode = lblFilmityCode;
    this.lblOrderDatetime = lblOrderDatetime;
    this.lblOrderNumber = lblOrderNumber;
    this.lblOrderStatus = lblOrderStatus;
    this.lblPaymentMethod = lblPaymentMethod;
    this.lblSubTotalAmount = lblSubTotalAmount;
    this.lblTitle = lblTitle;
    this.lblTotalAmount = lblTotalAmount;
    this.lblVerFactura = lblVerFactura;
    this.lyDetalleMisPedidos = lyDetalleMisPedidos;
    this.lyDiscount = lyDiscount;
    this.lyFilmityCode = lyFilmityCode;
    this.lyVerFactura = lyVerFactura;
    this.rvItems = rvItems;
    this.tltDeliveryAddress = tltDeliveryAddress;
    this.tltDiscountAmount = tltDiscountAmount;
    this.tltFilmityCode = tltFilmityCode;
    this.tltPaymentMethod = tltPaymentMethod;
    this.tltSubTotalAmount = tltSubTotalAmount;
    this.tltSummary = tltSummary;
    this.tltTotalAmount = tltTotalAmount;
    this.tltVerFactura = tltVerFactura;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the
    // concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true; the parent is passed
    // only so the inflater can derive layout params for the root, and attaching by hand below
    // keeps the return value the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_detail_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so views found earlier are never the one reported;
      // only the lookup that just returned null decides the message.
      id = R.id.btn_back;
      // findChildViewById looks only among descendants of rootView, so an id carried by the root
      // view itself does not satisfy any of these checks.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_qr_tesabiz;
      Button btnQrTesabiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQrTesabiz == null) {
        break missingId;
      }

      id = R.id.btn_ver;
      TextView btnVer = ViewBindings.findChildViewById(rootView, id);
      if (btnVer == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_address;
      TextView lblDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.lbl_discount_amount;
      TextView lblDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountAmount == null) {
        break missingId;
      }

      id = R.id.lbl_filmity_code;
      TextView lblFilmityCode = ViewBindings.findChildViewById(rootView, id);
      if (lblFilmityCode == null) {
        break missingId;
      }

      id = R.id.lbl_order_datetime;
      TextView lblOrderDatetime = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderDatetime == null) {
        break missingId;
      }

      id = R.id.lbl_order_number;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lbl_order_status;
      TextView lblOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderStatus == null) {
        break missingId;
      }

      id = R.id.lbl_payment_method;
      TextView lblPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lbl_sub_total_amount;
      TextView lblSubTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTotalAmount == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_total_amount;
      TextView lblTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalAmount == null) {
        break missingId;
      }

      id = R.id.lbl_ver_factura;
      TextView lblVerFactura = ViewBindings.findChildViewById(rootView, id);
      if (lblVerFactura == null) {
        break missingId;
      }

      // Being a container does not change the search: every lookup covers the whole subtree below
      // rootView, so views nested inside this scroll view are still found directly.
      id = R.id.ly_detalle_mis_pedidos;
      NestedScrollView lyDetalleMisPedidos = ViewBindings.findChildViewById(rootView, id);
      if (lyDetalleMisPedidos == null) {
        break missingId;
      }

      id = R.id.ly_discount;
      LinearLayout lyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.ly_filmity_code;
      LinearLayout lyFilmityCode = ViewBindings.findChildViewById(rootView, id);
      if (lyFilmityCode == null) {
        break missingId;
      }

      id = R.id.ly_ver_factura;
      LinearLayout lyVerFactura = ViewBindings.findChildViewById(rootView, id);
      if (lyVerFactura == null) {
        break missingId;
      }

      id = R.id.rv_items;
      // The assignment carries an implicit cast, so a view at rv_items that is not a
      // ShimmerRecyclerView throws ClassCastException here before the null check runs.
      ShimmerRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tlt_delivery_address;
      TextView tltDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tltDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tlt_discount_amount;
      TextView tltDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tlt_filmity_code;
      TextView tltFilmityCode = ViewBindings.findChildViewById(rootView, id);
      if (tltFilmityCode == null) {
        break missingId;
      }

      id = R.id.tlt_payment_method;
      TextView tltPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tltPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tlt_sub_total_amount;
      TextView tltSubTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltSubTotalAmount == null) {
        break missingId;
      }

      id = R.id.tlt_summary;
      TextView tltSummary = ViewBindings.findChildViewById(rootView, id);
      if (tltSummary == null) {
        break missingId;
      }

      id = R.id.tlt_total_amount;
      TextView tltTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltTotalAmount == null) {
        break missingId;
      }

      id = R.id.tlt_ver_factura;
      TextView tltVerFactura = ViewBindings.findChildViewById(rootView, id);
      if (tltVerFactura == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null, so every NonNull annotation on the
      // fields holds for the new instance.
      return new FragmentDetailOrderBinding((ConstraintLayout) rootView, btnBack, btnQrTesabiz,
          btnVer, lblDeliveryAddress, lblDiscountAmount, lblFilmityCode, lblOrderDatetime,
          lblOrderNumber, lblOrderStatus, lblPaymentMethod, lblSubTotalAmount, lblTitle,
          lblTotalAmount, lblVerFactura, lyDetalleMisPedidos, lyDiscount, lyFilmityCode,
          lyVerFactura, rvItems, tltDeliveryAddress, tltDiscountAmount, tltFilmityCode,
          tltPaymentMethod, tltSubTotalAmount, tltSummary, tltTotalAmount, tltVerFactura);
    }
    // For example, if lbl_order_status is missing while the eight lookups before it succeeded, id
    // still equals R.id.lbl_order_status, and getResourceName yields its
    // package:id/lbl_order_status form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so a layout lacking several of these views reveals
    // them one per failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
