/*
 * Binds the fragment_home_promo_mosaics layout: its root and one required pager child. Either
 * inflate overload builds the tree and passes it to bind, which confirms the pager exists before
 * returning a holder. Callers then reach the pager through the pager field, for example to attach
 * its pages.
 */
package net.milevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.milevik.shop.R;

public final class FragmentHomePromoMosaicsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    private FragmentHomePromoMosaicsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePromoMosaicsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout params from the layout file are not applied until
        // the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePromoMosaicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below, not by the inflater, so the tree handed
        // to bind is always this layout's root.
        View root = inflater.inflate(R.layout.fragment_home_promo_mosaics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePromoMosaicsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast comes after the pager lookup, so a missing pager is reported before any
            // wrong root type.
            return new FragmentHomePromoMosaicsBinding((ConstraintLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
