/*
 * Registers two notification channels when the process starts, one with high importance and one
 * with low importance, with ids, names and descriptions all fetched through StringLookup; on
 * devices below API 26 nothing is registered.
 */
package com.calbebex.farmasiproject;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import strings.encoded.table.StringLookup;

public class App extends Application {

    // Sonuçları kullanılmayan çağrılar
    static {
        // A static initializer runs once, when the class is first loaded, so these lookups happen
        // before onCreate of any instance.
        StringLookup.get(4104467791736703119L);
        StringLookup.get(4104467753081997455L);
        StringLookup.get(4104467714427291791L);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // devices skip the whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // İlk Bildirim Kanalı
            NotificationChannel channel1 = new NotificationChannel(
                    StringLookup.get(4104468109564283023L),
                    StringLookup.get(4104468070909577359L),
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel1.setDescription(StringLookup.get(4104468027959904399L));

            // İkinci Bildirim Kanalı
            NotificationChannel channel2 = new NotificationChannel(
                   StringLookup.get(4104467950650493071L),
                   StringLookup.get(4104467911995787407L),
                    NotificationManager.IMPORTANCE_LOW
            );
            channel2.setDescription(StringLookup.get(4104467869046114447L));

            // Kanalları sisteme ekleyin
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Registering an id that already exists does not add a second channel, so repeating
            // this on every process start keeps exactly two.
            manager.createNotificationChannel(channel1);
            manager.createNotificationChannel(channel2);
        }
    }
}
