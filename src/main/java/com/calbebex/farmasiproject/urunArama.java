package com.calbebex.farmasiproject;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.Product;
import app.catalog.ProductAdapter;
import app.catalog.ReminderFragment;
import app.catalog.StokDialogFragment;
import app.catalog.UrunAramaPageClient;
import strings.encoded.table.StringLookup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lists products read from a file named after today's date, downloading that file when it is
 * absent. A WebView and a fragment frame can replace the list on screen.
 */
public class urunArama extends AppCompatActivity implements StokDialogFragment.StokUpdateListener {
    public static RecyclerView resultsList;
    public ProductAdapter adapter;
    public static TextView headerText;
    public static int pageIndex;
    public static int adet;
    public WebView webView;
    public TextView waitingText;
    public Timer timer;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    public long refreshInterval = 30 * 60 * 1000; // 30 dakika
    public ArrayList<String> extraItems = new ArrayList<String>();
    public Workbook stockReader;
    public List<String> titles;
    public List<String> brands;
    public List<String> codes;
    public List<String> categories;
    public List<String> details;
    public ArrayList<Product> products;
    public LinearLayout buttonBar;
    public AsyncHttpClient httpClient;
    public FrameLayout stockFrame;
    public File cachedFile;
    public String fileName;


    /**
     * The five lists are index-aligned: row i of the file adds element i to each. brands.size()
     * therefore bounds all of them. The products list is cleared first, so calling this again does
     * not duplicate entries.
     */
    public final void fillProducts(){
        // Okunan listelerdeki ürünleri ürün sınıfına yaz
        products.clear();
        for (int i = 0; i < brands.size(); i++) {
            String code = codes.get(i);
            String brand = brands.get(i);
            String title = titles.get(i);
            String category = categories.get(i);
            String detail = details.get(i);
            products.add(new Product(code, brand, title,category, detail));
        }
    }

    /**
     * A new adapter is created on every call. filterProducts reads this.adapter, so it needs this
     * method to have run at least once.
     */
    public final void showProducts(){
        // Liste görünümü ayarlandı ve adaptör bağlandı,listedeki her bir öğe ürün sınıfına karşılık gelir
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        // Adapter, products adlı listenin her bir öğesini bir satıra dönüştürür.
        // Adapter, bu dönüştürdüğü satırları RecyclerView'a bağlar.
        adapter = new ProductAdapter(this, products);
        resultsList.setAdapter(adapter);
    }

    /**
     * Back first closes whichever overlay is showing and restores the list views. Only when
     * neither the WebView nor the stock frame is visible does it reset MainActivity.selectedMenu
     * to 0.
     */
    @Override
    public void onBackPressed() {
        // web görünümü açıksa kapat ve listeye dön
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            buttonBar.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
            resultsList.setVisibility(View.VISIBLE);
        }
        // stok görünümü açıksa kapat ve listeye dön
        else if(stockFrame.getVisibility() == View.VISIBLE){
            stockFrame.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            buttonBar.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
            resultsList.setVisibility(View.VISIBLE);
        }
        else {
            MainActivity.secilenMenu=0;
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urun_arama);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        headerText = (TextView) findViewById(R.id.textView2);
        webView=findViewById(R.id.mWebview);
        buttonBar=findViewById(R.id.linearLayoutButonlar);
        resultsList = (RecyclerView) findViewById(R.id.recyclerView);
        stockFrame=findViewById(R.id.stokFrameLayout);
        this.waitingText=findViewById(R.id.tvBekleyiniz);
        brands=new ArrayList<>();
        codes=new ArrayList<>();
        titles=new ArrayList<>();
        categories=new ArrayList<>();
        details=new ArrayList<>();
        products=new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        fm.executePendingTransactions();
        ArrayList<String> products = new ArrayList<>();

        String fileURL=StringLookup.get(4104383485823649935L);
        MainActivity.webSettings = webView.getSettings();
        MainActivity.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        MainActivity.webSettings.setSupportMultipleWindows(true);
        MainActivity.webSettings.setAllowContentAccess(true);
        MainActivity.webSettings.setAllowFileAccess(true);
        MainActivity.webSettings.setDatabaseEnabled(true);
        MainActivity.webSettings.setDomStorageEnabled(true);
        MainActivity.webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside the WebView until WebClientTask installs
        // UrunAramaPageClient on the main thread.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(StringLookup.get(4104383219535677583L));
        new WebClientTask().execute();




        // Her gün ismini değiştiren doküman
        DateFormat df = new SimpleDateFormat(StringLookup.get(4104383009082280079L), Locale.getDefault());
        // Dosyayı bir değişkene kaydetmemiz gerekli yoksa siz işlem yaparken kendi kendine şimdiki günün stok dosyasıyla değiştirebilir
        fileName = df.format(new Date());

