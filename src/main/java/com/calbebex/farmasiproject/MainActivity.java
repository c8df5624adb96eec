/*
 * Drives a home screen with five numbered account buttons backed by one SharedPreferences file
 * (PREFS). Each onClickN compares a stored value with a fixed value: on a mismatch it records N in
 * secilenMenu and opens hosGeldiniz with two stored values as extras, otherwise it opens
 * uyeGirisi. Each hesapSilN removes one stored key and restarts the activity so onCreate runs
 * again. onCreate fills the static sessionUser and sessionToken from the first of five keys that
 * holds a value and, when one is found, starts Servis 20 seconds later. onResume sends the user to
 * uyeGirisi when all five stored values match their fixed values.
 */
package com.calbebex.farmasiproject;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.catalog.HesapSecimFragment;

import strings.encoded.table.StringLookup;

public class MainActivity extends AppCompatActivity {

    /**
     * Captured when the instance is constructed, so it refers to this activity; the timer's
     * onFinish uses it to start the service.
     */
    public Context context = this;

    public Intent serviceIntent;
    /**
     * Static, so the value outlives this instance and is shared with any later instance in the
     * same process; onCreate sets it and onStop reads it.
     */
    public static String sessionUser;
    public static String sessionToken;
    /**
     * Static but reassigned in every onCreate; all click handlers and onResume dereference it, so
     * they depend on onCreate having already run in this process.
     */
    public static SharedPreferences PREFS;
    public static SharedPreferences prefs;
    /**
     * A second preferences file whose entry count alone decides whether onCreate looks for a
     * session at all.
     */
    public SharedPreferences PREFS2;

    public static WebSettings webSettings;
    public CountDownTimer serviceTimer;
    /**
     * Changed only on the hosGeldiniz branch of onClickN, to N; the uyeGirisi branch leaves the
     * previous value in place.
     */
    public static Integer secilenMenu = 0;


    /**
     * apply updates the in-memory preferences at once and writes to disk later, so the fresh
     * instance started below already sees the key gone. It also writes to a static TextView of
     * HesapSecimFragment, so that view must already have been set.
     */
    public void hesapSil1(View view) {
        SharedPreferences.Editor editor = PREFS.edit();
        editor.remove(StringLookup.get(4104391040671123599L));
        editor.apply();
        HesapSecimFragment.hesapText1.setText(StringLookup.get(4104390997721450639L));

        // Finishing and relaunching the same class reruns onCreate, which scans the keys again; if
        // this removed the first key that held a value, a later one becomes the session.
        finish();
        startActivity(new Intent(getApplicationContext(), getClass()));
    }
    /**
     * Same steps as hesapSil1, with the second key and HesapSecimFragment.hesapText2; hesapSil3 to
     * hesapSil5 follow the same pattern with their own keys and views.
     */
    public void hesapSil2(View view) {
        SharedPreferences.Editor editor = PREFS.edit();
        editor.remove(StringLookup.get(4104390937591908495L));
        editor.apply();
        HesapSecimFragment.hesapText2.setText(StringLookup.get(4104390894642235535L));

        finish();
        startActivity(new Intent(getApplicationContext(), getClass()));
    }
    public void hesapSil3(View view) {
        SharedPreferences.Editor editor = PREFS.edit();
        editor.remove(StringLookup.get(4104390834512693391L));
        editor.apply();
        HesapSecimFragment.hesapText3.setText(StringLookup.get(4104390791563020431L));

        finish();
        startActivity(new Intent(getApplicationContext(), getClass()));
    }
    public void hesapSil4(View view) {
        SharedPreferences.Editor editor = PREFS.edit();
        editor.remove(StringLookup.get(4104390731433478287L));
        editor.apply();
        HesapSecimFragment.hesapText4.setText(StringLookup.get(4104390688483805327L));

        finish();
        startActivity(new Intent(getApplicationContext(), getClass()));
    }
    public void hesapSil5(View view) {
        SharedPreferences.Editor editor = PREFS.edit();
        editor.remove(StringLookup.get(4104390628354263183L));
        editor.apply();
        HesapSecimFragment.hesapText5.setText(StringLookup.get(4104390585404590223L));

        finish();
        startActivity(new Intent(getApplicationContext(), getClass()));
    }

