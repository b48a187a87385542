/*
 * Binds the item_empty_suggestion layout, a LinearLayout root with two TextView children, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind finds both children by ID
 * and only then creates the binding, throwing with the missing ID's resource name if either is
 * absent.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemEmptySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDot;

  @NonNull
  public final TextView lblText;

  private ItemEmptySuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDot,
      @NonNull TextView lblText) {
    this.rootView = rootView;
    this.lblDot = lblDot;
    this.lblText = lblText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind receives the inflated root. When
    // attachToParent is true the view is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.item_empty_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lbl_dot;
      TextView lblDot = ViewBindings.findChildViewById(rootView, id);
      if (lblDot == null) {
        break missingId;
      }

      // Reached only when lbl_dot was found; if lbl_text is missing, the error reports lbl_text.
      id = R.id.lbl_text;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      return new ItemEmptySuggestionBinding((LinearLayout) rootView, lblDot, lblText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
