/*
 * Links a callback to the enclosing MBTempContainer: a() pauses the container, while b() and
 * a(String) resume it. After each change, a small JSON status object is Base64-encoded. It is then
 * passed to g.a().a together with the container's d field and the name
 * onFeedbackAlertStatusNotify.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.c.a_2;
import com.mbridge.msdk.foundation.controller.b_2;
import com.mbridge.msdk.foundation.tools.aa;
import com.mbridge.msdk.mbsignalcommon.windvane.g;

import org.json.JSONObject;

final class MBTempContainer$5 implements a_2 {
    /**
     * Outer container whose onPause/onResume are called and whose d field is passed along with
     * each notification.
     */
    public final MBTempContainer this$0;

    public MBTempContainer$5(MBTempContainer this$0) {
        this.this$0 = this$0;
    }

    // Pauses the container and reports status 1 to the web view as Base64 JSON.
    @Override
    public final void a() {
        this.this$0.onPause();
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Status is added only when b_2.d().g() is non-null; otherwise the object stays empty
            // and "{}" is sent.
            if (b_2.d().g() != null) {
                jsonObject.put("status", 1);
            }
            jsonStr = jsonObject.toString();
        } catch (Throwable t) {
            aa.b(MBTempContainer.a(), t.getMessage(), t);
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks.
        g.a().a(this.this$0.d, "onFeedbackAlertStatusNotify", Base64.encodeToString(jsonStr.getBytes(), 2));
    }

    // Resumes the container and reports status 2 to the web view as Base64 JSON.
    @Override
    public final void b() {
        this.this$0.onResume();
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            if (b_2.d().g() != null) {
                jsonObject.put("status", 2);
            }
            jsonStr = jsonObject.toString();
        } catch (Throwable t) {
            aa.b(MBTempContainer.a(), t.getMessage(), t);
        }
        g.a().a(this.this$0.d, "onFeedbackAlertStatusNotify", Base64.encodeToString(jsonStr.getBytes(), 2));
    }

    /**
     * Behaves like b(): the string argument is ignored, the container resumes and status 2 is
     * reported.
     */
    @Override
    public final void a(String s) {
        this.this$0.onResume();
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            if (b_2.d().g() != null) {
                jsonObject.put("status", 2);
            }
            jsonStr = jsonObject.toString();
        } catch (Throwable t) {
            aa.b(MBTempContainer.a(), t.getMessage(), t);
        }
        g.a().a(this.this$0.d, "onFeedbackAlertStatusNotify", Base64.encodeToString(jsonStr.getBytes(), 2));
    }
}
