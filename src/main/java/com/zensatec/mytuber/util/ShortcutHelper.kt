package com.zensatec.mytuber.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import com.zensatec.mytuber.R
import com.zensatec.mytuber.WHomeActivity
import com.zensatec.mytuber.ui.main.UninstallActivity

/**
 * Helper để tạo dynamic App Shortcuts.
 * - Tự kiểm tra SDK để đảm bảo gọi đúng API (tránh call ShortcutManager trên API < 25 gây crash).
 * - Nếu launcher không hỗ trợ shortcuts, hàm trả về an toàn mà không ném exception.
 */
object ShortcutHelper {

    const val PREFS_NAME = "shortcut_prefs"
    const val FIRST_LAUNCH_KEY = "first_launch"

    /**
     * Tạo lại shortcuts mỗi lần được gọi và ghi cờ first_launch = false.
     */
    @JvmStatic
    fun createShortcutsOnFirstLaunch(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getBoolean(FIRST_LAUNCH_KEY, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Android 7.1.1+ (API 25+) => safe to call ShortcutManager
            createDynamicShortcuts(context)
        }

        // Đánh dấu đã chạy
        prefs.edit().putBoolean(FIRST_LAUNCH_KEY, false).apply()
    }

    /**
     * Tạo dynamic shortcuts (yêu cầu API 25+).
     * Không ném exception nếu launcher không hỗ trợ shortcuts.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createDynamicShortcuts(context: Context) {
        // Any throwable is swallowed. If a step after removeAllDynamicShortcuts throws, the app is
        // left with no dynamic shortcuts.
        try {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                ?: return // Launcher không trả về ShortcutManager -> bỏ qua

            // Xóa trước (an toàn)
            shortcutManager.removeAllDynamicShortcuts()

            // B Home
            val b_homeLabel = context.getString(R.string.i6)
            // The ids stay the same across calls, and setting dynamicShortcuts replaces the whole
            // list. Rank 0 puts this entry first.
            val bHome = ShortcutInfo.Builder(context, "shortcut_dynamic_1")
                .setShortLabel(b_homeLabel)
                .setLongLabel(b_homeLabel)
                .setIcon(Icon.createWithResource(context, R.drawable.h5))
                .setIntent(Intent(context, WHomeActivity::class.java).apply {
                    // Shortcut intents must carry an action. WHomeActivity has to match this exact
                    // string to tell a shortcut launch apart from a normal one.
                    action = ".playback.notification.ACTION_OPEN_B_HOME_FROM_SHORTCUT"
                })
                .setRank(0)
                .build()

            // Uninstall
            val settingsLabel = context.getString(R.string.B9)
            val settingsShortcut = ShortcutInfo.Builder(context, "shortcut_dynamic_2")
                .setShortLabel(settingsLabel)
                .setLongLabel(settingsLabel)
                .setIcon(Icon.createWithResource(context, R.drawable.H2))
                .setIntent(Intent(context, UninstallActivity::class.java).apply {
                    // Set only because shortcut intents require an action.
                    action = Intent.ACTION_VIEW
                    // Clears activities above an existing UninstallActivity instead of stacking a
                    // new copy.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
                .setRank(1)
                .build()

            // Đẩy danh sách shortcut vào system
            shortcutManager.dynamicShortcuts = listOf(bHome, settingsShortcut)

        } catch (t: Throwable) {
        }
    }
}
