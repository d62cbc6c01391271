// Stand-in for Android-PickerView (com.bigkoo.pickerview): lets the caller wire up the views of its own layout
// (shown above the option wheels).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
