package com.calbebex.farmasiproject;

import strings.encoded.table.StringLookup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class RefreshTask extends TimerTask {
    public final Servis service;

    public RefreshTask(Servis service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Stok kontrolu ana thread uzerinden servisin FetchTask'i ile baslatilir
        System.out.println(StringLookup.get(4104388270417217679L));
        long unixTime = System.currentTimeMillis();
        Date date = new Date(unixTime);
        SimpleDateFormat df = new SimpleDateFormat(StringLookup.get(4104388223172577423L));
        String formattedDate = df.format(date);
        // Runs on the Timer thread, so the fetch is handed to the service's main-looper handler,
        // where FetchTask is started.
        service.mainHandler.post(() -> service.new FetchTask().execute());
    }
}
