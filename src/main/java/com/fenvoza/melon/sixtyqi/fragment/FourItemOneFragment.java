/*
 * Reuses FirstItemFragment for one league: newInstance stores the keys as arguments, and onCreate
 * copies them into the superclass's bannerChannel, tjChannel and newsChannel fields.
 */
package com.fenvoza.melon.sixtyqi.fragment;

import android.os.Bundle;

/**
 * A football league page: the home tab on the league's own channels.
 */
public class FourItemOneFragment extends FirstItemFragment {

    public static FourItemOneFragment newInstance(String bannerKey, String tjKey, String leagueId, String leagueKey) {
        Bundle args = new Bundle();
        args.putString("bannerKey", bannerKey);
        args.putString("tjKey", tjKey);
        args.putString("leagueId", leagueId);
        FourItemOneFragment fragment = new FourItemOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate so these values replace whatever it sets, and before
        // onCreateView, which the lifecycle calls later; getArguments() is null unless the
        // fragment came from newInstance.
        bannerChannel = getArguments().getString("bannerKey");
        tjChannel = getArguments().getString("tjKey");
        newsChannel = getArguments().getString("leagueId");
    }
}
