package li.yapp.sdk.core.presentation;

import G9.e_2;

import app.billing.InstanceHolder;

public final class PermissionSerialExecutor_Factory implements e_2 {
  @Override
  public PermissionSerialExecutor get() {
    return newInstance();
  }

  /**
   * Returns the shared InstanceHolder.INSTANCE, but get() still builds a new executor on each
   * call.
   */
  public static PermissionSerialExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionSerialExecutor newInstance() {
    return new PermissionSerialExecutor();
  }
}
