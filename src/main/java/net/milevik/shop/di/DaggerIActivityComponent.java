/*
 * Builds the per-activity dependency graph with Dagger. The nested Builder collects an
 * ActivityModule and an IApplicationComponent, and build() passes both to IActivityComponentImpl.
 * That class wraps one module factory per binding in DoubleCheck, so each REST helper, the
 * ChangeCityController and the activity object are made by the module on first request and then
 * reused for the life of that component. The accessor methods hand out these cached objects, while
 * the inject methods copy the session repository or the search-history repository from the
 * application component into an activity. Both Builder inputs must be set before build(), and each
 * new component starts with no cached objects.
 */
package net.milevik.shop.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import net.milevik.shop.customer.ui.CustomerAddressActivity_MembersInjector;
import net.milevik.shop.customer.ui.CustomerAddressesActivity;
import net.milevik.shop.customer.ui.CustomerAddressesActivity_MembersInjector;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity;
import net.milevik.shop.customer.ui.PickCustomerAddressActivity_MembersInjector;
import net.milevik.shop.customer.ui.controllers.ChangeCityController;
import net.milevik.shop.main.ui.HistorySeachActivity;
import net.milevik.shop.main.ui.HistorySeachActivity_MembersInjector;
import net.milevik.shop.main.ui.MainActivity;
import net.milevik.shop.main.ui.MainActivity_MembersInjector;
import net.milevik.shop.main.ui.TermsActivityCheck;
import net.milevik.shop.main.ui.WellcomeActivity;
import net.milevik.shop.order.ui.CustomerInvoiceDataActivity;
import net.milevik.shop.plataform.ActivityModule_AliasFactory;
import net.milevik.shop.plataform.ActivityModule_ApplyDiscountCodeRestFactory;
import net.milevik.shop.plataform.ActivityModule_AttachAccountFactory;
import net.milevik.shop.plataform.ActivityModule_CalculateDiscountFactory;
import net.milevik.shop.plataform.ActivityModule_CalculateDiscountV2Factory;
import net.milevik.shop.plataform.ActivityModule_CatalogFactory;
import net.milevik.shop.plataform.ActivityModule_ChangeCityControllerFactory;
import net.milevik.shop.plataform.ActivityModule_ChangePasswordFactory;
import net.milevik.shop.plataform.ActivityModule_CitiesFactory;
import net.milevik.shop.plataform.ActivityModule_CollectionInfoFactory;
import net.milevik.shop.plataform.ActivityModule_CollectionInfoPostFactory;
import net.milevik.shop.plataform.ActivityModule_CollectionTagsFactory;
import net.milevik.shop.plataform.ActivityModule_CollectionTagsWebScrappingFactory;
import net.milevik.shop.plataform.ActivityModule_CreateOrderFactory;
import net.milevik.shop.plataform.ActivityModule_CustomerAddressesFactory;
import net.milevik.shop.plataform.ActivityModule_DeleteCusteomerAddressFactory;
import net.milevik.shop.plataform.ActivityModule_EditFarmaclubFactory;
import net.milevik.shop.plataform.ActivityModule_FarmaclubCodeDiscountFactory;
import net.milevik.shop.plataform.ActivityModule_FetchCoordinatesRestFactory;
import net.milevik.shop.plataform.ActivityModule_GeneralFactory;
import net.milevik.shop.plataform.ActivityModule_HomeMenuWebScrappingFactory;
import net.milevik.shop.plataform.ActivityModule_HomeMenusFactory;
import net.milevik.shop.plataform.ActivityModule_HomeSectionsFactory;
import net.milevik.shop.plataform.ActivityModule_IdentityFactory;
import net.milevik.shop.plataform.ActivityModule_InfoAccountFactory;
import net.milevik.shop.plataform.ActivityModule_ItemsByCollectionFactory;
import net.milevik.shop.plataform.ActivityModule_ItemsByCollectionWebScrappingFactory;
import net.milevik.shop.plataform.ActivityModule_ItemsByNameFactory;
import net.milevik.shop.plataform.ActivityModule_ItemsByNameWebScrappingFactory;
import net.milevik.shop.plataform.ActivityModule_LoginExternalProviderFactory;
import net.milevik.shop.plataform.ActivityModule_MarkAsDefaultCustomerAddressFactory;
import net.milevik.shop.plataform.ActivityModule_OrderPayQrFactory;
import net.milevik.shop.plataform.ActivityModule_OrderTrackingRestFactory;
import net.milevik.shop.plataform.ActivityModule_OrdersFactory;
import net.milevik.shop.plataform.ActivityModule_PagoTipoFactory;
import net.milevik.shop.plataform.ActivityModule_PendingOrderFactory;
import net.milevik.shop.plataform.ActivityModule_PendingOrdersFactory;
import net.milevik.shop.plataform.ActivityModule_PolicyFactory;
import net.milevik.shop.plataform.ActivityModule_ProductAvailabilityFactory;
import net.milevik.shop.plataform.ActivityModule_ProductByHandleFactory;
import net.milevik.shop.plataform.ActivityModule_ProductByIdFactory;
import net.milevik.shop.plataform.ActivityModule_ProductRecommendationsFactory;
import net.milevik.shop.plataform.ActivityModule_ProvideActivityFactory;
import net.milevik.shop.plataform.ActivityModule_RecoverPasswordFactory;
import net.milevik.shop.plataform.ActivityModule_RegisterAccountFactory;
import net.milevik.shop.plataform.ActivityModule_ShippingRatesFactory;
import net.milevik.shop.plataform.ActivityModule_ShippinginfoRestFactory;
import net.milevik.shop.plataform.ActivityModule_SucursalesFactory;
import net.milevik.shop.plataform.ActivityModule_SummaryPointsFactory;
import net.milevik.shop.plataform.ActivityModule_TimeToCompleteMinutesRestFactory;
import net.milevik.shop.plataform.ActivityModule_TipoDocumentoIdentidadFactory;
import net.milevik.shop.plataform.ActivityModule_UpdateAccountFactory;
import net.milevik.shop.plataform.ActivityModule_UpsertCustomerAddressFactory;
import net.milevik.shop.plataform.ActivityModule_ValidateCoberturaFactory;
import net.milevik.shop.plataform.ActivityModule_VerifyPaymentOrderFactory;
import net.milevik.shop.plataform.ActivityModule_VinculateAccountFactory;
import net.milevik.shop.plataform.ui.MilevikActivity;
import net.milevik.shop.session.ui.AgregarDocumentoIdentidadActivity;
import net.milevik.shop.session.ui.ChangePasswordActivity;
import net.milevik.shop.session.ui.ChangePasswordActivity_MembersInjector;
import net.milevik.shop.session.ui.CheckLocationActivity;
import net.milevik.shop.session.ui.CheckLocationActivity_MembersInjector;
import net.milevik.shop.session.ui.ConfirmUserDataActivity;
import net.milevik.shop.session.ui.LoginActivity;
import net.milevik.shop.session.ui.LoginActivity_MembersInjector;
import net.milevik.shop.session.ui.LoginEmailActivity;
import net.milevik.shop.session.ui.PickLocationActivity;
import net.milevik.shop.session.ui.PickLocationActivity_MembersInjector;
import net.milevik.shop.session.ui.RecoverPasswordActivity;
import net.milevik.shop.session.ui.RecoverPasswordActivity_MembersInjector;
import net.milevik.shop.session.ui.RecoverPasswordConfirmActivity;
import net.milevik.shop.session.ui.RecoverPasswordConfirmActivity_MembersInjector;
import net.milevik.shop.session.ui.RegisterActivity;

