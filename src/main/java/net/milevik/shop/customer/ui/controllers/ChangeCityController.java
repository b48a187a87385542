/*
 * Guards a city change against an existing cart. If the session cart holds at least one detail
 * line and the target city code differs from the session city's code, the user is asked to
 * confirm, and confirming empties the cart before the change goes ahead. Each verify overload
 * reduces its input to a city code plus the current session code and hands both to isValidBase.
 * isValidBase then runs the accept callback either directly or from the alert. The isNotValid
 * overloads hold the comparison rule itself.
 */
package net.milevik.shop.customer.ui.controllers;

import android.os.Parcelable;

import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.lib.enums.TipoAlerta;
import net.milevik.lib.utilities.interfaces.ICallback;
import net.milevik.lib.utilities.interfaces.ICallbackAccept;
import net.milevik.lib.utilities.interfaces.IDialogoConfirmarOkCancel;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.shop.R;
import net.milevik.shop.main.IMilevikBaseActivity;

public class ChangeCityController {

    private final IMilevikBaseActivity listener;
    private final IRepoSession repoSession;

    public ChangeCityController(IMilevikBaseActivity listener, IRepoSession repoSession) {
        this.listener = listener;
        this.repoSession = repoSession;
    }

    /**
     * The cancel callback defaults to null, so cancelling the alert then does nothing.
     */
    public void verifyCustomerAddress(String cityCode, ICallbackAccept<String> callbackAccept){
        verifyCustomerAddress(cityCode, callbackAccept, null);
    }
    public void verifyCustomerAddress(String cityCode, ICallbackAccept<String> callbackAccept, ICallback callbackCancel){
        CityDto currentCity = this.repoSession.getCity();
        // The code string serves both as the value compared and as the data handed to the accept
        // callback.
        isValidBase(cityCode, currentCity != null ? currentCity.getCode() : null, cityCode, callbackAccept, callbackCancel);
    }
    public void verifyCustomerAddress(CustomerAddressDto customerAddressDto, ICallbackAccept<CustomerAddressDto> callbackAccept){
        verifyCustomerAddress(customerAddressDto, callbackAccept, null);
    }
    public void verifyCustomerAddress(CustomerAddressDto customerAddressDto, ICallbackAccept<CustomerAddressDto> callbackAccept, ICallback callbackCancel){
        CityDto currentCity = this.repoSession.getCity();
        // A null address yields a null code, which makes isValidBase run neither callback.
        isValidBase(customerAddressDto != null ? customerAddressDto.getCity() : null, currentCity != null ? currentCity.getCode() : null, customerAddressDto, callbackAccept, callbackCancel);
    }
    public void verifyCity(CityDto city, ICallbackAccept<CityDto> callbackAccept){
        verifyCity(city, callbackAccept, null);
    }
    public void verifyCity(CityDto city, ICallbackAccept<CityDto> callbackAccept, ICallback callbackCancel){
        CityDto currentCity = this.repoSession.getCity();
        isValidBase(city != null ? city.getCode() : null, currentCity != null ? currentCity.getCode() : null, city, callbackAccept, callbackCancel);
    }
    /**
     * A null cityCode means no alert and no callback. When cityCode is non-null, callbackAccept
     * must be non-null because it is called unchecked; callbackCancel may be null.
     */
    public <TData> void isValidBase(String cityCode, String currentCode, TData data, ICallbackAccept<TData> callbackAccept, ICallback callbackCancel) {
        if (cityCode != null) {
            if (isNotValid(cityCode, currentCode)) {
                this.listener.showAlert(new IDialogoConfirmarOkCancel() {
                    @Override
                    public void cancelar() {
                        if(callbackCancel != null){
                            callbackCancel.handle();
                        }
                    }

                    @Override
                    public void aceptar(Parcelable parcelable) {
                        // The cart is removed before the accept callback runs, so the callback
                        // already sees a session without a cart.
                        ChangeCityController.this.repoSession.setCart(null);
                        callbackAccept.handle(data);
                    }
                }, this.listener.getRemoteString(R.string.change_city_title),
                        this.listener.getRemoteString(R.string.change_city_message),
                        this.listener.getRemoteString(R.string.change_city_accept),
                        this.listener.getRemoteString(R.string.change_city_cancel),
                        "verifyCity",
                        TipoAlerta.WARNING
                );
            }else{
                // No cart conflict, so the change is accepted at once without showing the alert.
                callbackAccept.handle(data);
            }
        }
    }

    public boolean isNotValid(CustomerAddressDto customerAddress){
        CityDto currentCity = this.repoSession.getCity();
        return isNotValid(customerAddress != null ? customerAddress.getCity() : null, currentCity != null ? currentCity.getCode() : null);
    }
    public boolean isNotValid(CityDto city){
        CityDto currentCity = this.repoSession.getCity();
        return isNotValid(city != null ? city.getCode() : null, currentCity != null ? currentCity.getCode() : null);
    }
    /**
     * Example: a cart with 2 detail lines, session code "A" and target "B" returns true. Target
     * "A", an empty or absent cart, or no session city returns false. A null cityCode with a
     * non-empty cart and a session city counts as different and returns true.
     */
    public boolean isNotValid(String cityCode, String currentCode){
        return this.repoSession.getCart() != null && this.repoSession.getCart().getDetail().size() > 0 && currentCode != null && !currentCode.equals(cityCode);
    }

}
