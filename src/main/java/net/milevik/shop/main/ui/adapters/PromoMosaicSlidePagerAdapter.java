/*
 * Gives a ViewPager2 one HomePromoMosaicFragment per slide, with ids that change whenever the
 * slide list is replaced. setSlides refills the shared list and bumps generation. containsItem
 * then rejects ids from the old generation, so FragmentStateAdapter discards old fragments instead
 * of reusing them for the new slides.
 */
package net.milevik.shop.main.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import net.milevik.dtos.home.SlideDto;
import net.milevik.shop.main.ui.fragments.HomePromoMosaicFragment;

public class PromoMosaicSlidePagerAdapter extends FragmentStateAdapter {
    /**
     * setSlides clears and refills this same list object, which is the one passed to the
     * constructor.
     */
    private  final  List<SlideDto> slides;
    private int generation;
    public PromoMosaicSlidePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<SlideDto> slides) {
        super(fragmentActivity);
        this.slides = slides;
    }

    public void setSlides(List<SlideDto> newSlides) {
        this.slides.clear();
        this.slides.addAll(newSlides);
        generation++;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public long getItemId(int position) {
        // Generation in the high 32 bits, position in the low; for example, generation 2 and
        // position 3 give 8589934592 + 3 = 8589934595.
        return ((long) generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An id is live only if its high half matches the current generation and its low half is a
        // position within the current size.
        return (int) (itemId >>> 32) == generation && (itemId & 0xffffffffL) < slides.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SlideDto slideDto = slides.get(position);
        // Passes a 1-based page number along with the total count.
        return HomePromoMosaicFragment.newInstance(position + 1, getItemCount(),  slideDto);
    }
}
