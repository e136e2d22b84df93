/*
 * Shows a centered dialog that lists cast routes taken from CastSingleton, connects to the one the
 * user taps, and closes itself one second after the singleton reports a device change. In
 * onViewCreated the fragment registers itself as a DeviceInterface listener, and in onDestroyView
 * it unregisters. Each callback in between copies the singleton's current route list into the
 * local routes list and refreshes the empty-state text. A tap first disconnects the previously
 * selected route, then updates both rows with payload strings, then connects the new route. Create
 * it through newInstance so the dismiss and help callbacks are set.
 */
package com.zensatec.mytuber.ui.main.cast

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.LinearLayoutManager

import com.soltara.core.bmedia.WToast
import com.alroren.core.utils.FirebaseHelper
import com.zensatec.mytuber.R
import com.zensatec.mytuber.databinding.DialogCastDevicesCenterBinding
import com.zensatec.mytuber.util.CastSingleton
import com.zensatec.mytuber.util.DeviceInterface

class DialogCastDeviceFragment : DialogFragment(), DeviceInterface {

    /**
     * Non-null only between onCreateView and onDestroyView; read it through binding.
     */
    private var _binding: DialogCastDevicesCenterBinding? = null
    private lateinit var adapter1: CastDeviceAdapter
    /**
     * The same list instance is handed to the adapter and read by the click handlers, so it is
     * refilled in place and never reassigned.
     */
    private val routes = ArrayList<MediaRouter.RouteInfo>()

    private var onDismissListener: (() -> Unit)? = null
    private var onHelpListener: (() -> Unit)? = null
    /**
     * Row of the last tapped route; the session callbacks use it to redraw that row. It is -1
     * until the first tap.
     */
    private var selectedIndex = -1

    var autoSearch = true

    /**
     * Refills routes and redraws the whole list. The first call happens in onViewCreated before
     * adapter1 exists, which is why the isInitialized guard is needed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateRoutes(list: List<MediaRouter.RouteInfo>) {
        routes.clear()
        routes.addAll(list)
        updateEmptyState()
        if (::adapter1.isInitialized) adapter1.notifyDataSetChanged()
    }

    override fun onConnecting() = Unit

    override fun onConnected() {
        // Singleton callbacks can arrive while the fragment is not added, and the early return
        // keeps them away from the view.
        if (!isAdded) return
        updateRoutes(CastSingleton.instance.routes)
    }

    override fun onDisconnected() {
        if (!isAdded) return
        updateRoutes(CastSingleton.instance.routes)
    }

    override fun onSessionStarted() = Unit

    /**
     * Warns the user and redraws the selected row as disconnected.
     */
    override fun onSessionEnded() {
        if (!isAdded) return
        WToast.showToastText(context, getString(R.string.t0))
        adapter1.notifyItemChanged(
            selectedIndex,
            "PAYLOAD_UPDATE_DISCONNECT"
        )
    }

