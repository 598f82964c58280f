/*
 * Runs the agent's main screen. Logged-out, blocked and team-leader sessions are first sent to
 * other screens; otherwise the four tab layouts are inflated once and swapped into one container
 * as the bottom bar, drawer and in-page buttons select them. Showing a tab reloads its data over
 * Retrofit: dashboard figures for Home, leads filtered by the shared status field for Leads, and
 * balance and ledger for Wallet. The dashboard, leads, wallet and ledger callbacks send 401 to a
 * single session-expired dialog and 403 to the blocked screen. A config request on launch and on
 * each resume can divert to the maintenance screen, replace the support contacts and drive the
 * bottom banners, while two main-thread handlers run the partner-app auto scroll and the banner
 * auto slide between onResume and onPause.
 */
package com.velmezo.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velmezo.app.R;
import com.velmezo.app.adapters.BannerSliderAdapter;
import com.velmezo.app.adapters.LeadAdapter;
import com.velmezo.app.adapters.PartnerAppAdapter;
import com.velmezo.app.adapters.TransactionAdapter;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.api.ApiService;
import com.velmezo.app.models.Agent;
import com.velmezo.app.models.ApiResponse;
import com.velmezo.app.models.AppBanner;
import com.velmezo.app.models.DashboardData;
import com.velmezo.app.models.Lead;
import com.velmezo.app.models.PartnerApp;
import com.velmezo.app.models.Transaction;
import com.velmezo.app.models.WalletData;
import com.velmezo.app.ui.dialogs.PartnerShareBottomSheet;
import com.velmezo.app.utils.Constants;
import com.velmezo.app.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps every tab's views, adapters and lists in fields for the whole life of the activity, so
 * switching tabs reuses the same inflated views instead of rebuilding them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created before any other step in onCreate, because the routing checks and the header, drawer
     * and profile texts all read from it.
     */
    private SessionManager sessionManager;
    /**
     * Decides what back press does and whether onResume also reloads the wallet; showTab is the
     * only place that changes it.
     */
    private int currentTab = R.id.tabHome;
    /**
     * Time of the last back press that showed the exit toast. Starting at zero means the first
     * press on Home can never exit the app.
     */
    private long backPressedTime = 0;

    // Navigation & Containers
    private FrameLayout fragmentContainer;
    private LinearLayout customBottomNav;
    private DrawerLayout drawerLayout;

    // Tab containers
    private LinearLayout tabHome, tabLeads, tabWallet, tabProfile;

    // Tab Icons & labels
    private ImageView ivTabHome, ivTabLeads, ivTabWallet, ivTabProfile;
    private TextView tvTabHome, tvTabLeads, tvTabWallet, tvTabProfile;

    // --- Tab Views ---
    private View viewHome, viewLeads, viewWallet, viewProfile;

    // Tab 1: Home (Dashboard) Elements
    private TextView tvHeaderName, tvHeaderAgentId, tvTotalEarnings, tvLifetimeEarnedSub;
    private TextView tvCountPending, tvCountApproved, tvCountRejected;
    private SwipeRefreshLayout swipeRefreshHome;

    // Tab 2: Leads Elements
    private RecyclerView rvLeads;
    private TextView tvEmptyLeads;
    private SwipeRefreshLayout swipeRefreshLeads;
    private LeadAdapter leadAdapter;
    /**
     * Owned here and handed to LeadAdapter; loadLeadsData clears and refills this same list, then
     * passes it back through setData.
     */
    private List<Lead> leadList = new ArrayList<>();
    private String currentLeadStatus = null; // null = All

    // Tab 3: Wallet Elements
    private TextView tvWalletAvailableBalance;
    private RecyclerView rvTransactions;
    private TextView tvEmptyTx;
    private SwipeRefreshLayout swipeRefreshWallet;
    private TransactionAdapter txAdapter;
    /**
     * Same ownership as leadList: TransactionAdapter gets this list, and loadWalletData refills it
     * before calling setData.
     */
    private List<Transaction> txList = new ArrayList<>();

    // Bottom Banners Elements
    private View layoutBottomBannerContainer;
    private View cardSingleBanner;
    private ImageView ivSingleBanner;
    private View layoutBannerSlider;
    private ViewPager2 vpBannerSlider;
    private LinearLayout layoutBannerDots;
    private BannerSliderAdapter bannerSliderAdapter;
    /**
     * Bound to the main looper, so the slide runnable can touch the ViewPager2 directly; it is
     * separate from autoScrollHandler, so stopping the partner scroll never cancels a slide.
     */
    private final android.os.Handler bannerSliderHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Holds the single pending slide task, so stopBannerAutoSlide can remove exactly that runnable
     * and startBannerAutoSlide never leaves two running.
     */
    private Runnable bannerSliderRunnable;
    /**
     * Kept so the next banner update can unregister it before registering a new one.
     */
    private ViewPager2.OnPageChangeCallback bannerPageCallback;

    /**
     * Filled with defaults at setup and replaced in place by the backend list; the partner adapter
     * reads this same instance.
     */
    private final List<PartnerApp> partnerAppList = new ArrayList<>();
    private RecyclerView rvPartnerApps;
    private PartnerAppAdapter partnerAppAdapter;
    /**
     * Used only by the partner auto scroll. stopAutoScroll clears every message on it, which also
     * drops any delayed restart.
     */
    private final android.os.Handler autoScrollHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private Runnable autoScrollRunnable;
    /**
     * Guard that keeps startAutoScroll from posting a second self-repeating runnable while one is
     * already running.
     */
    private boolean isAutoScrolling = false;
    /**
     * Kept so that several requests failing with 401 at the same time open one dialog, not one
     * each.
     */
    private AlertDialog sessionExpiredDialog;

    // Support configurable config values
    private boolean showSupportMobile = true;
    /**
     * Defaults used until a config response replaces these four values; showSupportDialog reads
     * whatever is current when it opens.
     */
    private String supportMobile = "+91 9000000000";
    private boolean showSupportEmail = true;
    private String supportEmail = "support@helpdesk.example";

    // Agent suspended / warning logic flag
    private boolean hasShownWarningDialog = false;

    /**
     * Order matters here: session routing runs before any view is bound, views are bound before
     * the first showTab, and the config check runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must exist before the routing checks below, since each one reads the stored session.
        sessionManager = new SessionManager(this);

        // Session Auth Check
        if (!sessionManager.isLoggedIn()) {
            // Each redirect finishes this activity and returns, so no views are bound and no
            // requests start for a session that does not belong on this screen.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        // Check if agent is blocked
        if (sessionManager.isBlocked()) {
            startActivity(new Intent(this, BlockedActivity.class));
            finish();
            return;
        }

        // Team leaders get their own main screen
        if (sessionManager.isTeamLeader()) {
            startActivity(new Intent(this, TlMainActivity.class));
            finish();
            return;
        }

        // These three are looked up on the activity layout; the tab content views come from
        // separately inflated layouts in initViews.
        fragmentContainer = findViewById(R.id.fragmentContainer);
        customBottomNav = findViewById(R.id.customBottomNav);
        drawerLayout = findViewById(R.id.drawerLayout);

        // The top inset goes to the tab container and the bottom inset to the custom bar, so
        // content clears the status bar and the bar clears the navigation bar.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.coordinatorRoot), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            
            // Add top status bar padding dynamically to the secondary fragment container
            fragmentContainer.setPadding(0, systemBars.top, 0, 0);
            
            // Add bottom navigation and system navigation bar insets dynamically to custom bottom bar
            int extra = (int) (10 * getResources().getDisplayMetrics().density);
            int baseVertical = (int) (8 * getResources().getDisplayMetrics().density);
            // With density 2.0, extra is 20 px and baseVertical is 16 px; a 48 px navigation bar
            // inset gives the bar 16 px top padding and 68 px bottom padding.
            customBottomNav.setPadding(0, baseVertical, 0, extra + systemBars.bottom);
            
            // The insets are returned unchanged, so other views in the hierarchy still receive
            // them.
            return insets;
        });

        // initViews must come before setupBottomNavigation and showTab, because showTab adds
        // viewHome and loadDashboardData uses swipeRefreshHome, both created here.
        initViews();
        setupNavigationDrawer();
        setupBottomNavigation();

        // Start with Home tab
        showTab(R.id.tabHome);

        // Check maintenance on launch
        checkAppConfigAndMaintenance();
    }

    /**
     * Inflates each tab layout without attaching it, binds its views and wires its listeners. It
     * also starts the partner carousel, so the auto scroll and the partner fetch begin during
     * onCreate.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);

        // --- TAB 1: Dashboard (Home) ---
        viewHome = inflater.inflate(R.layout.layout_tab_home, fragmentContainer, false);
        // The home view was inflated with attachToRoot false; showTab adds it to fragmentContainer
        // only when Home is selected.
        tvHeaderName = viewHome.findViewById(R.id.tvHeaderName);
        tvHeaderAgentId = viewHome.findViewById(R.id.tvHeaderAgentId);
        tvTotalEarnings = viewHome.findViewById(R.id.tvTotalEarnings);
        tvLifetimeEarnedSub = viewHome.findViewById(R.id.tvLifetimeEarnedSub);
        tvCountPending = viewHome.findViewById(R.id.tvCountPending);
        tvCountApproved = viewHome.findViewById(R.id.tvCountApproved);
        tvCountRejected = viewHome.findViewById(R.id.tvCountRejected);
        swipeRefreshHome = viewHome.findViewById(R.id.swipeRefreshHome);

        // Set agent info
        tvHeaderName.setText(sessionManager.getAgentName());
        // Header texts are set once here from the session and are not refreshed by the dashboard
        // response.
        tvHeaderAgentId.setText("Agent ID: " + sessionManager.getAgentCode());

        // Pull-to-refresh runs the same loader that showTab and onResume call.
        swipeRefreshHome.setOnRefreshListener(this::loadDashboardData);

        // Open Drawer / Avatar
        View ivMenuDrawer = viewHome.findViewById(R.id.ivMenuDrawer);
        // The menu icon is optional in the layout, but the avatar below is looked up without a
        // null check and is expected to exist.
        if (ivMenuDrawer != null) {
            ivMenuDrawer.setOnClickListener(v -> {
                if (drawerLayout != null) drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
            });
        }
        viewHome.findViewById(R.id.ivHeaderAvatar).setOnClickListener(v -> {
            if (drawerLayout != null) drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
        });

        // Home themed action listeners
        viewHome.findViewById(R.id.btnViewWallet).setOnClickListener(v -> showTab(R.id.tabWallet));

        // Lead Status Card listeners
        viewHome.findViewById(R.id.cardPending).setOnClickListener(v -> filterLeadsByStatus("PENDING"));
        // Each status card sets the shared lead status and switches to the Leads tab, where
        // syncLeadsChipAndLoad matches the chip and loads.
        viewHome.findViewById(R.id.cardApproved).setOnClickListener(v -> filterLeadsByStatus("APPROVED"));
        viewHome.findViewById(R.id.cardRejected).setOnClickListener(v -> filterLeadsByStatus("REJECTED"));

        // Quick Action listeners
        viewHome.findViewById(R.id.btnActionAddLead).setOnClickListener(v -> startActivity(new Intent(this, AddLeadActivity.class)));
        // Passing null selects the All chip, giving the full lead history.
        viewHome.findViewById(R.id.btnActionLeadHistory).setOnClickListener(v -> filterLeadsByStatus(null));
        viewHome.findViewById(R.id.btnActionMyWallet).setOnClickListener(v -> showTab(R.id.tabWallet));
        viewHome.findViewById(R.id.btnActionWithdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        viewHome.findViewById(R.id.btnActionProfile).setOnClickListener(v -> showTab(R.id.tabProfile));
        viewHome.findViewById(R.id.btnActionSupport).setOnClickListener(v -> showSupportDialog());

        // Setup Partner Apps Slider listener
        rvPartnerApps = viewHome.findViewById(R.id.rvPartnerApps);
        // The partner carousel is set up only when the home layout contains the list.
        if (rvPartnerApps != null) {
            setupPartnerApps(rvPartnerApps);
        }

        // Bind bottom banner views
        layoutBottomBannerContainer = viewHome.findViewById(R.id.layoutBottomBannerContainer);
        // Bound even when null; updateBottomBanners returns early without the container and checks
        // the other views one by one.
        cardSingleBanner = viewHome.findViewById(R.id.cardSingleBanner);
        ivSingleBanner = viewHome.findViewById(R.id.ivSingleBanner);
        layoutBannerSlider = viewHome.findViewById(R.id.layoutBannerSlider);
        vpBannerSlider = viewHome.findViewById(R.id.vpBannerSlider);
        layoutBannerDots = viewHome.findViewById(R.id.layoutBannerDots);

        // --- TAB 2: Leads ---
        viewLeads = inflater.inflate(R.layout.layout_tab_leads, fragmentContainer, false);
        // The leads tab is built before its chip listener is registered, so later chip changes can
        // call loadLeadsData with swipeRefreshLeads already bound.
        rvLeads = viewLeads.findViewById(R.id.rvLeads);
        tvEmptyLeads = viewLeads.findViewById(R.id.tvEmptyLeads);
        swipeRefreshLeads = viewLeads.findViewById(R.id.swipeRefreshLeads);

        rvLeads.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives leadList itself; a tapped lead is passed whole to the detail screen
        // as an extra.
        leadAdapter = new LeadAdapter(this, leadList, lead -> {
            Intent intent = new Intent(this, LeadDetailActivity.class);
            intent.putExtra("lead", lead);
            startActivity(intent);
        });
        rvLeads.setAdapter(leadAdapter);

        // --- Setup Leads Search Bar ---
        android.widget.EditText etSearchLeads = viewLeads.findViewById(R.id.etSearchLeads);
        android.widget.ImageView btnClearSearchLeads = viewLeads.findViewById(R.id.btnClearSearchLeads);
        // Search filters only the leads already loaded in the adapter; it sends no request.
        if (etSearchLeads != null) {
            etSearchLeads.addTextChangedListener(new android.text.TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String query = s.toString();
                    if (btnClearSearchLeads != null) {
                        // The clear button is visible only while the query has text.
                        btnClearSearchLeads.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
                    }
                    if (leadAdapter != null) {
                        leadAdapter.filter(query);
                        // The empty view follows the filtered result, so a query with no match
                        // shows the empty text even when leads are loaded.
                        tvEmptyLeads.setVisibility(leadAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                @Override public void afterTextChanged(android.text.Editable s) {}
            });

            if (btnClearSearchLeads != null) {
                // Setting empty text fires onTextChanged, which hides this button and resets the
                // adapter filter.
                btnClearSearchLeads.setOnClickListener(v -> etSearchLeads.setText(""));
            }
        }

        // --- Setup Leads ChipGroup Filter Listener ---
        ChipGroup chipGroupStatus = viewLeads.findViewById(R.id.chipGroupStatus);
        // Maps the checked chip to the shared status string and reloads. No checked chip, or the
        // All chip, gives null, which asks for every status.
        chipGroupStatus.setOnCheckedStateChangeListener((group, checkedIds) -> {
            if (checkedIds.contains(R.id.chipPending)) {
                currentLeadStatus = "PENDING";
            } else if (checkedIds.contains(R.id.chipApproved)) {
                currentLeadStatus = "APPROVED";
            } else if (checkedIds.contains(R.id.chipRejected)) {
                currentLeadStatus = "REJECTED";
            } else {
                currentLeadStatus = null; // All
            }
            // Reached both from taps and from check() in syncLeadsChipAndLoad, so one status
            // change triggers one request.
            loadLeadsData();
        });

        // Refresh reloads with whatever status is current, not necessarily All.
        swipeRefreshLeads.setOnRefreshListener(this::loadLeadsData);

        // --- TAB 3: Wallet ---
        viewWallet = inflater.inflate(R.layout.layout_tab_wallet, fragmentContainer, false);
        // Wallet views: the balance comes from the wallet request and the list from the ledger
        // request in loadWalletData.
        tvWalletAvailableBalance = viewWallet.findViewById(R.id.tvWalletAvailableBalance);
        rvTransactions = viewWallet.findViewById(R.id.rvTransactions);
        tvEmptyTx = viewWallet.findViewById(R.id.tvEmptyTx);
        swipeRefreshWallet = viewWallet.findViewById(R.id.swipeRefreshWallet);

        rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        // Performance: disable nested scrolling,
        // prevent re-layout on each bind, and keep more item views cached
        rvTransactions.setNestedScrollingEnabled(false);
        // These settings keep the ledger list from re-measuring itself on each data change and
        // keep up to 25 off-screen rows bound.
        rvTransactions.setHasFixedSize(true);
        rvTransactions.setItemViewCacheSize(25);
        // Like the leads list, the adapter gets txList itself and is refilled through setData.
        txAdapter = new TransactionAdapter(this, txList);
        rvTransactions.setAdapter(txAdapter);

        // Filter Transaction ChipGroup listener & direct tab dropdown menu
        ChipGroup chipGroupTxStatus = viewWallet.findViewById(R.id.chipGroupTxStatus);
        android.widget.TextView tvTxFilterDropdown = viewWallet.findViewById(R.id.tvTxFilter);

        if (chipGroupTxStatus != null) {
            chipGroupTxStatus.setOnCheckedStateChangeListener((group, checkedIds) -> {
                // An empty selection changes nothing, so the previous filter and label stay in
                // place.
                if (checkedIds.isEmpty()) return;
                // Only the first checked id is used, since one chip decides the status filter.
                int checkedId = checkedIds.get(0);
                if (checkedId == R.id.chipTxAll) {
                    txAdapter.setStatusFilter("ALL");
                    if (tvTxFilterDropdown != null) tvTxFilterDropdown.setText("All ▼");
                } else if (checkedId == R.id.chipTxApproved) {
                    txAdapter.setStatusFilter("APPROVED");
                    if (tvTxFilterDropdown != null) tvTxFilterDropdown.setText("Approved ▼");
                } else if (checkedId == R.id.chipTxPending) {
                    txAdapter.setStatusFilter("PENDING");
                    if (tvTxFilterDropdown != null) tvTxFilterDropdown.setText("Pending ▼");
                } else if (checkedId == R.id.chipTxRejected) {
                    txAdapter.setStatusFilter("REJECTED");
                    if (tvTxFilterDropdown != null) tvTxFilterDropdown.setText("Rejected ▼");
                } else {
                    txAdapter.setStatusFilter("ALL");
                    if (tvTxFilterDropdown != null) tvTxFilterDropdown.setText("All ▼");
                }

                // Update empty visibility
                tvEmptyTx.setVisibility(txAdapter.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }

        if (tvTxFilterDropdown != null) {
            // Popup alternative to the chips. When the chip group exists it selects the matching
            // chip, so the chip listener stays the single place that sets the filter and label.
            tvTxFilterDropdown.setOnClickListener(v -> {
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(this, v);
                // Item ids 1 to 4 are the values the click handler below compares against;
                // reordering these needs the branches changed too.
                popupMenu.getMenu().add(0, 1, 0, "All (सभी लेन-देन)");
                popupMenu.getMenu().add(0, 2, 1, "Approved (स्वीकृत / क्रेडिट)");
                popupMenu.getMenu().add(0, 3, 2, "Pending (पेंडिंग निकासी)");
                popupMenu.getMenu().add(0, 4, 3, "Rejected (अस्वीकृत / रिफंड)");

                popupMenu.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    if (id == 1) {
                        // check() fires the chip listener, which sets the filter and the dropdown
                        // text; the else branch only sets the filter and leaves the label as it
                        // was.
                        if (chipGroupTxStatus != null) chipGroupTxStatus.check(R.id.chipTxAll);
                        else txAdapter.setStatusFilter("ALL");
                    } else if (id == 2) {
                        if (chipGroupTxStatus != null) chipGroupTxStatus.check(R.id.chipTxApproved);
                        else txAdapter.setStatusFilter("APPROVED");
                    } else if (id == 3) {
                        if (chipGroupTxStatus != null) chipGroupTxStatus.check(R.id.chipTxPending);
                        else txAdapter.setStatusFilter("PENDING");
                    } else if (id == 4) {
                        if (chipGroupTxStatus != null) chipGroupTxStatus.check(R.id.chipTxRejected);
                        else txAdapter.setStatusFilter("REJECTED");
                    }
                    // Run after the selection so the empty view matches the new filter in both
                    // paths.
                    tvEmptyTx.setVisibility(txAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                    return true;
                });
                popupMenu.show();
            });
        }

        // --- Setup Transaction Search Bar ---
        android.widget.EditText etSearchTx = viewWallet.findViewById(R.id.etSearchTx);
        android.widget.ImageView btnClearSearchTx = viewWallet.findViewById(R.id.btnClearSearchTx);
        // Works like the lead search: it filters the loaded ledger rows without any network call.
        if (etSearchTx != null) {
            etSearchTx.addTextChangedListener(new android.text.TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String query = s.toString();
                    if (btnClearSearchTx != null) {
                        btnClearSearchTx.setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
                    }
                    if (txAdapter != null) {
                        txAdapter.filter(query);
                        // Status filter and text query are both set on the same adapter, and
                        // isEmpty is read after each change.
                        tvEmptyTx.setVisibility(txAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                @Override public void afterTextChanged(android.text.Editable s) {}
            });

            if (btnClearSearchTx != null) {
                // Clearing the text triggers onTextChanged, which hides the button and removes the
                // query filter.
                btnClearSearchTx.setOnClickListener(v -> etSearchTx.setText(""));
            }
        }

        // The withdraw screen is a separate activity; the balance is reloaded when this activity
        // resumes on the Wallet tab.
        viewWallet.findViewById(R.id.btnWithdrawFromWallet).setOnClickListener(v -> {
            startActivity(new Intent(this, WithdrawActivity.class));
        });

        // Refresh reruns both wallet requests.
        swipeRefreshWallet.setOnRefreshListener(this::loadWalletData);

        // --- TAB 4: Profile ---
        viewProfile = inflater.inflate(R.layout.layout_tab_profile, fragmentContainer, false);

        // Profile texts are filled once from the session; unlike the other tabs, this tab loads
        // nothing from the network.
        TextView tvProfileName = viewProfile.findViewById(R.id.tvProfileName);
        TextView tvProfileAgentId = viewProfile.findViewById(R.id.tvProfileAgentId);
        TextView tvProfileMobile = viewProfile.findViewById(R.id.tvProfileMobile);

        tvProfileName.setText(sessionManager.getAgentName());
        tvProfileAgentId.setText(sessionManager.getAgentCode());
        // The stored mobile is shown with a fixed +91 prefix.
        tvProfileMobile.setText("+91 " + sessionManager.getAgentMobile());

        // Setup profile menu items click events
        viewProfile.findViewById(R.id.itemMenuWallet).setOnClickListener(v -> showTab(R.id.tabWallet));
        // History opens the Leads tab with the last-used status, unlike the drawer item, which
        // resets it to All.
        viewProfile.findViewById(R.id.itemMenuHistory).setOnClickListener(v -> showTab(R.id.tabLeads));
        viewProfile.findViewById(R.id.itemMenuWithdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        viewProfile.findViewById(R.id.itemMenuChangePass).setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        viewProfile.findViewById(R.id.itemMenuSupport).setOnClickListener(v -> showSupportDialog());
        viewProfile.findViewById(R.id.itemMenuLogout).setOnClickListener(v -> performLogout());
    }

    /**
     * Binds the bar's icons and labels that showTab recolors, so it must run before the first
     * showTab.
     */
    private void setupBottomNavigation() {
        tabHome = findViewById(R.id.tabHome);
        tabLeads = findViewById(R.id.tabLeads);
        tabWallet = findViewById(R.id.tabWallet);
        tabProfile = findViewById(R.id.tabProfile);

        ivTabHome = findViewById(R.id.ivTabHome);
        ivTabLeads = findViewById(R.id.ivTabLeads);
        ivTabWallet = findViewById(R.id.ivTabWallet);
        ivTabProfile = findViewById(R.id.ivTabProfile);

        tvTabHome = findViewById(R.id.tvTabHome);
        tvTabLeads = findViewById(R.id.tvTabLeads);
        tvTabWallet = findViewById(R.id.tvTabWallet);
        tvTabProfile = findViewById(R.id.tvTabProfile);

        // Each bar item routes through showTab, which also reloads that tab's data.
        tabHome.setOnClickListener(v -> showTab(R.id.tabHome));
        tabLeads.setOnClickListener(v -> showTab(R.id.tabLeads));
        tabWallet.setOnClickListener(v -> showTab(R.id.tabWallet));
        tabProfile.setOnClickListener(v -> showTab(R.id.tabProfile));
    }

    /**
     * Swaps the selected tab's view into the container, resets all four bar items to inactive,
     * then highlights the chosen one. Showing Home, Leads or Wallet reloads its data every time,
     * including re-selecting the tab already shown.
     */
    public void showTab(int tabId) {
        this.currentTab = tabId;
        // Removing the current view first is needed because a view can belong to only one parent,
        // and each tab view is reused on every switch.
        fragmentContainer.removeAllViews();

        int colorActive = ContextCompat.getColor(this, R.color.primary);
        // Hard-coded inactive color, while the active color comes from resources.
        int colorInactive = 0xFF64748B;

        // Reset all nav tabs
        ivTabHome.setColorFilter(colorInactive);
        tvTabHome.setTextColor(colorInactive);
        tvTabHome.setTypeface(null, android.graphics.Typeface.NORMAL);

        ivTabLeads.setColorFilter(colorInactive);
        tvTabLeads.setTextColor(colorInactive);
        tvTabLeads.setTypeface(null, android.graphics.Typeface.NORMAL);

        ivTabWallet.setColorFilter(colorInactive);
        tvTabWallet.setTextColor(colorInactive);
        tvTabWallet.setTypeface(null, android.graphics.Typeface.NORMAL);

        ivTabProfile.setColorFilter(colorInactive);
        tvTabProfile.setTextColor(colorInactive);
        tvTabProfile.setTypeface(null, android.graphics.Typeface.NORMAL);

        // Select and add specific view
        if (tabId == R.id.tabHome) {
            ivTabHome.setColorFilter(colorActive);
            tvTabHome.setTextColor(colorActive);
            tvTabHome.setTypeface(null, android.graphics.Typeface.BOLD);
            fragmentContainer.addView(viewHome);
            // Home reloads the dashboard each time it is shown.
            loadDashboardData();
        } else if (tabId == R.id.tabLeads) {
            ivTabLeads.setColorFilter(colorActive);
            tvTabLeads.setTextColor(colorActive);
            tvTabLeads.setTypeface(null, android.graphics.Typeface.BOLD);
            fragmentContainer.addView(viewLeads);
            // Leads goes through the chip sync rather than loading directly, so the chip shown
            // always matches the status requested.
            syncLeadsChipAndLoad();
        } else if (tabId == R.id.tabWallet) {
            ivTabWallet.setColorFilter(colorActive);
            tvTabWallet.setTextColor(colorActive);
            tvTabWallet.setTypeface(null, android.graphics.Typeface.BOLD);
            fragmentContainer.addView(viewWallet);
            // Wallet runs both the balance and ledger requests.
            loadWalletData();
        } else if (tabId == R.id.tabProfile) {
            ivTabProfile.setColorFilter(colorActive);
            tvTabProfile.setTextColor(colorActive);
            tvTabProfile.setTypeface(null, android.graphics.Typeface.BOLD);
            // Profile only swaps the view; an unknown tab id leaves the container empty with all
            // bar items inactive.
            fragmentContainer.addView(viewProfile);
        }
    }

    /**
     * Sets the status before switching, so syncLeadsChipAndLoad reads the new value; null means
     * all statuses.
     */
    public void filterLeadsByStatus(String status) {
        this.currentLeadStatus = status;
        showTab(R.id.tabLeads);
    }

    /**
     * Turns the status string into a chip id and makes sure exactly one request follows.
     */
    private void syncLeadsChipAndLoad() {
        ChipGroup chipGroupStatus = viewLeads.findViewById(R.id.chipGroupStatus);
        // Any status other than the three known strings, including null, maps to the All chip.
        int chipId = R.id.chipAll;
        if ("PENDING".equals(currentLeadStatus)) {
            chipId = R.id.chipPending;
        } else if ("APPROVED".equals(currentLeadStatus)) {
            chipId = R.id.chipApproved;
        } else if ("REJECTED".equals(currentLeadStatus)) {
            chipId = R.id.chipRejected;
        }

        // Checking a different chip fires the group listener, which loads; when the chip already
        // matches no change fires, so the load is called here instead.
        if (chipGroupStatus.getCheckedChipId() != chipId) {
            chipGroupStatus.check(chipId);
        } else {
            loadLeadsData();
        }
    }

    // --- Helper : setup navigation drawer actions ---
    private void setupNavigationDrawer() {
        // Every drawer item is optional, and nothing is wired when the layout has no drawer.
        if (drawerLayout != null) {
            TextView tvDrawerAgentName = findViewById(R.id.tvDrawerAgentName);
            TextView tvDrawerAgentCode = findViewById(R.id.tvDrawerAgentCode);
            TextView tvDrawerAgentMobile = findViewById(R.id.tvDrawerAgentMobile);

            // Drawer texts use the same session values and prefixes as the home header and the
            // profile tab.
            if (tvDrawerAgentName != null) tvDrawerAgentName.setText(sessionManager.getAgentName());
            if (tvDrawerAgentCode != null) tvDrawerAgentCode.setText("Agent ID: " + sessionManager.getAgentCode());
            if (tvDrawerAgentMobile != null) tvDrawerAgentMobile.setText("+91 " + sessionManager.getAgentMobile());

            View drawerItemDownloadApp = findViewById(R.id.drawerItemDownloadApp);
            if (drawerItemDownloadApp != null) {
                drawerItemDownloadApp.setOnClickListener(v -> {
                    // Each item closes the drawer before acting, so the drawer is not left open
                    // over the new tab or over the screen shown on return.
                    drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                    openTrustAppPlayStore();
                });
            }

            View drawerItemHome = findViewById(R.id.drawerItemHome);
            if (drawerItemHome != null) drawerItemHome.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                showTab(R.id.tabHome);
            });

            View drawerItemUserGuide = findViewById(R.id.drawerItemUserGuide);
            if (drawerItemUserGuide != null) drawerItemUserGuide.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                startActivity(new Intent(this, UserGuideActivity.class));
            });

            View drawerItemAddLead = findViewById(R.id.drawerItemAddLead);
            if (drawerItemAddLead != null) drawerItemAddLead.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                startActivity(new Intent(this, AddLeadActivity.class));
            });

            View drawerItemLeads = findViewById(R.id.drawerItemLeads);
            if (drawerItemLeads != null) drawerItemLeads.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                // Uses null, so the drawer's leads entry always opens the All view.
                filterLeadsByStatus(null);
            });

            View drawerItemWallet = findViewById(R.id.drawerItemWallet);
            if (drawerItemWallet != null) drawerItemWallet.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                showTab(R.id.tabWallet);
            });

            View drawerItemWithdraw = findViewById(R.id.drawerItemWithdraw);
            if (drawerItemWithdraw != null) drawerItemWithdraw.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                startActivity(new Intent(this, WithdrawActivity.class));
            });

            View drawerItemChangePass = findViewById(R.id.drawerItemChangePass);
            if (drawerItemChangePass != null) drawerItemChangePass.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                startActivity(new Intent(this, ChangePasswordActivity.class));
            });

            View drawerItemSupport = findViewById(R.id.drawerItemSupport);
            if (drawerItemSupport != null) drawerItemSupport.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                showSupportDialog();
            });

            View drawerItemLogout = findViewById(R.id.drawerItemLogout);
            if (drawerItemLogout != null) drawerItemLogout.setOnClickListener(v -> {
                drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                performLogout();
            });
        }
    }

    /**
     * Opens the app's store listing in up to three steps. Each try returns on success, and a
     * failed startActivity, for example when nothing handles the intent, moves on to the next
     * step.
     */
    public void openTrustAppPlayStore() {
        // Method 1: try market scheme with Google Play Store package specifier
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.TRUST_APP_PACKAGE));
            // First try pins the intent to the Play Store package, so the market link cannot open
            // in a different store app.
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return;
        } catch (Exception ignored) {
            // ignore
        }

        // Method 2: try market scheme without explicit package specifier
        try {
            // Second try lets any app that handles market links open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.TRUST_APP_PACKAGE));
            startActivity(intent);
            return;
        } catch (Exception ignored) {
            // ignore
        }

        // Method 3: Standard web intent
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.TRUST_APP_PLAYSTORE_URL)));
    }

    /**
     * Back closes the drawer first, then returns to Home from another tab, and only on Home asks
     * for a second press to exit.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
            return;
        }

        // Any tab other than Home goes back to Home instead of leaving the app.
        if (currentTab != R.id.tabHome) {
            showTab(R.id.tabHome);
            return;
        }
        // A press at time T stores T; a second press at T+1500 ms exits, since T+2000 is later,
        // while one at T+2500 shows the toast again and restarts the window.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            backPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * Runs on launch and on each resume. A successful body always overwrites the support contacts,
     * and then either diverts to maintenance or applies the update check and banners.
     */
    private void checkAppConfigAndMaintenance() {
        ApiClient.getService(this).getAppConfig().enqueue(new Callback<ApiService.ConfigData>() {
            @Override
            public void onResponse(Call<ApiService.ConfigData> call, Response<ApiService.ConfigData> response) {
                // A screen already left opens no maintenance screen and loads no banner.
                if (isFinishing() || isDestroyed()) return;
                // Errors and empty bodies change nothing, so the previous contacts and banners
                // stay.
                if (response.isSuccessful() && response.body() != null) {
                    ApiService.ConfigData config = response.body();
                    // The values are taken even when empty; showSupportDialog skips a channel
                    // whose value is empty.
                    showSupportMobile = config.show_support_mobile;
                    supportMobile = config.support_mobile;
                    showSupportEmail = config.show_support_email;
                    supportEmail = config.support_email;

                    if (config.maintenance_mode) {
                        Intent intent = new Intent(MainActivity.this, MaintenanceActivity.class);
                        // Clearing the task removes this activity and anything under it, so back
                        // cannot return to the main screen during maintenance.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        // Update check and banners run only when maintenance is off, each skipped
                        // when its config field is absent.
                        if (config.app_update != null) {
                            com.velmezo.app.utils.AppUpdateHelper.checkAndShowUpdate(MainActivity.this, config.app_update);
                        }
                        if (config.bottom_banners != null) {
                            updateBottomBanners(config.bottom_banners);
                        }
                    }
                }
            }

            // A failed config call keeps the current support values and leaves the banners as they
            // are.
            @Override
            public void onFailure(Call<ApiService.ConfigData> call, Throwable t) {
                // Silent error
            }
        });
    }

    /**
     * Fetches the dashboard and fills the balance, lifetime total and lead counts. On the way it
     * can hand off to the session-expired, blocked or warning handling.
     */
    private void loadDashboardData() {
        // The spinner is cleared on every response and failure below before any other handling.
        swipeRefreshHome.setRefreshing(true);
        ApiClient.getService(this).getDashboard().enqueue(new Callback<ApiResponse<DashboardData>>() {
            @Override
            public void onResponse(Call<ApiResponse<DashboardData>> call, Response<ApiResponse<DashboardData>> response) {
                swipeRefreshHome.setRefreshing(false);
                // Status codes are checked before isSuccessful, because 401 and 403 come back as
                // error responses.
                if (response.code() == 401) {
                    handleSessionExpired();
                } else if (response.code() == 403) {
                    // For a 403, the reason is read from the JSON error body, trying block_reason
                    // first and then message; unreadable or non-JSON bodies leave it null.
                    String blockReason = null;
                    try {
                        if (response.errorBody() != null) {
                            String errorStr = response.errorBody().string();
                            org.json.JSONObject errorJson = new org.json.JSONObject(errorStr);
                            blockReason = errorJson.optString("block_reason", null);
                            if (blockReason == null) {
                                blockReason = errorJson.optString("message", null);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // A null reason still leads to the blocked screen, just without the reason
                    // extra.
                    handleAccountSuspended(blockReason);
                } else if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    DashboardData data = response.body().getData();
                    if (data != null) {
                        Agent agent = data.getAgent();
                        if (agent != null) {
                            // A blocked agent leaves for the blocked screen, and the return skips
                            // filling the figures into a screen that is closing.
                            if (agent.isBlocked()) {
                                handleAccountSuspended(agent.getBlockReason());
                                return;
                            } else {
                                handleAgentWarning(agent);
                            }
                        }

                        // Balance and lifetime total both come from the wallet object inside the
                        // dashboard data.
                        double bal = data.getWallet().getAvailableBalance();
                        double earned = data.getWallet().getTotalEarned();
                        // The grouped format depends on the default locale; in an English locale a
                        // balance of 1234.5 reads "₹ 1,234.50" and a lifetime total of 1234.6
                        // reads "1,235".
                        tvTotalEarnings.setText("₹ " + String.format("%,.2f", bal));
                        if (tvLifetimeEarnedSub != null) {
                            tvLifetimeEarnedSub.setText("Total Earned: ₹" + String.format("%,.0f", earned));
                        }

                        // Update lead status pill counts
                        tvCountPending.setText("(" + data.getCounts().getPending() + ")");
                        // Counts are wrapped in parentheses, so 3 pending leads show as "(3)".
                        tvCountApproved.setText("(" + data.getCounts().getApproved() + ")");
                        tvCountRejected.setText("(" + data.getCounts().getRejected() + ")");
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DashboardData>> call, Throwable t) {
                swipeRefreshHome.setRefreshing(false);
            }
        });
    }

    /**
     * Shows or hides the warning banner on every dashboard load, and shows the blocking warning
     * dialog at most once for each instance of this activity.
     */
    private void handleAgentWarning(Agent agent) {
        if (agent == null || viewHome == null) return;

        View cardAgentWarningBanner = viewHome.findViewById(R.id.cardAgentWarningBanner);
        TextView tvAgentWarningMessage = viewHome.findViewById(R.id.tvAgentWarningMessage);
        TextView tvWarningDate = viewHome.findViewById(R.id.tvWarningDate);

        // The banner's visibility follows hasWarning on each load, so a warning cleared on the
        // server hides it at the next refresh.
        if (agent.hasWarning()) {
            if (cardAgentWarningBanner != null) {
                cardAgentWarningBanner.setVisibility(View.VISIBLE);
            }
            if (tvAgentWarningMessage != null) {
                tvAgentWarningMessage.setText(agent.getWarningMessage());
            }
            if (tvWarningDate != null && agent.getWarningCreatedAt() != null) {
                String createdAt = agent.getWarningCreatedAt();
                // A date-time string keeps only its first 10 characters, so a timestamp in the ISO
                // date-time form shows just its date part; shorter strings are shown whole.
                tvWarningDate.setText(createdAt.length() >= 10 ? createdAt.substring(0, 10) : createdAt);
            }

            // Show alert dialog only once
            if (!hasShownWarningDialog) {
                // The flag is set before show, so a second dashboard load before the dialog is
                // dismissed cannot open another. Being a field, it resets when the activity is
                // recreated.
                hasShownWarningDialog = true;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle("⚠️ जरूरी चेतावनी (Admin Warning Notice)")
                       .setMessage(agent.getWarningMessage() + "\n\n⚠️ सख्त निर्देश: केवल ग्राहक का सीधा पासपोर्ट साइज चेहरा ही मान्य है। शादी, पार्टी, ग्रुप फोटो या गलत दस्तावेज डालने पर आपकी एजेंट आईडी हमेशा के लिए ब्लॉक कर दी जाएगी।")
                       .setPositiveButton("मैंने समझ लिया (I Understand)", null)
                       .setCancelable(false)
                       .show();
            }
        } else {
            // Without a warning the banner is hidden, but the flag stays set for the rest of this
            // activity instance.
            if (cardAgentWarningBanner != null) {
                cardAgentWarningBanner.setVisibility(View.GONE);
            }
        }
    }

    private void handleSessionExpired() {
        // Network callbacks can land after the activity is finishing, and a dialog shown then
        // would fail, so the call is dropped. Calls that expire together share one dialog.
        if (isFinishing() || isDestroyed() || (sessionExpiredDialog != null && sessionExpiredDialog.isShowing())) return;
        sessionExpiredDialog = new AlertDialog.Builder(this)
                .setTitle("Session Expired")
                .setMessage("Your login session has expired. Please log in again to continue.")
                .setCancelable(false)
                .setPositiveButton("Log In", (dialog, which) -> {
                    // The stored session is cleared before LoginActivity starts, and the cleared
                    // task leaves no main screen to return to.
                    sessionManager.logout();
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    /**
     * Used by the leads, wallet and ledger callbacks, which pass no reason from the error body.
     */
    private void handleAccountSuspended() {
        handleAccountSuspended(null);
    }

    /**
     * Records the blocked status in the session, passes a non-blank reason trimmed, and replaces
     * the whole task with the blocked screen.
     */
    private void handleAccountSuspended(String apiReason) {
        if (isFinishing() || isDestroyed()) return;
        // Written before the screen change, so the stored status already says blocked when the
        // blocked screen opens.
        sessionManager.setAgentStatus("BLOCKED");
        Intent intent = new Intent(this, BlockedActivity.class);
        // Blank or whitespace-only reasons are left out, so BlockedActivity gets no extra instead
        // of an empty one.
        if (apiReason != null && !apiReason.trim().isEmpty()) {
            intent.putExtra("block_reason", apiReason.trim());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Requests leads for the current status and replaces the list contents. onResume does not call
     * it, so leads refresh on tab show, chip change or pull.
     */
    private void loadLeadsData() {
        swipeRefreshLeads.setRefreshing(true);
        // currentLeadStatus is read when the call is built, so the request carries the status
        // selected at that moment.
        ApiClient.getService(this).getLeads(currentLeadStatus, 1, 50).enqueue(new Callback<ApiResponse<ApiService.LeadsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ApiService.LeadsResponse>> call, Response<ApiResponse<ApiService.LeadsResponse>> response) {
                // An answer for a chip no longer selected is dropped; the selected chip's follows.
                if (!TextUtils.equals(call.request().url().queryParameter("status"), currentLeadStatus)) return;
                // Dropped answers also leave the spinner on, since the selected chip's own request
                // will turn it off. TextUtils.equals counts two nulls as equal, so the All request
                // passes.
                swipeRefreshLeads.setRefreshing(false);
                if (response.code() == 401) {
                    handleSessionExpired();
                } else if (response.code() == 403) {
                    handleAccountSuspended();
                } else if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Cleared even when the data has no leads, so an empty result empties the list
                    // instead of keeping the old rows.
                    leadList.clear();
                    if (response.body().getData() != null && response.body().getData().leads != null) {
                        leadList.addAll(response.body().getData().leads);
                    }
                    leadAdapter.setData(leadList);
                    // The empty view is recomputed after setData, taking any active search into
                    // account.
                    tvEmptyLeads.setVisibility(leadAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ApiService.LeadsResponse>> call, Throwable t) {
                swipeRefreshLeads.setRefreshing(false);
            }
        });
    }

    private void loadWalletData() {
        // Two requests run at once here, the balance and the ledger; only the ledger's callbacks
        // turn the spinner off.
        swipeRefreshWallet.setRefreshing(true);
        // Fetch wallet balances
        ApiClient.getService(this).getWallet().enqueue(new Callback<ApiResponse<WalletData>>() {
            @Override
            public void onResponse(Call<ApiResponse<WalletData>> call, Response<ApiResponse<WalletData>> response) {
                // The same 401 and 403 routing as the dashboard, without reading a reason from the
                // error body.
                if (response.code() == 401) {
                    handleSessionExpired();
                } else if (response.code() == 403) {
                    handleAccountSuspended();
                } else if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    WalletData data = response.body().getData();
                    if (data != null) {
                        // Same grouped two-decimal format as the home balance.
                        tvWalletAvailableBalance.setText("₹ " + String.format("%,.2f", data.getAvailableBalance()));
                    }
                }
            }

            // A failed balance call leaves the previous balance on screen.
            @Override
            public void onFailure(Call<ApiResponse<WalletData>> call, Throwable t) {}
        });

        // Fetch Transaction ledger
        ApiClient.getService(this).getTransactions(1, 100).enqueue(new Callback<ApiResponse<ApiService.TransactionsResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ApiService.TransactionsResponse>> call, Response<ApiResponse<ApiService.TransactionsResponse>> response) {
                // The spinner is turned off before the status checks, so it stops even when the
                // response leads to a dialog or another screen.
                swipeRefreshWallet.setRefreshing(false);
                if (response.code() == 401) {
                    handleSessionExpired();
                } else if (response.code() == 403) {
                    handleAccountSuspended();
                } else if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Refilled the same way as the leads: clear, add any transactions, then hand
                    // the same list to the adapter.
                    txList.clear();
                    if (response.body().getData() != null && response.body().getData().transactions != null) {
                        txList.addAll(response.body().getData().transactions);
                    }
                    txAdapter.setData(txList);
                    tvEmptyTx.setVisibility(txAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ApiService.TransactionsResponse>> call, Throwable t) {
                swipeRefreshWallet.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the message and buttons from whichever support channels are enabled and non-empty,
     * using the values from the latest config.
     */
    private void showSupportDialog() {
        StringBuilder msg = new StringBuilder();
        java.util.List<String> options = new java.util.ArrayList<>();

        // A channel counts only when its show flag is true and its value is non-empty; options is
        // used just for its size and its first entry's prefix.
        if (showSupportMobile && !TextUtils.isEmpty(supportMobile)) {
            msg.append("Phone: ").append(supportMobile).append("\n");
            options.add("Call Phone: " + supportMobile);
        }
        if (showSupportEmail && !TextUtils.isEmpty(supportEmail)) {
            msg.append("Email: ").append(supportEmail).append("\n");
            options.add("Send Email: " + supportEmail);
        }

        // With neither channel available, an info dialog replaces the help desk dialog.
        if (options.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("Agent Support")
                    .setMessage("Direct phone/email support is currently offline. Please reach out to your administrator.")
                    .setPositiveButton("OK", null)
                    .show();
            return;
        }

        msg.append("\nSupport Hours: 10:00 AM – 7:00 PM");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Agent Support & Help Desk");
        builder.setMessage(msg.toString().trim());

        // One active channel gets a single button; both phone & email get Call and Email choices
        if (options.size() == 1) {
            // With one option, its prefix decides whether the single positive button dials or
            // emails.
            String firstOption = options.get(0);
            if (firstOption.startsWith("Call Phone")) {
                builder.setPositiveButton("Call Support", (dialog, which) -> {
                    // Everything but digits and plus signs is stripped for the tel: URI, so
                    // spaces, dashes and brackets in the stored number are removed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportMobile.replaceAll("[^0-9+]", "")));
                    startActivity(intent);
                });
            } else {
                builder.setPositiveButton("Email Support", (dialog, which) -> {
                    // ACTION_SENDTO with a mailto: URI targets apps that handle mail.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail));
                    startActivity(intent);
                });
            }
        } else {
            // With both channels, Call is the positive button and Email the neutral one, next to
            // Close.
            builder.setPositiveButton("Call Support", (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportMobile.replaceAll("[^0-9+]", "")));
                startActivity(intent);
            });
            builder.setNeutralButton("Email Support", (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail));
                startActivity(intent);
            });
        }

        builder.setNegativeButton("Close", null);
        builder.show();
    }

    /**
     * Asks for confirmation first; confirming clears the session and replaces the task with the
     * login screen, while Cancel leaves everything as it was.
     */
    private void performLogout() {
        new AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Are you sure you want to log out from VelmeZo?")
                .setPositiveButton("Yes, Logout", (dialog, which) -> {
                    sessionManager.logout();
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Fills the carousel with the built-in defaults, starts the auto scroll, pauses it on touch,
     * then asks the backend for the real list.
     */
    private void setupPartnerApps(RecyclerView rv) {
        // Defaults come first so the carousel has content before the network answer arrives.
        initDefaultPartnerApps();

        // The adapter gets partnerAppList itself, so the backend update below only needs a notify.
        partnerAppAdapter = new PartnerAppAdapter(this, partnerAppList, app -> {
            PartnerShareBottomSheet.show(this, app);
        });
        rv.setAdapter(partnerAppAdapter);

        // Initialize scroll to create seamless loop illusion
        if (!partnerAppList.isEmpty()) {
            // With the 15 defaults this starts at position 1500, so the carousel can move a long
            // way in either direction before reaching an end.
            rv.scrollToPosition(partnerAppList.size() * 100);
        }

        // Start silky-smooth auto scroll
        startAutoScroll(rv);

        // Pause on interaction/click
        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e) {
                // Down and move stop the scroll; up and cancel schedule a restart after 3000 ms,
                // and a new touch before then cancels that restart.
                if (e.getAction() == android.view.MotionEvent.ACTION_DOWN || e.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    stopAutoScroll();
                } else if (e.getAction() == android.view.MotionEvent.ACTION_UP || e.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
                    resumeAutoScrollDelayed(rv, 3000); // Resume after 3 seconds
                }
                // Returning false never intercepts, so taps and drags still reach the items and
                // the list.
                return false;
            }
        });

        // Called last, after the adapter is attached, so a quick response has an adapter to
        // notify.
        fetchPartnerAppsFromBackend();
    }

    /**
     * Clears the list before adding, so calling it again never duplicates entries. Of the 15
     * entries, only ids 1 and 4 are ACTIVE.
     */
    private void initDefaultPartnerApps() {
        partnerAppList.clear();
        partnerAppList.add(new PartnerApp(1, "SSJT", "ssjt", null, "ACTIVE", 10, "https://play.google.com/store/apps/details?id=org.shri.shyam.jansewa.trust", "org.shri.shyam.jansewa.trust", null));
        partnerAppList.add(new PartnerApp(2, "OTT", "ott", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.moveplay.app", "com.moveplay.app", null));
        partnerAppList.add(new PartnerApp(3, "VPN", "vpn", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.neo.vpn", "com.neo.vpn", null));
        partnerAppList.add(new PartnerApp(4, "PhonePe", "phonepe", null, "ACTIVE", 10, "https://play.google.com/store/apps/details?id=com.phonepe.app", "com.phonepe.app", "https://phon.pe/48w0o0kg"));
        partnerAppList.add(new PartnerApp(5, "Paytm", "paytm", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=net.one97.paytm", "net.one97.paytm", null));
        partnerAppList.add(new PartnerApp(6, "Google Pay", "gpay", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.google.android.apps.nbu.paisa.user", "com.google.android.apps.nbu.paisa.user", null));
        partnerAppList.add(new PartnerApp(7, "Amazon", "amazon", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=in.amazon.mShop.android.shopping", "in.amazon.mShop.android.shopping", null));
        partnerAppList.add(new PartnerApp(8, "Flipkart", "flipkart", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.flipkart.android", "com.flipkart.android", null));
        partnerAppList.add(new PartnerApp(9, "MyJio", "myjio", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.jio.myjio", "com.jio.myjio", null));
        partnerAppList.add(new PartnerApp(10, "Hotstar", "hotstar", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=in.startv.hotstar", "in.startv.hotstar", null));
        partnerAppList.add(new PartnerApp(11, "JioCinema", "jiocinema", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.jio.media.ondemand", "com.jio.media.ondemand", null));
        partnerAppList.add(new PartnerApp(12, "SonyLIV", "sonyliv", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.sonyliv", "com.sonyliv", null));
        partnerAppList.add(new PartnerApp(13, "ZEE5", "zee5", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.graymatrix.did", "com.graymatrix.did", null));
        partnerAppList.add(new PartnerApp(14, "Prime Video", "primevideo", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.amazon.avod.thirdpartyclient", "com.amazon.avod.thirdpartyclient", null));
        partnerAppList.add(new PartnerApp(15, "Netflix", "netflix", null, "COMING_SOON", 10, "https://play.google.com/store/apps/details?id=com.netflix.mediaclient", "com.netflix.mediaclient", null));
    }

    /**
     * Posts a self-repeating runnable that moves the list 2 px every 35 ms, about 57 px per
     * second, starting after 1000 ms.
     */
    private void startAutoScroll(RecyclerView rv) {
        // onResume on first launch finds the flag already set by setupPartnerApps, so no second
        // loop starts.
        if (isAutoScrolling || rv == null) return;
        isAutoScrolling = true;
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself even while the list is detached and only skips the
                // scroll, so the loop ends only through stopAutoScroll.
                if (rv != null && rv.isAttachedToWindow()) {
                    // Scroll right at smooth speed (2 pixels per 35ms frame)
                    rv.scrollBy(2, 0);
                }
                // 35ms frames = ~28 FPS
                autoScrollHandler.postDelayed(this, 35);
            }
        };
        autoScrollHandler.postDelayed(autoScrollRunnable, 1000); // initial sleep
    }

    /**
     * Clearing the flag first lets the next startAutoScroll post a new runnable. A restart still
     * pending from resumeAutoScrollDelayed is dropped too, so nothing scrolls after a pause.
     */
    private void stopAutoScroll() {
        isAutoScrolling = false;
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops now, which drops any earlier pending start, and schedules a fresh start.
     */
    private void resumeAutoScrollDelayed(RecyclerView rv, long delayMs) {
        // With the stop first, repeated touch releases leave one pending restart, timed from the
        // last release.
        stopAutoScroll();
        autoScrollHandler.postDelayed(() -> startAutoScroll(rv), delayMs);
    }

    /**
     * Replaces the defaults only with a successful, non-empty list; failure, errors or an empty
     * list keep the defaults shown.
     */
    private void fetchPartnerAppsFromBackend() {
        ApiClient.getService(this).getPartnerApps().enqueue(new Callback<ApiResponse<List<PartnerApp>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<PartnerApp>>> call, Response<ApiResponse<List<PartnerApp>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                    List<PartnerApp> fetched = response.body().getData();
                    if (!fetched.isEmpty()) {
                        partnerAppList.clear();
                        partnerAppList.addAll(fetched);
                        if (partnerAppAdapter != null) {
                            // Only the data is swapped; the current scroll position and the
                            // running auto scroll are left as they are.
                            partnerAppAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<PartnerApp>>> call, Throwable t) {
            }
        });
    }

    /**
     * Keeps only non-null live banners, hides the area when none remain, shows one banner as a
     * fixed card, and shows two or more in an auto-sliding pager with dots.
     */
    private void updateBottomBanners(List<AppBanner> banners) {
        // Without the container in the layout, banners are not shown at all.
        if (layoutBottomBannerContainer == null) return;

        List<AppBanner> activeBanners = new ArrayList<>();
        if (banners != null) {
            for (AppBanner b : banners) {
                // Null entries and banners that are not live are dropped before counting, so the
                // count decides single or slider mode.
                if (b != null && b.isLive()) {
                    activeBanners.add(b);
                }
            }
        }

        // Hiding also stops any slide left running from an earlier config.
        if (activeBanners.isEmpty()) {
            layoutBottomBannerContainer.setVisibility(View.GONE);
            stopBannerAutoSlide();
            return;
        }

        layoutBottomBannerContainer.setVisibility(View.VISIBLE);

        // Preload banner images into cache
        for (AppBanner b : activeBanners) {
            if (b != null && !TextUtils.isEmpty(b.image_url)) {
                // Preloading into Glide's disk and memory caches lets the card or pager show
                // images without waiting for the network.
                Glide.with(this)
                        .load(b.image_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .preload();
            }
        }

        if (activeBanners.size() == 1) {
            // A slide left from an earlier multi-banner config is stopped before switching to the
            // single card.
            stopBannerAutoSlide();
            // Hide ViewPager2 slider & show single card immediately
            if (layoutBannerSlider != null) layoutBannerSlider.setVisibility(View.GONE);
            if (cardSingleBanner != null) cardSingleBanner.setVisibility(View.VISIBLE);

            AppBanner b = activeBanners.get(0);
            if (ivSingleBanner != null) {
                if (!TextUtils.isEmpty(b.image_url)) {
                    // The same drawable serves as placeholder and error image, and it is also used
                    // directly when the URL is empty.
                    Glide.with(this).load(b.image_url)
                            .placeholder(R.drawable.banner_upcoming_projects)
                            .error(R.drawable.banner_upcoming_projects)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .into(ivSingleBanner);
                } else {
                    ivSingleBanner.setImageResource(R.drawable.banner_upcoming_projects);
                }
            }

            if (cardSingleBanner != null) {
                // The click listener captures this banner; an empty click URL makes the tap do
                // nothing.
                cardSingleBanner.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(b.click_url)) {
                        openBannerUrl(b.click_url);
                    }
                });
            }
        } else {
            // Slider mode (> 1 banner)
            if (cardSingleBanner != null) cardSingleBanner.setVisibility(View.GONE);
            if (layoutBannerSlider != null) layoutBannerSlider.setVisibility(View.VISIBLE);

            // A new adapter is built for every config, holding this filtered list.
            bannerSliderAdapter = new BannerSliderAdapter(this, activeBanners, b -> {
                if (b != null && !TextUtils.isEmpty(b.click_url)) {
                    openBannerUrl(b.click_url);
                }
            });

            if (vpBannerSlider != null) {
                // Keeps up to 3 pages on each side built, so swipes and auto slides show ready
                // pages.
                vpBannerSlider.setOffscreenPageLimit(3); // prerender adjacent pages
                vpBannerSlider.setAdapter(bannerSliderAdapter);
                // Dots are rebuilt for the new count, with the first dot active.
                setupBannerDots(activeBanners.size());
                // The previous config's callback is replaced, so callbacks don't pile up on resumes.
                if (bannerPageCallback != null) vpBannerSlider.unregisterOnPageChangeCallback(bannerPageCallback);
                bannerPageCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        updateBannerDots(position, activeBanners.size());
                    }
                };
                vpBannerSlider.registerOnPageChangeCallback(bannerPageCallback);
            }
            // Starting again here replaces any slide task from before.
            startBannerAutoSlide(activeBanners.size());
        }
    }

    /**
     * A link that no app can open, or one that cannot be parsed, shows a toast with the error
     * instead of crashing.
     */
    private void openBannerUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Could not open link: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates one clickable dot per banner, spaced 4 dp on each side; with density 3.0 that is 12
     * px.
     */
    private void setupBannerDots(int count) {
        if (layoutBannerDots == null) return;
        layoutBannerDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(this);
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            // Dot 0 starts active, matching the first page the new adapter shows.
            dot.setImageResource(i == 0 ? R.drawable.bg_slider_dot_active : R.drawable.bg_slider_dot_inactive);
            
            final int position = i;
            // Tapping a dot moves the pager, and the page callback then updates the dot highlight.
            dot.setOnClickListener(v -> {
                if (vpBannerSlider != null) {
                    vpBannerSlider.setCurrentItem(position, true);
                }
            });
            layoutBannerDots.addView(dot);
        }
    }

    /**
     * Highlights the dot at the selected position and marks the rest inactive, walking the dots
     * that exist in the layout.
     */
    private void updateBannerDots(int selectedPosition, int count) {
        if (layoutBannerDots == null) return;
        for (int i = 0; i < layoutBannerDots.getChildCount(); i++) {
            View child = layoutBannerDots.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageResource(i == selectedPosition ? R.drawable.bg_slider_dot_active : R.drawable.bg_slider_dot_inactive);
            }
        }
    }

    /**
     * Removes any running slide task, then, for two or more banners, posts one that advances a
     * page every 3500 ms.
     */
    private void startBannerAutoSlide(int count) {
        stopBannerAutoSlide();
        if (count <= 1) return;
        bannerSliderRunnable = new Runnable() {
            @Override
            public void run() {
                if (vpBannerSlider != null && count > 1) {
                    // The modulo wraps to the start; with 3 banners, page 2 moves to page 0.
                    int nextItem = (vpBannerSlider.getCurrentItem() + 1) % count;
                    vpBannerSlider.setCurrentItem(nextItem, true);
                    // Reposted only after a move, so the loop ends when the pager is gone or the
                    // task is removed.
                    bannerSliderHandler.postDelayed(this, 3500); // slide interval (3.5s)
                }
            }
        };
        bannerSliderHandler.postDelayed(bannerSliderRunnable, 3500);
    }

    /**
     * Removes only the slide task, so the partner scroll on the other handler is unaffected.
     */
    private void stopBannerAutoSlide() {
        if (bannerSliderRunnable != null) {
            bannerSliderHandler.removeCallbacks(bannerSliderRunnable);
            // Set to null so a later stop does nothing until a new slide is started.
            bannerSliderRunnable = null;
        }
    }

    /**
     * On first launch, onCreate has already loaded the dashboard through showTab and fetched
     * config, so these calls repeat both requests. On later resumes they refresh wallet, counts,
     * config and banners, and the Wallet tab when it is the one shown (e.g. back from Withdraw).
     */
    @Override
    public void onResume() {
        super.onResume();
        // Background silent auto-reload of wallet and metrics when app resumes
        loadDashboardData();
        if (currentTab == R.id.tabWallet) {
            loadWalletData();
        }
        // Re-fetch app config & banners on resume
        checkAppConfigAndMaintenance();
        // Auto-resume partner app auto scroll & bottom banners auto slide
        if (rvPartnerApps != null) {
            // onPause cleared the flag, so this restarts the scroll; on first launch the flag is
            // still set and the call does nothing.
            startAutoScroll(rvPartnerApps);
        }
        // The adapter's item count is used as the banner count; a single banner needs no sliding.
        if (vpBannerSlider != null && bannerSliderAdapter != null && bannerSliderAdapter.getItemCount() > 1) {
            startBannerAutoSlide(bannerSliderAdapter.getItemCount());
        }
    }

    /**
     * Both loops stop while the screen is not in the foreground and start again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAutoScroll();
        stopBannerAutoSlide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loops repost themselves on the main looper, so they are stopped here too; otherwise
        // they would keep running after this activity is destroyed.
        stopAutoScroll();
        stopBannerAutoSlide();
    }
}
