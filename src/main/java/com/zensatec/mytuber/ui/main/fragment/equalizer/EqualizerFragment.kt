/*
 * Shows a full-height bottom sheet where the user picks an equalizer preset, edits band and
 * pre-amp levels, and saves or resets named custom presets. loadSettings builds the preset list
 * and restores the saved choice, and setupViews then wires the switches, the pre-amp seek bar and
 * the two adapters. Every change lands in the shared equalizer field, is persisted through
 * EqualizerUtil and is pushed to the IEqualizerListener given to newInstance. presetIndex 0 is the
 * default entry, and touching any band or the pre-amp while another preset is selected moves the
 * selection back to it.
 */
package com.zensatec.mytuber.ui.main.fragment.equalizer

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltara.core.bmedia.WToast
import com.obnoza.liblxaq.MediaPlayer.Equalizer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zensatec.mytuber.R
import com.zensatec.mytuber.ads.NativeAdHelper
import com.zensatec.mytuber.base.BaseBottomSheetDialogFragmentKt
import com.zensatec.mytuber.base.BaseDialogFragment.OnButtonClick
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity
import com.zensatec.mytuber.bplayer.PlaybackController
import com.zensatec.mytuber.bplayer.util.EqualizerUtil
import com.zensatec.mytuber.bplayer.util.EqualizerUtil.EqualizerModel
import com.zensatec.mytuber.bplayer.util.PrefUtil
import com.zensatec.mytuber.databinding.FragmentEqualizerBinding
import com.zensatec.mytuber.ui.main.adapter.CusEqualizerAdapter
import com.zensatec.mytuber.ui.main.adapter.PresetModeAdapter
import com.zensatec.mytuber.ui.main.cus.view.seekbar.EqualizerSeekBar
import com.zensatec.mytuber.ui.main.dialog.CreateEqualizerFragment
import com.zensatec.mytuber.ui.main.dialog.CreateEqualizerFragment.OnDialogEqualizerListener
import com.zensatec.mytuber.ui.main.dialog.ResetEqualizerDialogFragment
import java.util.Locale

