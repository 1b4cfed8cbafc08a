package li.yapp.sdk.features.auth.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the activity component: fills the injected members of a YLAuthActivity.
 */
@OriginatingElement(
    topLevelClass = YLAuthActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YLAuthActivity_GeneratedInjector {
  void injectYLAuthActivity(YLAuthActivity activity);
}
