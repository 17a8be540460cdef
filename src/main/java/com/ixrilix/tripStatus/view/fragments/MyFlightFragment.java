/*
 * Fragment with no members; tests expect the navMyFlight drawer entry to show it.
 */
package com.ixrilix.tripStatus.view.fragments;

import android.support.v4.app.Fragment;

public class MyFlightFragment extends Fragment {
}