/**
 * Entry point that holds only the static builder(). The private constructor prevents instances, so
 * every component comes from builder() followed by build().
 */
public final class DaggerIActivityComponent {
  private DaggerIActivityComponent() {}

  /**
   * Each call returns a new Builder with nothing set, so the caller must call activityModule(...)
   * and iApplicationComponent(...) on it before build(), in either order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs a component needs. Each setter returns this so calls can be chained.
   * Calling a setter twice replaces the earlier value, so the last non-null value given is the one
   * build() uses.
   */
  public static final class Builder {
    /**
     * Source of every binding created in initialize. This same module object is handed to each
     * factory, so whatever state it holds is shared by all objects the component creates through
     * it.
     */
    private net.milevik.shop.plataform.ActivityModule activityModule;

    /**
     * Supplies repoSession() and repoHistorySearch() to the injection helpers. The component asks
     * it for them on each inject call rather than once at build time.
     */
    private IApplicationComponent iApplicationComponent;

    /**
     * Private so a Builder can only be obtained through DaggerIActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null module
     * fails here at the call site instead of surfacing later on the first get().
     */
    public Builder activityModule(net.milevik.shop.plataform.ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null the same way as activityModule(...), so a null application component is
     * reported where it is passed in rather than at the first inject call.
     */
    public Builder iApplicationComponent(IApplicationComponent iApplicationComponent) {
      this.iApplicationComponent = Preconditions.checkNotNull(iApplicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
     * was never called. For example, setting only activityModule passes the first check and fails
     * the second. Each build() makes a new component, so two builds from one Builder share the
     * module and application component but not the cached objects.
     */
    public IActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, net.milevik.shop.plataform.ActivityModule.class);
      Preconditions.checkBuilderRequirement(iApplicationComponent, IApplicationComponent.class);
      return new IActivityComponentImpl(activityModule, iApplicationComponent);
    }
  }

