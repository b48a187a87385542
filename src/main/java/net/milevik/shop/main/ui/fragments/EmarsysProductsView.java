/*
 * Shows a horizontal strip of recommended products inside a custom LinearLayout. Callers set the
 * type, limit, title, criteria and cart items, either through the setters or through
 * setEmarsysConfig, and then call configure. configure sets the title, creates the adapter on its
 * first run and schedules requestCollection for 100 ms later. requestCollection asks
 * EmarsysController for products, and its listener fills the adapter and shows the container only
 * when products arrive. Tapping a product resolves it to an ItemCatalogDto, fetching it when it is
 * not cached, and then adds an ItemDetailFragment through the stored FragmentManager, so that
 * manager must be set before any tap.
 */
package net.milevik.shop.main.ui.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.predict.api.model.Product;

import java.util.List;

import net.milevik.dtos.catalog.ItemCatalogDto;
import net.milevik.dtos.setting.EmarsysConfigDto;
import net.milevik.lib.utilities.LetraUtils;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.ItemEmarsysDirectAdapter;
import net.milevik.shop.catalog.ui.fragments.ItemDetailFragment;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.controllers.EmarsysController;
import net.milevik.shop.main.controllers.EmarsysController.CartItemFcb;
import net.milevik.shop.main.controllers.IEmarsysRecommendationsListener;
import net.milevik.shop.plataform.GlobalApplication;

public class EmarsysProductsView extends LinearLayout {
    /**
     * Outer container, hidden by configure and shown only once a non-empty product list arrives;
     * the background color is applied to it.
     */
    private final LinearLayout content;
    private final TextView lblTitle;
    private final RecyclerView rvItems;

    private ItemEmarsysDirectAdapter itemCatalogListAdapter;
    private FragmentManager fragmentManager;
    private boolean initialized = false;
    private Integer backgroundColor;
    private String title;
    private String type;
    private int limit;
    private String criteria;
    private boolean showCriteria;
    private boolean showCriteriaPlain;
    private List<CartItemFcb> cartItemFcbs;

