/*
 * Creates InputTextComponentValidator objects from a single application provider. get() queries
 * the provider on every call, casts its value to Application and builds a new validator each time.
 * create only wraps the constructor, and newInstance builds one straight from an Application the
 * caller already has.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

public final class InputTextComponentValidator_Factory implements Factory<InputTextComponentValidator> {
  public final Provider applicationProvider;

  public InputTextComponentValidator_Factory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputTextComponentValidator get() {
    return newInstance((Application) applicationProvider.get());
  }

  public static InputTextComponentValidator_Factory create(Provider applicationProvider) {
    return new InputTextComponentValidator_Factory(applicationProvider);
  }

  public static InputTextComponentValidator newInstance(Application application) {
    return new InputTextComponentValidator(application);
  }
}