  /**
   * Backs IActivityComponent with one caching provider per ActivityModule binding. Accessors read
   * those providers, while the activity injectors read repositories from the application component
   * instead.
   */
  private static final class IActivityComponentImpl implements IActivityComponent {
    /**
     * Every Provider field is assigned only in initialize, which only the constructor calls, and
     * none is reassigned afterwards. Because the class can only be reached through build(), no
     * accessor can run before its provider exists.
     */
    private Provider<MilevikActivity> provideActivityProvider;

    /**
     * Apart from the activity itself, this is the only binding whose type is not a REST helper.
     * Like the others, it is created on the first changeCityController() call and the same object
     * is returned after that.
     */
    private Provider<ChangeCityController> changeCityControllerProvider;

    private Provider<IdentityRest> identityProvider;

    /**
     * Shares its identifier with the loginExternalProvider() accessor. Java keeps field and method
     * names apart, so the accessor simply reads this field.
     */
    private Provider<LoginExternalProviderRest> loginExternalProvider;

    private Provider<GetCitiesRest> citiesProvider;

    private Provider<GetAliasRest> aliasProvider;

    private Provider<ChangePasswordRest> changePasswordProvider;

    private Provider<RegisterAccountRest> registerAccountProvider;

    private Provider<VinculateAccountRest> vinculateAccountProvider;

    private Provider<AttachAccountRest> attachAccountProvider;

    private Provider<EditFarmaclubRest> editFarmaclubProvider;

    private Provider<RecoverPasswordRest> recoverPasswordProvider;

    private Provider<UpdateAccountRest> updateAccountProvider;

    private Provider<InfoAccountRest> infoAccountProvider;

    /**
     * The four customer-address bindings (list, upsert, delete and mark-as-default) each get their
     * own provider. Each provider is wired only to the module and not to another provider, so
     * creating one never forces the others.
     */
    private Provider<GetCustomerAddressesRest> customerAddressesProvider;

    private Provider<UpsertCustomerAddressRest> upsertCustomerAddressProvider;

    private Provider<DeleteCustomerAddressRest> deleteCusteomerAddressProvider;

    private Provider<MarkAsDefaultCustomerAddressRest> markAsDefaultCustomerAddressProvider;

    private Provider<GetCatalogRest> catalogProvider;

    private Provider<GetItemsByCollectionRest> itemsByCollectionProvider;

    /**
     * Lookups that have a WebScrapping variant get a provider separate from the plain variant.
     * Both objects can therefore exist side by side within one component, and the caller chooses
     * between them by choosing the accessor.
     */
    private Provider<GetItemsByCollectionWebScrappingRest> itemsByCollectionWebScrappingProvider;

    private Provider<GetCollectionTagsRest> collectionTagsProvider;

    private Provider<GetCollectionTagsWebScrappingRest> collectionTagsWebScrappingProvider;

    private Provider<GetItemsByNameRest> itemsByNameProvider;

    private Provider<GetItemsByNameWebScrappingRest> itemsByNameWebScrappingProvider;

    private Provider<GetProductRecommendationsRest> productRecommendationsProvider;

    private Provider<GetProductByIdRest> productByIdProvider;

    private Provider<GetProductByHandleRest> productByHandleProvider;

    private Provider<GetCollectionInfoRest> collectionInfoProvider;

    private Provider<GetCollectionInfoPostRest> collectionInfoPostProvider;

    private Provider<GetProductAvailabilityRest> productAvailabilityProvider;

    private Provider<GetSucursalesRest> sucursalesProvider;

    private Provider<GetPolicyRest> policyProvider;

    private Provider<GetGeneralRest> generalProvider;

    private Provider<CreateOrderRest> createOrderProvider;

    private Provider<ShippingRatesRest> shippingRatesProvider;

    private Provider<ValidateCoberturaRest> validateCoberturaProvider;

    private Provider<VerifyPaymentOrderRest> verifyPaymentOrderProvider;

    private Provider<OrderPayQrRest> orderPayQrProvider;

    private Provider<SummaryPointsRest> summaryPointsProvider;

    private Provider<GetHomeSectionsRest> homeSectionsProvider;

    private Provider<GetHomeMenuRest> homeMenusProvider;

    private Provider<GetHomeMenuWebScrappingRest> homeMenuWebScrappingProvider;

