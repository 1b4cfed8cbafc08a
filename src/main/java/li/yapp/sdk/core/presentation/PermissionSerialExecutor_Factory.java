/*
 * Supplies PermissionSerialExecutor, which has no dependencies. create returns one shared factory
 * held in a nested holder class, while each get still builds a new executor.
 */
package li.yapp.sdk.core.presentation;

import dagger.internal.Factory;

public final class PermissionSerialExecutor_Factory implements Factory<PermissionSerialExecutor> {
  @Override
  public PermissionSerialExecutor get() {
    return newInstance();
  }

  public static PermissionSerialExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionSerialExecutor newInstance() {
    return new PermissionSerialExecutor();
  }

  /**
   * The JVM initializes this holder only on first access, so the shared factory is created on the
   * first create call.
   */
  private static final class InstanceHolder {
    private static final PermissionSerialExecutor_Factory INSTANCE = new PermissionSerialExecutor_Factory();
  }
}
