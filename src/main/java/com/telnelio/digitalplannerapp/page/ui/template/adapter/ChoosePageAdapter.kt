/*
 * Shows a horizontal row of page templates, each a name paired with an optional preview bitmap,
 * and reports taps to the caller. onBindViewHolder hands the template at a position to
 * ViewHolder.bind. bind decides whether the template is usable, passes that flag to the click
 * callback and sets the preview, lock icon and new badge.
 */
package com.telnelio.digitalplannerapp.page.ui.template.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnelio.digitalplannerapp.feature.page.databinding.TemplatePageHorizontalItemBinding

class ChoosePageAdapter(
    private val pageTemplates: List<Pair<String, Bitmap?>>,
    var isPremiumContentAvailable: Boolean,
    private val onPageClicked : (Pair<String, Bitmap?>, Boolean) -> Unit
) : RecyclerView.Adapter<ChoosePageAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: TemplatePageHorizontalItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pageTemplate: Pair<String, Bitmap?>) {
            // Only the list's first template counts as free. Any later item equal to that first
            // pair, with the same name and bitmap by equals, counts as free too.
            val isPageFromDefaultPack = pageTemplate == pageTemplates.firstOrNull()

            // The premium flag is read when a row binds, so changing isPremiumContentAvailable
            // only shows on rows bound again.
            val isAvailable = isPageFromDefaultPack || isPremiumContentAvailable

            binding.root.setOnClickListener {
                onPageClicked(pageTemplate, isAvailable)
            }

            binding.pageTemplatePreviewImage.setImageBitmap(pageTemplate.second)

            binding.pagePremuimImageView.visibility = if (isAvailable) View.GONE else View.VISIBLE
            // A name containing the marker, e.g. "Planner NEW!!", shows the badge, and any other
            // name hides it.
            binding.headerNew.visibility = if (pageTemplate.first.contains("NEW!!")) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TemplatePageHorizontalItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pageTemplates[position])
    }

    override fun getItemCount(): Int = pageTemplates.size
}
