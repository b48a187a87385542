/*
 * Shows a user's point statement as a total plus three tabs: all movements, points earned and
 * points redeemed. Three header objects back the tabs through a pager adapter, and a
 * TabLayoutMediator titles each tab with its header's name. A summary request keyed by the session
 * account's ERP ids returns the total and the detail rows. Its success callback splits those rows
 * into the three headers' lists and pushes each list to the matching tab fragment when the adapter
 * returns one for that index.
 */
package net.milevik.shop.main.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.DetalleExtractoPuntosClienteDto;
import net.milevik.dtos.session.SummaryPointHeaderDto;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentSummaryPointsBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.main.ui.profile.adapters.SummaryPointPagerAdapter;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class SumaryPointFragment extends MilevikFragment<FragmentSummaryPointsBinding, IMainListener> {

    private SummaryPointPagerAdapter adapter;

    /**
     * Tab order is fixed by insertion order (index 0 all, 1 earned, 2 redeemed), and the fragment
     * lookups in the callback rely on it.
     */
    private final List<SummaryPointHeaderDto> items = new ArrayList<>(0);

    /**
     * Kept as fields so the callback can refill each tab's list directly.
     */
    private SummaryPointHeaderDto todos, ganados, cobrados;

    public SumaryPointFragment() {
    }

    public static SumaryPointFragment newInstance() {
        return new SumaryPointFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once for its ERP ids, which key the summary request below.
        AccountDto userInfo = listener.getApplicationComponent().repoSession().getAccount();

        items.add(todos = new SummaryPointHeaderDto(getRemoteString(R.string.summary_point_total_label)));
        items.add(ganados = new SummaryPointHeaderDto(getRemoteString(R.string.summary_point_positive_label)));
        items.add(cobrados = new SummaryPointHeaderDto(getRemoteString(R.string.summary_point_negative_label)));

        adapter = new SummaryPointPagerAdapter(requireActivity(), items);

        binding.viewPager.setAdapter(adapter);

        new TabLayoutMediator(binding.tabs, binding.viewPager, (tab, position) -> tab.setText(items.get(position).getName())).attach();

        // Obtenemos el calculo total de puntos
        listener.getActivityComponent()
                .summaryPoints()
                .<net.milevik.repository.rest.session.Impl.SummaryPointsRest>setiSuccessCallback((code, response, message) -> {
                    binding.headerTotal.lblPoints.setText(Utils.numberToStringFormater(response.getData().getTotalExtracto()));

                    // The lists are cleared first so a repeated response replaces the previous
                    // entries instead of appending to them.
                    todos.getDetalle().clear();
                    ganados.getDetalle().clear();
                    cobrados.getDetalle().clear();

                    // Each detail row yields up to two copies, each carrying only one kind of
                    // points. For a row with 10 earned and 5 redeemed, a copy with 10 earned goes
                    // to earned and all, and a copy with 5 redeemed goes to redeemed and all, so
                    // all gets two entries. A row with neither value above zero is dropped.
                    for (DetalleExtractoPuntosClienteDto detalle : response.getData().getDetalle()) {
                        if (detalle.puntosGanados > 0) {
                            DetalleExtractoPuntosClienteDto clone = new DetalleExtractoPuntosClienteDto();
                            clone.setFecha(detalle.getFecha());
                            clone.setSucursal(detalle.getSucursal());
                            clone.setPuntosGanados(detalle.getPuntosGanados());
                            ganados.getDetalle().add(clone);
                            // The same copy object is shared by the earned list and the all list.
                            todos.getDetalle().add(clone);
                        }
                        if (detalle.puntosCobrados > 0) {
                            DetalleExtractoPuntosClienteDto clone = new DetalleExtractoPuntosClienteDto();
                            clone.setFecha(detalle.getFecha());
                            clone.setSucursal(detalle.getSucursal());
                            clone.setPuntosCobrados(detalle.getPuntosCobrados());
                            cobrados.getDetalle().add(clone);
                            todos.getDetalle().add(clone);
                        }
                    }

                    // Actualizamos los fragmentos
                    DetailSumaryPointFragment f0 = adapter.getFragment(0);
                    // A null fragment is skipped. loadItems copies the list into the fragment's
                    // own list, so clearing these lists on a later response does not empty a tab
                    // that is already shown.
                    if (f0 != null) {
                        f0.loadItems(todos.getDetalle());
                    }

                    DetailSumaryPointFragment f1 = adapter.getFragment(1);
                    if (f1 != null) {
                        f1.loadItems(ganados.getDetalle());
                    }

                    DetailSumaryPointFragment f2 = adapter.getFragment(2);
                    if (f2 != null) {
                        f2.loadItems(cobrados.getDetalle());
                    }

                }).get(userInfo.getErpMilevikId(),
                userInfo.getErpClienteId(),
                userInfo.getErpGrupoId(), getRemoteString(R.string.summary_point_loading));

        // The back button leaves through the activity's back handling.
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    protected FragmentSummaryPointsBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentSummaryPointsBinding.inflate(inflater, container, attachToParent);
    }
}
