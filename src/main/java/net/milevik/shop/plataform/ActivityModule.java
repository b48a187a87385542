/*
 * Supplies the network request objects and one UI controller that a single screen's object graph
 * needs, all built around one MilevikActivity held by the module. Dependency lookups go through
 * helper methods that ask the activity for its application component and read the shared
 * repositories from it. Those helpers are called again on every lookup and store nothing. Each
 * @Provides method then builds a fresh object with the `new` operator, passing the activity first
 * and then the repositories that request type needs. The factory classes call these providers by
 * name and reject a null result.
 */
package net.milevik.shop.plataform;

import dagger.Provides;

import net.milevik.lib.utilities.interfaces.IRepoRemoteString;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.interfaces.IRepoSession;
import net.milevik.repository.rest.catalog.Impl.GetCatalogRest;
import net.milevik.repository.rest.catalog.Impl.GetCollectionInfoPostRest;
import net.milevik.repository.rest.catalog.Impl.GetCollectionInfoRest;
import net.milevik.repository.rest.catalog.Impl.GetCollectionTagsRest;
import net.milevik.repository.rest.catalog.Impl.GetCollectionTagsWebScrappingRest;
import net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionRest;
import net.milevik.repository.rest.catalog.Impl.GetItemsByCollectionWebScrappingRest;
import net.milevik.repository.rest.catalog.Impl.GetItemsByNameRest;
import net.milevik.repository.rest.catalog.Impl.GetItemsByNameWebScrappingRest;
import net.milevik.repository.rest.catalog.Impl.GetProductAvailabilityRest;
import net.milevik.repository.rest.catalog.Impl.GetProductByHandleRest;
import net.milevik.repository.rest.catalog.Impl.GetProductByIdRest;
import net.milevik.repository.rest.catalog.Impl.GetProductRecommendationsRest;
import net.milevik.repository.rest.customer.Impl.DeleteCustomerAddressRest;
import net.milevik.repository.rest.customer.Impl.GetCustomerAddressesRest;
import net.milevik.repository.rest.customer.Impl.MarkAsDefaultCustomerAddressRest;
import net.milevik.repository.rest.customer.Impl.UpsertCustomerAddressRest;
import net.milevik.repository.rest.discount.Impl.ApplyDiscountCodeRest;
import net.milevik.repository.rest.discount.Impl.CalculateDiscountRest;
import net.milevik.repository.rest.discount.Impl.CalculateDiscountV2Rest;
import net.milevik.repository.rest.discount.Impl.FarmaclubCodeDiscountRest;
import net.milevik.repository.rest.home.Impl.GetHomeMenuRest;
import net.milevik.repository.rest.home.Impl.GetHomeMenuWebScrappingRest;
import net.milevik.repository.rest.home.Impl.GetHomeSectionsRest;
import net.milevik.repository.rest.location.Impl.GetCitiesRest;
import net.milevik.repository.rest.location.Impl.GetSucursalesRest;
import net.milevik.repository.rest.orders.Impl.BancoRest;
import net.milevik.repository.rest.orders.Impl.CreateOrderRest;
import net.milevik.repository.rest.orders.Impl.CustomerPendingOrderRest;
import net.milevik.repository.rest.orders.Impl.CustomerPendingOrdersRest;
import net.milevik.repository.rest.orders.Impl.FetchCoordinatesRest;
import net.milevik.repository.rest.orders.Impl.OrderPayQrRest;
import net.milevik.repository.rest.orders.Impl.OrderTrackingRest;
import net.milevik.repository.rest.orders.Impl.OrdersRest;
import net.milevik.repository.rest.orders.Impl.PagoTipoRest;
import net.milevik.repository.rest.orders.Impl.ShippingInfoRest;
import net.milevik.repository.rest.orders.Impl.ShippingRatesRest;
import net.milevik.repository.rest.orders.Impl.TimeToCompleteMinutesRest;
import net.milevik.repository.rest.orders.Impl.TipoDocumentoIdentidadRest;
import net.milevik.repository.rest.orders.Impl.ValidateCoberturaRest;
import net.milevik.repository.rest.orders.Impl.VerifyPaymentOrderRest;
import net.milevik.repository.rest.session.Impl.AttachAccountRest;
import net.milevik.repository.rest.session.Impl.ChangePasswordRest;
import net.milevik.repository.rest.session.Impl.EditFarmaclubRest;
import net.milevik.repository.rest.session.Impl.IdentityRest;
import net.milevik.repository.rest.session.Impl.InfoAccountRest;
import net.milevik.repository.rest.session.Impl.LoginExternalProviderRest;
import net.milevik.repository.rest.session.Impl.RecoverPasswordRest;
import net.milevik.repository.rest.session.Impl.RegisterAccountRest;
import net.milevik.repository.rest.session.Impl.SummaryPointsRest;
import net.milevik.repository.rest.session.Impl.UpdateAccountRest;
import net.milevik.repository.rest.session.Impl.VinculateAccountRest;
import net.milevik.repository.rest.setting.Impl.GetAliasRest;
import net.milevik.repository.rest.setting.Impl.GetGeneralRest;
import net.milevik.repository.rest.setting.Impl.GetLocationFiltersRest;
import net.milevik.repository.rest.setting.Impl.GetPolicyRest;
import net.milevik.shop.customer.ui.controllers.ChangeCityController;
import net.milevik.shop.di.IApplicationComponent;
import net.milevik.shop.di.PerActivity;
import net.milevik.shop.plataform.ui.MilevikActivity;

