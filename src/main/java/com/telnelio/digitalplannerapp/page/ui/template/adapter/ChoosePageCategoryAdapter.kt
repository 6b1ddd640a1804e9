/*
 * Lists page template categories vertically, each row showing the category's localized name above
 * its own horizontal list of pages. Binding a row builds a fresh ChoosePageAdapter from that
 * category's pages and passes on the current premium flag and the shared click callback. Every
 * nested row therefore reports taps through the one onPageClicked given here.
 */
package com.telnelio.digitalplannerapp.page.ui.template.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.feature.page.databinding.TemplateCategoryItemBinding

class ChoosePageCategoryAdapter(
    private val pagesWithCategories: List<PageAssetsLoader.CategoryPageTemplates>,
    var isPremiumContentAvailable: Boolean,
    private val onPageClicked : (Pair<String, Bitmap?>, Boolean) -> Unit
) : RecyclerView.Adapter<ChoosePageCategoryAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: TemplateCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: PageAssetsLoader.CategoryPageTemplates) {
            binding.categoryNameTextView.text = category.localizedCategoryName

            // The premium flag is copied into the child adapter at bind time, so later changes to
            // isPremiumContentAvailable reach a category row only once it is bound again.
            val adapter = ChoosePageAdapter(category.pages, isPremiumContentAvailable, onPageClicked)
            // The layout manager and adapter are replaced on every bind, so a recycled row never
            // shows the pages of the category it held before.
            binding.choosePageRecyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.choosePageRecyclerView.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TemplateCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pagesWithCategories[position])
    }

    override fun getItemCount(): Int = pagesWithCategories.size
}
