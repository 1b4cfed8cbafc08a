package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * What a fragment's views share. The permission manager registers its launcher with the
 * fragment, so it is made once per fragment, before the fragment starts.
 */
@Module
@InstallIn(FragmentComponent::class)
class FragmentModule {
    @Provides
    @FragmentScoped
    fun permissionManager(fragment: Fragment): PermissionManager = PermissionManager(fragment)
}
