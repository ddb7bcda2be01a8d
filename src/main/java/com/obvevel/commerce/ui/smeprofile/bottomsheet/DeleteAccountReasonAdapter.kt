/*
 * Rows are plain radio buttons made in code, with no layout file or radio group. selectedReason is
 * fixed at construction, so each rebind restores the same checked row, and the callback alone
 * decides what a tap changes.
 */
package com.obvevel.commerce.ui.smeprofile.bottomsheet

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

/**
 * The reasons of the delete-account sheet, one radio row each; the row of [selectedReason] starts
 * checked, and a tap hands that row's reason to [onReasonSelected].
 */
class DeleteAccountReasonAdapter(
    private val selectedReason: String?,
    private val reasons: Array<String>,
    private val onReasonSelected: (String) -> Unit
) : RecyclerView.Adapter<DeleteAccountReasonAdapter.ReasonViewHolder>() {

    class ReasonViewHolder(val radioButton: AppCompatRadioButton) : RecyclerView.ViewHolder(radioButton)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val radioButton = AppCompatRadioButton(parent.context)
        radioButton.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ReasonViewHolder(radioButton)
    }

    /**
     * The checked state is set on every bind because holders are recycled; if selectedReason is
     * null no row is checked, and duplicate strings would both match.
     */
    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = reasons[position]
        holder.radioButton.text = reason
        holder.radioButton.isChecked = reason == selectedReason
        // Replaced on each bind so a recycled holder reports its current reason.
        holder.radioButton.setOnClickListener { onReasonSelected(reason) }
    }

    override fun getItemCount() = reasons.size
}
