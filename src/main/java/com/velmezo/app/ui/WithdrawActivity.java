/*
 * Lets a user request a UPI payout from their wallet. The balance and the minimum are held in two
 * fields, filled by two independent requests: the wallet call and the app config call. Both run on
 * create and again on every resume. Whichever answers later sets the minimum, and both refresh the
 * labels through one shared routine. Submission checks the inputs against those fields, then posts
 * amount, method and UPI ID behind a blocking progress dialog. On success, a confirmation that
 * cannot be cancelled appears, and its OK button closes the screen.
 */
package com.velmezo.app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velmezo.app.R;
import com.velmezo.app.api.ApiClient;
import com.velmezo.app.api.ApiService;
import com.velmezo.app.models.ApiResponse;
import com.velmezo.app.models.WalletData;
import com.velmezo.app.models.Withdrawal;
import com.velmezo.app.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends AppCompatActivity {

    private TextView tvAvailableToWithdraw;
    private TextView tvMinWithdrawNote;
    private EditText etWithdrawAmount, etUpiId;
    private ImageView ivWithdrawBack;

    /**
     * Starts at zero, so until the wallet call succeeds, any positive amount is refused as
     * exceeding the balance.
     */
    private double availableBalance = 0.0;
    /**
     * Local default, used until a positive minimum arrives from the wallet data or the app config.
     * A server value of zero or less never replaces it.
     */
    private double minWithdrawal = 10.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        ivWithdrawBack = findViewById(R.id.ivWithdrawBack);
        ivWithdrawBack.setOnClickListener(v -> finish());

        tvAvailableToWithdraw = findViewById(R.id.tvAvailableToWithdraw);
        tvMinWithdrawNote = findViewById(R.id.tvMinWithdrawNote);
        etWithdrawAmount = findViewById(R.id.etWithdrawAmount);
        etUpiId = findViewById(R.id.etUpiId);

        findViewById(R.id.btnSubmitWithdrawal).setOnClickListener(v -> submitWithdrawal());

        // Fetch actual wallet balance from server
        loadCurrentWalletBalance();
    }

    /**
     * Both requests are sent one after the other without waiting for each other. Failures are
     * silent and keep the current values.
     */
    private void loadCurrentWalletBalance() {
        ApiClient.getService(this).getWallet().enqueue(new Callback<ApiResponse<WalletData>>() {
            @Override
            public void onResponse(Call<ApiResponse<WalletData>> call, Response<ApiResponse<WalletData>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    WalletData data = response.body().getData();
                    if (data != null) {
                        availableBalance = data.getAvailableBalance();
                        if (data.getMinWithdrawalAmount() > 0) {
                            minWithdrawal = data.getMinWithdrawalAmount();
                        }
                        updateMinWithdrawalUi();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<WalletData>> call, Throwable t) { }
        });

        // Also try to fetch configured minimum limit from app settings if defined
        ApiClient.getService(this).getAppConfig().enqueue(new Callback<ApiService.ConfigData>() {
            @Override
            public void onResponse(Call<ApiService.ConfigData> call, Response<ApiService.ConfigData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().min_withdrawal_amount > 0) {
                        minWithdrawal = response.body().min_withdrawal_amount;
                        // Also rewrites the balance label from the field. If this answer arrives
                        // before the wallet one on first load, the label reads ₹ 0.00 until the
                        // wallet data comes in.
                        updateMinWithdrawalUi();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiService.ConfigData> call, Throwable t) { }
        });
    }

    private void updateMinWithdrawalUi() {
        // Grouped, two-decimal format in the default locale; for example, 12345.6 becomes ₹
        // 12,345.60.
        tvAvailableToWithdraw.setText("₹ " + String.format("%,.2f", availableBalance));
        
        String minStr;
        // Whole minimums drop the decimals. 10.0 casts to 10 and equals itself, giving ₹10. 12.5
        // casts to 12, fails the test and gives ₹12.50.
        if (minWithdrawal == (long) minWithdrawal) {
            minStr = String.format("₹%.0f", minWithdrawal);
        } else {
            minStr = String.format("₹%.2f", minWithdrawal);
        }

        if (tvMinWithdrawNote != null) {
            tvMinWithdrawNote.setText("• Minimum withdrawal amount: " + minStr + "\n• Payout is processed with UTR within 24 hours");
        }
        if (etWithdrawAmount != null) {
            etWithdrawAmount.setHint("Min " + minStr);
        }
    }

    /**
     * Checks run in this order and stop at the first failure: empty amount, non-numeric amount,
     * below the minimum, above the balance, UPI ID without an @, no network. The request is sent
     * only after all of them pass.
     */
    private void submitWithdrawal() {
        String amountStr = etWithdrawAmount.getText().toString().trim();
        String upiId = etUpiId.getText().toString().trim();

        if (TextUtils.isEmpty(amountStr)) {
            etWithdrawAmount.setError("Please enter withdrawal amount");
            etWithdrawAmount.requestFocus();
            return;
        }

        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            etWithdrawAmount.setError("Please enter a valid numeric amount");
            return;
        }

        if (amount < minWithdrawal) {
            String minStr;
            // Uses the same whole-number rule as the minimum label, so the error matches the hint
            // shown in the field.
            if (minWithdrawal == (long) minWithdrawal) {
                minStr = String.format("₹%.0f", minWithdrawal);
            } else {
                minStr = String.format("₹%.2f", minWithdrawal);
            }
            etWithdrawAmount.setError("Minimum withdrawal amount is " + minStr);
            etWithdrawAmount.requestFocus();
            return;
        }

        // Compares against the last loaded balance; an amount equal to the balance is allowed.
        if (amount > availableBalance) {
            etWithdrawAmount.setError("Insufficient wallet balance");
            etWithdrawAmount.requestFocus();
            return;
        }

        // Only checks for an @ somewhere in the trimmed text, so name@upi passes and a bare name
        // is refused.
        if (TextUtils.isEmpty(upiId) || !upiId.contains("@")) {
            etUpiId.setError("Please enter a valid UPI ID (e.g. name@upi)");
            etUpiId.requestFocus();
            return;
        }

        // Connectivity check
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No internet connection. Please check your data or Wi-Fi.", Toast.LENGTH_LONG).show();
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting withdrawal request...");
        // Cannot be cancelled, so the user cannot dismiss it and submit again while the request is
        // pending. Each callback dismisses it first.
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, Object> body = new HashMap<>();
        body.put("amount", amount);
        body.put("payment_method", "UPI");
        body.put("upi_id", upiId);

        ApiClient.getService(this).requestWithdrawal(body).enqueue(new Callback<ApiResponse<Withdrawal>>() {
            @Override
            public void onResponse(Call<ApiResponse<Withdrawal>> call, Response<ApiResponse<Withdrawal>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    showSuccessWithdrawDialog(amount);
                } else {
                    String errMsg = "Withdrawal request failed.";
                    // Uses the server's message when a body was parsed. Retrofit gives a null body
                    // for a non-2xx response, so HTTP errors show the generic text.
                    if (response.body() != null && response.body().getMessage() != null) {
                        errMsg = response.body().getMessage();
                    }
                    Toast.makeText(WithdrawActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Withdrawal>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(WithdrawActivity.this, "Unable to reach server. Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showSuccessWithdrawDialog(double withdrawAmount) {
        // The response can arrive after the user has left the screen, so no dialog is shown on a
        // finishing activity.
        if (isFinishing()) return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_withdraw_success);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tvSuccessAvailableBalance = dialog.findViewById(R.id.tvSuccessAvailableBalance);
        TextView tvSuccessWithdrawAmount = dialog.findViewById(R.id.tvSuccessWithdrawAmount);
        TextView tvSuccessConfirmMessage = dialog.findViewById(R.id.tvSuccessConfirmMessage);
        View btnWithdrawOk = dialog.findViewById(R.id.btnWithdrawOk);

        if (tvSuccessAvailableBalance != null) {
            // Shows the balance as last loaded, not reloaded after this request.
            tvSuccessAvailableBalance.setText("₹ " + String.format("%,.2f", availableBalance));
        }
        String withdrawStr;
        // Whole amounts print without decimals; for example, 150.0 becomes 150 and 150.75 becomes
        // 150.75.
        if (withdrawAmount == Math.floor(withdrawAmount)) {
            withdrawStr = String.valueOf((int) withdrawAmount);
        } else {
            withdrawStr = String.format("%.2f", withdrawAmount);
        }
        if (tvSuccessWithdrawAmount != null) {
            tvSuccessWithdrawAmount.setText("₹ " + withdrawStr);
        }
        if (tvSuccessConfirmMessage != null) {
            tvSuccessConfirmMessage.setText("Your withdrawal request of ₹" + withdrawStr + " has been registered. The payout will be transferred to your UPI ID once approved by the administrator.");
        }

        if (btnWithdrawOk != null) {
            // The dialog cannot be cancelled, so OK is the only way out, and it closes both the
            // dialog and the screen.
            btnWithdrawOk.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }

        dialog.show();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the one right after onCreate, so returning to the
        // screen picks up a changed balance or minimum.
        super.onResume();
        loadCurrentWalletBalance();
    }
}
