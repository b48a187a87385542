/*
 * Shows the catalog's top-level categories in a vertical list and opens a subcategory screen when
 * one is tapped. The menu comes from the catalog cached in the session repository. Only when that
 * cache is null is the catalog fetched over REST, with a shimmer placeholder shown while the
 * request runs. Both paths end in loadData, which refills the list that the adapter was built
 * with.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CatalogDto;
import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.repository.rest.catalog.Impl.GetCatalogRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.CategoryAdapter;
import net.milevik.shop.databinding.FragmentCategoryListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class CategoryListFragment extends MilevikFragment<FragmentCategoryListBinding, IMainListener> {
    public static CategoryListFragment newInstance() {
        return new CategoryListFragment();
    }

    private CategoryAdapter adapter;
    /**
     * Final and handed to the adapter at creation, so loadData refills this same instance in place
     * rather than replacing it.
     */
    private final List<CategoryDto> items = new ArrayList<>(0);


    @Override
    protected FragmentCategoryListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentCategoryListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CategoryAdapter(items);
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvCategories.setAdapter(adapter);


        adapter.setOnItemClickListener((view1, item, position) -> {
            // Uses add rather than replace, so this list stays underneath and popping the back
            // stack entry returns to it.
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out,
                            R.anim.push_left_in, R.anim.push_left_out)
                    .add(R.id.frame_fragment, SubCategoryListFragment.newInstance(item), "SubCategoryListFragment")
                    .addToBackStack("SubCategoryListFragment")
                    .commit();
        });
        CatalogDto catalog = listener.getApplicationComponent().repoSession().getCatalog();
        if (catalog == null) {
            // The failure and logical-error callbacks only log, so on those outcomes the list
            // stays empty with no message to the user.
            GetCatalogRest get = listener.getActivityComponent().catalog();
            get.setiShowProgressDialog(msg -> {
                binding.rvCategories.showShimmerAdapter();
            }).setiFinishCallback(() -> binding.rvCategories.hideShimmerAdapter())
                    .setiFailureCallback(() -> {
                        Log.d("GetCatalogRest", "setiFailureCallback");
                    })
                    .setiErrorLogicoCallback((mensaje, titulo, erroresKeyFaltantes) -> {
                        Log.d("GetCatalogRest", "setiErrorLogicoCallback");
                    }).<GetCatalogRest>setiSuccessCallback((mensaje, response, statusCode) -> {
                        loadData(response.getData().getMenu());
                    }).get();
        } else {
            loadData(catalog.getMenu());
        }
    }

    /**
     * Clears first so a repeated call replaces the menu instead of appending to it. A full
     * data-set change is signalled because the whole content may differ.
     */
    private void loadData(List<CategoryDto> data){
        items.clear();
        items.addAll(data);
        this.adapter.notifyDataSetChanged();
    }
}
