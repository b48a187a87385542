/*
 * Shows the branch offices passed in the fragment arguments as clustered markers on a Google map,
 * with filter chips, a bottom sheet of details for the chosen office, and route and navigation
 * actions. newInstance stores the list and an optional selected office in the arguments.
 * onViewCreated copies them into original and items and wires the filter adapter, map navigation
 * helper, pointer icons, buttons and bottom sheet. onMapReady keeps the map, adds an empty route
 * polyline, and half a second later positions the camera and builds the cluster manager.
 * branchOfficeItemSelected is the shared selection state read by the marker renderer, the detail
 * panel, the camera logic and every action button.
 */
package net.milevik.shop.catalog.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milevik.dtos.catalog.BranchOfficeDto;
import net.milevik.dtos.location.LocationFilterDto;
import net.milevik.lib.presentation.activity.BaseActivity;
import net.milevik.lib.presentation.controllers.MapaNavegacionObject;
import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.lib.presentation.util.UtilsMap;
import net.milevik.lib.utilities.GlobalApp;
import net.milevik.lib.utilities.Utils;
import net.milevik.shop.R;
import net.milevik.shop.databinding.FragmentBranchOfficeMapBinding;
import net.milevik.shop.main.IMilevikBaseActivity;
import net.milevik.shop.main.ui.adapters.FilterTextAdapter;
import net.milevik.shop.main.utils.MilevikUtilities;
import net.milevik.shop.main.utils.SucursalMarcaUtilities;
import net.milevik.shop.plataform.ui.MilevikFragment;

/**
 * Receives map clicks, map readiness, location updates and permission-dialog results; this
 * fragment is passed twice to the navigation helper built in onViewCreated.
 */
