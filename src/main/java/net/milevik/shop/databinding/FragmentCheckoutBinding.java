/*
 * Connects the checkout screen's inflated layout to typed view references, so callers never look
 * views up by id themselves. The two inflate methods build the view tree and pass it to bind. bind
 * looks up each required child in a fixed order and stops at the first one that is absent. It
 * either returns a binding whose fields are all set, or throws with the resource name of that
 * missing id. The binding holds only the view references it was given. Callers that tear down or
 * re-inflate the views must get a new binding rather than reuse the old one.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

/**
 * Holds one final reference per required view of the checkout layout, plus the root container.
 * Instances only come from bind, directly or through inflate, so every field is filled once the
 * object exists.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplyDiscountCode;

  @NonNull
  public final TextView btnApplyFarmaclubCode;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ImageView btnClearDicountCode;

  @NonNull
  public final ImageView btnClearFarmaclubCedula;

  /**
   * A LinearLayout container rather than a Button, so anything done to it must use View or
   * LinearLayout methods.
   */
  @NonNull
  public final LinearLayout btnCustomerAddress;

  @NonNull
  public final TextView btnEditAddressData;

  @NonNull
  public final TextView btnEditResumenPedido;

  @NonNull
  public final LinearLayout btnInvoiceData;

  /**
   * A FrameLayout, not a Button, so any click handling goes on the frame itself.
   */
  @NonNull
  public final FrameLayout btnMap;

  @NonNull
  public final LinearLayout btnPaymentMethod;

  @NonNull
  public final ImageView imgFarmaclubDiscount;

  @NonNull
  public final TextView lblBank;

  @NonNull
  public final TextView lblCurrentAddress;

  @NonNull
  public final TextView lblCurrentCity;

  @NonNull
  public final TextView lblDeliveryAmount;

  @NonNull
  public final TextView lblDiscountAmount;

  @NonNull
  public final TextView lblInvoiceDataName;

  @NonNull
  public final TextView lblInvoiceDataNit;

  @NonNull
  public final TextView lblPaymentMethod;

  @NonNull
  public final TextView lblSubTotalAmount;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalAmount;

  @NonNull
  public final LinearLayout lyApplyDiscount;

  /**
   * NestedScrollView around the scrolling part of the screen; the fields under it still resolve
   * because bind searches the whole tree below the root.
   */
  @NonNull
  public final NestedScrollView lyCart;

  @NonNull
  public final LinearLayout lyDelivery;

  @NonNull
  public final LinearLayout lyDiscount;

  @NonNull
  public final LinearLayout lyFarmaclubDiscount;

  /**
   * Material TextInputLayout wrapper, kept apart from the EditText fields below, which are bound
   * as their own references.
   */
  @NonNull
  public final TextInputLayout lyInfoFarmaclubNumeroIdentidad;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final RadioButton rbCuponDescuentos;

  @NonNull
  public final RadioButton rbPagoPuntos;

  /**
   * Library RecyclerView subclass from the project's shimmer utilities; bind's lookup casts to
   * this exact type.
   */
  @NonNull
  public final ShimmerRecyclerView rvItems;

  /**
   * ShimmerLayout from the shimmer library, bound as a plain reference; starting or stopping its
   * effect is left to callers.
   */
  @NonNull
  public final ShimmerLayout shimmerDiscount;

  @NonNull
  public final ShimmerLayout shimmerTotal;

  @NonNull
  public final TextView tltAddressData;

  /**
   * Separate TextView for an error next to its title view; showing or hiding it is up to callers.
   */
  @NonNull
  public final TextView tltAddressDataError;

  @NonNull
  public final TextView tltDeliveryAmount;

  @NonNull
  public final TextView tltDiscountAmount;

  @NonNull
  public final TextView tltDiscountCode;

  @NonNull
  public final TextView tltInvoiceData;

  @NonNull
  public final TextView tltInvoiceDataError;

  @NonNull
  public final TextView tltPaymentMethod;

  @NonNull
  public final TextView tltPaymentMethodError;

  @NonNull
  public final TextView tltResumenPedido;

  @NonNull
  public final TextView tltSubTotalAmount;

  @NonNull
  public final TextView tltTotalAmount;

  @NonNull
  public final EditText txtDiscountCode;

  @NonNull
  public final EditText txtFarmaclubCedula;

  private FragmentCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplyDiscountCode, @NonNull TextView btnApplyFarmaclubCode,
      @NonNull ImageView btnBack, @NonNull Button btnBuyNow, @NonNull ImageView btnClearDicountCode,
      @NonNull ImageView btnClearFarmaclubCedula, @NonNull LinearLayout btnCustomerAddress,
      @NonNull TextView btnEditAddressData, @NonNull TextView btnEditResumenPedido,
      @NonNull LinearLayout btnInvoiceData, @NonNull FrameLayout btnMap,
      @NonNull LinearLayout btnPaymentMethod, @NonNull ImageView imgFarmaclubDiscount,
      @NonNull TextView lblBank, @NonNull TextView lblCurrentAddress,
      @NonNull TextView lblCurrentCity, @NonNull TextView lblDeliveryAmount,
      @NonNull TextView lblDiscountAmount, @NonNull TextView lblInvoiceDataName,
      @NonNull TextView lblInvoiceDataNit, @NonNull TextView lblPaymentMethod,
      @NonNull TextView lblSubTotalAmount, @NonNull TextView lblTitle,
      @NonNull TextView lblTotalAmount, @NonNull LinearLayout lyApplyDiscount,
      @NonNull NestedScrollView lyCart, @NonNull LinearLayout lyDelivery,
      @NonNull LinearLayout lyDiscount, @NonNull LinearLayout lyFarmaclubDiscount,
      @NonNull TextInputLayout lyInfoFarmaclubNumeroIdentidad, @NonNull FrameLayout mapFrame,
      @NonNull ImageView marker, @NonNull RadioButton rbCuponDescuentos,
      @NonNull RadioButton rbPagoPuntos, @NonNull ShimmerRecyclerView rvItems,
      @NonNull ShimmerLayout shimmerDiscount, @NonNull ShimmerLayout shimmerTotal,
      @NonNull TextView tltAddressData, @NonNull TextView tltAddressDataError,
      @NonNull TextView tltDeliveryAmount, @NonNull TextView tltDiscountAmount,
      @NonNull TextView tltDiscountCode, @NonNull TextView tltInvoiceData,
      @NonNull TextView tltInvoiceDataError, @NonNull TextView tltPaymentMethod,
      @NonNull TextView tltPaymentMethodError, @NonNull TextView tltResumenPedido,
      @NonNull TextView tltSubTotalAmount, @NonNull TextView tltTotalAmount,
      @NonNull EditText txtDiscountCode, @NonNull EditText txtFarmaclubCedula) {
    // Plain field stores with no checks or copies; the non-null guarantee comes entirely from bind
    // having checked each reference first.
    this.rootView = rootView;
    this.btnApplyDiscountCode = btnApplyDiscountCode;
    this.btnApplyFarmaclubCode = btnApplyFarmaclubCode;
    this.btnBack = btnBack;
    this.btnBuyNow = btnBuyNow;
    this.btnClearDicountCode = btnClearDicountCode;
    this.btnClearFarmaclubCedula = btnClearFarmaclubCedula;
    this.btnCustomerAddress = btnCustomerAddress;
    this.btnEditAddressData = btnEditAddressData;
    this.btnEditResumenPedido = btnEditResumenPedido;
    this.btnInvoiceData = btnInvoiceData;
    this.btnMap = btnMap;
    this.btnPaymentMethod = btnPaymentMethod;
    this.imgFarmaclubDiscount = imgFarmaclubDiscount;
    this.lblBank = lblBank;
    this.lblCurrentAddress = lblCurrentAddress;
    this.lblCurrentCity = lblCurrentCity;
    this.lblDeliveryAmount = lblDeliveryAmount;
    this.lblDiscountAmount = lblDiscountAmount;
    this.lblInvoiceDataName = lblInvoiceDataName;
    this.lblInvoiceDataNit = lblInvoiceDataNit;
    this.lblPaymentMethod = lblPaymentMethod;
    this.lblSubTotalAmount = lblSubTotalAmount;
    this.lblTitle = lblTitle;
    this.lblTotalAmount = lblTotalAmount;
    this.lyApplyDiscount = lyApplyDiscount;
    this.lyCart = lyCart;
    this.lyDelivery = lyDelivery;
    this.lyDiscount = lyDiscount;
    this.lyFarmaclubDiscount = lyFarmaclubDiscount;
    this.lyInfoFarmaclubNumeroIdentidad = lyInfoFarmaclubNumeroIdentidad;
    this.mapFrame = mapFrame;
    this.marker = marker;
    this.rbCuponDescuentos = rbCuponDescuentos;
    this.rbPagoPuntos = rbPagoPuntos;
    this.rvItems = rvItems;
    this.shimmerDiscount = shimmerDiscount;
    this.shimmerTotal = shimmerTotal;
    this.tltAddressData = tltAddressData;
    this.tltAddressDataError = tltAddressDataError;
    this.tltDeliveryAmount = tltDeliveryAmount;
    this.tltDiscountAmount = tltDiscountAmount;
    this.tltDiscountCode = tltDiscountCode;
    this.tltInvoiceData = tltInvoiceData;
    this.tltInvoiceDataError = tltInvoiceDataError;
    this.tltPaymentMethod = tltPaymentMethod;
    this.tltPaymentMethodError = tltPaymentMethodError;
    this.tltResumenPedido = tltResumenPedido;
    this.tltSubTotalAmount = tltSubTotalAmount;
    this.tltTotalAmount = tltTotalAmount;
    this.txtDiscountCode = txtDiscountCode;
    this.txtFarmaclubCedula = txtFarmaclubCedula;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. The return type is narrowed to
   * LinearLayout, so callers can use that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML layout params of the root have no parent
   * to be resolved against. Callers that need those params respected should use the three-argument
   * form with a real parent.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the checkout layout and then binds it. A parent, when given, supplies layout params
   * for the root. attachToParent decides whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the new root instead of the parent.
    // bind needs that root view. The parent argument still lets the inflater create matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, addView is called on
    // null and throws NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as bind's exception, after the layout has already been
    // inflated and possibly attached to the parent.
    return bind(root);
  }

  /**
   * Works with a root that came from inflate or from elsewhere, for example a fragment's existing
   * view. Each required id is looked up in turn, and the binding is built only when all were
   * found. The first missing one makes it throw instead of returning a partial object. If the same
   * id is missing together with later ones, only the first in this order is reported.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error below.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code past its end with
    // a single break. A successful pass leaves through the return inside the block, so the lines
    // after it run only on failure.
    missingId: {
      // id is set before each lookup rather than after, so on a break it still holds the id that
      // failed. The error message after the block relies on this.
      id = R.id.btn_apply_discount_code;
      // findChildViewById searches the views under rootView and returns null when nothing matches.
      // Its generic return type means the assignment casts the result. A view that exists under
      // this id but has another type throws ClassCastException, not the missing-view error.
      TextView btnApplyDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDiscountCode == null) {
        break missingId;
      }

      id = R.id.btn_apply_farmaclub_code;
      TextView btnApplyFarmaclubCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFarmaclubCode == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_clear_dicount_code;
      ImageView btnClearDicountCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDicountCode == null) {
        break missingId;
      }

      id = R.id.btn_clear_farmaclub_cedula;
      ImageView btnClearFarmaclubCedula = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFarmaclubCedula == null) {
        break missingId;
      }

      // Same pattern for a container: the found view must really be a LinearLayout, or the
      // implicit cast fails before the null check is ever reached.
      id = R.id.btn_customer_address;
      LinearLayout btnCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerAddress == null) {
        break missingId;
      }

      id = R.id.btn_edit_address_data;
      TextView btnEditAddressData = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddressData == null) {
        break missingId;
      }

      id = R.id.btn_edit_resumen_pedido;
      TextView btnEditResumenPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnEditResumenPedido == null) {
        break missingId;
      }

      id = R.id.btn_invoice_data;
      LinearLayout btnInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceData == null) {
        break missingId;
      }

      id = R.id.btn_map;
      FrameLayout btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_payment_method;
      LinearLayout btnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.img_farmaclub_discount;
      ImageView imgFarmaclubDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgFarmaclubDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_bank;
      TextView lblBank = ViewBindings.findChildViewById(rootView, id);
      if (lblBank == null) {
        break missingId;
      }

      id = R.id.lbl_current_address;
      TextView lblCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentAddress == null) {
        break missingId;
      }

      id = R.id.lbl_current_city;
      TextView lblCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentCity == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_amount;
      TextView lblDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.lbl_discount_amount;
      TextView lblDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountAmount == null) {
        break missingId;
      }

      id = R.id.lbl_invoice_data_name;
      TextView lblInvoiceDataName = ViewBindings.findChildViewById(rootView, id);
      if (lblInvoiceDataName == null) {
        break missingId;
      }

      id = R.id.lbl_invoice_data_nit;
      TextView lblInvoiceDataNit = ViewBindings.findChildViewById(rootView, id);
      if (lblInvoiceDataNit == null) {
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

      id = R.id.ly_apply_discount;
      LinearLayout lyApplyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyApplyDiscount == null) {
        break missingId;
      }

      // The scroll container itself is looked up like any other child. Views nested inside it were
      // or will be found by the same search from rootView, since the lookup does not stop at
      // intermediate containers.
      id = R.id.ly_cart;
      NestedScrollView lyCart = ViewBindings.findChildViewById(rootView, id);
      if (lyCart == null) {
        break missingId;
      }

      id = R.id.ly_delivery;
      LinearLayout lyDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lyDelivery == null) {
        break missingId;
      }

      id = R.id.ly_discount;
      LinearLayout lyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.ly_farmaclub_discount;
      LinearLayout lyFarmaclubDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyFarmaclubDiscount == null) {
        break missingId;
      }

      // A TextInputLayout is matched only if the view under this id is that Material class or a
      // subclass of it. A plain layout holding the same id fails the cast.
      id = R.id.ly_info_farmaclub_numero_identidad;
      TextInputLayout lyInfoFarmaclubNumeroIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoFarmaclubNumeroIdentidad == null) {
        break missingId;
      }

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.rb_cupon_descuentos;
      RadioButton rbCuponDescuentos = ViewBindings.findChildViewById(rootView, id);
      if (rbCuponDescuentos == null) {
        break missingId;
      }

      id = R.id.rb_pago_puntos;
      RadioButton rbPagoPuntos = ViewBindings.findChildViewById(rootView, id);
      if (rbPagoPuntos == null) {
        break missingId;
      }

      // Lookup of the library RecyclerView subclass; a standard RecyclerView under this id fails
      // the implicit cast even though it would otherwise be found.
      id = R.id.rv_items;
      ShimmerRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.shimmer_discount;
      ShimmerLayout shimmerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDiscount == null) {
        break missingId;
      }

      id = R.id.shimmer_total;
      ShimmerLayout shimmerTotal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTotal == null) {
        break missingId;
      }

      id = R.id.tlt_address_data;
      TextView tltAddressData = ViewBindings.findChildViewById(rootView, id);
      if (tltAddressData == null) {
        break missingId;
      }

      id = R.id.tlt_address_data_error;
      TextView tltAddressDataError = ViewBindings.findChildViewById(rootView, id);
      if (tltAddressDataError == null) {
        break missingId;
      }

      id = R.id.tlt_delivery_amount;
      TextView tltDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tlt_discount_amount;
      TextView tltDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tlt_discount_code;
      TextView tltDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tltDiscountCode == null) {
        break missingId;
      }

      id = R.id.tlt_invoice_data;
      TextView tltInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (tltInvoiceData == null) {
        break missingId;
      }

      id = R.id.tlt_invoice_data_error;
      TextView tltInvoiceDataError = ViewBindings.findChildViewById(rootView, id);
      if (tltInvoiceDataError == null) {
        break missingId;
      }

      id = R.id.tlt_payment_method;
      TextView tltPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tltPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tlt_payment_method_error;
      TextView tltPaymentMethodError = ViewBindings.findChildViewById(rootView, id);
      if (tltPaymentMethodError == null) {
        break missingId;
      }

      id = R.id.tlt_resumen_pedido;
      TextView tltResumenPedido = ViewBindings.findChildViewById(rootView, id);
      if (tltResumenPedido == null) {
        break missingId;
      }

      id = R.id.tlt_sub_total_amount;
      TextView tltSubTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltSubTotalAmount == null) {
        break missingId;
      }

      id = R.id.tlt_total_amount;
      TextView tltTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltTotalAmount == null) {
        break missingId;
      }

      // Declared type is EditText, so a TextInputEditText or another EditText subclass placed here
      // also passes the cast.
      id = R.id.txt_discount_code;
      EditText txtDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCode == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed and every local
      // holds a non-null view.
      id = R.id.txt_farmaclub_cedula;
      EditText txtFarmaclubCedula = ViewBindings.findChildViewById(rootView, id);
      if (txtFarmaclubCedula == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A root of another type throws
      // ClassCastException even though every child was found. The arguments are passed in the same
      // order as the constructor parameters.
      return new FragmentCheckoutBinding((LinearLayout) rootView, btnApplyDiscountCode,
          btnApplyFarmaclubCode, btnBack, btnBuyNow, btnClearDicountCode, btnClearFarmaclubCedula,
          btnCustomerAddress, btnEditAddressData, btnEditResumenPedido, btnInvoiceData, btnMap,
          btnPaymentMethod, imgFarmaclubDiscount, lblBank, lblCurrentAddress, lblCurrentCity,
          lblDeliveryAmount, lblDiscountAmount, lblInvoiceDataName, lblInvoiceDataNit,
          lblPaymentMethod, lblSubTotalAmount, lblTitle, lblTotalAmount, lyApplyDiscount, lyCart,
          lyDelivery, lyDiscount, lyFarmaclubDiscount, lyInfoFarmaclubNumeroIdentidad, mapFrame,
          marker, rbCuponDescuentos, rbPagoPuntos, rvItems, shimmerDiscount, shimmerTotal,
          tltAddressData, tltAddressDataError, tltDeliveryAmount, tltDiscountAmount,
          tltDiscountCode, tltInvoiceData, tltInvoiceDataError, tltPaymentMethod,
          tltPaymentMethodError, tltResumenPedido, tltSubTotalAmount, tltTotalAmount,
          txtDiscountCode, txtFarmaclubCedula);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    // getResourceName turns it into the full form, for example pkg:id/btn_back, so the message
    // names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a binding
    // with empty fields. The exception type is NullPointerException, and code that catches
    // missing-view failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
