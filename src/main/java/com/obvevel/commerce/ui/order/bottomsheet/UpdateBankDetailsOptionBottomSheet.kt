/*
 * Shows the buyer's bank status and two choice chips in one row, then reports the chosen chip to
 * the listener when proceed is pressed. The selected state of the row's children is all that links
 * a chip tap to the result. setData must come before the view is created; the listener is read
 * only at the proceed press.
 */
package com.obvevel.commerce.ui.order.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.databinding.ItemBankOptionChipBinding
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher

/**
 * Shown before a cash-on-delivery return when the buyer's bank account is not verified: the
 * buyer either updates the bank details first or goes on with the return pickup.
 */
class UpdateBankDetailsOptionBottomSheet : BottomSheetDialogFragment() {

    fun interface ItemClickListener {
        fun onItemClick(openRvp: Boolean)
    }

    private var itemClickListener: ItemClickListener? = null
    /**
     * Read only in onCreateView; when it is null or its status is empty, the missing-details
     * message is shown instead of the status.
     */
    private var bankAccountDetails: BankAccountDetails? = null

    fun setData(details: BankAccountDetails) {
        bankAccountDetails = details
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.update_bank_details_option_bottom_sheet, container, false)
        val status = bankAccountDetails?.status
        view.findViewById<TextView>(R.id.textMessage).text =
            if (status.isNullOrEmpty()) getString(R.string.bank_details_missing) else getString(R.string.bank_details_status, status)
        val chips = view.findViewById<LinearLayout>(R.id.optionChips)
        // The tag of each chip says whether it continues with the return pickup.
        addChip(inflater, chips, R.string.update_bank_details, false)
        addChip(inflater, chips, R.string.continue_with_return, true)
        view.findViewById<View>(R.id.btnProceed).setOnClickListener {
            // The first selected child in row order wins; with none selected the press does
            // nothing and the sheet stays open.
            val selected = (0 until chips.childCount).map { chips.getChildAt(it) }.firstOrNull { it.isSelected }
                ?: return@setOnClickListener
            dismiss()
            // The listener gets true for the return-pickup chip and false for the update chip,
            // after the sheet is dismissed.
            itemClickListener?.onItemClick(selected.tag as Boolean)
        }
        return view
    }

    private fun addChip(inflater: LayoutInflater, parent: LinearLayout, text: Int, openRvp: Boolean) {
        val chip = ItemBankOptionChipBinding(
            inflater.inflate(R.layout.item_bank_option_chip, parent, false) as ConstraintLayout
        )
        chip.rootView.findViewById<TextView>(R.id.chipText).setText(text)
        // Stored as a Boolean; the proceed handler casts it back, so every chip in this row must
        // carry a Boolean tag.
        chip.rootView.tag = openRvp
        chip.rootView.setOnClickListener(ClickDispatcher(chip, 11))
        parent.addView(chip.rootView)
    }

    companion object {
        /** Selecting a chip clears the other one. */
        @JvmStatic
        fun onChipClicked(binding: ItemBankOptionChipBinding, view: View) {
            // A chip that is not yet in a container has nothing to clear, so the click is ignored.
            val parent = binding.rootView.parent as? ViewGroup ?: return
            // Every child is cleared, the clicked one included, before it is selected again, so at
            // most one chip in the row stays selected.
            for (i in 0 until parent.childCount) parent.getChildAt(i).isSelected = false
            binding.rootView.isSelected = true
        }
    }
}
