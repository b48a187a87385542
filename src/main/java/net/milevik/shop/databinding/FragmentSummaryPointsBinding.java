/*
 * Binds a points summary screen with a ConstraintLayout root: a back icon, a title, a TabLayout, a
 * ViewPager2, and a header bound through ItemTotalSumaryPointBinding. bind finds each view by id
 * in field order. For the header it finds the container view and hands it to
 * ItemTotalSumaryPointBinding.bind, so callers reach the header's inner views through the nested
 * headerTotal binding.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.milevik.shop.R;

public final class FragmentSummaryPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds a binding object, not a View. Its root is the view found under the header_total id.
   */
  @NonNull
  public final ItemTotalSumaryPointBinding headerTotal;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSummaryPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ItemTotalSumaryPointBinding headerTotal,
      @NonNull TextView lblTitle, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerTotal = headerTotal;
    this.lblTitle = lblTitle;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_summary_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryPointsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_total;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding.
      View headerTotal = ViewBindings.findChildViewById(rootView, id);
      if (headerTotal == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found, before lbl_title, tabs and
      // view_pager are searched, so it runs even if a later lookup then fails.
      ItemTotalSumaryPointBinding binding_headerTotal = ItemTotalSumaryPointBinding.bind(headerTotal);

      id = R.id.lbl_title;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSummaryPointsBinding((ConstraintLayout) rootView, btnBack,
          binding_headerTotal, lblTitle, tabs, viewPager);
    }
    // id is the last one set by this method, and the nested bind call cannot change this local, so
    // only this layout's own ids appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
