/*
 * Abstract fragment base that adds nothing to BaseFragment, keeping its binding and activity type
 * parameters.
 */
package net.milevik.lib.presentation.fragment;

import androidx.viewbinding.ViewBinding;

import net.milevik.lib.presentation.activity.interfaces.IBaseActivity;

public abstract class ShopifyPagingBaseFragment<TBindingClass extends ViewBinding, T extends IBaseActivity> extends BaseFragment<TBindingClass, T> {
}
