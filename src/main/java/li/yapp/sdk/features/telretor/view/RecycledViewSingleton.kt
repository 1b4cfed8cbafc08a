/*
 * Keeps one RecycledViewPool per Context in a WeakHashMap, so lists created with the same context
 * share recycled cells. An entry can be dropped once its context is no longer strongly held. Every
 * lookup and insertion is synchronized on the map.
 */
package li.yapp.sdk.features.telretor.view

import android.content.Context

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

import java.util.WeakHashMap

import li.yapp.sdk.R

/**
 * Holds one shared RecycledViewPool per Context.
 */
internal object RecycledViewSingleton {
    private val sharedPools = WeakHashMap<Context, RecycledViewPool>()

    fun getSharedRecyclerViewPool(context: Context): RecycledViewPool = synchronized(sharedPools) {
        sharedPools[context] ?: RecycledViewPool().apply {
            getRecycledViewCount(R.layout.cell_bio_normal)
            getRecycledViewCount(R.layout.cell_bio_divided)
            getRecycledViewCount(R.layout.cell_bio_search_bar)
            getRecycledViewCount(R.layout.cell_bio_carousel)
            getRecycledViewCount(R.layout.cell_bio_pr_divided)
        }.also { sharedPools[context] = it }
    }
}
