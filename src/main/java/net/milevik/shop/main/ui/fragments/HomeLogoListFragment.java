/*
 * Shows a titled, horizontally scrolling row of brand logos taken from the fragment arguments, and
 * opens a catalog list for a tapped brand. newInstance packs the title and list into a Bundle.
 * onViewCreated reads them back, binds the adapter and routes item clicks to openItem. openItem
 * pushes an ItemCatalogListFragment onto the parent fragment manager's back stack.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.home.BrandListDetailDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.databinding.FragmentHomeLogoListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.adapters.HomeLogoListAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomeLogoListFragment extends MilevikFragment<FragmentHomeLogoListBinding, IMainListener>{
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onViewCreated, which
     * reads them back.
     */
    public static final String ListKey = "ListKey";
    public static final String TitleKey = "TitleKey";
    private String title;
    private HomeLogoListAdapter homeLogoListAdapter;
    /**
     * Backing list handed to the adapter. It is refilled in place from the arguments each time the
     * view is created.
     */
    private List<BrandListDetailDto> list = new ArrayList<>(0);

    public static HomeLogoListFragment newInstance(String title, List<BrandListDetailDto> content) {
        Bundle args = new Bundle();
        // The cast needs content to be an ArrayList whose items are Parcelable. Any other List
        // type throws ClassCastException here.
        args.putParcelableArrayList(ListKey, (ArrayList<? extends Parcelable>) content);
        args.putString(TitleKey, title);
        HomeLogoListFragment fragment = new HomeLogoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomeLogoListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeLogoListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first keeps items from being added twice when the view is created again for the
        // same fragment instance.
        list.clear();
        list.addAll(requireArguments().getParcelableArrayList(ListKey));
        title = requireArguments().getString(TitleKey);
        binding.lblTitle.setText(title);
        homeLogoListAdapter = new HomeLogoListAdapter(list, listener);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rv.setAdapter(homeLogoListAdapter);
        homeLogoListAdapter.setOnItemClickListener((v, dto, position) -> openItem(dto));

        setSemiboldTypeFace(binding.lblTitle);
    }

    private void openItem(BrandListDetailDto dto) {
        // Brands without a collection handle are not opened. The new catalog uses this row's
        // title, not the brand's own name, as its category title.
        if (Utils.isNotNullEmpty(dto.getCollectionHandle())) {
            // Adding over frame_fragment instead of replacing, and recording a back stack entry,
            // lets Back pop the catalog and show the views beneath again.
            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_right_in,
                            R.anim.push_right_out,
                            R.anim.push_left_in,
                            R.anim.push_left_out
                    )
                    .add(R.id.frame_fragment,
                            ItemCatalogListFragment.newInstance(
                                    new CategoryDto(dto.getCollectionHandle(), title)
                            ),
                            "ItemCatalogListFragment")
                    .addToBackStack("ItemCatalogListFragment")
                    .commit();
        }
    }

}
