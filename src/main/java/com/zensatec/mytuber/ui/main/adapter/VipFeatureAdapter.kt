/*
 * Shows VIP feature rows, each an icon and a name; lists given to submitList are diffed through
 * the nested callback, so only changed rows are rebound.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.databinding.ItemVipFeatureBinding
import com.zensatec.mytuber.model.VipFeatureItem

class VipFeatureAdapter :
    ListAdapter<VipFeatureItem, VipFeatureAdapter.ViewHolder>(FeatureDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.icon.setImageResource(item.iconResId)
        holder.binding.nameText.text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVipFeatureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemVipFeatureBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FeatureDiffCallback : DiffUtil.ItemCallback<VipFeatureItem>() {

        /**
         * Two items count as the same row only when they are equal as whole objects; otherwise the
         * old row is removed and a new one inserted.
         */
        override fun areItemsTheSame(oldItem: VipFeatureItem, newItem: VipFeatureItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Runs only for pairs already judged the same; comparing just the name decides whether
         * that row is rebound.
         */
        override fun areContentsTheSame(oldItem: VipFeatureItem, newItem: VipFeatureItem): Boolean {
            return oldItem.name == newItem.name
        }
    }

}
