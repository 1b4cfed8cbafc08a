/*
 * Continuation for GeoPushSettingsUseCase.hasAnySetting that stores the resumed value, sets the
 * sign bit of label and calls hasAnySetting with itself.
 */
package app.notification.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase;

/**
 * 継続コルーチン: [GeoPushSettingsUseCase]`.`[hasAnySetting]
 * */
public final class GeoPushSettingsHasAnySettingContinuation extends ContinuationImpl{

    public final GeoPushSettingsUseCase geoPushSettingsUseCase;

    /** 再開時に渡された値 */
    public Object result;

    public GeoPushSettingsHasAnySettingContinuation(
            GeoPushSettingsUseCase useCase,
           Continuation<Object> completion
    ){
        super(completion);
        this.geoPushSettingsUseCase = useCase;
    }

    /**
     * [GeoPushSettingsUseCase]`.`[hasAnySetting] を呼び出し、戻り値をそのまま返す。
     */
    @Override
    public final Object invokeSuspend(Object any) {
        // Saved before the call, so the resumed value is on this object while hasAnySetting runs.
        this.result = any;
        // label の最上位ビットを立てる（再開の印）
        this.label |= Integer.MIN_VALUE;
        // Nothing is boxed: the suspension marker or the finished value goes to the caller exactly
        // as hasAnySetting returned it, unlike the Result-wrapping continuations in this package.
        return this.geoPushSettingsUseCase.hasAnySetting(this);
    }

    // 再開ポイント
    /** [invokeSuspend] 呼び出し開始ステップを示す値: `0` は [invokeSuspend] 呼び出し開始前を示す（初期値は `0`）。 */
    public int label;

}
