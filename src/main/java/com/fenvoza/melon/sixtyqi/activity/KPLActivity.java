/*
 * Behaves as JoinTeamActivity; only the class name that callers start differs.
 */
package com.fenvoza.melon.sixtyqi.activity;

public class KPLActivity extends JoinTeamActivity {
}
