/*
 * Binds the bottom_sheet_tracking_order_detail layout to typed fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind first takes the root as a
 * LinearLayout, then looks up twenty-eight required views in a fixed order, ending at the first
 * one that is absent with a NullPointerException that names its id. Only when all lookups succeed
 * does the private constructor run, so each public field of a returned binding is non-null. The
 * root appears twice, as rootView and as bottomSheetLayout.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.milevik.lib.presentation.util.MilevikDraweeImageView;
import net.milevik.shop.R;

/**
 * Read the public fields of an instance returned by inflate or bind; no other way to create one
 * exists, since the constructor is private.
 */
public final class BottomSheetTrackingOrderDetailBinding implements ViewBinding {
  /**
   * The root view; bottomSheetLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the root itself in bind, not found through a child lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final LinearLayout btnVerDetalle;

  @NonNull
  public final FrameLayout frameImages;

  /**
   * Typed as the library's MilevikDraweeImageView rather than ImageView, so the view with this id
   * must be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MilevikDraweeImageView imgFirst;

  @NonNull
  public final ImageView imgInRoute;

  @NonNull
  public final ImageView imgPreparado;

  @NonNull
  public final ImageView imgReceived;

  @NonNull
  public final TextView lblDeliveryAddress;

  @NonNull
  public final TextView lblDetail;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblDotsItems;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblPaymentMethod;

  @NonNull
  public final TextView lblTimeToArrive;

  @NonNull
  public final TextView lblTotal;

  /**
   * Bound as a CardView; a view of another class with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView lyNewTime;

  /**
   * These three progress fields use Material's LinearProgressIndicator, so the views with these
   * ids must be of that class or a subclass.
   */
  @NonNull
  public final LinearProgressIndicator progressEnCamino;

  @NonNull
  public final LinearProgressIndicator progressPreparado;

  @NonNull
  public final LinearProgressIndicator progressRecibido;

  @NonNull
  public final TextView tlt;

  @NonNull
  public final TextView tltDeliveryAddress;

  @NonNull
  public final TextView tltDetail;

  @NonNull
  public final TextView tltEnCamino;

  @NonNull
  public final TextView tltNewTime;

  @NonNull
  public final TextView tltPaymentMethod;

  @NonNull
  public final TextView tltPreparado;

  @NonNull
  public final TextView tltRecibido;

  @NonNull
  public final TextView tltTimeToArrive;

