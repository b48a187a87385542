/*
 * Shows the customer's saved addresses in a refreshable list and lets the user add, edit, delete
 * or choose a default one. The list starts from the addresses cached in the injected IRepoSession
 * and is fetched from the server only when that cache is null or empty, or on pull-to-refresh. Add
 * and edit open CustomerAddressActivity through one result launcher whose result replaces the
 * whole list. Choosing a row goes through changeCityController before the address is marked
 * default remotely, selected in the adapter and written back to the session.
 */
package net.milevik.shop.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.annotations.OnClick;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.customer.ui.adapters.CustomerAddressAdapter;
import net.milevik.shop.databinding.ActivityCustomerAddressesBinding;
import net.milevik.shop.plataform.ui.MilevikActivity;

public class CustomerAddressesActivity extends MilevikActivity<ActivityCustomerAddressesBinding> {

    @Inject
    IRepoSession repoSession;

    /**
     * Passed to the adapter at creation; every update clears and refills this same instance
     * instead of assigning a new list.
     */
    private final List<CustomerAddressDto> items = new ArrayList<>();
    private CustomerAddressAdapter adapter;
    /**
     * Registered as a field initializer because androidx requires launchers to be registered
     * before the activity is started; on RESULT_OK with data, the "ADDRESSES" extra replaces the
     * whole list.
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
                }
            });

    public CustomerAddressesActivity() {
        super(ActivityCustomerAddressesBinding.class);
    }

    public static Intent newIntentInstance(Context context){
        Intent intent = new Intent(context, CustomerAddressesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before repoSession is read on the next line.
        getActivityComponent().inject(this);
        List<CustomerAddressDto> addresses = repoSession.getCustomerAddresses();
        // Only a non-empty cache is copied; otherwise items stays empty until listAddresses fills
        // it below.
        if (addresses != null && !addresses.isEmpty()) {
            items.clear();
            items.addAll(addresses);
        }

        // The adapter must exist before listAddresses runs, because its success callback calls
        // adapter.setSelectect.
        adapter = new CustomerAddressAdapter(getApplicationComponent().repoRemoteString(), this, items);
        binding.rvAddresses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.refresh.setOnRefreshListener(this::listAddresses);
        binding.btnAdd.setOnClickListener(this::onAddClick);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.rvAddresses.setAdapter(adapter);
        adapter.setOnItemClickListener((v, item, position) -> {
            markAsDefault(item);
        });

        // Skips the network call when the session already holds addresses.
        if (addresses == null || addresses.isEmpty())
            listAddresses();

    }

    /**
     * setSelected is passed as the callback of verifyCustomerAddress, so the address is marked
     * default only through that controller.
     */
    public void markAsDefault(CustomerAddressDto address) {
        getActivityComponent().changeCityController().verifyCustomerAddress(address, this::setSelected);
    }

    /**
     * Marks the address default on the server by id, updates the adapter's selection, then stores
     * the adapter's items in the session so the next onCreate starts from them.
     */
    public void setSelected(CustomerAddressDto selected) {
        getActivityComponent().markAsDefaultCustomerAddress().markAsDefault(selected.getId());
        adapter.setSelectect(selected);
        repoSession.setCustomerAddresses(adapter.getItems());
    }

    /**
     * Shows the refresh spinner, which the finish callback hides; on success the list is replaced
     * with the response data and the session's current address is selected again in the adapter.
     */
    public void listAddresses() {
        binding.refresh.setRefreshing(true);
        getActivityComponent().customerAddresses()
                .setiFinishCallback(() -> binding.refresh.setRefreshing(false))
                .<net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest>setiSuccessCallback((statusCode, response, message) -> {
                    items.clear();
                    items.addAll(response.getData());
                    adapter.setSelectect(repoSession.getCustomerAddress());
                }).get();
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    public void onAddClick(View v) {
        resultLauncher.launch(CustomerAddressActivity.newIntentInstance(this, true));
    }

    public void onItemEditClicked(CustomerAddressDto item) {
        resultLauncher.launch(CustomerAddressActivity.newIntentInstance(this, item, true));
    }

    /**
     * The row view's tag carries the address; a view without a tag is ignored.
     */
    @OnClick(idRes = R.id.btn_delete)
    public void onItemDeleteClicked(View v) {
        if (v.getTag() != null)
            onItemDeleteClicked((CustomerAddressDto) v.getTag());
    }

    /**
     * Asks for confirmation first: only aceptar triggers the delete, and cancelar does nothing.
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
        }, getRemoteString(R.string.customer_addresses_delete_title), getRemoteString(R.string.customer_addresses_delete_msg), "onItemDeleteClicked", TipoAlerta.CONFIRMACION);
    }

    @OnClick(idRes = R.id.btn_edit)
    public void onItemEditClicked(View v) {
        // The instanceof check means a tag of any other type is ignored.
        if (v.getTag() != null && v.getTag() instanceof CustomerAddressDto)
            onItemEditClicked((CustomerAddressDto) v.getTag());
    }

    /**
     * Sends the address id and whether it was the default; the list in the server response
     * replaces items.
     */
    private void deleteCustomerAddress(CustomerAddressDto item) {
        getActivityComponent().deleteCusteomerAddress()
                .<net.milevik.repository.rest.customer.Impl.DeleteCustomerAddressRest>setiSuccessCallback((statusCode, response, message) -> {
                    items.clear();
                    items.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }).delete(new DeleteClientAddressView(item.getId(), item.isDefault()), getRemoteString(R.string.customer_addresses_deleting));
    }

}
