package li.yapp.sdk.features.stampcard.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLStampcardFragment.
 */
@OriginatingElement(
    topLevelClass = YLStampcardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLStampcardFragment_GeneratedInjector {
  void injectYLStampcardFragment(YLStampcardFragment fragment);
}
