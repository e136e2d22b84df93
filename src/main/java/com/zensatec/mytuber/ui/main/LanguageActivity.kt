package com.zensatec.mytuber.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensatec.mytuber.BaseActivity
import com.zensatec.mytuber.WHomeActivity
import com.zensatec.mytuber.common.SharedPreferencesUtil
import com.zensatec.mytuber.databinding.FragmentLanguageBinding
import com.zensatec.mytuber.model.LanguageModel
import com.zensatec.mytuber.ui.main.adapter.LanguageAdapter
import com.zensatec.mytuber.util.LanguageSingleton

/**
 * The app language: the list of R.array.c, filtered by the search field. Done saves the chosen
 * language and restarts the home screen in it.
 */
class LanguageActivity : BaseActivity() {
    private lateinit var binding: FragmentLanguageBinding
    private val shown = ArrayList<LanguageModel>()
    private lateinit var adapter: LanguageAdapter
    private var selectedCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSDK35(binding.root)
        selectedCode = SharedPreferencesUtil.getLanguageModel()
        adapter = LanguageAdapter(shown) { selectedCode = it.languageCode }
        adapter.selectedCode = selectedCode
        binding.rcvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rcvLanguage.adapter = adapter
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showLanguages(s?.toString().orEmpty())
        })
        binding.ivDone.setOnClickListener { applyLanguage() }
        LanguageSingleton.getInstance().loadLanguage(this) {
            showLanguages(binding.edtSearch.text.toString())
        }
    }

    private fun showLanguages(query: String) {
        shown.clear()
        shown.addAll(LanguageSingleton.getInstance().languages.filter {
            it.languageName.contains(query.trim(), ignoreCase = true)
        })
        adapter.notifyDataSetChanged()
        binding.tvEmpty.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun applyLanguage() {
        SharedPreferencesUtil.setLanguageModel(selectedCode)
        SharedPreferencesUtil.setLanguageModelDone()
        startActivity(Intent(this, WHomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onBackPressedAction() {
        finish()
    }
}
