/*
 * A coroutine body that applies loaded Bio data to the view model. It clears the loading flag,
 * sets the title and id, reports them to the callback, links each known cell type back to the view
 * model, and publishes the cells and the initial brightness to state flows. When the data came
 * from cache, it also shows an error snackbar. Every callback step is skipped when no callback is
 * set.
 */
package li.yapp.sdk.features.telretor;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import li.yapp.sdk.core.domain.util.Cacheable;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell;
import li.yapp.sdk.features.telretor.data.YLBioCell;
import li.yapp.sdk.features.telretor.data.YLBioData;
import li.yapp.sdk.features.telretor.data.YLBioDividedCell;
import li.yapp.sdk.features.telretor.data.YLBioNormalCell;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class LoadBioDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final YLBioViewModel viewModel;

  /**
   * The loaded content whose title, id, cells and brightness are applied.
   */
  public final YLBioData $data;

  /**
   * Tells whether the content came from cache, and carries the exception used for the snackbar.
   */
  public final Cacheable $cache;

  public LoadBioDataCoroutine(YLBioViewModel viewModel, YLBioData data, Cacheable cacheable,
      Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.$data = data;
    this.$cache = cacheable;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new LoadBioDataCoroutine(this.viewModel, this.$data, this.$cache, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    LoadBioDataCoroutine coroutine = (LoadBioDataCoroutine)create((CoroutineScope)p1, (Continuation)p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ErrorType error;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // The flag is cleared first, so the view model no longer reads as loading even if a later step
    // throws.
    this.viewModel.isLoading = false;
    this.viewModel.setTitle(this.$data.getTitle());
    this.viewModel.setId(this.$data.getId());
    // The title and id are set just before this, so sendScreen and the navigation title read the
    // new values through the view model's getters.
    YLBioViewModel.CallBack callBack = this.viewModel.getCallBack();
    if (callBack != null) {
      callBack.sendScreen(this.viewModel.getTitle(), this.viewModel.getId());
    }

    callBack = this.viewModel.getCallBack();
    if (callBack != null) {
      callBack.updateNavigationBarTitle(this.viewModel.getTitle());
    }

    // Cells of any other subtype are left without a callback.
    Iterable<YLBioCell> $this$forEach$iv = this.$data.getCells();
    Iterator<YLBioCell> iterator = $this$forEach$iv.iterator();

    while (iterator.hasNext()) {
      YLBioCell it = iterator.next();
      if (it instanceof YLBioNormalCell) {
        ((YLBioNormalCell)it).setCallback(this.viewModel);
      } else if (it instanceof YLBioDividedCell) {
        ((YLBioDividedCell)it).setCallback(this.viewModel);
      } else if (it instanceof YLBioCarouselCell) {
        ((YLBioCarouselCell)it).setCallback(this.viewModel);
      }
    }

    // The cells are published only after their callbacks are set, so a collector of this flow
    // never sees a normal, divided or carousel cell that is not yet linked to the view model.
    MutableStateFlow flow = this.viewModel.getCells();
    List<YLBioCell> cells = this.$data.getCells();
    ((MutableStateFlow)flow).setValue(cells);
    // compareAndSet(null, ...) fills the brightness only while it is still null. For example, a
    // first load with brightness 80 stores 80, and a later load with 40 leaves 80 in place.
    flow = this.viewModel.getBrightness();
    Integer brightness = Integer.valueOf(this.$data.getBrightness());
    ((MutableStateFlow)flow).compareAndSet(null, brightness);
    // Data served from cache is still shown by the steps above, and an error is also reported as a
    // snackbar.
    if (this.$cache.isCache()) {
      Throwable exception = this.$cache.getException();
      // The fallback is UnknownError when there is no exception or when fromNetWorkError maps it
      // to null. The assignment inside the condition runs only when the exception is non-null.
      if (exception == null || (error = ErrorType.Companion.fromNetWorkError(exception)) == null) {
        error = ErrorType.UnknownError;
      }

      callBack = this.viewModel.getCallBack();
      if (callBack != null) {
        callBack.showErrorSnackbar(error);
      }

    }

    return Unit.INSTANCE;
  }
}
