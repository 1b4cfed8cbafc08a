/*
 * A coroutine body that reports a load failure through the Bio view model's callback, choosing how
 * to show it by whether any cells are loaded. In both branches the throwable is mapped with
 * ErrorType.Companion.fromNetWorkError. create and invoke follow the same pattern as the other Bio
 * coroutines, and invoke returns Unit.
 */
package li.yapp.sdk.features.telretor;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import li.yapp.sdk.core.presentation.view.model.ErrorType;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class ShowBioErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final YLBioViewModel viewModel;

  public final Throwable $t;

  public ShowBioErrorCoroutine(YLBioViewModel viewModel, Throwable t, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.$t = t;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ShowBioErrorCoroutine(this.viewModel, this.$t, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ShowBioErrorCoroutine coroutine = (ShowBioErrorCoroutine)create((CoroutineScope)p1, (Continuation)p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // A null cells value means nothing has been shown yet, so the full error screen replaces the
    // content. An empty list counts as loaded and gets only a snackbar over the existing view.
    if (((MutableStateFlow)this.viewModel.getCells()).getValue() == null) {
      YLBioViewModel.CallBack callBack = this.viewModel.getCallBack();
      // Without a callback, neither branch shows anything.
      if (callBack != null) {
        callBack.showErrorScreen(ErrorType.Companion.fromNetWorkError(this.$t));
      }
    } else {
      YLBioViewModel.CallBack callBack = this.viewModel.getCallBack();
      if (callBack != null) {
        callBack.showErrorSnackbar(ErrorType.Companion.fromNetWorkError(this.$t));
      }
    }

    return Unit.INSTANCE;
  }
}
