/*
 * Binds the item_alert_message layout, a LinearLayout root with two TextView views under
 * lbl_message_id and lbl_text. An instance is made by inflate or bind and keeps those views in
 * final fields, so a caller can set their text without looking them up again.
 */
package net.milevik.lib.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.lib.presentation.R;

@SuppressWarnings("unused")
public final class ItemAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblMessageId;

  @NonNull
  public final TextView lblText;

  private ItemAlertMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView lblMessageId,
      @NonNull TextView lblText) {
    this.rootView = rootView;
    this.lblMessageId = lblMessageId;
    this.lblText = lblText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child for the error message.
    int id;
    // There are only two lookups, and lbl_message_id is checked first, so if both are missing the
    // exception names lbl_message_id.
    missingId: {
      id = R.id.lbl_message_id;
      TextView lblMessageId = ViewBindings.findChildViewById(rootView, id);
      if (lblMessageId == null) {
        break missingId;
      }

      id = R.id.lbl_text;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the inflated top element is of
      // another type.
      return new ItemAlertMessageBinding((LinearLayout) rootView, lblMessageId, lblText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
