/*
 * Runs the team-leader home screen: one activity that swaps four tab views (dashboard, agents,
 * leads, wallet) in and out of a single container under a hand-built bottom bar. onCreate sends
 * the user elsewhere unless they are a logged-in, unblocked team leader, then builds every tab
 * view once and shows the dashboard. Each tab switch sends a Retrofit request for that tab. Its
 * callback refills a list that the tab's adapter also holds, then shows either the list or its
 * empty-state view. The agent list feeds both the agents tab and the leads-tab agent spinner, and
 * the leads filter lives in currentLeadStatus and selectedAgentId. A config request on create and
 * on each resume can redirect to maintenance, offer an update, or fill a bottom banner that
 * auto-slides while the activity is resumed.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velmezo.app.R;
import com.velmezo.app.adapters.BannerSliderAdapter;
import com.velmezo.app.adapters.LeadAdapter;
import com.velmezo.app.adapters.TlAgentAdapter;
import com.velmezo.app.adapters.TransactionAdapter;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.api.ApiService;
import com.velmezo.app.models.ApiResponse;
import com.velmezo.app.models.AppBanner;
import com.velmezo.app.models.Lead;
import com.velmezo.app.models.TlAgent;
import com.velmezo.app.models.TlDashboardData;
import com.velmezo.app.models.Transaction;
import com.velmezo.app.models.WalletData;
import com.velmezo.app.utils.SessionManager;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlMainActivity extends AppCompatActivity {

    /**
     * Created first in onCreate; the login, block and role checks, the header and profile texts,
     * and both logout paths all go through it.
     */
    private SessionManager sessionManager;

    // Container & Nav
    private FrameLayout fragmentContainer;
    private LinearLayout customBottomNav;
    /**
     * Id of the tab whose view is in fragmentContainer. onResume uses it to decide what to reload,
     * and onBackPressed uses it to choose between going home and exiting.
     */
    private int currentTab = R.id.tabTlHome;
    /**
     * Time of the last back press on the home tab, in epoch milliseconds. Starting at 0 makes the
     * first press always show the exit hint.
     */
    private long backPressedTime = 0;

    // Views Containers
    private View viewDashboard;
    /**
     * Tab roots are inflated once in initViews and only detached and reattached by showTab. Scroll
     * position, search text and the views found inside them therefore survive tab switches.
     */
    private View viewAgents;
    private View viewLeads;
    private View viewWallet;
    /**
     * Bottom-banner views: the container is hidden when no banner is live. Inside it, either the
     * single card or the slider with its dots is made visible.
     */
    private View layoutBottomBannerContainer;
    private android.view.View cardSingleBanner;
    private android.widget.ImageView ivSingleBanner;
    private android.view.View layoutBannerSlider;
    private androidx.viewpager2.widget.ViewPager2 vpBannerSlider;
    private android.widget.LinearLayout layoutBannerDots;

    // Dashboard Views
    private android.widget.TextView tvTlHeaderName, tvTlHeaderId;
    private android.widget.TextView tvTlBalance, tvTlLifetimeEarned, tvTlTotalWithdrawn, tvTlCommissionPolicy;
    private android.widget.TextView tvTlTotalAgents, tvTlActiveAgents, tvTlTotalLeads, tvTlApprovedLeads, tvTlEmptyRecentLeads;
    private androidx.recyclerview.widget.RecyclerView rvTlRecentLeads;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshTlHome;
    private LeadAdapter recentLeadsAdapter;
    /**
     * The same list instance is handed to recentLeadsAdapter, so updateDashboardUi clears and
     * refills it in place rather than replacing it.
     */
    private java.util.List<Lead> recentLeadsList = new java.util.ArrayList<>();
    
    /**
     * Bound to the main looper, so the slide runnable moves the ViewPager on the UI thread;
     * stopBannerAutoSlide removes whatever it has queued.
     */
    private final android.os.Handler bannerSliderHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Non-null only while a slide is scheduled; startBannerAutoSlide replaces it and
     * stopBannerAutoSlide clears it.
     */
    private Runnable bannerSliderRunnable;
    private BannerSliderAdapter bannerSliderAdapter;
    /**
     * Kept so a later banner update can unregister the previous page callback before registering
     * its own.
     */
    private androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback bannerPageCallback;

    // Agents Views
    private android.widget.TextView tvTlAgentsCountSub;
    private android.widget.EditText etTlSearchAgent;
    private androidx.recyclerview.widget.RecyclerView rvTlAgents;
    private View layoutTlEmptyAgents;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshTlAgents;
    private TlAgentAdapter agentAdapter;
    /**
     * Order matters: setupAgentSpinner puts agent i at spinner position i + 1, and the selection
     * listener maps back with position - 1.
     */
    private java.util.List<TlAgent> allAgentsList = new java.util.ArrayList<>();

    // Leads Views
    private android.widget.EditText etTlSearchLead;
    /**
     * Status chips: selectLeadChip gives the active style to the one matching the chosen status
     * and resets the other three.
     */
    private android.widget.TextView chipTlAll, chipTlApproved, chipTlPending, chipTlRejected;
    private android.widget.Spinner spinnerTlAgentFilter;
    private androidx.recyclerview.widget.RecyclerView rvTlLeads;
    private android.widget.TextView tvTlEmptyLeads;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshTlLeads;
    private LeadAdapter teamLeadsAdapter;
    private java.util.List<Lead> allLeadsList = new java.util.ArrayList<>();
    /**
     * Sent as the status filter of every leads request and compared with the response URL to drop
     * stale answers. Only ALL, APPROVED, PENDING and REJECTED are ever assigned.
     */
    private String currentLeadStatus = "ALL";
    /**
     * Also sent as the agent filter and compared with the response's agent_id parameter. It is set
     * from the spinner or from a tap in the agents list.
     */
    private int selectedAgentId = 0; // 0 = All Agents

    // Wallet Views
    private android.widget.TextView tvTlProfileName, tvTlProfileMobile, tvTlProfileCode, tvTlProfileStatus;
    private android.widget.TextView tvTlWalletBalance, tvTlWalletLifetime, tvTlWalletWithdrawn, tvTlEmptyTransactions;
    private androidx.recyclerview.widget.RecyclerView rvTlTransactions;
    private androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshTlWallet;
    private TransactionAdapter txAdapter;
    /**
     * Refilled in place by loadWalletAndTransactions; txAdapter holds this same instance.
     */
    private java.util.List<Transaction> txList = new java.util.ArrayList<>();

    // Custom Tab Views
    private android.widget.LinearLayout tabTlHome, tabTlAgents, tabTlLeads, tabTlWallet;
    private android.widget.ImageView ivTabTlHome, ivTabTlAgents, ivTabTlLeads, ivTabTlWallet;
    private android.widget.TextView tvTabTlHome, tvTabTlAgents, tvTabTlLeads, tvTabTlWallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the session checks, so a redirect below finishes the activity
        // without ever building the tab views.
        setContentView(R.layout.activity_tl_main);

        sessionManager = new SessionManager(this);
        // Gate order: no session goes to login, a blocked account goes to the blocked screen, and
        // a non-team-leader goes to the regular main screen. Each branch finishes and returns, so
        // none of the view fields is set when one of them fires.
        if (!sessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        
        if (sessionManager.isBlocked()) {
            startActivity(new Intent(this, BlockedActivity.class));
            finish();
            return;
        }
        
        if (!sessionManager.isTeamLeader()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        fragmentContainer = findViewById(R.id.fragmentContainer);
        customBottomNav = findViewById(R.id.customBottomNav);

        // Edge-to-edge handling: the container is pushed below the status bar. The bottom bar
        // keeps 8 dp above and 10 dp below its content, plus the system-bar inset. At density 2.75
        // with a 48 px bottom inset, that gives 22 px on top and 27 + 48 = 75 px at the bottom,
        // since the cast truncates 27.5.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.coordinatorRoot), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            fragmentContainer.setPadding(0, systemBars.top, 0, 0);
            int paddingInPx = (int) (8 * getResources().getDisplayMetrics().density);
            int bottomPaddingInPx = (int) (10 * getResources().getDisplayMetrics().density);
            customBottomNav.setPadding(0, paddingInPx, 0, bottomPaddingInPx + systemBars.bottom);
            return insets;
        });

        // Both calls must come before showTab, which styles the bar icons found by
        // setupBottomNavigation and attaches the tab views built by initViews.
        initViews();
        setupBottomNavigation();

        // Load initial tab
        showTab(R.id.tabTlHome);
        // Fills the Leads tab's agent spinner, which is built only after an agents load.
        loadAgentsData();

        // Called again on every resume; a maintenance flag in the response ends this screen.
        checkAppConfigAndMaintenance();
    }

    private void initViews() {
        // Each tab layout is inflated with attachToRoot false, so nothing appears until showTab
        // adds it to fragmentContainer.
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate Dashboard Tab
        viewDashboard = inflater.inflate(R.layout.layout_tab_tl_dashboard, fragmentContainer, false);
        tvTlHeaderName = viewDashboard.findViewById(R.id.tvTlHeaderName);
        tvTlHeaderId = viewDashboard.findViewById(R.id.tvTlHeaderId);
        tvTlBalance = viewDashboard.findViewById(R.id.tvTlBalance);
        tvTlLifetimeEarned = viewDashboard.findViewById(R.id.tvTlLifetimeEarned);
        tvTlTotalWithdrawn = viewDashboard.findViewById(R.id.tvTlTotalWithdrawn);
        tvTlCommissionPolicy = viewDashboard.findViewById(R.id.tvTlCommissionPolicy);
        tvTlTotalAgents = viewDashboard.findViewById(R.id.tvTlTotalAgents);
        tvTlActiveAgents = viewDashboard.findViewById(R.id.tvTlActiveAgents);
        tvTlTotalLeads = viewDashboard.findViewById(R.id.tvTlTotalLeads);
        tvTlApprovedLeads = viewDashboard.findViewById(R.id.tvTlApprovedLeads);
        rvTlRecentLeads = viewDashboard.findViewById(R.id.rvTlRecentLeads);
        tvTlEmptyRecentLeads = viewDashboard.findViewById(R.id.tvTlEmptyRecentLeads);
        swipeRefreshTlHome = viewDashboard.findViewById(R.id.swipeRefreshTlHome);

        // Header texts come from the stored session, not from the dashboard request, so they show
        // before any network answer.
        tvTlHeaderName.setText(sessionManager.getAgentName());
        tvTlHeaderId.setText("TL ID: " + sessionManager.getAgentCode());

        // Tapping a lead opens its detail screen with the lead as an extra and is_tl_view set to
        // true; the leads tab below uses the same handler.
        recentLeadsAdapter = new LeadAdapter(this, recentLeadsList, lead -> {
            Intent intent = new Intent(this, LeadDetailActivity.class);
            intent.putExtra("lead", lead);
            intent.putExtra("is_tl_view", true);
            startActivity(intent);
        });
        rvTlRecentLeads.setLayoutManager(new LinearLayoutManager(this));
        rvTlRecentLeads.setAdapter(recentLeadsAdapter);

        // Pull-to-refresh reruns the loader that a tab switch uses; the loader itself turns the
        // spinner on and off.
        swipeRefreshTlHome.setOnRefreshListener(this::loadDashboardData);

        viewDashboard.findViewById(R.id.ivTlLogout).setOnClickListener(v -> confirmLogout());
        viewDashboard.findViewById(R.id.btnTlWithdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        
        // This button may be absent from the layout, hence the null check; the other findViewById
        // results here are used without one.
        android.view.View btnTlUserGuide = viewDashboard.findViewById(R.id.btnTlUserGuide);
        if (btnTlUserGuide != null) {
            btnTlUserGuide.setOnClickListener(v -> startActivity(new Intent(this, UserGuideActivity.class)));
        }

        viewDashboard.findViewById(R.id.btnQuickAddAgent).setOnClickListener(v -> showCreateAgentDialog());
        
        // The stat cards and the view-all link only switch tabs, and the switch triggers that
        // tab's load.
        viewDashboard.findViewById(R.id.cardTlTotalAgents).setOnClickListener(v -> showTab(R.id.tabTlAgents));
        viewDashboard.findViewById(R.id.cardTlTotalLeads).setOnClickListener(v -> showTab(R.id.tabTlLeads));
        viewDashboard.findViewById(R.id.tvTlViewAllLeads).setOnClickListener(v -> showTab(R.id.tabTlLeads));

        layoutBottomBannerContainer = viewDashboard.findViewById(R.id.layoutBottomBannerContainer);
        cardSingleBanner = viewDashboard.findViewById(R.id.cardSingleBanner);
        ivSingleBanner = viewDashboard.findViewById(R.id.ivSingleBanner);
        layoutBannerSlider = viewDashboard.findViewById(R.id.layoutBannerSlider);
        vpBannerSlider = viewDashboard.findViewById(R.id.vpBannerSlider);
        layoutBannerDots = viewDashboard.findViewById(R.id.layoutBannerDots);

        // Inflate Agents Tab
        viewAgents = inflater.inflate(R.layout.layout_tab_tl_agents, fragmentContainer, false);
        tvTlAgentsCountSub = viewAgents.findViewById(R.id.tvTlAgentsCountSub);
        etTlSearchAgent = viewAgents.findViewById(R.id.etTlSearchAgent);
        rvTlAgents = viewAgents.findViewById(R.id.rvTlAgents);
        layoutTlEmptyAgents = viewAgents.findViewById(R.id.layoutTlEmptyAgents);
        swipeRefreshTlAgents = viewAgents.findViewById(R.id.swipeRefreshTlAgents);

        // Sets the agent filter before switching tabs, because showTab calls loadTeamLeads, which
        // reads selectedAgentId. The spinner is moved to that agent too, or its own selection
        // would reset the filter to all agents once the Leads tab is laid out.
        agentAdapter = new TlAgentAdapter(this, allAgentsList, agent -> {
            selectedAgentId = agent.getId();
            setupAgentSpinner();
            showTab(R.id.tabTlLeads);
        });
        rvTlAgents.setLayoutManager(new LinearLayoutManager(this));
        rvTlAgents.setAdapter(agentAdapter);

        // Refreshing the agents also rebuilds the leads-tab spinner once a successful answer
        // arrives.
        swipeRefreshTlAgents.setOnRefreshListener(this::loadAgentsData);

        viewAgents.findViewById(R.id.btnTlAddAgentHeader).setOnClickListener(v -> showCreateAgentDialog());
        viewAgents.findViewById(R.id.btnTlAddFirstAgent).setOnClickListener(v -> showCreateAgentDialog());

        // Each keystroke passes the text to the adapter's filter; no request is sent.
        etTlSearchAgent.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                agentAdapter.filter(s.toString());
            }
            @Override public void afterTextChanged(android.text.Editable s) {}
        });

        // Inflate Leads Tab
        viewLeads = inflater.inflate(R.layout.layout_tab_tl_leads, fragmentContainer, false);
        etTlSearchLead = viewLeads.findViewById(R.id.etTlSearchLead);
        chipTlAll = viewLeads.findViewById(R.id.chipTlAll);
        chipTlApproved = viewLeads.findViewById(R.id.chipTlApproved);
        chipTlPending = viewLeads.findViewById(R.id.chipTlPending);
        chipTlRejected = viewLeads.findViewById(R.id.chipTlRejected);
        spinnerTlAgentFilter = viewLeads.findViewById(R.id.spinnerTlAgentFilter);
        rvTlLeads = viewLeads.findViewById(R.id.rvTlLeads);
        tvTlEmptyLeads = viewLeads.findViewById(R.id.tvTlEmptyLeads);
        swipeRefreshTlLeads = viewLeads.findViewById(R.id.swipeRefreshTlLeads);

        // teamLeadsAdapter holds allLeadsList, which loadTeamLeads refills in place.
        teamLeadsAdapter = new LeadAdapter(this, allLeadsList, lead -> {
            Intent intent = new Intent(this, LeadDetailActivity.class);
            intent.putExtra("lead", lead);
            intent.putExtra("is_tl_view", true);
            startActivity(intent);
        });
        rvTlLeads.setLayoutManager(new LinearLayoutManager(this));
        rvTlLeads.setAdapter(teamLeadsAdapter);

        swipeRefreshTlLeads.setOnRefreshListener(this::loadTeamLeads);

        // Each chip stores its status, restyles the chips and reloads the leads; the search box
        // below then filters what the adapter holds.
        chipTlAll.setOnClickListener(v -> selectLeadChip("ALL"));
        chipTlApproved.setOnClickListener(v -> selectLeadChip("APPROVED"));
        chipTlPending.setOnClickListener(v -> selectLeadChip("PENDING"));
        chipTlRejected.setOnClickListener(v -> selectLeadChip("REJECTED"));

        etTlSearchLead.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                teamLeadsAdapter.filter(s.toString());
            }
            @Override public void afterTextChanged(android.text.Editable s) {}
        });

        // Inflate Wallet Tab
        viewWallet = inflater.inflate(R.layout.layout_tab_tl_wallet, fragmentContainer, false);
        tvTlProfileName = viewWallet.findViewById(R.id.tvTlProfileName);
        tvTlProfileMobile = viewWallet.findViewById(R.id.tvTlProfileMobile);
        tvTlProfileCode = viewWallet.findViewById(R.id.tvTlProfileCode);
        tvTlProfileStatus = viewWallet.findViewById(R.id.tvTlProfileStatus);
        tvTlWalletBalance = viewWallet.findViewById(R.id.tvTlWalletBalance);
        tvTlWalletLifetime = viewWallet.findViewById(R.id.tvTlWalletLifetime);
        tvTlWalletWithdrawn = viewWallet.findViewById(R.id.tvTlWalletWithdrawn);
        tvTlEmptyTransactions = viewWallet.findViewById(R.id.tvTlEmptyTransactions);
        rvTlTransactions = viewWallet.findViewById(R.id.rvTlTransactions);
        swipeRefreshTlWallet = viewWallet.findViewById(R.id.swipeRefreshTlWallet);

        tvTlProfileName.setText(sessionManager.getAgentName());
        // Profile texts come from the session; the mobile number is shown after a fixed +91
        // prefix.
        tvTlProfileMobile.setText("+91 " + sessionManager.getAgentMobile());
        tvTlProfileCode.setText(sessionManager.getAgentCode());

        // txAdapter holds txList, which loadWalletAndTransactions clears and refills.
        txAdapter = new TransactionAdapter(this, txList);
        rvTlTransactions.setLayoutManager(new LinearLayoutManager(this));
        rvTlTransactions.setAdapter(txAdapter);

        swipeRefreshTlWallet.setOnRefreshListener(this::loadWalletAndTransactions);

        // Withdrawal and password change open their own screens. On return, onResume reloads the
        // wallet if this tab is still the current one.
        viewWallet.findViewById(R.id.btnTlRequestWithdrawal).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        viewWallet.findViewById(R.id.btnTlChangePassword).setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        viewWallet.findViewById(R.id.btnTlLogout).setOnClickListener(v -> confirmLogout());
    }

    private void setupBottomNavigation() {
        // These view ids double as the values of currentTab and the argument of showTab, so they
        // must match the branches there.
        tabTlHome = findViewById(R.id.tabTlHome);
        tabTlAgents = findViewById(R.id.tabTlAgents);
        tabTlLeads = findViewById(R.id.tabTlLeads);
        tabTlWallet = findViewById(R.id.tabTlWallet);

        ivTabTlHome = findViewById(R.id.ivTabTlHome);
        ivTabTlAgents = findViewById(R.id.ivTabTlAgents);
        ivTabTlLeads = findViewById(R.id.ivTabTlLeads);
        ivTabTlWallet = findViewById(R.id.ivTabTlWallet);

        tvTabTlHome = findViewById(R.id.tvTabTlHome);
        tvTabTlAgents = findViewById(R.id.tvTabTlAgents);
        tvTabTlLeads = findViewById(R.id.tvTabTlLeads);
        tvTabTlWallet = findViewById(R.id.tvTabTlWallet);

        tabTlHome.setOnClickListener(v -> showTab(R.id.tabTlHome));
        tabTlAgents.setOnClickListener(v -> showTab(R.id.tabTlAgents));
        tabTlLeads.setOnClickListener(v -> showTab(R.id.tabTlLeads));
        tabTlWallet.setOnClickListener(v -> showTab(R.id.tabTlWallet));
    }

    /**
     * Order of steps: the id is stored, every tab is muted, the container is emptied, then the
     * chosen tab is highlighted, attached and loaded. Choosing the tab already shown still reloads
     * it. An id that matches no branch leaves the container empty with no tab highlighted.
     */
    private void showTab(int tabId) {
        currentTab = tabId;
        resetBottomNavStyles();
        fragmentContainer.removeAllViews();

        int primaryColor = ContextCompat.getColor(this, R.color.primary);
        if (tabId == R.id.tabTlHome) {
            ivTabTlHome.setColorFilter(primaryColor);
            tvTabTlHome.setTextColor(primaryColor);
            tvTabTlHome.setTypeface(null, Typeface.BOLD);
            fragmentContainer.addView(viewDashboard);
            loadDashboardData();
        } else if (tabId == R.id.tabTlAgents) {
            ivTabTlAgents.setColorFilter(primaryColor);
            tvTabTlAgents.setTextColor(primaryColor);
            tvTabTlAgents.setTypeface(null, Typeface.BOLD);
            fragmentContainer.addView(viewAgents);
            loadAgentsData();
        } else if (tabId == R.id.tabTlLeads) {
            ivTabTlLeads.setColorFilter(primaryColor);
            tvTabTlLeads.setTextColor(primaryColor);
            tvTabTlLeads.setTypeface(null, Typeface.BOLD);
            fragmentContainer.addView(viewLeads);
            loadTeamLeads();
        } else if (tabId == R.id.tabTlWallet) {
            ivTabTlWallet.setColorFilter(primaryColor);
            tvTabTlWallet.setTextColor(primaryColor);
            tvTabTlWallet.setTypeface(null, Typeface.BOLD);
            fragmentContainer.addView(viewWallet);
            loadWalletAndTransactions();
        }
    }

    private void resetBottomNavStyles() {
        // Idle-tab colour as an opaque ARGB int, applied to all four icons and labels before
        // showTab highlights one.
        int muteColor = 0xFF64748B;
        ivTabTlHome.setColorFilter(muteColor);
        ivTabTlAgents.setColorFilter(muteColor);
        ivTabTlLeads.setColorFilter(muteColor);
        ivTabTlWallet.setColorFilter(muteColor);

        tvTabTlHome.setTextColor(muteColor);
        tvTabTlAgents.setTextColor(muteColor);
        tvTabTlLeads.setTextColor(muteColor);
        tvTabTlWallet.setTextColor(muteColor);

        tvTabTlHome.setTypeface(null, Typeface.NORMAL);
        tvTabTlAgents.setTypeface(null, Typeface.NORMAL);
        tvTabTlLeads.setTypeface(null, Typeface.NORMAL);
        tvTabTlWallet.setTypeface(null, Typeface.NORMAL);
    }

    // --- Load Dashboard ---
    private void loadDashboardData() {
        // The spinner is turned on here and turned off first thing in both callbacks, whatever the
        // outcome.
        swipeRefreshTlHome.setRefreshing(true);
        ApiClient.getService(this).getTlDashboard().enqueue(new Callback<ApiResponse<TlDashboardData>>() {
            @Override
            public void onResponse(Call<ApiResponse<TlDashboardData>> call, Response<ApiResponse<TlDashboardData>> response) {
                swipeRefreshTlHome.setRefreshing(false);
                // A 401 clears the session and restarts at login in a fresh task. A 403 stores
                // BLOCKED as the agent status and opens the blocked screen. Any other non-success
                // answer leaves the current numbers in place.
                if (response.code() == 401) {
                    sessionManager.logout();
                    Intent intent = new Intent(TlMainActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (response.code() == 403) {
                    sessionManager.setAgentStatus("BLOCKED");
                    startActivity(new Intent(TlMainActivity.this, BlockedActivity.class));
                    finish();
                } else if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    TlDashboardData data = response.body().getData();
                    if (data != null) {
                        updateDashboardUi(data);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<TlDashboardData>> call, Throwable t) {
                // Network failures only stop the spinner; no message is shown and the old values
                // stay.
                swipeRefreshTlHome.setRefreshing(false);
            }
        });
    }

    /**
     * Sections are updated only when their part of the payload is present, so a missing wallet or
     * commission config keeps the previous text. The counts and the recent list are always
     * rewritten.
     */
    private void updateDashboardUi(TlDashboardData data) {
        if (data.wallet != null) {
            // String.format uses the default locale; in an English locale, 12345.5 becomes ₹
            // 12,345.50.
            tvTlBalance.setText("₹ " + String.format("%,.2f", data.wallet.getEffectiveBalance()));
            tvTlLifetimeEarned.setText("₹ " + String.format("%,.2f", data.wallet.totalEarned));
            tvTlTotalWithdrawn.setText("₹ " + String.format("%,.2f", data.wallet.totalWithdrawn));
        }

        if (data.commissionsConfig != null) {
            // Whole amounts drop the decimals: 50.0 equals (long) 50.0 and prints ₹50, while 12.5
            // differs from 12 and prints ₹12.50.
            double kycAmt = data.commissionsConfig.kycCommission;
            String kycStr = (kycAmt == (long) kycAmt) ? String.format("₹%.0f", kycAmt) : String.format("₹%.2f", kycAmt);
            double appAmt = data.commissionsConfig.appCommission;
            String appStr = (appAmt == (long) appAmt) ? String.format("₹%.0f", appAmt) : String.format("₹%.2f", appAmt);
            tvTlCommissionPolicy.setText("Team Override: " + kycStr + " on KYC Approval + " + appStr + " on App Approval per lead");
        }

        tvTlTotalAgents.setText(String.valueOf(data.getTotalAgents()));
        tvTlActiveAgents.setText(String.valueOf(data.getActiveAgents()));
        tvTlTotalLeads.setText(String.valueOf(data.getTotalLeads()));
        tvTlApprovedLeads.setText(String.valueOf(data.getApprovedLeads()));

        java.util.List<Lead> latest = data.getRecentLeadsList();
        // A null or empty list still clears the recent leads and swaps the list for the empty
        // text.
        if (latest != null && !latest.isEmpty()) {
            recentLeadsList.clear();
            recentLeadsList.addAll(latest);
            recentLeadsAdapter.setData(recentLeadsList);
            rvTlRecentLeads.setVisibility(View.VISIBLE);
            tvTlEmptyRecentLeads.setVisibility(View.GONE);
        } else {
            recentLeadsList.clear();
            recentLeadsAdapter.setData(recentLeadsList);
            rvTlRecentLeads.setVisibility(View.GONE);
            tvTlEmptyRecentLeads.setVisibility(View.VISIBLE);
        }
    }

    // --- Load Agents ---
    private void loadAgentsData() {
        swipeRefreshTlAgents.setRefreshing(true);
        ApiClient.getService(this).getTlAgents().enqueue(new Callback<ApiResponse<ApiService.TlAgentsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ApiService.TlAgentsResponse>> call, Response<ApiResponse<ApiService.TlAgentsResponse>> response) {
                swipeRefreshTlAgents.setRefreshing(false);
                // Only a successful envelope replaces the list. A null data or agents field still
                // counts as success and yields an empty list, a zero count and the empty-state
                // view.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ApiService.TlAgentsResponse data = response.body().getData();
                    allAgentsList.clear();
                    if (data != null && data.agents != null) {
                        allAgentsList.addAll(data.agents);
                    }
                    agentAdapter.setData(allAgentsList);
                    // With three agents, this reads "3 Agents Registered".
                    tvTlAgentsCountSub.setText(allAgentsList.size() + " Agents Registered");
                    
                    if (allAgentsList.isEmpty()) {
                        rvTlAgents.setVisibility(View.GONE);
                        layoutTlEmptyAgents.setVisibility(View.VISIBLE);
                    } else {
                        rvTlAgents.setVisibility(View.VISIBLE);
                        layoutTlEmptyAgents.setVisibility(View.GONE);
                    }
                    setupAgentSpinner(); // Update leads agent dropdown filters
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ApiService.TlAgentsResponse>> call, Throwable t) {
                swipeRefreshTlAgents.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the spinner from allAgentsList, with All Agents at position 0 and each agent as
     * "name (code)" after it. For agents with ids 7, 42 and 9 and selectedAgentId 42, the match is
     * at index 1, so position 2 is selected. For an id not in the list, no setSelection call is
     * made.
     */
    private void setupAgentSpinner() {
        java.util.List<String> agentNames = new java.util.ArrayList<>();
        agentNames.add("All Agents");
        for (TlAgent a : allAgentsList) {
            agentNames.add(a.getName() + " (" + a.getAgentCode() + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, agentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTlAgentFilter.setAdapter(adapter);

        if (selectedAgentId > 0) {
            for (int i = 0; i < allAgentsList.size(); i++) {
                if (allAgentsList.get(i).getId() == selectedAgentId) {
                    spinnerTlAgentFilter.setSelection(i + 1);
                    break;
                }
            }
        }

        // Each rebuild sets a new listener after the adapter and selection. Each selection writes
        // selectedAgentId and reloads the leads.
        spinnerTlAgentFilter.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selectedAgentId = 0;
                } else {
                    // position - 1 undoes the All Agents offset added above.
                    selectedAgentId = allAgentsList.get(position - 1).getId();
                }
                loadTeamLeads();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {}
        });
    }

    // --- Load Leads ---
    private void selectLeadChip(String status) {
        // The status is stored before anything else, so the request and its stale check both see
        // it. All four chips are reset to the inactive background and text colour. Then the chip
        // matching status, compared case-insensitively, gets the gradient and the active text
        // colour.
        currentLeadStatus = status;
        int inactiveBg = 0xFFF1F5F9;
        int activeColor = 0xFFFFFFFF;
        int textColor = 0xFF475569;

        chipTlAll.setBackgroundColor(inactiveBg);
        chipTlApproved.setBackgroundColor(inactiveBg);
        chipTlPending.setBackgroundColor(inactiveBg);
        chipTlRejected.setBackgroundColor(inactiveBg);

        chipTlAll.setTextColor(textColor);
        chipTlApproved.setTextColor(textColor);
        chipTlPending.setTextColor(textColor);
        chipTlRejected.setTextColor(textColor);

        if ("ALL".equalsIgnoreCase(status)) {
            chipTlAll.setBackgroundResource(R.drawable.bg_blue_gradient);
            chipTlAll.setTextColor(activeColor);
        } else if ("APPROVED".equalsIgnoreCase(status)) {
            chipTlApproved.setBackgroundResource(R.drawable.bg_blue_gradient);
            chipTlApproved.setTextColor(activeColor);
        } else if ("PENDING".equalsIgnoreCase(status)) {
            chipTlPending.setBackgroundResource(R.drawable.bg_blue_gradient);
            chipTlPending.setTextColor(activeColor);
        } else if ("REJECTED".equalsIgnoreCase(status)) {
            chipTlRejected.setBackgroundResource(R.drawable.bg_blue_gradient);
            chipTlRejected.setTextColor(activeColor);
        }

        loadTeamLeads();
    }

    /**
     * Every call sends the current status and agent filters with the fixed arguments 1 and 100.
     * When the user changes filters quickly, several calls can be in flight at once.
     */
    private void loadTeamLeads() {
        swipeRefreshTlLeads.setRefreshing(true);
        ApiClient.getService(this).getTlLeads(currentLeadStatus, selectedAgentId, 1, 100).enqueue(new Callback<ApiResponse<ApiService.LeadsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ApiService.LeadsResponse>> call, Response<ApiResponse<ApiService.LeadsResponse>> response) {
                // An answer for a pill or agent no longer selected is dropped; the current one follows.
                if (!TextUtils.equals(call.request().url().queryParameter("status"), currentLeadStatus)
                        || !String.valueOf(selectedAgentId).equals(call.request().url().queryParameter("agent_id"))) return;
                // The spinner is stopped only by an answer that passed the check above, since a
                // stale answer returns first. For example, tapping PENDING then APPROVED sends two
                // calls. The PENDING answer carries status=PENDING, which differs from
                // currentLeadStatus, so it is ignored. In the all-agents case, the comparison is
                // against the string 0.
                swipeRefreshTlLeads.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ApiService.LeadsResponse data = response.body().getData();
                    allLeadsList.clear();
                    if (data != null && data.leads != null) {
                        allLeadsList.addAll(data.leads);
                    }
                    teamLeadsAdapter.setData(allLeadsList);

                    if (allLeadsList.isEmpty()) {
                        rvTlLeads.setVisibility(View.GONE);
                        tvTlEmptyLeads.setVisibility(View.VISIBLE);
                    } else {
                        rvTlLeads.setVisibility(View.VISIBLE);
                        tvTlEmptyLeads.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ApiService.LeadsResponse>> call, Throwable t) {
                // On failure the current list stays as it is and only the spinner stops.
                swipeRefreshTlLeads.setRefreshing(false);
            }
        });
    }

    // --- Load Wallet ---
    private void loadWalletAndTransactions() {
        // Two independent requests share one spinner, and only the transactions callbacks turn it
        // off. The wallet figures may therefore arrive before or after the spinner stops.
        swipeRefreshTlWallet.setRefreshing(true);
        
        ApiService apiService = ApiClient.getService(this);
        apiService.getWallet().enqueue(new Callback<ApiResponse<WalletData>>() {
            @Override
            public void onResponse(Call<ApiResponse<WalletData>> call, Response<ApiResponse<WalletData>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    WalletData wallet = response.body().getData();
                    if (wallet != null) {
                        // The balance shown here comes from getAvailableBalance, while the
                        // dashboard card uses getEffectiveBalance of its own wallet object.
                        tvTlWalletBalance.setText("₹ " + String.format("%,.2f", wallet.getAvailableBalance()));
                        tvTlWalletLifetime.setText("₹ " + String.format("%,.2f", wallet.getTotalEarned()));
                        tvTlWalletWithdrawn.setText("₹ " + String.format("%,.2f", wallet.getTotalWithdrawn()));
                    }
                }
            }
            // A failed wallet call is ignored and the previous figures stay.
            @Override public void onFailure(Call<ApiResponse<WalletData>> call, Throwable t) {}
        });

        // The fixed arguments 1 and 30 go with every request.
        apiService.getTransactions(1, 30).enqueue(new Callback<ApiResponse<ApiService.TransactionsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ApiService.TransactionsResponse>> call, Response<ApiResponse<ApiService.TransactionsResponse>> response) {
                swipeRefreshTlWallet.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ApiService.TransactionsResponse data = response.body().getData();
                    txList.clear();
                    if (data != null && data.transactions != null) txList.addAll(data.transactions);
                    txAdapter.setData(txList);
                    
                    if (txList.isEmpty()) {
                        rvTlTransactions.setVisibility(View.GONE);
                        tvTlEmptyTransactions.setVisibility(View.VISIBLE);
                    } else {
                        rvTlTransactions.setVisibility(View.VISIBLE);
                        tvTlEmptyTransactions.setVisibility(View.GONE);
                    }
                }
            }
            @Override public void onFailure(Call<ApiResponse<ApiService.TransactionsResponse>> call, Throwable t) {
                swipeRefreshTlWallet.setRefreshing(false);
            }
        });
    }

    // --- Create Agent ---
    private void showCreateAgentDialog() {
        // Inflated with no parent because the dialog hosts it; the three fields are read only when
        // the positive button is pressed.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tl_create_agent, null);
        com.google.android.material.textfield.TextInputEditText etNewAgentName = dialogView.findViewById(R.id.etNewAgentName);
        com.google.android.material.textfield.TextInputEditText etNewAgentMobile = dialogView.findViewById(R.id.etNewAgentMobile);
        com.google.android.material.textfield.TextInputEditText etNewAgentPassword = dialogView.findViewById(R.id.etNewAgentPassword);

        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("Create Agent", (dialog, which) -> {
                    // Each field is trimmed, and a null Editable is treated as empty.
                    String name = etNewAgentName.getText() != null ? etNewAgentName.getText().toString().trim() : "";
                    String mobile = etNewAgentMobile.getText() != null ? etNewAgentMobile.getText().toString().trim() : "";
                    String password = etNewAgentPassword.getText() != null ? etNewAgentPassword.getText().toString().trim() : "";

                    // Checks run in order and stop at the first failure with a toast. The button
                    // press has already dismissed the AlertDialog, so a rejected entry means
                    // reopening the form. After trimming, the mobile must be exactly 10 characters
                    // and the password at least 6.
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(this, "Please enter agent name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
                        Toast.makeText(this, "Please enter a valid 10-digit mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(password) || password.length() < 6) {
                        Toast.makeText(this, "Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only input that passed all three checks reaches the request.
                    performCreateAgent(name, mobile, password);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The progress dialog cannot be cancelled, so it stays up until one of the callbacks dismisses
     * it.
     */
    private void performCreateAgent(String name, String mobile, String password) {
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(this);
        progressDialog.setMessage("Registering new agent under your team...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The keys name, mobile and password are sent with the trimmed values from the form.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("name", name);
        bodyMap.put("mobile", mobile);
        bodyMap.put("password", password);

        ApiClient.getService(this).createTlAgent(bodyMap).enqueue(new Callback<ApiResponse<TlAgent>>() {
            @Override
            public void onResponse(Call<ApiResponse<TlAgent>> call, Response<ApiResponse<TlAgent>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    TlAgent data = response.body().getData();
                    // A success with no data still shows the confirmation, with an empty string in
                    // place of the agent code.
                    String agentCode = data != null ? data.getAgentCode() : "";
                    new AlertDialog.Builder(TlMainActivity.this)
                            .setTitle("Agent Created Successfully!")
                            .setMessage("Agent " + name + " (" + agentCode + ") has been registered.\n\nLogin Mobile: " + mobile + "\nPassword: " + password)
                            .setPositiveButton("OK", (dialog, which) -> {
                                // Both lists reload only after OK is pressed. The new agent then
                                // appears in the agents tab, the leads spinner and the dashboard
                                // counts.
                                loadAgentsData();
                                loadDashboardData();
                            })
                            .show();
                } else {
                    // A non-success answer shows the server's message when the body carries one,
                    // and the generic text otherwise. For an HTTP error status, Retrofit parses no
                    // body, so that case gets the generic text.
                    String msg = "Failed to create agent";
                    if (response.body() != null && response.body().getMessage() != null) {
                        msg = response.body().getMessage();
                    }
                    Toast.makeText(TlMainActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<TlAgent>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TlMainActivity.this, "Network error: Unable to create agent", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Nothing is cleared until Logout is confirmed. The login screen then starts in a cleared
     * task, so back cannot return here.
     */
    private void confirmLogout() {
        new AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Are you sure you want to log out of your Team Leader account?")
                .setPositiveButton("Logout", (dialog, which) -> {
                    sessionManager.logout();
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is removed before the dialog opens, so later resumes with the same intent
        // don't open it again.
        if (getIntent() != null && getIntent().getBooleanExtra("open_add_agent", false)) {
            getIntent().removeExtra("open_add_agent");
            showCreateAgentDialog();
        }
        
        // Refresh the visible tab
        if (currentTab == R.id.tabTlHome) {
            // Only the dashboard and wallet reload here; the agents and leads tabs keep their
            // lists until they are refreshed or reselected.
            loadDashboardData();
        } else if (currentTab == R.id.tabTlWallet) {
            loadWalletAndTransactions();
        }
        // Because the config check repeats on each resume, maintenance mode and new banners take
        // effect after returning to the app.
        checkAppConfigAndMaintenance();

        // Resume banner auto sliding
        if (vpBannerSlider != null && bannerSliderAdapter != null && bannerSliderAdapter.getItemCount() > 1) {
            startBannerAutoSlide(bannerSliderAdapter.getItemCount());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest launch. Removing the extra here
        // matters because onResume follows and checks the same flag; without the removal, the
        // dialog would open twice.
        setIntent(intent);
        if (intent != null && intent.getBooleanExtra("open_add_agent", false)) {
            intent.removeExtra("open_add_agent");
            showCreateAgentDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the home tab instead of leaving.
        if (currentTab != R.id.tabTlHome) {
            showTab(R.id.tabTlHome);
        } else {
            // Exit needs two presses within 2000 ms. A press at 10000 ms stores that time; a
            // second at 11500 passes 12000 > 11500 and exits. One at 12500 only shows the hint
            // again and restarts the window. finishAffinity also closes the activities below this
            // one in the task.
            if (backPressedTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
                finishAffinity();
            } else {
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
                backPressedTime = System.currentTimeMillis();
            }
        }
    }
    private void checkAppConfigAndMaintenance() {
        // Failures are ignored, so the screen keeps working when the config cannot be fetched.
        ApiClient.getService(this).getAppConfig().enqueue(new Callback<ApiService.ConfigData>() {
            @Override
            public void onResponse(Call<ApiService.ConfigData> call, Response<ApiService.ConfigData> response) {
                // A screen already left opens no maintenance screen and loads no banner.
                if (isFinishing() || isDestroyed()) return;
                if (response.isSuccessful() && response.body() != null) {
                    ApiService.ConfigData config = response.body();
                    // Maintenance mode takes precedence: the task is cleared and the method
                    // returns before update or banner handling.
                    if (config.maintenance_mode) {
                        Intent intent = new Intent(TlMainActivity.this, MaintenanceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    if (config.app_update != null) {
                        com.velmezo.app.utils.AppUpdateHelper.checkAndShowUpdate(TlMainActivity.this, config.app_update);
                    }
                    if (config.bottom_banners != null) {
                        // A config without bottom_banners leaves any banner already shown as it
                        // is.
                        updateBottomBanners(config.bottom_banners);
                    }
                }
            }
            @Override
            public void onFailure(Call<ApiService.ConfigData> call, Throwable t) {
            }
        });
    }

    /**
     * Splits on the number of live banners. None hides the area and stops sliding, one shows a
     * static card, and two or more build a fresh slider with dots and auto-slide.
     */
    private void updateBottomBanners(java.util.List<com.velmezo.app.models.AppBanner> banners) {
        // Returns early if initViews has not yet found the banner container.
        if (layoutBottomBannerContainer == null) return;

        java.util.List<com.velmezo.app.models.AppBanner> liveBanners = new java.util.ArrayList<>();
        if (banners != null) {
            for (com.velmezo.app.models.AppBanner b : banners) {
                // Null entries and those whose isLive returns false are skipped, so the counts
                // below refer to live banners only.
                if (b != null && b.isLive()) {
                    liveBanners.add(b);
                }
            }
        }

        if (liveBanners.isEmpty()) {
            layoutBottomBannerContainer.setVisibility(View.GONE);
            stopBannerAutoSlide();
            return;
        }

        layoutBottomBannerContainer.setVisibility(View.VISIBLE);
        
        // Preload live banners into the cache
        for (com.velmezo.app.models.AppBanner b : liveBanners) {
            // Only non-empty image URLs are preloaded, with Glide's ALL disk-cache strategy, so
            // the loads that follow can be served from the cache.
            if (b != null && !android.text.TextUtils.isEmpty(b.image_url)) {
                com.bumptech.glide.Glide.with(this)
                        .load(b.image_url)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .preload();
            }
        }

        if (liveBanners.size() == 1) {
            // Render single static banner
            stopBannerAutoSlide();
            if (layoutBannerSlider != null) layoutBannerSlider.setVisibility(View.GONE);
            if (cardSingleBanner != null) cardSingleBanner.setVisibility(View.VISIBLE);

            AppBanner b = liveBanners.get(0);
            // An empty image URL shows the bundled banner drawable; the same drawable also serves
            // as the placeholder and error image for Glide.
            if (ivSingleBanner != null) {
                if (!android.text.TextUtils.isEmpty(b.image_url)) {
                    Glide.with(this)
                            .load(b.image_url)
                            .placeholder(R.drawable.banner_upcoming_projects)
                            .error(R.drawable.banner_upcoming_projects)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .into(ivSingleBanner);
                } else {
                    ivSingleBanner.setImageResource(R.drawable.banner_upcoming_projects);
                }
            }
            if (cardSingleBanner != null) {
                // The listener captures this banner and is replaced on each update; an empty
                // click_url makes the tap do nothing.
                cardSingleBanner.setOnClickListener(v -> {
                    if (!android.text.TextUtils.isEmpty(b.click_url)) {
                        openBannerUrl(b.click_url);
                    }
                });
            }
        } else {
            // Render dynamic slider ViewPager
            if (cardSingleBanner != null) cardSingleBanner.setVisibility(View.GONE);
            if (layoutBannerSlider != null) layoutBannerSlider.setVisibility(View.VISIBLE);

            // A new adapter is built on every config answer with two or more live banners; a tap
            // opens the banner's click_url when it has one.
            bannerSliderAdapter = new BannerSliderAdapter(this, liveBanners, b -> {
                if (b != null && !android.text.TextUtils.isEmpty(b.click_url)) {
                    openBannerUrl(b.click_url);
                }
            });

            if (vpBannerSlider != null) {
                // Keeps up to three pages on each side of the visible one built.
                vpBannerSlider.setOffscreenPageLimit(3);
                vpBannerSlider.setAdapter(bannerSliderAdapter);
                setupBannerDots(liveBanners.size());
                // The previous config's callback is replaced, so callbacks don't pile up on resumes.
                if (bannerPageCallback != null) vpBannerSlider.unregisterOnPageChangeCallback(bannerPageCallback);
                bannerPageCallback = new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        updateBannerDots(position, liveBanners.size());
                    }
                };
                vpBannerSlider.registerOnPageChangeCallback(bannerPageCallback);
            }
            // Starting clears any previous schedule, so the runnable uses this banner count.
            startBannerAutoSlide(liveBanners.size());
        }
    }

    /**
     * Any exception from the launch, such as no app able to handle the URL, is shown as a toast
     * instead of propagating.
     */
    private void openBannerUrl(String url) {
        try {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            android.widget.Toast.makeText(this, "Could not open link: " + e.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one dot per banner, with the first one active to match page 0. Tapping a dot scrolls
     * smoothly to its page.
     */
    private void setupBannerDots(int count) {
        if (layoutBannerDots == null) return;
        layoutBannerDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            android.widget.ImageView dot = new android.widget.ImageView(this);
            // At density 3 this is 12 px per side, so neighbouring dots sit 24 px apart.
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            dot.setImageResource(i == 0 ? R.drawable.bg_slider_dot_active : R.drawable.bg_slider_dot_inactive);
            // Copied into a final local so each click lambda keeps its own index.
            final int index = i;
            dot.setOnClickListener(v -> {
                if (vpBannerSlider != null) vpBannerSlider.setCurrentItem(index, true);
            });
            layoutBannerDots.addView(dot);
        }
    }

    /**
     * Only ImageView children are updated; the one at position gets the active drawable and the
     * rest get the inactive one.
     */
    private void updateBannerDots(int position, int count) {
        if (layoutBannerDots == null) return;
        for (int i = 0; i < layoutBannerDots.getChildCount(); i++) {
            View v = layoutBannerDots.getChildAt(i);
            if (v instanceof android.widget.ImageView) {
                ((android.widget.ImageView) v).setImageResource(i == position ? R.drawable.bg_slider_dot_active : R.drawable.bg_slider_dot_inactive);
            }
        }
    }

    /**
     * Stopping first keeps at most one runnable queued, even when onResume and a banner update
     * both start the slide.
     */
    private void startBannerAutoSlide(int count) {
        stopBannerAutoSlide();
        if (count <= 1) return;
        bannerSliderRunnable = new Runnable() {
            @Override
            public void run() {
                if (vpBannerSlider != null && count > 1) {
                    // Wraps around: with 3 banners, the pages go 0, 1, 2, 0 every 3500 ms. count
                    // is fixed when the runnable is built, so a new banner set needs a new call.
                    int nextItem = (vpBannerSlider.getCurrentItem() + 1) % count;
                    vpBannerSlider.setCurrentItem(nextItem, true);
                    // The runnable reposts itself to keep the loop going; if the pager is null, it
                    // does not repost and the loop ends.
                    bannerSliderHandler.postDelayed(this, 3500);
                }
            }
        };
        bannerSliderHandler.postDelayed(bannerSliderRunnable, 3500);
    }

    /**
     * Does nothing when no slide is pending; nulling the field makes a second call a no-op.
     */
    private void stopBannerAutoSlide() {
        if (bannerSliderRunnable != null) {
            bannerSliderHandler.removeCallbacks(bannerSliderRunnable);
            bannerSliderRunnable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sliding stops while the screen is not in front; onResume restarts it.
        stopBannerAutoSlide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the queued runnable here keeps the main-looper handler from running slide steps
        // for a destroyed activity.
        stopBannerAutoSlide();
    }
}
