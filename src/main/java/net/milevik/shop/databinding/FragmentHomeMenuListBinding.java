/*
 * Turns the fragment_home_menu_list layout into a typed holder for its root and its one required
 * child. Both inflate overloads end in bind, which looks the child up by id, so a layout that
 * lacks it fails at once rather than later in the fragment. The holder keeps the two references
 * and adds no state or behavior of its own.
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

import net.milevik.lib.presentation.util.shimmer.ShimmerRecyclerView;
import net.milevik.shop.R;

public final class FragmentHomeMenuListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShimmerRecyclerView rv;

    private FragmentHomeMenuListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerRecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMenuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching is left to the next step, so attachToParent true needs a non-null parent or
        // addView fails.
        View root = inflater.inflate(R.layout.fragment_home_menu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMenuListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv;
            ShimmerRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast runs only after the lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-view error.
            return new FragmentHomeMenuListBinding((ConstraintLayout) rootView, rv);
        }
        // The thrown message carries the full resource name of the missing id, for example
        // "net.milevik.shop:id/rv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
