/*
 * Shows one home section as a list of collection tiles. newInstance packs the tiles, title, layout
 * flag and per-section count into the arguments Bundle, and onViewCreated reads them back and
 * picks either a single horizontal row or a three-column vertical grid. Tapping a tile whose
 * collection handle is not empty adds an ItemCatalogListFragment for that handle, labelled with
 * the section title, onto the back stack.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.home.CollectionListDetailDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.ItemCatalogListFragment;
import net.milevik.shop.databinding.FragmentHomeCollectionListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.adapters.HomeCollectionListAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomeCollectionListFragment extends MilevikFragment<FragmentHomeCollectionListBinding, IMainListener> {
    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    public static final String ListKey = "ListKey";
    public static final String TitleKey = "TitleKey";
    public static final String IsOneRowScrollKey = "IsOneRowScrollKey";
    public static final String ItemPerSectionKey = "ItemPerSectionKey";

    private final List<CollectionListDetailDto> list = new ArrayList<>(0);
    private String title;

    public static HomeCollectionListFragment newInstance(
            String title,
            boolean isOnRowScroll,
            int itemPerSection,
            List<CollectionListDetailDto> list) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList of Parcelable items; any other
        // List implementation throws ClassCastException here.
        args.putParcelableArrayList(ListKey, (ArrayList<? extends Parcelable>) list);
        args.putString(TitleKey, title);
        args.putBoolean(IsOneRowScrollKey, isOnRowScroll);
        args.putInt(ItemPerSectionKey, itemPerSection);
        HomeCollectionListFragment fragment = new HomeCollectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHomeCollectionListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeCollectionListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing before refilling from the arguments keeps tiles from doubling when the view is
        // recreated for the same fragment instance.
        list.clear();
        list.addAll(requireArguments().getParcelableArrayList(ListKey));
        title = requireArguments().getString(TitleKey);
        boolean isOneRowScroll = requireArguments().getBoolean(IsOneRowScrollKey);

        // A null or empty title hides the label instead of leaving a blank gap.
        if (Utils.isNotNullEmpty(title)) {
            binding.lblTitle.setText(title);
            showView(binding.lblTitle);
        } else {
            hideView(binding.lblTitle);
        }

        HomeCollectionListAdapter adapter = new HomeCollectionListAdapter(requireActivity(), list, listener);

        // true gives one horizontally scrolling row; false gives a vertical grid of three tiles
        // per row.
        if (isOneRowScroll) {
            binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false));
        }
        binding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener((view1, item, position) -> openItem(item));
        setSemiboldTypeFace(binding.lblTitle);
    }

    private void openItem(CollectionListDetailDto item) {
        // Tiles with no collection handle ignore the tap. Otherwise the catalog list is added on
        // top of frame_fragment and pushed onto the back stack, so Back returns to the home
        // screen.
        if (Utils.isNotNullEmpty(item.getCollectionHandle())) {
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.push_right_in,
                            R.anim.push_right_out,
                            R.anim.push_left_in,
                            R.anim.push_left_out)
                    .add(
                            R.id.frame_fragment,
                            ItemCatalogListFragment.newInstance(new CategoryDto(item.getCollectionHandle(), title)),
                            "ItemCatalogListFragment")
                    .addToBackStack("ItemCatalogListFragment")
                    .commit();
        }
    }
}
