/*
 * Handles the edit action. When a project is open and a row is selected in BOQ2, it copies the
 * item's name, unit and quantity into the three CFFView text fields, shows jButton1 and jButton2,
 * and disables the same five toolbar components that the delete handler disables. With no
 * selection it shows a message and clears the fields.
 */
package cff;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        if(CFFView.title.length()==0){
                    Frame f = new Frame();
                    new MsgBox(f,"No Project is curently open. Use File> Open> then select an existing project .",false);
                }
                else{
                // A negative SRow means no row is selected in the BOQ table.
                if (BOQ2.SRow<0){
                    Frame f = new Frame();
                    new MsgBox(f,"Use cursor to select an item to edit.",false);
                    CFFView.jTextField1.setText("");
                    CFFView.jTextField2.setText("");
                    CFFView.jTextField3.setText("");
                }
                else {
                    CFFView.jTextField1.setText(BOQ2.item);
                    CFFView.jTextField2.setText(BOQ2.unit);
                    // The quantity is converted to text by concatenation, so Java's default
                    // formatting of doubles applies.
                    CFFView.jTextField3.setText(""+BOQ2.quantity);
                    CFFView.jButton1.setVisible(true);
                    CFFView.jButton2.setVisible(true);


                    // These are positions in jToolBar1's component list, matching those used in
                    // DelActionListener.
                    CFFView.jToolBar1.getComponent(15).setEnabled(false);
                    CFFView.jToolBar1.getComponent(16).setEnabled(false);
                    CFFView.jToolBar1.getComponent(20).setEnabled(false);
                    CFFView.jToolBar1.getComponent(22).setEnabled(false);
                    CFFView.jToolBar1.getComponent(24).setEnabled(false);





                }
            }

    }
}
