package li.yapp.sdk.core.presentation;

import fa.q_2;

import sa.k_2;

import ta.l_2;

public final class PermissionResultCallback implements k_2 {
   public final ja.k_2 continuation;

   public PermissionResultCallback(ja.k_2 continuation) {
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object value) {
      // value must be a PermissionRequestResult. Anything else throws ClassCastException before
      // the continuation is resumed.
      PermissionManager.PermissionRequestResult result = (PermissionManager.PermissionRequestResult)value;
      l_2.e(result, "it");
      this.continuation.resumeWith(result);
      return q_2.a;
   }
}
