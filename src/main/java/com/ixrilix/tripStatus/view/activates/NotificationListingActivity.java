/*
 * Activity with no members of its own; tests expect notifications to open it.
 */
package com.ixrilix.tripStatus.view.activates;

public class NotificationListingActivity extends BaseActivity {
}
