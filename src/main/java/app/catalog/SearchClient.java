package app.catalog;

import com.calbebex.farmasiproject.urunArama;

import org.jsoup.Jsoup;

import java.io.IOException;

import strings.encoded.table.StringLookup;

/**
 * Puts the selected product, with the quantity in urunArama.adet, into the cart through the cart
 * page's form.
 */
public class SearchClient {
    public static String selectedItemName;

    public void postSearch() throws IOException {
        try {
            Jsoup.connect(StringLookup.get(4104382193038493839L))
                    .data("urun", selectedItemName)
                    .data("adet", String.valueOf(urunArama.adet))
                    .post();
        } catch (RuntimeException e) {
            // An address or value jsoup refuses is reported like a failed request.
            throw new IOException(e);
        }
    }
}
