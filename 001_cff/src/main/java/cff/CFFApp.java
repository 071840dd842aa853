package cff;

import java.awt.Toolkit;
import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class CFFApp extends SingleFrameApplication
{

    /**
     * At startup, create and show the main frame of the application.
     */
    @Override
    protected void startup()
    {
        // The view receives this application instance so it can reach the framework's resources
        // and frame.
        show(new CFFView(this));

    }

    /**
     * No additional window configuration is performed.
     */
    @Override
    protected void configureWindow(Window root)
    {
        
    }
    /**
     * A convenient static getter for the application instance.
     * @return the instance of CFFApp
     */
    public static CFFApp getApplication
        ()
    {
        return Application.getInstance(CFFApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args)
    {

        // The splash screen is shown before the database and network checks below, so it stays up
        // while they run.
        SplashScreen mySplashScreen = new SplashScreen("con7.jpg");

        mySplashScreen.setAlwaysOnTop(true);
        // The argument is passed through as given; 5000 is read here as milliseconds, about five
        // seconds.
        mySplashScreen.open(5000); 
        Schema.create("Costs", "/cff/Costs.sql");
        // Both constructors run for their side effects on shared static fields and the VISTA row
        // before the main window exists.
        new CheckStatus();
        new FreeTrial();

           
            try {

                // If launching the framework fails, the user hears a beep and the process exits
                // with status 0.
                launch(CFFApp.class, args);
                
            } catch (Exception e) {
                Toolkit.getDefaultToolkit().beep();

                System.exit(0);
            }

    }
}