        // The existence check and both reads use a fixed prefix plus fileName, while the download
        // is written with openFileOutput into getFilesDir(). Both must name the same directory for
        // the cached branch to be taken.
        File file = new File(StringLookup.get(4104382974722541711L) + fileName );


        // Uygulama başladığında eğer dosya önceden indirildiyse tekrar indirmeye çalışma direkt listeleme yap
        if(file.isFile()){
            headerText.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            buttonBar.setVisibility(View.VISIBLE);
            resultsList.setVisibility(View.VISIBLE);
            stockFrame.setVisibility(View.VISIBLE);
            waitingText.setVisibility(View.GONE);
            getSupportActionBar().show();
            Toast.makeText(this, StringLookup.get(4104382798628882575L), Toast.LENGTH_LONG).show();
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setGCDisabled(true);
            try {
                System.out.println(StringLookup.get(4104382583880517775L));

                String name1 = StringLookup.get(4104382536635877519L) + fileName;
                InputStream inputStream = new FileInputStream(name1);
                this.stockReader = Workbook.getWorkbook(inputStream);

                // Only sheet index 0 is read.
                Sheet sheet = this.stockReader.getSheet(0);
                // Okunan ürünler üzerinde işlemlere başlanıyor
                int j = 0;
                while (true) {
                    // Every row from index 0 up to sheet.getRows() becomes a product, and none is
                    // skipped.
                    if (j >= sheet.getRows()) {
                        break;
                    }
                    // Each row needs at least five cells. Fewer cells throw
                    // ArrayIndexOutOfBoundsException, which neither catch below handles.
                    Cell[] cells = sheet.getRow(j);
                    codes.add(cells[0].getContents());
                    titles.add(cells[1].getContents());
                    brands.add(cells[2].getContents());
                    categories.add(cells[3].getContents());
                    details.add(cells[4].getContents());
                    j++;
                }
                // If reading stops with an exception, the rows read so far stay in the lists, but
                // the products are neither built nor shown.
                this.fillProducts();
                this.showProducts();
                Log.d(StringLookup.get(4104382360542218383L), StringLookup.get(4104382343362349199L) + titles);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (BiffException e) {
                e.printStackTrace();
            }
        } else {
            // dosyayı indir
            httpClient = new AsyncHttpClient();
            // Passing the Context makes the handler save the response to a temporary file.
            // Callbacks arrive on the main thread here, so they may update views.
            httpClient.get(fileURL, new FileAsyncHttpResponseHandler(this) {
                @Override
                public void onStart() {
                    // called before request is started
                    // ekran bekleme icin hazirlaniliyor
                    super.onStart();
                    headerText.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    buttonBar.setVisibility(View.GONE);
                    resultsList.setVisibility(View.GONE);
                    stockFrame.setVisibility(View.GONE);
                    waitingText.setVisibility(View.VISIBLE);
                    getSupportActionBar().hide();
                }
                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    // called when response HTTP status is "200 OK"
                    headerText.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    buttonBar.setVisibility(View.VISIBLE);
                    resultsList.setVisibility(View.VISIBLE);
                    stockFrame.setVisibility(View.VISIBLE);
                    waitingText.setVisibility(View.GONE);
                    getSupportActionBar().show();
                    httpClient.setEnableRedirects(true);
                    Toast.makeText(urunArama.this, StringLookup.get(4104383958270052495L), Toast.LENGTH_LONG).show();
                    WorkbookSettings workbookSettings = new WorkbookSettings();
                    workbookSettings.setGCDisabled(true);

                    // Dosyayı indirdikten sonra, internetten gelen veriyi bayt dizisine dönüştürerek sakla.
                    byte[] cachedBytes = null;
                    cachedFile = null;

                    try {
                        InputStream is = new FileInputStream(file);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            bos.write(buffer, 0, len);
                        }
                        cachedBytes = bos.toByteArray();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    // Veriler uygulamanın kendi dizininde dosya adıyla saklanır; aynı adlı dosya varsa üzerine yazılır.
                    try {
                        FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
                        fos.write(cachedBytes);
                        fos.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    // İndirilen dosya uygulamanın files dizinine kaydedilir.
                    String filesDir = getFilesDir().getAbsolutePath();
                    System.out.println(filesDir);
                    cachedFile = new File(filesDir, fileName);

                    if (file != null) {
                        try {
                            // Dosyayı telefondaki kayıtlı konumundan tekrar okuyoruz
                            String name = StringLookup.get(4104383743521687695L) + fileName;

                            // This reads the private copy written above, not the handler's
                            // temporary file.
                            InputStream inputStream = new FileInputStream(name);
                            httpClient.setEnableRedirects(true);

                            // İlgili dosyayı açınız
                            stockReader = Workbook.getWorkbook(inputStream);

                            Sheet sheet = stockReader.getSheet(0);

                            System.out.println(cachedFile.getAbsolutePath());
                            int j = 0;
                            while (true) {
                                if (j >= sheet.getRows()) {
                                    break;
                                }
                                Cell[] cells = sheet.getRow(j);
                                codes.add(cells[0].getContents());
                                titles.add(cells[1].getContents());
                                brands.add(cells[2].getContents());
                                categories.add(cells[3].getContents());
                                details.add(cells[4].getContents());
                                j++;
                            }
                            fillProducts();
                            showProducts();
                            Log.d(StringLookup.get(4104383567428028559L), StringLookup.get(4104383550248159375L) + titles);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (BiffException e) {
                            e.printStackTrace();
                        }
                    }

                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)
                    httpClient.setEnableRedirects(true);
                    Toast toast;
                    // A 404 gets a long toast and any other failure a short one. onStart has
                    // already hidden the WebView and stock frame, so the onBackPressed() below
                    // takes its last branch.
                    if(statusCode==404)
                        toast = Toast.makeText(urunArama.this, StringLookup.get(4104384516615800975L), Toast.LENGTH_LONG);
                    else
                        toast = Toast.makeText(urunArama.this, StringLookup.get(4104384173018417295L), Toast.LENGTH_SHORT);
                    toast.show();
                    onBackPressed();
                    System.out.println(throwable);
                    System.out.println(statusCode);
                    System.out.println(headers);
                    System.out.println(file);
                }
            });
        }
    }