@dagger.Module
public class ActivityModule {

    /**
     * The module's only state. Every provider passes this same instance as the first constructor
     * argument, and provideActivity hands it to anything that injects MilevikActivity.
     */
    private final MilevikActivity activity;

    /**
     * The module needs a constructor argument, so Dagger cannot create it by itself. The code that
     * builds the component must pass an instance made for the current activity.
     */
    public ActivityModule(MilevikActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity is asked again on each call and the result is not kept in a field. The
     * activity's component must therefore be available whenever any provider runs: a null return
     * here makes every helper below throw NullPointerException.
     */
    public IApplicationComponent getApplicationComponent(){return activity.getApplicationComponent();}

    /**
     * The session repository is passed to the request types that take three arguments, for example
     * identity, address management, catalog and order history. It is also passed to the
     * change-city controller.
     */
    public IRepoSession repoSession(){return getApplicationComponent().repoSession();}

    /**
     * The parameter repository is the second constructor argument of nearly every REST type below.
     * The exceptions are the web-scraping types and the change-city controller, which do not take
     * it.
     */
    public IRepoParametro repoParametro(){ return getApplicationComponent().repoParametro();}

    /**
     * Each web-scraping provider takes a different dictionary from this factory, so their caches
     * do not share entries.
     */
    public CacheDictionaryFactory cacheDictionaryFactory(){ return getApplicationComponent().cacheDictionaryFactory();}

    /**
     * The remote-string repository is used only by the web-scraping providers, which take it in
     * place of the parameter repository.
     */
    public IRepoRemoteString getRepoRemoteString(){return getApplicationComponent().repoRemoteString();}

    /**
     * The home-menu repository is shared by the three home providers, so the REST, sections and
     * web-scraping home paths all work against the same source.
     */
    public IRepoHomeMenu getRepoHomeMenu(){ return getApplicationComponent().repoHomeMenu(); }

    /**
     * The replicable repository goes to the payment-type, bank and identity-document types, and to
     * the home sections.
     */
    public IRepoReplicable repoReplicable() {return getApplicationComponent().repoReplicable();}

    /**
     * Returns the stored activity itself rather than a copy, so injected consumers and the REST
     * objects below all see the same instance.
     */
    @Provides @PerActivity
    MilevikActivity provideActivity(){
        return this.activity;
    }

    /**
     * The only binding that is not a REST type. It takes the activity and the session repository,
     * but not the parameter repository.
     */
    @Provides @PerActivity
    ChangeCityController changeCityController(){
        return new ChangeCityController(activity, repoSession());
    }

    /**
     * Typical three-argument shape: activity, then parameter repository, then session repository.
     * Argument order must match the IdentityRest constructor, and the same applies to the other
     * providers.
     */
    @Provides @PerActivity
    IdentityRest identity(){
        return new IdentityRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    LoginExternalProviderRest loginExternalProvider(){
        return new LoginExternalProviderRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    GetCitiesRest cities(){
        return new GetCitiesRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    GetAliasRest alias(){
        return new GetAliasRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    GetCustomerAddressesRest customerAddresses(){
        return new GetCustomerAddressesRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    UpsertCustomerAddressRest upsertCustomerAddress(){
        return new UpsertCustomerAddressRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    DeleteCustomerAddressRest deleteCusteomerAddress(){
        return new DeleteCustomerAddressRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    MarkAsDefaultCustomerAddressRest markAsDefaultCustomerAddress(){
        return new MarkAsDefaultCustomerAddressRest(activity, repoParametro(), repoSession());
    }

    /**
     * Unlike identity or attachAccount, registration gets no session repository, only the activity
     * and parameter repository. The same holds for vinculateAccount, editFarmaclub and
     * recoverPassword.
     */
    @Provides @PerActivity
    RegisterAccountRest registerAccount(){
        return new RegisterAccountRest(activity, repoParametro());
    }

    @Provides @PerActivity
    VinculateAccountRest vinculateAccount(){
        return new VinculateAccountRest(activity, repoParametro());
    }

    @Provides @PerActivity
    AttachAccountRest attachAccount(){
        return new AttachAccountRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    EditFarmaclubRest editFarmaclub(){
        return new EditFarmaclubRest(activity, repoParametro());
    }

    @Provides @PerActivity
    RecoverPasswordRest recoverPassword(){
        return new RecoverPasswordRest(activity, repoParametro());
    }

    @Provides @PerActivity
    ChangePasswordRest changePassword(){
        return new ChangePasswordRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    GetCatalogRest catalog(){
        return new GetCatalogRest(activity, repoParametro(), repoSession());
    }

    @Provides @PerActivity
    GetCollectionTagsRest collectionTags(){ return new GetCollectionTagsRest(activity, repoParametro()); }

    /**
     * Trace: getRepoRemoteString() calls getApplicationComponent().repoRemoteString() on the
     * activity's component. cacheDictionaryFactory().getCacheCollectionTagsDictionary() supplies
     * the cache. The object is built from activity, remote-string repository and that dictionary,
     * with no parameter repository.
     */
    @Provides @PerActivity
    GetCollectionTagsWebScrappingRest collectionTagsWebScrapping(){ return new GetCollectionTagsWebScrappingRest(activity, getRepoRemoteString(), cacheDictionaryFactory().getCacheCollectionTagsDictionary()); }

    @Provides @PerActivity
    GetItemsByCollectionRest itemsByCollection(){ return new GetItemsByCollectionRest(activity, repoParametro()); }

    /**
     * Takes the list-page dictionary for items by collection. The by-name variant below uses its
     * own list-page dictionary.
     */
    @Provides @PerActivity
    GetItemsByCollectionWebScrappingRest itemsByCollectionWebScrapping(){ return new GetItemsByCollectionWebScrappingRest(activity, getRepoRemoteString(), cacheDictionaryFactory().getCacheItemsByCollectionListPageDictionary()); }

    @Provides @PerActivity
    GetItemsByNameRest itemsByName(){ return new GetItemsByNameRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetItemsByNameWebScrappingRest itemsByNameWebScrapping(){ return new GetItemsByNameWebScrappingRest(activity, getRepoRemoteString(), cacheDictionaryFactory().getCacheItemsByNameListPageDictionary()); }

    @Provides @PerActivity
    GetCollectionInfoRest collectionInfo(){ return new GetCollectionInfoRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetCollectionInfoPostRest collectionInfoPost() { return new GetCollectionInfoPostRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetProductRecommendationsRest productRecommendations() { return new GetProductRecommendationsRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetProductByIdRest productById() { return new GetProductByIdRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetProductByHandleRest productByHandle() { return new GetProductByHandleRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetProductAvailabilityRest productAvailability() { return new GetProductAvailabilityRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetSucursalesRest sucursales(){ return new GetSucursalesRest(activity, repoParametro()); }

    @Provides @PerActivity
    GetPolicyRest policy(){ return new GetPolicyRest(activity, repoParametro()); }

    /**
     * General settings and location filters take the session repository too, while policy and
     * sucursales use only the parameter repository.
     */
    @Provides @PerActivity
    GetGeneralRest general(){return new GetGeneralRest(activity, repoParametro(), repoSession()); }

    @Provides @PerActivity
    GetLocationFiltersRest locationFilters(){return new GetLocationFiltersRest(activity, repoParametro(), repoSession()); }

    @Provides @PerActivity
    UpdateAccountRest updateAccount(){ return new UpdateAccountRest(activity, repoParametro(), repoSession()); }

    @Provides @PerActivity
    InfoAccountRest infoAccount(){ return new InfoAccountRest(activity, repoParametro(), repoSession()); }

    /**
     * The order creation, shipping rate, payment verification and QR payment types are built from
     * the activity and the parameter repository only.
     */
    @Provides @PerActivity
    CreateOrderRest createOrder(){ return new CreateOrderRest(activity, repoParametro()); }

    @Provides @PerActivity
    ShippingRatesRest shippingRates(){ return new ShippingRatesRest(activity, repoParametro()); }

    @Provides @PerActivity
    VerifyPaymentOrderRest verifyPaymentOrder(){ return new VerifyPaymentOrderRest(activity, repoParametro()); }

    @Provides @PerActivity
    OrderPayQrRest orderPayQr(){ return new OrderPayQrRest(activity, repoParametro()); }

    @Provides
    @PerActivity
    ValidateCoberturaRest validateCobertura() {return new ValidateCoberturaRest(activity, repoParametro()); }

    @Provides
    @PerActivity
    SummaryPointsRest summaryPoints() {return new SummaryPointsRest(activity, repoParametro(), repoSession());}

    /**
     * The single pending order, the pending order list and the orders history all take the session
     * repository in addition to the parameter repository.
     */
    @Provides
    @PerActivity
    CustomerPendingOrderRest pendingOrder(){
        return new CustomerPendingOrderRest(activity, repoParametro(), repoSession());
    }


    @Provides
    @PerActivity
    CustomerPendingOrdersRest pendingOrders(){
        return new CustomerPendingOrdersRest(activity, repoParametro(), repoSession());
    }

    @Provides
    @PerActivity
    OrdersRest orders(){
        return new OrdersRest(activity, repoParametro(), repoSession());
    }

    /**
     * Payment type, bank and identity-document type share the same three-argument shape, with the
     * replicable repository in third place instead of the session repository.
     */
    @Provides
    @PerActivity
    PagoTipoRest pagoTipo() { return new PagoTipoRest(activity, repoParametro(),repoReplicable());}

    @Provides
    @PerActivity
    BancoRest banco() { return new BancoRest(activity, repoParametro(),repoReplicable());}

    @Provides
    @PerActivity
    TipoDocumentoIdentidadRest tipoDocumentoIdentidad() { return new TipoDocumentoIdentidadRest(activity, repoParametro(),repoReplicable());}

    @Provides
    @PerActivity
    CalculateDiscountRest calculateDiscount() { return new CalculateDiscountRest(activity,repoParametro());}

    @Provides
    @PerActivity
    CalculateDiscountV2Rest calculateDiscountV2() { return new CalculateDiscountV2Rest(activity,repoParametro());}

    /**
     * The only provider with four arguments, and the only one that passes both the replicable and
     * the home-menu repositories.
     */
    @Provides
    @PerActivity
    GetHomeSectionsRest homeSections(){ return new GetHomeSectionsRest(activity, repoParametro(), repoReplicable(), getRepoHomeMenu()); }

    @Provides
    @PerActivity
    GetHomeMenuRest homeMenus(){ return new GetHomeMenuRest(activity, repoParametro(), getRepoHomeMenu()); }

    /**
     * Takes the remote-string repository instead of the parameter repository, plus the shared
     * home-menu repository and the home-menu cache dictionary.
     */
    @Provides
    @PerActivity
    GetHomeMenuWebScrappingRest homeMenuWebScrapping(){ return new GetHomeMenuWebScrappingRest(activity, getRepoRemoteString(), getRepoHomeMenu(), cacheDictionaryFactory().getCacheHomeMenuDictionary()); }

    /**
     * Fetching coordinates and shipping info use only the activity and the parameter repository.
     */
    @Provides
    @PerActivity
    FetchCoordinatesRest fetchCoordinatesRest() {
        return new FetchCoordinatesRest(activity,repoParametro());
    }

    @Provides
    @PerActivity
    ShippingInfoRest shippinginfoRest() {
        return new ShippingInfoRest(activity,repoParametro());
    }

    @Provides
    @PerActivity
    ApplyDiscountCodeRest applyDiscountCodeRest() {
        return new ApplyDiscountCodeRest(activity,repoParametro());
    }

    @Provides
    @PerActivity
    FarmaclubCodeDiscountRest farmaclubCodeDiscount() { return new FarmaclubCodeDiscountRest(activity,repoParametro());}

    @Provides
    @PerActivity
    TimeToCompleteMinutesRest timeToCompleteMinutesRest() { return new TimeToCompleteMinutesRest(activity,repoParametro());}

    /**
     * Order tracking is the last binding and adds the session repository; the discount-code and
     * completion-time providers above do not.
     */
    @Provides
    @PerActivity
    OrderTrackingRest orderTrackingRest() { return new OrderTrackingRest(activity,repoParametro(),repoSession());}
}
