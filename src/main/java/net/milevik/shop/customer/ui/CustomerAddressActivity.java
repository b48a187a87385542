/*
 * Lets a customer create or edit an address by combining a map position, a city, an alias, a
 * phone, address text, a reference and a default flag. onCreate reads the address and back flag
 * from the intent, loads cached cities, aliases and account, attaches a map preview and refreshes
 * cities over REST. If the address has no position, it opens SelectLatLngActivity straight away.
 * The result comes back through resultLauncher, which stores latLng, fills the address text and
 * matches a city. City and alias are chosen in a PickElementFragment shown in a bottom sheet.
 * Saving runs field validation, then a city check, a coverage check and an upsert, and returns the
 * saved address list to the caller.
 */
package net.milevik.shop.customer.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import net.milevik.dtos.core.ElementDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.customer.address.UpsertCustomerAddressView;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.setting.AliasDto;
import net.milevik.dtos.setting.AliasResult;
import net.milevik.enums.MetaEventEnum;
import net.milevik.enums.UxCamEventEnum;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.presentation.util.DialogoRequestPermission;
import net.milevik.lib.presentation.util.UtilsMap;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.param.orders.ValidateCoberturaParam;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.customer.Impl.UpsertCustomerAddressRest;
import net.milevik.repository.rest.location.Impl.GetCitiesRest;
import net.milevik.repository.rest.orders.Impl.ValidateCoberturaRest;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.shop.R;
import net.milevik.shop.databinding.ActivityCustomerAddressBinding;
import net.milevik.shop.main.ui.fragments.PickElementFragment;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.search_place.SelectLatLngActivity;

/**
 * Acts as the map's ready callback and as the listener for the location-permission dialog.
 */
