/*
 * Shows a fixed set of products, passed in through the arguments together with their category, in
 * a two-column grid under a category header. The list itself is not fetched: onViewCreated reads
 * the arguments, builds the adapter over the items list and hands the products to
 * onCallRestSuccess. That method fills the list and sets the header subtitle with the product
 * count. Tapping a product loads its full detail by handle over REST and pushes a detail screen.
 * The search and barcode buttons open a search activity whose result pushes an item list for the
 * returned text.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.CategoryDto;
import net.milevik.dtos.catalog.ItemCatalogListDto;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.StringTypeFaceSpanBuilder;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.ItemCatalogListAdapter;
import net.milevik.shop.databinding.FragmentEmarsysCollectionListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class EmarsysItemListFragment extends MilevikFragment<FragmentEmarsysCollectionListBinding, IMainListener> {
    public static final String CategoryKey = "CategoryKey";
    public static final String ProductsKey = "ProductsKey";
    protected ItemCatalogListAdapter adapter;
    protected GridLayoutManager linearLayoutManager;
    protected CategoryDto category;
    protected final List<ItemCatalogListDto> items = new ArrayList<>(0);

    public static  EmarsysItemListFragment newInstance(CategoryDto categoryDto, List<ItemCatalogListDto> productList) {
        EmarsysItemListFragment fragment = new EmarsysItemListFragment();
        Bundle args = new Bundle();
        args.putParcelable(CategoryKey, categoryDto);
        // The cast requires productList to be an ArrayList at run time; any other List
        // implementation throws ClassCastException here.
        args.putParcelableArrayList(ProductsKey, (ArrayList<? extends Parcelable>) productList);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected FragmentEmarsysCollectionListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentEmarsysCollectionListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null when no category was passed, so the title lookups below use a fresh
        // CategoryDto as the fallback.
        category = requireArguments().getParcelable(CategoryKey);
        adapter = new ItemCatalogListAdapter(listener, requireActivity(), items, null, getParentFragmentManager(), null);
        linearLayoutManager = new GridLayoutManager(requireContext(), 2);
        // The grid has two spans per row, so returning 2 makes an item fill the row and returning
        // 1 makes it a half-width cell.
        linearLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // These special view types take the whole row
                switch (adapter.getItemViewType(position)){
                    case 2147483643: case 2147483644: return 2;
                    default: return 1;
                }
            }
        });

        binding.rvItems.setLayoutManager(linearLayoutManager);
        binding.rvItems.setAdapter(adapter);
        adapter.setOnItemClickListener((viewItem, item, position) -> {
            getActivityComponent().productByHandle()
                    .setiFailureCallback(() -> {
                        Log.e("GetProductByHandleRest", "setiFailureCallback");
                    })
                    .<net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest>setiSuccessCallback((mensaje, response, statusCode) -> {
                        // No detail screen opens when the response carries no data, and failures
                        // are only logged.
                        if(response.getData() != null)
                            getParentFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out,
                                            R.anim.push_left_in, R.anim.push_left_out)
                                    .add(R.id.frame_fragment, ItemDetailFragment.newInstance(response.getData()), "ItemDetailFragment")
                                    .addToBackStack("ItemDetailFragment")
                                    .commit();

                    })
                    .get(getRemoteString(R.string.home_menu_loading_item), item.getHandle());
        });

        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.btnBarcode.setOnClickListener(v -> openHistorySearch(true));
        binding.btnSearch.setOnClickListener(v -> openHistorySearch(false));

        binding.rvItems.setNestedScrollingEnabled(false);
        // The subtitle is empty at this point, so only the title shows until onCallRestSuccess
        // sets the count subtitle right after.
        setTitleAndSubtitle(Utils.replaceLineSeparatorWithSpace(Utils.ifNull(category, new CategoryDto()).getTitulo()), "");
        onCallRestSuccess(requireArguments().getParcelableArrayList(ProductsKey));
    }

    /**
     * With both values empty the whole header block is hidden. Otherwise the block is shown and
     * each label is shown with its text or hidden when its value is empty.
     */
    private void setTitleAndSubtitle(CharSequence title, CharSequence subtitle) {
        if (Utils.isNullOrEmpty(title) && Utils.isNullOrEmpty(subtitle))
            hideView(binding.header.lyCategory);
        else if (Utils.isNotNullEmpty(title) && Utils.isNotNullEmpty(subtitle)) {
            binding.header.lblCategory.setText(title);
            binding.header.lblSubcategory.setText(subtitle);
            showView(binding.header.lblCategory);
            showView(binding.header.lblSubcategory);
            showView(binding.header.lyCategory);
        } else {
            if (Utils.isNotNullEmpty(title)) {
                binding.header.lblCategory.setText(title);
                showView(binding.header.lblCategory);
            } else hideView(binding.header.lblCategory);
            if (Utils.isNotNullEmpty(subtitle)) {
                binding.header.lblSubcategory.setText(subtitle);
                showView(binding.header.lblSubcategory);
            } else hideView(binding.header.lblSubcategory);
            showView(binding.header.lyCategory);
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started. Only an OK result that carries data pushes a new
     * item list for the returned RESULT_TEXT. A cancelled search changes nothing.
     */
    ActivityResultLauncher<Intent> historySearchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Keyboard hiding is posted to run one second later rather than
                        // immediately.
                        binding.lblSearch.postDelayed(() -> hideKeyboard(), 1000);
                        String text = data.getStringExtra("RESULT_TEXT");

                        getParentFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out,
                                        R.anim.push_left_in, R.anim.push_left_out)
                                .add(R.id.frame_fragment,
                                        ItemListFragment.newInstance(text),
                                        "ItemsFragment").addToBackStack("ItemsFragment")
                                .commit();
                    }
                }
            });
    /**
     * Starts the search activity with an empty initial query; isBarcode is true for the barcode
     * button and false for the search button.
     */
    private void openHistorySearch(boolean isBarcode) {
        Intent intent = HistorySeachActivity.newIntentInstance(requireContext(), "", isBarcode);
        historySearchLauncher.launch(intent);
    }

    /**
     * Expects a non-null list. It appends to items rather than clearing it first.
     */
    private void onCallRestSuccess(List<ItemCatalogListDto> data) {
        this.items.addAll(data);
        this.adapter.notifyDataSetChanged();
        // The format arguments are an empty string and the product count, so 12 products pass 12
        // into the template.
        String subTitle = MessageFormat.format(this.getString(R.string.subtitle_item_category), "", data.size());
        StringTypeFaceSpanBuilder templateSubtitle = new StringTypeFaceSpanBuilder(GlobalApp.getInstance(), R.color.gray_secondary_text);
        templateSubtitle.addText(subTitle, GlobalApp.getRegular());
        setTitleAndSubtitle(Utils.replaceLineSeparatorWithSpace(Utils.ifNull(category, new CategoryDto()).getTitulo()),
                templateSubtitle.toEditable());
        this.adapter.notifyDataSetChanged();
    }
}