    /**
     * getString returns the supplied default when the key is absent, and that default then takes
     * part in the comparison. On a mismatch secilenMenu becomes 1 and hosGeldiniz opens; on a
     * match uyeGirisi opens with one fixed extra.
     */
    public void onClick1(View v) {
        Intent newIntent;
        if(!PREFS.getString(StringLookup.get(4104392745773140111L),StringLookup.get(4104392702823467151L))
                .equals(StringLookup.get(4104392698528499855L)))
        {
            secilenMenu=1;
             newIntent = new Intent(MainActivity.this, hosGeldiniz.class);

            // Both extras are read with defaults, so the hosGeldiniz intent carries both of them
            // even when the keys are missing.
            newIntent.putExtra(StringLookup.get(4104392694233532559L),
                    PREFS.getString(StringLookup.get(4104392651283859599L),StringLookup.get(4104392608334186639L)));
            newIntent.putExtra(StringLookup.get(4104392604039219343L),
                    PREFS.getString(StringLookup.get(4104392561089546383L),StringLookup.get(4104392518139873423L)));

        }else{
             newIntent = new Intent(MainActivity.this, uyeGirisi.class);
             newIntent.putExtra(StringLookup.get(4104392513844906127L),StringLookup.get(4104392488075102351L));

        }
        startActivity(newIntent);

    }

    /**
     * Prints a stored value first, then follows the same decision as onClick1, setting secilenMenu
     * to 2 on the hosGeldiniz branch.
     */
    public void onClick2(View v) {

        System.out.println(StringLookup.get(4104392432240527503L)
                + PREFS.getString(StringLookup.get(4104392342046214287L),StringLookup.get(4104392299096541327L)));

        Intent newIntent;
        if(!PREFS.getString(StringLookup.get(4104392294801574031L),StringLookup.get(4104392251851901071L))
                .equals(StringLookup.get(4104392247556933775L)))
        {
            secilenMenu=2;
             newIntent = new Intent(MainActivity.this, hosGeldiniz.class);

            newIntent.putExtra(StringLookup.get(4104392243261966479L),
                    PREFS.getString(StringLookup.get(4104392200312293519L),StringLookup.get(4104392157362620559L)));
            newIntent.putExtra(StringLookup.get(4104392153067653263L),
                    PREFS.getString(StringLookup.get(4104392110117980303L),StringLookup.get(4104392067168307343L)));

        }else{
             newIntent = new Intent(MainActivity.this, uyeGirisi.class);
             newIntent.putExtra(StringLookup.get(4104392062873340047L),StringLookup.get(4104392037103536271L));
        }
        startActivity(newIntent);
    }

    /**
     * Same decision as onClick1 with its own keys, setting secilenMenu to 3 on the hosGeldiniz
     * branch.
     */
    public void onClick3(View v) {
        Intent newIntent;
        if(!PREFS.getString(StringLookup.get(4104391981268961423L),StringLookup.get(4104391938319288463L))
                .equals(StringLookup.get(4104391934024321167L)))
        {
             secilenMenu=3;
             newIntent = new Intent(MainActivity.this, hosGeldiniz.class);

            newIntent.putExtra(StringLookup.get(4104391835240073359L),
                    PREFS.getString(StringLookup.get(4104391929729353871L),StringLookup.get(4104391886779680911L)));
            newIntent.putExtra(StringLookup.get(4104391792290400399L),
                    PREFS.getString(StringLookup.get(4104391882484713615L),StringLookup.get(4104391839535040655L)));

        }else{
         newIntent = new Intent(MainActivity.this, uyeGirisi.class);
         newIntent.putExtra(StringLookup.get(4104391749340727439L),StringLookup.get(4104391723570923663L));

        }
        startActivity(newIntent);
    }

