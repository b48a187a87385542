/*
 * Binds the dialogo_click_to_call_menu layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up five required children in order and throws a
 * NullPointerException naming the first id it cannot find. Unlike bindings that alias the root in
 * a public field, here the root is kept only in the private rootView and exposed through getRoot.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.shop.R;

/**
 * The constructor is private, so instances come from inflate or bind only.
 */
public final class DialogoClickToCallMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnChat;

  /**
   * Typed as Material's FloatingActionButton, so the view with id btn_close must be that class or
   * a subclass.
   */
  @NonNull
  public final FloatingActionButton btnClose;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tltFacebook;

  private DialogoClickToCallMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCall, @NonNull LinearLayout btnChat,
      @NonNull FloatingActionButton btnClose, @NonNull FrameLayout frame,
      @NonNull TextView tltFacebook) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.frame = frame;
    this.tltFacebook = tltFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoClickToCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoClickToCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialogo_click_to_call_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoClickToCallMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // No cast precedes this first lookup; if the root is not a ViewGroup, findChildViewById
      // finds nothing and btn_call is reported missing.
      id = R.id.btn_call;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FloatingActionButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tlt_facebook;
      TextView tltFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tltFacebook == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups, so a wrong root type
      // surfaces as ClassCastException only when every child was found.
      return new DialogoClickToCallMenuBinding((LinearLayout) rootView, btnCall, btnChat, btnClose,
          frame, tltFacebook);
    }
    // id still holds the last id tried, and getResourceName renders it as package:type/entry, for
    // example ending in id/btn_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
