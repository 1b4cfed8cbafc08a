/*
 * Creates InputSelectComponentValidator objects from a single application provider. get() queries
 * the provider on every call, casts its value to Application and builds a new validator each time.
 * create only wraps the constructor, and newInstance builds a validator directly from an
 * Application the caller already has.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import dagger.internal.Factory;

import android.app.Application;

import javax.inject.Provider;

public final class InputSelectComponentValidator_Factory implements Factory<InputSelectComponentValidator> {
  public final Provider applicationProvider;

  public InputSelectComponentValidator_Factory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputSelectComponentValidator get() {
    return newInstance((Application) applicationProvider.get());
  }

  public static InputSelectComponentValidator_Factory create(
      Provider applicationProvider) {
    return new InputSelectComponentValidator_Factory(applicationProvider);
  }

  public static InputSelectComponentValidator newInstance(Application application) {
    return new InputSelectComponentValidator(application);
  }
}