    private Provider<CustomerPendingOrdersRest> pendingOrdersProvider;

    private Provider<CustomerPendingOrderRest> pendingOrderProvider;

    private Provider<OrdersRest> ordersProvider;

    private Provider<PagoTipoRest> pagoTipoProvider;

    private Provider<TipoDocumentoIdentidadRest> tipoDocumentoIdentidadProvider;

    private Provider<CalculateDiscountRest> calculateDiscountProvider;

    /**
     * calculateDiscount and calculateDiscountV2 are separate bindings with separate caches. Asking
     * for one never builds the other.
     */
    private Provider<CalculateDiscountV2Rest> calculateDiscountV2Provider;

    private Provider<FetchCoordinatesRest> fetchCoordinatesRestProvider;

    private Provider<ShippingInfoRest> shippinginfoRestProvider;

    private Provider<ApplyDiscountCodeRest> applyDiscountCodeRestProvider;

    private Provider<TimeToCompleteMinutesRest> timeToCompleteMinutesRestProvider;

    private Provider<OrderTrackingRest> orderTrackingRestProvider;

    private Provider<FarmaclubCodeDiscountRest> farmaclubCodeDiscountProvider;

    private final IActivityComponentImpl iActivityComponentImpl = this;

    /**
     * Read by each inject helper, which calls repoSession() or repoHistorySearch() on it every
     * time an activity is injected. Whether two activities receive the same repository object is
     * therefore decided by the application component.
     */
    private final IApplicationComponent iApplicationComponent;

    /**
     * Stores the application component and then builds the provider wrappers. No module method
     * runs here: DoubleCheck and the factories only keep references, so the module's methods first
     * run when an accessor calls get().
     */
    private IActivityComponentImpl(net.milevik.shop.plataform.ActivityModule activityModule,
        IApplicationComponent iApplicationComponentParam) {
      this.iApplicationComponent = iApplicationComponentParam;
      initialize(activityModule, iApplicationComponentParam);

    }

