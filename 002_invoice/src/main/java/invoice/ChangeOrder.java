/*
 * Shows a project's change orders in a table built by COrderTable and saves them to CHANGES2. The
 * constructor resets COrderTable's static sums before building the table, then shows the sumnow
 * that CTable leaves. save stores the rows and adds up the amounts of change orders whose APP is
 * at most invoiceNo. It puts that total into the NewInvoice or EditInvoice field chosen by
 * COrderTable.from, then closes. Closing clears InvoiceView.COrder either way.
 */
package invoice;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Window listing the change orders of a project (COrderTable) for invoice number invoiceNo;
 * Save writes them to CHANGES2 and puts the total up to that invoice in the invoice screen it
 * came from.
 */
public class ChangeOrder extends JFrame {

    /**
     * Static, so a newly opened window overwrites these values; invoiceNo is the bound used in
     * save.
     */
    static int lastInvoiceNo, invoiceNo;
    /** The contract value: the bound of the additions and deductions entered. */
    static double contractValue;
    /**
     * The text fields and label are static too and shared by every window; jTextField2 and jLabel4
     * are hidden here.
     */
    static JTextField jTextField1 = new JTextField(10), jTextField2 = new JTextField(10);
    static JLabel jLabel4 = new JLabel("Change orders up to this invoice");
    String project;
    JTable table;

    public ChangeOrder(String project, int invoice) {
        super("Change Orders: " + project);
        this.project = project;
        lastInvoiceNo = invoice;
        invoiceNo = invoice;
        // From an edited invoice (from == 2) the value comes from InvoiceTable, otherwise from
        // BOQTable.
        contractValue = COrderTable.from == 2 ? InvoiceTable.contractValue : BOQTable.contractValue;
        // Zeroed before CTable runs, so the total shown below covers only this project's table.
        COrderTable.sumnow = 0;
        COrderTable.tillthen = 0;
        table = COrderTable.CTable(project);
        setName("ChangeOrder");
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        jTextField1.setText(COrderTable.formatter2.format(COrderTable.sumnow));
        jTextField2.setVisible(false);
        jLabel4.setVisible(false);
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        JButton close = new JButton("Close");
        close.addActionListener(e -> close());
        JPanel bottom = new JPanel();
        bottom.add(new JLabel("Total change orders"));
        bottom.add(jTextField1);
        bottom.add(jLabel4);
        bottom.add(jTextField2);
        bottom.add(save);
        bottom.add(close);
        add(new JLabel("CHANGE ORDERS OF PROJECT " + project + " (INVOICE NUMBER " + invoice + ")"), BorderLayout.NORTH);
        JScrollPane pane = new JScrollPane(table);
        pane.setPreferredSize(new Dimension(780, 480));
        add(pane);
        add(bottom, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Closing by the title bar clears the reference just as close() does.
                InvoiceView.COrder = null;
            }
        });
    }

    void close() {
        InvoiceView.COrder = null;
        dispose();
    }

    /** Replaces the project's CHANGES2 rows by the table's; the blank last row only if filled. */
    void save() {
        // Ends any edit still open so that the typed value reaches COrowData before it is read.
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
        double upto = 0;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = COrderTable.getConnection();
            pstmt = conn.prepareStatement("select * from CHANGES2", ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            // Counts the rows first; the loop below then deletes from the last row back, so each
            // delete leaves the positions still to visit unchanged.
            int rr = 0;
            while (rs.next()) rr++;
            for (int i = rr; i >= 1; i--) {
                rs.absolute(i);
                if (rs.getString("PROJECT").equals(project)) rs.deleteRow();
            }
            int n = COrderTable.COrowData.size();
            for (int i = 0; i < n; i++) {
                Vector v = (Vector) COrderTable.COrowData.elementAt(i);
                double add = number(v.elementAt(3)), ded = number(v.elementAt(4));
                // Only the last row is skipped, and only when its description is blank and both
                // amounts are 0; blank rows above it are saved.
                if (i == n - 1 && v.elementAt(1).toString().trim().length() == 0 && add == 0 && ded == 0) break;
                // The APP column must hold a whole number as text.
                int app = Integer.parseInt(v.elementAt(2).toString().trim());
                rs.moveToInsertRow();
                // COID is renumbered 1 to n by table position on every save.
                rs.updateInt("COID", i + 1);
                rs.updateString("PROJECT", project);
                rs.updateString("DESCRIPTION", v.elementAt(1).toString());
                rs.updateInt("APP", app);
                rs.updateDouble("ADDITIONS", add);
                rs.updateDouble("DEDUCTIONS", ded);
                rs.insertRow();
                rs.moveToCurrentRow();
                // With invoiceNo 2, a row with APP 1 and additions 500 counts, while one with APP
                // 3 does not. Deductions are added with the sign they were entered with.
                if (app <= invoiceNo) upto += add + ded;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (pstmt != null) pstmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Any other value of from leaves both invoice screens unchanged; both fields use
        // NewInvoice's formatter.
        if (COrderTable.from == 1) NewInvoice.jTextField2.setText(NewInvoice.formatter2.format(upto));
        if (COrderTable.from == 2) EditInvoice.jTextField2.setText(NewInvoice.formatter2.format(upto));
        close();
    }

    /** A cell's number: a Double, or text with grouping commas such as "1,250.0". */
    static double number(Object o) {
        // "1,250.0" becomes "1250.0" and then 1250.0; blank text throws NumberFormatException.
        return Double.parseDouble(o.toString().replace(",", "").trim());
    }
}
