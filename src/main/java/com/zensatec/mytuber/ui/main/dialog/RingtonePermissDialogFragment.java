/*
 * Permission prompt dialog. onViewCreated wires two buttons and builds a message that joins two
 * strings, with the second in bold through HTML. onClick dismisses first and then forwards the
 * tapped id to an OnButtonClick listener. The model is held for callers and is not read in this
 * file.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;

import java.util.Locale;

public class RingtonePermissDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set only by the one-argument constructor; the no-argument one leaves it null.
     */
    public IModel model;

    /**
     * No-argument form the framework uses to recreate the fragment.
     */
    public RingtonePermissDialogFragment() {
    }

    public RingtonePermissDialogFragment(IModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.i0;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before notifying, so the listener runs after the close has been requested.
        dismiss();
        if (listener != null && listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(view.getId(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById2(R.id.Q9).setOnClickListener(this);
        findViewById2(R.id.u9).setOnClickListener(this);
        // Locale.US keeps the formatting fixed; both strings are inserted as they are, so any
        // markup inside them is also interpreted by Html.fromHtml.
        String content = String.format(Locale.US, "%s <b>%s</b>", getString(R.string.y), getString(R.string.z));
        ((TextView) findViewById2(R.id.E9)).setText(Html.fromHtml(content));
    }
}