    /**
     * Wraps each ActivityModule factory in DoubleCheck.provider. On the first get(), that wrapper
     * runs the module method under a lock; every later get() returns the stored result. Each
     * factory here takes only the module and not another provider, so the order of these lines
     * carries no dependency. A new binding that needs another provider would have to be created
     * after that provider.
     */
    private void initialize(final net.milevik.shop.plataform.ActivityModule activityModule,
        final IApplicationComponent iApplicationComponentParam) {
      // The activity is cached as well, so calling activity() twice yields the single
      // MilevikActivity object the module returned the first time.
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
      this.changeCityControllerProvider = DoubleCheck.provider(ActivityModule_ChangeCityControllerFactory.create(activityModule));
      this.identityProvider = DoubleCheck.provider(ActivityModule_IdentityFactory.create(activityModule));
      this.loginExternalProvider = DoubleCheck.provider(ActivityModule_LoginExternalProviderFactory.create(activityModule));
      this.citiesProvider = DoubleCheck.provider(ActivityModule_CitiesFactory.create(activityModule));
      this.aliasProvider = DoubleCheck.provider(ActivityModule_AliasFactory.create(activityModule));
      this.changePasswordProvider = DoubleCheck.provider(ActivityModule_ChangePasswordFactory.create(activityModule));
      this.registerAccountProvider = DoubleCheck.provider(ActivityModule_RegisterAccountFactory.create(activityModule));
      this.vinculateAccountProvider = DoubleCheck.provider(ActivityModule_VinculateAccountFactory.create(activityModule));
      this.attachAccountProvider = DoubleCheck.provider(ActivityModule_AttachAccountFactory.create(activityModule));
      this.editFarmaclubProvider = DoubleCheck.provider(ActivityModule_EditFarmaclubFactory.create(activityModule));
      this.recoverPasswordProvider = DoubleCheck.provider(ActivityModule_RecoverPasswordFactory.create(activityModule));
      this.updateAccountProvider = DoubleCheck.provider(ActivityModule_UpdateAccountFactory.create(activityModule));
      this.infoAccountProvider = DoubleCheck.provider(ActivityModule_InfoAccountFactory.create(activityModule));
      this.customerAddressesProvider = DoubleCheck.provider(ActivityModule_CustomerAddressesFactory.create(activityModule));
      this.upsertCustomerAddressProvider = DoubleCheck.provider(ActivityModule_UpsertCustomerAddressFactory.create(activityModule));
      this.deleteCusteomerAddressProvider = DoubleCheck.provider(ActivityModule_DeleteCusteomerAddressFactory.create(activityModule));
      this.markAsDefaultCustomerAddressProvider = DoubleCheck.provider(ActivityModule_MarkAsDefaultCustomerAddressFactory.create(activityModule));
      // The catalog, collection, item and product bindings follow the same pattern: one module
      // factory, one DoubleCheck cache and one field per type, and the accessor of the same
      // concept reads it.
      this.catalogProvider = DoubleCheck.provider(ActivityModule_CatalogFactory.create(activityModule));
      this.itemsByCollectionProvider = DoubleCheck.provider(ActivityModule_ItemsByCollectionFactory.create(activityModule));
      this.itemsByCollectionWebScrappingProvider = DoubleCheck.provider(ActivityModule_ItemsByCollectionWebScrappingFactory.create(activityModule));
      this.collectionTagsProvider = DoubleCheck.provider(ActivityModule_CollectionTagsFactory.create(activityModule));
      this.collectionTagsWebScrappingProvider = DoubleCheck.provider(ActivityModule_CollectionTagsWebScrappingFactory.create(activityModule));
      this.itemsByNameProvider = DoubleCheck.provider(ActivityModule_ItemsByNameFactory.create(activityModule));
      this.itemsByNameWebScrappingProvider = DoubleCheck.provider(ActivityModule_ItemsByNameWebScrappingFactory.create(activityModule));
      this.productRecommendationsProvider = DoubleCheck.provider(ActivityModule_ProductRecommendationsFactory.create(activityModule));
      this.productByIdProvider = DoubleCheck.provider(ActivityModule_ProductByIdFactory.create(activityModule));
      this.productByHandleProvider = DoubleCheck.provider(ActivityModule_ProductByHandleFactory.create(activityModule));
      this.collectionInfoProvider = DoubleCheck.provider(ActivityModule_CollectionInfoFactory.create(activityModule));
      this.collectionInfoPostProvider = DoubleCheck.provider(ActivityModule_CollectionInfoPostFactory.create(activityModule));
      this.productAvailabilityProvider = DoubleCheck.provider(ActivityModule_ProductAvailabilityFactory.create(activityModule));
      this.sucursalesProvider = DoubleCheck.provider(ActivityModule_SucursalesFactory.create(activityModule));
      this.policyProvider = DoubleCheck.provider(ActivityModule_PolicyFactory.create(activityModule));
      this.generalProvider = DoubleCheck.provider(ActivityModule_GeneralFactory.create(activityModule));
      // The order, shipping, coverage and payment bindings are cached per component in the same
      // way. A second component built from the same module calls the module again and gets its own
      // objects.
      this.createOrderProvider = DoubleCheck.provider(ActivityModule_CreateOrderFactory.create(activityModule));
      this.shippingRatesProvider = DoubleCheck.provider(ActivityModule_ShippingRatesFactory.create(activityModule));
      this.validateCoberturaProvider = DoubleCheck.provider(ActivityModule_ValidateCoberturaFactory.create(activityModule));
      this.verifyPaymentOrderProvider = DoubleCheck.provider(ActivityModule_VerifyPaymentOrderFactory.create(activityModule));
      this.orderPayQrProvider = DoubleCheck.provider(ActivityModule_OrderPayQrFactory.create(activityModule));
      this.summaryPointsProvider = DoubleCheck.provider(ActivityModule_SummaryPointsFactory.create(activityModule));
      this.homeSectionsProvider = DoubleCheck.provider(ActivityModule_HomeSectionsFactory.create(activityModule));
      this.homeMenusProvider = DoubleCheck.provider(ActivityModule_HomeMenusFactory.create(activityModule));
      this.homeMenuWebScrappingProvider = DoubleCheck.provider(ActivityModule_HomeMenuWebScrappingFactory.create(activityModule));
      this.pendingOrdersProvider = DoubleCheck.provider(ActivityModule_PendingOrdersFactory.create(activityModule));
      this.pendingOrderProvider = DoubleCheck.provider(ActivityModule_PendingOrderFactory.create(activityModule));
      this.ordersProvider = DoubleCheck.provider(ActivityModule_OrdersFactory.create(activityModule));
      this.pagoTipoProvider = DoubleCheck.provider(ActivityModule_PagoTipoFactory.create(activityModule));
      this.tipoDocumentoIdentidadProvider = DoubleCheck.provider(ActivityModule_TipoDocumentoIdentidadFactory.create(activityModule));
      this.calculateDiscountProvider = DoubleCheck.provider(ActivityModule_CalculateDiscountFactory.create(activityModule));
      this.calculateDiscountV2Provider = DoubleCheck.provider(ActivityModule_CalculateDiscountV2Factory.create(activityModule));
      this.fetchCoordinatesRestProvider = DoubleCheck.provider(ActivityModule_FetchCoordinatesRestFactory.create(activityModule));
      this.shippinginfoRestProvider = DoubleCheck.provider(ActivityModule_ShippinginfoRestFactory.create(activityModule));
      this.applyDiscountCodeRestProvider = DoubleCheck.provider(ActivityModule_ApplyDiscountCodeRestFactory.create(activityModule));
      this.timeToCompleteMinutesRestProvider = DoubleCheck.provider(ActivityModule_TimeToCompleteMinutesRestFactory.create(activityModule));
      this.orderTrackingRestProvider = DoubleCheck.provider(ActivityModule_OrderTrackingRestFactory.create(activityModule));
      // Last provider set up; after this line every field read by an accessor is non-null.
      this.farmaclubCodeDiscountProvider = DoubleCheck.provider(ActivityModule_FarmaclubCodeDiscountFactory.create(activityModule));
    }

