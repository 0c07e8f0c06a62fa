/*
 * Hosts one ViewPagerItemFragment in the content area and feeds it from the launching Intent: the
 * channel, an optional window title, and num, which becomes the list's type string.
 */
package com.fenvoza.melon.sixtyqi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenvoza.melon.sixtyqi.fragment.ViewPagerItemFragment;

/**
 * A channel's news, under its title if given. MoreChannelActivity and KPLActivity are this too.
 */
public class JoinTeamActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("title")) setTitle(intent.getStringExtra("title"));
        // channelId wins when both extras are present; with neither, the channel is null and the
        // request URL carries the text "null".
        String channel = intent.getStringExtra(intent.hasExtra("channelId") ? "channelId" : "channel");
        // Adding only when there is no saved state stops recreation from stacking a second list
        // over the one the manager restores; num defaults to 1, so num 3 gives type "3".
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                ViewPagerItemFragment.newInstance(channel, String.valueOf(intent.getIntExtra("num", 1)))).commit();
    }
}