    /**
     * Same decision as onClick1 with its own keys, setting secilenMenu to 4 on the hosGeldiniz
     * branch.
     */
    public void onClick4(View v) {
        Intent newIntent;
        if(!PREFS.getString(StringLookup.get(4104391667736348815L),StringLookup.get(4104391624786675855L))
                .equals(StringLookup.get(4104391620491708559L)))
        {
            secilenMenu=4;
             newIntent = new Intent(MainActivity.this, hosGeldiniz.class);

            newIntent.putExtra(StringLookup.get(4104391521707460751L),
                    PREFS.getString(StringLookup.get(4104391616196741263L),StringLookup.get(4104391573247068303L)));
            newIntent.putExtra(StringLookup.get(4104391478757787791L),
                    PREFS.getString(StringLookup.get(4104391568952101007L),StringLookup.get(4104391526002428047L)));

        }else{
         newIntent = new Intent(MainActivity.this, uyeGirisi.class);
         newIntent.putExtra(StringLookup.get(4104391435808114831L),StringLookup.get(4104391410038311055L));

        }
        startActivity(newIntent);
    }

    /**
     * Same decision as onClick1 with its own keys, setting secilenMenu to 5 on the hosGeldiniz
     * branch.
     */
    public void onClick5(View v) {
        Intent newIntent;
        if(!PREFS.getString(StringLookup.get(4104391354203736207L),StringLookup.get(4104391311254063247L))
                .equals(StringLookup.get(4104391306959095951L)))
        {
            secilenMenu=5;
             newIntent = new Intent(MainActivity.this, hosGeldiniz.class);

            newIntent.putExtra(StringLookup.get(4104391208174848143L),
                    PREFS.getString(StringLookup.get(4104391302664128655L),StringLookup.get(4104391259714455695L)));
            newIntent.putExtra(StringLookup.get(4104391165225175183L),
                    PREFS.getString(StringLookup.get(4104391255419488399L),StringLookup.get(4104391212469815439L)));

        }else{
         newIntent = new Intent(MainActivity.this, uyeGirisi.class);
         newIntent.putExtra(StringLookup.get(4104391122275502223L),StringLookup.get(4104391096505698447L));

        }
        startActivity(newIntent);
    }

