// Stand-in for toptoche's SearchableSpinner: a plain Spinner whose title is its prompt.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    private String positiveButton;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }

    public void setPositiveButton(String text) {
        positiveButton = text;
    }
}