  /**
   * Stores references only; null checks and casts have already happened in bind.
   */
  private BottomSheetTrackingOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout btnHelp,
      @NonNull LinearLayout btnVerDetalle, @NonNull FrameLayout frameImages,
      @NonNull MilevikDraweeImageView imgFirst, @NonNull ImageView imgInRoute,
      @NonNull ImageView imgPreparado, @NonNull ImageView imgReceived,
      @NonNull TextView lblDeliveryAddress, @NonNull TextView lblDetail,
      @NonNull TextView lblDiscount, @NonNull TextView lblDotsItems,
      @NonNull TextView lblOrderNumber, @NonNull TextView lblPaymentMethod,
      @NonNull TextView lblTimeToArrive, @NonNull TextView lblTotal, @NonNull CardView lyNewTime,
      @NonNull LinearProgressIndicator progressEnCamino,
      @NonNull LinearProgressIndicator progressPreparado,
      @NonNull LinearProgressIndicator progressRecibido, @NonNull TextView tlt,
      @NonNull TextView tltDeliveryAddress, @NonNull TextView tltDetail,
      @NonNull TextView tltEnCamino, @NonNull TextView tltNewTime, @NonNull TextView tltPaymentMethod,
      @NonNull TextView tltPreparado, @NonNull TextView tltRecibido,
      @NonNull TextView tltTimeToArrive) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnHelp = btnHelp;
    this.btnVerDetalle = btnVerDetalle;
    this.frameImages = frameImages;
    this.imgFirst = imgFirst;
    this.imgInRoute = imgInRoute;
    this.imgPreparado = imgPreparado;
    this.imgReceived = imgReceived;
    this.lblDeliveryAddress = lblDeliveryAddress;
    this.lblDetail = lblDetail;
    this.lblDiscount = lblDiscount;
    this.lblDotsItems = lblDotsItems;
    this.lblOrderNumber = lblOrderNumber;
    this.lblPaymentMethod = lblPaymentMethod;
    this.lblTimeToArrive = lblTimeToArrive;
    this.lblTotal = lblTotal;
    this.lyNewTime = lyNewTime;
    this.progressEnCamino = progressEnCamino;
    this.progressPreparado = progressPreparado;
    this.progressRecibido = progressRecibido;
    this.tlt = tlt;
    this.tltDeliveryAddress = tltDeliveryAddress;
    this.tltDetail = tltDetail;
    this.tltEnCamino = tltEnCamino;
    this.tltNewTime = tltNewTime;
    this.tltPaymentMethod = tltPaymentMethod;
    this.tltPreparado = tltPreparado;
    this.tltRecibido = tltRecibido;
    this.tltTimeToArrive = tltTimeToArrive;
  }

  /**
   * Returns the root typed as LinearLayout rather than plain View, matching the cast bind applies.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built without a parent and returned
   * unattached.
   */
  @NonNull
  public static BottomSheetTrackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView, so a parent is needed
   * whenever attaching.
   */
  @NonNull
  public static BottomSheetTrackingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent only supplies layout params here, and attaching
    // happens through the explicit addView so that inflate returns the layout root instead of
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_tracking_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree matches the layout; the root must be a LinearLayout.
   */
  @NonNull
  public static BottomSheetTrackingOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once and never reaches the missing-id report.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      // findChildViewById searches beneath the root and returns null when no view has the id; a
      // view of the wrong class is caught by the cast at assignment, not by this null check.
      id = R.id.btn_help;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_ver_detalle;
      LinearLayout btnVerDetalle = ViewBindings.findChildViewById(rootView, id);
      if (btnVerDetalle == null) {
        break missingId;
      }

      id = R.id.frame_images;
      FrameLayout frameImages = ViewBindings.findChildViewById(rootView, id);
      if (frameImages == null) {
        break missingId;
      }

      id = R.id.img_first;
      // A child with this id that is not a MilevikDraweeImageView makes the generic assignment
      // throw ClassCastException rather than break to the missing-id report.
      MilevikDraweeImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_in_route;
      ImageView imgInRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgInRoute == null) {
        break missingId;
      }

      id = R.id.img_preparado;
      ImageView imgPreparado = ViewBindings.findChildViewById(rootView, id);
      if (imgPreparado == null) {
        break missingId;
      }

      id = R.id.img_received;
      ImageView imgReceived = ViewBindings.findChildViewById(rootView, id);
      if (imgReceived == null) {
        break missingId;
      }

      id = R.id.lbl_delivery_address;
      TextView lblDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.lbl_detail;
      TextView lblDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblDetail == null) {
        break missingId;
      }

      id = R.id.lbl_discount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_dots_items;
      TextView lblDotsItems = ViewBindings.findChildViewById(rootView, id);
      if (lblDotsItems == null) {
        break missingId;
      }

      id = R.id.lbl_order_number;
      TextView lblOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lbl_payment_method;
      TextView lblPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lbl_time_to_arrive;
      TextView lblTimeToArrive = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeToArrive == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      // lyNewTime is a CardView lookup in the same chain; absent, it is reported ahead of every
      // progress and tlt view after it.
      id = R.id.ly_new_time;
      CardView lyNewTime = ViewBindings.findChildViewById(rootView, id);
      if (lyNewTime == null) {
        break missingId;
      }

      id = R.id.progress_en_camino;
      LinearProgressIndicator progressEnCamino = ViewBindings.findChildViewById(rootView, id);
      if (progressEnCamino == null) {
        break missingId;
      }

      id = R.id.progress_preparado;
      LinearProgressIndicator progressPreparado = ViewBindings.findChildViewById(rootView, id);
      if (progressPreparado == null) {
        break missingId;
      }

      id = R.id.progress_recibido;
      LinearProgressIndicator progressRecibido = ViewBindings.findChildViewById(rootView, id);
      if (progressRecibido == null) {
        break missingId;
      }

      // The resource id is tlt_ while the field is tlt; the lookup depends on the id name, so the
      // field name can change without affecting it.
      id = R.id.tlt_;
      TextView tlt = ViewBindings.findChildViewById(rootView, id);
      if (tlt == null) {
        break missingId;
      }

      id = R.id.tlt_delivery_address;
      TextView tltDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tltDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tlt_detail;
      TextView tltDetail = ViewBindings.findChildViewById(rootView, id);
      if (tltDetail == null) {
        break missingId;
      }

      id = R.id.tlt_en_camino;
      TextView tltEnCamino = ViewBindings.findChildViewById(rootView, id);
      if (tltEnCamino == null) {
        break missingId;
      }

      id = R.id.tlt_new_time;
      TextView tltNewTime = ViewBindings.findChildViewById(rootView, id);
      if (tltNewTime == null) {
        break missingId;
      }

      id = R.id.tlt_payment_method;
      TextView tltPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tltPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tlt_preparado;
      TextView tltPreparado = ViewBindings.findChildViewById(rootView, id);
      if (tltPreparado == null) {
        break missingId;
      }

      id = R.id.tlt_recibido;
      TextView tltRecibido = ViewBindings.findChildViewById(rootView, id);
      if (tltRecibido == null) {
        break missingId;
      }

      // The last lookup: when several views are absent, the report always names the earliest in
      // this order, for example btn_help before tlt_time_to_arrive.
      id = R.id.tlt_time_to_arrive;
      TextView tltTimeToArrive = ViewBindings.findChildViewById(rootView, id);
      if (tltTimeToArrive == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which is what the @NonNull fields rely
      // on.
      return new BottomSheetTrackingOrderDetailBinding((LinearLayout) rootView, bottomSheetLayout,
          btnHelp, btnVerDetalle, frameImages, imgFirst, imgInRoute, imgPreparado, imgReceived,
          lblDeliveryAddress, lblDetail, lblDiscount, lblDotsItems, lblOrderNumber, lblPaymentMethod,
          lblTimeToArrive, lblTotal, lyNewTime, progressEnCamino, progressPreparado, progressRecibido,
          tlt, tltDeliveryAddress, tltDetail, tltEnCamino, tltNewTime, tltPaymentMethod, tltPreparado,
          tltRecibido, tltTimeToArrive);
    }
    // getResourceName converts the numeric id into its package:type/entry name, ending in
    // id/btn_help when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
