/*
 * Binds the cart screen's layout by looking up each required child view once and holding them as
 * final fields, so callers reach the buy button, amount labels, shimmer placeholders and item list
 * without repeated lookups. A binding is built only through bind, either directly on an already
 * inflated view or through inflate, which inflates the fragment_cart layout first and then
 * delegates to bind. bind checks every required view in a fixed order and stops at the first one
 * that is absent, reporting it by resource name. The empty-cart section is exposed as its own
 * nested binding rather than a raw view.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Top FrameLayout of the layout, returned by getRoot; bind casts whatever view it receives to
   * this type, so a layout whose root is not a FrameLayout fails with ClassCastException at that
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final FrameLayout frameEmarsys;

  @NonNull
  public final TextView lblBuyXGetYLeyend;

  @NonNull
  public final TextView lblDeliveryAmount;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblSubTotalAmount;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblTotalAmount;

  @NonNull
  public final TextView lblTotalQuantity;

  @NonNull
  public final LinearLayout lyBuyXGetYLeyend;

  @NonNull
  public final NestedScrollView lyCart;

  /**
   * Holds a nested binding, not a View: bind finds the ly_clear_cart view and wraps it, so the
   * empty-cart section's children are reached through this object.
   */
  @NonNull
  public final FragmentEmptyCartBinding lyClearCart;

  @NonNull
  public final LinearLayout lyDelivery;

  @NonNull
  public final ShimmerRecyclerView rvItems;

  @NonNull
  public final ShimmerLayout shimmerDelivery;

  @NonNull
  public final ShimmerLayout shimmerTotal;

  @NonNull
  public final TextView tltDeliveryAmount;

  @NonNull
  public final TextView tltMontoMinimo;

  @NonNull
  public final TextView tltOrderResum;

  @NonNull
  public final TextView tltSubTotalAmount;

  @NonNull
  public final TextView tltTotalAmount;

  @NonNull
  public final TextView tltTotalQuantity;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found in the view tree.
   */
  private FragmentCartBinding(@NonNull FrameLayout rootView, @NonNull Button btnBuyNow,
      @NonNull FrameLayout frameEmarsys, @NonNull TextView lblBuyXGetYLeyend,
      @NonNull TextView lblDeliveryAmount, @NonNull TextView lblQuantity,
      @NonNull TextView lblSubTotalAmount, @NonNull TextView lblTitle,
      @NonNull TextView lblTotalAmount, @NonNull TextView lblTotalQuantity,
      @NonNull LinearLayout lyBuyXGetYLeyend, @NonNull NestedScrollView lyCart,
      @NonNull FragmentEmptyCartBinding lyClearCart, @NonNull LinearLayout lyDelivery,
      @NonNull ShimmerRecyclerView rvItems, @NonNull ShimmerLayout shimmerDelivery,
      @NonNull ShimmerLayout shimmerTotal, @NonNull TextView tltDeliveryAmount,
      @NonNull TextView tltMontoMinimo, @NonNull TextView tltOrderResum,
      @NonNull TextView tltSubTotalAmount, @NonNull TextView tltTotalAmount,
      @NonNull TextView tltTotalQuantity) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.frameEmarsys = frameEmarsys;
    this.lblBuyXGetYLeyend = lblBuyXGetYLeyend;
    this.lblDeliveryAmount = lblDeliveryAmount;
    this.lblQuantity = lblQuantity;
    this.lblSubTotalAmount = lblSubTotalAmount;
    this.lblTitle = lblTitle;
    this.lblTotalAmount = lblTotalAmount;
    this.lblTotalQuantity = lblTotalQuantity;
    this.lyBuyXGetYLeyend = lyBuyXGetYLeyend;
    this.lyCart = lyCart;
    this.lyClearCart = lyClearCart;
    this.lyDelivery = lyDelivery;
    this.rvItems = rvItems;
    this.shimmerDelivery = shimmerDelivery;
    this.shimmerTotal = shimmerTotal;
    this.tltDeliveryAmount = tltDeliveryAmount;
    this.tltMontoMinimo = tltMontoMinimo;
    this.tltOrderResum = tltOrderResum;
    this.tltSubTotalAmount = tltSubTotalAmount;
    this.tltTotalAmount = tltTotalAmount;
    this.tltTotalQuantity = tltTotalQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which is
    // the view bind must receive; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code after it;
    // reaching the return inside means all required views were found.
    missingId: {
      id = R.id.btn_buy_now;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no such view exists.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.frame_emarsys;
      FrameLayout frameEmarsys = ViewBindings.findChildViewById(rootView, id);
      if (frameEmarsys == null) {
        break missingId;
      }

      id = R.id.lbl_buy_x_get_y_leyend;
      TextView lblBuyXGetYLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lblBuyXGetYLeyend == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_amount;
      TextView lblDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.lbl_quantity;
      TextView lblQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblQuantity == null) {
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

      id = R.id.lbl_total_quantity;
      TextView lblTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalQuantity == null) {
        break missingId;
      }

      id = R.id.ly_buy_x_get_y_leyend;
      LinearLayout lyBuyXGetYLeyend = ViewBindings.findChildViewById(rootView, id);
      if (lyBuyXGetYLeyend == null) {
        break missingId;
      }

      id = R.id.ly_cart;
      NestedScrollView lyCart = ViewBindings.findChildViewById(rootView, id);
      if (lyCart == null) {
        break missingId;
      }

      id = R.id.ly_clear_cart;
      // Looked up as a plain View because it is the root of a separate layout that is then handed
      // to that layout's own bind.
      View lyClearCart = ViewBindings.findChildViewById(rootView, id);
      if (lyClearCart == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups; if a later view is
      // missing, it is simply discarded along with the partial results.
      FragmentEmptyCartBinding binding_lyClearCart = FragmentEmptyCartBinding.bind(lyClearCart);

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

      id = R.id.shimmer_delivery;
      ShimmerLayout shimmerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDelivery == null) {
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

      id = R.id.tlt_monto_minimo;
      TextView tltMontoMinimo = ViewBindings.findChildViewById(rootView, id);
      if (tltMontoMinimo == null) {
        break missingId;
      }

      id = R.id.tlt_order_resum;
      TextView tltOrderResum = ViewBindings.findChildViewById(rootView, id);
      if (tltOrderResum == null) {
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

      id = R.id.tlt_total_quantity;
      TextView tltTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tltTotalQuantity == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; the argument order must match the
      // constructor's parameter order exactly.
      return new FragmentCartBinding((FrameLayout) rootView, btnBuyNow, frameEmarsys,
          lblBuyXGetYLeyend, lblDeliveryAmount, lblQuantity, lblSubTotalAmount, lblTitle,
          lblTotalAmount, lblTotalQuantity, lyBuyXGetYLeyend, lyCart, binding_lyClearCart,
          lyDelivery, rvItems, shimmerDelivery, shimmerTotal, tltDeliveryAmount, tltMontoMinimo,
          tltOrderResum, tltSubTotalAmount, tltTotalAmount, tltTotalQuantity);
    }
    // Resolves the numeric ID to its resource name, for example a name ending in id/lbl_title if
    // that view was the first one missing; views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaced as a NullPointerException so a layout that drops a required view fails at bind time
    // rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
