/*
 * Fragment screen that shows five strings stored in shared preferences and consumes the Back key
 * so it does not leave the screen. onCreate hides the action bar and opens the preferences file
 * into MainActivity.prefs. onCreateView then fills the five static text views from it, showing
 * each key's default text when the key is absent. Both onCreateView and onResume attach a key
 * listener to the root view that consumes Back.
 */
package app.catalog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calbebex.farmasiproject.MainActivity;

import strings.encoded.table.StringLookup;

//Hesap seçim ekranı
public class HesapSecimFragment extends Fragment {
    /**
     * Static, so each onCreateView call overwrites all five with views from the newest layout; every instance
     * shares the last set written.
     */
    public static TextView hesapText1;
    public static TextView hesapText2;
    public static TextView hesapText3;
    public static TextView hesapText4;
    public static TextView hesapText5;

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println(StringLookup.get(4104464991418026127L));
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println(StringLookup.get(4104465021482797199L));
    }

    //Geri tuşuna basıldığında uygulamanın otomatik olarak kapanmaması için gereken kod bloğu
    @Override
    public void onResume() {
        super.onResume();
        // getView returns the root that onCreateView returned, and a view holds a single
        // OnKeyListener, so this listener replaces the one set there; from the first resume only
        // Back's key-up is consumed and its key-down passes through.
        View v = getView();
        // When getView() is null the method returns and no back-key listener is attached.
        if (v == null) {
            return;
        }
        // A key listener receives key events only while its view has focus, so the root is made
        // focusable in touch mode and given focus first.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The next statement requires an AppCompatActivity host whose support action bar exists;
        // otherwise the cast or the hide call throws.
        super.onCreate(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // onCreateView reads the five account names from MainActivity.prefs, so this assignment must already
        // have run when onCreateView runs.
        MainActivity.prefs = getActivity().getSharedPreferences(StringLookup.get(4104465519699003535L), Context.MODE_PRIVATE);

        MainActivity.prefs.edit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager adds the returned view itself.
        final ViewGroup v = (ViewGroup) inflater.inflate(com.calbebex.farmasiproject.R.layout.fragment_hesap_secim, container, false);

        Button button1 = (Button) v.findViewById(com.calbebex.farmasiproject.R.id.button1);
        Button button2 = (Button) v.findViewById(com.calbebex.farmasiproject.R.id.button2);
        Button button3 = (Button) v.findViewById(com.calbebex.farmasiproject.R.id.button3);
        Button button4 = (Button) v.findViewById(com.calbebex.farmasiproject.R.id.button4);
        Button button5 = (Button) v.findViewById(com.calbebex.farmasiproject.R.id.button5);

        hesapText1 = (TextView) v.findViewById(com.calbebex.farmasiproject.R.id.tvsharedHesap1);
        hesapText2 = (TextView) v.findViewById(com.calbebex.farmasiproject.R.id.tvsharedHesap2);
        hesapText3 = (TextView) v.findViewById(com.calbebex.farmasiproject.R.id.tvsharedHesap3);
        hesapText4 = (TextView) v.findViewById(com.calbebex.farmasiproject.R.id.tvsharedHesap4);
        hesapText5 = (TextView) v.findViewById(com.calbebex.farmasiproject.R.id.tvsharedHesap5);

        // getString returns the second lookup value only when the key is missing; a stored empty
        // string is shown as empty.
        hesapText1.setText(MainActivity.prefs.getString(StringLookup.get(4104465472454363279L), StringLookup.get(4104465429504690319L)));
        hesapText2.setText(MainActivity.prefs.getString(StringLookup.get(4104465382260050063L), StringLookup.get(4104465339310377103L)));
        hesapText3.setText(MainActivity.prefs.getString(StringLookup.get(4104465292065736847L), StringLookup.get(4104465249116063887L)));
        hesapText4.setText(MainActivity.prefs.getString(StringLookup.get(4104465201871423631L), StringLookup.get(4104465158921750671L)));
        hesapText5.setText(MainActivity.prefs.getString(StringLookup.get(4104465111677110415L), StringLookup.get(4104465068727437455L)));

        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only Back's key-down; every other key and action returns false so
                // normal handling continues.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }

                return false;
            }
        });

        return v;
    }


}
