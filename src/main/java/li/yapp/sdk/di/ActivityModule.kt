package li.yapp.sdk.di

import android.app.Activity
import androidx.activity.ComponentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import li.yapp.sdk.core.presentation.PermissionManager

/**
 * What an activity's screens share. The permission manager registers its launcher with the
 * activity, so it is made once per activity, before the activity starts.
 */
@Module
@InstallIn(ActivityComponent::class)
class ActivityModule {
    @Provides
    @ActivityScoped
    fun permissionManager(activity: Activity): PermissionManager =
        PermissionManager(activity as ComponentActivity)
}
