package app.catalog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbebex.farmasiproject.R;

import strings.encoded.table.StringLookup;

/**
 * Lists the products that StokDialogFragment stored for a stock reminder, under the heading that
 * urunArama.stokaGit passes.
 */
public class ReminderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reminder, container, false);
        ((TextView) v.findViewById(R.id.reminderTitle)).setText(getArguments().getString(StringLookup.get(4104382278937839759L)));
        StringBuilder items = new StringBuilder();
        for (Object item : getActivity().getSharedPreferences(StringLookup.get(4104372744110442639L), Context.MODE_PRIVATE)
                .getAll().values()) {
            // Empty slots hold an empty text.
            if (!item.toString().isEmpty()) {
                items.append(item).append('\n');
            }
        }
        ((TextView) v.findViewById(R.id.reminderItems)).setText(items);
        return v;
    }
}
