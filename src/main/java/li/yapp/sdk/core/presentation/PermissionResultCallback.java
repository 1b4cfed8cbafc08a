/*
 * A one-argument function that resumes a suspended coroutine with the permission result it is
 * given.
 */
package li.yapp.sdk.core.presentation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements Function1 {
   public final Continuation continuation;

   public PermissionResultCallback(Continuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object value) {
      // A value of another type fails this cast. A null passes the cast but is rejected by the
      // next line's not-null check, so the continuation is not resumed with null.
      PermissionManager.PermissionRequestResult result = (PermissionManager.PermissionRequestResult)value;
      Intrinsics.checkNotNullParameter(result, "it");
      this.continuation.resumeWith(result);
      return Unit.INSTANCE;
   }
}
