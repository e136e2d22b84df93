/*
 * Lists reasons as checkable rows backed by a mutable list of ReasonModel. Tapping a row flips
 * that model's selected flag in place and notifies RecyclerView to rebind it; bind then draws the
 * checkbox from the flag, so the list itself holds the selection.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.ItemUninstallReasonBinding

class ReasonAdapter(
    val list: ArrayList<ReasonModel>
) :
    RecyclerView.Adapter<ReasonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemUninstallReasonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(
        val binding: ItemUninstallReasonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // bindingAdapterPosition is -1 while the row has no adapter position, and getOrNull
            // turns that into a no-op instead of an index error.
            binding.root.setOnClickListener {
                list.getOrNull(bindingAdapterPosition)?.let { item ->
                    item.selected = !item.selected
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        /**
         * Resolves the label from textRes through the row's context on every bind, and picks one
         * of two check drawables from selected.
         */
        fun bind(position: Int) {
            list.getOrNull(position)?.let { item ->
                binding.tvTitle.text =
                    binding.root.context.getString(item.textRes)
                binding.ivCheckBox.setImageResource(
                    if (item.selected) R.drawable.r2 else R.drawable.q2
                )
            }
        }
    }
}
