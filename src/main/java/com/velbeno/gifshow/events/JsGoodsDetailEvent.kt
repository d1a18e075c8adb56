package com.velbeno.gifshow.events

import ed.c_2

/**
 * The annotation keys are string literals, so renaming a property leaves its key unchanged. All
 * three values may be null.
 */
data class JsGoodsDetailEvent(
        @field:c_2("ecommercePhotoBindingName")
        val ecommercePhotoBindingName: String?,
        @field:c_2("ecommercePhotoBindingInfo")
        val ecommercePhotoBindingInfo: String?,
        @field:c_2("ecommercePhotoBindingType")
        val ecommercePhotoBindingType: Int?
)
