package com.zensatec.mytuber.ui.main

import android.os.Bundle
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.databinding.ActivityUninstallBinding
import com.zensatec.mytuber.ui.main.fragment.uninstall.FragmentUninstall

/**
 * The uninstall shortcut's screen: it hosts the uninstall survey.
 */
class UninstallActivity : BaseActivity() {
    private lateinit var binding: ActivityUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSDK35(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, FragmentUninstall())
                .commit()
        }
    }

    override fun onBackPressedAction() {
        (supportFragmentManager.findFragmentById(binding.container.id) as? FragmentUninstall)
            ?.navigateToHome() ?: finish()
    }
}
