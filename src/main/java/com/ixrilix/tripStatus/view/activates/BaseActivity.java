/*
 * Base activity for the app's screens; hideKeyboard closes the soft keyboard for the focused view
 * and does nothing when no view holds focus.
 */
package com.ixrilix.tripStatus.view.activates;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BaseActivity extends AppCompatActivity {

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
