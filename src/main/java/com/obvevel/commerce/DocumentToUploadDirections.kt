package com.obvevel.commerce

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument

/** Navigation from the seller's document list to capturing the chosen document. */
data class DocumentToUploadDirections(val document: OnboardingDocument?) : NavDirections {
    override fun getActionId(): Int = R.id.actionDocumentToUpload

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("DOC_TYPE", document) }
}
