/*
 * Shows the cities kept in the session store at once, then fetches the list from the backend and
 * swaps it in. A plain tap goes through the change-city check, and only when that check calls
 * confirm is the city saved, handed back to the caller and the screen closed.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.milevik.dtos.location.CityDto;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.location.Impl.GetCitiesRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityPickLocationBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.adapters.PickLocationAdapter;

/**
 * City picker for a session without identity. The picked city is stored in the session and
 * returned as extra CityKey with RESULT_OK.
 */
public class PickLocationActivity extends MilevikActivity<ActivityPickLocationBinding> {

    public static final String CityKey = "CityKey";

    @Inject
    IRepoSession repoSession;

    /**
     * One list shared with the adapter: stored and fetched cities are both written into this same
     * object, so the adapter needs only a notify, never a new list.
     */
    private final List<CityDto> items = new ArrayList<>();
    private PickLocationAdapter adapter;

    public PickLocationActivity() {
        super(ActivityPickLocationBinding.class);
    }

    public static Intent newIntentInstance(Context context) {
        return new Intent(context, PickLocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivityComponent().inject(this);

        // The stored cities show at once; the request below replaces them when it succeeds.
        List<CityDto> cities = repoSession.getCities();
        if (cities != null)
            items.addAll(cities);

        adapter = new PickLocationAdapter(items);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvLocation.setAdapter(adapter);
        adapter.setOnItemClickListener((view, city, isLongClick) -> {
            // A long click does nothing; only a plain tap picks a city.
            if (!isLongClick)
                onCityClick(city);
        });

        binding.lblTitle.setText(getRemoteString(R.string.customer_address_pick_city));
        binding.btnBack.setOnClickListener(this::onBackClicked);

        loadCities();
    }

    private void loadCities() {
        GetCitiesRest citiesRest = getActivityComponent().cities();
        // A failed request only logs, leaving the stored cities on screen.
        citiesRest.setiFailureCallback(() -> Log.d("GetCitiesRest", "setiFailureCallback"));
        citiesRest.setiSuccessCallback((tag, response, status) -> {
            // Clearing first makes the response replace the list rather than extend it; a response
            // with null data leaves it empty.
            items.clear();
            if (response.getData() != null)
                items.addAll(response.getData());
            adapter.notifyDataSetChanged();
        });
        citiesRest.getCities();
    }

    /**
     * A different city with items in the cart asks first; accepting empties the cart.
     */
    public void onCityClick(CityDto city) {
        // confirm is passed as the callback, so nothing is saved or returned until verifyCity
        // calls it.
        getActivityComponent().changeCityController().verifyCity(city, this::confirm);
    }

    public void confirm(CityDto city) {
        repoSession.setCity(city);
        Intent intent = new Intent();
        intent.putExtra(CityKey, city);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }
}
