package com.zensatec.mytuber.ui.main.fragment.hidevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltara.core.bmedia.BMediaHolder
import com.soltara.core.bmedia.model.IModel
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.HideVideoUtil
import com.zensatec.mytuber.databinding.FragmentHideVideoBinding
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter
import com.zensatec.mytuber.ui.main.viewmodel.UpdateTabVM
import java.io.File

/**
 * The videos of one device folder, to pick those that go into the private vault. Tapping a video
 * starts the selection; "move to private" hides the selected ones and goes back.
 */
class VideosInFolderFragment : BaseFragment() {

    lateinit var binding: FragmentHideVideoBinding
    private val videos = ArrayList<IModel>()
    private var folderPath = ""

    @JvmField
    var isSelectionMode = false

    private val adapter: VideoAdapter by lazy {
        VideoAdapter(
            context, videos, false, true,
            object : BaseAdapter.OnItemClickListener {
                override fun onItemPlay(position: Int, model: IModel, data: List<IModel>) =
                    toggleSelection(model)

                override fun onItemMenuClick(position: Int, model: IModel?, data: List<IModel>) {
                    model?.let { toggleSelection(it) }
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHideVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        folderPath = arguments?.getString(ARG_FOLDER) ?: ""
        binding.toolbar.tvTitle.text = File(folderPath).name
        binding.toolbar.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.fbOpenFolder.visibility = View.GONE
        binding.llMoveToPrivacy.setOnClickListener { hideSelected() }
        videos.clear()
        BMediaHolder.getInstance().getVideoContainer().getFolderItems()[folderPath]?.let { videos.addAll(it) }
        binding.rvHideItem.layoutManager = LinearLayoutManager(context)
        binding.rvHideItem.adapter = adapter
        binding.noDataView.root.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        HideVideoUtil.modelList.clear()
        updateSelectionViews()
    }

    private fun toggleSelection(model: IModel) {
        if (!HideVideoUtil.modelList.remove(model)) HideVideoUtil.modelList.add(model)
        isSelectionMode = HideVideoUtil.modelList.isNotEmpty()
        updateSelectionViews()
    }

    fun exitSelectionMode() {
        HideVideoUtil.modelList.clear()
        isSelectionMode = false
        updateSelectionViews()
    }

    private fun updateSelectionViews() {
        binding.llMoveToPrivacy.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    /**
     * The selected videos are moved into the vault; once the last is done the vault is told to
     * reload and the screen closes.
     */
    private fun hideSelected() {
        val selected = ArrayList(HideVideoUtil.modelList)
        if (selected.isEmpty()) return
        HideVideoUtil.hideItem(selected, requireContext()) { count, _ ->
            if (count >= selected.size && isAdded) {
                ViewModelProvider(requireActivity())[UpdateTabVM::class.java].dataUpdate.value =
                    UpdateTabVM.DataUpdate(UpdateTabVM.TypeUpdate.DataBase, true)
                exitSelectionMode()
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        const val ARG_FOLDER = "arg_folder_path"

        @JvmStatic
        fun newInstance(folderPath: String): VideosInFolderFragment = VideosInFolderFragment().apply {
            arguments = Bundle().apply { putString(ARG_FOLDER, folderPath) }
        }
    }
}
