/*
 * Each invocation creates a new ProductDataSource for the fixed profileId and sessionId, passing
 * the repository's API service through.
 */
package com.obvevel.commerce.ui.sme.profile.repo

import com.obvevel.commerce.ui.sme.profile.data.ProductDataSource

class SmeProfileDataFactory(private val repository: SmeProfileRepository, private val profileId:String, private val sessionId:String):() -> Any{
    override fun invoke(): Any {
        return ProductDataSource(repository.apiService,profileId,sessionId)
    }
}
