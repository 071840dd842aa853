/*
 * Loads one project's PROJECTS row into sixteen text fields and writes them back on Save. COLS,
 * LABELS and fields are parallel arrays whose index groups decide the handling: 0-11 text, 12-13
 * dates, 14-15 percentages. Save runs every field's verifier and the start-before-finish check
 * before any write. close is shared with MyProjects for releasing JDBC resources.
 */
package invoice;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import cff.MsgBox;

/**
 * Project Data: edits the project's PROJECTS row (the names, addresses, number, dates and
 * retainage that the invoice PDF prints). Fields marked (*) are required.
 */
public class Projekts extends JPanel {

    /**
     * Order matters: the loops below and in save address the groups by index, so a new column must
     * go into COLS and LABELS at the same position, and the index bounds must move with it.
     */
    static final String[] COLS = {"CNAME", "CAD", "CAD2", "ANAME", "AAD", "AAD2", "ONAME", "OAD", "OAD2",
        "PADD", "PADD2", "PNUM", "SDATE", "FDATE", "RET", "MAT"};
    static final String[] LABELS = {"Contractor (*)", "Contractor address", "Contractor address, line 2",
        "Architect (*)", "Architect address", "Architect address, line 2", "Owner (*)", "Owner address",
        "Owner address, line 2", "Project address", "Project address, line 2", "Project number",
        "Start date (*) (MM/dd/yyyy)", "Finish date (*) (MM/dd/yyyy)", "Retainage % of completed work",
        "Retainage % of stored materials"};
    /**
     * SDF is used for showing dates and is tried first when reading; SDF2 accepts forms such as
     * Mar 15,2024.
     */
    SimpleDateFormat SDF = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat SDF2 = new SimpleDateFormat("MMM dd,yyyy");
    JTextField[] fields = new JTextField[COLS.length];
    String project;

    public Projekts(String project) {
        super(new BorderLayout());
        this.project = project;
        JPanel form = new JPanel(new GridLayout(0, 2, 8, 4));
        for (int i = 0; i < COLS.length; i++) {
            fields[i] = new JTextField(30);
            String m = LABELS[i] + ": ";
            // Only labels 0, 3 and 6 end with (*); the two date labels end with their format, so
            // they get only the date verifier of the next line.
            if (LABELS[i].endsWith("(*)")) fields[i].setInputVerifier(new MyNotNullValidator(null, fields[i], m + "at least 3 characters"));
            if (i == 12 || i == 13) fields[i].setInputVerifier(new MyDateValidator(null, fields[i], m + "use MM/dd/yyyy or MMM dd,yyyy"));
            if (i > 13) fields[i].setInputVerifier(new MyNumValidator(null, fields[i], m + "enter a number"));
            form.add(new JLabel(LABELS[i]));
            form.add(fields[i]);
        }
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = ToWorkOn.getConnection();
            pstmt = conn.prepareStatement("select * from PROJECTS", ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                if (rs.getString("PRJ").equals(project)) {
                    // Every row with this PRJ is copied into the fields; NULL text and NULL dates
                    // show as empty.
                    for (int i = 0; i < 12; i++) fields[i].setText(rs.getString(COLS[i]) == null ? "" : rs.getString(COLS[i]));
                    for (int i = 12; i < 14; i++) fields[i].setText(rs.getDate(COLS[i]) == null ? "" : SDF.format(rs.getDate(COLS[i])));
                    // getDouble gives 0 for NULL, so an unset retainage shows as a formatted zero.
                    for (int i = 14; i < 16; i++) fields[i].setText(NewInvoice.formatter2.format(rs.getDouble(COLS[i])));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(rs, pstmt, conn);
        }
        JButton save = new JButton("Save");
        save.addActionListener(e -> save());
        JPanel bottom = new JPanel();
        bottom.add(save);
        JLabel title = new JLabel("<html><b>Project Data: " + project + "</b></html>");
        title.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        form.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
        add(title, BorderLayout.NORTH);
        add(form);
        add(bottom, BorderLayout.SOUTH);
    }

    /** Stores the fields in the PROJECTS row once every validator passes and start < finish. */
    void save() {
        // Fields without a verifier, the addresses and the project number, are skipped; the first
        // failing field takes the focus and nothing is written.
        for (JTextField f : fields) {
            if (f.getInputVerifier() != null && !f.getInputVerifier().verify(f)) {
                new MsgBox(new Frame(), "Incomplete Project Data. Please Complete all required fields marked with (*)", false);
                f.requestFocus();
                return;
            }
        }
        java.sql.Date sdate = date(fields[12].getText()), fdate = date(fields[13].getText());
        // Equal dates are refused too: start 01/10/2024 with finish 01/10/2024 fails before().
        if (!sdate.before(fdate)) {
            new MsgBox(new Frame(), "Incomplete or incorrect Project Data. Please revise project Start and Finish dates.", false);
            return;
        }
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = ToWorkOn.getConnection();
            pstmt = conn.prepareStatement("select * from PROJECTS", ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                if (rs.getString("PRJ").equals(project)) {
                    // Columns 0-11 are stored as typed, empty text included.
                    for (int i = 0; i < 12; i++) rs.updateString(COLS[i], fields[i].getText());
                    rs.updateDate("SDATE", sdate);
                    rs.updateDate("FDATE", fdate);
                    // number turns 1,250.5 into 1250.5 and empty text into 0.
                    rs.updateDouble("RET", number(fields[14].getText()));
                    rs.updateDouble("MAT", number(fields[15].getText()));
                    rs.updateRow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(rs, pstmt, conn);
        }
        new MsgBox(new Frame(), "Project Data saved.", false);
    }

    /**
     * Tries MM/dd/yyyy first, then MMM dd,yyyy; returns null when neither parses.
     */
    java.sql.Date date(String s) {
        try {
            return new java.sql.Date(SDF.parse(s).getTime());
        } catch (Exception e) {
            try {
                return new java.sql.Date(SDF2.parse(s).getTime());
            } catch (Exception e2) {
                return null;
            }
        }
    }

    static double number(String s) {
        s = s.replace(",", "").trim();
        return s.length() == 0 ? 0 : Double.parseDouble(s);
    }

    /**
     * Closes in the reverse order of opening; any argument may be null when its opening step
     * failed before it was set.
     */
    static void close(ResultSet rs, PreparedStatement pstmt, Connection conn) {
        try {
            if (rs != null) rs.close();
            if (pstmt != null) pstmt.close();
            if (conn != null) conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
