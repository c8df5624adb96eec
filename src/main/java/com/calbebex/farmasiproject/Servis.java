package com.calbebex.farmasiproject;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import strings.encoded.table.StringLookup;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

/**
 * Background service that runs a check on a fixed schedule. Each pass posts a form carrying the
 * stored label/value pair, then fetches a page per tracked entry and posts a notification when
 * none of three marker strings appear on it.
 */
public class Servis extends Service {
    public Timer refreshTimer;
    public Handler mainHandler;
    public NotificationManager notificationManager;
    public static SharedPreferences prefs;
    /**
     * Holds the values, not the keys, of the second preferences file, as plain Objects. It is
     * loaded once in onCreate and later trimmed inside fetchStockData.
     */
    public ArrayList trackedKeys;
    /**
     * Response of the first GET. Its cookies() are handed to the POST and to every per-item
     * request, so it must be set before any of them is built.
     */
    public Connection.Response firstResponse;
    public String lastValue;
    public String lastLabel;


    @Override
    public void onCreate() {
        super.onCreate();
        // Timer ve Handler nesnelerini oluşturun
        refreshTimer = new Timer();
        // The timer's first tick has 0 ms delay and repeats every 30*60*1000 = 1,800,000 ms. Its
        // work is posted to this main-looper handler, so it cannot start before onCreate returns
        // and the fields below are filled.
        mainHandler = new Handler(Looper.getMainLooper());

        // Stoğu belli bir süre aralıklarında güncellemek için bir Timer oluşturun
        refreshTimer.scheduleAtFixedRate(new RefreshTask(this), 0, 30 * 60 * 1000); // 30 Dakikada bir

        // The five branches below are tried in order, and only the first slot whose marker key is
        // non-null supplies lastLabel and lastValue. If none matches, both stay null and that null
        // pair is what the POST sends.
        MainActivity.prefs = getSharedPreferences(StringLookup.get(4104389163770415247L), MODE_PRIVATE);
        MainActivity.prefs.edit();

        // Kayitli olan ilk deger ciftini oku
        if (MainActivity.prefs.getString(StringLookup.get(4104389116525774991L), null)!=null) {
            lastLabel = MainActivity.prefs.getString(StringLookup.get(4104389073576102031L), StringLookup.get(4104389030626429071L));
            lastValue = MainActivity.prefs.getString(StringLookup.get(4104389026331461775L), StringLookup.get(4104388983381788815L));
        }
        else if (MainActivity.prefs.getString(StringLookup.get(4104388979086821519L), null)!=null) {
            lastLabel = MainActivity.prefs.getString(StringLookup.get(4104388936137148559L), StringLookup.get(4104388893187475599L));
            lastValue = MainActivity.prefs.getString(StringLookup.get(4104388888892508303L), StringLookup.get(4104388845942835343L));
        }
        else if (MainActivity.prefs.getString(StringLookup.get(4104388841647868047L), null)!=null) {
            lastLabel = MainActivity.prefs.getString(StringLookup.get(4104388798698195087L), StringLookup.get(4104388755748522127L));
            lastValue = MainActivity.prefs.getString(StringLookup.get(4104388751453554831L), StringLookup.get(4104388708503881871L));
        }
        else if (MainActivity.prefs.getString(StringLookup.get(4104388704208914575L), null)!=null) {
            lastLabel = MainActivity.prefs.getString(StringLookup.get(4104388661259241615L), StringLookup.get(4104388618309568655L));
            lastValue = MainActivity.prefs.getString(StringLookup.get(4104388614014601359L), StringLookup.get(4104388571064928399L));
        }
        else if (MainActivity.prefs.getString(StringLookup.get(4104388566769961103L), null)!=null) {
            lastLabel = MainActivity.prefs.getString(StringLookup.get(4104388523820288143L), StringLookup.get(4104388480870615183L));
            lastValue = MainActivity.prefs.getString(StringLookup.get(4104388476575647887L), StringLookup.get(4104388433625974927L));
        }
        else
            System.out.println(StringLookup.get(4104388429331007631L));

        // Takip edilen urunleri yeni bir listeye al
        prefs = getApplicationContext().getSharedPreferences(StringLookup.get(4104388326251792527L), MODE_PRIVATE);
        // This is a snapshot taken at creation. Entries added to these preferences later are not
        // picked up until the service is created again.
        trackedKeys = new ArrayList();
        trackedKeys.addAll(prefs.getAll().values());
        // Expects at least one stored entry, because get(0) on an empty list throws
        // IndexOutOfBoundsException and onCreate fails.
        System.out.println(StringLookup.get(4104388304776956047L) + trackedKeys.get(0).toString().isEmpty());

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops future ticks only. A FetchTask that has already started runs to its end.
        refreshTimer.cancel(); // Servis yok edildiğinde Timer'ı durdurun
        Toast.makeText(this, StringLookup.get(4104388098618525839L), Toast.LENGTH_LONG).show();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startID) {
        // With START_STICKY the system recreates the service after killing it. onCreate then runs
        // again, re-reading preferences and scheduling a new timer.
        System.out.println(lastValue + lastLabel);
        return START_STICKY;
    }

