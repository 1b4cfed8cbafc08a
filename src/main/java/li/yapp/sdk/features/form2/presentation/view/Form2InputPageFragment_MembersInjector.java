/*
 * Dagger members injector for Form2InputPageFragment. create wraps a PermissionManager provider,
 * and injectMembers takes an instance from it and writes it into the fragment's permissionManager
 * field through the static injectPermissionManager, which callers can also use directly with an
 * instance they already hold.
 */
package li.yapp.sdk.features.form2.presentation.view;

import li.yapp.sdk.core.presentation.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Form2InputPageFragment_MembersInjector implements MembersInjector<Form2InputPageFragment> {
    public final Provider<PermissionManager> permissionManagerProvider;

    public Form2InputPageFragment_MembersInjector(Provider<PermissionManager> dependencyProvider) {
        this.permissionManagerProvider = dependencyProvider;
    }

    public static MembersInjector<Form2InputPageFragment> create(Provider<PermissionManager> dependencyProvider) {
        return new Form2InputPageFragment_MembersInjector(dependencyProvider);
    }

    public void injectMembers(Form2InputPageFragment form2InputPageFragment) {
        // The provider is asked on every call, so whether fragments share one manager depends on
        // how that provider is scoped.
        injectPermissionManager(form2InputPageFragment, this.permissionManagerProvider.get());
    }

    public static void injectPermissionManager(Form2InputPageFragment form2InputPageFragment, PermissionManager permissionManager) {
        form2InputPageFragment.permissionManager = permissionManager;
    }
}
