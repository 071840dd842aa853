package cff;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * Start-up picture: a borderless window showing an image file of the working folder, centred on
 * the screen.
 */
public class SplashScreen extends JWindow {

    public SplashScreen(String imageFile) {
        getContentPane().add(new JLabel(new ImageIcon(imageFile)));
        pack();
        // Passing null centres the window on the screen. This comes after pack so that the
        // window's size is known.
        setLocationRelativeTo(null);
    }

    /**
     * Shows the window and returns at once, so start-up goes on behind it; the window closes
     * itself after ms milliseconds.
     */
    public void open(int ms) {
        setVisible(true);
        // The timer fires once, on the event thread, and disposes the window.
        Timer timer = new Timer(ms, e -> dispose());
        timer.setRepeats(false);
        timer.start();
    }
}
