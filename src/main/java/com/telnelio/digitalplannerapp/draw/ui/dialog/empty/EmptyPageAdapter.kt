/*
 * Lists one category's page templates in a RecyclerView, where each template is a name paired with
 * an optional preview bitmap. Binding outlines the template whose name equals pageTemplateSelected
 * and badges locked templates. It passes each click to onPageClicked along with whether that
 * template may be used. The two mutable fields are read only inside bind, so changing them affects
 * a row only when that row is bound again.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.core.common.databinding.TemplatePageItemBinding

class EmptyPageAdapter(
    private val pageTemplates: PageAssetsLoader.CategoryPageTemplates,
    var isPremiumContentAvailable: Boolean,
    var pageTemplateSelected: String? = null,
    private val onPageClicked: (pageTemplate: Pair<String, Bitmap?>, isSelected: Boolean) -> Unit,
) : RecyclerView.Adapter<EmptyPageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TemplatePageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pageTemplates.pages[position])
    }

    override fun getItemCount(): Int {
        return pageTemplates.pages.size
    }

    inner class ViewHolder(private val binding: TemplatePageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pageTemplate: Pair<String, Bitmap?>) {
            // The first three templates are free; the rest need premium content
            val isVisible = pageTemplates.pages.take(3).contains(pageTemplate) || isPremiumContentAvailable
            binding.root.setOnClickListener {
                // The callback's isSelected argument receives this availability flag, not the
                // highlight state, so the receiver decides how to handle locked templates.
                onPageClicked(pageTemplate, isVisible)
            }
            (binding.templateFrameLayout.background as GradientDrawable).also {
                if (pageTemplate.first == pageTemplateSelected) {
                    it.setStroke(5, Color.parseColor("#FFC100"))
                } else {
                    it.setStroke(5, Color.parseColor("#E9E9E9"))
                }
            }
            // A null preview bitmap clears the image instead of leaving the old one from a
            // recycled row.
            binding.pageTemplatePreviewImage.setImageBitmap(pageTemplate.second)
            binding.emptyPagePremuimImageView.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }
}