class EqualizerFragment : BaseBottomSheetDialogFragmentKt<FragmentEqualizerBinding>(),
    View.OnClickListener, CusEqualizerAdapter.OnItemClickListener {

    /**
     * Current equalizer, read by the listener and by the save paths. It is replaced when a preset
     * is chosen, when loadSettings runs, and whenever the band adapter reports a change through
     * onEqualizerChanged.
     */
    lateinit var equalizer: Equalizer
        private set
    /**
     * Ordered as the default entry at index 0, then the presets from EqualizerUtil, then one entry
     * per custom name with presetIndex -1.
     */
    private val presetModels = ArrayList<EqualizerModel>()
    /**
     * A set, so a name saved twice appears once, and custom entries follow the set's iteration
     * order, not the order they were saved.
     */
    private val customPresetNames = HashSet<String>()
    private var selectedModel: EqualizerModel? = null
    /**
     * Position of selectedModel in presetModels. 0 means the default entry, and several methods
     * branch on that value.
     */
    private var presetIndex = 0
    private var listener: IEqualizerListener? = null
    private lateinit var presetEqualizerAdapter: PresetModeAdapter
    private lateinit var cusEqualizerAdapter: CusEqualizerAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // A dialog keeps only one show listener, so both setups run from the same one
            setOnShowListener {
                setupKeyListener(this)
                setupSheet(this)
            }
        }

    /**
     * The back key is consumed only on ACTION_UP, so closing goes through onCloseRequested and can
     * prompt to save. ACTION_DOWN and other keys return false and keep their normal handling.
     */
    private fun setupKeyListener(dialog: BottomSheetDialog) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onCloseRequested()
                true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSettings()
        setupViews()
    }

    /**
     * Runs at view creation and again after a reset or save, so it clears and rebuilds the list
     * and the custom-name set rather than appending to them.
     */
    private fun loadSettings() {
        equalizer = EqualizerUtil.createEqualizer(context)
        customPresetNames.clear()
        customPresetNames.addAll(
            PrefUtil.getStringSet(
                context,
                "core.bmedia.PREF_KEY_EQUALIZER_CUSTOM_SET"
            )
        )

        val serverPresets = EqualizerUtil.getPresets()

        presetModels.apply {
            clear()
            addAll(serverPresets)
            // Inserted after addAll, so it shifts the other entries: with presets A and B and
            // custom C the list becomes [default, A, B, C].
            add(0, createDefaultModel())
            customPresetNames.forEach { name ->
                add(EqualizerModel(-1, name))
            }
        }

        // The restored equalizer starts as the custom one stored under the saved name and is
        // replaced by the built-in preset when a preset from EqualizerUtil has the same name.
        selectedModel = EqualizerUtil.getSavedModel(context)
        selectedModel?.let {
            equalizer = EqualizerUtil.createCustomEqualizer(context, it.presetName)

            // The !! throws if getPresets returned null, so the list must be non-null whenever a
            // model is saved.
            serverPresets!!.find { p -> p.presetName == it.presetName }?.let { preset ->
                equalizer = Equalizer.createFromPreset(preset.presetIndex)
            }

            // indexOf compares EqualizerModel instances for equality. When the saved model is not
            // in the list, the default entry is selected, but the equalizer built above is kept.
            presetIndex = presetModels.indexOf(selectedModel)
            if (presetIndex == -1) {
                presetIndex = 0
                selectedModel = createDefaultModel()
            }
        }

        NativeAdHelper.loadWithShimmer(
            activity,
            R.layout.v2,
            binding.nativeAds.shimmerLayout,
            binding.nativeAds.layoutAd,
            false,
            true,
            null,
            getString(R.string.v4)
        )
    }

    private fun setupViews() {
        binding.switchEq.isChecked = EqualizerUtil.isEqualizerEnabled(context)
        // Flipping the switch persists the model and the enabled flag first, then sends either the
        // stored equalizer or a fresh preset-0 equalizer. Code that sets isChecked also fires
        // this, but only when the value actually changes.
        binding.switchEq.setOnCheckedChangeListener { _, isChecked ->
            applyEqualizer()
            if (EqualizerUtil.isEqualizerEnabled(context))
                notifyListener(EqualizerUtil.createEqualizer(context))
            else
                notifyListener(Equalizer.createFromPreset(0))
        }
        setupPreAmpSeekBar()
        setupPresetAdapter()
        setupCustomAdapter()

        binding.ivBack.setOnClickListener(this)
        binding.btnDeleteEq.setOnClickListener(this)
        binding.btnResetEq.setOnClickListener(this)
        binding.btnSaveEq.setOnClickListener(this)

        binding.switchBands.isChecked = EqualizerUtil.isSnapBands(context)
        // Persists the snap choice and passes it to the band adapter so both stay in step.
        binding.switchBands.setOnCheckedChangeListener { _, isChecked ->
            EqualizerUtil.setSnapBands(context, binding.switchBands.isChecked)
            cusEqualizerAdapter.setSnapBand(binding.switchBands.isChecked)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupPresetAdapter() {
        // On a tap, the selection is updated before the switch is forced on, so the switch's
        // listener saves the newly chosen model. The equalizer comes from presetIndex: -99 gives
        // preset 0, -1 loads the stored custom equalizer by name, and any other value is a
        // built-in preset index.
        presetEqualizerAdapter = PresetModeAdapter(context, presetModels, presetIndex) { position ->
            selectedModel = presetModels[position]
            presetEqualizerAdapter.setSelectedPosition(position)
            presetIndex = position

            binding.switchEq.isChecked = true

            equalizer = when {
                selectedModel?.presetIndex == -99 -> Equalizer.createFromPreset(0)
                selectedModel?.presetIndex != -1 -> Equalizer.createFromPreset(selectedModel!!.presetIndex)
                else -> EqualizerUtil.createCustomEqualizer(context, selectedModel!!.presetName)
            }

            // Passing true also shows a toast, unlike the other notify calls.
            notifyListener(equalizer, true)
            cusEqualizerAdapter.suppressUpdates()
            cusEqualizerAdapter.setEqualizer(equalizer)
            setPreAmpProgress(equalizer.preAmp)
            applyEqualizer()
        }

        binding.rvPresetMode.apply {
            layoutManager = LinearLayoutManager(this@EqualizerFragment.context, RecyclerView.HORIZONTAL, false)
            adapter = presetEqualizerAdapter
            // Brings a restored or previously selected preset into view when the sheet opens.
            scrollToPosition(presetIndex)
        }
    }

    private fun setupCustomAdapter() {
        val bands = Equalizer.getBandCount()
        // The span count equals the band count, so each band takes one column of a single row.
        val layoutManager = GridLayoutManager(context, bands, RecyclerView.VERTICAL, false)
        binding.rvCustom.layoutManager = layoutManager

        cusEqualizerAdapter = CusEqualizerAdapter(
            context, bands,
            object : CusEqualizerAdapter.OnCustomEqualizerApply {
                // Once the user lets go of a band, the enabled state is saved and the current
                // equalizer is sent to the listener.
                override fun onTrackingStopped() {
                    applyEqualizer()
                    notifyListener(equalizer)
                }

                override fun onEqualizerChanged(equalizer: Equalizer) {
                    // The parameter shadows the field, which is why the qualified this is needed
                    // to store it on the fragment.
                    this@EqualizerFragment.equalizer = equalizer
                }

                override fun onTrackingStarted() {
                    if (!binding.switchEq.isChecked) binding.switchEq.isChecked = true
                    // Any manual band edit away from the default entry switches the selection to
                    // default and saves the sliders under its name.
                    if (presetIndex != 0) resetToDefaultPreset()
                }
            }
        ).apply {
            setSnapBand(EqualizerUtil.isSnapBands(context))
        }

        binding.rvCustom.adapter = cusEqualizerAdapter
        // This runs after setupPreAmpSeekBar, so the pre-amp value set there is overwritten by the
        // loaded equalizer's preAmp.
        cusEqualizerAdapter.setEqualizer(equalizer)
        setPreAmpProgress(equalizer.preAmp)

    }

    private fun setupPreAmpSeekBar() {
        setPreAmpProgress(EqualizerUtil.getPreAmp(context))
        binding.preamp.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // fromUser is not checked, so programmatic calls to setPreAmpProgress also write the
            // preference, update the field and notify the listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                EqualizerSeekBar.progressToAmp(seekBar.progress).also { value ->
                    EqualizerUtil.setPreAmp(context, value)
                    equalizer.preAmp = value
                }
                notifyListener(equalizer)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Same fallback as band tracking: enable the switch and, if another preset is
                // selected, move to the default entry.
                if (!binding.switchEq.isChecked) binding.switchEq.isChecked = true
                if (presetIndex != 0) resetToDefaultPreset()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        when (view) {
            binding.ivBack -> onCloseRequested()

            binding.btnResetEq -> {
                // Only the R.id.tb button acts. Turning the switch off first triggers the switch's
                // listener, which clears the saved model. loadSettings then rebuilds the state,
                // and the UI is pointed at the default entry.
                var dialog = ResetEqualizerDialogFragment()
                dialog.listener = OnButtonClick { buttonId: Int, _: DialogFragment? ->
                    when (buttonId) {
                        R.id.tb -> {
                            binding.switchEq.isChecked = false
                            EqualizerUtil.setEqualizerName(context, "")
                            EqualizerUtil.clearSavedModel(context)
                            loadSettings()
                            presetIndex = 0
                            selectedModel = createDefaultModel()
                            cusEqualizerAdapter.setEqualizer(equalizer)
                            setPreAmpProgress(equalizer.preAmp)
                            presetEqualizerAdapter.notifyDataSetChanged()
                            presetEqualizerAdapter.setSelectedPosition(0)
                            binding.rvPresetMode.scrollToPosition(0)
                        }
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, "ResetEqualizerDialogFragment")
                // The dialog is attached to the activity only when the host is
                // BVideoPlayerActivity.
                if (activity is BVideoPlayerActivity) (activity as BVideoPlayerActivity).attachFragment(
                    dialog
                )
            }

            binding.btnSaveEq -> {
                showCreateDialog(object : OnDialogEqualizerListener {
                    override fun cancel() {}
                    override fun onSave(dialog: CreateEqualizerFragment, name: String) {
                        // On a bad name the dialog stays open with the error text. Otherwise the
                        // name is stored in the custom set and its equalizer is saved before
                        // loadSettings rebuilds the list. This order is needed so the indexOf
                        // below can find the new entry.
                        if (!validateName(dialog, name)) return
                        dialog.dismiss()
                        customPresetNames.add(name)
                        EqualizerUtil.setCustomSet(
                            context,
                            customPresetNames
                        )
                        saveEqualizer(name)
                        loadSettings()
                        presetIndex = presetModels.map { it.presetName }.indexOf(name)
                        selectedModel = presetModels[presetIndex]
                        presetEqualizerAdapter.notifyDataSetChanged()
                        presetEqualizerAdapter.setSelectedPosition(presetIndex)
                        binding.rvPresetMode.scrollToPosition(presetIndex)
                    }
                })
            }
        }
    }


    /**
     * Rejects an empty name and any name already in presetModels, including the default and
     * built-in entries, so custom names stay unique across the list.
     */
    private fun validateName(dialog: CreateEqualizerFragment, name: String): Boolean = when {
        TextUtils.isEmpty(name) -> {
            dialog.setErrorText(getString(R.string.p4))
            false
        }

        containsPresetName(name) -> {
            dialog.setErrorText(getString(R.string.q4))
            false
        }

        else -> true
    }

    private fun containsPresetName(name: String) =
        presetModels.map { it.presetName }.indexOf(name) != -1

    fun showCreateDialog(listener: OnDialogEqualizerListener? = null) {
        // Skips showing when a CreateEqualizerFragment is already in the activity's fragment
        // manager, so repeated taps open one dialog. The !! throws if the fragment has no
        // activity.
        if (activity?.supportFragmentManager?.fragments!!
                .none { it is CreateEqualizerFragment }
        ) {
            CreateEqualizerFragment().apply {
                this.listener = listener
                show(this@EqualizerFragment.requireActivity().supportFragmentManager, "CreateEqualizerFragment")
                if (this@EqualizerFragment.activity is BVideoPlayerActivity) (this@EqualizerFragment.activity as BVideoPlayerActivity).attachFragment(
                    this
                )
            }
        }
    }

    private fun onCloseRequested() {
        // When the default entry is selected, the current sliders are always saved under its name
        // before closing. If the equalizer is also switched on, the user is asked to name it;
        // cancelling closes the sheet without a named copy.
        if (presetIndex == 0) {
            createDefaultModel().also {
                EqualizerUtil.setEqualizerName(context, it.presetName)
                EqualizerUtil.saveCustomEqualizer(
                    context,
                    buildEqualizerFromUi(),
                    it.presetName
                )
            }
        }

        if (presetIndex == 0 && binding.switchEq.isChecked) {
            showCreateDialog(object : OnDialogEqualizerListener {
                override fun cancel() {
                    dismiss()
                }

                override fun onSave(dialog: CreateEqualizerFragment, name: String) {
                    if (!validateName(dialog, name)) return
                    customPresetNames.add(name)
                    EqualizerUtil.setCustomSet(
                        context,
                        customPresetNames
                    )
                    saveEqualizer(name)
                    dialog.dismiss()
                    dismiss()
                }
            })
        } else dismiss()
    }

    private fun applyEqualizer() {
        // The model is saved only while the switch is on, and cleared otherwise. The enabled flag
        // is written in both cases.
        if (selectedModel != null && binding.switchEq.isChecked) {
            EqualizerUtil.saveModel(context, selectedModel)
        } else EqualizerUtil.clearSavedModel(context)
        EqualizerUtil.setEqualizerEnabled(context, binding.switchEq.isChecked)
    }

    private fun saveEqualizer(name: String) {
        // An empty name is a no-op. Otherwise the name is stored as a custom model (-1), as the
        // current name, and with the equalizer rebuilt from the sliders.
        if (TextUtils.isEmpty(name)) return
        EqualizerUtil.saveModel(context, EqualizerModel(-1, name))
        EqualizerUtil.setEqualizerName(context, name)
        EqualizerUtil.saveCustomEqualizer(
            context,
            buildEqualizerFromUi(),
            name
        )
    }

    private fun setSheetFullHeight(view: View) {
        // Forces the sheet container to fill the parent's height.
        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    private fun setPreAmpProgress(progress: Float) {
        binding.preamp.progress = EqualizerSeekBar.ampToProgress(progress)
    }

    // -99 marks the built-in default entry, -1 a preset saved by the user
    private fun createDefaultModel() = EqualizerModel(-99, getString(R.string.q9))

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentEqualizerBinding.inflate(inflater, null, false)

    private fun setupSheet(dialog: BottomSheetDialog) {
        // Runs in the show listener because the sheet view and its behavior exist only once the
        // dialog is shown. The sheet is fixed open and expanded.
        dialog.behavior.isDraggable = false
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { setSheetFullHeight(it) }
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun dismiss() {
        // After the sheet closes, the playback controller's isAutoAdvancePrevented flag is
        // cleared.
        super.dismiss()
        PlaybackController.getInstance().isAutoAdvancePrevented = false
    }

    interface IEqualizerListener {
        fun onEqualizerChanged(equalizer: Equalizer?)
    }

    /**
     * listener is null when newInstance received null, and then only the optional toast appears.
     */
    private fun notifyListener(eqSetting: Equalizer?, isMsg: Boolean = false) {
        if (isMsg) WToast.showToastText(
            context,
            String.format(
                Locale.US,
                "%s %s...",
                getString(R.string.H),
                getString(R.string.J1).lowercase()
            )
        )
        listener?.onEqualizerChanged(eqSetting)
    }

    private fun resetToDefaultPreset() {
        // selectedModel is set before applyEqualizer, so the default model is what gets saved. The
        // switch is set last, and its listener fires only if it was still off.
        createDefaultModel().also {
            selectedModel = it
            presetIndex = 0
            applyEqualizer()
            EqualizerUtil.setEqualizerName(context, it.presetName)
            EqualizerUtil.saveCustomEqualizer(
                context,
                buildEqualizerFromUi(),
                it.presetName
            )
            binding.rvPresetMode.scrollToPosition(presetIndex)
            presetEqualizerAdapter.setSelectedPosition(presetIndex)
            binding.switchEq.isChecked = true
        }
    }

    /**
     * Builds a new equalizer from the seek bars rather than the field. viewHolders is looked up by
     * band index, and any band without a holder gets a fixed 0.5f.
     */
    private fun buildEqualizerFromUi(): Equalizer {
        val viewHolders = cusEqualizerAdapter.getViewHolders()
        val bandCount = Equalizer.getBandCount()
        val equalizer = Equalizer.create()

        equalizer.preAmp = EqualizerSeekBar.progressToAmp(binding.preamp.progress)

        for (i in 0 until bandCount) {
            if (i in viewHolders) {
                equalizer.setAmp(i, EqualizerSeekBar.progressToAmp(viewHolders[i]!!.seekBar.progress))
            } else {
                equalizer.setAmp(i, 0.5f)
            }
        }
        return equalizer
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: IEqualizerListener?): EqualizerFragment =
            EqualizerFragment().also { it.listener = listener }
    }

}
