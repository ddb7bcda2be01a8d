package com.obvevel.commerce.view

/** The image tiles of the set image screens are ImageUploadViews. */
typealias ImageItemView = ImageUploadView
