/*
 * Shows addresses as radio-style rows in a RecyclerView. The selection is held both in
 * selectedPosition and in each Address's isSelected flag. Row clicks go to a SurveyClickHandler,
 * which is given this adapter, the holder and the value 3. setList swaps in a copy of the given
 * list and redraws every row.
 */
package com.obvevel.commerce.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.databinding.AddressTypeRadioBinding
import com.obvevel.commerce.ui.survey.fragments.SurveyClickHandler
import com.obvevel.commerce.utils.AddressBottomSheet
import java.util.Locale

class AddressAdapter(
    var addresses: ArrayList<Address>,
    var selectedPosition: Int,
    var listener: AddressBottomSheet.AddressSheetListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class AddressViewHolder(view: View)
        : RecyclerView.ViewHolder(view)

    /**
     * Positions at or past the list size are ignored. A negative one, such as NO_POSITION (-1),
     * clears every flag and stores -1 without marking any row.
     */
    fun selectPosition(position: Int) {
        if (position < addresses.size) {
            addresses.forEach { it.isSelected = false }
            selectedPosition = position
            if (position >= 0) addresses[position].isSelected = position != RecyclerView.NO_POSITION && position < itemCount
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position : Int)
    {
        // This cast is sound only because onCreateViewHolder creates nothing but
        // AddressViewHolder. Any other holder type throws ClassCastException.
        holder as AddressViewHolder

        var addressItem = addresses[position]
        val addressTypeBinding = AddressTypeRadioBinding.bind(holder.itemView)

        addressTypeBinding.apply {
            // Joins the non-empty nickname and PIN with " - ". For example, Home and 560001 give
            // "Home - 560001", and if both are empty the title is blank.
            titleText.text = arrayListOf(
                addressItem.nickName,
                addressItem.pin
            )
                .filter { !it.isNullOrEmpty() }
                .joinToString(" - ")

            subtitleText.text = addressItem.getFullAddress(false)
            if(addressItem.isDefault()){
                typeText.text = holder.itemView.context.getString(R.string.default_only)
            } else{
                // The type is lowercased, then its first letter is capitalised, so HOME shows as
                // Home. A null type leaves the text null.
                typeText.text = addressItem.addressType?.lowercase()
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }
            typeText.requestLayout()

            // Both the radio state and the label's enabled state follow the stored isSelected
            // flag, so a recycled row never keeps its old check.
            if (addressItem.isSelected) {
                radioButton.isChecked = true
                typeText.isEnabled = true
            } else {
                radioButton.isChecked = false
                typeText.isEnabled = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        val addressUIBinding = AddressTypeRadioBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_change_address, parent, false))

        val holder = AddressViewHolder(addressUIBinding.root)

        holder.itemView.setOnClickListener(SurveyClickHandler(this,holder, 3))

        return holder
    }

    override fun getItemCount(): Int {
        return  addresses.size
    }

    fun setList(addresses: List<Address>) {
        // The copy means later edits to the caller's list are not seen until setList is called
        // again.
        this.addresses  = ArrayList(addresses)
        notifyDataSetChanged()
    }
}
