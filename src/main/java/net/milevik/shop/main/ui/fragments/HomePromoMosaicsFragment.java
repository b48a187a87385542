/*
 * Shows a swipeable pager of promo slides. newInstance stores the slide list in the arguments, and
 * onViewCreated reads it back and hands it, with the host activity, to a
 * PromoMosaicSlidePagerAdapter set on binding.pager.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.home.SlideDto;
import net.milevik.shop.databinding.FragmentHomePromoMosaicsBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.adapters.PromoMosaicSlidePagerAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomePromoMosaicsFragment extends MilevikFragment<FragmentHomePromoMosaicsBinding, IMainListener> {

    public static final String ContentKey = "ContentKey";
    public static HomePromoMosaicsFragment newInstance(List<SlideDto> contentList) {
        Bundle args = new Bundle();
        // The raw cast requires contentList to really be an ArrayList; any other List
        // implementation throws ClassCastException here.
        args.putParcelableArrayList(ContentKey, (ArrayList) contentList);
        HomePromoMosaicsFragment fragment = new HomePromoMosaicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomePromoMosaicsBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return FragmentHomePromoMosaicsBinding.inflate(inflater, container, attach);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Snap arguments
        List<SlideDto> slideList = requireArguments().getParcelableArrayList(ContentKey);
        //Pager setup
        PromoMosaicSlidePagerAdapter viewPagerAdapter = new PromoMosaicSlidePagerAdapter(requireActivity(), slideList);
        binding.pager.setAdapter(viewPagerAdapter);
    }

}