    /**
     * The find-device text is shown only while the route list is empty.
     */
    private fun updateEmptyState() {
        if (routes.isEmpty()) {
            binding.findDeviceText.visibility = View.VISIBLE
        } else {
            binding.findDeviceText.visibility = View.GONE
        }
    }

    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain untitled dialog that closes when the user touches outside it.
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogCastDevicesCenterBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Unregister before the binding is cleared, so that later singleton callbacks cannot reach
        // a released view.
        CastSingleton.instance.removeDevice(this)
        try {
            binding.progressAnimation.cancelAnimation()
        } catch (_: Exception) {
        }
        // Releases the view hierarchy; binding throws after this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The window is sized here because onStart runs after the dialog exists. The width is 85
        // percent of the screen, so 1080 px gives 918 px.
        dialog?.window?.let { window ->
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.color.K0)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Two full turns around the center in 1000 ms, played once. When it ends, updateEmptyState
        // hides the find-device text again if routes were found during the reload.
        val anim = RotateAnimation(
            0f, 720f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = 0

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    updateEmptyState()
                }
            })
        }
        activity?.applicationContext?.let {
            CastSingleton.instance.initCast(it)
        }
        // Inside apply, routes resolves to the singleton's list rather than this fragment's field,
        // so the local list starts as a copy of the known routes.
        CastSingleton.instance.apply {
            addDevice(this@DialogCastDeviceFragment)
            updateRoutes(routes)
        }

        binding.devicesList.layoutManager = LinearLayoutManager(requireContext())
        // Order matters. The previous position is read before selectedPosition is overwritten. If
        // it is out of range, for example -1, getOrNull gives null and nothing is disconnected.
        adapter1 = CastDeviceAdapter(routes) { route, position ->
            // Drop the previously selected route before connecting to the new one
            val oldIndex = adapter1.selectedPosition
            val oldRoute = routes.getOrNull(oldIndex)
            oldRoute?.let {
                CastSingleton.instance.apply {
                    disconnectRoute(activity, it)
                }
            }

            // Marks the new row as connecting, and only after moving selectedPosition redraws the
            // old row as disconnected.
            selectedIndex = position
            adapter1.notifyItemChanged(
                selectedIndex, "PAYLOAD_UPDATE_CONNECTING"
            )
            adapter1.selectedPosition = position
            adapter1.notifyItemChanged(
                oldIndex, "PAYLOAD_UPDATE_DISCONNECT"
            )
            CastSingleton.instance.apply {
                connectRoute(activity, route)
            }
        }
        binding.devicesList.adapter = adapter1

        binding.cancelButton.setOnClickListener {
            // Cancelling drops the currently selected route before closing;
            // dismissAllowingStateLoss does not fail if state was already saved.
            routes.getOrNull(adapter1.selectedPosition)?.let {
                CastSingleton.instance.apply {
                    disconnectRoute(activity, it)
                }
            }
            dismissAllowingStateLoss()
        }

        binding.helpButton.setOnClickListener {
            onHelpListener?.invoke()
        }
        // Forces the find-device text on while the icon spins and discovery restarts; the
        // animation's end callback recomputes it.
        binding.reloadButton.setOnClickListener {
            binding.findDeviceText.isVisible = true
            binding.reloadButton.startAnimation(anim)
            CastSingleton.instance.startDiscovery(context)
            FirebaseHelper.logEvent("btn_reload_cast_clicked")
        }

        binding.wifiButton.setOnClickListener {
            // Opens system Wi‑Fi settings; if starting the activity throws, the click does nothing
            // except log.
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (_: Exception) {
            }

            FirebaseHelper.logEvent("btn_change_wifi_clicked")
        }

        binding.enableWifiText.setOnClickListener {
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (_: Exception) {
            }

            FirebaseHelper.logEvent("btn_enable_wifi_clicked")
        }

        // With autoSearch set, the progress animation and reload button show and the Wi‑Fi prompt
        // hides; without it, the reverse.
        if (autoSearch) {
            showConnectedState()
        } else {
            showDisconnectedState()
        }
        FirebaseHelper.logEvent("dialog_cast_device")
    }

    override fun onDevicesChanged() {
        if (!isAdded) return
        // Marks the selected row connected and closes the dialog after 1000 ms. The posted call
        // checks isAdded again because the dialog may be gone by then.
        adapter1.notifyItemChanged(
            selectedIndex,
            "PAYLOAD_UPDATE_CONNECTED"
        )
        Handler(Looper.getMainLooper()).postDelayed({ dismissAfterConnect() }, 1000)
    }

    fun showConnectedState() {
        if (!isAdded) return
        binding.wifiButton.setImageResource(R.drawable.k6)
        binding.progressAnimation.isVisible = true
        binding.wifiContainer.isVisible = false
        binding.reloadButton.isVisible = true
    }

    fun showDisconnectedState() {
        if (!isAdded) return
        binding.wifiButton.setImageResource(R.drawable.u7)
        binding.progressAnimation.isVisible = false
        binding.wifiContainer.isVisible = true
        binding.reloadButton.isVisible = false
    }

    /**
     * Notifies the caller first, then closes.
     */
    private fun dismissAfterConnect() {
        if (!isAdded) return
        onDismissListener?.invoke()
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Callbacks and autoSearch are plain fields, not arguments. A fragment re-created by the
         * system therefore has null listeners and autoSearch back at true.
         */
        @JvmStatic
        fun newInstance(
            autoSearch: Boolean,
            callback: () -> Unit,
            callbackShowHelp: () -> Unit
        ) = DialogCastDeviceFragment().apply {
            onDismissListener = callback
            this.autoSearch = autoSearch
            onHelpListener = callbackShowHelp
        }
    }
}
