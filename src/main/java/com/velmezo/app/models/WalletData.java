package com.velmezo.app.models;

/**
 * The wallet endpoint answers with the same fields as the dashboard's wallet block.
 */
public class WalletData extends DashboardData.WalletInfo {
}
