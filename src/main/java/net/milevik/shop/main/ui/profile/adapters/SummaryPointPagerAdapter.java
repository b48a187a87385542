/*
 * Supplies ViewPager2 pages, one per header, each a detail fragment built from that header's
 * detail list. Created fragments are cached by position, so getFragment can hand back the instance
 * the pager is showing. getFragment returns null for a position whose fragment has not been
 * created yet.
 */
package net.milevik.shop.main.ui.profile.adapters;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import net.milevik.dtos.session.SummaryPointHeaderDto;
import net.milevik.shop.main.ui.profile.DetailSumaryPointFragment;

public class SummaryPointPagerAdapter extends FragmentStateAdapter {

    private final List<SummaryPointHeaderDto> items;

    /**
     * Position-keyed cache that createFragment fills and getFragment reads.
     */
    private final SparseArray<DetailSumaryPointFragment> fragments = new SparseArray<>(0);

    public SummaryPointPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<SummaryPointHeaderDto> items) {
        super(fragmentActivity);

        this.items = items;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        DetailSumaryPointFragment detailSumaryPointFragment = fragments.get(position);

        if (detailSumaryPointFragment == null) {

            // The detail list is taken from the header at the same position that getItemCount
            // counts, so position stays within items.
            detailSumaryPointFragment = DetailSumaryPointFragment.newInstance(items.get(position).getDetalle());

            fragments.put(position, detailSumaryPointFragment);

        }

        return detailSumaryPointFragment;

    }

    public DetailSumaryPointFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
