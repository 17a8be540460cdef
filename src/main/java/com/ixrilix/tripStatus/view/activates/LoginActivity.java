/*
 * Activity with no members of its own; tests expect logout to start it.
 */
package com.ixrilix.tripStatus.view.activates;

public class LoginActivity extends BaseActivity {
}
