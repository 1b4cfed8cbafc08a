package li.yapp.sdk.features.atom.presentation.viewmodel;

/**
 * Hilt's modules for AtomViewModel. The key module always yields true: the view model is in the
 * map of Hilt view models.
 */
public final class AtomViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
