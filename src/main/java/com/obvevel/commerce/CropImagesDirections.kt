/*
 * Builds the navigation action to the crop screen, carrying the document as the parcelable
 * argument DOC_TYPE. The private constructor leaves actionCropImages as the only way to create an
 * instance.
 */
package com.obvevel.commerce

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument

/** Navigation from capturing a document's pages to cropping them. */
class CropImagesDirections private constructor(private val document: OnboardingDocument) : NavDirections {
    override fun getActionId(): Int = R.id.actionCropImages

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("DOC_TYPE", document) }

    companion object {
        fun actionCropImages(document: OnboardingDocument): NavDirections = CropImagesDirections(document)
    }
}
