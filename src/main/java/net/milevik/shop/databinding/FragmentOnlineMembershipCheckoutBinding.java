/*
 * Holds typed references to the views of the fragment_online_membership_checkout layout, so a
 * caller reads each view as a field instead of looking it up. A caller either calls inflate, which
 * builds that layout and passes its root on, or calls bind on a root it already has. bind searches
 * the root for 26 ids in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. If all are found, it casts the root to LinearLayout and
 * passes every view to the private constructor. All fields are final, so a binding keeps the views
 * found at bind time for its whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentOnlineMembershipCheckoutBinding implements ViewBinding {
  /**
   * The root that the lookups ran against. It is private, so it is read only through getRoot,
   * which returns it typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final LinearLayout btnInvoiceData;

  @NonNull
  public final LinearLayout btnPaymentMethod;

  @NonNull
  public final TextView lblBank;

  @NonNull
  public final TextView lblDeliveryAmount;

  @NonNull
  public final TextView lblInvoiceDataName;

  @NonNull
  public final TextView lblInvoiceDataNit;

  @NonNull
  public final TextView lblLeyend;

  @NonNull
  public final TextView lblPaymentMethod;

  @NonNull
  public final TextView lblSubTotalAmount;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalAmount;

  @NonNull
  public final NestedScrollView lyCart;

  @NonNull
  public final LinearLayout lyDelivery;

  /**
   * Typed as the net.milevik.lib ShimmerRecyclerView, so the layout must declare that class at
   * rv_items. A view of another class there fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ShimmerRecyclerView rvItems;

  @NonNull
  public final ShimmerLayout shimmerTotal;

  @NonNull
  public final TextView tltDeliveryAmount;

  @NonNull
  public final TextView tltDicountCodeError;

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

  private FragmentOnlineMembershipCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnBuyNow, @NonNull LinearLayout btnInvoiceData,
      @NonNull LinearLayout btnPaymentMethod, @NonNull TextView lblBank,
      @NonNull TextView lblDeliveryAmount, @NonNull TextView lblInvoiceDataName,
      @NonNull TextView lblInvoiceDataNit, @NonNull TextView lblLeyend,
      @NonNull TextView lblPaymentMethod, @NonNull TextView lblSubTotalAmount,
      @NonNull TextView lblTitle, @NonNull TextView lblTotalAmount, @NonNull NestedScrollView lyCart,
      @NonNull LinearLayout lyDelivery, @NonNull ShimmerRecyclerView rvItems,
      @NonNull ShimmerLayout shimmerTotal, @NonNull TextView tltDeliveryAmount,
      @NonNull TextView tltDicountCodeError, @NonNull TextView tltInvoiceData,
      @NonNull TextView tltInvoiceDataError, @NonNull TextView tltPaymentMethod,
      @NonNull TextView tltPaymentMethodError, @NonNull TextView tltResumenPedido,
      @NonNull TextView tltSubTotalAmount, @NonNull TextView tltTotalAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuyNow = btnBuyNow;
    this.btnInvoiceData = btnInvoiceData;
    this.btnPaymentMethod = btnPaymentMethod;
    this.lblBank = lblBank;
    this.lblDeliveryAmount = lblDeliveryAmount;
    this.lblInvoiceDataName = lblInvoiceDataName;
    this.lblInvoiceDataNit = lblInvoiceDataNit;
    this.lblLeyend = lblLeyend;
    this.lblPaymentMethod = lblPaymentMethod;
    this.lblSubTotalAmount = lblSubTotalAmount;
    this.lblTitle = lblTitle;
    this.lblTotalAmount = lblTotalAmount;
    this.lyCart = lyCart;
    this.lyDelivery = lyDelivery;
    this.rvItems = rvItems;
    this.shimmerTotal = shimmerTotal;
    this.tltDeliveryAmount = tltDeliveryAmount;
    this.tltDicountCodeError = tltDicountCodeError;
    this.tltInvoiceData = tltInvoiceData;
    this.tltInvoiceDataError = tltInvoiceDataError;
    this.tltPaymentMethod = tltPaymentMethod;
    this.tltPaymentMethodError = tltPaymentMethodError;
    this.tltResumenPedido = tltResumenPedido;
    this.tltSubTotalAmount = tltSubTotalAmount;
    this.tltTotalAmount = tltTotalAmount;
  }

  /**
   * Returns the same root that was passed to bind. After inflate, this is the newly built layout
   * root, whichever parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The caller must add getRoot() to a container itself
   * if the view is to be shown.
   */
  @NonNull
  public static FragmentOnlineMembershipCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMembershipCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the parent. The parent is
    // still passed so that it can resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_online_membership_checkout, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 26 ids, whether or not it came from inflate. The
   * root itself must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentOnlineMembershipCheckoutBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    // A labeled block stands in for early returns. Each failed lookup leaves the block with id
    // still set to the id just tried, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing matches. Assigning the result to an
      // ImageView local throws ClassCastException if the match is of some other type.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared. When several views are missing, the
      // error names the earliest one in this order, for example btn_back before btn_buy_now.
      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_invoice_data;
      LinearLayout btnInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceData == null) {
        break missingId;
      }

      id = R.id.btn_payment_method;
      LinearLayout btnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lbl_bank;
      TextView lblBank = ViewBindings.findChildViewById(rootView, id);
      if (lblBank == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_amount;
      TextView lblDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryAmount == null) {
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

      id = R.id.lbl_leyend;
      TextView lblLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lblLeyend == null) {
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

      id = R.id.rv_items;
      ShimmerRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.shimmer_total;
      ShimmerLayout shimmerTotal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTotal == null) {
        break missingId;
      }

      id = R.id.tlt_delivery_amount;
      TextView tltDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tltDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tlt_dicount_code_error;
      TextView tltDicountCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tltDicountCodeError == null) {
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

      // Reached only when all 26 lookups succeed. This cast still throws ClassCastException if the
      // root is not a LinearLayout, even though every child was found.
      return new FragmentOnlineMembershipCheckoutBinding((LinearLayout) rootView, btnBack, btnBuyNow,
          btnInvoiceData, btnPaymentMethod, lblBank, lblDeliveryAmount, lblInvoiceDataName,
          lblInvoiceDataNit, lblLeyend, lblPaymentMethod, lblSubTotalAmount, lblTitle,
          lblTotalAmount, lyCart, lyDelivery, rvItems, shimmerTotal, tltDeliveryAmount,
          tltDicountCodeError, tltInvoiceData, tltInvoiceDataError, tltPaymentMethod,
          tltPaymentMethodError, tltResumenPedido, tltSubTotalAmount, tltTotalAmount);
    }
    // Converts the int id back to its resource name for the message. For example, with only
    // lbl_bank missing, the four lookups before it succeed, id holds R.id.lbl_bank, and the text
    // ends with a name of the form package:id/lbl_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever built, because the constructor is called only inside the block,
    // which this path has already left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
