/*
 * Holds two Hilt module shapes for Form2ViewModel: a key module whose provide() always returns
 * true, and an abstract binding of Form2ViewModel as ViewModel.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class Form2ViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(Form2ViewModel vm);
  }
}
