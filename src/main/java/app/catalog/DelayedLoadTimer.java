/*
 * Countdown timer that, when its time runs out, starts a new PageLoadTask on the LoadHomeTask
 * host's outer object and logs a lookup message; ticks do nothing.
 */
package app.catalog;

import android.os.CountDownTimer;

import com.calbebex.farmasiproject.hosGeldiniz;

import strings.encoded.table.StringLookup;

public class DelayedLoadTimer
extends CountDownTimer {
    public final com.calbebex.farmasiproject.LoadHomeTask host;

    public DelayedLoadTimer(com.calbebex.farmasiproject.LoadHomeTask loadHomeTask, long l, long l2) {
        super(l, l2);
        this.host = loadHomeTask;
    }

    public void onFinish() {
        host.outer.new PageLoadTask().execute(new Void[0]);
        System.out.println(StringLookup.get(4104421938665851023L));
    }

    public void onTick(long l) {
    }
}
