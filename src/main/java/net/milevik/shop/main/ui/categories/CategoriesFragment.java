/*
 * Shows the category list inside this screen. Once the view exists, it puts a new
 * CategoryListFragment into the frame_fragment container through the child fragment manager, under
 * a fixed tag.
 */
package net.milevik.shop.main.ui.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.fragments.CategoryListFragment;
import net.milevik.shop.databinding.FragmentCategoriesBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class CategoriesFragment extends MilevikFragment<FragmentCategoriesBinding, IMainListener> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses replace rather than add, so when the view is created again any child already in
        // frame_fragment is swapped out instead of a second list being stacked on it. The
        // transaction is not put on the back stack.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_fragment, CategoryListFragment.newInstance(), "CategoryListFragment")
                .commit();
    }

    @Override
    protected FragmentCategoriesBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean isAttached) {
        return FragmentCategoriesBinding.inflate(inflater, container, isAttached);
    }
}
