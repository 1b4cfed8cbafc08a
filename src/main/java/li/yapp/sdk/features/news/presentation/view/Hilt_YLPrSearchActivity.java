/*
 * Injects YLPrSearchActivity and manages its saved state holder across the activity's life. Each
 * constructor registers a listener that injects once, when the activity gets its context. After
 * super.onCreate, onCreate hands the retained holder its creation extras, and onDestroy clears
 * that holder. Injection, generatedComponent and the holder lookup all go through one lazily
 * created component manager, and whichever runs first creates it.
 */
package li.yapp.sdk.features.news.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of YLPrSearchActivity: builds the activity component (below the activity-retained one
 * kept across configuration changes) on first use, injects the activity when its context becomes
 * available, and makes `by viewModels()` use Hilt's view model factory.
 */
public abstract class Hilt_YLPrSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_YLPrSearchActivity() {
    super();
    // Both constructors register the listener, so injection is set up whichever one creates the
    // activity.
    _initHiltInternal();
  }

  public Hilt_YLPrSearchActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires during ComponentActivity's onCreate, so injected fields are ready by the time
        // super.onCreate returns to the subclass.
        inject();
      }
    });
  }

  /**
   * Gives the retained component's saved state handle holder this activity's creation extras the
   * first time, or again after the holder was cleared.
   */
  private void initSavedStateHandleHolder() {
    // Only an application that holds a generated component can supply the retained component;
    // otherwise the holder stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point injection has already run and created the
    // component manager.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: the first caller creates the manager, and
    // later callers get the same one without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps injection to at most one run per activity instance.
    if (!injected) {
      injected = true;
      ((YLPrSearchActivity_GeneratedInjector) this.generatedComponent()).injectYLPrSearchActivity((YLPrSearchActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
