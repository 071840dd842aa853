/*
 * Adds a bill-of-quantities item to the current project from three text fields: description, unit,
 * and a quantity that may contain grouping commas. Missing input only brings up a message box.
 * Otherwise it rebuilds the BOQ2 table, hands the values and BOQ2.lastNo to BOQSave, and warns
 * when BOQSave.ok is positive. It then rebuilds again, empties the detail panes, switches off the
 * toolbar items the row selection had enabled and clears the fields.
 */
package cff;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        String newDes = CFFView.jTextField1.getText();
        String newUnit = CFFView.jTextField2.getText();
        // -1 marks an unparsed quantity; e.g. "1,250.5" becomes 1250.5, while "abc" leaves -1 and
        // is treated as missing.
        double newQty = -1;
        try {
            newQty = Double.parseDouble(CFFView.jTextField3.getText().replace(",", ""));
        } catch (Exception e2) {
            System.out.println("this error");
        }
        if (newDes.length() == 0 || newUnit.length() == 0 || newQty == -1) {
            Frame f = new Frame();
            new MsgBox(f, "No Data to save. Make sure all fields are filled.", false);
        } else {
            if (newQty != -1) {
                // n is read before the reload below, so it is the MYPROJECTS row count plus one
                // from the previous table build.
                int n = BOQ2.lastNo;
                System.out.println("n= " + n + " , newQty" + newQty);
                BOQ2.SRow = -1;
                CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(CFFView.title));
                new BOQSave(n, CFFView.title, newDes, newUnit, newQty);

                if (BOQSave.ok > 0) {
                    Frame f = new Frame();
                    new MsgBox(f, "Item already exists. You can edit it to modify if you wish.", false);
                }
            }
            System.out.println("SRow=" + BOQ2.SRow);
            CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(CFFView.title));
            CFFView.jScrollPane5.setViewportView(null);
            CFFView.jScrollPane7.setViewportView(null);
            CFFView.jToolBar1.getComponent(15).setEnabled(false);
            CFFView.jToolBar1.getComponent(16).setEnabled(false);
            CFFView.jToolBar1.getComponent(20).setEnabled(false);
            CFFView.jToolBar1.getComponent(22).setEnabled(false);
            CFFView.jToolBar1.getComponent(24).setEnabled(false);

            CFFView.jTextField1.setText("");
            CFFView.jTextField2.setText("");
            CFFView.jTextField3.setText("");
        }
    }
}
