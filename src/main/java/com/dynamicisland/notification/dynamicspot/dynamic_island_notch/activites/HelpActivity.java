/*
 * HostActivity subclass whose only change is the fragment: a fresh PlaceholderFragment on each
 * first creation.
 */
package com.dynamicisland.notification.dynamicspot.dynamic_island_notch.activites;

import android.app.Fragment;

import fragment.HostActivity;

import settings.PlaceholderFragment;

public class HelpActivity extends HostActivity {

    @Override
    public Fragment createFragment() {
        return new PlaceholderFragment();
    }
}
