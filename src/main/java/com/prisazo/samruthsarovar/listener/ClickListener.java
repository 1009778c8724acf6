/*
 * Callback for a tap or a long press on the item at a list position.
 */
package com.prisazo.samruthsarovar.listener;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
