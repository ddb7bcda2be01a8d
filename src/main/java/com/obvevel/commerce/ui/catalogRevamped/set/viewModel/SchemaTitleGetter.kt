/*
 * Function object that returns a schema's title, typed as Any? rather than the title's own type.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import com.obvevel.commerce.api.model.catalog.productschema.Schema

internal object SchemaTitleGetter : (Schema) -> Any? {
    override fun invoke(p1: Schema): Any? {
        return p1.title
    }
}
