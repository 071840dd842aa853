/*
 * Mirror of the move-up action: it reads the selected and next item names, passes them to RowDown,
 * and rebuilds the table with butdown and xrow set so the row below stays selected, restoring the
 * scroll position.
 */
package cff;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollBar;

class ButActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        String A = CFFView.title;
        String B = BOQ2.LTable5(A).getValueAt(BOQ2.SRow, 1).toString().substring(2);
        String C = BOQ2.LTable5(A).getValueAt(BOQ2.SRow + 1, 1).toString().substring(2);
        new RowDown(A, B, C);

        CFFView.butdown = 1;
        CFFView.xrow = BOQ2.SRow + 1;
        JScrollBar vertical = CFFView.jScrollPane2.getVerticalScrollBar();
        int ver2 = vertical.getValue();
        CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(A));

        vertical.setValue(ver2);
        if (CFFView.xrow == 0) {
            CFFView.jToolBar1.getComponent(15).setEnabled(false);
        }

        // RowLast counts the total row, so RowLast - 2 is the last item: with five items RowLast
        // is 6, and xrow 4 disables component 16.
        if (CFFView.xrow == BOQ2.RowLast - 2) {
            CFFView.jToolBar1.getComponent(16).setEnabled(false);
        }

        if (CFFView.xrow != 0) {
            CFFView.jToolBar1.getComponent(15).setEnabled(true);
        }

        if (CFFView.xrow != BOQ2.RowLast - 2) {
            CFFView.jToolBar1.getComponent(16).setEnabled(true);
        }
        CFFView.jToolBar1.getComponent(20).setEnabled(false);
        CFFView.jToolBar1.getComponent(22).setEnabled(false);
        CFFView.jToolBar1.getComponent(24).setEnabled(false);
        CFFView.butdown = 0;
        CFFView.xrow = -1;

    }
}
