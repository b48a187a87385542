/*
 * Shows one list of point statement entries in a vertical RecyclerView. newInstance puts the list
 * into the arguments as a parcelable array, onViewCreated copies it into the fragment's own list,
 * and loadItems can replace it later. The adapter sees each change because it is built on that
 * same list.
 */
package net.milevik.shop.main.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.session.DetalleExtractoPuntosClienteDto;
import net.milevik.shop.databinding.FragmentSummaryPointsDetailBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.profile.adapters.SummaryPointAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class DetailSumaryPointFragment extends MilevikFragment<FragmentSummaryPointsDetailBinding, IMainListener> {

    public static final String ITEMS_KEY = "ITEMS_KEY";

    /**
     * The adapter's backing list. loadItems changes it in place rather than replacing it, so the
     * adapter keeps seeing the current entries.
     */
    private final List<DetalleExtractoPuntosClienteDto> items = new ArrayList<>(0);
    private SummaryPointAdapter adapter;

    public DetailSumaryPointFragment() {
    }

    public static DetailSumaryPointFragment newInstance(List<DetalleExtractoPuntosClienteDto> items) {
        DetailSumaryPointFragment fragment = new DetailSumaryPointFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList of Parcelable entries; any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList(ITEMS_KEY, (ArrayList<? extends Parcelable>) items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SummaryPointAdapter(listener, items);

        // Enlace de los componentes
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.rv.setAdapter(adapter);

        // Cargamos los elementos recibidos en los argumentos
        loadItems(requireArguments().getParcelableArrayList(ITEMS_KEY));
    }

    @Override
    protected FragmentSummaryPointsDetailBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentSummaryPointsDetailBinding.inflate(inflater, container, attachToParent);
    }

    public void loadItems(List<DetalleExtractoPuntosClienteDto> items) {
        this.items.clear();
        this.items.addAll(items);
        // loadItems needs the adapter, so it works only after onViewCreated. It replaces the whole
        // content: loading three entries after five leaves three.
        adapter.notifyDataSetChanged();
    }
}
