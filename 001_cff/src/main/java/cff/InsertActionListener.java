/*
 * Validates and inserts a new bill-of-quantities item from the three text fields of the main view.
 * It first requires an open project, then a description, a unit and a parsable quantity. It passes
 * them to BOQInsert under BOQ2.itemId and warns when BOQInsert.ok reports an existing item. Either
 * way, it then rebuilds the BOQ table, clears the detail pane and disables several toolbar
 * buttons.
 */
package cff;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InsertActionListener implements ActionListener {
     public void actionPerformed(ActionEvent e) {

        if (CFFView.title.length()==0){
          Frame f=new Frame();
          new MsgBox(f, "No Project is curently open. Use File> Open> then select an existing project .", false);  
         return;
        }


        // -1 marks "no quantity". A failed parse leaves it unchanged, so "abc" triggers the
        // incomplete-data message, and so does a typed -1. Commas are stripped first, so "1,250"
        // parses as 1250.
        double newQty=-1;
        String newDes=CFFView.jTextField1.getText();
        String newUnit=CFFView.jTextField2.getText();
            try{
              newQty=Double.parseDouble(CFFView.jTextField3.getText().replace(",", ""));
            } catch (Exception e2) { }

        if (newDes.length()==0 || newUnit.length()==0 || newQty==-1){
          Frame f=new Frame();
          new MsgBox(f, "Incomplete Data. Make sure all fields are filled.", false);
         return;
        }


        int n = BOQ2.itemId;
        new BOQInsert(n,CFFView.title,newDes,newUnit,newQty);
        // BOQInsert.ok is static state written during the constructor call above, so it has to be
        // read right after it.
        if (BOQInsert.ok > 0){
           Frame f=new Frame();
           new MsgBox(f, "Item already exists. You can edit it to modify if you wish.", false);              
        }
      // The table is rebuilt even for a duplicate, so the view always reflects the database after
      // an attempt.
      new BOQ2();
      CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(CFFView.title));
      CFFView.jScrollPane5.setViewportView(null);
      // Toolbar buttons are addressed by their index in jToolBar1, so reordering its components
      // changes which buttons get disabled here.
      CFFView.jToolBar1.getComponent(15).setEnabled(false);
      CFFView.jToolBar1.getComponent(16).setEnabled(false);
      CFFView.jToolBar1.getComponent(20).setEnabled(false);
      CFFView.jToolBar1.getComponent(22).setEnabled(false);
      CFFView.jToolBar1.getComponent(24).setEnabled(false);

      }
 }
