package com.zensatec.mytuber.ui.main.fragment;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

/**
 * Function mapping a FragmentActivity to its support FragmentManager; the int argument is ignored.
 */
public final class FragmentActivityQueryFunction implements Function {
    public FragmentActivityQueryFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((FragmentActivity) obj).getSupportFragmentManager();
    }

    public FragmentActivityQueryFunction(int i) {
    }
}
