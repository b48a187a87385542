/*
 * Exposes ActivityModule.verifyPaymentOrder() as a Dagger Factory for VerifyPaymentOrderRest,
 * holding only the module and re-invoking it on each get().
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.orders.Impl.VerifyPaymentOrderRest;

public final class ActivityModule_VerifyPaymentOrderFactory implements Factory<VerifyPaymentOrderRest> {
  private final ActivityModule module;

  public ActivityModule_VerifyPaymentOrderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public VerifyPaymentOrderRest get() {
    return verifyPaymentOrder(module);
  }

  public static ActivityModule_VerifyPaymentOrderFactory create(ActivityModule module) {
    return new ActivityModule_VerifyPaymentOrderFactory(module);
  }

  /**
   * Shared by get() and direct static callers; throws NullPointerException if the module returns
   * null.
   */
  public static VerifyPaymentOrderRest verifyPaymentOrder(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.verifyPaymentOrder());
  }
}
