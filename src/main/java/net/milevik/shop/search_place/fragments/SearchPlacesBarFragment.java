/*
 * Hosts a search bar that opens a full-screen place-search dialog and shows the title of the place
 * picked there. The dialog is built once, in the constructor, with this fragment as its title
 * listener, so the same dialog instance is reused for every search click. onSelectedPlace is the
 * callback that receives the chosen title, writes it into the bar and hides the keyboard. The
 * clear button is visible only while the bar holds text, and clearing also empties the dialog's
 * own search field.
 */
package net.milevik.shop.search_place.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchableTitleListener;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.databinding.FragmentSearchPlacesBarBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class SearchPlacesBarFragment extends MilevikFragment<FragmentSearchPlacesBarBinding, IMilevikBaseActivity> implements IPlaceSearchableTitleListener {
    /**
     * Created once per bar fragment and kept for its whole life, so text typed in the dialog
     * survives between openings.
     */
    private final SearchPlacesFragment searchFragment;

    public SearchPlacesBarFragment() {
        // showAlert only builds and configures the dialog; nothing is displayed until
        // onSearchClick.
        searchFragment = SearchPlacesFragment.showAlert(this);
    }

    @Override
    protected FragmentSearchPlacesBarBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSearchPlacesBarBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnSearch.setOnClickListener(this::onSearchClick);
        binding.btnClear.setOnClickListener(this::onClearClick);
        binding.lblSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic setText calls in onClearClick
                // and onSelectedPlace, so the clear button tracks the bar's text whatever changed
                // it.
                if (Utils.isNullOrEmpty(s.toString())) {
                    hideView(binding.btnClear);
                } else {
                    showView(binding.btnClear);
                }
            }
        });
    }

    public void onSearchClick(View v) {
        // Shows the dialog under a fixed tag each time the bar's search button is tapped.
        showDialogFragment(searchFragment, "SearchPlacesFragment");
    }

    public void onClearClick(View v) {
        // Empties the bar and hides the clear button at once, then also empties the dialog's field
        // so both texts stay in step.
        binding.lblSearch.setText("");
        hideView(binding.btnClear);
        if (searchFragment != null) {
            searchFragment.clearText();
        }
    }

    public SearchPlacesFragment getSearchFragment() {
        return searchFragment;
    }

    @Override
    public void onSelectedPlace(LatLng latLng, CharSequence title, CharSequence snippet) {
        // Setting the title here also fires the watcher above, which shows the clear button
        // whenever the title is non-empty.
        binding.lblSearch.setText(title);
        hideKeyboard();
    }
}
