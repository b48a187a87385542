/*
 * Hosts the home screen by putting a new HomeFragment into frame_fragment through the child
 * fragment manager once the view exists. HomeFragment then adds search, item and collection
 * screens to that same frame through its parent manager, so they share this host's back stack.
 */
package net.milevik.shop.main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentHomeFrameBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class HomeFrameFragment extends MilevikFragment<FragmentHomeFrameBinding, IMainListener> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_fragment, HomeFragment.newInstance(), "HomeFragment")
                .commit();
    }

    @Override
    protected FragmentHomeFrameBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentHomeFrameBinding.inflate(inflater, container, attachToParent);
    }
}
