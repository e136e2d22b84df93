/*
 * Lists MediaRouter cast routes and shows the connection state of each. A full bind resets a row
 * to idle, while partial binds carrying one of the companion payloads change only the spinner, the
 * connected marker and the icon. A click reports the route and its position to onRouteClick.
 */
package com.zensatec.mytuber.ui.main.cast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.RecyclerView
import com.zensatec.mytuber.R

class CastDeviceAdapter(
    private val routes: ArrayList<MediaRouter.RouteInfo>,
    private val onRouteClick: (MediaRouter.RouteInfo, Int) -> Unit
) : RecyclerView.Adapter<CastDeviceAdapter.Holder>() {

    var selectedPosition: Int = -1

    companion object {
        /**
         * Payload keys for partial updates; the payload-aware onBindViewHolder looks for them by
         * equality in its payload list.
         */
        const val payloadConnected: String = "PAYLOAD_UPDATE_CONNECTED"
        const val payloadConnecting: String = "PAYLOAD_UPDATE_CONNECTING"
        const val payloadDisconnect: String = "PAYLOAD_UPDATE_DISCONNECT"
    }


        override fun onBindViewHolder(holder: Holder, position: Int) {
            val route = routes[position]
            holder.title.text = route.name
            // Every full bind hides both the connecting and connected indicators, so a rebound row
            // looks idle until a payload sets its state.
            holder.connectingProgress.visibility = View.GONE
            holder.connectedIcon.visibility = View.GONE
            holder.icon.setImageResource(R.drawable.r6)

            holder.itemView.setOnClickListener {
                // position is fixed when the row is bound. If routes has since shrunk, for example
                // to 2 entries while position is 2, getOrNull returns null and the click is
                // ignored.
                if (routes.getOrNull(position) != null) {
                    onRouteClick(route, position)
                }
            }
        }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {

        // The payloads are checked in this order, so a list holding both connecting and connected
        // shows connecting.
        when{
            payloadConnecting in payloads -> {
                holder.connectingProgress.visibility = View.VISIBLE
                holder.connectedIcon.visibility = View.GONE
                holder.icon.setImageResource(R.drawable.r6)

            }
            payloadConnected in payloads -> {
                holder.connectingProgress.visibility = View.GONE
                holder.connectedIcon.visibility = View.VISIBLE
                holder.icon.setImageResource(R.drawable.s6)

            }
            payloadDisconnect in payloads -> {
                holder.connectingProgress.visibility = View.GONE
                holder.connectedIcon.visibility = View.GONE
                holder.icon.setImageResource(R.drawable.r6)

            }
            else -> {
                // With no recognised payload, including an empty list, the base implementation
                // runs the full onBindViewHolder above, which resets the row.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.o1, parent, false)
            return Holder(v)
        }

        override fun getItemCount(): Int = routes.size

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.c9)
            val connectingProgress: ProgressBar = itemView.findViewById(R.id.b7)
            val connectedIcon: View = itemView.findViewById(R.id.W2)
            val icon: ImageView = itemView.findViewById(R.id.Z2)
        }
}