    /**
     * Runs on the FetchTask background thread. The GET must come first because its cookie and cookies()
     * feed the POST and the item requests. An IOException anywhere ends the whole pass, skipping
     * the remaining items.
     */
    public void fetchStockData() throws IOException {
        // Ilk sayfayi GET ile ac ve yanit cerezlerini sakla
        Connection.Method method = Connection.Method.GET;
        Connection firstPage = Jsoup.connect(StringLookup.get(4104388021309114511L));
        firstPage.method(method);
        firstResponse = firstPage.execute();
        System.out.println(StringLookup.get(4104387832330553487L));
        String cookie = firstResponse.parse().select(StringLookup.get(4104387767906044047L)).val();
        // Form verilerini cerezlerle birlikte POST olarak gonder
        Connection loginForm = Jsoup.connect(StringLookup.get(4104387664826828943L));
        loginForm.data(StringLookup.get(4104387475848267919L), StringLookup.get(4104387415718725775L));
        loginForm.data(StringLookup.get(4104387256804935823L), StringLookup.get(4104387188085459087L));
        loginForm.data(StringLookup.get(4104387183790491791L), StringLookup.get(4104387132250884239L));
        loginForm.data(StringLookup.get(4104387127955916943L), cookie);
        loginForm.data(StringLookup.get(4104387076416309391L), StringLookup.get(4104386986221996175L));
        loginForm.data(StringLookup.get(4104386947567290511L), StringLookup.get(4104386857372977295L));
        loginForm.data(StringLookup.get(4104386853078009999L), lastLabel);
        loginForm.data(StringLookup.get(4104386694164220047L), lastValue);
        loginForm.data(StringLookup.get(4104386522365528207L), StringLookup.get(4104386363451738255L));
        loginForm.cookies(firstResponse.cookies());
        loginForm.method(Connection.Method.POST);
        // The POST reply is not read. The item requests below reuse firstResponse's cookies(), not
        // anything from this reply.
        loginForm.execute();
        // Takip listesindeki her urunun sayfasini kontrol et, uygun olanlar icin bildirim gonder
        for (Object stok : trackedKeys) {
            System.out.println(StringLookup.get(4104386359156770959L));
            if (stok == StringLookup.get(4104386303322196111L)) {
                continue;
            }
            // Item URL is the fixed prefix followed by the tracked value as it is stored.
            Connection itemPage = Jsoup.connect(StringLookup.get(4104386299027228815L) + stok);
            itemPage.cookies(firstResponse.cookies());
            itemPage.method(method);
            String page = itemPage.execute().parse().html();
            // Any one of the three markers means this item gets no notification on this pass.
            if (page.contains(StringLookup.get(4104385942544943247L)) ||
                    page.contains(StringLookup.get(4104385860940564623L)) ||
                    page.contains(StringLookup.get(4104385792221087887L))) {
                continue;
            }
            // apply() updates the in-memory map at once, so the getAll() just below already sees
            // the suffixed value. The disk write happens later.
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getValue() == stok)
                    prefs.edit().putString(entry.getKey(), stok + StringLookup.get(4104385766451284111L)).apply();
            }
            // Each unmarked value clears the list before being added. Afterwards trackedKeys holds
            // at most one entry, the last unmarked value in map order.
            for (Object key: prefs.getAll().values()) {
                if (key.toString().contains(StringLookup.get(4104385543112984719L)))
                    continue;
                trackedKeys.clear();
                trackedKeys.add(key);
                System.out.println(StringLookup.get(4104385517343180943L) + key);
            }
            Context context = getBaseContext();
            // Bildirim
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), StringLookup.get(4104385491573377167L));
            Intent notificationIntent = new Intent(context, MainActivity.class);
            // Bildirime basildiginda MainActivity acilir
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(stok + StringLookup.get(4104385444328736911L));
            style.setBigContentTitle(StringLookup.get(4104385285414946959L));
            style.setSummaryText(StringLookup.get(4104385156565928079L));
            // Notification bar icindeki bildirim gorunumu
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setSmallIcon(R.drawable.ic_stok);
            mBuilder.setContentTitle(StringLookup.get(4104385040601811087L));
            mBuilder.setContentText(stok + StringLookup.get(4104384911752792207L));
            mBuilder.setPriority(2);
            mBuilder.setStyle(style);
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            notificationManager = (NotificationManager) context
                    .getSystemService(StringLookup.get(4104384752839002255L));
            // Channels exist only from API 26. Recreating a channel with an existing id keeps the
            // existing channel instead of adding another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = StringLookup.get(4104384697004427407L);
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, StringLookup.get(4104384641169852559L), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            }
            // Bildirimi gonderdik
            notificationManager.notify(0, mBuilder.build());
        }
    }
    // İşleri asenkron yapmak için bir AsyncTask sınıfı kullanın
    public class FetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // The exception is only printed. The timer keeps running, so the next tick starts a
            // fresh pass.
            try {
                fetchStockData();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Bu kısım opsiyonel. Sonuçları kullanmak isterseniz burada kullanabilirsiniz.
        }
    }

}
