package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a Form2ListFragment.
 */
@OriginatingElement(
    topLevelClass = Form2ListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Form2ListFragment_GeneratedInjector {
  void injectForm2ListFragment(Form2ListFragment fragment);
}
