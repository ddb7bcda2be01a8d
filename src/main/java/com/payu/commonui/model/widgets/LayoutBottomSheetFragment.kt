/*
 * Shows a caller-chosen layout in a bottom sheet that cannot be swiped away or closed by tapping
 * outside, and reports its lifecycle to a listener. The layout id comes from the layoutId argument
 * or the property. The listener is either assigned directly or taken from the host on attach. Once
 * the view is inflated the listener gets onViewReady, and a cancel calls handleBottomSheetClose.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.ResourceIds

class LayoutBottomSheetFragment : BottomSheetDialogFragment() {
    var layoutId: Int? = null
    var listener: BottomSheetListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), ResourceIds.PayU_BottomSheetDialogTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Not hideable, so a downward drag cannot dismiss the sheet.
        bottomSheetDialog.behavior.isHideable = false
        return bottomSheetDialog
    }

    override fun getTheme(): Int {
        return ResourceIds.PayU_BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set before attach wins over the host context.
        if (listener == null && context is BottomSheetListener) {
            listener = context
        }
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        listener?.handleBottomSheetClose()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Overwrites any value already set on the property; a missing key yields 0.
        arguments?.let { thi ->
            layoutId = thi.getInt("layoutId")
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(layoutId!!, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        listener?.onViewReady(view)
    }

    interface BottomSheetListener {
        fun handleBottomSheetClose()
        fun onViewReady(view: View)
    }

    companion object
}
