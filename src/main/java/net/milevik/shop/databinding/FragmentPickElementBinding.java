/*
 * Holds typed references to the four views of the fragment_pick_element layout, which has a
 * LinearLayout root. inflate builds that layout and calls bind. bind finds btn_accept, btn_cancel,
 * rv_elements and tlt_title in that order and throws a NullPointerException naming the first one
 * missing; if all are found, it builds the binding.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class FragmentPickElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass in the layout satisfies this lookup. The same
   * applies to btnCancel.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvElements;

  @NonNull
  public final TextView tltTitle;

  private FragmentPickElementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnCancel, @NonNull RecyclerView rvElements, @NonNull TextView tltTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.rvElements = rvElements;
    this.tltTitle = tltTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root, not the parent. Attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickElementBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_elements;
      // Typed as a plain androidx RecyclerView, so any RecyclerView subclass at rv_elements passes
      // this lookup.
      RecyclerView rvElements = ViewBindings.findChildViewById(rootView, id);
      if (rvElements == null) {
        break missingId;
      }

      id = R.id.tlt_title;
      TextView tltTitle = ViewBindings.findChildViewById(rootView, id);
      if (tltTitle == null) {
        break missingId;
      }

      // Reached only when all four views are found. A root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new FragmentPickElementBinding((LinearLayout) rootView, btnAccept, btnCancel,
          rvElements, tltTitle);
    }
    // For example, with btn_accept present but btn_cancel absent, id holds R.id.btn_cancel here,
    // and the message ends with a name of the form package:id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
