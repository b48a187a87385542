/*
 * Binds the item_pick_payment_type layout, exposing a RadioButton, four EditTexts, four TextViews
 * and an inner LinearLayout. inflate builds the tree, attaches it only when asked, and hands the
 * root to bind. bind looks up all ten children in a fixed order, and the first null aborts with an
 * exception naming that ID; otherwise every final field is filled from the same tree.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.milevik.shop.R;

public final class ItemPickPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbxPick;

  /**
   * Declared as EditText, not TextView, so callers get editable-text methods on it; bind looks it
   * up with that type.
   */
  @NonNull
  public final EditText lblCardNumbersSecond;

  @NonNull
  public final TextView lblCardNumbersSubtitle1;

  @NonNull
  public final TextView lblCardNumbersSubtitle2;

  /**
   * Also an EditText, like lblCardNumbersSecond and the two txt fields.
   */
  @NonNull
  public final EditText lblCardNumbersThirt;

  @NonNull
  public final TextView lblCardNumbersTitle;

  @NonNull
  public final TextView lblName;

  /**
   * A child found by its own ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout lyCardNumbers;

  @NonNull
  public final EditText txtCardNumbersFirst;

  @NonNull
  public final EditText txtCardNumbersLast;

  private ItemPickPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbxPick, @NonNull EditText lblCardNumbersSecond,
      @NonNull TextView lblCardNumbersSubtitle1, @NonNull TextView lblCardNumbersSubtitle2,
      @NonNull EditText lblCardNumbersThirt, @NonNull TextView lblCardNumbersTitle,
      @NonNull TextView lblName, @NonNull LinearLayout lyCardNumbers,
      @NonNull EditText txtCardNumbersFirst, @NonNull EditText txtCardNumbersLast) {
    this.rootView = rootView;
    this.cbxPick = cbxPick;
    this.lblCardNumbersSecond = lblCardNumbersSecond;
    this.lblCardNumbersSubtitle1 = lblCardNumbersSubtitle1;
    this.lblCardNumbersSubtitle2 = lblCardNumbersSubtitle2;
    this.lblCardNumbersThirt = lblCardNumbersThirt;
    this.lblCardNumbersTitle = lblCardNumbersTitle;
    this.lblName = lblName;
    this.lyCardNumbers = lyCardNumbers;
    this.txtCardNumbersFirst = txtCardNumbersFirst;
    this.txtCardNumbersLast = txtCardNumbersLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens only in the addView below.
    View root = inflater.inflate(R.layout.item_pick_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPaymentTypeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the failure message can report it after a break.
    int id;
    // Ten lookups, from cbx_pick through txt_card_numbers_last; for example, if
    // lbl_card_numbers_second and txt_card_numbers_last are both missing, only
    // lbl_card_numbers_second is reported, because it is checked first.
    missingId: {
      id = R.id.cbx_pick;
      RadioButton cbxPick = ViewBindings.findChildViewById(rootView, id);
      if (cbxPick == null) {
        break missingId;
      }

      id = R.id.lbl_card_numbers_second;
      EditText lblCardNumbersSecond = ViewBindings.findChildViewById(rootView, id);
      if (lblCardNumbersSecond == null) {
        break missingId;
      }

      id = R.id.lbl_card_numbers_subtitle1;
      TextView lblCardNumbersSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lblCardNumbersSubtitle1 == null) {
        break missingId;
      }

      id = R.id.lbl_card_numbers_subtitle2;
      TextView lblCardNumbersSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lblCardNumbersSubtitle2 == null) {
        break missingId;
      }

      id = R.id.lbl_card_numbers_thirt;
      EditText lblCardNumbersThirt = ViewBindings.findChildViewById(rootView, id);
      if (lblCardNumbersThirt == null) {
        break missingId;
      }

      id = R.id.lbl_card_numbers_title;
      TextView lblCardNumbersTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCardNumbersTitle == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.ly_card_numbers;
      LinearLayout lyCardNumbers = ViewBindings.findChildViewById(rootView, id);
      if (lyCardNumbers == null) {
        break missingId;
      }

      id = R.id.txt_card_numbers_first;
      EditText txtCardNumbersFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumbersFirst == null) {
        break missingId;
      }

      id = R.id.txt_card_numbers_last;
      EditText txtCardNumbersLast = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumbersLast == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null; the root must still be a LinearLayout for
      // the cast to succeed.
      return new ItemPickPaymentTypeBinding((LinearLayout) rootView, cbxPick, lblCardNumbersSecond,
          lblCardNumbersSubtitle1, lblCardNumbersSubtitle2, lblCardNumbersThirt,
          lblCardNumbersTitle, lblName, lyCardNumbers, txtCardNumbersFirst, txtCardNumbersLast);
    }
    // Maps the int ID to its resource name, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
