/*
 * A coroutine body that asks the Bio view model's callback to show its loading dialog.
 */
package li.yapp.sdk.features.telretor;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ShowLoadingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final YLBioViewModel viewModel;

  public ShowLoadingDialogCoroutine(YLBioViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ShowLoadingDialogCoroutine(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Unlike the hide variant, invoke returns the result of invokeSuspend itself. Callers get Unit
    // when the dialog was requested and null when no callback is set.
    return ((ShowLoadingDialogCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    YLBioViewModel.CallBack callBack = this.viewModel.getCallBack();
    // This stays null when there is no callback, so the return value tells whether
    // showLoadingDialog was called.
    Object object = null;
    if (callBack != null) {
      callBack.showLoadingDialog();
      object = Unit.INSTANCE;
    }

    return object;
  }
}
