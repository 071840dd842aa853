package invoice;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class InvoiceApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // The main window is InvoiceView, built with this application instance.
        show(new InvoiceView(this));
    }

    /**
     * Initializes the specified window; no additional configuration is done.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of InvoiceApp
     */
    public static InvoiceApp getApplication() {
        // Returns the single instance created by launch.
        return Application.getInstance(InvoiceApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // The tables of both databases, at the first start (Costs too, if this program comes first).
        cff.Schema.create("Costs", "/cff/Costs.sql");
        cff.Schema.create("invoices", "/invoice/invoices.sql");
        // launch builds the application and calls startup.
        launch(InvoiceApp.class, args);
    }
}
