/*
 * Builds a copy of an image request configured from the owning source and runs it with the
 * source's loader through i4.j. It then wraps the outcome as a j4.i_2 state.
 */
package imageloader

internal class ImageLoadCoroutine(
    private val source: j4.n_2
) {
    suspend operator fun invoke(request: t4.j): j4.i_2 {
        val imageLoader = (source.k0_3.value) as i4.f_2
        // Copy the request with this owner as its target and apply the owner's defaults.
        val builder = t4.j.a(request)
        builder.d = androidx.room.r_2(source)
        builder.c()
        val defined = request.B
        // Each owner-derived value is set only when the request left the matching value null, so
        // values the caller set explicitly are kept.
        if (defined.a == null) {
            builder.r = com.google.gson.internal.e_2(11, source)
            builder.c()
        }
        if (defined.b == null) {
            val contentScale = source.f0
            // The two listed content scales map to FIT, and any other scale maps to FILL.
            builder.s =
                if (contentScale == Q0.i_2.b || contentScale == Q0.i_2.d) u4.g_2.FIT else u4.g_2.FILL
        }
        // Any mode other than EXACT is replaced with INEXACT.
        if (defined.d != u4.d_2.EXACT) {
            builder.h = u4.d_2.INEXACT
        }
        val newRequest = builder.a()

        val loader = imageLoader as i4.n_2
        // A t4.q_2 result becomes j4.h_2 and a t4.e_2 result becomes j4.f_2, with its nullable
        // value mapped. Any other type throws.
        return when (val result = Kb.y_2.j(i4.j(loader, null, newRequest)) as t4.k_2) {
            is t4.q_2 -> j4.h_2(source.h(result.a), result)
            is t4.e_2 -> j4.f_2(result.a?.let { source.h(it) }, result)
            else -> throw G3.c_2(15)
        }
    }
}
