/*
 * Shows one bottom sheet for adding a toy attribute value, such as a material, tyre size, colour,
 * toy size or piece count, and hands the typed text to a listener. The ToyAttributeType given at
 * construction picks the help text, hint and title in activityCreated, which runs from
 * onViewCreated. It also fits the input with a character filter and a change listener that
 * controls the submit button. Both buttons go through onButtonClick, which reads the binding, so
 * it works only while the view exists. Submitting passes the text to ToyMaterialAddListener, if
 * one was set through setParams, and then closes the sheet.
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

/**
 * The attribute type is fixed at construction and is not saved, so it only holds for the sheet
 * instance the caller built.
 */
class AddToyMaterialBottomSheet(val toysAttributeType: ToyAttributeType) : BottomSheetDialogFragment() {

	/**
	 * The framework recreates fragments through a no-argument constructor. The type and listener
	 * are set by the opening screen and are not kept, so such a sheet closes in onCreate.
	 */
	constructor() : this(ToyAttributeType.COLORS)

	//NON-UI
	private var onToyMaterialAddListener: ToyMaterialAddListener? = null
	val path = "/AddToyMaterialBottomSheet"

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = AddColorSheetBinding.inflate(inflater, container)
		return binding.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Recreated after rotation or process restore, the sheet has no listener to add to.
		if (savedInstanceState != null) {
			dismissAllowingStateLoss()
		}
	}

	override fun getTheme(): Int = R.style.BottomSheetDialogTheme

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return BottomSheetDialog(requireContext(), theme)
	}

	/**
	 * Call this before the user submits; with no listener set, submit only closes the sheet.
	 */
	fun setParams(onToyMaterialAddListener: ToyMaterialAddListener? = null) {
		this.onToyMaterialAddListener = onToyMaterialAddListener
	}
	private fun activityCreated() {
		binding.apply {
			// The COLORS branch sets no title, so sheetTitle keeps the text from the layout.
			when(toysAttributeType){
				ToyAttributeType.TOY_SIZE -> {
					colorInput.helpText = getString(R.string.enter_toysize_hint)
					colorInput.setHint(getString(R.string.toys_size_size))
					sheetTitle.text = getString(R.string.toys_size_name)
				}
				ToyAttributeType.COLORS -> {
					colorInput.helpText = getString(R.string.enter_color_hint)
					colorInput.setHint(getString(R.string.colour_name))
				}
				ToyAttributeType.MATERIAL_TYPE -> {
					colorInput.helpText = getString(R.string.material_hint)
					colorInput.setHint(getString(R.string.material_name))
					sheetTitle.text = getString(R.string.add_new_material)
				}
				ToyAttributeType.TOY_NO_OF_PIC -> {
					colorInput.helpText = getString(R.string.enter_no_of_pic_in_toy)
					colorInput.setHint(getString(R.string.add_toy_no_of_pic))
					sheetTitle.text = getString(R.string.add_toy_no_of_pic)
				}
				ToyAttributeType.TYRE_SIZE -> {
					colorInput.helpText = getString(R.string.tyre_hint)
					colorInput.setHint(getString(R.string.tyre_size))
					sheetTitle.text = getString(R.string.add_new_tyre_size)
				}
			}
			// The length cap and the disabled submit apply to every attribute type alike.
			colorInput.maxLength = 14
			submitButton.isEnabled = false
			colorInput.setDataModifiedListener(ToyMaterialChangeListener(this))
			// Appends to the existing filters, and starts from an empty array if the field reports
			// none.
			colorInput.binding.textInputEditText.filters =
				(colorInput.binding.textInputEditText.filters ?: arrayOf()) + ToyMaterialInputFilter()
			submitButton.setOnClickListener(onClickListener)
			closeButton.setOnClickListener(onClickListener)
		}
	}

	private var _binding: AddColorSheetBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
	 */
	private val binding get() = _binding!!

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		activityCreated()
	}

	private val onClickListener = View.OnClickListener { v -> onButtonClick(this, v) }

	interface ToyMaterialAddListener {
		fun onMaterialAdded(newMaterial: String)
	}

	class ToyMaterialInputFilter : InputFilter {
		val pattern = Pattern.compile("[- 0-9A-Za-z]")
		override fun filter(
			source: CharSequence,
			start: Int,
			end: Int,
			dest: Spanned?,
			dstart: Int,
			dend: Int
		): CharSequence? {
			// Null keeps the inserted text and "" discards it; the text is kept when any of its
			// characters is a letter, digit, space or hyphen, so typing "#" is dropped and typing
			// "7" is kept.
			return if (pattern.matcher(source).find()) {
				null
			} else {
				""
			}
		}
	}

	class ToyMaterialChangeListener(private val binding: AddColorSheetBinding) :
		ViewActionListener {
		/**
		 * Runs on each data change from colorInput; submit is enabled only when the input is valid
		 * and its text is not empty.
		 */
		override fun onViewSelected(view: View) {
			binding.submitButton.isEnabled =
				binding.colorInput.isValid() && binding.colorInput.text.toString().isNotEmpty()
		}

		override fun onViewDeselected(view: View) {}
	}

	companion object {
		fun onButtonClick(sheet: AddToyMaterialBottomSheet, v: View) {
			// Buttons are matched by identity against the current binding; clicks from other views
			// do nothing.
			if (v == sheet.binding.submitButton) {
				sheet.onToyMaterialAddListener?.onMaterialAdded(sheet.binding.colorInput.text.toString())
				sheet.dismiss()
			} else if(v == sheet.binding.closeButton) {
				sheet.dismiss()
			}
		}
	}

	/**
	 * Each value selects one set of texts in activityCreated, and the no-argument constructor
	 * falls back to COLORS.
	 */
	enum class ToyAttributeType {
		MATERIAL_TYPE,
		TYRE_SIZE,
		COLORS,
		TOY_SIZE,
		TOY_NO_OF_PIC
	}
}
