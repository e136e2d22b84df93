/*
 * Shows a rename dialog for one downloaded file: the input is checked on every edit, and
 * confirming renames the file on disk, passes the old and new entity to DownloadUtils.renameFile
 * and reports the new path to the caller. Two text watchers share two flags held in RenameUtil.
 * The second watcher sets them in onTextChanged, and the first reads them in afterTextChanged,
 * which Android runs only after every listener's onTextChanged for the same edit. newInstance must
 * set item and callBack before the dialog is shown.
 */
package com.zensatec.mytuber.ui.main.fragment.download

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.soltara.sdownloader.utils.KeyboardUtils
import com.zensatec.mytuber.R
import com.zensatec.mytuber.common.DownloadUtils
import com.zensatec.mytuber.common.HideVideoUtil
import com.zensatec.mytuber.common.RenameUtil
import com.zensatec.mytuber.common.db.ItemDownloadEntity
import com.zensatec.mytuber.databinding.FragmentDialogRenameBinding
import java.io.File
import kotlin.jvm.JvmStatic

class DialogRenameFragment : DialogFragment() {

    lateinit var item: ItemDownloadEntity
    lateinit var binding: FragmentDialogRenameBinding

    /**
     * Receives the absolute path of the renamed file, and is called only from the completion
     * lambda of DownloadUtils.renameFile.
     */
    lateinit var callBack: (path: String) -> Unit


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog re-created by the system has no item and no callback, so it closes.
        if (savedInstanceState != null && !::callBack.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogRenameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.fileNameInput.filters = RenameUtil.getFilter(requireContext())
        binding.fileNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after the second watcher has set the flags for this edit, so a raised flag
            // leaves the error shown and the button disabled. Otherwise an empty field gives a
            // disabled button at half alpha, and any earlier error is hidden.
            override fun afterTextChanged(s: Editable?) {
                if (RenameUtil.blockInput) return
                if (RenameUtil.appendExtension) return
                binding.confirmButton.isEnabled = s != null && s.isNotEmpty()
                binding.confirmButton.alpha = if (s != null && s.isNotEmpty()) 1f else 0.5f
                binding.errorLayout.visibility = View.INVISIBLE
            }

        })
        binding.fileNameInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Flags names that are too long or contain invalid characters and shows the matching error
                RenameUtil.appendExtension = s.toString().length > 150
                // Both flags are reassigned on every change, so correcting the text clears them;
                // 151 characters raises the length flag and picks the first message, while 150
                // does not.
                RenameUtil.blockInput = RenameUtil.containsInvalidChar(s.toString())
                if (RenameUtil.blockInput || RenameUtil.appendExtension) {
                    binding.confirmButton.alpha = 0.5f
                    binding.confirmButton.isEnabled = false
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorText.text = requireContext().getString(
                        if (RenameUtil.appendExtension) R.string.d2 else R.string.g0
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                //do nothing
            }

        })
        // Setting the text after both watchers are attached runs the checks once on the current
        // title, so the button and error start in a matching state.
        binding.fileNameInput.setText(HideVideoUtil.extractTitle(item.path))
        binding.confirmButton.setOnClickListener { OnClick() }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.fileNameInput.requestFocus()

        // Back press and outside touches cannot close the dialog, so it ends through the two
        // buttons and the dismiss override.
        isCancelable = false
    }

    /**
     * An unchanged name closes the dialog without touching the file. Otherwise the new name stays
     * in the same directory and gets the mapped extension: input "clip" with a mapped "mp4"
     * becomes "clip.mp4". An existing target keeps the dialog open with an error. Otherwise
     * dismiss runs right after renameFile is called, without waiting for its lambda.
     */
    fun OnClick() {
        val newName = binding.fileNameInput.text.toString().trim()
        if (HideVideoUtil.extractTitle(item.path) == newName) {
            dismiss()
            return
        }
        val name = "$newName.${RenameUtil.getExtensionForMime(item.extension)}"
        val file = File(item.path)
        val newFile = File(file.parent, name)
        if (newFile.exists()) {
            binding.errorLayout.visibility = View.VISIBLE
            binding.errorText.text = requireContext().getString(R.string.b2)
            return
        }
        val success = file.renameTo(newFile)
        if (success) {
            Toast.makeText(requireContext(), R.string.f7, Toast.LENGTH_SHORT).show()
            // The copy carries the new path and file name, and the original item is passed
            // alongside it.
            val newItem = item.duplicate()
            newItem.path = newFile.absolutePath
            newItem.fileName = name
            DownloadUtils.renameFile(requireContext(), item, newItem) {
                callBack.invoke(newFile.absolutePath)
            }
        } else {
            Toast.makeText(requireContext(), R.string.W1, Toast.LENGTH_SHORT).show()
        }
        dismiss()
    }

    override fun dismiss() {
        // Only dismiss is overridden, so the dismissAllowingStateLoss call in onCreate does not
        // come here and binding is not read before the view exists.
        KeyboardUtils.hideKeyboard(
            requireContext(),
            binding.fileNameInput
        )
        super.dismiss()
    }


    /**
     * The only place where item and callBack are set; both are lateinit and read in onViewCreated
     * and OnClick, so a dialog built with the bare constructor would throw there.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            entity: ItemDownloadEntity,
            callback: (path: String) -> Unit
        ): DialogRenameFragment {
            val fragment = DialogRenameFragment()
            fragment.callBack = callback
            fragment.item = entity
            return fragment
        }
    }

}
