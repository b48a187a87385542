/*
 * Lets the customer choose an address and returns it, with its matching city, to the calling
 * activity as a result. Cached addresses from the session fill the list; when none are cached, the
 * address editor opens at once and the server list is also requested. SHOW_BACK decides whether
 * the back button is visible and whether back presses are honoured. EDIT_CURRENT opens the editor
 * for the current selection on start and confirms automatically once the editor returns. Both
 * tapping a row and the select button pass through changeCityController before confirm stores the
 * city and finishes.
 */
package net.milevik.shop.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.customer.address.DeleteClientAddressView;
import net.milevik.dtos.location.CityDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.annotations.OnClick;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.adapters.PickCustomerAddressAdapter;
import net.milevik.shop.databinding.ActivityPickCustomerAddressBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class PickCustomerAddressActivity extends MilevikActivity<ActivityPickCustomerAddressBinding> {

    /**
     * Result extra keys: confirm puts the chosen CityDto under CityKey and the CustomerAddressDto
     * under CustomerAddressKey.
     */
    public static final String CustomerAddressKey = "CustomerAddressKey";
    public static final String CityKey = "CityKey";
    public static final String SHOW_BACK = "SHOW_BACK";
    public static final String EDIT_CURRENT = "EDIT_CURRENT";

    @Inject
    IRepoSession repoSession;

    private final List<CustomerAddressDto> items = new ArrayList<>();
    private PickCustomerAddressAdapter adapter;
    /**
     * Both flags are copied from the intent in onCreate; showBack also gates onBackPressed and is
     * forwarded to the editor.
     */
    private boolean showBack;
    private boolean editCurrent;

    /**
     * Runs for every editor result; the list is replaced only on RESULT_OK with data, but the
     * editCurrent confirmation below happens whatever the result code.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent i = result.getData();
                        if (i != null) {
                            ArrayList<CustomerAddressDto> addresses = i.getParcelableArrayListExtra("ADDRESSES");
                            items.clear();
                            items.addAll(addresses);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // editCurrent is set later in onCreate, but this callback only fires once the
                    // editor returns, so the value is in place by then.
                    if (editCurrent)
                        onConfirmClick(null);

                }
            });

    public PickCustomerAddressActivity() {
        super(ActivityPickCustomerAddressBinding.class);
    }

    public static Intent newIntentInstance(Context context, boolean showBack, boolean editCurrent){
        Intent intent = new Intent(context, PickCustomerAddressActivity.class);
        intent.putExtra(SHOW_BACK, showBack);
        intent.putExtra(EDIT_CURRENT, editCurrent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        List<CustomerAddressDto> addresses = repoSession.getCustomerAddresses();
        if (addresses != null && !addresses.isEmpty()) {
            items.clear();
            items.addAll(addresses);
        }
        else
            resultLauncher.launch(CustomerAddressActivity.newIntentInstance(this, false));

        // The adapter gets the session's current address as its starting selection, plus the
        // select button.
        adapter = new PickCustomerAddressAdapter(getApplicationComponent().repoRemoteString(),
                this, items, repoSession.getCustomerAddress(), binding.btnSelect);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvAddresses.setLayoutManager(linearLayoutManager);
        binding.rvAddresses.setAdapter(adapter);
        adapter.setOnItemClickListener((v, item, position) -> {
            markAsDefault(item);
        });


        if (addresses == null || addresses.isEmpty())
            listAddresses();

        binding.lblTitle.setText(getTitle());
        binding.refresh.setOnRefreshListener(this::listAddresses);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnAdd.setOnClickListener(this::onAddClick);

        showBack = getIntent().getBooleanExtra(SHOW_BACK, false);
        editCurrent = getIntent().getBooleanExtra(EDIT_CURRENT, false);
        // Hiding the button when showBack is false matches onBackPressed, which then ignores back
        // presses.
        if (showBack)
            showView(binding.btnBack);
        else
            invisbleView(binding.btnBack);

        // Looks for the item whose isDefault() equals true, with 0 passed as the last argument,
        // and scrolls there so the default address is on screen when the list opens.
        int position = Utils.findIndex(
                items,
                true,
                (a, b) -> a.isDefault() == b,
                0
        );
        linearLayoutManager.scrollToPosition(position);

        // With editCurrent and a selection, the editor opens immediately; its result then calls
        // onConfirmClick through the launcher callback.
        if (editCurrent && adapter.getSelected() != null)
            onItemEditClicked(adapter.getSelected());

    }

    public void markAsDefault(CustomerAddressDto address) {
        getActivityComponent().changeCityController().verifyCustomerAddress(address, this::setSelected);
    }

    /**
     * Besides marking the address default and caching the list, this confirms at once, so one tap
     * on a row returns it to the caller.
     */
    public void setSelected(CustomerAddressDto selected) {
        getActivityComponent().markAsDefaultCustomerAddress().markAsDefault(selected.getId());
        adapter.setSelectect(selected);
        repoSession.setCustomerAddresses(adapter.getItems());

        // Se selecciono una
        onConfirmClick(null);
    }

    /**
     * Same flow as a refresh: spinner on until the finish callback, a failure only logs, and
     * success replaces items and selects the session's address again.
     */
    public void listAddresses() {
        binding.refresh.setRefreshing(true);
        getActivityComponent().customerAddresses()
                .setiFinishCallback(() -> binding.refresh.setRefreshing(false))
                .setiFailureCallback(() -> Log.d("CustomerAddresses", "Error al obtener direcciones"))
                .<net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest>setiSuccessCallback((statusCode, response, message) -> {
                    items.clear();
                    items.addAll(response.getData());
                    adapter.setSelectect(repoSession.getCustomerAddress());
                }).get();
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Back is honoured only when showBack is true; otherwise the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (showBack)
            super.onBackPressed();
    }

    public void onAddClick(View v) {
        resultLauncher.launch(CustomerAddressActivity.newIntentInstance(this, true));
    }

    @OnClick(idRes = R.id.btn_edit)
    public void onItemEditClicked(View v) {
        if (v.getTag() != null && v.getTag() instanceof CustomerAddressDto)
            onItemEditClicked((CustomerAddressDto) v.getTag());
    }

    public void onItemEditClicked(CustomerAddressDto item) {
        // showBack is forwarded as the editor's flag, whereas the first-run launch in onCreate
        // passes false.
        resultLauncher.launch(CustomerAddressActivity.newIntentInstance(this, item, showBack));
    }

    /**
     * Does nothing when no address is selected. The city is looked up in the session's cities by
     * matching its code to the address's city, with a CityDto built from the address's own city
     * value passed as the fallback.
     */
    @OnClick(idRes = R.id.btn_select)
    public void onConfirmClick(View v) {
        CustomerAddressDto current = adapter.getSelected();
        if (current != null) {

            CityDto city = Utils.find(
                    repoSession.getCities(),
                    current,
                    (a,b) -> a.getCode().equals(b.getCity()),
                    new CityDto(current.getCity(), current.getCity())
            );

            // The address is checked again through changeCityController before confirm runs with
            // the city found above.
            getActivityComponent().changeCityController().verifyCustomerAddress(current, customerAddressDto -> confirm(customerAddressDto, city));
        }


    }

    /**
     * The city is stored in the session before the result is set, so the session and the caller
     * receive the same city.
     */
    public void confirm(CustomerAddressDto address, CityDto city) {
        repoSession.setCity(city);
        Intent intent = new Intent();
        intent.putExtra(CityKey, city);
        intent.putExtra(CustomerAddressKey, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The row view's tag carries the address to delete; an untagged view is ignored.
     */
    @OnClick(idRes = R.id.btn_delete)
    public void onItemDeleteClicked(View v) {
        if (v.getTag() != null)
            onItemDeleteClicked((CustomerAddressDto) v.getTag());
    }

    /**
     * Only aceptar in the confirmation dialog triggers the delete; cancelar does nothing.
     */
    public void onItemDeleteClicked(CustomerAddressDto item) {
        showAlert(new IDialogoConfirmarOkCancel() {
            @Override
            public void aceptar(Parcelable data) {
                deleteCustomerAddress(item);
            }

            @Override
            public void cancelar() {

            }
        }, getRemoteString(R.string.pick_customer_addresses_delete_title), getRemoteString(R.string.pick_customer_addresses_delete_msg), "onItemDeleteClicked", TipoAlerta.CONFIRMACION);
    }

    /**
     * The adapter's selection is read before the list is replaced and applied again afterwards, so
     * deleting a different row keeps the current choice.
     */
    private void deleteCustomerAddress(CustomerAddressDto item) {
        getActivityComponent().deleteCusteomerAddress()
                .<net.milevik.repository.rest.customer.Impl.DeleteCustomerAddressRest>setiSuccessCallback((statusCode, response, message) -> {
                    CustomerAddressDto selected = adapter.getSelected();
                    items.clear();
                    items.addAll(response.getData());
                    adapter.setSelectect(selected);
                }).delete(new DeleteClientAddressView(item.getId(), item.isDefault()), getRemoteString(R.string.pick_customer_addresses_deleting));
    }

}
