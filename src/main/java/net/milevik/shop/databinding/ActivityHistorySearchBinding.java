/*
 * Gives typed access to the views of the history-search layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and either builds
 * the binding or throws naming the first id it could not find. Fields are set once in the private
 * constructor, so instances come only from inflate or bind.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

/**
 * Binds activity_history_search: the search field with its clear and barcode buttons, the
 * "borrar todo" action and the list of earlier searches. All six views are required.
 */
public final class ActivityHistorySearchBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBarcode;

  @NonNull
  public final TextView btnBorrarTodo;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final EditText txtSearch;

  /**
   * Only bind calls this, after every lookup has returned a view, so each public field is
   * non-null.
   */
  private ActivityHistorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnBarcode, @NonNull TextView btnBorrarTodo,
      @NonNull ImageView btnClear, @NonNull RecyclerView rvItems, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBarcode = btnBarcode;
    this.btnBorrarTodo = btnBorrarTodo;
    this.btnClear = btnClear;
    this.rvItems = rvItems;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes of the layout's root get no LayoutParams, and the
    // root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate step below, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorySearchBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    // Each lookup sets id before searching, so when it fails id still holds that view's id.
    missingId: {
      // The lookup order decides which id is reported: with btn_back and txt_search both absent,
      // the message names btn_back.
      id = R.id.btn_back;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException here.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_barcode;
      ImageView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btn_borrar_todo;
      TextView btnBorrarTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrarTodo == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityHistorySearchBinding((ConstraintLayout) rootView, btnBack, btnBarcode,
          btnBorrarTodo, btnClear, rvItems, txtSearch);
    }
    // Turns the int id into its full resource name, such as net.milevik.shop:id/btn_clear, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
