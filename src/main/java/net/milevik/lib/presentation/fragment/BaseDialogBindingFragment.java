/*
 * Dialog fragment base that builds its view from a ViewBinding supplied by the subclass instead of
 * from a layout id. onCreateView stores the binding before returning its root, so subclasses can
 * use binding from onViewCreated onward.
 */
package net.milevik.lib.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;

public abstract class BaseDialogBindingFragment<TBindingClass extends ViewBinding, T extends IBaseActivity> extends BaseDialogFragment<T>
{

    protected TBindingClass binding;


    @Override
    protected int viewResource() {
        // Returns 0 because onCreateView is overridden below and never inflates by resource id.
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = inflateBinding(inflater, container, false);
        return binding.getRoot();
    }

    protected abstract TBindingClass inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot);

}
