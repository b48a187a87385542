/*
 * Swaps in a placeholder adapter for loading and then restores the caller's adapter. The
 * shimmerShowing flag and actualAdapter are shared by setAdapter, showShimmerAdapter and
 * hideShimmerAdapter: while the flag is set, setAdapter only records the adapter, and hide
 * installs whatever was last recorded. The placeholder layout and row count are read once from XML
 * in the constructor and used by the inner adapter each time it creates or counts rows.
 */
package net.milevik.lib.presentation.util.shimmer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.milevik.lib.presentation.R;
import net.milevik.lib.presentation.databinding.ViewholderShimmerBinding;

/**
 * RecyclerView that can show shimmering placeholder rows while its data loads.
 * showShimmerAdapter() puts shimmer_demo_child_count rows of viewholder_shimmer (each holding the
 * shimmer_demo_layout) in place of the adapter; hideShimmerAdapter() puts the adapter back.
 * An adapter set while the shimmer shows is kept for hideShimmerAdapter().
 */
public class ShimmerRecyclerView extends RecyclerView {
    private static final int DEFAULT_CHILD_COUNT = 10;

    /**
     * May be null; hideShimmerAdapter installs it even then, which leaves the list with no
     * adapter.
     */
    private Adapter<?> actualAdapter;
    private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
    private boolean shimmerShowing;
    /**
     * 0 means the attribute was not given, and rows then hold only the bare viewholder_shimmer
     * root.
     */
    private int demoLayout;
    private int demoChildCount = DEFAULT_CHILD_COUNT;

    public ShimmerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // recycle runs in finally, so the TypedArray is returned even if reading throws; a missing
        // count attribute gives 10 rows.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerRecyclerView, defStyleAttr, 0);
        try {
            demoLayout = a.getResourceId(R.styleable.ShimmerRecyclerView_shimmer_demo_layout, 0);
            demoChildCount = a.getInteger(R.styleable.ShimmerRecyclerView_shimmer_demo_child_count, DEFAULT_CHILD_COUNT);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmerShowing) super.setAdapter(adapter);
    }

    public void showShimmerAdapter() {
        shimmerShowing = true;
        // The placeholder rows cannot lay out without a manager, so a vertical LinearLayoutManager
        // is added only when none is set and a caller's own manager stays.
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(getContext()));
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        shimmerShowing = false;
        // Does not check the flag, so calling it twice just sets the same adapter again.
        super.setAdapter(actualAdapter);
    }

    private boolean isHorizontal() {
        LayoutManager layoutManager = getLayoutManager();
        // Any manager that is not a LinearLayoutManager (or a subclass) counts as vertical.
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private static class ShimmerViewHolder extends ViewHolder {
        final ViewholderShimmerBinding binding;

        ShimmerViewHolder(ViewholderShimmerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ShimmerAdapter extends Adapter<ShimmerViewHolder> {
        @NonNull
        @Override
        public ShimmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewholderShimmerBinding binding = ViewholderShimmerBinding.inflate(inflater, parent, false);
            if (demoLayout != 0) {
                // attachToRoot true nests the placeholder inside the shimmer root.
                inflater.inflate(demoLayout, binding.getRoot(), true);
                // The row takes the size of its placeholder along the scroll direction.
                ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                // In a horizontal list the width wraps the placeholder while the height keeps the
                // value from viewholder_shimmer; vertically it is the other way round.
                if (isHorizontal()) params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                else params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            return new ShimmerViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ShimmerViewHolder holder, int position) {
            // Started on bind and stopped on recycle, so only rows currently bound keep animating.
            holder.binding.getRoot().startShimmerAnimation();
        }

        @Override
        public void onViewRecycled(@NonNull ShimmerViewHolder holder) {
            holder.binding.getRoot().stopShimmerAnimation();
        }

        @Override
        public int getItemCount() {
            // Every position shows the same placeholder, so the count alone decides how many rows
            // appear.
            return demoChildCount;
        }
    }
}
