/*
 * Handles a print action by rebuilding the shared CFFView.BOQ1 table from BOQ2.LTable5 for the
 * current title and sizing it and its six columns. It then sends the table to the printer with a
 * title header and page-number footer. A PrinterException is logged rather than rethrown.
 */
package cff;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * Event handler for printing BOQ
 */
class printActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
        try {
            // The table is rebuilt on every click so that the printout reflects the current title.
            CFFView.BOQ1 = BOQ2.LTable5(CFFView.title);
            // A second LTable5 call supplies the model for the table already built.
            CFFView.BOQ1.setModel(BOQ2.LTable5(CFFView.title).getModel());

            // Width is the total column width, and height is rowHeight times rowCount; for
            // example, 20 rows of 16 px give 320 px.
            CFFView.BOQ1.setSize(CFFView.BOQ1.getColumnModel().getTotalColumnWidth(),
                                 CFFView.BOQ1.getRowHeight() * CFFView.BOQ1.getRowCount());
            // These widths total 743, and the table needs at least six columns or getColumn
            // throws.
            CFFView.BOQ1.getColumnModel().getColumn(0).setWidth(50);
            CFFView.BOQ1.getColumnModel().getColumn(1).setWidth(310);
            CFFView.BOQ1.getColumnModel().getColumn(2).setWidth(50);
            CFFView.BOQ1.getColumnModel().getColumn(3).setWidth(100);
            CFFView.BOQ1.getColumnModel().getColumn(4).setWidth(103);
            CFFView.BOQ1.getColumnModel().getColumn(5).setWidth(130);


            // FIT_WIDTH scales pages down to the paper width, and {0} in the footer is filled with
            // the page number.
            CFFView.BOQ1.print(JTable.PrintMode.FIT_WIDTH,
                               new MessageFormat(CFFView.title + " : Bill of Quantities"),
                               new MessageFormat("Page - {0}"));
        } catch (PrinterException ex) {
            Logger.getLogger(printActionListener.class.getName()).log(Level.SEVERE,
                                                                      null, ex);
        }
    }
}
