/*
 * Binds the fragment_call_center layout, whose root is a FrameLayout. It exposes a back image, six
 * text labels, three LinearLayout rows and a NestedScrollView as public final fields. Both inflate
 * overloads end in bind, which finds the eleven children by id in a fixed order. Bind throws at
 * the first id it cannot find and otherwise passes all of them to the private constructor. getRoot
 * returns the root that bind was given, which is the view to place on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentCallCenterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout. It is the only field that is not a child looked
   * up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView lblBtnMail;

  @NonNull
  public final TextView lblBtnPhone;

  @NonNull
  public final TextView lblBtnWhatsapp;

  @NonNull
  public final TextView lblTitleCall;

  @NonNull
  public final TextView lblTitleCallCenter;

  @NonNull
  public final TextView lblTitleCallCenterContacto;

  @NonNull
  public final LinearLayout lnlCallCenterEmail;

  @NonNull
  public final LinearLayout lnlCallCenterPhone;

  @NonNull
  public final LinearLayout lnlyCallCenterWhatsapp;

  /**
   * The view with id ly_cart must be a NestedScrollView here, despite its name. Bind assigns the
   * lookup result to this type, so a view of another class fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView lyCart;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null values. The
   * constructor just stores them.
   */
  private FragmentCallCenterBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView lblBtnMail, @NonNull TextView lblBtnPhone, @NonNull TextView lblBtnWhatsapp,
      @NonNull TextView lblTitleCall, @NonNull TextView lblTitleCallCenter,
      @NonNull TextView lblTitleCallCenterContacto, @NonNull LinearLayout lnlCallCenterEmail,
      @NonNull LinearLayout lnlCallCenterPhone, @NonNull LinearLayout lnlyCallCenterWhatsapp,
      @NonNull NestedScrollView lyCart) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lblBtnMail = lblBtnMail;
    this.lblBtnPhone = lblBtnPhone;
    this.lblBtnWhatsapp = lblBtnWhatsapp;
    this.lblTitleCall = lblTitleCall;
    this.lblTitleCallCenter = lblTitleCallCenter;
    this.lblTitleCallCenterContacto = lblTitleCallCenterContacto;
    this.lnlCallCenterEmail = lnlCallCenterEmail;
    this.lnlCallCenterPhone = lnlCallCenterPhone;
    this.lnlyCallCenterWhatsapp = lnlyCallCenterWhatsapp;
    this.lyCart = lyCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout's own root. The optional addView
   * afterwards requires a non-null parent.
   */
  @NonNull
  public static FragmentCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallCenterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Checks run from btn_back to ly_cart. When several views are absent, only the first in this
    // order is named.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lbl_btn_mail;
      TextView lblBtnMail = ViewBindings.findChildViewById(rootView, id);
      if (lblBtnMail == null) {
        break missingId;
      }

      id = R.id.lbl_btn_phone;
      TextView lblBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (lblBtnPhone == null) {
        break missingId;
      }

      id = R.id.lbl_btn_whatsapp;
      TextView lblBtnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lblBtnWhatsapp == null) {
        break missingId;
      }

      id = R.id.lbl_title_call;
      TextView lblTitleCall = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleCall == null) {
        break missingId;
      }

      id = R.id.lbl_title_call_center;
      TextView lblTitleCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleCallCenter == null) {
        break missingId;
      }

      id = R.id.lbl_title_call_center_contacto;
      TextView lblTitleCallCenterContacto = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleCallCenterContacto == null) {
        break missingId;
      }

      id = R.id.lnl_call_center_email;
      LinearLayout lnlCallCenterEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnlCallCenterEmail == null) {
        break missingId;
      }

      id = R.id.lnl_call_center_phone;
      LinearLayout lnlCallCenterPhone = ViewBindings.findChildViewById(rootView, id);
      if (lnlCallCenterPhone == null) {
        break missingId;
      }

      id = R.id.lnly_call_center_whatsapp;
      LinearLayout lnlyCallCenterWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lnlyCallCenterWhatsapp == null) {
        break missingId;
      }

      id = R.id.ly_cart;
      NestedScrollView lyCart = ViewBindings.findChildViewById(rootView, id);
      if (lyCart == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Because the cast is last, a wrong root type gives a
      // ClassCastException, not the missing-view message.
      return new FragmentCallCenterBinding((FrameLayout) rootView, btnBack, lblBtnMail,
          lblBtnPhone, lblBtnWhatsapp, lblTitleCall, lblTitleCallCenter, lblTitleCallCenterContacto,
          lnlCallCenterEmail, lnlCallCenterPhone, lnlyCallCenterWhatsapp, lyCart);
    }
    // Resolves the numeric id to its full resource name. For example, if only ly_cart is absent,
    // id holds R.id.ly_cart and the message ends with "net.milevik.shop:id/ly_cart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
