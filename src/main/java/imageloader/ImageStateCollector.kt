package imageloader

import kotlin.coroutines.EmptyCoroutineContext

internal class ImageStateCollector(
    private val source: j4.n_2
) {
    suspend fun collectImages() {
        val requests = k0.d_2.U(f1.b_2(10, source))
        // Bound to source, so every load gets the owner's defaults.
        val loadImage: suspend (t4.j) -> j4.i_2 = ImageLoadCoroutine(source)::invoke
        // Map each request to its load state and hand the states to the owner's collector.
        @Suppress("UNCHECKED_CAST")
        val transform = Nb.L_2(loadImage as Function2<Any?, Any?, Any?>, null)
        Ob.o_2(transform, requests, EmptyCoroutineContext, -2, Mb.a_2.SUSPEND)
            .collect(j4.k_2(source))
    }
}
