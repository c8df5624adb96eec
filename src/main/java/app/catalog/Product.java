package app.catalog;

/**
 * One row of the daily stock file.
 */
public class Product {
    public final String code;
    public final String brand;
    public final String title;
    public final String category;
    public final String detail;

    public Product(String code, String brand, String title, String category, String detail) {
        this.code = code;
        this.brand = brand;
        this.title = title;
        this.category = category;
        this.detail = detail;
    }
}
