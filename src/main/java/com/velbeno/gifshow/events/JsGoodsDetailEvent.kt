/*
 * Holds three nullable fields, two strings and an Int type. @field:SerializedName puts each Gson
 * name on the backing field, so Gson maps these exact JSON keys.
 */
package com.velbeno.gifshow.events

import com.google.gson.annotations.SerializedName

data class JsGoodsDetailEvent(
        @field:SerializedName("ecommercePhotoBindingName")
        val ecommercePhotoBindingName: String?,
        @field:SerializedName("ecommercePhotoBindingInfo")
        val ecommercePhotoBindingInfo: String?,
        @field:SerializedName("ecommercePhotoBindingType")
        val ecommercePhotoBindingType: Int?
)
