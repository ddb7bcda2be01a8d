/*
 * Wraps a single file key, written and read under the lowercase filekey.
 */
package com.obvevel.commerce.api.model.file

import com.google.gson.annotations.SerializedName

data class S3File(

    @SerializedName("filekey")
    var filekey: String = ""

)
