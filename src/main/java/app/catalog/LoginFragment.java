package app.catalog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbebex.farmasiproject.MainActivity;
import com.calbebex.farmasiproject.R;

import strings.encoded.table.StringLookup;

/**
 * Login screen: the portal's page runs in mainWebView, and the typed id and password are put into
 * its form by ScriptPageClient. With remember-me the pair is also stored for the account slot the
 * screen was opened from.
 */
public class LoginFragment extends Fragment {
    /**
     * Per slot, as MainActivity.onClickN uses them: the extra key and value put on the intent, then
     * the keys of the slot's two stored values.
     */
    private static final long[][] SLOTS = {
            {4104392513844906127L, 4104392488075102351L, 4104392651283859599L, 4104392561089546383L},
            {4104392062873340047L, 4104392037103536271L, 4104392200312293519L, 4104392110117980303L},
            {4104391749340727439L, 4104391723570923663L, 4104391929729353871L, 4104391882484713615L},
            {4104391435808114831L, 4104391410038311055L, 4104391616196741263L, 4104391568952101007L},
            {4104391122275502223L, 4104391096505698447L, 4104391302664128655L, 4104391255419488399L},
    };

    public static boolean hasSession;
    public EditText tcField;
    public EditText passwordField;
    public Button loginButton;
    public TextView helpView;
    public TextView forgetPasswordView;
    public CheckBox rememberCheckBox;
    public TextView privacyView;
    public TextView waitView;
    public WebView mainWebView;
    public String savedLoginId;
    public String savedPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        tcField = v.findViewById(R.id.tcField);
        passwordField = v.findViewById(R.id.passwordField);
        loginButton = v.findViewById(R.id.loginButton);
        helpView = v.findViewById(R.id.helpView);
        forgetPasswordView = v.findViewById(R.id.forgetPasswordView);
        rememberCheckBox = v.findViewById(R.id.rememberCheckBox);
        privacyView = v.findViewById(R.id.privacyView);
        waitView = v.findViewById(R.id.waitView);
        mainWebView = v.findViewById(R.id.mainWebView);
        // The login views stay hidden until a button of LoginTask's dialog shows them.
        for (View view : new View[]{tcField, passwordField, loginButton, helpView, forgetPasswordView,
                rememberCheckBox, privacyView, waitView}) {
            view.setVisibility(View.GONE);
        }
        mainWebView.getSettings().setJavaScriptEnabled(true);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        new LoginTask().execute();
        return v;
    }

    public void login() {
        savedLoginId = tcField.getText().toString();
        savedPassword = passwordField.getText().toString();
        hasSession = true;
        if (rememberCheckBox.isChecked()) {
            Intent intent = getActivity().getIntent();
            for (long[] slot : SLOTS) {
                if (StringLookup.get(slot[1]).equals(intent.getStringExtra(StringLookup.get(slot[0])))) {
                    MainActivity.PREFS.edit().putString(StringLookup.get(slot[2]), savedLoginId)
                            .putString(StringLookup.get(slot[3]), savedPassword).apply();
                }
            }
        }
        new PostLoginTask().execute();
    }

    // Giriş sayfasını yükler ve bilgi penceresini gösterir
    public class LoginTask extends AsyncTask<Void, Void, Void> {
        public final LoginFragment outer = LoginFragment.this;

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            mainWebView.setWebViewClient(new PageFinishedClient(this));
            mainWebView.loadUrl(StringLookup.get(4104430172118157455L));
            new AlertDialog.Builder(getActivity()).setMessage(R.string.bilgi)
                    .setPositiveButton(R.string.giris, new ShowViewsDialogListener(this))
                    .setNegativeButton(R.string.yardim, new CallDialogListener(this)).show();
        }
    }

    // Giriş sayfasını yeniden yükler; ScriptPageClient formu doldurur
    public class PostLoginTask extends AsyncTask<Void, Void, Void> {
        public final LoginFragment outer = LoginFragment.this;

        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            mainWebView.setWebViewClient(new ScriptPageClient(this));
            mainWebView.loadUrl(StringLookup.get(4104430172118157455L));
        }
    }
}
