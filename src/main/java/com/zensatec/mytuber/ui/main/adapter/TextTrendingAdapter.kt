/*
 * Shows a list of trending text strings, tinting each row's trend icon by rank and reporting taps.
 * The callback receives the tapped string itself, looked up by the holder's position at click
 * time.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.TextTrendingBinding

class TextTrendingAdapter(
    val list: List<String>,
    val callback: (index: String) -> Unit
) : RecyclerView.Adapter<TextTrendingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
            TextTrendingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(
        val binding: TextTrendingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A tap while the holder has no adapter position (-1) is ignored, because
                // getOrNull returns null.
                list.getOrNull(bindingAdapterPosition)?.let {
                    callback.invoke(it)
                }
            }
        }

        fun bind(position: Int) {
            list.getOrNull(position)?.let { item ->
                val color = when (position) {
                    0 -> R.color.L
                    1 -> R.color.V
                    else -> R.color.E
                }
                // SRC_IN keeps the icon's shape and replaces its color with the chosen one. The
                // filter is set on every bind, so a reused holder takes the color for its new
                // position.
                binding.ivTrend.setColorFilter(
                    ContextCompat.getColor(binding.root.context, color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.tvText.text = item
            }
        }
    }
}
