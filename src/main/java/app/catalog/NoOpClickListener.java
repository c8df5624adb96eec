/*
 * Click listener that keeps no reference to the task it receives and does nothing on click.
 */
package app.catalog;

import android.view.View;

import com.calbebex.farmasiproject.hosGeldiniz;

public class NoOpClickListener
implements View.OnClickListener {
    public NoOpClickListener(com.calbebex.farmasiproject.CheckLoginTask checkLoginTask) {
    }

    public void onClick(View view) {
    }
}
