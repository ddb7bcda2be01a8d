/*
 * Shows a bottom sheet where the user types a colour name and hands it to a listener set by the
 * caller through setParams. Once the view exists, activityCreated sets up the input, its character
 * filter and the change listener that turns the submit button on and off. Both buttons go through
 * onButtonClick, which reads the binding, so clicks work only while the view is alive.
 */
package com.obvevel.commerce.ui.catalog.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvevel.commerce.R
import com.obvevel.commerce.databinding.AddColorSheetBinding
import com.obvevel.commerce.view.listener.ViewActionListener
import java.util.regex.Pattern

class AddColorBottomSheet : BottomSheetDialogFragment() {
	private var _binding: AddColorSheetBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, when _binding is null.
	 */
	private val binding get() = _binding!!

	//NON-UI
	private var onColorListener: ColorSelectedListener? = null
	val path = "/AddColorBottomSheet"

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = AddColorSheetBinding.inflate(inflater, container)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment does not hold on to the destroyed views.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		activityCreated()
	}

	override fun getTheme(): Int = R.style.BottomSheetDialogTheme

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), theme)
	}

	/**
	 * Call this before the user submits; with no listener set, submit only closes the sheet.
	 */
	fun setParams(onColorListener: ColorSelectedListener? = null) {
		this.onColorListener = onColorListener
	}

	private fun activityCreated() {
		binding.apply {
			colorInput.helpText = getString(R.string.enter_color_hint)
			colorInput.setHint(getString(R.string.colour_name))
			colorInput.maxLength = 14
			// Stays off until ColorNameChangeListener sees valid, non-empty text.
			submitButton.isEnabled = false
			colorInput.setDataModifiedListener(ColorNameChangeListener(this))
			// The plus-assign builds a new array, so filters already on the field are kept.
			colorInput.binding.textInputEditText.filters += ColorNameInputFilter()
			submitButton.setOnClickListener(onClickListener)
			closeButton.setOnClickListener(onClickListener)
		}
	}



	private val onClickListener = View.OnClickListener { v -> onButtonClick(this, v) }

	interface ColorSelectedListener {
		fun onColorSelected(colorName: String)
	}

	class ColorNameInputFilter : InputFilter {
		val pattern = Pattern.compile("[- 0-9A-Za-z]")
		override fun filter(
			source: CharSequence,
			start: Int,
			end: Int,
			dest: Spanned?,
			dstart: Int,
			dend: Int
		): CharSequence? {
			// Returning null keeps the inserted text and returning "" discards it; text is kept if
			// any of its characters is a letter, digit, space or hyphen, so typing "#" is dropped
			// and typing "a" is kept.
			return if (pattern.matcher(source).find()) {
				null
			} else {
				""
			}
		}
	}

	class ColorNameChangeListener(private val binding: AddColorSheetBinding) : ViewActionListener {
		override fun onViewSelected(view: View) {
			// Runs on each data change from colorInput and re-checks both conditions each time.
			binding.submitButton.isEnabled =
				binding.colorInput.isValid() && binding.colorInput.text.toString().isNotEmpty()
		}

		override fun onViewDeselected(view: View) {}
	}

	companion object {
		fun onButtonClick(sheet: AddColorBottomSheet, v: View) {
			// Views are compared by identity with the buttons of the current binding; any other
			// view is ignored.
			if (v == sheet.binding.submitButton) {
				sheet.onColorListener?.onColorSelected(sheet.binding.colorInput.text.toString())
				sheet.dismiss()
			} else if(v == sheet.binding.closeButton) {
				sheet.dismiss()
			}
		}
	}
}
