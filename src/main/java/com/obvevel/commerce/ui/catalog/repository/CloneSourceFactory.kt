/*
 * Builds a new ClonePagingSource for the stored query on every invoke, reusing the repository's
 * API service.
 */
package com.obvevel.commerce.ui.catalog.repository

class CloneSourceFactory constructor(
    private val repository: CloneRepository,
    private val query: String
) :
    Function0<ClonePagingSource> {

    override fun invoke(): ClonePagingSource {
        return ClonePagingSource(
            repository.api,
            query
        )
    }
}
