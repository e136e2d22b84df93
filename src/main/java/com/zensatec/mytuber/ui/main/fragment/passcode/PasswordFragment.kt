/*
 * Runs a passcode screen that either unlocks hidden videos or creates or changes the stored
 * passcode. The keypad reports each entry to onPinTextChanged, which picks the next step from
 * three flags: setupMode, noPasswordSet and awaitingConfirm. initPinState sets these flags from
 * the stored passcode, so the preferences must be initialised before it runs. A new passcode needs
 * two matching entries before it is saved, while an existing one is compared against the stored
 * value. On success the fragment either goes back to the previous screen or replaces itself with
 * HideVideoFragment.
 */
package com.zensatec.mytuber.ui.main.fragment.passcode

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.SharedPreferencesUtil
import com.zensatec.mytuber.databinding.FragmentPasswordBinding
import com.zensatec.mytuber.ui.main.cus.view.IPinCodeListener
import com.zensatec.mytuber.ui.main.dialog.PasswordDialogFragment
import com.zensatec.mytuber.ui.main.fragment.hidevideo.HideVideoFragment

class PasswordFragment : BaseFragment(), IPinCodeListener {


    lateinit var binding: FragmentPasswordBinding
    /**
     * True for the create or change flow rather than a plain unlock.
     */
    private var setupMode = false
    /**
     * When true, the next entry is compared with savedPassword instead of being taken as a new
     * candidate.
     */
    private var awaitingConfirm = false
    private var noPasswordSet = true
    /**
     * Holds the stored passcode, or during creation the first entry waiting to be confirmed.
     */
    private var savedPassword: String = ""
    var returnOnSuccess = false
    var popBackOnSuccess = false
    private val delayMs = 1000L

    companion object {
        @JvmStatic
        fun create(
            setupMode: Boolean,
            returnOnSuccess: Boolean = false,
            popBackOnSuccess: Boolean = false
        ): PasswordFragment {
            val fragment = PasswordFragment()
            fragment.setupMode = setupMode
            fragment.returnOnSuccess = returnOnSuccess
            fragment.popBackOnSuccess = popBackOnSuccess
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Playback is stopped except when the screen was opened to pop back on success.
        if (!popBackOnSuccess) {
            stopPlayback()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create() sets these flags on fields only, so they are restored here after recreation;
        // without saved state the values from create() stay as they are.
        savedInstanceState?.let {
            setupMode = it.getBoolean("setupMode", setupMode)
            returnOnSuccess = it.getBoolean("returnOnSuccess", returnOnSuccess)
            popBackOnSuccess = it.getBoolean("popBackOnSuccess", popBackOnSuccess)
        }
        // Must run before initPinState, which reads the stored passcode.
        SharedPreferencesUtil.initPreferences(requireContext())
        setupBackButton()

        initPinState()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("setupMode", setupMode)
        outState.putBoolean("returnOnSuccess", returnOnSuccess)
        outState.putBoolean("popBackOnSuccess", popBackOnSuccess)
    }

    private fun setupBackButton() {
        binding.toolbar.ivMore.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener {
            goBack()
        }
    }

    override fun onPinCleared() {

    }

    override fun onPinSubmitted(pin: String, currentLockApp: String) {

    }

    private fun goBack() {
        activity?.onBackPressed()
    }


    fun updateTitle() {
        binding.titlePass.text = if (noPasswordSet) {
            if (setupMode) getString(R.string.create_new_passcode)
            else
                getString(R.string.create_passcode)
        } else {
            getString(R.string.enter_passcode)
        }
    }

    fun showWrongPinAndReset() {
        binding.titlePass.text = if (noPasswordSet) getString(R.string.passcode_not_match) else getString(R.string.wrong_passcode)
        if (noPasswordSet) awaitingConfirm = false
        // After one second the title returns to its normal prompt and the keypad is cleared;
        // isAdded stops this from touching the binding once the fragment is gone. A failed
        // confirmation of a new passcode restarts at the first entry.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            updateTitle()
            binding.keyPad.clearPin()
        }, delayMs)
    }

    override fun onPinTextChanged(pass: String) {
        // In setup mode with an existing passcode, the old passcode must be verified first
        if (setupMode && !noPasswordSet) {
            // Example: with 1111 stored, entering 1111 switches the flags to creation, so the next
            // entry takes the final branch below as the first entry of the new passcode.
            if (pass == savedPassword) {
                noPasswordSet = true
                awaitingConfirm = false
                binding.titlePass.text = getString(R.string.create_new_passcode)
                binding.keyPad.clearPinDelayed(delayMs)
            } else {
                showWrongPinAndReset()
            }
        } else if (awaitingConfirm) {
            if (pass == savedPassword) {
                // True means this confirms a new passcode; false means an unlock against the
                // stored one.
                if (noPasswordSet) {
                    SharedPreferencesUtil.setPassCodeHideVideo(pass)
                    val dialog = PasswordDialogFragment.newInstance(pass) {
                        if (setupMode) {
                            activity?.onBackPressed()
                        } else openHideVideo()
                    }
                    dialog.show(parentFragmentManager, PasswordDialogFragment::class.java.simpleName)
                } else {
                    if (returnOnSuccess) {
                        // Cleared so that a later successful unlock on this same instance opens
                        // the hidden videos instead.
                        returnOnSuccess = false
                        if (popBackOnSuccess) {
                            parentFragmentManager.popBackStack()
                        } else {
                            activity?.onBackPressed()
                        }
                    } else {
                        openHideVideo()
                    }
                }
            } else {
                showWrongPinAndReset()
            }
        } else {
            // First entry of a new passcode; the next entry confirms it
            awaitingConfirm = true
            binding.titlePass.text = getString(R.string.confirm_passcode)
            savedPassword = pass
            binding.keyPad.clearPinDelayed(delayMs)
        }
    }

    fun openHideVideo() {
        val hideVideo = HideVideoFragment()
        // Nothing happens unless the host is a BaseActivity; this fragment is removed 500 ms after
        // the replacement.
        if (activity is BaseActivity) {
            (requireActivity() as BaseActivity).replaceFragmentAnimated(hideVideo, R.id.q)
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                (requireActivity() as BaseActivity).removeFragment(this@PasswordFragment)
            }, 500)
        }
    }


    fun initPinState() {
        savedPassword = SharedPreferencesUtil.getPassCodeHideVideo()
        noPasswordSet = savedPassword.isEmpty()
        // With a stored passcode, the very first entry is already checked against it.
        awaitingConfirm = !noPasswordSet

        if (noPasswordSet || setupMode) {
            binding.toolbar.tvTitle.text = getString(if (setupMode) R.string.title_change_passcode else R.string.title_set_passcode)
            if (setupMode) binding.titlePass.text = getString(R.string.enter_passcode)
        } else {
            binding.titlePass.text = getString(R.string.enter_passcode)
            binding.toolbar.tvTitle.text = getString(R.string.title_unlock)
        }

        binding.keyPad.setPinCodeListener(this)
        binding.keyPad.setClearOnDelete(noPasswordSet)
    }


}
