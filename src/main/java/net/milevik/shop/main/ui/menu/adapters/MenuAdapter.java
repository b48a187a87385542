/*
 * Renders a menu list in a RecyclerView with three row kinds, chosen by each MenuDto's type: a
 * header row, a login row and, for any other type, a regular row that the base adapter builds from
 * ItemMenuBinding. getItemViewType reads the type from the item, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches to the matching bind method, so each type maps
 * to one holder class for both creation and binding. Remote strings and the optional login click
 * listener are applied once, when a login row is created, rather than on every bind.
 */
package net.milevik.shop.main.ui.menu.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.milevik.dtos.core.MenuDto;
import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.shop.databinding.ItemMenuBinding;
import net.milevik.shop.databinding.ItemMenuHeaderBinding;
import net.milevik.shop.databinding.ItemMenuLoginBinding;

public class MenuAdapter extends SimpleBaseRecyclerViewAdapter<ItemMenuBinding, MenuDto> {

    /**
     * Reserved view types just below Integer.MAX_VALUE. Items whose getType returns one of these
     * get the special layouts, and every other value falls through to the base adapter, so regular
     * item types must avoid these two numbers.
     */
    public static final int HEADER = Integer.MAX_VALUE - 2;
    public static final int LOGIN = Integer.MAX_VALUE - 3;
    /**
     * Optional; when null the login button gets no click listener.
     */
    private final View.OnClickListener loginClickListener;
    private final IRepoRemoteString repoRemoteString;

    public MenuAdapter(IRepoRemoteString repoRemoteString, List<MenuDto> items, View.OnClickListener loginClickListener) {
        super(ItemMenuBinding.class, items);
        this.loginClickListener = loginClickListener;
        this.repoRemoteString = repoRemoteString;
    }

    /**
     * @param binding Binding
     * @param item    Item
     * @param index   Índice
     */
    @Override
    public void bindValue(ItemMenuBinding binding, MenuDto item, int index) {
        // Regular rows only. The description label is shown only when Utils.isNotNullEmpty accepts
        // the description and is hidden otherwise, so a recycled row never keeps a previous item's
        // description visible.
        binding.lblName.setText(item.getName());

        if (Utils.isNotNullEmpty(item.getDescript())) {
            binding.lblDescription.setText(item.getDescript());
            showView(binding.lblDescription);
        } else {
            hideView(binding.lblDescription);
        }

        binding.imgLogo.setImageResource(item.getIcon());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            ItemMenuHeaderBinding binding = ItemMenuHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            BindingHeadViewHolder holder = new BindingHeadViewHolder(binding);
            View view = binding.getRoot();
            // The semibold typeface is set once here because the same header view is reused across
            // binds.
            LetraUtils.setSemiBoldTypeFace(holder.getBinding().lblName);
            // The holder is also stored as the root view's tag, the same as in the login branch.
            view.setTag(holder);
            return holder;
        } else if (viewType == LOGIN) {

            ItemMenuLoginBinding binding = ItemMenuLoginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            BindingLoginViewHolder holder = new BindingLoginViewHolder(binding);

            // Remote texts are applied only at creation. bindLogin adds nothing per item, so every
            // login row shows the same texts.
            Utils.setRemoteString(repoRemoteString, holder.getBinding().btnLogin);
            Utils.setRemoteString(repoRemoteString, holder.getBinding().lblText);

            if (loginClickListener != null) {
                binding.btnLogin.setOnClickListener(loginClickListener);
            }

            binding.getRoot().setTag(holder);
            return holder;
        }
        // Any other type, including regular items, uses the base adapter's ItemMenuBinding holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item at that position. For example, an item whose type
        // is HEADER yields Integer.MAX_VALUE - 2.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only hands back holders created for this same view type, so the casts below
        // match the branches in onCreateViewHolder.
        int viewType = getItemViewType(position);
        if (viewType == HEADER) {
            bindHeader(((BindingHeadViewHolder) holder).getBinding(), getItem(position), position);
        } else if (viewType == LOGIN) {
            bindLogin(((BindingLoginViewHolder) holder).getBinding(), getItem(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindHeader(ItemMenuHeaderBinding binding, MenuDto item, int index) {
        binding.lblName.setText(item.getName());
    }

    /**
     * Login rows carry no item data; their content is set up in onCreateViewHolder.
     */
    private void bindLogin(ItemMenuLoginBinding binding, MenuDto item, int index) {

    }

    /**
     * Keeps a header row's binding so bindHeader can reach its views directly.
     */
    public static class BindingHeadViewHolder extends RecyclerView.ViewHolder {

        protected ItemMenuHeaderBinding binding;

        public BindingHeadViewHolder(ItemMenuHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemMenuHeaderBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemMenuHeaderBinding binding) {
            this.binding = binding;
        }
    }

    public static class BindingLoginViewHolder extends RecyclerView.ViewHolder {

        protected ItemMenuLoginBinding binding;

        public BindingLoginViewHolder(ItemMenuLoginBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemMenuLoginBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemMenuLoginBinding binding) {
            this.binding = binding;
        }
    }
}
