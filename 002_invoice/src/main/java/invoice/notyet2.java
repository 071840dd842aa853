/*
 * Shows an always-on-top dialog that tells the user how many trial days remain and keeps pulling
 * itself back to the centre of its parent frame. The day count comes from the static RemDays2,
 * which is 15 minus InvoiceView.FreePeriod2 followed by " days". Moving the dialog starts a 150 ms
 * Swing timer. Each tick re-centres the dialog on the parent until a tick finds it at the position
 * last recorded, and then the timer stops. The title bar's close box does nothing; the Close
 * button, bound through the application framework to closit, disposes the dialog.
 */
package invoice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.jdesktop.application.Action;

public class notyet2 extends JDialog  {
   int oldX, oldY, oldx1, oldy1;
   /**
    * Computed once when the class is initialized: a FreePeriod2 of 4 gives "11 days", and a value
    * above 15 gives a negative count.
    */
   static String  RemDays2 = ""+(15 - InvoiceView.FreePeriod2)+" days";
   Timer timer;
   /**
    * Guards the timer so that componentMoved, which fires again for every re-centring move, starts
    * it only once per drag.
    */
   boolean timerStarted = false;
       
   /** Creates new form notyet2 */
   public notyet2(java.awt.Frame parent) {
       super(parent);
       oldx1 = parent.getX();
       oldy1 = parent.getY();
       ActionListener al = new ActionListener() {
                public void actionPerformed(ActionEvent ae)
                {
                    // A tick that finds the dialog where the previous tick left it ends the cycle;
                    // otherwise the dialog is re-centred and its new position stored for the next
                    // comparison.
                    if ((getX() == oldX) && (getY() == oldY)){
                        // the dialog has stopped moving
                        timer.stop();
                        timerStarted = false;
                    }   else {  // window is (still) moving
                        setLocationRelativeTo(parent);
                        oldX = getX();
                        oldY = getY();
                    }
                }
            };
            timer = new Timer (150, al);
   addComponentListener(new ComponentAdapter()
            {
                @Override
                public void componentMoved(ComponentEvent ce)
                {
                    if (!timerStarted)
                    {
                        timerStarted = true;
                        timer.start();
                    }
                }
            });
   setVisible(true);
   // Recorded after showing, so the first timer tick compares against the on-screen position.
   oldX = getX();
   oldY = getY();   
   initComponents();
   }
    
   @Action
   public void closit() {
         dispose();
   }
         
    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jTextField1;
    
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        // The title bar's close button is ignored; main adds a windowClosing listener that exits,
        // because that event is still delivered.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(invoice.InvoiceApp.class).getContext().getResourceMap(notyet2.class);
        setBackground(resourceMap.getColor("Form2.background")); // NOI18N
        setName("Form2"); // NOI18N
        setResizable(false);
        
        jLabel1.setBackground(new java.awt.Color(245, 255, 255));
        jLabel1.setFont(new java.awt.Font("verdana", 1, 14));
        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText("<html><p align=center>You are Currently using e-STM8 Free Trial<br><br>Your Trial Period will expire in<br></p></htm>");
        jLabel1.setHorizontalAlignment(jLabel1.CENTER);
        jLabel1.setName("jLabel1"); // NOI18N
        
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(invoice.InvoiceApp.class).getContext().getActionMap(notyet2.class, this);
        // Binds the @Action method closit by name; the setText that follows replaces any caption
        // the action supplies.
        jButton1.setAction(actionMap.get("closit"));
        jButton1.setFont(new java.awt.Font("verdana", 1, 14));
        jButton1.setText("Close");
        jButton1.setName("jButton1");
        jTextField1.setEditable(false);
        jTextField1.setFont(new java.awt.Font("verdana", 1, 14));
        jTextField1.setForeground(new java.awt.Color(255, 0, 0));
        jTextField1.setBorder(null);
        jTextField1.setName("jTextField1"); // NOI18N
        jTextField1.setText(RemDays2);
        jTextField1.setHorizontalAlignment(jTextField1.CENTER);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label prefers 359 px and may stretch across the width; the button sits 152 px and
        // the text field 121 px from the left, at fixed widths of 90 and 133.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(152, 152, 152)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(121, 121, 121)
                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Top to bottom: the label at 89 px, the day count after an unrelated-gap spacing, 82 px
        // of space, then the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(82, 82, 82)
                .addComponent(jButton1)
                .addContainerGap(13, Short.MAX_VALUE))
        );

        pack();
    }  

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Alone, the days left come from the licence row here, as InvoiceView reads it at start.
        InvoiceView.trialOver();
        // The static initializer already ran before main and before trialOver, so the text is
        // recomputed from the value FreePeriod2 holds now.
        RemDays2 = ""+(15 - InvoiceView.FreePeriod2)+" days";
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                notyet2 dialog = new notyet2(new javax.swing.JFrame());
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }   
}
