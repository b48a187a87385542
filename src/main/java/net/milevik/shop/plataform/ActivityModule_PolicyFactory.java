/*
 * Wraps ActivityModule.policy() in a Dagger Factory for GetPolicyRest, holding only the module and
 * caching nothing between calls.
 */
package net.milevik.shop.plataform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.milevik.repository.rest.setting.Impl.GetPolicyRest;

public final class ActivityModule_PolicyFactory implements Factory<GetPolicyRest> {
  private final ActivityModule module;

  public ActivityModule_PolicyFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GetPolicyRest get() {
    return policy(module);
  }

  public static ActivityModule_PolicyFactory create(ActivityModule module) {
    return new ActivityModule_PolicyFactory(module);
  }

  /**
   * Null results from the module are rejected here with a NullPointerException.
   */
  public static GetPolicyRest policy(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.policy());
  }
}
