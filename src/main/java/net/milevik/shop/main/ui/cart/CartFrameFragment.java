/*
 * Hosts a new CartFragment as a child fragment inside its own frame_fragment container.
 */
package net.milevik.shop.main.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentCartFrameBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class CartFrameFragment extends MilevikFragment<FragmentCartFrameBinding, IMainListener> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh CartFragment replaces the old one each time the view is created, tagged
        // "CartFragment" so it can be found by tag; commit runs asynchronously.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_fragment,
                CartFragment.newInstance(), "CartFragment").commit();
    }

    @Override
    protected FragmentCartFrameBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCartFrameBinding.inflate(inflater, container, attachToParent);
    }

}
