/*
 * Declares the per-activity Dagger graph, which depends on IApplicationComponent and
 * ActivityModule. Its provision methods hand out REST client objects for home, catalog, settings,
 * discount, location, orders, session, Farmaclub and customer-address calls. Its inject overloads
 * fill the @Inject members of the listed activities. Only what IApplicationComponent exposes
 * through its own methods is visible here, so an app-wide dependency needed by one of these REST
 * classes must first be added to that interface. An IApplicationComponent instance must be
 * supplied when this component is built, and an activity must call its inject overload before
 * reading any injected field.
 */
package net.milevik.shop.di;

import dagger.Component;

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
import net.milevik.repository.rest.setting.Impl.GetPolicyRest;
import net.milevik.shop.customer.ui.CustomerAddressActivity;
import net.milevik.shop.customer.ui.CustomerAddressesActivity;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.customer.ui.controllers.ChangeCityController;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.TermsActivityCheck;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.plataform.ActivityModule;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.ChangePasswordActivity;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.ConfirmUserDataActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.PickLocationActivity;
import net.milevik.shop.session.ui.RecoverPasswordActivity;
import net.milevik.shop.session.ui.RecoverPasswordConfirmActivity;
import net.milevik.shop.session.ui.RegisterActivity;

@PerActivity
@Component(dependencies = { IApplicationComponent.class }, modules = { ActivityModule.class })
public interface IActivityComponent {
    // Dagger must find a binding for MilevikActivity in ActivityModule, through an @Inject
    // constructor, or among IApplicationComponent's exposed methods, or it refuses to build the
    // graph at compile time; the same holds for every return type below.
    MilevikActivity activity();

    //region Home
    GetHomeSectionsRest homeSections();
    // Whether repeated calls return the same object depends on the binding: a type or provider
    // marked @PerActivity gives one shared instance per component, while an unscoped one yields a
    // new instance on each call.
    GetHomeMenuRest homeMenus();
    // The plain and WebScrapping variants are independent bindings exposed side by side; nothing
    // in this component chooses between them, so the caller decides which one it requests.
    GetHomeMenuWebScrappingRest homeMenuWebScrapping();
    //endregion

    //region Catalog
    GetCollectionInfoRest collectionInfo();
    GetCollectionInfoPostRest collectionInfoPost();
    GetItemsByCollectionWebScrappingRest itemsByCollectionWebScrapping();
    GetItemsByCollectionRest itemsByCollection();
    GetProductByIdRest productById();
    GetProductByHandleRest productByHandle();
    GetCollectionTagsRest collectionTags();
    GetCollectionTagsWebScrappingRest collectionTagsWebScrapping();
    GetItemsByNameRest itemsByName();
    GetItemsByNameWebScrappingRest itemsByNameWebScrapping();
    GetCatalogRest catalog();
    GetProductAvailabilityRest productAvailability();
    GetProductRecommendationsRest productRecommendations();
    //endregion

    //region Setting
    GetGeneralRest general();
    GetPolicyRest policy();
    GetAliasRest alias();
    //endregion

    //region Discount
    CalculateDiscountRest calculateDiscount();
    CalculateDiscountV2Rest calculateDiscountV2();
    ApplyDiscountCodeRest applyDiscountCodeRest();
    //endregion

    //region Location
    GetSucursalesRest sucursales();
    GetCitiesRest cities();
    //endregion

    //region Orders
    FetchCoordinatesRest fetchCoordinatesRest();
    // The //region markers only group methods for the editor; Dagger ignores their order and
    // grouping, so methods can move between regions without effect.
    ShippingInfoRest shippinginfoRest();
    ShippingRatesRest shippingRates();
    ValidateCoberturaRest validateCobertura();

    PagoTipoRest pagoTipo();
    CreateOrderRest createOrder();
    TimeToCompleteMinutesRest timeToCompleteMinutesRest();
    VerifyPaymentOrderRest verifyPaymentOrder();

    CustomerPendingOrderRest pendingOrder();
    CustomerPendingOrdersRest pendingOrders();
    OrdersRest orders();

    OrderTrackingRest orderTrackingRest();

    TipoDocumentoIdentidadRest tipoDocumentoIdentidad();

    OrderPayQrRest orderPayQr();
    //endregion

    //region Session
    IdentityRest identity();
    InfoAccountRest infoAccount();
    RegisterAccountRest registerAccount();
    UpdateAccountRest updateAccount();
    VinculateAccountRest vinculateAccount();
    LoginExternalProviderRest loginExternalProvider();
    AttachAccountRest attachAccount();
    RecoverPasswordRest recoverPassword();
    ChangePasswordRest changePassword();
    //endregion

    //region Farmaclub
    SummaryPointsRest summaryPoints();
    EditFarmaclubRest editFarmaclub();
    FarmaclubCodeDiscountRest farmaclubCodeDiscount();
    //endregion

    //region Customer Addresses
    UpsertCustomerAddressRest upsertCustomerAddress();
    GetCustomerAddressesRest customerAddresses();
    DeleteCustomerAddressRest deleteCusteomerAddress();
    MarkAsDefaultCustomerAddressRest markAsDefaultCustomerAddress();
    //endregion

    void inject(WellcomeActivity wellcomeActivity);

    //region Iniciar sesion
    void inject(LoginActivity loginActivity);
    // A members-injection method fills the @Inject fields and methods of the parameter's declared
    // type and its superclasses. Fields declared only in a subclass are not touched, and injected
    // fields stay null until the call is made.
    void inject(LoginEmailActivity loginEmailActivity);

    void inject(RegisterActivity registerActivity);
    void inject(ConfirmUserDataActivity confirmUserDataActivity);
    void inject(ChangePasswordActivity changePasswordActivity);
    void inject(TermsActivityCheck termsActivityCheck);
    //endregion

    void inject(MainActivity mainActivity);

    //region Location
    void inject(CheckLocationActivity checkLocationActivity);
    void inject(PickLocationActivity changeLocationActivity);
    void inject(AgregarDocumentoIdentidadActivity agregarDocumentoIdentidadActivity);
    //endregion

    //region Cart
    void inject(CustomerInvoiceDataActivity invoiceData);
    //endregion

    //region Password
    void inject(RecoverPasswordActivity recoverPasswordActivity);
    // Overloads are chosen by the argument's static type: calling inject with a reference typed as
    // a supertype with no matching overload, such as MilevikActivity, does not compile, so each
    // new activity needs its own inject method here.
    void inject(RecoverPasswordConfirmActivity recoverPasswordConfirmActivity);
    //endregion

    //region Address
    ChangeCityController changeCityController();
    // Unlike its neighbours, this is a provision method: it returns a ChangeCityController built
    // by the graph instead of filling the members of an existing object.
    void inject(CustomerAddressesActivity customerAddressesActivity);
    void inject(PickCustomerAddressActivity pickCustomerAddressActivity);
    void inject(CustomerAddressActivity customerAddressActivity);
    void inject(HistorySeachActivity historySeachActivity);
    //endregion
}
