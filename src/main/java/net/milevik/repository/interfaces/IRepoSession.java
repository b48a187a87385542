/*
 * Declares session state as paired getters and setters for identity, account, addresses, cart,
 * general settings, cities, location filter, catalog, messaging token and remembered email. It
 * also covers an alias result, an account-linking intent flag, a session-close check and a clear
 * operation.
 */
package net.milevik.repository.interfaces;

import java.util.List;

import net.milevik.dtos.cart.CartDto;
import net.milevik.dtos.catalog.CatalogDto;
import net.milevik.dtos.customer.address.CustomerAddressDto;
import net.milevik.dtos.location.CityDto;
import net.milevik.dtos.location.LocationFilterDto;
import net.milevik.dtos.session.AccountDto;
import net.milevik.dtos.session.login.IdentityDto;
import net.milevik.dtos.setting.AliasResult;
import net.milevik.dtos.setting.SettingGeneralDto;

public interface IRepoSession {
    AliasResult getAliasResult();
    void setAliasResult(AliasResult aliasResult);
    boolean isCloseSession();
    void clearSession();

    IdentityDto getIdentity();
    AccountDto getAccount();
    List<CustomerAddressDto> getCustomerAddresses();
    /**
     * A single address sits beside the address list, but only a getter is declared for it, while
     * the single city has both getter and setter.
     */
    CustomerAddressDto getCustomerAddress();
    CartDto getCart();
    SettingGeneralDto getGeneral();
    List<CityDto> getCities();
    CityDto getCity();
    List<LocationFilterDto> getLocationFilter();
    String getFirebaseToken();
    CatalogDto getCatalog();
    void setCities(List<CityDto> cityDtos);
    void setCity(CityDto cityDto);
    void setCustomerAddresses(List<CustomerAddressDto> customerAddresses);
    void setCart(CartDto cartDto);
    void setAccount(AccountDto accountDto);

    void setGeneral(SettingGeneralDto settingGeneralDto);

    void setLocationFilter(List<LocationFilterDto> locationFilterDto);

    void setRememberedEmail(String email);
    String getRememberedEmail();

    void setFirebaseToken(String strToken);

    void setCatalog(CatalogDto catalogDto);

    void setVinculateAccountIntent(boolean vinculateAccountIntent);
    /**
     * Reads the flag written by setVinculateAccountIntent; unlike the other readers it has no get
     * or is prefix.
     */
    boolean vinculateAccountIntent();

    void setIdentity(IdentityDto identityDto);

    /**
     * Declared beside getIdentity, so callers can test for an identity without reading the
     * IdentityDto.
     */
    boolean hasIdentity();
}
