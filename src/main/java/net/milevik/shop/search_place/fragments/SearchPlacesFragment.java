/*
 * Full-screen dialog that lists place results collected from one or more searchers driven by its
 * text field. subscribe makes this dialog the searcher's updater and registers the searcher with
 * the shared text watcher, so typing reaches every subscribed searcher. When a searcher reports
 * new results it calls notifyDataSetChanged, which rebuilds one flat list from all searchers'
 * results in the order the watcher returns them. Tapping a result finds the searcher that owns it,
 * hands that searcher the title listener, forwards the click to the searcher's own click listener
 * and closes the dialog.
 */
package net.milevik.shop.search_place.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.lib.presentation.adapter.SimpleBaseRecyclerViewAdapter;
import net.milevik.lib.presentation.search_place.SearchPlacesTextWatcher;
import net.milevik.lib.presentation.search_place.adapters.PlaceSearchableAdapter;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchable;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchableTitleListener;
import net.milevik.lib.presentation.search_place.interfaces.IPlaceSearchablesUpdater;
import net.milevik.lib.presentation.search_place.interfaces.IPlacesSearcher;
import net.milevik.lib.presentation.util.LinearLayoutManagerWithSmoothScroller;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentSearchPlacesBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.plataform.ui.MilevikDialogBindingFragment;

public class SearchPlacesFragment extends MilevikDialogBindingFragment<FragmentSearchPlacesBinding, IMilevikBaseActivity>
    implements IPlaceSearchablesUpdater, SimpleBaseRecyclerViewAdapter.OnItemClickListener<IPlaceSearchable<?>> {
    /**
     * The same list instance is given to the adapter in onViewCreated, so clearing and refilling
     * it here and then notifying the adapter updates the visible rows without creating a new
     * adapter.
     */
    private final List<IPlaceSearchable<?>> iPlaceSearchables;
    private final SearchPlacesTextWatcher searchPlacesTextWatcher;
    private IPlaceSearchableTitleListener iPlaceSearchableTitleListener;
    private PlaceSearchableAdapter placeSearchableAdapter;

    public SearchPlacesFragment() {
        iPlaceSearchables = new ArrayList<>();
        searchPlacesTextWatcher = new SearchPlacesTextWatcher();
    }

    /**
     * Factory that prepares the dialog without showing it: cancelable, no frame, transparent
     * style, an empty arguments bundle and the listener that later receives the selected title.
     */
    public static SearchPlacesFragment showAlert(IPlaceSearchableTitleListener iPlaceSearchableTitleListener) {
        SearchPlacesFragment searchPlacesFragment = new SearchPlacesFragment();
        Bundle data = new Bundle();

        searchPlacesFragment.setCancelable(true);
        searchPlacesFragment.setiPlaceSearchableTitleListener(iPlaceSearchableTitleListener);
        searchPlacesFragment.setArguments(data);
        searchPlacesFragment.setStyle(STYLE_NO_FRAME, R.style.TransparentProgressDialog);

        return searchPlacesFragment;
    }

    public void setiPlaceSearchableTitleListener(IPlaceSearchableTitleListener iPlaceSearchableTitleListener) {
        this.iPlaceSearchableTitleListener = iPlaceSearchableTitleListener;
    }

    /**
     * Must be called for each searcher whose results should appear; a searcher that is never
     * subscribed gets no text and is skipped when results are merged or clicks are routed.
     */
    public void subscribe(IPlacesSearcher<?> iPlacesSearcher) {
        iPlacesSearcher.setiPlaceSearchablesUpdater(this);
        searchPlacesTextWatcher.subscribe(iPlacesSearcher);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the dialog closes, while its field is still attached; every
        // close path (back area, back button, item click) goes through here.
        hideKeyboard();
        super.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        placeSearchableAdapter = new PlaceSearchableAdapter(iPlaceSearchables);

        binding.lyBack.setOnClickListener(v -> dismiss());

        binding.rcvResults.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity(), RecyclerView.VERTICAL, false));
        binding.rcvResults.setAdapter(placeSearchableAdapter);

        placeSearchableAdapter.setOnItemClickListener(this);

        binding.btnBack.setOnClickListener(v -> dismiss());

        binding.btnClear.setOnClickListener(v -> {
            binding.txtText.setText("");
        });
        // Two watchers are attached: the shared search watcher forwards text to the subscribed
        // searchers, and the second only toggles the clear button.
        binding.txtText.addTextChangedListener(searchPlacesTextWatcher);
        binding.txtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    showView(binding.btnClear);
                } else {
                    hideView(binding.btnClear);
                }
            }
        });

        binding.txtText.setFocusable(true);
        // Posting defers focus and the keyboard request until the field is attached to the dialog
        // window, where showSoftInput can take effect.
        binding.txtText.post(() -> {
            binding.txtText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(binding.txtText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is resized in onStart, after the dialog exists; both dimensions set to
        // MATCH_PARENT make it fill the screen instead of wrapping its content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays the current text through the search watcher so results are refreshed whenever
        // the dialog comes back, not only after a new edit.
        searchPlacesTextWatcher.afterTextChanged(binding.txtText.getText());
    }

    @Override
    public void notifyDataSetChanged() {
        // Example: searcher A holds [a1, a2] and searcher B holds [b1]; the list becomes [a1, a2,
        // b1]. With no subscribed searchers it ends up empty.
        iPlaceSearchables.clear();
        for (IPlacesSearcher<?> singleiPlacesSearcher : searchPlacesTextWatcher.getiPlacesSearchers()) {
            for (IPlaceSearchable<?> iPlaceSearchable : singleiPlacesSearcher.getResults()) {
                iPlaceSearchables.add(iPlaceSearchable);
            }
        }
        placeSearchableAdapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentSearchPlacesBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSearchPlacesBinding.inflate(inflater, container, attachToRoot);
    }

    public void clearText() {
        binding.txtText.setText("");
    }

    @Override
    public void onItemClick(View view, IPlaceSearchable<?> iPlaceSearchable, boolean isLongClick) {
        // Long clicks are ignored; only a normal tap selects a place.
        if (!isLongClick) {
            for (IPlacesSearcher<?> singleiPlacesSearcher : searchPlacesTextWatcher.getiPlacesSearchers()) {
                // Ownership is found with contains, so it depends on the results' equals; the
                // first searcher that contains the item wins and the loop stops there.
                if (singleiPlacesSearcher.getResults().contains(iPlaceSearchable)) {
                    if (singleiPlacesSearcher.getOnItemClickListener() != null) {
                        singleiPlacesSearcher.setiPlaceSearchableTitleListener(iPlaceSearchableTitleListener);
                        ((SimpleBaseRecyclerViewAdapter.OnItemClickListener) singleiPlacesSearcher.getOnItemClickListener()).onItemClick(view, iPlaceSearchable, false);
                    }
                    // The dialog closes even when the owning searcher has no click listener, so
                    // the tap still ends the search.
                    dismiss();
                    break;
                }
            }
        }
    }
}