    // Activity lifeCycle - destroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only when onCreate found a session. Cancelling it means that if the
        // activity is destroyed within the 20 seconds, onFinish never runs and the service is not
        // started.
        if (serviceTimer != null) serviceTimer.cancel();
    }

    // Activity life cycle create
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups below return null.
        setContentView(R.layout.activity_main);

        // Değişken tanımlama
        ImageView farmasiLogo = findViewById(R.id.farmasiLogo);
        ConstraintLayout frameLayout = findViewById(R.id.frameLayout);

        TextView textView21 = findViewById(R.id.netCheck);

        // yerel depolamayı kullanmak için...
        PREFS = getSharedPreferences(StringLookup.get(4104394519594633359L), MODE_PRIVATE);
        PREFS2 = getSharedPreferences(StringLookup.get(4104394472349993103L), MODE_PRIVATE);
        // With PREFS2 empty, no session lookup and no service scheduling take place, and
        // sessionUser and sessionToken keep whatever values this process already had.
        if(PREFS2.getAll().values().size()!=0)
        {
            System.out.println(PREFS2.getAll().values());
            System.out.println(StringLookup.get(4104394450875156623L) + PREFS2.getAll().values().size()
                    + StringLookup.get(4104394416515418255L));

            // The five branches are tried in order and the first key found non-null wins. For
            // example, if only the second and fourth checks find a value, the second branch
            // supplies the user and token.
            if(PREFS.getString(StringLookup.get(4104394364975810703L),null)!=null)
            {
                sessionUser = PREFS.getString(StringLookup.get(4104394322026137743L),StringLookup.get(4104394279076464783L));
                sessionToken = PREFS.getString(StringLookup.get(4104394274781497487L),StringLookup.get(4104394231831824527L));
            }
            else if(PREFS.getString(StringLookup.get(4104394227536857231L),null)!=null)
            {
                sessionUser = PREFS.getString(StringLookup.get(4104394184587184271L),StringLookup.get(4104394141637511311L));
                sessionToken = PREFS.getString(StringLookup.get(4104394137342544015L),StringLookup.get(4104394094392871055L));
            }
            else if(PREFS.getString(StringLookup.get(4104394090097903759L),null)!=null)
            {
                sessionUser = PREFS.getString(StringLookup.get(4104394047148230799L),StringLookup.get(4104394004198557839L));
                sessionToken = PREFS.getString(StringLookup.get(4104393999903590543L),StringLookup.get(4104393956953917583L));
            }
            else if(PREFS.getString(StringLookup.get(4104393952658950287L),null)!=null)
            {
                sessionUser = PREFS.getString(StringLookup.get(4104393909709277327L),StringLookup.get(4104393866759604367L));
                sessionToken = PREFS.getString(StringLookup.get(4104393862464637071L),StringLookup.get(4104393819514964111L));
            }
            else if(PREFS.getString(StringLookup.get(4104393815219996815L),null)!=null)
            {
                sessionUser = PREFS.getString(StringLookup.get(4104393772270323855L),StringLookup.get(4104393729320650895L));
                sessionToken = PREFS.getString(StringLookup.get(4104393725025683599L),StringLookup.get(4104393682076010639L));
            }
            else{
                System.out.println(StringLookup.get(4104393677781043343L));
                sessionUser = null;
                sessionToken = null;
            }


            System.out.println(StringLookup.get(4104393574701828239L));

            // sessionUser is static, so the else above clears the value of a removed account
            // that an earlier instance in this process set.
            if(sessionUser!=null)
            {
                System.out.println(StringLookup.get(4104393497392416911L));
                // The timer's onFinish reads this field 20 seconds later, so it holds the user and
                // token captured at this point.
                serviceIntent = new Intent(this, Servis.class);
                serviceIntent.putExtra(StringLookup.get(4104393394313201807L), sessionUser);
                serviceIntent.putExtra(StringLookup.get(4104393355658496143L), sessionToken);

              // 20 saniye sonra servisi başlat
              serviceTimer = new CountDownTimer(20000, 1000) {
                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {
                    // On API 26 and later the intent goes to startForegroundService, below API 26
                    // to startService.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        context.startForegroundService(serviceIntent);
                    else MainActivity.this.startService(serviceIntent);
                }
            }.start();


            }
            else{
                System.out.println(StringLookup.get(4104393317003790479L));
            }
        }


    }

    @Override
    public void onResume() {
     // The && chain stops at the first stored value that differs from its fixed value. Only when
     // all five match, and the launching intent lacks the checked extra, is uyeGirisi opened.
     // super.onResume is called afterwards either way.
     if(PREFS.getString(StringLookup.get(4104393170974902415L),StringLookup.get(4104393128025229455L)).equals(StringLookup.get(4104393123730262159L))
        && PREFS.getString(StringLookup.get(4104393119435294863L),StringLookup.get(4104393076485621903L)).equals(StringLookup.get(4104393072190654607L))
        && PREFS.getString(StringLookup.get(4104393067895687311L),StringLookup.get(4104393024946014351L)).equals(StringLookup.get(4104393020651047055L))
        && PREFS.getString(StringLookup.get(4104393016356079759L),StringLookup.get(4104392973406406799L)).equals(StringLookup.get(4104392969111439503L))
        && PREFS.getString(StringLookup.get(4104392964816472207L),StringLookup.get(4104392921866799247L)).equals(StringLookup.get(4104392917571831951L))
        && getIntent().getStringExtra(StringLookup.get(4104392913276864655L))==null)
        {
            System.out.println(StringLookup.get(4104392848852355215L));
            Intent intent = new Intent(MainActivity.this, uyeGirisi.class);
            // This activity is not finished, so it stays below uyeGirisi in the back stack.
            startActivity(intent);
         }
     super.onResume();

    }

    // Activity life cycle stop...
    @Override
    public void onStop() {
        super.onStop();
        if(sessionUser!=null){
            PREFS2.getAll().values().size();
        }

        try{
            MainActivity.this.unregisterReceiver(null);
        }catch (Exception e){
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back moves the whole task to the background, and the event is not passed to super.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
