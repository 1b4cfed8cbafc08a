package li.yapp.sdk.features.legal.presentation;

import androidx.lifecycle.ViewModel;

/**
 * The key module always yields true. The binds module exposes LegalViewModel as a ViewModel.
 */
public final class LegalViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(LegalViewModel vm);
  }
}