public class CustomerAddressActivity extends MilevikActivity<ActivityCustomerAddressBinding>
        implements OnMapReadyCallback, DialogoRequestPermission.OnRequestPermission {

    /**
     * Intent extra key for the CustomerAddressDto being edited. onCreate reads it and dereferences
     * it right away, and both factory methods always put a value under it.
     */
    public static String CUSTOMER_ADDRESS = "CUSTOMER_ADDRESS";
    /**
     * Intent extra key for the back flag. When false, the back button is made invisible and
     * onBackPressed ignores every back request. The flag is also forwarded to
     * SelectLatLngActivity.
     */
    public static final String SHOW_BACK = "SHOW_BACK";
    /**
     * Result extra key under which the address list returned by the upsert is sent back with
     * RESULT_OK.
     */
    public static final String ADDRESSES = "ADDRESSES";

    /**
     * Filled by getActivityComponent().inject(this) in onCreate, which must run before any
     * repoSession call.
     */
    @Inject
    IRepoSession repoSession;

    /**
     * The address being edited. An id of 0 marks a new address for the title, the analytics events
     * and the phone prefill. An id above 0 enables the fixed default label.
     */
    private CustomerAddressDto customerAddress;
    private boolean showBack;

    public CustomerAddressActivity() {
        super(ActivityCustomerAddressBinding.class);
    }

    /**
     * Builds the intent for editing the given address.
     */
    public static Intent newIntentInstance(Context context, CustomerAddressDto customerAddressDto, boolean back)
    {

        Intent intent = new Intent(context, CustomerAddressActivity.class);
        intent.putExtra(CUSTOMER_ADDRESS, customerAddressDto);
        intent.putExtra(SHOW_BACK, back);
        return intent;
    }

    /**
     * Builds the intent for a new address by passing an empty CustomerAddressDto. onCreate treats
     * it as new when its id is 0 and opens the map picker at once when it has no LatLng.
     */
    public static Intent newIntentInstance(Context context, boolean back)
    {

        Intent intent = new Intent(context, CustomerAddressActivity.class);
        intent.putExtra(CUSTOMER_ADDRESS, new CustomerAddressDto());
        intent.putExtra(SHOW_BACK, back);
        return intent;
    }

    /**
     * Controls the bottom sheet that hosts the city and alias pickers. It is assigned in onCreate,
     * so the picker methods rely on onCreate having finished.
     */
    BottomSheetBehavior<?> sheetBehavior;

    /**
     * Order matters: injection comes before repoSession use, and the cities and alias lists are
     * filled before loadAddress resolves the stored city code and alias against them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        customerAddress = getIntent().getParcelableExtra(CUSTOMER_ADDRESS);
        showBack = getIntent().getBooleanExtra(SHOW_BACK, false);
        // The cached cities are copied in only when the list is non-empty, so the final list is
        // never replaced by an empty one here.
        List<CityDto> cities = repoSession.getCities();
        if (cities != null && !cities.isEmpty()) {
            this.cities.clear();
            this.cities.addAll(cities);
        }
        aliasResult = repoSession.getAliasResult();

        binding.btnBack.setOnClickListener(this::onBackClicked);

        if (showBack)
            showView(binding.btnBack);
        else
            invisbleView(binding.btnBack);

        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();

        // The map is a preview. getMapAsync later calls onMapReady, and googleMap stays null until
        // then.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_frame, mapFragment, "supportMapFragment").commit();
        mapFragment.getMapAsync(this);

        // Refreshes cities in the background. On success the shared list is replaced in place. On
        // failure the call is only logged, and the cached list stays in use.
        GetCitiesRest citiesRest = getActivityComponent().cities();
        citiesRest.setiFailureCallback(() -> Log.d("GetCitiesRest", "setiFailureCallback"));
        citiesRest.setiSuccessCallback((message, response, extra) -> {
            this.cities.clear();
            this.cities.addAll(response.getData());
        });
        citiesRest.getCities();

        // A missing position launches the picker immediately. The view argument is unused, so null
        // is fine. This works in onCreate because resultLauncher is registered in a field
        // initializer.
        if (customerAddress.getLatLng() == null) this.onMapClicked(null);

        if (customerAddress.getId() == 0) {
            binding.lblTitle.setText(getRemoteString(R.string.customer_address_title_new));
            logUxCamEvent(UxCamEventEnum.AddressRegistration, new Pair<>("type", "new"));
            logMetaEvent(MetaEventEnum.AddressRegistration, new Pair<>("fb_content_type", "new"));
        } else {
            binding.lblTitle.setText(getRemoteString(R.string.customer_address_title_edit));
            logUxCamEvent(UxCamEventEnum.AddressRegistration, new Pair<>("type", "edit"));
            logMetaEvent(MetaEventEnum.AddressRegistration, new Pair<>("fb_content_type", "edit"));
        }

        // If no account is cached, it is fetched. Its success callback runs initAccount and then
        // loadAddress again, so the account phone reaches txtPhone after the first loadAddress has
        // already run.
        account = repoSession.getAccount();
        if (account == null) {
            InfoAccountRest infoAccountRest = getActivityComponent().infoAccount();
            infoAccountRest.setiFailureCallback(() -> Log.e("InfoAccountRest", "setiFailureCallback"));
            infoAccountRest.setiSuccessCallback((message, response, extra) -> {
                account = response.getData();
                initAccount();
                loadAddress();
            });
            infoAccountRest.info(getRemoteString(R.string.main_loading_account_info));
        } else {
            initAccount();
        }

        loadAddress();

        // Each field gets a watcher built from its layout, its input and its localized field name.
        Utils.addValidatorWatcher(binding.lyAddress, binding.txtAddress, getRemoteString(R.string.customer_address_field_address));
        Utils.addValidatorWatcher(binding.lyAlias, binding.txtAlias, getRemoteString(R.string.customer_address_field_alias));
        Utils.addValidatorWatcher(binding.lyPhone, binding.txtPhone, getRemoteString(R.string.customer_address_field_phone));
        Utils.addValidatorWatcher(binding.lyReference, binding.txtReference, getRemoteString(R.string.customer_address_field_reference));
        Utils.addValidatorWatcher(binding.lyCity, binding.txtCity, getRemoteString(R.string.customer_address_field_city));

        binding.btnMap.setOnClickListener(this::onMapClicked);
        binding.ckbAddressAsDefault.setOnClickListener(this::rememberCheck);
        binding.btnAddressAsDefault.setOnClickListener(this::remember);
        binding.btnSave.setOnClickListener(this::onSaveClick);
        binding.btnCity.setOnClickListener(this::openCities);
        binding.btnAlias.setOnClickListener(this::openAlias);

        // When UXCam is enabled, the phone field is masked in its recordings.
        if (isUxCamEnabled()) UXCam.occludeSensitiveView(binding.txtPhone);

        sheetBehavior = BottomSheetBehavior.from(binding.frameBottomSheet);
        // Acts only when the behavior's current state differs from the reported newState. A
        // collapsed state sends a back press, and an expanded state pushes an empty back-stack
        // entry named "Picker".
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (sheetBehavior.getState() != newState) {
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        onBackPressed();
                    }
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        getSupportFragmentManager().beginTransaction().addToBackStack("Picker").commit();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // The decor view takes focus so it receives key events. The back key collapses an expanded
        // sheet and consumes the event; any other key, or back with the sheet not expanded, falls
        // through.
        View rootView = getWindow().getDecorView();
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return true;
                }
            }
            return false;
        });

        // The sheet starts collapsed. The picker methods also collapse it and show the
        // lyBottomSheet overlay.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    // Fills the form with random test values.
    private boolean fillRandomValues(View view) {
        // The phone is always an 8-digit number in 70000000..79999999: for example, Math.random()
        // = 0.25 gives floor(2500000 + 70000000) = 72500000. The address is a random UUID with its
        // dashes removed, giving 32 hex characters, and it is reused for the alias and the
        // reference.
        var _customer_phone = ((int) Math.floor((Math.random() * 10000000) + 70000000)) + "";
        var _customer_address = UUID.randomUUID().toString().replace("-", "");
        binding.txtAddress.setText(_customer_address);
        binding.txtAlias.setText(_customer_address);
        binding.txtReference.setText(_customer_address);
        binding.txtPhone.setText(_customer_phone);
        return false;
    }

    /**
     * Prefills the phone only for a new address, and only on the DTO. loadAddress then copies it
     * into txtPhone.
     */
    private void initAccount() {
        if (account != null && customerAddress.getId() == 0)
            customerAddress.setPhone(account.getPhone());
    }

    private GoogleMap googleMap;

    /**
     * Copies the DTO into the form and into the position, zoom, default and city state. It can run
     * twice when the account is fetched, and each run overwrites the form fields with DTO values.
     */
    public void loadAddress() {

        // The position counts as present when latitud is non-null. zoom comes from the address and
        // otherwise keeps its default of 15.
        if (customerAddress.getLatLng() != null && customerAddress.getLatLng().getLatitud() != null) {
            latLng = new LatLng(customerAddress.getLatLng().getLatitud(), customerAddress.getLatLng().getLongitud());
            zoom = customerAddress.getLatLng().getZoom();
        } else {
            latLng = null;
        }

        if (customerAddress.getId() > 0) {
            isDefault = customerAddress.isDefault();
        }

        binding.txtAddress.setText(customerAddress.getAddress1());
        binding.txtReference.setText(customerAddress.getAddress2());

        // The alias is stored in the DTO's last_name. pickSelectedAlias may replace this text
        // right after with a description.
        binding.txtAlias.setText(customerAddress.getLast_name());
        binding.txtPhone.setText(customerAddress.getPhone());

        // Tapping the overlay hides it and sends a back press, which pops a picker entry only when
        // showBack is set.
        binding.lyBottomSheet.setOnClickListener(view -> {
            hideView(binding.lyBottomSheet);
            onBackPressed();
        });

        // An existing default address shows a fixed label instead of the toggle. New addresses, or
        // addresses that are not the default, keep the toggle.
        if (customerAddress.isDefault() && customerAddress.getId() > 0) {
            hideView(binding.btnAddressAsDefault);
            showView(binding.tltAddressAsDefault);
        } else {
            showView(binding.btnAddressAsDefault);
            hideView(binding.tltAddressAsDefault);
        }

        isDefault = customerAddress.isDefault();
        binding.ckbAddressAsDefault.setChecked(isDefault);

        // Looks up the stored city by code in the current list. systemLatLngEdit is cleared here,
        // so a later manual city pick will recenter the map.
        if (Utils.isNotNullEmpty(customerAddress.getCity())) {
            systemLatLngEdit = false;
            selectedCity = Utils.find(cities, customerAddress.getCity(), (item, id) -> id.equals(item.getCode()), null);
            if (selectedCity != null) binding.txtCity.setText(selectedCity.getDescription());
            else binding.txtCity.setText("");
        }

        pickSelectedAlias();

    }

    /**
     * Turns the stored alias text into an AliasDto. It first tries an exact id match. If none is
     * found and the "other" key is among the elements, it uses that element and keeps the stored
     * text as its otherValue. Example: stored "Office", ids HOME and OTHER, otherKey OTHER → OTHER
     * with otherValue "Office", and the field shows "Office". The field shows otherValue when it
     * is non-empty and the description otherwise.
     */
    public void pickSelectedAlias() {
        if (Utils.isNotNullEmpty(customerAddress.getLast_name())) {
            selectedAlias = Utils.find(aliasResult.getElements(), customerAddress.getLast_name(), (item, id) -> id.equals(item.getId()), null);
            if (selectedAlias == null && Utils.isNotNullEmpty(aliasResult.getOtherKey()) && Utils.any(aliasResult.getElements(), aliasResult.getOtherKey(), (e, id) -> e.getId().equals(id))) {
                selectedAlias = Utils.find(aliasResult.getElements(), aliasResult.getOtherKey(), (item, id) -> id.equals(item.getId()), null);
                if (selectedAlias != null) {
                    selectedAlias.setOtherValue(Utils.isNotNullEmpty(customerAddress.getLast_name(), "").toString());
                } else {
                    // Used when find returns no element for the "other" key: a new AliasDto is
                    // built with the key as id and description and the stored text as its other
                    // value.
                    selectedAlias = new AliasDto(aliasResult.getOtherKey(), aliasResult.getOtherKey(), customerAddress.getLast_name());
                }
            }
            if (selectedAlias != null) {
                if (Utils.isNotNullEmpty(selectedAlias.getOtherValue()))
                    binding.txtAlias.setText(selectedAlias.getOtherValue());
                else
                    binding.txtAlias.setText(selectedAlias.getDescript());
            } else {
                binding.txtAlias.setText("");
            }
        }


    }

    /**
     * Opens the alias picker. The current selection's id, description and other value, and the
     * "other" key, are passed along so the picker starts on the current choice.
     */
    public void openAlias(View view) {
        String selectedValue = null;
        String initialDescription = null;
        String initialOtherValue = "";
        if (selectedAlias != null) {
            selectedValue = selectedAlias.getId();
            initialDescription = selectedAlias.getDescript();
            initialOtherValue = selectedAlias.getOtherValue();
        }
        // The picker replaces whatever is in frame_bottom_sheet, so at most one picker, city or
        // alias, is hosted there at a time.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.frame_bottom_sheet,
                PickElementFragment.newInstance(
                        Utils.Convert(aliasResult.getElements(), s -> new ElementDto(s.getId(), s.getDescript(), s.getOtherValue())),
                        getRemoteString(R.string.customer_address_pick_alias),
                        getRemoteString(R.string.customer_address_pick_city_accept),
                        getRemoteString(R.string.customer_address_pick_city_cancel),
                        selectedValue,
                        initialDescription,
                        aliasResult.getOtherKey(),
                        initialOtherValue,
                        new IDialogoConfirmarOkCancel() {
                            @Override
                            public void cancelar() {
                                // Cancel only closes the picker. The alias and its field are left
                                // unchanged.
                                onBackPressed();
                                hideView(binding.lyBottomSheet);
                            }

                            @Override
                            public void aceptar(Parcelable aliasSelected) {
                                onBackPressed();

                                // The picker returns a Bundle. "ValueKey" holds the chosen id and
                                // "ValueDescriptKey" the typed text for the "other" option. Any
                                // other result clears the field.
                                if (aliasSelected instanceof Bundle &&
                                        ((Bundle) aliasSelected).containsKey("ValueKey")) {
                                    var newValue = ((Bundle) aliasSelected).getString("ValueKey");
                                    var newValueDescript = ((Bundle) aliasSelected).getString("ValueDescriptKey");
                                    selectedAlias = Utils.firstOrDefault(Utils.where(aliasResult.getElements(), newValue, (alias, alias_id) -> Utils.isNotNullEmpty(alias.getId()) && alias.getId().equals(alias_id)));
                                    if (selectedAlias != null) {
                                        // The "other" option keeps the typed text as its
                                        // otherValue and shows it. A standard option clears
                                        // otherValue and shows its description. What is shown in
                                        // txtAlias is the value later saved.
                                        if (selectedAlias.getId().equals(aliasResult.getOtherKey())) {
                                            selectedAlias.setOtherValue(newValueDescript);
                                            binding.txtAlias.setText(selectedAlias.getOtherValue());
                                        } else {
                                            selectedAlias.setOtherValue("");
                                            binding.txtAlias.setText(selectedAlias.getDescript());
                                        }
                                    } else {
                                        binding.txtAlias.setText("");
                                    }
                                } else {
                                    binding.txtAlias.setText("");
                                }

                                hideView(binding.lyBottomSheet);
                                hideKeyboard();
                            }
                        }
                )
        ).commit();

        // A separate empty transaction adds a "Picker2" back-stack entry, so a back press pops it
        // after the picker is dismissed.
        getSupportFragmentManager().beginTransaction().addToBackStack("Picker2").commit();
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        showView(binding.lyBottomSheet);
    }

    /**
     * Opens the city picker in the bottom sheet, built from the current city list with the current
     * selection preselected. City entries pass empty strings for the "other" key and its value.
     */
    public void openCities(View view) {
        String selectedValue = null;
        String initialDescription = null;
        if (selectedCity != null) {
            selectedValue = selectedCity.getCode();
            initialDescription = selectedCity.getDescription();
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.frame_bottom_sheet,
                PickElementFragment.newInstance(
                        Utils.Convert(cities, s -> new ElementDto(s.getCode(), s.getDescription(), "")),
                        getRemoteString(R.string.customer_address_pick_city),
                        getRemoteString(R.string.customer_address_pick_city_accept),
                        getRemoteString(R.string.customer_address_pick_city_cancel),
                        selectedValue,
                        initialDescription,
                        "",
                        "",
                        new IDialogoConfirmarOkCancel() {
                            @Override
                            public void cancelar() {
                                onBackPressed();
                                hideView(binding.lyBottomSheet);
                            }

                            @Override
                            public void aceptar(Parcelable cityCodeSelected) {
                                onBackPressed();
                                if (cityCodeSelected instanceof Bundle &&
                                        ((Bundle) cityCodeSelected).containsKey("ValueKey")) {
                                    var newValue = ((Bundle) cityCodeSelected).getString("ValueKey");
                                    selectedCity = Utils.firstOrDefault(Utils.where(cities, newValue, (city, city_code) -> Utils.isNotNullEmpty(city.getCode()) && city.getCode().equals(city_code)));
                                    if (selectedCity != null) {
                                        // The map moves to the chosen city at zoom 13 and refills
                                        // the address text only when the city has coordinates and
                                        // the position was not just set from the map result. The
                                        // flag is then cleared. So after a map-based match, the
                                        // first manual pick leaves the map in place, and later
                                        // picks recenter it.
                                        if (!systemLatLngEdit && selectedCity.getLatitud() != null) {
                                            latLng = new LatLng(selectedCity.getLatitud(), selectedCity.getLongitud());
                                            UtilsMap.situarMapa(googleMap, latLng, 13);
                                            binding.marker.setVisibility(View.VISIBLE);
                                            binding.txtAddress.setText(UtilsMap.getDireccion(getThis(), latLng));
                                        }
                                        systemLatLngEdit = false;
                                        binding.txtCity.setText(selectedCity.getDescription());
                                    } else {
                                        binding.txtCity.setText("");
                                    }
                                } else {
                                    binding.txtCity.setText("");
                                }
                                hideView(binding.lyBottomSheet);
                            }
                        }
                )
        ).commit();

        getSupportFragmentManager().beginTransaction().addToBackStack("Picker2").commit();
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        showView(binding.lyBottomSheet);
    }

    /**
     * Checks coverage at latLng for the chosen city. Only when the server answers true does it
     * upsert the form values. The upsert's returned list is sent back under ADDRESSES, and the
     * activity finishes. Both latLng and selectedCity must be non-null, which onSaveClick checks
     * before calling.
     */
    private void doUpdate() {
        ValidateCoberturaRest validateCoberturaRest = getActivityComponent().validateCobertura();
        validateCoberturaRest.setiSuccessCallback((message, booleanDto, extra) -> {
            if (booleanDto.getData()) {
                UpsertCustomerAddressRest upsertCustomerAddressRest = getActivityComponent().upsertCustomerAddress();
                upsertCustomerAddressRest.setiSuccessCallback((message1, response, extra1) -> {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(ADDRESSES, new ArrayList<>(response.getData()));
                    setResult(RESULT_OK, intent);
                    finish();
                });
                // The alias, phone, address and reference come from the text fields and not from
                // the DTO. zoom is the value loaded from the address or the default of 15.
                upsertCustomerAddressRest.upsert(
                        new UpsertCustomerAddressView(
                                customerAddress.getId(),
                                Utils.getTextValue(binding.txtAlias),
                                Utils.getTextValue(binding.txtPhone),
                                selectedCity.getCode(),
                                Utils.getTextValue(binding.txtAddress),
                                Utils.getTextValue(binding.txtReference),
                                zoom,
                                latLng.latitude,
                                latLng.longitude,
                                isDefault),
                        getRemoteString(R.string.customer_address_saving));
            } else {
                showAlert(null,
                        getRemoteString(R.string.customer_address_coverage_error_title),
                        getRemoteString(R.string.customer_address_coverage_error),
                        "ValidateCoberturaError",
                        TipoAlerta.ERROR);
            }
        });
        validateCoberturaRest.validate(new ValidateCoberturaParam(latLng.latitude, latLng.longitude, selectedCity.getCode()), getRemoteString(R.string.customer_address_validating_coverage));

    }

    /**
     * Current position. A null value or a zero latitude or longitude is treated as unset in
     * onMapClicked and onMapReady. onSaveClick checks only the latitude.
     */
    LatLng latLng;

    /**
     * Opens SelectLatLngActivity for a result. An unset position sends a fixed default coordinate
     * and sets OnLocationChangeFirst. Otherwise it sends the current position. The same fixed
     * coordinate always goes as LAT_LNG_DEFAULT.
     */
    public void onMapClicked(View view) {
        Intent intent = new Intent(this, SelectLatLngActivity.class);
        if (latLng == null || latLng.latitude == 0 || latLng.longitude == 0) {
            intent.putExtra("net.milevik.shop.search_place.SelectLatLngActivity.LAT_LNG", new LatLng(-17.783253705617533, -63.181641149346696));
            intent.putExtra("net.milevik.shop.search_place.SelectLatLngActivity.OnLocationChangeFirst", true);
        } else
            intent.putExtra("net.milevik.shop.search_place.SelectLatLngActivity.LAT_LNG", latLng);
        intent.putExtra(SHOW_BACK, showBack);
        intent.putExtra("net.milevik.shop.search_place.SelectLatLngActivity.LAT_LNG_DEFAULT", new LatLng(-17.783253705617533, -63.181641149346696));
        intent.putExtra("net.milevik.shop.search_place.SelectLatLngActivity.Title", getRemoteString(R.string.customer_address_title_pick_lat_lng));
        resultLauncher.launch(intent);
    }

    /**
     * Enables the my-location layer only if fine or coarse location is granted. It uses googleMap,
     * so it assumes onMapReady has already run.
     */
    @Override
    public void onRequestPermissionAccept() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionDeny() {

    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Back requests, including those sent by the picker callbacks, the overlay and the sheet
     * callback, reach the default handling only when showBack is true. Otherwise they are dropped.
     */
    @Override
    public void onBackPressed() {
        if (showBack)
            super.onBackPressed();
    }

    private AccountDto account;
    private AliasResult aliasResult = new AliasResult();
    private CityDto selectedCity;
    private AliasDto selectedAlias;
    /**
     * True when the city was set from the map result's locality. It gates whether the next manual
     * city pick moves the map.
     */
    private boolean systemLatLngEdit = true;
    /**
     * Saved as the default flag. Only remember flips it, and loadAddress resets it from the DTO.
     */
    private boolean isDefault = false;
    private int zoom = 15;

    /**
     * The checkbox routes to the same toggle. setChecked then overwrites the checkbox's own flip:
     * with isDefault false, a tap makes it true, and the box is set checked to match.
     */
    public void rememberCheck(View view) {
        remember(view);
    }

    public void remember(View view) {

        isDefault = !isDefault;
        binding.ckbAddressAsDefault.setChecked(isDefault);

    }

    /**
     * A null or zero latitude shows a warning and blocks saving, but the field checks below still
     * run.
     */
    public void onSaveClick(View view) {

        boolean all_validated = true;
        if (latLng == null || latLng.latitude == 0) {
            all_validated = false;
            showAlert(
                    result -> {
                    },
                    getRemoteString(R.string.customer_address_required_lat_lng_title),
                    getRemoteString(R.string.customer_address_required_lat_lng_msg),
                    "onSaveClick",
                    TipoAlerta.WARNING);
        }

        // Java evaluates every argument before isAllTrue is called, so each field check runs even
        // when an earlier one fails. A null selectedCity fails the check, which is why doUpdate
        // can use its code.
        if (Utils.isAllTrue(
                Utils.fieldValid(binding.txtAddress),
                Utils.fieldValid(binding.txtAlias),
                Utils.fieldValid(binding.txtPhone),
                Utils.fieldValid(binding.txtCity),
                Utils.fieldValid(binding.txtAddress),
                Utils.fieldValid(binding.txtReference),
                selectedCity != null,
                all_validated
        )) {
            // doUpdate runs from the controller's callback whatever the value of was_displayed.
            getActivityComponent().changeCityController().verifyCustomerAddress(selectedCity.getCode(), was_displayed -> {
                doUpdate();
            });
        }
    }

    /**
     * Final list filled in place by onCreate and by the REST refresh. It is shared by the city
     * picker, the locality match and loadAddress.
     */
    private final List<CityDto> cities = new ArrayList<>();

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            // This local latLng shadows the field, which is why the field is
                            // written through CustomerAddressActivity.this.
                            LatLng latLng = data.getParcelableExtra("net.milevik.shop.search_place.SelectLatLngActivity.LAT_LNG");
                            if (latLng != null) {
                                CustomerAddressActivity.this.latLng = latLng;
                                UtilsMap.situarMapa(googleMap, CustomerAddressActivity.this.latLng, zoom);
                                binding.marker.setVisibility(View.VISIBLE);
                                binding.txtAddress.setText(UtilsMap.getDireccion(getThis(), CustomerAddressActivity.this.latLng));
                                // Matches a city whose tilde-free code appears inside the
                                // tilde-free locality. Example: locality "North Valley District"
                                // and code "North Valley" match. The first match wins, sets
                                // systemLatLngEdit and returns before the city text is cleared.
                                var locality = Utils.removeTildes(UtilsMap.getLocality(getThis(), CustomerAddressActivity.this.latLng));
                                if (Utils.isNotNullEmpty(locality)) {
                                    for (CityDto item : cities) {
                                        if (Utils.isNotNullEmpty(item.getCode()) && locality.contains(Utils.removeTildes(item.getCode()))) {
                                            systemLatLngEdit = true;
                                            selectedCity = item;
                                            binding.txtCity.setText(selectedCity.getDescription());
                                            return;
                                        }
                                    }
                                }
                                // Reached when no city code matches or the locality is empty. The
                                // city text is blanked.
                                binding.txtCity.setText("");
                            }
                        }
                    } else {
                        // A cancelled or failed pick with no position yet closes the screen. This
                        // is how leaving the first pick for a new address ends.
                        if (latLng == null) finish();
                    }
                }
            });

    /**
     * All gestures are disabled, so the map only shows the position. binding.marker is a layout
     * view shown over the map center, not a map marker.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.getUiSettings().setAllGesturesEnabled(false);

        // If the position is unset when the map arrives, the marker stays hidden. Otherwise the
        // map is centered at the current zoom.
        if (latLng == null || latLng.latitude == 0 || latLng.longitude == 0) {
            binding.marker.setVisibility(View.GONE);
        } else {
            UtilsMap.situarMapa(googleMap, latLng, zoom);
            binding.marker.setVisibility(View.VISIBLE);
        }

    }


}
