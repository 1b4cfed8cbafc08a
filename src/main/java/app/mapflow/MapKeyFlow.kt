package app.mapflow

import Ib.FlowCollector

internal suspend fun FlowCollector<Any?>.emitMapKeys(module: FragmentModule) {
    val table = module.table
    val slots = table.slots
    val controls = table.controls
    // The final control word is never scanned as a group; with fewer than two words there are no
    // groups and nothing is emitted.
    val lastGroup = controls.size - 2
    if (lastGroup < 0) return
    var group = 0
    var current = controls[0]
    while (true) {
        val highVisible = group == lastGroup
        // Only 7 slots of the last group are scanned
        val slotsInGroup = if (highVisible) 7 else 8
        var slot = 0
        while (slot < slotsInGroup) {
            // A control byte below 0x80 marks a slot that holds an element
            if (current and 0xFF < 128) {
                // Each group covers 8 slots, so group 2, slot 3 reads slots[19].
                emit(slots[(group shl 3) + slot])
            }
            current = current ushr 8
            slot += 1
        }
        if (!highVisible) {
            group += 1
            current = controls[group]
            continue
        }
        break
    }
}
