/*
 * Builds the landing screen of a set-product listing flow and turns the view model's draft into a
 * create, update or draft request. Once the view exists, initPostActivityCreated registers the
 * result observers and calls initViews. initViews fills the labels and the color list, then runs
 * updateVisibility to unlock the product details, set details, additional details and preview
 * sections from the view model's validity flags. Every section tap goes through one shared click
 * listener that routes to a navigation target, while the bottom buttons open confirmation dialogs.
 * Publishing first runs a duplicate SKU check, and only its result handler builds the payload and
 * sends it; saving a draft builds and posts the payload directly.
 */
package com.obvevel.commerce.ui.sets.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.databinding.FragmentCreateSetLandingBinding
import com.obvevel.commerce.databinding.StatusSetItemBinding
import com.obvevel.commerce.ui.dashboard.DashboardActivity
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.adapter.ColorImageSizeAdapter
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel
import com.obvevel.commerce.utils.AppUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class CreateSetLandingFragment : Hilt_CreateSetLandingFragment() {

  override var pageName: String = "CreateSetLandingFragment"

  /**
   * Sent as the path of every analytics event this screen raises, from onViewClicked and
   * trackEvent.
   */
  override var path: String = "/CreateSetLandingFragment"

  /**
   * Holds the view binding only between onCreateView and onDestroyView; the binding getter throws
   * a NullPointerException outside that window, so nothing that can run after the view is gone may
   * read it.
   */
  private var _binding: FragmentCreateSetLandingBinding? = null

  private val binding get() = _binding!!

  private var navController: NavController? = null

  /**
   * Not assigned in this class; it must be set before onViewCreated reaches
   * initPostActivityCreated, or the first access throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: SetViewModel


  /**
   * Created once per fragment instance, so it outlives view recreation; initViews refills and
   * reattaches it each time a view is created, and onDestroyView detaches it.
   */
  private var colorImageSizeQtyAdapter = ColorImageSizeAdapter()

  /**
   * Builds the full create or update body and stores it in viewModel.payload instead of returning
   * it, so callers read payload right after the call. Later puts on the same key replace earlier
   * ones, which makes the order of the steps below decide the final values.
   */
  fun constructCreateProductPayload() {
    viewModel.loadingHandler?.setLoading(true)
    val json = JSONObject()

    // Add product ID if in update mode
    viewModel.productDetail?.let { productDetail ->
      json.put("id", productDetail.id)
    }

    // Set by the first loop when it meets the "attributes" key; its properties go into the nested
    // attributes object further down, not the top level.
    var attributeSchema: Schema? = null

    // Add product schemas
    viewModel.variantSchema?.let { variantSchema ->
      val properties = variantSchema.properties

      if (properties != null) {
        for ((key, value) in properties) {
          if (key in SchemaConstants.PRODUCT_FIXED_FIELDS) {
            // Tax is stored as a fraction: if parsePercent gives 18.0, the body gets 0.18 after
            // rounding. When parsing yields null, the key is left out.
            if (key == "taxPercentage") {
              val percentValue = CommerceUtils.parsePercent(value.valueString)
              percentValue?.let {
                val taxValue = it
                json.put(key, CommerceUtils.roundToTwoDecimals(taxValue / 100))
              }
            } else {
              SchemaFormHelper.putSchemaValueJson(json, key, value)
            }
          } else if (key == "variants") {
            continue
          } else if (key == "attributes") {
            attributeSchema = value
            continue
          } else if (key !in SchemaConstants.NON_PROPERTIES) {
            SchemaFormHelper.putSchemaValueJson(json, key, value)
          }
        }
      }
    }
    // Runs after the schema loop, so a valid productId replaces any id put from productDetail or
    // from a schema key.
    if (AppUtils.isValidString(viewModel.productId)) {
      json.put("id", viewModel.productId)
    }
    json.put("category", viewModel.categoryId)
    json.put("schemaName", viewModel.schemaName)
    json.put("productSource", "NATIVE")
    json.put("subCategory", viewModel.subCategory)
    json.put("type", viewModel.type)
    json.put("subType", viewModel.subType)
    json.put("sellerId", Pref.getOrgId())
    json.put("productType", "SET")

    json.put("setThemeId", viewModel.variationTheme?.setThemeId)

    // The HashSet drops repeated keys but keeps no order, so the images array may not follow the
    // order of imageKeys. Only the first color's keys are used at product level.
    val uniqueList = HashSet<String>()

    // With no colors, images is sent as an empty array and primaryImage is not put at all.
    if (viewModel.draft.colors.size > 0) {
      viewModel.draft.colors[0].imageKeys.forEach { key ->
        if (AppUtils.isValidString(key)) {
          uniqueList.add(key)
        }
      }
      json.put("primaryImage", viewModel.draft.colors[0].primaryImage) // Set primary image
    }

    val mergedList = uniqueList.toList()
    val imagesArray = JSONArray()
    mergedList.forEach { key -> imagesArray.put(key) }
    json.put("images", imagesArray)
    json.put("state", "PUBLISHED")
    json.put("variationThemeId", viewModel.variationTheme?.id)
    json.put("isActive", true)
    json.put("isDeleted", false)

    // Add variant attributes
    val variantAttrs = viewModel.variationTheme?.attributeIds
    // A missing variation theme yields an empty array rather than omitting the key.
    val variantAttributesArray = JSONArray()
    variantAttrs?.forEach { attr -> variantAttributesArray.put(attr) }
    json.put("variantAttributes", variantAttributesArray)

    // Add values of the "attributes" schema
    val attributes = JSONObject()

    // This pass has no special case for "variants" or "attributes". Apart from scaling
    // taxPercentage, it keeps every key not in NON_PROPERTIES.
    attributeSchema?.let { schema ->

      val properties = schema.properties

      if (properties != null) {
        for ((key, value) in properties) {
          if (key in SchemaConstants.PRODUCT_FIXED_FIELDS) {
            if (key == "taxPercentage") {
              val percentValue = CommerceUtils.parsePercent(value.valueString)
              percentValue?.let {
                val taxValue = it
                attributes.put(key, CommerceUtils.roundToTwoDecimals(taxValue / 100))
              }
            } else {
              SchemaFormHelper.putSchemaValueJson(attributes, key, value)
            }
          } else if (key !in SchemaConstants.NON_PROPERTIES) {
            SchemaFormHelper.putSchemaValueJson(attributes, key, value)
          }
        }
      }
    }

    json.put("attributes", attributes)

    // Only the draft is passed, so the body holds exactly one variant.
    val variants = JSONArray()
    constructVariantJSON(variants, viewModel.draft)
    json.put("variants", variants)

    // Everything above runs synchronously, so the loading flag is on only while the body is being
    // built.
    viewModel.loadingHandler?.setLoading(false)

    viewModel.payload = json
  }

  /**
   * Appends one variant object for the given set draft. Attribute values come first from the
   * draft's attribute schemas, then its extra schemas, then the view model's productSchema, so a
   * later source overwrites an earlier one with the same key. Price, MOQ and set fields are added
   * after them and win over schema values of the same name.
   */
  private fun constructVariantJSON(variantsArray: JSONArray, colorVariant: SetViewModel.SetItem) {
    val variantJson = JSONObject()
    val attributes = JSONObject()
    colorVariant.attributeSchemas.forEach { schema ->
      if (schema != null && AppUtils.isValidString(schema.key)) {
        SchemaFormHelper.putSchemaValueJson(attributes, schema.key, schema)
      }
    }
    colorVariant.extraAttributeSchemas.forEach { schema ->
      if (schema != null && AppUtils.isValidString(schema.key)) {
        SchemaFormHelper.putSchemaValueJson(attributes, schema.key, schema)
      }
    }

    viewModel.productSchema?.let { schema ->
      if (schema != null && AppUtils.isValidString(schema.key)) {
        SchemaFormHelper.putSchemaValueJson(attributes, schema.key, schema)
      }
    }


    // id and skuId are put only when present, so a draft that has neither sends neither.
    colorVariant.id?.let { variantJson.put("id", it) }


    if (AppUtils.isValidString(colorVariant.skuId)) {
      variantJson.put("skuId", colorVariant.skuId)
    }
    // MOQ is truncated to an Int, while selling price and MRP go through roundToTwoDecimals as
    // doubles.
    colorVariant.moq?.let { attributes.put("moq", it.toInt()) }
    colorVariant.sellingPrice?.let {
      val sellingPriceRounded = CommerceUtils.roundToTwoDecimals(it.toDouble())
      attributes.put("sellingPrice", sellingPriceRounded)
    }

    colorVariant.mrp?.let {
      val mrpRounded = CommerceUtils.roundToTwoDecimals(it.toDouble())
      attributes.put("mrp", mrpRounded)
    }

    // Android's JSONObject.put with a null value removes the key, so a null stock, EAN number or
    // set name is simply absent from attributes.
    attributes.put("stock", colorVariant.stock)
    attributes.put("eanNumber", colorVariant.eanNumber)
    attributes.put("setName", colorVariant.setName)

    val setItemsArray = JSONArray()
    // Only the first color supplies the variant-level primaryImage and images. Every color,
    // including the first, also becomes its own setItems entry.
    var isFirstList = false;
    colorVariant.colors.forEach { variant ->
      if (!isFirstList) {
        isFirstList = true;
        variantJson.put("primaryImage", variant.primaryImage)

        val draftMergedList = variant.imageKeys.toList()
        val images = JSONArray()
        draftMergedList.forEach { key -> images.put(key) }
        variantJson.put("images", images)
      }
      val setItemJson = JSONObject()
      setItemJson.put("key", "footwearColor")
      setItemJson.put("value", variant.colorName)
      setItemJson.put("primaryImage", variant.primaryImage)

      val draftMergedListLoop = variant.imageKeys.toList()
      val images = JSONArray()
      draftMergedListLoop.forEach { key -> images.put(key) }
      setItemJson.put("images", images)

      val itemsArray = JSONArray()
      // Each size becomes one item whose quantity is converted to Int and then sent as a string,
      // so a quantity of 3 is sent as "3" under key footwearSize.
      variant.quantities.forEach { (size, quantity) ->
        val intQty = quantity.toInt()
        val itemJson = JSONObject()
        itemJson.put("key", "footwearSize")
        itemJson.put("value", size)
        itemJson.put("quantity", intQty.toString())
        itemsArray.put(itemJson)
      }

      setItemJson.put("items", itemsArray)
      setItemsArray.put(setItemJson)
    }
    variantJson.put("setItems", setItemsArray)

    // Removed from attributes because the variant object carries these flags itself below; a
    // schema holding them would otherwise repeat them inside attributes.
    attributes.remove("isActive")
    attributes.remove("isDeleted")

    variantJson.put("attributes", attributes)
    variantJson.put("sellerId", Pref.getOrgId())

    // The first variant in the array is the default. constructCreateProductPayload calls this once
    // with a new empty array, so its single variant is always marked default.
    if (variantsArray.length() == 0) {
      variantJson.put("isDefault", true)
    } else {
      variantJson.put("isDefault", false)
    }
    variantJson.put("isActive", true)
    variantJson.put("isDeleted", false)

    variantsArray.put(variantJson)
  }

  fun initPostActivityCreated() {
    // svBaseViewModel comes from the base class and serves as the loading and message sink for
    // every request this screen sends.
    viewModel.loadingHandler = svBaseViewModel
    navController = findNavController()
    // Observers are registered before initViews, so results arriving for requests started from the
    // fresh view are handled; initViews ends in updateVisibility, which attaches the listeners
    // that need navController.
    initObservers()
    initViews()
  }


  /**
   * Locks the set-details section held directly in the main binding: it clears the four click
   * listeners, hides the status icon and resets the action text to Add.
   */
  private fun disableLayout(binding: FragmentCreateSetLandingBinding) {
    android.support.v4.media.a.i(binding.setTitleText, R.color.grey140)
    android.support.v4.media.a.i(binding.setDescText, R.color.grey140)
    android.support.v4.media.a.i(binding.setAddText, R.color.blue40)

    ViewUtils2.hide(binding.imgStatus)
    binding.setAddText.text = getString(R.string.add)

    binding.setTitleText.setOnClickListener(null)
    binding.imgStatus.setOnClickListener(null)
    binding.setDescText.setOnClickListener(null)
    binding.setAddText.setOnClickListener(null)
  }

  /**
   * Unlocks the set-details section for a first entry: listeners go back on all four views and the
   * status icon stays hidden.
   */
  private fun makeAddable(binding: FragmentCreateSetLandingBinding) {
    android.support.v4.media.a.i(binding.setTitleText, R.color.grey80)
    android.support.v4.media.a.i(binding.setDescText, R.color.grey120)
    android.support.v4.media.a.i(binding.setAddText, R.color.blue100)

    ViewUtils2.hide(binding.imgStatus)
    binding.setAddText.text = getString(R.string.add)

    binding.setTitleText.setOnClickListener(onClickListener)
    binding.imgStatus.setOnClickListener(onClickListener)
    binding.setDescText.setOnClickListener(onClickListener)
    binding.setAddText.setOnClickListener(onClickListener)
  }

  /**
   * Marks the set-details section as filled. If any variant of the loaded product reports
   * isEditable == false, the Edit text becomes invisible and unclickable and the publish button is
   * disabled and tinted grey, so one locked variant locks the section. setAddText gets no new
   * listener here and keeps whatever disableLayout or makeAddable left on it.
   */
  private fun makeEditable(binding: FragmentCreateSetLandingBinding) {
    android.support.v4.media.a.i(binding.setTitleText, R.color.grey80)
    android.support.v4.media.a.i(binding.setDescText, R.color.grey120)
    android.support.v4.media.a.i(binding.setAddText, R.color.orange100)

    binding.imgStatus.visibility = View.VISIBLE
    binding.setAddText.text = getString(R.string.edit)

    viewModel.productDetail?.let { product ->
      product.variants?.values?.forEach { variant ->
        // Only an explicit "not editable" locks the section
        if (variant.isEditable == false) {
          binding.setAddText.visibility = View.INVISIBLE
          binding.setAddText.isClickable = false
          AppUtils.disableView(binding.btnPositive)
          binding.btnPositive.backgroundTintList =
            ContextCompat.getColorStateList(binding.btnPositive.context, R.color.grey_c4c4c4)
        }
      }
    }

    binding.setTitleText.setOnClickListener(onClickListener)
    binding.imgStatus.setOnClickListener(onClickListener)
    binding.setDescText.setOnClickListener(onClickListener)
    if (binding.productPreviewBinding.root == view) {
      ViewUtils2.hide(binding.imgStatus)
    }
  }

  /**
   * Product-details counterpart of makeAddable. updateVisibility calls it first in every pass, so
   * this section always starts out addable.
   */
  private fun makeProductDetailsAddable() {
    val binding = binding
    android.support.v4.media.a.i(binding.productDetailsAdd, R.color.blue100)

    ViewUtils2.hide(binding.imgProductDetailsStatus)
    binding.productDetailsAdd.text = getString(R.string.add)

    binding.productDetailsAdd.setOnClickListener(onClickListener)
    binding.productTitle.setOnClickListener(onClickListener)
    binding.imgProductDetailsStatus.setOnClickListener(onClickListener)
  }

  /**
   * Uses the same locking rule as makeEditable: a variant with isEditable == false hides the Edit
   * text. Here, though, the publish button is left alone.
   */
  private fun makeProductDetailsEditable() {

    val binding = binding
    android.support.v4.media.a.i(binding.productDetailsAdd, R.color.orange100)

    binding.imgProductDetailsStatus.visibility = View.VISIBLE
    binding.productDetailsAdd.text = getString(R.string.edit)

    viewModel.productDetail?.let { product ->
      product.variants?.values?.forEach { variant ->
        if (variant.isEditable == false) {
          binding.productDetailsAdd.visibility = View.INVISIBLE
          binding.productDetailsAdd.isClickable
        }
      }
    }

    binding.productDetailsAdd.setOnClickListener(onClickListener)
    binding.productTitle.setOnClickListener(onClickListener)
    binding.imgProductDetailsStatus.setOnClickListener(onClickListener)
  }

  /**
   * Receives the submit result once initObservers registers it; the companion forwarder reaches
   * the same instance.
   */
  private val postAddProductObserver: Observer<Resource<ApiResponse<Any>>> =
    Observer { onPostAddProductResult(it) }

  /**
   * Clears loading first in every case, then shows the success dialog or the server's error text,
   * falling back to the create-failed string. Nothing is shown once the fragment is detached,
   * because activity is null then.
   */
  private fun onPostAddProductResult(a1: Resource<ApiResponse<Any>>) {
    viewModel.loadingHandler?.setLoading(false)
    a1.handle { _, response ->
      activity?.let {
        if (response.isSuccess) {
          showPublishSuccessDialogue(
              getString(R.string.request_for_qc_success_message)
          )
        } else {
          viewModel.loadingHandler?.postMessage(
              response.getErrorMessage(it, getString(R.string.product_create_failed))
          )
        }
      }
    }
  }

  /**
   * Unlike the other observers this one is internal, so other code in the module can reach it.
   */
  internal val postDraftProductObserver: Observer<Resource<ApiResponse<Any>>> =
    Observer { onPostDraftProductResult(it) }

  /**
   * Mirrors onPostAddProductResult for the draft request, with its own analytics event and
   * messages.
   */
  private fun onPostDraftProductResult(a1: Resource<ApiResponse<Any>>) {
    viewModel.loadingHandler?.setLoading(false)
    a1.handle { _, response ->
      activity?.let {
        if (response.isSuccess) {
          trackEvent("product_published")
          showPublishSuccessDialogue(getString(R.string.product_drafted_successfully))
        } else {
          viewModel.loadingHandler?.postMessage(
              response.getErrorMessage(it, getString(R.string.product_draft_failed))
          )
        }
      }
    }
  }

  /**
   * The negative button is the action here (Save as draft), and the positive button only closes
   * the dialog so editing can continue. The body is rebuilt from the current draft on each save,
   * and nothing is sent while payload is null.
   */
  private fun showDraftDialogue() {
    activity?.let {
      DialogUtils.showGenericDialog(
          it,
          iconRes = null,
          title = getString(R.string.set_draft_warning),
          msg = null,
          note = null,
          label = 0,
          negativeBtnTxt = getString(R.string.save_as_draft),
          positiveBtnTxt = getString(R.string.continue_editing),
          hideCloseIcon = false,
          callbacks =
              object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {}

                override fun onNegativeClick() {
                  constructCreateProductPayload()
                  viewModel.payload?.let { payload ->
                    trackEvent("product_draft")
                    viewModel.postDraftProduct(payload)
                  }
                }

                override fun onCloseClick() {}
              },
          bigButton = true,
      )
    }
  }

  /**
   * Confirming with the negative button (Request for QC) starts the duplicate SKU check rather
   * than publishing; the publish itself happens in onDuplicateSkuIdResult.
   */
  private fun showPublishDialogue() {
    activity?.let {
      DialogUtils.showGenericDialog(
          it,
          iconRes = null,
          title = getString(R.string.confirm_text_qc_publish),
          msg = null,
          note = null,
          label = 0,
          negativeBtnTxt = getString(R.string.request_for_qc),
          positiveBtnTxt = getString(R.string.continue_editing),
          hideCloseIcon = false,
          callbacks =
              object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {}

                override fun onNegativeClick() {
                  handleDuplicateSkuId()
                }

                override fun onCloseClick() {}
              },
          bigButton = true,
      )
    }
  }

  /**
   * Both result handlers show this dialog on success. Add another product and the close icon just
   * finish the current activity. Go to home starts DashboardActivity with NEW_TASK and CLEAR_TASK,
   * replacing the task's back stack, and then finishes this one.
   */
  fun showPublishSuccessDialogue(message: String) {
    activity?.let { activity ->
      DialogUtils.showGenericDialog(
          activity,
          iconRes = R.drawable.ic_roundtick,
          title = message,
          msg = null,
          note = null,
          label = 0,
          negativeBtnTxt = getString(R.string.go_to_home),
          positiveBtnTxt = getString(R.string.add_another_product),
          hideCloseIcon = false,
          callbacks =
              object : DialogUtils.DialogActionCallback {
                override fun onPositiveClick() {
                  activity.finish()
                }

                override fun onNegativeClick() {
                  activity.let {
                    val intent = Intent(activity, DashboardActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                    activity.finish()
                  }
                }

                override fun onCloseClick() {
                  activity.finish()
                }
              },
          bigButton = true,
      )
    }
  }

  /**
   * One listener instance is shared by every tappable view, and onViewClicked tells them apart by
   * comparing views against the current binding.
   */
  private val onClickListener = View.OnClickListener { view -> onViewClicked(view) }

  /**
   * Each section branch logs an analytics event with the submit action as its category and then
   * navigates. navController is null until initPostActivityCreated runs, and a tap before then
   * does nothing.
   */
  private fun onViewClicked(view: View) {
    when {
      view == binding.actionBarBinding.arrow -> {
        activity?.let { it.finish() }
      }

      view == binding.btnNegative -> {
        // Only a new set offers to save a draft; otherwise back leaves without saving.
        if (viewModel.isNewSet) {
          showDraftDialogue()
        } else {
          activity?.let { it.finish() }
        }
      }

      view == binding.btnPositive -> {
        showPublishDialogue()
      }

      view == binding.productDetailsAdd ||
      view == binding.productTitle ||
      view == binding.imgProductDetailsStatus
      -> {
        val submitAction = viewModel.submitAction
        val path = path
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = submitAction, eventName = "SET - Product details Add", action = "Button Click", path = path)
        )
        navController?.navigate(
            R.id.actionFromCreateSetLandingFragmentToSetProductDetailsFragment
        )
      }

      view == binding.imgStatus ||
      view == binding.setTitleText ||
      view == binding.setDescText ||
      view == binding.setAddText
      -> {
        val submitAction = viewModel.submitAction
        val path = path
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = submitAction, eventName = "SET - Set Details Add", action = "Button Click", path = path)
        )
        navController?.navigate(R.id.actionFromCreateSetLandingFragmentToSetDetailsFragment)
      }

      // These views live in included StatusSetItem layouts and get their listeners through the
      // View overloads of makeAddable and makeEditable.
      view == binding.additionalDetailsBinding.titleText ||
      view == binding.additionalDetailsBinding.statusImage ||
      view == binding.additionalDetailsBinding.descText ||
      view == binding.additionalDetailsBinding.addText
      -> {
        val submitAction = viewModel.submitAction
        val path = path
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = submitAction, eventName = "SET - Additional Details Add", action = "Button Click", path = path)
        )
        navController?.navigate(
            R.id.actionFromCreateSetLandingFragmentToSetAdditionalDetailsFragment
        )
      }

      view == binding.productPreviewBinding.titleText ||
      view == binding.productPreviewBinding.statusImage ||
      view == binding.productPreviewBinding.descText ||
      view == binding.productPreviewBinding.addText
      -> {
        val submitAction = viewModel.submitAction
        val path = path
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(category = submitAction, eventName = "SET - Preview Product", action = "Button Click", path = path)
        )
        navController?.navigate(R.id.actionFromCreateSetLandingFragmentToSearchPreviewFragment)
      }
    }
  }

  /**
   * Prefixes the name with SET-, so "product_draft" is logged as "SET-product_draft", and attaches
   * the view model's analytics map as secure properties.
   */
  fun trackEvent(eventName: String) {
    val variantId = "SET-$eventName"
    val submitAction = viewModel.submitAction
    val path = path
    val analyticsKeyValue = viewModel.buildAnalyticsMap()
    AnalyticsTracker2.trackAnalyticsEvent(
        AnalyticsEvent(category = submitAction, eventName = variantId, secureProps = analyticsKeyValue, action = "Button Click", path = path)
    )
  }

  /**
   * Re-derives every section's state from the view model on each call. All three status sections
   * are locked first and then unlocked step by step, so later calls override earlier ones. With
   * only isTaxValid, product details become editable and set details addable. Adding isPriceValid
   * makes set details editable and opens additional details and preview, and allMandatoryFilled
   * then marks additional details as editable.
   */
  private fun updateVisibility() {
    val binding = binding
    // A new set shows the negative button disabled until one of the checks below enables it;
    // create mode enables it at once with Cancel text.
    if (viewModel.isNewSet) {
      binding.btnNegative.visibility = View.VISIBLE
      binding.btnNegative.isEnabled = false
    }
    if (viewModel.isCreateMode) {
      binding.btnNegative.visibility = View.VISIBLE
      binding.btnNegative.text = getString(R.string.cancel_underlined)
      binding.btnNegative.isEnabled = true
    }

    makeProductDetailsAddable()
    disableLayout(binding)
    disableLayout(binding.additionalDetailsBinding.root)
    disableLayout(binding.productPreviewBinding.root)
    if (viewModel.isTaxValid) {
      makeProductDetailsEditable()
      makeAddable(binding)

      binding.btnNegative.isEnabled = true
    }
    if (viewModel.isPriceValid) {
      makeEditable(binding)
      makeAddable(binding.additionalDetailsBinding.root)
      makeAddable(binding.productPreviewBinding.root)

      binding.btnPositive.isEnabled = true
      binding.btnNegative.isEnabled = true
    }

    // Enable additional details only if mandatory are filled
    if (viewModel.allMandatoryFilled && viewModel.isPriceValid) {
      makeEditable(binding.additionalDetailsBinding.root)

      binding.btnNegative.isEnabled = true
    }

    // Product Preview
    if (viewModel.isTaxValid && viewModel.isPriceValid) {
      makeAddable(binding.productPreviewBinding.root)

      binding.btnNegative.isEnabled = true
    }

    // Scans product schemas for the four keys shown in the summary and stops after four matches. A
    // repeated key counts again, so a duplicate can end the scan before a later key is read, which
    // can also leave genderShow false.
    var iters = 0
    var genderShow = false

    // product schemas
    for (schema in viewModel.productSchemas) {
      if (iters >= 4) break
      if (schema.key == "taxPercentage") {
        iters++
        val percentValue = CommerceUtils.parsePercent(schema.valueString)
        percentValue?.let {
          val value = it
          binding.gstLabel.setValue(
              getString(R.string.double_percentage, CommerceUtils.roundToTwoDecimals(value))
          )
        }
      } else if (schema.key == "name") {
        iters++
        binding.textProductName.text = schema.valueString
      } else if (schema.key == "productCode") {
        iters++
        binding.textProductCode.text = schema.valueString
      } else if (schema.key == "gender") {
        iters++
        genderShow = true
        binding.textProductGender.text = schema.valueString
      }
    }

    // The count shown is all keys minus three: 5 main plus 10 product schemas gives 12.
    val allKeysCount = viewModel.mainSchemas.size + viewModel.productSchemas.size

    binding.textAdditionalFields.text =
        getString(R.string.n_fields_available, allKeysCount - 3)

    // Prices and MOQ are written only when the draft has them; otherwise the labels keep whatever
    // they already showed.
    viewModel.draft.sellingPrice?.let {
      binding.salePriceLabel.setValue(
          getString(R.string.display_decimal, CommerceUtils.roundToTwoDecimals(it.toDouble()))
      )
    }
    viewModel.draft.mrp?.let {
      binding.mrpLabel.setValue(getString(R.string.display_decimal, CommerceUtils.roundToTwoDecimals(it.toDouble())))
    }
    viewModel.draft.moq?.let { binding.moqLabel.setValue(getString(R.string.display_int, it.toInt())) }

    binding.skuValue.text = viewModel.draft.skuId

    // The set summary group is revealed once any color exists; nothing here hides it again if the
    // list becomes empty.
    if (viewModel.draft.colors.isNotEmpty()) {
      binding.groupSetDetails.visibility = View.VISIBLE
      binding.setDescText.text = getString(R.string._1_set_available)
    }

    // When both lists pass hasNoFilledMandatoryValue, the summary group is shown and
    // productDetailDesc hidden; otherwise it is the reverse.
    if (SchemaFormHelper.hasNoFilledMandatoryValue(viewModel.productSchemas) &&
        SchemaFormHelper.hasNoFilledMandatoryValue(viewModel.mainSchemas)
    ) {
      ViewUtils2.hide(binding.productDetailDesc)
      binding.groupProductDetails.visibility = View.VISIBLE
    } else {
      binding.productDetailDesc.visibility = View.VISIBLE
      ViewUtils2.hide(binding.groupProductDetails)
    }

    if (!genderShow) {
      ViewUtils2.hide(binding.textProductGenderLabel)
      ViewUtils2.hide(binding.textProductGender)
    } else {
      binding.textProductGenderLabel.visibility = View.VISIBLE
      binding.textProductGender.visibility = View.VISIBLE
    }
  }

  /**
   * Sets the static texts and underlines, fills the adapter from the draft's colors before
   * attaching it, and calls updateVisibility last. That order matters because updateVisibility
   * overwrites some of these texts, such as setDescText and the Add labels.
   */
  private fun initViews() {
    val binding = binding
    binding.actionBarBinding.title.text = getString(R.string.adding_set_listing)
    binding.actionBarBinding.subTitle.text = viewModel.sizeGroup
    binding.btnPositive.setOnClickListener(onClickListener)
    binding.btnNegative.setOnClickListener(onClickListener)
    binding.actionBarBinding.arrow.setOnClickListener(onClickListener)
    binding.setName.setText(viewModel.draft.setName)
    binding.productName.setText(
        viewModel.productSchemas.firstOrNull { it.key == "name" }?.valueString
    )
    binding.setName.setText(viewModel.draft.setName)

    binding.productDetailsAdd.text = getString(R.string.add)
    binding.productDetailsAdd.paintFlags =
        binding.productDetailsAdd.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    binding.setTitleText.text = getString(R.string.set_details)
    binding.setDescText.text = getString(R.string.set_details_desc)
    binding.setAddText.text = getString(R.string.add)
    binding.setAddText.paintFlags =
        binding.setAddText.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

    binding.additionalDetailsBinding.titleText.text = getString(R.string.additional_details)
    binding.additionalDetailsBinding.descText.text = getString(R.string.additional_details_desc)
    binding.additionalDetailsBinding.addText.text = getString(R.string.add)
    binding.additionalDetailsBinding.addText.paintFlags =
        binding.additionalDetailsBinding.addText.paintFlags or
            android.graphics.Paint.UNDERLINE_TEXT_FLAG

    binding.productPreviewBinding.titleText.text = getString(R.string.preview_product)
    binding.productPreviewBinding.descText.text = getString(R.string.preview_product_desc)
    ViewUtils2.hide(binding.productPreviewBinding.addText)

    binding.salePriceLabel.setLabel(getString(R.string.sale_price_label))
    binding.mrpLabel.setLabel(getString(R.string.m_r_p))
    binding.gstLabel.setLabel(getString(R.string.gst_only))
    binding.moqLabel.setLabel(getString(R.string.moq))

    // The adapter keeps its own list, so it is cleared and refilled from the draft each time the
    // view is created. Later changes to draft.colors are not seen until this runs again.
    colorImageSizeQtyAdapter.colors.clear()
    colorImageSizeQtyAdapter.colors.addAll(viewModel.draft.colors)
    colorImageSizeQtyAdapter.notifyDataSetChanged()
    binding.colorQtyRecyclerView.adapter = colorImageSizeQtyAdapter
    updateVisibility()
  }

  private fun initObservers() {
    // Bound to viewLifecycleOwner, so these observers stop with the view and are registered again
    // on each onViewCreated.
    viewModel.submitLiveData.observe(viewLifecycleOwner, postAddProductObserver)
    viewModel.draftResultLiveData.observe(viewLifecycleOwner, postDraftProductObserver)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // The fragment's view is the binding's rootLayout, which is returned below.
    _binding = FragmentCreateSetLandingBinding.inflate(inflater, container)
    return binding.rootLayout
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is detached while binding is still readable and before it is dropped, so the
    // RecyclerView no longer holds the fragment-scoped adapter.
    binding.colorQtyRecyclerView.adapter = null
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Setup runs here rather than in onCreateView because initObservers needs viewLifecycleOwner,
    // which exists only once the view has been created.
    initPostActivityCreated()
  }

  // Helper to disable a StatusSetItem
  private fun disableLayout(view: View) {
    // A new binding is made on every call from the included root; it wraps the existing child
    // views, so the changes land on the live layout.
    val item = StatusSetItemBinding.bind(view)
    android.support.v4.media.a.i(item.titleText, R.color.grey140)
    android.support.v4.media.a.i(item.descText, R.color.grey140)
    android.support.v4.media.a.i(item.addText, R.color.blue40)
    ViewUtils2.hide(item.statusImage)
    item.addText.text = getString(R.string.add)
    item.titleText.setOnClickListener(null)
    item.statusImage.setOnClickListener(null)
    item.descText.setOnClickListener(null)
    item.addText.setOnClickListener(null)
  }

  // Helper to make a StatusSetItem addable
  private fun makeAddable(view: View) {
    val item = StatusSetItemBinding.bind(view)
    android.support.v4.media.a.i(item.titleText, R.color.grey80)
    android.support.v4.media.a.i(item.descText, R.color.grey120)
    android.support.v4.media.a.i(item.addText, R.color.blue100)
    ViewUtils2.hide(item.statusImage)
    item.addText.text = getString(R.string.add)
    item.titleText.setOnClickListener(onClickListener)
    item.statusImage.setOnClickListener(onClickListener)
    item.descText.setOnClickListener(onClickListener)
    item.addText.setOnClickListener(onClickListener)
  }

  // Helper to make a StatusSetItem editable
  private fun makeEditable(view: View) {
    // Follows the same locking rule as the set-section version, but leaves the publish button
    // untouched. The preview item keeps its status icon hidden.
    val item = StatusSetItemBinding.bind(view)
    android.support.v4.media.a.i(item.titleText, R.color.grey80)

    android.support.v4.media.a.i(item.descText, R.color.grey120)

    android.support.v4.media.a.i(item.addText, R.color.orange100)

    item.statusImage.visibility = View.VISIBLE
    item.addText.text = getString(R.string.edit)

    viewModel.productDetail?.let { product ->
      product.variants?.values?.forEach { variant ->
        if (variant.isEditable == false) {
          item.addText.visibility = View.INVISIBLE
          item.addText.isClickable = false
        }
      }
    }

    item.titleText.setOnClickListener(onClickListener)
    item.statusImage.setOnClickListener(onClickListener)
    item.descText.setOnClickListener(onClickListener)
    if (binding.productPreviewBinding.root == view) {
      ViewUtils2.hide(item.statusImage)
    }
  }

  /**
   * Registered in handleDuplicateSkuId rather than in initObservers, so it only reacts after the
   * first publish confirmation.
   */
  private val duplicateSkuIdObserver: Observer<Resource<ApiResponse<ValidateDuplicateSkuId>>> =
    Observer { onDuplicateSkuIdResult(it) }

  // The result already held by the LiveData when the current check was started.
  private var staleSkuCheckResult: Any? = null

  /**
   * Ignores a value that is the same object as the one held before the current check, so an old
   * result replayed on registration cannot publish again. A null value shows a generic server
   * error toast instead.
   */
  private fun onDuplicateSkuIdResult(a1: Resource<ApiResponse<ValidateDuplicateSkuId>>?) {
    if (a1 != null && a1 === staleSkuCheckResult) return
    if (a1 == null) {
      val error = getString(R.string.server_error)
      Looper.getMainLooper()
      Toast.makeText(SolvApplication.appContext, error, Toast.LENGTH_SHORT).show()
      return
    }
    a1.handle { _, response ->
      val res = Gson().toJson(response.data)
      val responseData = Gson().fromJson(res, ValidateDuplicateSkuId::class.java)
      val duplicateCount = responseData?.duplicateSkuCount
      // Only an explicit zero proceeds. A null count falls into the error branch, which shows a
      // toast only when an error message is present.
      val isDuplicateCountZero = duplicateCount == 0
      if (isDuplicateCountZero) {
        // Proceed to publish/create product
        constructCreateProductPayload()

        // Determine if this is an update or create operation
        val isUpdate = viewModel.productDetail?.id?.isNotEmpty() == true

        // A product with a non-empty id is updated, with the event name depending on isUpdateMode;
        // otherwise it is created.
        viewModel.payload?.let { payload ->
          if (isUpdate) {
            if (viewModel.isUpdateMode) {
              trackEvent("product_publish_from_clone")
            } else {
              trackEvent("product_publish_from_full_edit")
            }
            viewModel.updateProduct(payload)
          } else {
            trackEvent("product_publish_from_full_edit")
            viewModel.postAddProduct(payload)
          }
        }
      } else {
        viewModel.loadingHandler?.setLoading(false)
        val message = responseData?.errorMessage
        message?.let {
          Looper.getMainLooper()
          Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT)
              .show()
        }
      }
    }
  }

  /**
   * Builds the duplicate check request and starts it with a fresh UUID on each call. The SKU list
   * is the view model's defaultKeys when non-empty, else the draft SKU, else empty, and productId
   * is sent only in create mode.
   */
  private fun handleDuplicateSkuId() {
    val requestUuid = UUID.randomUUID().toString()
    val orgId = Pref.getOrgId()

    // The draft's SKU id is checked only when the view model has no default keys
    val keys: List<String> =
        if (viewModel.draft.skuId != null) {
          listOf(viewModel.draft.skuId.toString())
        } else {
          emptyList()
        }

    val validateDuplicateSkuIdObject =
        SkuIdListJson(
            viewModel.defaultKeys.ifEmpty { keys },
            if (viewModel.isCreateMode) viewModel.productId else null,
        )

    // Observing again on every publish tap adds nothing new, because LiveData ignores a second
    // registration of the same observer with the same owner. The duplicate check runs first, and
    // the create or update request is sent only from onDuplicateSkuIdResult. A result already held
    // before this check is skipped there.
    staleSkuCheckResult = viewModel.skuCheckLiveData.value
    viewModel.skuCheckLiveData.observe(viewLifecycleOwner, duplicateSkuIdObserver)
    viewModel.checkDuplicateSkuId(requestUuid, orgId, validateDuplicateSkuIdObject)
  }

  /**
   * Static entry points that feed a value into the fragment's typed observers as if the LiveData
   * had delivered it, so the stale-result and null checks still apply. The unchecked cast lets
   * callers holding only a Resource<*> reach them.
   */
  companion object {
      // The shared dispatchers (ui.sets.fragment.TaggedObserver, TaggedStatusObserver) hand
      // values on through these.
      @Suppress("UNCHECKED_CAST")
      @JvmStatic
      fun onDuplicateSkuIdResult(fragment: CreateSetLandingFragment, value: Resource<*>?) =
          (fragment.duplicateSkuIdObserver as Observer<Any?>).onChanged(value)

      /**
       * Hands a submit result to the same observer that submitLiveData uses, so
       * onPostAddProductResult clears loading and shows its dialog or message as usual.
       */
      @Suppress("UNCHECKED_CAST")
      @JvmStatic
      fun onPostAddProductResult(fragment: CreateSetLandingFragment, value: Resource<*>?) =
          (fragment.postAddProductObserver as Observer<Any?>).onChanged(value)

      /** OrderClickListener case 22: the screen's shared click listener. */
      @JvmStatic
      fun onViewClicked(fragment: CreateSetLandingFragment, view: View) = fragment.onViewClicked(view)
  }
}
