package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The key module always yields true. The binds module exposes HealthCareViewModel as a ViewModel.
 */
public final class HealthCareViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(HealthCareViewModel vm);
  }
}
