/*
 * Shows the hidden videos that HideVideoUtil loads and lets the user play, unhide, delete or
 * inspect them, either one at a time or after switching the toolbar into a selection mode. The
 * selection lives in the shared HideVideoUtil.modelList. Every unhide or delete path fills that
 * list first, and the dialog callbacks then read it. A refresh shows the shimmer, reloads the list
 * (which also leaves selection mode), and reveals the list after a delay. Database updates posted
 * to the activity-scoped UpdateTabVM start the same refresh.
 */
package com.zensatec.mytuber.ui.main.fragment.hidevideo

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.common.HideVideoUtil
import com.zensatec.mytuber.databinding.FragmentHideVideoBinding
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter
import com.zensatec.mytuber.ui.main.dialog.HideVideoDialog
import com.zensatec.mytuber.ui.main.dialog.InfoDialogFragment
import com.zensatec.mytuber.ui.main.dialog.LoadingDialogFragment
import com.zensatec.mytuber.ui.main.dialog.MoreItemHideDialogBottomSheet
import com.zensatec.mytuber.ui.main.fragment.passcode.PasswordFragment
import com.zensatec.mytuber.ui.main.viewmodel.UpdateTabVM

class HideVideoFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    lateinit var binding: FragmentHideVideoBinding
    private var infoDialog: InfoDialogFragment? = null
    private var hideVideoDialog: HideVideoDialog? = null
    /**
     * Kept so that onPause can dismiss it.
     */
    var moreItemDialog: MoreItemHideDialogBottomSheet? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Receives unhide progress through updateProgress and is not dismissed in onPause.
     */
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * The same instance is handed to the adapter at creation and to updateData, and loadVideos
     * clears and refills it rather than replacing it.
     */
    private val videos = ArrayList<IModel>()
    /**
     * True outside selection mode. Only updateToolbar writes it, and the row and back handlers
     * branch on it.
     */
    var normalMode = true

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * dataUpdate stream.
     */
    private val viewModel: UpdateTabVM by lazy {
        ViewModelProvider(requireActivity()).get(UpdateTabVM::class.java)
    }

    /**
     * Created lazily on first use in setupRecyclerView, so it takes the fragment's context at that
     * point.
     */
    private val adapter: VideoAdapter by lazy {
        VideoAdapter(
            context, videos, false, false,
            object : BaseAdapter.OnItemClickListener {
                override fun onItemPlay(position: Int, model: IModel, data: List<IModel>) {
                    // Plays from the fragment's own videos list, not from the adapter's data
                    // argument; in selection mode a tap only toggles the row.
                    if (normalMode) playMediaFile(requireActivity(), position, model, videos)
                    else toggleSelection(model)
                }

                override fun onItemMenuClick(position: Int, model: IModel?, data: List<IModel>) {
                    // Rows without a model are ignored.
                    model ?: return
                    if (normalMode) {
                        // The chosen action code from the sheet is routed to onItemAction with
                        // this row's model.
                        moreItemDialog = MoreItemHideDialogBottomSheet.newInstance(
                            model
                        ) { action ->
                            onItemAction(action, model)
                        }
                        moreItemDialog?.show(childFragmentManager, "MoreItemHideDialogBottomSheet")
                    } else toggleSelection(model)
                }
            }
        )
    }

    companion object {
        fun create(): HideVideoFragment = HideVideoFragment()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // Inflated with the fragment's layoutInflater and no parent, so the container is not used
        // here.
        binding = FragmentHideVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // hideJob is a shared job in HideVideoUtil; it is cancelled when the fragment leaves its
        // activity, and the safe call skips it when none is running.
        HideVideoUtil.hideJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Each of these is dismissed so that no dialog or popup outlives the pause.
        infoDialog?.dismiss()
        popupWindow?.dismiss()
        moreItemDialog?.dismiss()
        hideVideoDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, because this is a static flag on the player activity.
        BVideoPlayerActivity.isHideVideoEnabled = true
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // HideVideoUtil must be initialized before the first refresh, because loadVideos reads its
        // hidden models.
        initUtilAndList()
        setupClickListeners()
        refreshWithDelay(HideVideoUtil.delayShort)
        observeUpdates()
    }

    private fun initUtilAndList() {
        HideVideoUtil.initialize(requireContext())
        setupRecyclerView()
    }

    private fun setupClickListeners() = with(binding) {
        this.toolbar.ivBack.setOnClickListener { onBackClick(it) }
        this.fbOpenFolder.setOnClickListener { onAddClick(it) }
        this.toolbar.ivMore.setOnClickListener { onMoreClick(it) }
        this.toolbar.ivSelectAll.setOnClickListener { onSelectAllClick(it) }
        this.toolbar.ivUnhide.setOnClickListener { onUnhideSelectedClick(it) }
        this.toolbar.ivDelete.setOnClickListener { onDeleteSelectedClick(it) }
    }

    private fun observeUpdates() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed, even
        // if the fragment stays.
        viewModel.dataUpdate.observe(viewLifecycleOwner) { update ->
            handleUpdate(update)
        }
    }

    // Fragment xử lý sự kiện
    private fun handleUpdate(update: UpdateTabVM.DataUpdate) {
        // Only DataBase updates whose flag is true start a refresh; all others are ignored.
        if (update.type == UpdateTabVM.TypeUpdate.DataBase && update.update) {
            refreshWithDelay(HideVideoUtil.delayShort)
        }
    }

    //region UI Refresh Methods
    private fun refreshWithDelay(delay: Long) {
        // The list is reloaded at once but kept hidden behind the shimmer. loadVideos(true) leaves
        // the empty view hidden until updateListState decides after the delay.
        showLoadingState()
        loadVideos(true)
        // The runnable runs on the main thread after delay milliseconds, for example
        // HideVideoUtil.delayShort.
        Handler(Looper.getMainLooper()).postDelayed({
            updateListState()
        }, delay)
    }

    private fun showLoadingState() {
        binding.includeShimmer.root.visibility = View.VISIBLE
        binding.includeShimmer.shimmerLayout.visibility = View.VISIBLE
        binding.includeShimmer.shimmerLayout.showShimmer(true)
        binding.rvHideItem.visibility = View.GONE
    }

    private fun updateListState() {
        setEmptyViewVisible(videos.isEmpty())

        if (videos.isNotEmpty()) {
            // Scrolls only when there are rows, so the list opens at the top after every refresh.
            binding.rvHideItem.scrollToPosition(0)
        }

        showVideoList()
    }

    private fun showVideoList() {
        binding.rvHideItem.visibility = View.VISIBLE
        binding.includeShimmer.root.visibility = View.GONE
        binding.includeShimmer.shimmerLayout.stopShimmer()
    }
    //endregion

    //region Navigation Methods
    private fun openFolderFragment() {
        // A new FolderVideoFragment is made on each call and replaces the content through the
        // activity's animated replace.
        val folderFragment = FolderVideoFragment()
        (activity as? BaseActivity)?.replaceFragmentAnimated(
            folderFragment, R.id.q
        )
    }

    fun onAddClick(view: View) {
        openFolderFragment()
    }

    fun onOpenFolderClick(view: View) {
        openFolderFragment()
    }

    fun onNavigateBackClick(view: View) {
        handleBackPress()
    }

    fun onBackClick(view: View) {
        handleBackPress()
    }

    private fun handleBackPress() {
        // In selection mode, back leaves selection mode instead of popping the screen.
        if (normalMode) {
            activity?.onBackPressed()
        } else {
            setSelectionMode(false)
        }
    }

    //endregion

    //region Selection Methods
    fun toggleSelectAll() {
        // Only the sizes are compared. With 3 videos and 1 selected, all 3 become selected; with 3
        // of 3 selected, the selection is cleared.
        val isSelect = HideVideoUtil.modelList.size != videos.size
        HideVideoUtil.modelList.clear()
        if (isSelect) {
            HideVideoUtil.modelList.addAll(videos)
        }
        notifyCheckBoxes()
        updateSelectionCount()
    }

    fun onSelectAllClick(view: View) {
        // Rapid repeated taps are dropped.
        if (TimeUtil.isRapidTap()) return
        toggleSelectAll()
    }

    fun toggleSelection(model: IModel?) {
        model ?: return
        // Membership uses IModel equality; the counter is refreshed, but no adapter row is
        // notified here.
        if (HideVideoUtil.modelList.contains(model)) {
            HideVideoUtil.modelList.remove(model)
        } else {
            HideVideoUtil.modelList.add(model)
        }
        updateSelectionCount()
    }

    fun setSelectionMode(isSelection: Boolean) {
        // The selection is cleared both when entering and when leaving. The counter is only
        // refreshed when entering, and updateToolbar writes the title in both cases.
        HideVideoUtil.modelList.clear()
        if (isSelection) updateSelectionCount()
        adapter.setShowCheckBox(isSelection)
        notifyCheckBoxes()
        updateToolbar(isSelection)
    }

    fun notifyCheckBoxes() {
        for (i in videos.indices) {
            // Each row is notified with a payload so the adapter can rebind just the checkbox; n
            // rows cost n calls.
            adapter.notifyItemChanged(i, "PAYLOAD_CHANGE_CHECK_BOX")
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectionCount() {
        with(binding) {
            // Shows, for example, "2 " plus the string. The unhide and delete icons drop to 0.4
            // alpha with an empty selection, while their click handlers check for emptiness
            // themselves.
            this.toolbar.tvTitle.text =
                "${HideVideoUtil.modelList.size} ${getString(R.string.H7)}"
            this.toolbar.ivUnhide.alpha = if (HideVideoUtil.modelList.isEmpty()) 0.4f else 1f
            this.toolbar.ivDelete.alpha = if (HideVideoUtil.modelList.isEmpty()) 0.4f else 1f
        }
    }

    fun updateToolbar(isSelected: Boolean) = with(binding) {
        this.toolbar.ivBack.setImageResource(if (isSelected) R.drawable.w2 else R.drawable.Z1)
        this.toolbar.ivMore.visibility = if (isSelected) View.GONE else View.VISIBLE
        this.toolbar.ivDelete.visibility = if (isSelected) View.VISIBLE else View.GONE
        this.toolbar.ivSelectAll.visibility = if (isSelected) View.VISIBLE else View.GONE
        this.toolbar.ivUnhide.visibility = if (isSelected) View.VISIBLE else View.GONE
        // Entering selection mode always starts the title at zero.
        this.toolbar.tvTitle.text = if (isSelected) "0 ${getString(R.string.H7)}" else getString(
            R.string.F2
        )
        // normalMode is derived here, so every mode switch must go through this method.
        normalMode = !isSelected
        binding.fbOpenFolder.visibility = if (isSelected) View.GONE else View.VISIBLE
    }
    //endregion

    //region List Management
    private fun setupRecyclerView() {
        binding.rvHideItem.adapter = adapter
        // The layout manager is set before it is handed to attachRecycler.
        binding.rvHideItem.layoutManager = LinearLayoutManager(context)
        adapter.attachRecycler(binding.rvHideItem, binding.rvHideItem.layoutManager)
        adapter.attachRecyclerView(binding.rvHideItem)
    }

    private fun loadVideos(skipEmptyView: Boolean = false) {
        with(binding) {
            llEmpty.visibility = View.GONE
            // Refills the shared list from HideVideoUtil, pushes it to the adapter, then always
            // drops back to normal mode, which also clears the selection.
            videos.clear()
            videos.addAll(HideVideoUtil.loadHiddenModels())
            adapter.updateData(videos)
            setSelectionMode(false)
            // Skipped during a shimmer refresh, where updateListState sets the empty view later.
            if (!skipEmptyView) setEmptyViewVisible(videos.isEmpty())
        }
    }

    private fun setEmptyViewVisible(visible: Boolean) {
        with(binding) {
            llEmpty.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
    //endregion

    //region Video Actions
    fun onItemAction(action: Int, model: IModel) {
        // Action codes: 1 plays, 0 unhides, 2 deletes and 3 shows info; any other code does
        // nothing. Each is guarded against rapid taps.
        when (action) {
            1 -> {
                if (TimeUtil.isRapidTap()) return
                // A model not found in the list gives -1, which falls back to position 0.
                val pos = videos.indexOf(model)
                playMediaFile(
                    activity, if (pos != -1) pos else 0, model, videos
                )
            }

            0 -> {
                if (TimeUtil.isRapidTap()) return
                // The selection is replaced by this one model, so the dialog callbacks act on it
                // alone.
                HideVideoUtil.modelList.clear()
                HideVideoUtil.modelList.add(model)
                showUnhideDialog()
            }

            2 -> {
                if (TimeUtil.isRapidTap()) return
                HideVideoUtil.modelList.clear()
                HideVideoUtil.modelList.add(model)
                showDeleteDialog(false)
            }

            3 -> {
                if (TimeUtil.isRapidTap()) return
                infoDialog = InfoDialogFragment.newInstance(model)
                infoDialog?.show(parentFragmentManager, "InfoDialogFragment")
            }
        }
    }
    //endregion

    //region Dialog Handling
    fun showUnhideDialog(isFromSelection: Boolean = false) {
        hideVideoDialog = HideVideoDialog.newInstance("ACTION_UNHIDE_VIDEO") { confirm ->
            onUnhideConfirmed(isFromSelection, confirm)
        }
        hideVideoDialog?.show(parentFragmentManager, "HideVideoDialog")
    }

    fun showDeleteDialog(isFromSelection: Boolean) {
        hideVideoDialog = HideVideoDialog.newInstance("ACTION_DELETE_VIDEO") { confirm ->
            onDeleteConfirmed(isFromSelection, confirm)
        }
        hideVideoDialog?.show(
            parentFragmentManager, HideVideoDialog::class.java.simpleName
        )
    }
    //endregion

    //region Unhide & Delete Logic
    fun onUnhideConfirmed(isFromSelection: Boolean, confirm: Boolean) {
        if (!confirm) {
            // On cancel, single-item flows clear their one-item selection, while selection flows
            // keep the user's checks.
            if (!isFromSelection) HideVideoUtil.modelList.clear()
            return
        }

        // The paths are copied from the selection into a new list before HideVideoUtil starts
        // unhiding.
        HideVideoUtil.processing = true
        showUnhideLoading(isFromSelection)
        HideVideoUtil.unHideItem(
            ArrayList<String>().apply { addAll(HideVideoUtil.modelList.map { it.path }) },
            requireContext()
        ) { progress, success ->
            onUnhideProgress(progress, success)
        }
    }

    fun onUnhideProgress(progress: Int, success: Boolean) {
        // Progress can arrive after the fragment is removed, so it is ignored once the fragment is
        // no longer added.
        if (!isAdded) return
        // A progress of -1 is treated as finished: HideVideoUtil is re-enabled and the back stack
        // is popped. Other values update the dialog against the selection size.
        if (progress == -1) {
            HideVideoUtil.enabled = true
            parentFragmentManager.popBackStack()

        } else {
            loadingDialog?.updateProgress(
                progress, HideVideoUtil.modelList.size, success
            )
        }
    }

    fun onPopupUnhideClick(view: View) {
        // Selection mode is entered only when there is something to select.
        if (videos.isEmpty()) return
        popupWindow?.dismiss()
        setSelectionMode(true)
    }

    private fun showUnhideLoading(isFromSelection: Boolean) {
        // The loading fragment is added through the activity, and its result comes back to
        // onLoadingResult.
        loadingDialog = LoadingDialogFragment.Companion.newInstance(false) { confirm ->
            onLoadingResult(isFromSelection, confirm)
        }
        (activity as? BaseActivity)?.addFragment(
            loadingDialog, R.id.q
        )
    }

    fun onLoadingResult(isFromSelection: Boolean, confirm: Boolean) {
        // A selection flow refreshes with the shimmer, while a single item reloads directly. Both
        // clear the selection and pop the back stack.
        if (isFromSelection) {
            refreshWithDelay(HideVideoUtil.delayShort)
        } else {
            loadVideos()
        }
        HideVideoUtil.modelList.clear()
        parentFragmentManager.popBackStack()
    }

    fun onDeleteSelectedClick(view: View) {
        // Needs a non-empty selection and a non-rapid tap.
        if (!TimeUtil.isRapidTap()) if (HideVideoUtil.modelList.isNotEmpty()) showDeleteDialog(true)
    }

    fun onUnhideSelectedClick(view: View) {
        if (!TimeUtil.isRapidTap()) if (HideVideoUtil.modelList.isNotEmpty()) showUnhideDialog(true)
    }

    fun onDeleteConfirmed(isFromSelection: Boolean, confirm: Boolean) {
        if (!confirm) {
            if (!isFromSelection) HideVideoUtil.modelList.clear()
            return
        }

        // For a selection delete, the shimmer shows and the toolbar returns to normal mode.
        // updateToolbar, unlike setSelectionMode, leaves HideVideoUtil.modelList intact, and
        // deleteFile is given no list.
        if (isFromSelection) {
            showLoadingState()
            updateToolbar(false)
        }

        HideVideoUtil.deleteFile(requireContext()) {
            refreshAfterDelete(isFromSelection)
        }
    }

    fun refreshAfterDelete(isFromSelection: Boolean) {
        if (isFromSelection) {
            refreshWithDelay(HideVideoUtil.delayShort)
        } else {
            loadVideos()
        }
    }
    //endregion

    //region Popup Menu
    fun onMoreClick(view: View) {
        // The popup is always anchored to the toolbar's more icon, whatever view was clicked.
        showPopupMenu(binding.toolbar.ivMore)
    }

    private fun showPopupMenu(anchor: View) {
        // A new popup is built on each call, and the field keeps only the latest one so it can be
        // dismissed.
        popupWindow = PopupWindow(context).apply {
            val popupView = LayoutInflater.from(context).inflate(R.layout.L2, null)
            val unhideItem = popupView.findViewById<LinearLayout>(R.id.V2)
            val deleteItem = popupView.findViewById<LinearLayout>(R.id.U2)

            if (videos.isEmpty()) {
                // With no videos, the unhide entry is disabled and dimmed, so the listener below
                // does not fire; onPopupUnhideClick also checks for emptiness.
                unhideItem.isEnabled = false
                unhideItem.alpha = 0.5f
            }

            unhideItem.setOnClickListener { onPopupUnhideClick(it) }
            deleteItem.setOnClickListener { onPopupDeleteClick(it) }

            contentView = popupView
            // A focusable popup with a background drawable is dismissed by touches outside it.
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 20f
            // The -100 pixel vertical offset lifts the popup up over the anchor.
            showAsDropDown(anchor, 0, -100)
        }
    }

    fun onPopupDeleteClick(view: View) {
        popupWindow?.dismiss()

        // Deleting from the popup first shows a PasswordFragment, added over the content through
        // the activity.
        val passwordFragment = PasswordFragment.create(true)

        (activity as? BaseActivity)?.addFragment(
            passwordFragment, R.id.q
        )
    }
    //endregion
}
