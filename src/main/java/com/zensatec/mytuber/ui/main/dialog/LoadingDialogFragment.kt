/*
 * Shows progress for a batch of video operations as a looping animation, a counter and a result
 * summary, next to a native ad panel. The caller feeds counts through updateProgress. Once
 * successes plus failures reach the total, checkCompletion sets finished and writes the summary,
 * and the next loop of the animation calls HideVideoUtil.loadDataVideo, whose callback re-enables
 * HideVideoUtil and plays the one-shot done animation. Pressing cancel reports finished through
 * callBack. In simpleMode only a title and a looping animation appear, with no progress or
 * completion handling wired.
 */
package com.zensatec.mytuber.ui.main.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.dallavan.core.AdmobNativeHelper
import com.zensatec.mytuber.R
import com.zensatec.mytuber.base.BaseFragment
import com.zensatec.mytuber.common.AppUtils
import com.zensatec.mytuber.common.HideVideoUtil
import com.zensatec.mytuber.databinding.DialogLoadingFragmentBinding

class LoadingDialogFragment : BaseFragment() {
    lateinit var binding: DialogLoadingFragmentBinding
    /**
     * Set only by newInstance, and the lateinit property throws if the cancel click reads it
     * before it is set.
     */
    private lateinit var callBack: (Boolean) -> Unit
    /**
     * Set by checkCompletion, then read by the cancel click and by the repeat listener to decide
     * when the loading loop ends.
     */
    var finished = false
    /**
     * Chooses the title shown before work starts and the label on the failure line of the summary.
     */
    var showAll = true
    /**
     * successCount and failCount are tallied by updateProgress, and their sum is compared with the
     * total to detect completion.
     */
    var successCount = 0
    var failCount = 0
    var simpleMode = false

    companion object {
        fun newInstance(showAll: Boolean = true,simpleMode: Boolean = false, callBack: (Boolean) -> Unit): LoadingDialogFragment {
            val fragment = LoadingDialogFragment()
            fragment.callBack = callBack
            fragment.simpleMode = simpleMode
            fragment.showAll = showAll
            return fragment
        }
    }




    private fun initViews() {
        // Runs before the mode check, so the ad panel loads in both modes.
        onMediaChanged()
        if (simpleMode) {
            binding.cancelText.visibility = View.GONE
            binding.countText.visibility = View.GONE
            binding.closeText.visibility = View.GONE
            binding.titleText.text = getString(R.string.m0)
            binding.loadingAnimation.setAnimation("data.json")
            // With no listeners left, simple mode never moves on to the done animation.
            binding.loadingAnimation.removeAllAnimatorListeners()
            binding.loadingAnimation.repeatCount = ValueAnimator.INFINITE
            binding.loadingAnimation.playAnimation()
            return
        }
        binding.cancelText.setOnClickListener {
            callBack(finished)
        }

        // Stays false while this batch runs and is set back to true only in the loadDataVideo
        // callback.
        HideVideoUtil.enabled = false
        if (!showAll) {
            binding.titleText.text = getString(R.string.v9)
        }
        // Shows 0/total at the start; with an empty modelList this call already completes the
        // batch, since 0 successes plus 0 failures equals the total of 0.
        updateProgress(0, HideVideoUtil.modelList.size)
        binding.loadingAnimation.setAnimation("data.json")
        binding.loadingAnimation.repeatCount = ValueAnimator.INFINITE

        // Clears listeners left from an earlier run before the repeat listener is added.
        binding.loadingAnimation.removeAllAnimatorListeners()
        // 设置动画监听器

        binding.loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 动画开始
            }


            override fun onAnimationEnd(animation: Animator) {
                //动画结束
            }

            override fun onAnimationCancel(animation: Animator) {
                // 动画取消
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Each loop pass returns here until completion is detected, so the switch to
                // loading data happens at a loop boundary.
                if (!finished) return
                HideVideoUtil.loadDataVideo {
                    HideVideoUtil.enabled = true
                    playDoneAnimation()
                }
            }
        })


        binding.loadingAnimation.playAnimation()
    }

    /**
     * Collapses closeText vertically toward its top-left corner, scaling Y from 1 to 0 over 350
     * ms; fillAfter keeps it collapsed, and the listener shows closeText at the start and hides it
     * at the end.
     */
    fun createHideAnimation(): ScaleAnimation {
        val scaleAnimation = ScaleAnimation(
            1f, 1f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        scaleAnimation.duration = 350
        scaleAnimation.fillAfter = true
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.closeText.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.closeText.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return scaleAnimation
    }

    private fun playDoneAnimation() {
        // Replaces the looping asset with done.json played once, and its end listener enables
        // cancelText at full opacity.
        binding.loadingAnimation.clearAnimation()
        binding.loadingAnimation.setAnimation("done.json")
        binding.loadingAnimation.repeatCount = 0

        binding.closeText.startAnimation(createHideAnimation())

        binding.loadingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 动画开始
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.cancelText.isEnabled = true
                binding.cancelText.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
                // Done动画被取消
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        binding.loadingAnimation.playAnimation()
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, totalCount: Int, success: Boolean = false) {
        // A success adds one to successCount, while any other call sets failCount to progress
        // minus successes. For example, with a total of 4, three successful calls followed by
        // updateProgress(4, 4) give failCount 1, and 3 + 1 = 4 completes the batch.
        if (success) successCount++ else
            failCount = progress - successCount
        binding.countText.text = "$progress/$totalCount"
        checkCompletion(totalCount)
    }

    @SuppressLint("SetTextI18n")
    private fun checkCompletion(totalCount: Int) {
        //Hoàn thành
        if ((successCount + failCount) == totalCount) {
            finished = true
            binding.titleText.text =
                "$failCount/$totalCount ${getString(if (showAll) R.string.e2 else R.string.f2)}"
            if (successCount != 0) {
                binding.errorTitleText.visibility = View.VISIBLE
                binding.errorTitleText.text = "$successCount/$totalCount ${getString(R.string.L1)}"
            }
            binding.countText.visibility = View.GONE
            binding.cancelText.text = getString(R.string.m1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and returned as the root, which the fragment container then
        // attaches.
        binding = DialogLoadingFragmentBinding.inflate(layoutInflater, null, false)


        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override
    fun onMediaChanged() {
        try {
            // Shows the shimmer placeholder while AppUtils.loadNativeAd fills adsLayout, and any
            // exception from this setup is swallowed.
            if (isAdded && binding !=null) {
                binding.shimmerLayout.setVisibility(View.VISIBLE)
                binding.shimmerLayout.showShimmer(true)
                AppUtils.loadNativeAd(requireContext(),
                    R.layout.h2,
                    binding.adsLayout,
                    object : AdmobNativeHelper.OnNativeAdListener {
                        override fun onNativeAdLoaded() {
                            // The ad result can arrive after the fragment is detached, in which
                            // case the views are left untouched.
                            if (!isAdded) return
                            binding.shimmerLayout.setVisibility(View.GONE)
                            binding.shimmerLayout.stopShimmer()
                        }

                        override fun onNativeAdError(errorCode: Int) {
                            if (!isAdded) return
                            // On failure both the ad area and the shimmer placeholder are hidden.
                            binding.adsLayout.setVisibility(View.GONE)
                            binding.shimmerLayout.setVisibility(View.GONE)
                            binding.shimmerLayout.stopShimmer()
                        }
                    })
            }
        } catch (e: Exception) {

        }
    }
}
