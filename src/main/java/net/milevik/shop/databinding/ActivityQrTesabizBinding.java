/*
 * Binds the activity_qr_tesabiz layout: twelve views under a CoordinatorLayout root. These are a
 * back image, download and share buttons, two QR image views, six labels, the title and a download
 * LinearLayout. inflate builds the tree from the layout resource and passes its root to bind. bind
 * checks all twelve ids in order and throws at the first one that is absent. Any instance
 * therefore carries twelve non-null references, and getRoot returns the root they were found
 * under.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ActivityQrTesabizBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgQr;

  /**
   * A second ImageView bound to img_qr1, separate from imgQr; each holds its own view and they are
   * never the same object unless both ids resolve to it.
   */
  @NonNull
  public final ImageView imgQr1;

  /**
   * Bound to id lbl_amont, a different id from lbl_amount below. Both are required, so the layout
   * must contain both, or bind throws.
   */
  @NonNull
  public final TextView lblAmont;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblConcepto;

  @NonNull
  public final TextView lblLoading;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblVencimiento;

  @NonNull
  public final LinearLayout lyDownload;

  /**
   * Private, so only bind builds an instance, and only after all twelve lookups return views.
   */
  private ActivityQrTesabizBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnDownload, @NonNull Button btnShare, @NonNull ImageView imgQr,
      @NonNull ImageView imgQr1, @NonNull TextView lblAmont, @NonNull TextView lblAmount,
      @NonNull TextView lblConcepto, @NonNull TextView lblLoading, @NonNull TextView lblTitle,
      @NonNull TextView lblVencimiento, @NonNull LinearLayout lyDownload) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.imgQr = imgQr;
    this.imgQr1 = imgQr1;
    this.lblAmont = lblAmont;
    this.lblAmount = lblAmount;
    this.lblConcepto = lblConcepto;
    this.lblLoading = lblLoading;
    this.lblTitle = lblTitle;
    this.lblVencimiento = lblVencimiento;
    this.lyDownload = lyDownload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrTesabizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root goes into parent through addView only when
   * attachToParent is true, and that case throws if parent is null.
   */
  @NonNull
  public static ActivityQrTesabizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_tesabiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrTesabizBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // The twelve lookups run in the order of the fields. With several ids missing, only the
      // earliest is reported, so fixing one may reveal the next.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_qr1;
      ImageView imgQr1 = ViewBindings.findChildViewById(rootView, id);
      if (imgQr1 == null) {
        break missingId;
      }

      id = R.id.lbl_amont;
      TextView lblAmont = ViewBindings.findChildViewById(rootView, id);
      if (lblAmont == null) {
        break missingId;
      }

      id = R.id.lbl_amount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lbl_concepto;
      TextView lblConcepto = ViewBindings.findChildViewById(rootView, id);
      if (lblConcepto == null) {
        break missingId;
      }

      id = R.id.lbl_loading;
      TextView lblLoading = ViewBindings.findChildViewById(rootView, id);
      if (lblLoading == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_vencimiento;
      TextView lblVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (lblVencimiento == null) {
        break missingId;
      }

      id = R.id.ly_download;
      LinearLayout lyDownload = ViewBindings.findChildViewById(rootView, id);
      if (lyDownload == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; another root type throws ClassCastException
      // here.
      return new ActivityQrTesabizBinding((CoordinatorLayout) rootView, btnBack, btnDownload,
          btnShare, imgQr, imgQr1, lblAmont, lblAmount, lblConcepto, lblLoading, lblTitle,
          lblVencimiento, lyDownload);
    }
    // id keeps the last value assigned before the break. For example, if lbl_loading is absent, id
    // equals R.id.lbl_loading, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
