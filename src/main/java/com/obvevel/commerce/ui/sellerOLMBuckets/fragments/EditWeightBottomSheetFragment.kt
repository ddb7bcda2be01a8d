/*
 * Shows one item's name and current weight in a bottom sheet, checks the typed value when save is
 * tapped and, if it is valid, writes it into the BucketItem before calling back. setData must be
 * called before the view is created, because onViewCreated reads the item only once; the save
 * callback is read at click time, so it only has to be set before the click.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem

/**
 * Edits the weight of one product line before a parcel is booked. The weight entered is for the
 * whole line; save writes it to the item (marked updated) and then runs the save callback.
 */
class EditWeightBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Held by reference, so a save changes the caller's own object. If it is null, the name stays
     * blank and save writes nothing but still runs the callback.
     */
    private var item: BucketItem? = null
    private var onSave: (() -> Unit)? = null

    fun setData(item: BucketItem) {
        this.item = item
    }

    fun handleSaveClick(onSave: () -> Unit) {
        this.onSave = onSave
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.edit_weight_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val weightInput = view.findViewById<EditText>(R.id.weightInput)
        val errorText = view.findViewById<TextView>(R.id.errorText)
        view.findViewById<TextView>(R.id.itemName).text = item?.name
        item?.weight?.let { weightInput.setText(it.toString()) }
        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            val weight = weightInput.text.toString().toDoubleOrNull()
            if (weight == null || weight <= 0.0) {
                errorText.visibility = View.VISIBLE
                errorText.text = getString(R.string.enter_valid_weight)
                // The sheet stays open with the error shown, and the item is left unchanged.
                return@setOnClickListener
            }
            item?.weight = weight
            item?.isUpdated = true
            // This handler does not dismiss the sheet.
            onSave?.invoke()
        }
    }
}
