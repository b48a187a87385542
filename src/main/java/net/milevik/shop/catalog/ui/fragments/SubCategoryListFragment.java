/*
 * Lists the subcategories of one category passed as a Parcelable argument, under the category's
 * title and with a back button. Tapping a subcategory adds the item list for that category and
 * subcategory on top of this screen and puts it on the back stack.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.os.Bundle;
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
import net.milevik.dtos.catalog.SubCategoryDto;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.SubCategoryAdapter;
import net.milevik.shop.databinding.FragmentSubcategoryListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class SubCategoryListFragment extends MilevikFragment<FragmentSubcategoryListBinding, IMainListener> {
    public static final String CATEGORY = "CATEGORY";
    private CategoryDto category;
    /**
     * Final and handed to the adapter, so loadData clears and refills it in place rather than
     * replacing it.
     */
    private final List<SubCategoryDto> items = new ArrayList<>(0);
    private SubCategoryAdapter adapter;

    public static SubCategoryListFragment newInstance(CategoryDto categoryDto) {
        SubCategoryListFragment subCategoryListFragment = new SubCategoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CATEGORY, categoryDto);
        subCategoryListFragment.setArguments(bundle);
        return subCategoryListFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SubCategoryAdapter(items);
        binding.rvSubcategories.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.rvSubcategories.setAdapter(adapter);
        // The handler reads category only when a row is tapped, by which time it has been read
        // from the arguments below. Every pushed item list uses the same back-stack tag.
        adapter.setOnItemClickListener((view1, data, pos) ->
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                        .add(R.id.frame_fragment, ItemCatalogListFragment.newInstance(category, data), "ItemCatalogListFragment")
                        .addToBackStack("ItemCatalogListFragment")
                        .commit()
        );
        // requireArguments throws when the fragment has no arguments, and getSubmenu must return a
        // list because loadData adds all of it.
        category = requireArguments().getParcelable(CATEGORY);
        loadData(category.getSubmenu());
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.lblName.setText(category.getTitulo());
    }

    /**
     * Replaces the rows with the given subcategories and redraws the whole list.
     */
    private void loadData(List<SubCategoryDto> subcategories) {
        items.clear();
        items.addAll(subcategories);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentSubcategoryListBinding inflateBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        return FragmentSubcategoryListBinding.inflate(layoutInflater, viewGroup, b);
    }
}
