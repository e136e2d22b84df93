/*
 * Shows a set of controls whose entries are string resource IDs. Each ID supplies the row's title,
 * picks its icon through iconFor, and is checked against listLock to decide highlighting. Taps
 * report the holder's adapter position to onItemClick. One entry, R.string.y1, swaps the static
 * icon for a Lottie animation.
 */
package com.zensatec.mytuber.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zensatec.mytuber.R

class CenterControlAdapter(
    val context: Context,
    val list: List<Int>,
    val listLock: List<Int> = arrayListOf(),
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<CenterControlAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.Ca)
        val iconView: ImageView = itemView.findViewById(R.id.I3)
        private val animationView: LottieAnimationView = itemView.findViewById(R.id.X5)
        private val selectionView: View = itemView.findViewById(R.id.M1)

        init {
            // The listener sits on the row's root view and passes absoluteAdapterPosition, not an
            // item ID, so callers must index the same list the adapter holds.
            itemView.rootView.setOnClickListener {
                onItemClick.invoke(this.absoluteAdapterPosition)
            }
        }

        fun bind(position: Int) {
            titleView.text = context.getString(list[position])
            iconView.setImageResource(iconFor(list[position]))

            // Both branches set visibility and color because holders are recycled; leaving either
            // out would carry a previous row's highlight into this one. With the default empty
            // listLock, no row is highlighted.
            if (listLock.contains(list[position])) {
                selectionView.visibility = View.VISIBLE
                titleView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources, R.color.P0, null
                    )
                )
            } else {
                titleView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources, R.color.L0, null
                    )
                )
                selectionView.visibility = View.GONE
            }

            // The animation is cancelled on every other row so that a recycled holder that last
            // showed R.string.y1 stops playing.
            if (list[position] == R.string.y1) {
                iconView.visibility = View.GONE
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
            } else {
                iconView.visibility = View.VISIBLE
                animationView.visibility = View.GONE
                animationView.cancelAnimation()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is chosen from the whole list rather than per row: if any entry is
        // R.string.u6, every row uses q1.
        val layoutId = if (list.contains(R.string.u6)) {
            R.layout.q1
        } else {
            R.layout.M1
        }
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Unlisted IDs fall back to k5, the same drawable u6 maps to.
     */
    fun iconFor(stringRes: Int): Int {
        return when (stringRes) {
            R.string.u6 -> R.drawable.k5
            R.string.Y1 -> R.drawable.k3
            R.string.H2 -> R.drawable.L3
            R.string.y1 -> R.drawable.N2
            R.string.R8 -> R.drawable.p6
            R.string.T1 -> R.drawable.f3
            R.string.n3 -> R.drawable.U3
            R.string.s9 -> R.drawable.y6
            R.string.ha -> ( R.drawable.t7 )
            R.string.g3 -> R.drawable.P3
            else -> R.drawable.k5
        }
    }
}