    // Arama metnine göre ürünleri filtreler ve adaptöre yeni listeyi verir
    public static void filterProducts(urunArama urunArama, String query) {
        ArrayList<Product> filterList = new ArrayList<>();
        for (Product product : urunArama.products) {
            if (product.brand.toLowerCase().contains(query.toLowerCase()) ||
                    product.title.toLowerCase().contains(query.toLowerCase()) ) {
                filterList.add(product);
            }
        }
        System.out.println(filterList.size());
        ProductAdapter productAdapter = urunArama.adapter;
        System.out.println(filterList.size());
        productAdapter.products = filterList;
        productAdapter.notifyDataSetChanged();
    }

    // Stok fragmentini ac
    public void stokaGit(View view){
        // Hides everything but the stock frame, so the fragment added below is the only visible
        // content.
        buttonBar.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
        resultsList.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        stockFrame.setVisibility(View.VISIBLE);

        Bundle args = new Bundle();
        args.putString(StringLookup.get(4104382278937839759L),StringLookup.get(4104382244578101391L));
        FragmentManager fm= getSupportFragmentManager();
        FragmentTransaction ft =  fm.beginTransaction();
        ReminderFragment reminderFragment = new ReminderFragment();
        reminderFragment.setArguments(args);
        ft.replace(R.id.stokFrameLayout, reminderFragment);
        ft.addToBackStack(null);
        ft.commit();

    }

    // Arkaplan isi bittikten sonra WebView istemcisini ayarlayan AsyncTask
    public class WebClientTask extends AsyncTask<Void, Void, Void> {
        public final urunArama outer = urunArama.this;

        /**
         * The background step is empty; its only effect is that onPostExecute runs later on the
         * main thread.
         */
        @Override
        public Void doInBackground(Void... voids) {

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            //Set webview
            webView.setWebViewClient(new UrunAramaPageClient(this));
        }
    }
    /**
     * Opens a fixed page in the WebView over the list. onBackPressed closes it again.
     */
    public void sepeteGit(View view){
        webView.loadUrl(StringLookup.get(4104382193038493839L));
        buttonBar.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
        resultsList.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

    }
    @Override
    public void update(String uri, String label) {
        System.out.println(uri+label);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main_menu, menu);


        // Search bar in list view
        MenuItem searchItem = menu.findItem(R.id.search_action);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
           @Override
            public boolean onQueryTextSubmit(String txt) {
                filterProducts(urunArama.this, txt);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String txt) {
                filterProducts(urunArama.this, txt);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Uygulama arka plana alındıktan sonra Timer başlatılır
        timer = new Timer();
        System.out.println(timer);
        Handler handler = new Handler(Looper.getMainLooper());
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                    finish();

                }
        }, refreshInterval, refreshInterval);
    }



}
