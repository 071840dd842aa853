/*
 * Moves the selected BOQ row up one place. It reads the item names of the selected row and the one
 * above from freshly built tables and has RowUp act on them. It then rebuilds the table with butup
 * and xrow set so the row above is selected, keeps the scroll position, and resets the toolbar
 * before clearing the flags.
 */
package cff;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollBar;

class But2ActionListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        String A = CFFView.title;
        String B = BOQ2.LTable5(A).getValueAt(BOQ2.SRow, 1).toString().substring(2);
        String C = BOQ2.LTable5(A).getValueAt(BOQ2.SRow - 1, 1).toString().substring(2);
        new RowUp(A, B, C);
        CFFView.butup = 1;
        CFFView.xrow = BOQ2.SRow - 1;
        JScrollBar vertical = CFFView.jScrollPane2.getVerticalScrollBar();
        int ver2 = vertical.getValue();
        CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(A));

        vertical.setValue(ver2);
        if (CFFView.xrow == 0) {
            CFFView.jToolBar1.getComponent(15).setEnabled(false);
        }

        if (CFFView.xrow == BOQ2.RowLast - 1) {
            CFFView.jToolBar1.getComponent(16).setEnabled(false);
        }
        if (CFFView.xrow != BOQ2.RowLast - 1) {
            CFFView.jToolBar1.getComponent(16).setEnabled(true);
        }
        CFFView.jToolBar1.getComponent(20).setEnabled(false);
        CFFView.jToolBar1.getComponent(22).setEnabled(false);
        CFFView.jToolBar1.getComponent(24).setEnabled(false);
        // Cleared so later rebuilds do not reselect a row.
        CFFView.butup = 0;
        CFFView.xrow = -1;

    }
}