public class BranchOfficeMapFragment extends MilevikFragment<FragmentBranchOfficeMapBinding, IMilevikBaseActivity> implements
        GoogleMap.OnMapClickListener, OnMapReadyCallback, LocationListener, DialogoRequestPermission.OnRequestPermission {


    /**
     * Argument key for the full office list; both factories set it and onViewCreated requires it.
     */
    public static final String BRANCH_OFFICES_KEY = "BRANCH_OFFICES_KEY";
    /**
     * Argument key for the preselected office; only the two-argument factory sets it.
     */
    public static final String BRANCH_OFFICES_SELECTED_KEY = "BRANCH_OFFICES_SELECTED_KEY";

    /**
     * Selected-state pointer icons keyed by brand code, filled by ConfigureDescriptor and read by
     * the renderer through the office's getMarca().
     */
    private final HashMap<String, BitmapDescriptor> descriptorEnabled = new HashMap<>(0);
    /**
     * Normal pointer icons keyed by the same brand codes as descriptorEnabled.
     */
    private final HashMap<String, BitmapDescriptor> descriptorDisabled = new HashMap<>(0);

    /**
     * Full office list from the arguments; doFilter always rebuilds items from it, so filters can
     * be removed again.
     */
    private final List<BranchOfficeDto> original = new ArrayList<>(0);
    /**
     * Offices currently passing the filters; addItems turns these into map markers and situarMap
     * fits the camera to them.
     */
    private final List<BranchOfficeDto> items = new ArrayList<>(0);
    /**
     * Filter chips loaded from the session repository; the same list is handed to
     * FilterTextAdapter, so both see the same selection flags.
     */
    private List<LocationFilterDto> filters = new ArrayList<>(0);


    /**
     * Null until setUpClusterer runs after the map is ready; doFilter checks for this before
     * redrawing markers.
     */
    private ClusterManager<BranchOfficeClusterItem> clusterManager;
    /**
     * Cluster item last flagged as selected, set on marker click and by addItems, cleared by
     * doFilter.
     */
    private BranchOfficeClusterItem selected;

    /**
     * Office shown in the bottom sheet; null means no selection, so the panel and navigate button
     * are hidden.
     */
    private BranchOfficeDto branchOfficeItemSelected;

    private GoogleMap googleMap;
    private MapaNavegacionObject mapaNavegacionObject;
    private FilterTextAdapter filterTextAdapter;

    /**
     * Created with no points in onMapReady and handed to UtilsMap.trazarRuta, which draws the
     * route on it.
     */
    private Polyline polyline;
    /**
     * User's last known position, null until the first location update; the route button and
     * situarMap depend on it.
     */
    private LatLng latLng;

    /**
     * Assigned in onViewCreated; the map-click, back-key and marker-click handlers all read it.
     */
    private BottomSheetBehavior sheetBehavior;


    public BranchOfficeMapFragment() {
    }

    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException; the selected
     * office makes the sheet open expanded and the navigate button visible.
     */
    public static BranchOfficeMapFragment newInstance(List<BranchOfficeDto> branchOfficeItems, BranchOfficeDto branchOfficeItemSelected) {
        BranchOfficeMapFragment fragment = new BranchOfficeMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(BRANCH_OFFICES_KEY, (ArrayList) branchOfficeItems);
        args.putParcelable(BRANCH_OFFICES_SELECTED_KEY, branchOfficeItemSelected);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * With no selected key stored, onViewCreated hides the navigate button and the detail panel.
     */
    public static BranchOfficeMapFragment newInstance(List<BranchOfficeDto> branchOfficeItems) {
        BranchOfficeMapFragment fragment = new BranchOfficeMapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(BRANCH_OFFICES_KEY, (ArrayList) branchOfficeItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentBranchOfficeMapBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return FragmentBranchOfficeMapBinding.inflate(inflater, container, attach);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.setOnMapClickListener(this);
        // Padding of 100 px right and 200 px bottom shifts the map's usable area and its centre
        // away from those edges.
        this.googleMap.setPadding(0, 0, 100, 200);
        polyline = this.googleMap.addPolyline(new PolylineOptions()
                .width(4).geodesic(true
                ).color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)));
        // If the style resource is missing the error is reported and the map keeps its default
        // look.
        try {
            this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_silver));
        } catch (Resources.NotFoundException e) {
            Utils.onException(e);
        }
        if (getView() != null) {
            // Until this runs, clusterManager stays null, so a filter change in the meantime only
            // updates items.
            getView().postDelayed(() -> {
                situarMap();
                setUpClusterer();
            }, 500);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (latLng == null) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            situarMap();
        }
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Registers the click listener first, then routes camera-idle and marker clicks to the cluster
     * manager, adds the current items and finally installs the custom renderer.
     */
    private void setUpClusterer() {
        clusterManager = new ClusterManager<>(GlobalApp.getInstance(), googleMap);

        // On a marker tap all items are rebuilt and reclustered so the renderer redraws the old
        // and new selection with the correct icons; the panel is filled and the sheet expanded.
        clusterManager.setOnClusterItemClickListener(item -> {
            showView(binding.btnNavigate);
            UtilsMap.animateCameraTo(googleMap, item.getPosition());
            selected = item;
            branchOfficeItemSelected = selected.branchOfficeItem;
            clusterManager.clearItems();
            addItems();
            clusterManager.cluster();
            loadBranchOfficeData();
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            // Returning false tells the cluster manager the click was not consumed.
            return false;
        });

        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        addItems();
        BranchOfficeClusterRenderer renderer = new BranchOfficeClusterRenderer(requireActivity(), googleMap, clusterManager);
        clusterManager.setRenderer(renderer);
    }


    /**
     * Fills the bottom sheet from branchOfficeItemSelected; distance shows only when non-null, and
     * each phone row shows only when its number is non-empty.
     */
    private void loadBranchOfficeData() {
        if (branchOfficeItemSelected != null) {
            binding.lyBottomSheet.isologo.setImageResource(SucursalMarcaUtilities.getIsologo(branchOfficeItemSelected.getMarca()));
            binding.lyBottomSheet.lblAddress.setText(branchOfficeItemSelected.getDireccion());
            if (branchOfficeItemSelected.getDistance() != null) {
                MilevikUtilities.putDouble(listener, binding.lyBottomSheet.lblDistance, R.string.core_meters, "meters",
                        branchOfficeItemSelected.getDistance());
                showView(binding.lyBottomSheet.lblDistance);
            } else {
                hideView(binding.lyBottomSheet.lblDistance);
            }
            binding.lyBottomSheet.lblName.setText(branchOfficeItemSelected.getDescripcion());
            MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblHorario, R.string.branch_office_schedule, "schedule",
                    branchOfficeItemSelected.getHorario());
            MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblServices, R.string.branch_office_services, "services",
                    branchOfficeItemSelected.getServicios());
            if (Utils.isNotNullEmpty(branchOfficeItemSelected.getTelefono())) {
                MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblTelefono, R.string.branch_office_phone1,
                        branchOfficeItemSelected.getTelefono());
                showView(binding.lyBottomSheet.lyTelefono);
            } else {
                hideView(binding.lyBottomSheet.lyTelefono);
            }
            if (Utils.isNotNullEmpty(branchOfficeItemSelected.getMovil())) {
                MilevikUtilities.putValue(listener, binding.lyBottomSheet.lblCelular, R.string.branch_office_phone2,
                        branchOfficeItemSelected.getMovil());
                showView(binding.lyBottomSheet.lyCelular);
            } else {
                hideView(binding.lyBottomSheet.lyCelular);
            }
            // The whole panel is shown with a selection and hidden without one.
            showView(binding.lyBottomSheet.getRoot());
        } else {
            hideView(binding.lyBottomSheet.getRoot());
        }
    }


    /**
     * Does not clear the cluster manager, so callers clear it first; an item is selected when its
     * codigo equals that of branchOfficeItemSelected, which must then have a non-null codigo.
     */
    private void addItems() {
        for (BranchOfficeDto item : items) {
            BranchOfficeClusterItem selectedItem = new BranchOfficeClusterItem(item, branchOfficeItemSelected != null &&
                    branchOfficeItemSelected.getCodigo().equals(item.getCodigo()));
            if (selectedItem.isSelected()) {
                // If no item matches, selected keeps its previous value.
                selected = selectedItem;
            }
            clusterManager.addItem(selectedItem);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filters.clear();
        // Filters are reloaded each time the view is created, dropping chip selections from a
        // previous view.
        filters.addAll(listener.getApplicationComponent().repoSession().getLocationFilter());
        items.clear();
        // The list key must be present, since a null list makes addAll throw; both factories set
        // it.
        items.addAll(requireArguments().getParcelableArrayList(BRANCH_OFFICES_KEY));
        original.clear();
        original.addAll(items);
        if (requireArguments().containsKey(BRANCH_OFFICES_SELECTED_KEY)) {
            // If the first factory received null, the key still exists, so the navigate button
            // shows while the selection stays null.
            branchOfficeItemSelected = requireArguments().getParcelable(BRANCH_OFFICES_SELECTED_KEY);
            showView(binding.btnNavigate);
        } else {
            hideView(binding.btnNavigate);
        }
        // Back first collapses an expanded sheet and only leaves the screen when the sheet is not
        // expanded.
        binding.btnBack.setOnClickListener((v) -> {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                requireActivity().onBackPressed();
            }
        });
        filterTextAdapter = new FilterTextAdapter(filters);
        // Toggles the tapped chip, then reconciles the "all" chip (key "all", empty tipo): if it
        // exists but is not selected, its flag is cleared and the list redrawn; otherwise the
        // tapped chip is passed to setSelected before filtering runs.
        filterTextAdapter.setOnItemClickListener((idx, item, view1) -> {
            item.setSelected(!item.isSelected());
            List<LocationFilterDto> selected = filterTextAdapter.getSelected();
            LocationFilterDto all = Utils.find(filters, "all", (i, it) -> it.equals(i.getKey()) && "".equals(i.getTipo()), null);
            LocationFilterDto all2 = Utils.find(selected, "all", (i, it) -> it.equals(i.getKey()) && "".equals(i.getTipo()), null);
            if (all != null) {
                if (all2 == null) {
                    all.setSelected(false);
                    filterTextAdapter.notifyDataSetChanged();
                } else {
                    filterTextAdapter.setSelected(item, true);
                }
            } else {
                filterTextAdapter.setSelected(item, false);
            }
            doFilter();
        });
        binding.rvFiltroMarca.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rvFiltroMarca.setAdapter(filterTextAdapter);
        // The map is hosted in R.id.map_frame; the helper owns the location button and the zoom
        // actions.
        mapaNavegacionObject = new MapaNavegacionObject(R.id.map_frame, (BaseActivity) requireActivity(),
                getParentFragmentManager(), this, this);
        mapaNavegacionObject.inicializarVariables(savedInstanceState);
        mapaNavegacionObject.setBtnLocation(binding.btnMiLocalizacion);
        binding.btnZoomMenos.setOnClickListener(mapaNavegacionObject::accionZoomMenos);
        binding.btnZoomMas.setOnClickListener(mapaNavegacionObject::accionZoomMas);
        MapsInitializer.initialize(requireContext());
        // Pointer icons are built in advance for brand codes 01, 02 and 03 only.
        ConfigureDescriptor("01");
        ConfigureDescriptor("02");
        ConfigureDescriptor("03");
        // Dialing happens only while an office with a non-empty number is selected; the phone
        // button below follows the same rule.
        binding.lyBottomSheet.btnCelular.setOnClickListener(view12 -> {
            if (branchOfficeItemSelected != null && Utils.isNotNullEmpty(branchOfficeItemSelected.getMovil())) {
                Utils.dialTelefono(requireContext(), branchOfficeItemSelected.getMovil());
            }
        });
        binding.lyBottomSheet.btnTelefono.setOnClickListener(view13 -> {
            if (branchOfficeItemSelected != null && Utils.isNotNullEmpty(branchOfficeItemSelected.getTelefono())) {
                Utils.dialTelefono(requireContext(), branchOfficeItemSelected.getTelefono());
            }
        });
        // With a known position, the route is drawn from latLng to the office onto the shared
        // polyline; without one, location permission is requested and the user must tap again
        // after a fix arrives.
        binding.lyBottomSheet.btnComoLlegar.setOnClickListener(view14 -> {
            if (branchOfficeItemSelected != null) {
                if (latLng != null) {

                    UtilsMap.trazarRuta(requireContext(), googleMap, polyline, latLng,

                            new LatLng(branchOfficeItemSelected.getCoordenadax(), branchOfficeItemSelected.getCoordenaday()),
                            listener.getRemoteString(R.string.core_routes_key), true);
                } else {
                    listener.requestPermisosLocation(false);
                }
            }
        });
        // Opens Google Maps turn-by-turn driving (mode d) to the office, using coordenadax as
        // latitude and coordenaday as longitude, as the markers do.
        binding.btnNavigate.setOnClickListener(view14 -> {
            if (branchOfficeItemSelected != null) {
                Uri navigation = Uri.parse("google.navigation:q=" + branchOfficeItemSelected.getCoordenadax() + ","
                        + branchOfficeItemSelected.getCoordenaday() + "&mode=d");
                Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigation);
                navigationIntent.setPackage("com.google.android.apps.maps");
                startActivity(navigationIntent);
            }
        });
        loadBranchOfficeData();
        // Created after loadBranchOfficeData but before any handler can fire, since those handlers
        // read sheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(binding.lyBottomSheet.bottomSheetLayout);
        if (branchOfficeItemSelected != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Acts only when the behaviour's current state differs from the reported one:
                // collapsed triggers a back press, expanded pushes an empty back-stack entry named
                // "BranchOfficeDetail".
                if (sheetBehavior.getState() != newState) {
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        requireActivity().onBackPressed();
                    }
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        getParentFragmentManager().beginTransaction().addToBackStack("BranchOfficeDetail").commit();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The root view must hold focus for the key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Back collapses an expanded sheet and consumes the key; otherwise it returns false and
        // normal back handling runs.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Stores both the normal and the selected pointer for one brand code; the renderer looks them
     * up by the office's getMarca().
     */
    public void ConfigureDescriptor(String storeCode) {
        descriptorDisabled.put(storeCode, SucursalMarcaUtilities.buildPointerBitmapDescript(requireContext(), storeCode));
        descriptorEnabled.put(storeCode, SucursalMarcaUtilities.buildPointerSelectedBitmapDescript(requireContext(), storeCode));
    }

    /**
     * Rebuilds items from original, clears the selection and redraws markers; the map is not
     * recentred.
     */
    private void doFilter() {

        items.clear();
        List<LocationFilterDto> selected = filterTextAdapter.getSelected();
        LocationFilterDto all = Utils.find(selected, "all", (i, it) -> it.equals(i.getKey()) && "".equals(i.getTipo()), null);
        List<LocationFilterDto> marcas = Utils.where(selected, "M", (i, it) -> it.equals(i.getTipo()));
        List<LocationFilterDto> services = Utils.where(selected, "S", (i, it) -> it.equals(i.getTipo()));
        // With "all" selected every office passes; otherwise brand chips (tipo "M") match on equal
        // marca, service chips (tipo "S") match when the office's services contain the key, and an
        // empty group does not filter. E.g. brands 01 and 02 with no services keeps every office
        // of those brands and drops brand 03.
        items.addAll(Utils.where(original, true, (i, it) ->
                all != null || ((marcas.isEmpty() || Utils.any(marcas, i.getMarca(), (ix, itx) -> ix.getKey() != null && ix.getKey().equals(itx)))
                        && (services.isEmpty() || Utils.any(services, i.getServices(), (ix, itx) -> ix.getKey() != null && itx.contains(ix.getKey()))))));
        hideView(binding.lyBottomSheet.getRoot());
        hideView(binding.btnNavigate);
        this.selected = null;
        branchOfficeItemSelected = null;
        // Before the map is ready only items changes; setUpClusterer later adds the filtered list.
        if (clusterManager == null) {
            return;
        }
        clusterManager.clearItems();
        addItems();
        clusterManager.cluster();

    }


    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapaNavegacionObject.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapaNavegacionObject.onPause();
    }

    /**
     * Order of preference: the selected office at zoom 14, then the user's position at zoom 14,
     * otherwise fit all current items with 50 padding.
     */
    private void situarMap() {
        if (branchOfficeItemSelected != null) {
            UtilsMap.situarMapa(googleMap, new LatLng(branchOfficeItemSelected.getCoordenadax(),
                    branchOfficeItemSelected.getCoordenaday()), 14);
        } else {
            if (latLng != null) {
                UtilsMap.situarMapa(googleMap, latLng, 14);
            } else {
                UtilsMap.situarMapaPuntos(googleMap, 50, Utils.toArray(LatLng.class, Utils.Convert(items, (it) -> new LatLng(it.getCoordenadax(),
                        it.getCoordenaday()))));
            }
        }
    }

    @Override
    public void onRequestPermissionAccept() {
        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionDeny() {

    }


    /**
     * Renders branch office markers, using the selected or unselected pointer of the item's brand.
     */
    public class BranchOfficeClusterRenderer extends DefaultClusterRenderer<BranchOfficeClusterItem> {


        public BranchOfficeClusterRenderer(Context context, GoogleMap map, ClusterManager<BranchOfficeClusterItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        public int getColor(int i) {
            try {
                return ContextCompat.getColor(GlobalApp.getInstance(), R.color.celestial);
            } catch (Exception e) {
                return Color.BLACK;
            }
        }


        @Override
        protected void onBeforeClusterItemRendered(@NonNull BranchOfficeClusterItem person, @NonNull MarkerOptions markerOptions) {
            super.onBeforeClusterItemRendered(person, markerOptions);
            if (branchOfficeItemSelected != null && branchOfficeItemSelected.getCodigo().equals(person.branchOfficeItem.getCodigo())) {
                markerOptions.icon(descriptorEnabled.get(person.getBranchOfficeItem().getMarca()));
            } else {
                markerOptions.icon(descriptorDisabled.get(person.getBranchOfficeItem().getMarca()));
            }
        }
    }


    /**
     * A cluster item representing a branch office.
     */
    public static class BranchOfficeClusterItem implements ClusterItem {

        /**
         * Built once from coordenadax as latitude and coordenaday as longitude.
         */
        private final LatLng position;
        /**
         * Office wrapped by this marker; the renderer and the marker-click listener read it to
         * pick the icon and the selection.
         */
        private final BranchOfficeDto branchOfficeItem;
        /**
         * Set by addItems when the office's codigo matches the selection.
         */
        private boolean selected;

        public BranchOfficeClusterItem(BranchOfficeDto branchOfficeItem, boolean selected) {
            this.branchOfficeItem = branchOfficeItem;
            position = new LatLng(branchOfficeItem.getCoordenadax(), branchOfficeItem.getCoordenaday());
            this.selected = selected;
        }

        @NonNull
        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            // No title or snippet, so markers carry no info-window text.
            return null;
        }

        @Override
        public String getSnippet() {
            return null;
        }

        public BranchOfficeDto getBranchOfficeItem() {
            return branchOfficeItem;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public Float getZIndex() {
            return null;
        }
    }
}
