/*
 * Handles the delete action for the selected item of the open project. It needs a non-empty
 * CFFView.title and a non-zero BOQ2.itemId, asks for confirmation with MsgBox2, and calls BOQDel
 * with the title and item only when isOk is set. Whether the user confirmed or not, it then clears
 * the three text fields, rebuilds the BOQ table, empties jScrollPane5 and disables five toolbar
 * components.
 */
package cff;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelActionListener implements ActionListener

{

    public void actionPerformed(ActionEvent e) {
        if(CFFView.title.length()==0){
                    Frame f = new Frame();
                    new MsgBox(f,"No Project is curently open. Use File> Open> then select an existing project .",false);
                }
                else{
                if (BOQ2.itemId==0){
                    Frame f = new Frame();
                    new MsgBox(f,"No Item selected. Please select an item from the above table to delete.",false);
                }
                else{
                Frame f = new Frame();
                MsgBox2 msg=new MsgBox2(f,"Are you sure you want to delete "+BOQ2.item+" from "+CFFView.title+" BOQ?",true);
                    // isOk is read right after the dialog is constructed with true as its last
                    // argument.
                    if (msg.isOk){
                    new BOQDel(CFFView.title,BOQ2.item);
                    }
                    if (!msg.isOk)System.out.println("cancelled");
                    msg.dispose();
                    CFFView.jTextField1.setText("");
                    CFFView.jTextField2.setText("");
                    CFFView.jTextField3.setText("");
                    new BOQ2();
                    CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(CFFView.title));
                    CFFView.jScrollPane5.setViewportView(null);
                    // The indexes are positions in jToolBar1's component list, so reordering the
                    // toolbar changes which controls are disabled.
                    CFFView.jToolBar1.getComponent(15).setEnabled(false);
                    CFFView.jToolBar1.getComponent(16).setEnabled(false);
                    CFFView.jToolBar1.getComponent(20).setEnabled(false);
                    CFFView.jToolBar1.getComponent(22).setEnabled(false);
                    CFFView.jToolBar1.getComponent(24).setEnabled(false);
                }
                }
    
  }
}
