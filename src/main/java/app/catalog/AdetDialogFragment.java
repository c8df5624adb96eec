/*
 * Shows a dialog for entering a quantity for the selected search result, then polls a search
 * request in the background. A positive click with a whole number stores it in urunArama.adet,
 * shows a toast, and posts a runnable that starts a PeriodicFetchTask every 1500 ms. The first
 * task whose onPostExecute runs removes the pending runnable. Both buttons make
 * urunArama.resultsList visible again.
 */
package app.catalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbebex.farmasiproject.urunArama;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.io.IOException;

import strings.encoded.table.StringLookup;

public class AdetDialogFragment
extends AppCompatDialogFragment {
    /**
     * Static, so the runnable and PeriodicFetchTask read whatever handler and runnable the latest
     * positive click stored; a later click replaces both for every pending run.
     */
    public static Handler pollHandler;
    public static Runnable pollRunnable;
    /**
     * Assigned in onCreateDialog after the buttons are built; the positive listener reads it only
     * at click time, when it is already set.
     */
    public EditText adetInput;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        View view=this.getActivity().getLayoutInflater().inflate(com.calbebex.farmasiproject.R.layout.xadet_ekle_dialog, null);
        builder.setView(view).setTitle(StringLookup.get(4104372920204101775L)).setNegativeButton(StringLookup.get(4104372795650050191L), new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int n) {
                urunArama.resultsList.setVisibility(View.VISIBLE);
            }
        }).setPositiveButton(StringLookup.get(4104372765585279119L), new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int n) {
                urunArama.resultsList.setVisibility(View.VISIBLE);
                // Text of length zero goes to the else-if branch, which only shows a toast and
                // starts no polling.
                if (AdetDialogFragment.this.adetInput.getText().length() != 0) {
                    // parseInt throws on text that is not a whole number within int range, e.g.
                    // 3000000000; that text gets the empty input's toast and starts no polling.
                    try {
                    urunArama.adet = Integer.parseInt(AdetDialogFragment.this.adetInput.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(AdetDialogFragment.this.getActivity(), StringLookup.get(4104373040463186063L), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(AdetDialogFragment.this.getActivity(),
                            SearchClient.selectedItemName + StringLookup.get(4104373139247433871L) + urunArama.adet
                                    + StringLookup.get(4104373083412859023L),
                            Toast.LENGTH_SHORT).show();
                    // Re-run the search task every 1500 ms until one of them finishes
                    pollHandler = new Handler();
                    pollRunnable = new Runnable() {

                        public void run() {
                            new PeriodicFetchTask().execute(new Void[0]);
                            // The delay counts from the start of this run, not from the end of its
                            // fetch, so a slow fetch does not hold back the next run.
                            pollHandler.postDelayed(pollRunnable, 1500L);
                        }
                    };
                    // The first run is posted at once, so one fetch starts with no delay and later
                    // runs follow 1500 ms apart.
                    pollHandler.post(pollRunnable);
                } else if (AdetDialogFragment.this.adetInput.getText().length() == 0) {
                    Toast.makeText(AdetDialogFragment.this.getActivity(), StringLookup.get(4104373040463186063L), Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView textView = (TextView)view.findViewById(com.calbebex.farmasiproject.R.id.tvAdetUyari);
        this.adetInput = (EditText)view.findViewById(com.calbebex.farmasiproject.R.id.etAdet);
        return builder.create();
    }

    public static class PeriodicFetchTask
    extends AsyncTask<Void, Void, Void> {
        public SearchClient fetcher;

        /**
         * Each task builds its own SearchClient, so no client object is shared between polls.
         */
        public PeriodicFetchTask() {
            this.fetcher = new SearchClient();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // An IOException is printed and swallowed; doInBackground still returns null, so
            // onPostExecute runs and polling stops even after a failed fetch.
            try {
                System.out.println(StringLookup.get(4104372984628611215L));
                this.fetcher.postSearch();
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // removeCallbacks drops only the run still waiting in the queue; tasks already started
            // keep going, and each later onPostExecute repeats the removal with nothing left to
            // remove.
            pollHandler.removeCallbacks(pollRunnable);
        }

    }

}
