/*
 * Tracks which chips in a group are checked, keeping checked ids in a set and chips by id in a
 * map, along with single-selection and selection-required flags. The fields are loosely typed and
 * each method casts them back, so the methods expect the HashMap and HashSet that the no-argument
 * constructor creates. checkChip clears the current single selection before adding an id, and
 * uncheckChip can refuse to drop the last one. notifyChipGroup reports the checked chip to the
 * group's listener.
 */
package app.chips

import android.content.Context
import android.view.ViewGroup
import app.callbacks.HelperCallback
import app.events.CheckedStateHandler
import app.media.MediaHolder
import com.google.android.material.chip.ChipGroup
import java.io.Serializable

class ChipGroupState {

    @JvmField
    val tagsById: Any

    @JvmField
    val selectedIds: Serializable?

    @JvmField
    var chipGroup: Any? = null

    @JvmField
    var singleSelection: Boolean = false

    @JvmField
    var selectionRequired: Boolean = false

    constructor() {
        tagsById = HashMap<Int, RequestQueueManager>()
        selectedIds = HashSet<Int>()
    }

    constructor(
        context: Context,
        name: String?,
        callback: HelperCallback,
        singleSelection: Boolean,
        selectionRequired: Boolean,
    ) {
        tagsById = context
        selectedIds = name
        this.chipGroup = callback
        this.singleSelection = singleSelection
        this.selectionRequired = selectionRequired
    }

    /**
     * Returns -1 unless single selection is on and some id is checked; otherwise it returns
     * whichever element the HashSet iterator yields first.
     */
    fun getFirstCheckedId(): Int {
        val ids = selectedIds as HashSet<Int>
        if (singleSelection && ids.isNotEmpty()) {
            return ids.iterator().next()
        }
        return -1 // View.NO_ID
    }

    fun getCheckedChildIds(group: ViewGroup): ArrayList<Int> {
        // Checked ids in the order of the group's children
        val checkedSnapshot = HashSet(selectedIds as HashSet<Int>)
        val ids = ArrayList<Int>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RequestQueueManager && checkedSnapshot.contains(child.id)) {
                ids.add(child.id)
            }
        }
        return ids
    }

    /**
     * Returns false with no change if the id is already checked. In single selection the current
     * chip is found through tagsById and unchecked with selectionRequired false, so its removal is
     * not blocked; a chip missing from the map stays checked.
     */
    fun checkChip(chip: RequestQueueManager): Boolean {
        val id = chip.id
        val ids = selectedIds as HashSet<Int>
        if (ids.contains(id)) return false

        val currentChip = (tagsById as HashMap<Int, RequestQueueManager>)[getFirstCheckedId()]
        if (currentChip != null) {
            uncheckChip(currentChip, false)
        }

        val added = ids.add(id)
        if (!chip.isChecked) {
            chip.isChecked = true
        }
        return added
    }

    /**
     * The selectionRequired argument, not the field, guards the last id: with ids {4} and true,
     * chip 4 is forced back to checked and false is returned.
     */
    fun uncheckChip(chip: RequestQueueManager, selectionRequired: Boolean): Boolean {
        val id = chip.id
        val ids = selectedIds as HashSet<Int>
        if (!ids.contains(id)) return false

        // Prevent clearing when selection is required and it's the only selection
        if (selectionRequired && ids.size == 1 && ids.contains(id)) {
            // Ensure chip is visually checked
            chip.isChecked = true
            return false
        }

        val removed = ids.remove(id)

        if (chip.isChecked) {
            chip.isChecked = false
        }

        return removed
    }

    /**
     * Does nothing when chipGroup is null or the group has no listener; the callback fires only
     * when the listener's owning group is in single selection, and it passes that group's checked
     * chip id.
     */
    fun notifyChipGroup() {
        val holder = chipGroup as MediaHolder?
        if (holder != null) {
            val checkedSnapshot = HashSet(selectedIds as HashSet<Int>)

            val group = holder.value as ChipGroup
            val onCheckedListener = group.onCheckedStateChangeListener
            if (onCheckedListener != null) {
                group.checkableGroup.getCheckedChildIds(group)
                val listenerGroup = (onCheckedListener as CheckedStateHandler).owner as ChipGroup
                if (listenerGroup.checkableGroup.singleSelection) {
                    (onCheckedListener as CheckedStateHandler).listener.onCheckedChanged(listenerGroup, listenerGroup.checkedChipId)
                }
            }
        }
    }
}
