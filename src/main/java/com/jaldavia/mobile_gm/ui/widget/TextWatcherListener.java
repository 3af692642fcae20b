/*
 * Lets an anonymous subclass be passed to addTextChangedListener while overriding a single
 * callback; the other two stay no-ops.
 */
package com.jaldavia.mobile_gm.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty methods: override only the ones needed.
 */
public class TextWatcherListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