    /**
     * Both constructors inflate the same layout into this view and bind the three child views, so
     * the fields are set whether the view is built in code or from XML.
     */
    public EmarsysProductsView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fragment_home_emarsys_collection, this, true);

        lblTitle = findViewById(R.id.lbl_title);
        rvItems = findViewById(R.id.rv_items);
        content = findViewById(R.id.content);
    }

    public EmarsysProductsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fragment_home_emarsys_collection, this, true);

        lblTitle = findViewById(R.id.lbl_title);
        rvItems = findViewById(R.id.rv_items);
        content = findViewById(R.id.content);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Values are copied only when the config is non-null, enabled and has a positive count;
     * otherwise nothing changes, so a count of 0 leaves limit at its previous value (0 by
     * default).
     */
    public void setEmarsysConfig(EmarsysConfigDto homeConfig, FragmentManager fragmentManager) {
        if (homeConfig != null && homeConfig.isEnable() && homeConfig.getCount() > 0) {
            setFragmentManager(fragmentManager);
            setType(homeConfig.getType());
            setTitle(homeConfig.getTitle());
            setLimit(homeConfig.getCount());
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    /**
     * Takes a color resource id rather than a color int, because configure resolves it with
     * ContextCompat.getColor.
     */
    public void setBackgroundBColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setShowCriteria(boolean showCriteria) {
        this.showCriteria = showCriteria;
    }

    public void setShowCriteriaPlain(boolean showCriteriaPlain) {
        this.showCriteriaPlain = showCriteriaPlain;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLimit() {
        return limit;
    }

    public String getCriteria() {
        return criteria;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setCartItemFcbs(List<CartItemFcb> cartItemFcbs) {
        this.cartItemFcbs = cartItemFcbs;
    }

    /**
     * Hides the container first, so a strip with no products stays invisible until onSuccess
     * reports at least one item.
     */
    public void configure() {
        content.setVisibility(View.GONE);

        // showCriteria takes precedence over showCriteriaPlain: title "Top" and criteria "shoes"
        // give Top "shoes". The plain mode instead substitutes criteria for the {categoria}
        // placeholder, and it hides the label when the title is empty.
        if (showCriteria) {
            lblTitle.setText(title + " \"" + criteria + "\"");
        } else if (showCriteriaPlain) {
            if (Utils.isNotNullEmpty(title)) {
                lblTitle.setText(title.replace("{categoria}", criteria));
                lblTitle.setVisibility(View.VISIBLE);
            } else {
                lblTitle.setVisibility(View.GONE);
            }
        } else {
            lblTitle.setText(title);
        }

        // When no FragmentActivity is found, no adapter is built and no request is made, yet
        // initialized is still set to true below.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The cast throws ClassCastException if the hosting activity does not implement
            // IMilevikBaseActivity.
            IMilevikBaseActivity baseActivity = (IMilevikBaseActivity) activity;

            // The adapter, layout manager and click listener are created only once, so repeated
            // configure calls reuse them instead of stacking new listeners.
            if (itemCatalogListAdapter == null) {
                itemCatalogListAdapter = new ItemEmarsysDirectAdapter(baseActivity, activity);
                rvItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvItems.setAdapter(itemCatalogListAdapter);
                itemCatalogListAdapter.setOnItemClickListener((view, product, position) -> openItem(product));
                LetraUtils.setBoldTypeFace(lblTitle);
            }

            // Posting through the RecyclerView defers the request by 100 ms, and each configure
            // call schedules another request.
            rvItems.postDelayed(this::requestCollection, 100);
        }
        initialized = true;

        if (backgroundColor != null) {
            content.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        } else {
            content.setBackgroundColor(Color.WHITE);
        }
    }

    // Unwraps the context chain to find the hosting activity.
    private FragmentActivity getActivity() {
        Context context = getContext();
        // Each ContextWrapper layer is peeled off through getBaseContext until an activity is
        // found; a context that is not a wrapper ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs only after configure has created the adapter, because configure schedules this method
     * only inside the block that builds it.
     */
    private void requestCollection() {
        try {
            // Products already shown stay visible while a new request is pending; the container is
            // hidden only when the adapter is empty.
            if (itemCatalogListAdapter.getItemCount() == 0) {
                content.setVisibility(View.GONE);
            }

            IEmarsysRecommendationsListener emarsysRecommendationsListener = new IEmarsysRecommendationsListener() {
                @Override
                public void onSuccess(@NonNull List<Product> products) {
                    try {
                        // An empty result hides the strip rather than showing a bare title.
                        if (!products.isEmpty()) {
                            itemCatalogListAdapter.setProducts(products);
                            content.setVisibility(View.VISIBLE);
                        } else {
                            content.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure() {

                }
            };

            // Sends the recommendation type, the item limit, the cart items and the search
            // criteria, and the results are delivered to the listener above.
            EmarsysController.getRecommendationsAsync(
                    type,
                    limit,
                    emarsysRecommendationsListener,
                    cartItemFcbs,
                    criteria
            );
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is passed to
            // Utils.onException instead of propagating to the posted runnable.
            Utils.onException(e);
        }
    }

    /**
     * Records the recommendation click before navigating. The detail screen is added on top of
     * frame_fragment and pushed onto the back stack, and the product id in the tag gives each
     * product its own entry.
     */
    private void openItem(ItemCatalogDto item, Product product) {
        EmarsysController.trackRecommendationClick(product);

        fragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.push_right_in,
                        R.anim.push_right_out,
                        R.anim.push_left_in,
                        R.anim.push_left_out)
                .add(R.id.frame_fragment, ItemDetailFragment.newInstance(item), "ItemDetailFragmentEmarsys" + product.getProductId())
                .addToBackStack("ItemDetailFragmentEmarsys" + product.getProductId())
                .commit();
    }

    private void openItem(Product product) {
        // The adapter's cache is keyed by product id, so a product opened before skips the network
        // call.
        ItemCatalogDto itemCatalogDto = itemCatalogListAdapter.getCacheDictionary().get(product.getProductId());

        // Not cached yet: fetch the product, cache it and then open it.
        if (itemCatalogDto == null) {
            // The product id is passed as the handle to look up. On success the result is cached
            // and opened; on failure the event is only logged, so the tap has no visible effect.
            new GetProductByHandleRest(getContext(), ((GlobalApplication) GlobalApplication.getInstance()).getApplicationComponent().repoParametro())
                    .setiSuccessCallback((requestUrl, response, tag) -> {
                        itemCatalogListAdapter.getCacheDictionary().put(product.getProductId(), response.getData());
                        openItem(response.getData(), product);
                    })
                    .setiErrorLogicoCallback((errorCode, msgError, errores) -> Log.d("GetProductByHandleRest", "setiFailureCallback"))
                    .<GetProductByHandleRest>setiFailureCallback(() -> Log.d("GetProductByHandleRest", "setiFailureCallback"))
                    .get("Obteniendo producto...", product.getProductId());
        } else {
            openItem(itemCatalogDto, product);
        }
    }
}
