package app.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.farmasiproject.R;

import java.util.ArrayList;

/**
 * Shows products as rows; each row's buttons open the quantity or the stock reminder dialog for
 * that product.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Row> {
    public final Context context;
    public ArrayList<Product> products;

    public ProductAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final Product product = products.get(position);
        row.title.setText(product.title);
        row.brand.setText(product.brand);
        row.itemView.findViewById(R.id.adetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchClient.selectedItemName = product.title;
                new AdetDialogFragment().show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        });
        row.itemView.findViewById(R.id.stokButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchClient.selectedItemName = product.title;
                new StokDialogFragment().show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView brand;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.productTitle);
            brand = view.findViewById(R.id.productBrand);
        }
    }
}
