/*
 * Lists languages with one marked as selected, tracked by its code in selectedCode rather than by
 * position. A tap reports the language through cb, then moves the selection and asks RecyclerView
 * to redraw only the old and new rows with a payload. Those rows then update their marker and
 * background without a full rebind. Full binds and payload binds both use updateSelectionState,
 * which compares each row's code with selectedCode.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.ItemLanguageBinding
import com.zensatec.mytuber.model.LanguageModel

class LanguageAdapter(
    private val list: ArrayList<LanguageModel>,
    private val cb: (LanguageModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Any row whose languageCode equals this value is drawn as selected; it starts as "en".
     */
    var selectedCode: String = "en"

    companion object {
        val CHANGE_PAYLOAD: String = "PAYLOAD_CHANGE_POSITION"
    }

    inner class ViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition can fall outside list.indices, for example -1 while the row is
                // being removed, so such clicks are ignored. The callback runs before the
                // selection moves.
                val pos = adapterPosition
                if (pos in list.indices) {
                    val language = list[pos]
                    cb(language)
                    updateSelection(language)
                }
            }
        }

        fun bind(position: Int) {
            if (position in list.indices) {
                val item = list[position]

                setLanguageText(binding.title, item)

                binding.title.text = item.languageName

                updateSelectionState(item)
            }
        }

        fun setLanguageText(tvLanguage: TextView, languageModel: LanguageModel) {
            tvLanguage.text = languageModel.languageName
        }

        fun updateSelectionState(item: LanguageModel) {
            if (item.languageCode == selectedCode) {
                binding.imgSelected.setImageResource(R.drawable.n2)
                binding.root.setBackgroundResource(R.drawable.m0)
            } else {
                binding.imgSelected.setImageResource(R.drawable.q2)
                binding.root.setBackgroundResource(R.drawable.l0)
            }
        }
    }

    // Refreshes the previously selected row and the newly selected one
    fun updateSelection(item: LanguageModel) {
        // The old index must be read before selectedCode is overwritten, because afterwards the
        // search would find the new row. With "en" at 0 and a tap on index 3, rows 0 and 3 are
        // both refreshed. Tapping the already selected row refreshes that row twice.
        val oldIndex = list.indexOfFirst { it.languageCode == selectedCode }
        val newIndex = list.indexOf(item)

        selectedCode = item.languageCode

        if (oldIndex != -1) {
            notifyItemChanged(oldIndex, CHANGE_PAYLOAD)
        }
        if (newIndex != -1) {
            notifyItemChanged(newIndex, CHANGE_PAYLOAD)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base class falls back to the full bind. A payload list without
        // CHANGE_PAYLOAD leaves the row untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.contains(CHANGE_PAYLOAD)) {
                val item = list[position]
                holder.updateSelectionState(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
