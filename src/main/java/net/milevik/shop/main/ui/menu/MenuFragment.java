/*
 * Shows the account menu: when its view is created it fills its own child container with a fresh
 * menu list, and it inflates its view binding through the base fragment's hook.
 */
package net.milevik.shop.main.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentMenuBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class MenuFragment extends MilevikFragment<FragmentMenuBinding, IMainListener> {
    public MenuFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // replace discards any list fragment the child manager restored, so exactly one fresh list
        // sits in frame_fragment each time this view is built.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_fragment, MenuListFragment.newInstance(), "MenuListFragment")
                .commit();
    }

    @Override
    protected FragmentMenuBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attached) {
        return FragmentMenuBinding.inflate(inflater, container, attached);
    }
}
