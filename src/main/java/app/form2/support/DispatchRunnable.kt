package app.form2.support

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.SmoothScrollToCallback

/**
 * The action depends on kind. Target and payload are cast to the types that kind expects, so a
 * mismatched pair fails with ClassCastException when run.
 */
class DispatchRunnable(
    val target: Any,
    val index: Int,
    val payload: Any,
    val kind: Int
) : Runnable {
    /**
     * The arguments are reordered: itemCount becomes index, which is the scroll target, and
     * position becomes payload, with kind fixed at 0.
     */
    constructor(fragment: Form2InputPageFragment, position: () -> Any?, itemCount: Int)
        : this(fragment, itemCount, position, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as Form2InputPageFragment
                // Nothing scrolls when the recycler view or its layout manager is null.
                fragment.recyclerView?.layoutManager?.startSmoothScroll(
                    SmoothScrollToCallback(
                        fragment,
                        payload as () -> Any?,
                        fragment.context
                    ).apply { targetPosition = index }
                )
            }

            1 -> {
                val result = (payload as com.google.gson.internal.e_2).T
                val adapter = target as c.k_2
                (adapter.a[index] as String?)?.let { internalId ->
                    val existingFuture = adapter.e[internalId] as f.f_2?
                    val listener = existingFuture?.a
                    // Without a listener, the result is put into f_3 under the id. With one, it is
                    // passed on only if the id was still in d, so a repeated dispatch delivers
                    // nothing.
                    if (listener == null) {
                        adapter.g.remove(internalId)
                        adapter.f_3.put(internalId, result)
                    } else {
                        if (adapter.d.remove(internalId)) {
                            listener.m(result)
                        }
                    }
                }
            }

            2 -> {
                // The failed launch is reported as a cancelled result that carries the exception,
                // using the androidx contract's action and extra keys.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (target as c.k_2).a(index, Activity.RESULT_CANCELED, intent)
            }

            3 -> {
                val observers = target as CopyOnWriteArraySet<u2.i_2>
                // Iteration runs over a snapshot, so observers added or removed during the loop do
                // not affect this pass.
                for (observer in observers) {
                    if (observer.d) {
                        continue
                    }
                    // An index of -1 skips the call to b.f.
                    if (index != -1) {
                        observer.b.f(index)
                    }
                    observer.c = true
                    (payload as u2.g_2).invoke(observer.a)
                }
            }

            else -> {
                val adapter = target as y3.a_2
                adapter.b.a(index, payload as Serializable)
            }
        }
    }

}
