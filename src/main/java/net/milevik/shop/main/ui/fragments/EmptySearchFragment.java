/*
 * Shows the empty-search screen: a vertical list of suggestions read from a remote string, and the
 * current search text in quotes. updateCriteria stores new text and redraws the label, and
 * onViewCreated redraws it from the stored field.
 */
package net.milevik.shop.main.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentEmptySearchBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.adapters.EmptySuggestionAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class EmptySearchFragment extends MilevikFragment<FragmentEmptySearchBinding, IMainListener> {
    private final List<String> list = new ArrayList<>(0);
    private String criteria = "";

    public static EmptySearchFragment newInstance() {
        Bundle args = new Bundle();
        EmptySearchFragment fragment = new EmptySearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentEmptySearchBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentEmptySearchBinding.inflate(inflater, container, attachToRoot);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String suggestions = getRemoteString(R.string.empty_search_suggestions);
        list.clear();
        // The pipe must be escaped because split takes a regex: "a|b|c" gives three suggestions,
        // while an empty string gives one empty entry.
        list.addAll(Arrays.asList(suggestions.split("\\|")));

        EmptySuggestionAdapter adapter = new EmptySuggestionAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(adapter);

        loadCriteria();
    }

    /**
     * The criteria is kept in a field, so onViewCreated shows the latest value again when the view
     * is recreated.
     */
    public void updateCriteria(String criteria) {
        this.criteria = criteria;
        loadCriteria();
    }

    private void loadCriteria() {
        // Wraps the text in single quotes: "mesa" becomes 'mesa', and the default empty criteria
        // shows ''.
        String crt = "'" + criteria + "'";
        binding.lblCriteria.setText(crt);
    }
}
