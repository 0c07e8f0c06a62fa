/*
 * Same screen as JoinTeamActivity, started under its own class name, as the second tab's links do.
 */
package com.fenvoza.melon.sixtyqi.activity;

public class MoreChannelActivity extends JoinTeamActivity {
}
