/*
 * Request body for image generation, where SerializedName maps fields to snake_case JSON keys and
 * only prompt must be supplied.
 */
package com.telnelio.digitalplannerapp.network.models.ai_art

import com.google.gson.annotations.SerializedName

/**
 * Gson reads private fields too, so they are all sent. A null styleId is left out of the JSON
 * because the Gson in NetworkModule does not enable serializeNulls.
 */
data class AiArtRequest(
  private val style: String = "anime",
  @SerializedName("style_id") private val styleId: String? = null,
  val prompt: String,
  val resolution: Int = 13,
  private val seed: Int = 51903,
  @SerializedName("negative_prompt") val negativePrompt: String = "nude, deformed",
  private val eta: Int = 0,
  @SerializedName("guidance_scale") private val guidanceScale: Float = 7.5f,
  @SerializedName("num_inference_steps") private val numInferenceSteps: Int = 50,
  @SerializedName("num_images_per_prompt") private val numImagePerPrompt: Int = 4,
  @SerializedName("use_upscaler") private val useUpscaler: Boolean = true,
  private val scale: Int = 1
)
