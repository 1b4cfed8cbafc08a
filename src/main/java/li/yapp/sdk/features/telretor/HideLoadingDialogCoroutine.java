/*
 * A coroutine body that asks the Bio view model's callback to hide its loading dialog. create
 * copies the view model into a fresh instance bound to the given continuation, and invoke builds
 * that instance and runs it once.
 */
package li.yapp.sdk.features.telretor;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class HideLoadingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final YLBioViewModel viewModel;

  public HideLoadingDialogCoroutine(YLBioViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new HideLoadingDialogCoroutine(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    HideLoadingDialogCoroutine coroutine = (HideLoadingDialogCoroutine)create((CoroutineScope)p1, (Continuation)p2);
    Unit unit = Unit.INSTANCE;
    // The result of invokeSuspend is discarded, so invoke always returns Unit.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed in as the resume value is rethrown before the callback is touched.
    ResultKt.throwOnFailure($result);
    YLBioViewModel.CallBack callBack = this.viewModel.getCallBack();
    // With no callback set, nothing is hidden and the body still returns Unit.
    if (callBack != null) {
      callBack.hideLoadingDialog();
    }

    return Unit.INSTANCE;
  }
}
