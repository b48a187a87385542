/*
 * Lists the branch offices that have a product in stock, nearest first when the device location is
 * known, and opens a map fragment for them. View setup starts a one-shot location request and the
 * availability call. The call's success fills the items list through loadData, and a later
 * location fix reruns loadData on a copy of that list to add distances and re-sort.
 * Pull-to-refresh repeats the call, and the map button stays disabled while a request runs.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeItemDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.lib.presentation.controllers.LocationObjectListener;
import net.milevik.lib.presentation.util.UtilsMap;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.param.catalog.DisponibilidadProductoSucursalParam;
import net.milevik.repository.rest.catalog.Impl.GetProductAvailabilityRest;
import net.milevik.shop.R;
import net.milevik.shop.catalog.ui.adapters.BranchOfficeAdapter;
import net.milevik.shop.databinding.FragmentBranchOfficeListBinding;
import net.milevik.shop.main.IMainListener;
import net.milevik.shop.plataform.ui.MilevikFragment;

public class BranchOfficeListFragment extends MilevikFragment<FragmentBranchOfficeListBinding, IMainListener> implements SwipeRefreshLayout.OnRefreshListener  {
    /**
     * Argument key for the product id. The no-argument factory stores an empty string under it.
     */
    public static final String ITEM_ID = "ITEM_ID";

    /**
     * Backing list handed to the adapter. loadData replaces its contents in place rather than
     * assigning a new list.
     */
    private final List<BranchOfficeItemDto> items = new ArrayList<>(0);
    private BranchOfficeAdapter adapter;

    private LocationObjectListener  locationObjectListener;
    /**
     * Last location fix, or null until the first one arrives. While it is null, loadData keeps the
     * server order.
     */
    private LatLng myLocation;

    public BranchOfficeListFragment() {
        super();
    }

    public static BranchOfficeListFragment newInstance(String itemID) {
        BranchOfficeListFragment fragment = new BranchOfficeListFragment();
        Bundle args = new Bundle();
        args.putString(ITEM_ID, itemID);
        fragment.setArguments(args);
        return fragment;
    }

    public static BranchOfficeListFragment newInstance() {
        BranchOfficeListFragment fragment = new BranchOfficeListFragment();
        Bundle args = new Bundle();
        args.putString(ITEM_ID, "");
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Asks the host for location permission each time the fragment resumes.
        listener.requestPermisosLocation(false);
    }

    @Override
    public void onDestroyView() {
        // Stops location updates before the view goes away, so the callback that touches items and
        // the adapter is not left active.
        locationObjectListener.stopLocationUpdates();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On the first fix, updates are stopped, making this one-shot, and the current items are
        // re-sorted by distance. The copy is needed because loadData clears items before adding
        // the given list, which would empty it if the same list were passed.
        locationObjectListener = new LocationObjectListener(requireContext(), location -> {
            myLocation =  new LatLng(location.getLatitude(),location.getLongitude());
            locationObjectListener.stopLocationUpdates();
            loadData(new ArrayList<>(items));
        });
        locationObjectListener.enableLocationUpdates();

        String itemID = requireArguments().getString(ITEM_ID);
        // The third argument is true only when a non-empty item id was supplied.
        adapter = new BranchOfficeAdapter(listener, items, Utils.isNotNullEmpty(itemID));
        binding.rvBranchOffice.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        CityDto cityDto = listener.getApplicationComponent().repoSession().getCity();
        if (cityDto != null) {
            binding.lblCity.setText(cityDto.getDescription());
            showView(binding.lblCity);
        }else{
            hideView(binding.lblCity);
        }
        binding.rvBranchOffice.setAdapter(adapter);
        // Only offices marked as having the product open the map. The tapped office is passed
        // along with every such office in items.
        adapter.setOnItemClickListener((view1, item, position) -> {
            if(item.isHayMedicamentoBool()){
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                        .add(R.id.frame_fragment, BranchOfficeMapFragment.newInstance(Utils.Convert(Utils.where(items, true, (o, t) -> o.isHayMedicamentoBool() == t), p -> p),item ), BranchOfficeMapFragment.class.getSimpleName())
                        .addToBackStack(BranchOfficeMapFragment.class.getSimpleName())
                        .commit();
            }
        });

        binding.btnBack.setOnClickListener(view1 -> requireActivity().onBackPressed());


        binding.btnVerMapa.setOnClickListener(view1 -> {
         getParentFragmentManager()
                 .beginTransaction()
                 .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_left_out)
                 .add(R.id.frame_fragment, BranchOfficeMapFragment.newInstance(Utils.Convert(Utils.where(items, true, (o, t) -> o.isHayMedicamentoBool() == t), p -> p)), BranchOfficeMapFragment.class.getSimpleName())
                 .addToBackStack(BranchOfficeMapFragment.class.getSimpleName())
                 .commit();
        });
        // Stays disabled until the first availability request finishes, when the finish callback
        // enables it.
        binding.btnVerMapa.setEnabled(false);


        binding.refress.setOnRefreshListener(this);

        callRest();

    }

    @Override
    protected @NonNull
    FragmentBranchOfficeListBinding inflateBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentBranchOfficeListBinding.inflate(inflater, container, attachToParent);
    }


    @Override
    public void onRefresh() {
        callRest();
    }

    private void callRest(){
        String skuID = requireArguments().getString(ITEM_ID);
        DisponibilidadProductoSucursalParam availabilityParam = new DisponibilidadProductoSucursalParam(Utils.isNotNullEmpty(skuID, "123").toString());

        GetProductAvailabilityRest availabilityRest = listener.getActivityComponent().productAvailability();
        availabilityRest
                .setiSuccessCallback((requestName, response, message) -> {
                    List<BranchOfficeItemDto> array1 = response.getData();
                    // Keeps only offices flagged as having the product. If none remain, a message
                    // is shown and the fragment pops back instead of showing an empty list.
                    List<BranchOfficeItemDto> array = Utils.where(array1, true, (o, t) -> o.isHayMedicamentoBool() == t);
                    if (!array.isEmpty()) {
                        loadData(array);
                    }  else {
                        Toast.makeText(GlobalApp.getInstance(),  listener.getRemoteString(R.string.branch_office_avalibility_empty), Toast.LENGTH_SHORT).show();
                        requireActivity().onBackPressed();
                    }
                })
                .setiShowProgressDialog(iShowProgressDialog -> {
                    // While loading, the list shows shimmer placeholders, the swipe spinner runs
                    // and the map button is disabled. The finish callback reverses all three.
                    binding.rvBranchOffice.showShimmerAdapter();
                    binding.refress.setRefreshing(true);
                    binding.btnVerMapa.setEnabled(false);
                })
                .setiFinishCallback(() -> {
                    binding.rvBranchOffice.hideShimmerAdapter();
                    binding.refress.setRefreshing(false);
                    binding.btnVerMapa.setEnabled(true);
                });
        availabilityRest.get(availabilityParam);


    }

    /**
     * An empty list leaves the current items untouched. With a known location, each office gets
     * its distance from myLocation and the list is sorted ascending, so the nearest office comes
     * first; the sort mutates the passed list.
     */
    private void loadData(List<BranchOfficeItemDto> array){
        if (!array.isEmpty()) {

            if (myLocation != null){
                for (BranchOfficeItemDto b: array) {
                    LatLng latLng = new LatLng(b.getCoordenadax(), b.getCoordenaday());
                    float distance = UtilsMap.getDistance(myLocation, latLng);
                    b.setDistance((double) distance);
                }
                array.sort((o1, o2) -> o1.getDistance().compareTo(o2.getDistance()));
            }
            this.items.clear();
            this.items.addAll(array);
            // The whole list is redrawn because both its contents and its order may have changed.
            adapter.notifyDataSetChanged();


        }
    }

}
