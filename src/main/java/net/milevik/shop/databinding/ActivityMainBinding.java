package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.milevik.shop.R;

/**
 * Binds activity_main: the bottom navigation, the floating click-to-call button and the
 * frame_fragment container that screens opened from shortcuts are added to. The layout's
 * {@code <fragment>} nav_host_fragment_activity_main gets no field, like every fragment tag.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnClickToCall;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Private; bind has found all three views before calling it, so none of the fields is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnClickToCall, @NonNull FrameLayout frameFragment,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.btnClickToCall = btnClickToCall;
    this.frameFragment = frameFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no LayoutParams until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate step below, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups follow field order, so btn_click_to_call is reported first when several views are
      // missing.
      id = R.id.btn_click_to_call;
      // Must be a FloatingActionButton or subclass; another view type with this id throws
      // ClassCastException here.
      FloatingActionButton btnClickToCall = ViewBindings.findChildViewById(rootView, id);
      if (btnClickToCall == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      // Only views below rootView are searched, so a frame_fragment in another layout cannot
      // satisfy this lookup.
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      // MainActivity reads the menu items of this view by position: home, categories, cart, menu.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnClickToCall, frameFragment,
          navView);
    }
    // Reports the first id whose lookup returned null, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a built binding always has all three views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
