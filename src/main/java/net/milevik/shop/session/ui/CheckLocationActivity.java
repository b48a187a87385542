/*
 * Lets the user settle a delivery city before going on. onCreate injects repoSession, labels the
 * views with remote strings, then looks for a city to suggest in the session; only when none is
 * found does loadCities ask the server, and its callback fills the same city field and redraws
 * through showCity. Confirming sends the city through changeCityController().verifyCity, whose
 * callback confirm finishes the activity, while picking hands the whole choice to
 * PickLocationActivity through pickLocationLauncher.
 */
package net.milevik.shop.session.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.text.MessageFormat;

import javax.inject.Inject;

import net.milevik.dtos.location.CityDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.location.Impl.GetCitiesRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityCheckLocationBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

/**
 * Going on without login: confirms the suggested city (the session's, else the first stored one)
 * or opens PickLocationActivity. Either way the city is stored in the session and the activity
 * finishes with RESULT_OK and extra CityKey.
 */
public class CheckLocationActivity extends MilevikActivity<ActivityCheckLocationBinding> {

    @Inject
    IRepoSession repoSession;

    /**
     * Suggested city, written by onCreate and by the loadCities callback and read by
     * onConfirmClick; null means nothing to suggest, which keeps the message and confirm button
     * hidden.
     */
    private CityDto city;

    /**
     * PickLocationActivity has already stored the picked city; its result is passed on as is.
     */
    ActivityResultLauncher<Intent> pickLocationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any other result, such as a cancelled picker, leaves this activity open so the user can
        // still confirm or pick again.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK, result.getData());
            finish();
        }
    });

    public CheckLocationActivity() {
        super(ActivityCheckLocationBinding.class);
    }

    public static Intent newIntentInstance(Context context) {
        return new Intent(context, CheckLocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before repoSession is read below, or the field is still null.
        getActivityComponent().inject(this);

        binding.tltTitle.setText(getRemoteString(R.string.customer_address_pick_city));
        binding.btnConfirm.setText(getRemoteString(R.string.customer_address_pick_city_accept));
        binding.btnPickLocation.setText(getRemoteString(R.string.change_city_title));

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnPickLocation.setOnClickListener(this::onPickLocationClick);

        // If the session has no city, the first stored city is tried; a null from both leaves the
        // views hidden until loadCities answers.
        city = repoSession.getCity();
        if (city == null)
            city = Utils.firstOrDefault(repoSession.getCities());
        // Runs before any request so the views match the current suggestion at once.
        showCity();
        // With no city stored yet the list is requested, and its first city is suggested.
        if (city == null)
            loadCities();
    }

    private void loadCities() {
        GetCitiesRest citiesRest = getActivityComponent().cities();
        // A failed request is only logged, so the confirm button stays hidden and the picker is
        // the only way on.
        citiesRest.setiFailureCallback(() -> Log.d("GetCitiesRest", "setiFailureCallback"));
        citiesRest.setiSuccessCallback((tag, response, status) -> {
            // The first city of the response becomes the suggestion and the view is redrawn;
            // nothing is written to the session until confirm.
            city = Utils.firstOrDefault(response.getData());
            showCity();
        });
        citiesRest.getCities();
    }

    /**
     * Without a city to suggest only the picker is offered.
     */
    private void showCity() {
        if (city != null) {
            // Joins the remote prefix and the description with one space; trim drops that space
            // when the prefix is empty, so "" and "X" give "X" rather than " X".
            binding.tltMessage.setText(MessageFormat.format("{0} {1}",
                    getRemoteString(R.string.home_send_to),
                    city.getDescription()).trim());
            showView(binding.tltMessage);
            showView(binding.btnConfirm);
        } else {
            hideView(binding.tltMessage);
            hideView(binding.btnConfirm);
        }
    }

    public void onConfirmClick(View view) {
        // The null guard covers a click before any city is known; confirm runs only if verifyCity
        // calls it back.
        if (city != null)
            getActivityComponent().changeCityController().verifyCity(city, this::confirm);
    }

    public void confirm(CityDto city) {
        // Saves the city handed back by verifyCity, which is passed in rather than read from the
        // field.
        repoSession.setCity(city);
        Intent intent = new Intent();
        intent.putExtra(PickLocationActivity.CityKey, city);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onPickLocationClick(View view) {
        // The launcher is registered as a field initializer, before the activity starts, as
        // registerForActivityResult requires.
        pickLocationLauncher.launch(PickLocationActivity.newIntentInstance(this));
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }
}