    /**
     * Java picks the inject overload from the argument's declared type at compile time, so a
     * caller must hold the concrete MainActivity type to reach this session-repository injection.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Hands off to the matching private helper, which sets the session repository on the
     * change-password screen.
     */
    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    /**
     * Sets the session repository on the login screen through its helper. As with every helper
     * here, the repository is fetched from the application component at the moment of the call.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Injects the session repository into the location picker. Calling this again on the same
     * activity overwrites the field with whatever repoSession() returns then.
     */
    @Override
    public void inject(PickLocationActivity activity) {
      injectPickLocationActivity(activity);
    }

    @Override
    public void inject(CheckLocationActivity activity) {
      injectCheckLocationActivity(activity);
    }

    /**
     * Injects the session repository into the address list screen through the members injector for
     * that class.
     */
    @Override
    public void inject(CustomerAddressesActivity activity) {
      injectCustomerAddressesActivity(activity);
    }

    @Override
    public void inject(RecoverPasswordActivity activity) {
      injectRecoverPasswordActivity(activity);
    }

    @Override
    public void inject(RecoverPasswordConfirmActivity activity) {
      injectRecoverPasswordConfirmActivity(activity);
    }

    /**
     * Single-address screen; it receives the same kind of session repository as the address list.
     */
    @Override
    public void inject(CustomerAddressActivity activity) {
      injectCustomerAddressActivity(activity);
    }

    @Override
    public void inject(PickCustomerAddressActivity activity) {
      injectPickCustomerAddressActivity(activity);
    }

    /**
     * Unlike every other non-empty inject overload, this one sets the search-history repository
     * rather than the session repository.
     */
    @Override
    public void inject(HistorySeachActivity activity) {
      injectHistorySeachActivity(activity);
    }

    /**
     * Returns the same MilevikActivity on every call for this component, created by the module
     * on first request.
     */
    @Override
    public MilevikActivity activity() {
      return provideActivityProvider.get();
    }

    @Override
    public ChangeCityController changeCityController() {
      return changeCityControllerProvider.get();
    }

    /**
     * Each accessor from here on reads one cached provider. The first call runs the module method,
     * and later calls on the same component return that stored object.
     */
    @Override
    public IdentityRest identity() {
      return identityProvider.get();
    }

    @Override
    public LoginExternalProviderRest loginExternalProvider() {
      // Reads the field that shares this method's name, so the first call creates the object
      // through the module's LoginExternalProvider factory.
      return loginExternalProvider.get();
    }

    @Override
    public GetCitiesRest cities() {
      return citiesProvider.get();
    }

    @Override
    public GetAliasRest alias() {
      return aliasProvider.get();
    }

    @Override
    public ChangePasswordRest changePassword() {
      return changePasswordProvider.get();
    }

    @Override
    public RegisterAccountRest registerAccount() {
      return registerAccountProvider.get();
    }

    @Override
    public VinculateAccountRest vinculateAccount() {
      return vinculateAccountProvider.get();
    }

    @Override
    public AttachAccountRest attachAccount() {
      return attachAccountProvider.get();
    }

    @Override
    public EditFarmaclubRest editFarmaclub() {
      return editFarmaclubProvider.get();
    }

    @Override
    public RecoverPasswordRest recoverPassword() {
      return recoverPasswordProvider.get();
    }

    @Override
    public UpdateAccountRest updateAccount() {
      return updateAccountProvider.get();
    }

    @Override
    public InfoAccountRest infoAccount() {
      return infoAccountProvider.get();
    }

    @Override
    public GetCustomerAddressesRest customerAddresses() {
      // Returns the cached address-list helper. Its first creation is independent of the upsert,
      // delete and mark-as-default helpers that follow.
      return customerAddressesProvider.get();
    }

