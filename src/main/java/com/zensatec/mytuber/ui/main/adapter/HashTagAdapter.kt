/*
 * Shows a list of DramaConfig entries as tappable hashtag rows and hands the tapped entry to the
 * callback given at construction. The list is fixed when the adapter is created. Each bind writes
 * the tag text and installs a click listener that looks the entry up again by position.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.databinding.ItemHashtagBinding
import com.zensatec.mytuber.model.gson.DramaConfig

class HashTagAdapter(
    private val hashtags: List<DramaConfig>,
    val callback: (DramaConfig) -> Unit
) : RecyclerView.Adapter<HashTagAdapter.HashTagViewHolder>() {

    inner class HashTagViewHolder(val binding: ItemHashtagBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashTagViewHolder {
        val binding = ItemHashtagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HashTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HashTagViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing, and the text is only written
        // when an entry exists at that position.
        val tag = hashtags.getOrNull(position)
        if (tag != null) {
            holder.binding.hashtagText.text = tag.hashTag
        }

        holder.binding.root.setOnClickListener { view ->
            onHashTagClicked(position, view)
        }
    }

    override fun getItemCount(): Int = hashtags.size

    private fun onHashTagClicked(position: Int, view: View) {
        val tag = hashtags.getOrNull(position) ?: return
        callback(tag)
    }
}
