/*
 * Handles a tap on a chip of a ChipAdapter: it copies the list, updates isSelected flags and
 * adapter.selectedPosition, reports a chip key or "ALL" to the listener, and submits the copy. The
 * copy is shallow, so flag changes also reach the chips in the old list.
 */
package com.obvevel.commerce.ui.order.adapter

import com.obvevel.commerce.ui.order.data.DynamicChipData

class ChipToggleHandler(private val adapter: ChipAdapter) : (Int) -> Unit {
    override fun invoke(adapterPosition: Int) {
        val newChips = ArrayList<DynamicChipData>(adapter.currentList)
        val chip = newChips[adapterPosition]
        // Tapping a date chip removes it, clears the selection and reports a date-chip click
        // instead of a key.
        if (chip.isDateChip) {
            newChips.removeAt(adapterPosition)
            adapter.clearSelection(newChips)
            adapter.selectedPosition = -1
            adapter.listener.onDateChipClicked()
        } else if (adapterPosition == 0 && chip.isSelected == true) {
            chip.isSelected = false
            adapter.clearSelection(newChips)
            adapter.selectedPosition = -1
            adapter.listener.onChipClicked("ALL")
        } else {
            if (adapter.selectedPosition != -1 && adapter.selectedPosition != adapterPosition) {
                adapter.currentList[adapter.selectedPosition].isSelected = false
            }
            if (adapter.selectedPosition != adapterPosition) {
                val selectedChip = newChips[adapterPosition]
                selectedChip.isSelected = true
                // Move the selected chip to the front
                newChips.removeAt(adapterPosition)
                newChips.add(0, selectedChip)
                adapter.selectedPosition = 0
                val dateChipExists =
                    newChips.any { it.isDateChip }

                // Reached only when the chip already at index 0 was tapped while unselected and a
                // date chip exists; it is unselected again and "ALL" is reported.
                if (adapterPosition == 0 && newChips[0].isSelected == true && newChips[0].isDateChip == false && dateChipExists) {
                    newChips[0].isSelected = false
                    adapter.listener.onChipClicked("ALL")
                } else {
                    adapter.listener.onChipClicked(newChips[0].chipKey)
                }

                // Unselects the chips after the front up to the first date chip, which is removed
                // before the loop stops.
                for (i in 1 until newChips.size) {
                    if (newChips[i].isDateChip) {
                        newChips.removeAt(i)
                        break
                    } else {
                        newChips[i].isSelected = false
                    }
                }
            } else {
                // Tapping the chip that is already selected unselects it and reports "ALL".
                newChips[adapterPosition].isSelected = false
                adapter.selectedPosition = -1
                adapter.listener.onChipClicked("ALL")
            }
        }
        adapter.submitList(newChips) { adapter.notifyDataSetChanged() }
    }
}