    @Override
    public UpsertCustomerAddressRest upsertCustomerAddress() {
      return upsertCustomerAddressProvider.get();
    }

    @Override
    public DeleteCustomerAddressRest deleteCusteomerAddress() {
      return deleteCusteomerAddressProvider.get();
    }

    @Override
    public MarkAsDefaultCustomerAddressRest markAsDefaultCustomerAddress() {
      return markAsDefaultCustomerAddressProvider.get();
    }

    @Override
    public GetCatalogRest catalog() {
      return catalogProvider.get();
    }

    @Override
    public GetItemsByCollectionRest itemsByCollection() {
      // itemsByCollection() and itemsByCollectionWebScrapping() come from separate providers.
      // Calling each once creates two objects, one per provider, and a repeat of either returns
      // its own earlier object.
      return itemsByCollectionProvider.get();
    }

    @Override
    public GetItemsByCollectionWebScrappingRest itemsByCollectionWebScrapping() {
      return itemsByCollectionWebScrappingProvider.get();
    }

    @Override
    public GetCollectionTagsRest collectionTags() {
      return collectionTagsProvider.get();
    }

    @Override
    public GetCollectionTagsWebScrappingRest collectionTagsWebScrapping() {
      return collectionTagsWebScrappingProvider.get();
    }

    @Override
    public GetItemsByNameRest itemsByName() {
      return itemsByNameProvider.get();
    }

    @Override
    public GetItemsByNameWebScrappingRest itemsByNameWebScrapping() {
      return itemsByNameWebScrappingProvider.get();
    }

    @Override
    public GetProductRecommendationsRest productRecommendations() {
      return productRecommendationsProvider.get();
    }

    @Override
    public GetProductByIdRest productById() {
      return productByIdProvider.get();
    }

    @Override
    public GetProductByHandleRest productByHandle() {
      return productByHandleProvider.get();
    }

    @Override
    public GetCollectionInfoRest collectionInfo() {
      return collectionInfoProvider.get();
    }

    @Override
    public GetCollectionInfoPostRest collectionInfoPost() {
      return collectionInfoPostProvider.get();
    }

    @Override
    public GetProductAvailabilityRest productAvailability() {
      return productAvailabilityProvider.get();
    }

    @Override
    public GetSucursalesRest sucursales() {
      return sucursalesProvider.get();
    }

    @Override
    public GetPolicyRest policy() {
      return policyProvider.get();
    }

    @Override
    public GetGeneralRest general() {
      return generalProvider.get();
    }

    @Override
    public CreateOrderRest createOrder() {
      // DoubleCheck guards the first get() with a lock, so two threads that call createOrder() at
      // the same moment on one component still receive a single CreateOrderRest.
      return createOrderProvider.get();
    }

    @Override
    public ShippingRatesRest shippingRates() {
      return shippingRatesProvider.get();
    }

    @Override
    public ValidateCoberturaRest validateCobertura() {
      return validateCoberturaProvider.get();
    }

    @Override
    public VerifyPaymentOrderRest verifyPaymentOrder() {
      return verifyPaymentOrderProvider.get();
    }

    @Override
    public OrderPayQrRest orderPayQr() {
      return orderPayQrProvider.get();
    }

    @Override
    public SummaryPointsRest summaryPoints() {
      return summaryPointsProvider.get();
    }

    @Override
    public GetHomeSectionsRest homeSections() {
      return homeSectionsProvider.get();
    }

    @Override
    public GetHomeMenuRest homeMenus() {
      return homeMenusProvider.get();
    }

    @Override
    public GetHomeMenuWebScrappingRest homeMenuWebScrapping() {
      return homeMenuWebScrappingProvider.get();
    }

    @Override
    public CustomerPendingOrdersRest pendingOrders() {
      return pendingOrdersProvider.get();
    }

    @Override
    public CustomerPendingOrderRest pendingOrder() {
      return pendingOrderProvider.get();
    }

    @Override
    public OrdersRest orders() {
      return ordersProvider.get();
    }

    @Override
    public PagoTipoRest pagoTipo() {
      return pagoTipoProvider.get();
    }

    @Override
    public TipoDocumentoIdentidadRest tipoDocumentoIdentidad() {
      return tipoDocumentoIdentidadProvider.get();
    }

    @Override
    public CalculateDiscountRest calculateDiscount() {
      // First-version discount helper. Its cache is separate from calculateDiscountV2(), so using
      // both keeps two objects alive for the component's lifetime.
      return calculateDiscountProvider.get();
    }

    @Override
    public CalculateDiscountV2Rest calculateDiscountV2() {
      return calculateDiscountV2Provider.get();
    }

