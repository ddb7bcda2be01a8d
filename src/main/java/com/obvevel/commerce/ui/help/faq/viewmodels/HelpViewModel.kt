package com.obvevel.commerce.ui.help.faq.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.help.faq.HelpRepository
import kotlinx.coroutines.launch

/**
 * View model of the help screens (categories and the call-back form). As in FAQViewModel, each
 * Data property and its plain-named twin are the same object.
 */
class HelpViewModel(val faqRepository: HelpRepository) : SvBaseViewModel() {

    val helpConfig = MutableLiveData<ApiResponse<HelpConfig>>()
    val helpConfigData = helpConfig
    val helpResponse = MutableLiveData<Resource<ApiResponse<HelpResponse?>>>()
    val helpResponseData = helpResponse

    fun getHelpScreenItems() {
        launch { getHelpScreenItemsBody() }
    }
}
