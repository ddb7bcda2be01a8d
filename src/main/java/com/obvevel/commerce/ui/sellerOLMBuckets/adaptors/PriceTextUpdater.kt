package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors

import com.payu.custombrowser.util.NumberUtils
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.ShipmentItemBinding
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketItem
import com.obvevel.commerce.utils.CommerceUtils

class PriceTextUpdater(
    val item: BucketItem,
    val binding: ShipmentItemBinding,
    val itemBinding: ShipmentItemBinding,
    val onChanged: Function1<BucketItem, Unit>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // An empty field selects 0, and the total text is left as it was.
        if (text.isNotEmpty()) {
            item.selectedCount = Integer.parseInt(text)
            // A null price counts as 0. A selection of 3 times a converted price of 250 shows 750.
            binding.totalPrice.text = itemBinding.rootView.context.resources.getString(
                R.string.price_with_rupee_symbol,
                CommerceUtils.instance.formatIntWithCommas(item.selectedCount * (item.pricePerPiece?.let { NumberUtils.roundToInt(it) } ?: 0))
            )
        } else {
            item.selectedCount = 0
        }
        // This runs on every change, including an emptied field.
        onChanged.invoke(item)
    }
}