    @Override
    public FetchCoordinatesRest fetchCoordinatesRest() {
      return fetchCoordinatesRestProvider.get();
    }

    @Override
    public ShippingInfoRest shippinginfoRest() {
      return shippinginfoRestProvider.get();
    }

    @Override
    public ApplyDiscountCodeRest applyDiscountCodeRest() {
      return applyDiscountCodeRestProvider.get();
    }

    @Override
    public TimeToCompleteMinutesRest timeToCompleteMinutesRest() {
      return timeToCompleteMinutesRestProvider.get();
    }

    @Override
    public OrderTrackingRest orderTrackingRest() {
      return orderTrackingRestProvider.get();
    }

    @Override
    public FarmaclubCodeDiscountRest farmaclubCodeDiscount() {
      // Last accessor. It follows the same first-call-creates, later-calls-reuse rule as the ones
      // above.
      return farmaclubCodeDiscountProvider.get();
    }

    /**
     * Fetches repoSession() from the application component and sets it through the members
     * injector. checkNotNullFromComponent throws NullPointerException if that method returns null,
     * so a missing session repository fails during injection instead of later inside the activity.
     * The instance is returned, but inject ignores the result.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Same steps as for MainActivity: fetch the session repository, null-check it, then pass it to
     * the injector for this class.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * The login screen gets whatever repoSession() returns at this moment; nothing from the
     * component's own providers is involved.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Sets the session repository on the location picker; a null from the application component
     * throws here and leaves the field unset.
     */
    private PickLocationActivity injectPickLocationActivity(PickLocationActivity instance) {
      PickLocationActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Same session-repository injection for the location check screen.
     */
    private CheckLocationActivity injectCheckLocationActivity(CheckLocationActivity instance) {
      CheckLocationActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Address list screen: the session repository is fetched and checked once per inject call.
     */
    private CustomerAddressesActivity injectCustomerAddressesActivity(CustomerAddressesActivity instance) {
      CustomerAddressesActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Recover-password screen: fetches and null-checks the session repository, then sets it
     * through the members injector.
     */
    private RecoverPasswordActivity injectRecoverPasswordActivity(RecoverPasswordActivity instance) {
      RecoverPasswordActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * The confirmation step receives its own repoSession() lookup. It reuses nothing from the
     * earlier recover-password injection beyond what the application component itself returns.
     */
    private RecoverPasswordConfirmActivity injectRecoverPasswordConfirmActivity(RecoverPasswordConfirmActivity instance) {
      RecoverPasswordConfirmActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Single-address screen: same fetch, null-check and set sequence as the other session
     * injections.
     */
    private CustomerAddressActivity injectCustomerAddressActivity(CustomerAddressActivity instance) {
      CustomerAddressActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Address picker: injected the same way as the address list and single-address screens.
     */
    private PickCustomerAddressActivity injectPickCustomerAddressActivity(
        PickCustomerAddressActivity instance) {
      PickCustomerAddressActivity_MembersInjector.injectRepoSession(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoSession()));
      return instance;
    }

    /**
     * Fetches repoHistorySearch() instead of repoSession() and applies the same null check before
     * setting it through the members injector.
     */
    private HistorySeachActivity injectHistorySeachActivity(HistorySeachActivity instance) {
      HistorySeachActivity_MembersInjector.injectRepoHistorySearch(instance, Preconditions.checkNotNullFromComponent(iApplicationComponent.repoHistorySearch()));
      return instance;
    }

    /**
     * The body is empty, so nothing on the given object is set or read.
     */
    @Override
    public void inject(TermsActivityCheck check) {
    }

    /**
     * Leaves the welcome screen untouched; none of this component's providers or repositories are
     * consulted.
     */
    @Override
    public void inject(WellcomeActivity activity) {
    }

    /**
     * Empty body: no field of the invoice data screen is set by this call.
     */
    @Override
    public void inject(CustomerInvoiceDataActivity activity) {
    }

    /**
     * Empty body: the identity document screen receives no repository from this component.
     */
    @Override
    public void inject(AgregarDocumentoIdentidadActivity activity) {
    }

    /**
     * Does nothing with the given activity; the call returns immediately.
     */
    @Override
    public void inject(ConfirmUserDataActivity activity) {
    }

    /**
     * Empty body: no repository or provider is touched for the email login screen.
     */
    @Override
    public void inject(LoginEmailActivity activity) {
    }

    /**
     * Empty body, like the other overloads above it: the registration screen gets no fields from
     * this component.
     */
    @Override
    public void inject(RegisterActivity activity) {
    }
  }
}
