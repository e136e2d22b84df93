/*
 * Shows a list of playback speeds and marks the selected row with R.drawable.j while the other
 * rows get R.drawable.A. A row click reports the chosen SpeedModel through callback, then moves
 * selectedPosition and rebinds both the old and the new row, so only one row stays marked.
 */
package com.soltara.exoplayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltara.exoplayer.R
import com.soltara.exoplayer.databinding.ItemPlaySpeedBinding
import com.soltara.exoplayer.ui.PlaySpeedDialogFragment.SpeedModel

class PlaySpeedAdapter(
    private val speedModels: List<SpeedModel>,
    private var selectedPosition: Int,
    private val callback: (SpeedModel) -> Unit
) :
    RecyclerView.Adapter<PlaySpeedAdapter.ViewHolder>() {

    /**
     * Holds the row marked before the latest click, so that row can be rebound and lose its mark.
     */
    private var previousPosition = selectedPosition

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val speedModel = speedModels[position]
        holder.binding.textView.setText(speedModel.name)
        // The listener is reattached on every bind and captures the SpeedModel for this position.
        holder.itemView.setOnClickListener { view ->
            handleClick(this, speedModel, holder, view)
        }
        val isSelected = position == selectedPosition
        holder.binding.imageView.setImageResource(if (isSelected) R.drawable.j else R.drawable.A)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPlaySpeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return speedModels.size
    }

    private fun handleClick(
        adapter: PlaySpeedAdapter,
        speedModel: SpeedModel,
        holder: ViewHolder,
        view: View?
    ) {
        selectSpeed(
            adapter,
            speedModel,
            holder,
            view
        )
    }

    private fun selectSpeed(
        adapter: PlaySpeedAdapter,
        speedModel: SpeedModel,
        holder: ViewHolder,
        view: View?
    ) {
        adapter.callback(speedModel)
        // selectedPosition must change before the notify calls, because rebinding reads it in
        // onBindViewHolder. Clicking the row that is already selected notifies the same position
        // twice.
        adapter.selectedPosition = holder.absoluteAdapterPosition
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.notifyItemChanged(adapter.previousPosition)
        adapter.previousPosition = adapter.selectedPosition
    }

    class ViewHolder(val binding: ItemPlaySpeedBinding) : RecyclerView.ViewHolder(binding.root)
}
