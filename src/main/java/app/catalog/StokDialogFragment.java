/*
 * Saves the currently selected search item into one of the reminder slots kept in a shared
 * preferences file. On a positive click it opens the file, creates ten slots when the file holds
 * no entries, and writes the item into a free slot. It then shows a toast and tells the host
 * activity through StokUpdateListener.update. When every slot seen is taken it shows a separate
 * alert.
 */
package app.catalog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbebex.farmasiproject.urunArama;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Map;

import strings.encoded.table.StringLookup;

public class StokDialogFragment
extends AppCompatDialogFragment {
    /**
     * The host activity, cast in onAttach; notified with the slot key and item name after each
     * write.
     */
    public StokUpdateListener listener;
    /**
     * Editor taken fresh from stokPrefs on each positive click; each putString is followed by
     * apply.
     */
    public SharedPreferences.Editor prefsEditor;
    public static SharedPreferences stokPrefs;
    /**
     * The Context passed to onAttach, used to open the preferences file.
     */
    public Context context;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Inflated with a null parent because AlertDialog attaches the view itself through
        // setView.
        View view=this.getActivity().getLayoutInflater().inflate(com.calbebex.farmasiproject.R.layout.xstok_hatirlatma_dialog, null);
        //Set dialog title and buttons,
        builder.setView(view).setTitle(StringLookup.get(4104371489979992207L)).setNegativeButton(StringLookup.get(4104371442735351951L), new DialogInterface.OnClickListener(){

            // Cancelling only brings the result list back; no preference is read or written.
            public void onClick(DialogInterface dialogInterface, int n) {
                urunArama.resultsList.setVisibility(View.VISIBLE);
            }
        }).setPositiveButton(StringLookup.get(4104371391195744399L), new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int n) {
                urunArama.resultsList.setVisibility(View.VISIBLE);
                Toast.makeText(StokDialogFragment.this.getContext(), SearchClient.selectedItemName, Toast.LENGTH_SHORT).show();
                // context and listener are both set in onAttach, so this click relies on onAttach having run
                // first; the file is reopened on each click and kept in static stokPrefs.
                stokPrefs = StokDialogFragment.this.context.getSharedPreferences(StringLookup.get(4104372744110442639L), Context.MODE_PRIVATE);
                StokDialogFragment.this.prefsEditor = stokPrefs.edit();
                // getAll returns a Map with no promised order, so the first free slot below means
                // first in iteration order, not by key name.
                System.out.println(StringLookup.get(4104372722635606159L) + stokPrefs.getAll().entrySet().toString());
                // An empty file means no slot exists yet, so the slots are created before a place
                // for the item is sought.
                if (stokPrefs.getAll().isEmpty()) {
                    System.out.println(StringLookup.get(4104372683980900495L));
                    // Create the ten reminder slots
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372645326194831L), StringLookup.get(4104372619556391055L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372615261423759L), StringLookup.get(4104372589491619983L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372585196652687L), StringLookup.get(4104372559426848911L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372555131881615L), StringLookup.get(4104372529362077839L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372525067110543L), StringLookup.get(4104372499297306767L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372495002339471L), StringLookup.get(4104372469232535695L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372464937568399L), StringLookup.get(4104372439167764623L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372434872797327L), StringLookup.get(4104372409102993551L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372404808026255L), StringLookup.get(4104372379038222479L)).apply();
                    StokDialogFragment.this.prefsEditor.putString(StringLookup.get(4104372374743255183L), StringLookup.get(4104372344678484111L)).apply();
                    // apply updates the in-memory values at once, so this getAll already sees the
                    // ten new slots even if the disk write is still pending.
                    System.out.println(stokPrefs.getAll().keySet());
                    for (Map.Entry<String, ?> entry : stokPrefs.getAll().entrySet()) {
                        // The item goes into the first slot whose value equals a fixed lookup
                        // string; break keeps it to a single slot, and if none match nothing is
                        // stored.
                        if (StringLookup.get(4104372340383516815L).equals(entry.getValue())) {
                            StokDialogFragment.this.prefsEditor.putString(entry.getKey(), SearchClient.selectedItemName).apply();
                            Toast.makeText(StokDialogFragment.this.getContext(), SearchClient.selectedItemName + StringLookup.get(4104372336088549519L), Toast.LENGTH_SHORT).show();
                            StokDialogFragment.this.listener.update(entry.getKey(), SearchClient.selectedItemName);
                            break;
                        }
                    }
                } else {
                    // Store the item in the first empty slot; warn once ten filled slots were seen
                    int checkedSlots = 0;
                    // Here a free slot is one whose value prints as the empty string; after a
                    // write, break ends the loop so only one slot changes.
                    for (Map.Entry<String, ?> entry : stokPrefs.getAll().entrySet()) {
                        System.out.println(entry.getValue() + StringLookup.get(4104372185764694159L));
                        if (entry.getValue().toString().isEmpty()) {
                            System.out.println(entry.getValue());
                            StokDialogFragment.this.prefsEditor.putString(entry.getKey(), SearchClient.selectedItemName).apply();
                            Toast.makeText(StokDialogFragment.this.getContext(), SearchClient.selectedItemName + StringLookup.get(4104372142815021199L), Toast.LENGTH_SHORT).show();
                            StokDialogFragment.this.listener.update(entry.getKey(), SearchClient.selectedItemName);
                            break;
                        }
                        // Counts only non-empty slots passed before a free one; the alert shows
                        // when the tenth is reached, e.g. ten filled slots out of ten. With fewer
                        // than ten entries, all filled, the loop ends with nothing stored and no
                        // alert.
                        if (++checkedSlots == 10) {
                            AlertDialog.Builder fullBuilder = new AlertDialog.Builder(StokDialogFragment.this.getActivity());
                            fullBuilder.setTitle(StringLookup.get(4104371992491165839L));
                            fullBuilder.setMessage(StringLookup.get(4104371915181754511L));
                            // A null listener on the negative button just closes the alert.
                            fullBuilder.setNegativeButton(StringLookup.get(4104371657483716751L), null);
                            fullBuilder.show();
                        }
                    }
                }
                System.out.println(StringLookup.get(4104371623123978383L) + stokPrefs.getAll());
            }
        });
        TextView textView = (TextView)view.findViewById(com.calbebex.farmasiproject.R.id.tvAdetUyari);
        EditText editText = (EditText)view.findViewById(com.calbebex.farmasiproject.R.id.etAdet);
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            this.listener = (StokUpdateListener)context;
            return;
        }
        catch (ClassCastException classCastException) {
            throw new ClassCastException(context.toString() + StringLookup.get(4104371584469272719L));
        }
    }

    /**
     * Implemented by the host activity; update receives the preference key of the slot just
     * written and the stored item name.
     */
    public static interface StokUpdateListener {
        public void update(String key, String value);
    }

}
