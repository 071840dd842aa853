/*
 * Tests the invoicing tools that run on their own against the Costs and invoices databases and
 * write their PDFs and text files into the working folder. A class-wide setup seeds a 20-item cost
 * project titled P and imports it into invoicing, and most tests reuse that project. Tests that
 * need other projects build them under titles derived from P and remove them afterwards. The test
 * that empties MYPROJECTS reruns the setup at the end. The invoicing2..6 generators are reached by
 * reflection through a (file, project, int) constructor, so one loop covers each of them; the
 * other tests run a tool's main and then read back the database or the files it wrote.
 */
package invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ByteBuffer;
import com.lowagie.text.pdf.FdfWriter;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import cff.CheckStatus;
import cff.Schema;

/** The invoicing tools with a main of their own, in the working folder. */
public class InvoiceToolsTest {

    /**
     * Shared project title; the derived titles P + " cover", " B", " C" and " D" keep the extra
     * projects apart from it.
     */
    static final String P = "Tools job";

    /** A project of 20 items (more than a page of 17), imported into invoicing. */
    @BeforeClass
    public static void project() throws Exception {
        Schema.create("Costs", "/cff/Costs.sql");
        Schema.create("invoices", "/invoice/invoices.sql");
        try (Connection conn = CheckStatus.getConnection()) {
            // Deleting by title first lets the setup run again, as
            // getProjectsRunsWithoutCostProjects does, without doubling the 20 rows.
            PreparedStatement ps = conn.prepareStatement("delete from MYPROJECTS where PTITLE = ?");
            ps.setString(1, P);
            ps.executeUpdate();
            // Every item gets unit m2, quantity 10 and rate 25; only the number and the item name
            // change from row to row.
            ps = conn.prepareStatement("insert into MYPROJECTS (P, PTITLE, ITEM, PUNIT, QTY, PRATE) values (?, ?, ?, 'm2', 10, 25)");
            for (int i = 1; i <= 20; i++) {
                ps.setInt(1, i);
                ps.setString(2, P);
                // %02d gives "Item 01" to "Item 20", so no item name lies inside another; "Item 1"
                // would be found inside "Item 10" by the contains check below.
                ps.setString(3, String.format("Item %02d", i));
                ps.executeUpdate();
            }
        }
        // Removing before importing leaves exactly one copy of the project on the invoicing side.
        MyProjects.remove(P);
        MyProjects.importProject(P);
    }

    @Test
    public void invoicePdfsHoldEveryItem() throws Exception {
        for (int k = 2; k <= 6; k++) {
            String file = "G702-" + k + ".pdf";
            // The constructor itself writes the PDF to file, which is read right after; the same
            // call is made for invoicing2 to invoicing6.
            Class.forName("invoice.invoicing" + k).getConstructor(String.class, String.class, int.class).newInstance(file, P, 1);
            PdfReader reader = new PdfReader(file);
            String text = "";
            // PdfReader numbers pages from 1; every page is joined because 20 items need more than
            // one page of 17.
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text += new PdfTextExtractor(reader).getTextFromPage(page);
            }
            for (int i = 1; i <= 20; i++) {
                assertTrue("invoicing" + k + " item " + i, text.contains(String.format("Item %02d", i)));
            }
        }
    }

    /** The covers of invoicing3..5: no change orders (line 2 is 0), line 4 the work done to date. */
    @Test
    public void coverLinesShowNoChangeAndTheWorkDoneToDate() throws Exception {
        // A second project with its own title and rate 37, so its totals cannot be mixed up with
        // those of P.
        String p = P + " cover";
        try (Connection conn = CheckStatus.getConnection()) {
            PreparedStatement ps = conn.prepareStatement("delete from MYPROJECTS where PTITLE = ?");
            ps.setString(1, p);
            ps.executeUpdate();
            ps = conn.prepareStatement("insert into MYPROJECTS (P, PTITLE, ITEM, PUNIT, QTY, PRATE) values (?, ?, ?, 'm2', 10, 37)");
            for (int i = 1; i <= 2; i++) {
                ps.setInt(1, i);
                ps.setString(2, p);
                ps.setString(3, "Item " + i);
                ps.executeUpdate();
            }
        }
        MyProjects.remove(p);
        MyProjects.importProject(p);
        try (Connection conn = ToWorkOn.getConnection()) {
            // Sets INV01 to 3 on both items of the cover project, which gives the done amount of 2
            // x 3 x 37 = 222 checked below.
            PreparedStatement ps = conn.prepareStatement("update WORK_DONE3 set INV01 = 3 where PROJECT = ? and ITEM like 'Item %'");
            ps.setString(1, p);
            ps.executeUpdate();
        }
        for (int k = 3; k <= 6; k++) {
            String file = "G702-cover" + k + ".pdf";
            Class.forName("invoice.invoicing" + k).getConstructor(String.class, String.class, int.class).newInstance(file, p, 1);
            String cover = new PdfTextExtractor(new PdfReader(file)).getTextFromPage(1);
            // contract 2 x 10 x 37 = 740 on lines 1 and 3 only; done 2 x 3 x 37 = 222
            assertEquals("invoicing" + k, 2, cover.split("740", -1).length - 1);
            assertTrue("invoicing" + k, cover.contains("222"));
        }
        // Takes the cover project out of invoicing; its MYPROJECTS rows stay, and the next run
        // deletes them at the start.
        MyProjects.remove(p);
    }

    @Test
    public void distributionBoxesLieOnTheCover() throws Exception {
        for (int k = 3; k <= 5; k++) {
            String file = "G702-boxes" + k + ".pdf";
            Class.forName("invoice.invoicing" + k).getConstructor(String.class, String.class, int.class).newInstance(file, P, 1);
            PdfReader reader = new PdfReader(file);
            for (String box : new String[] {"Contractor", "Architect", "File"}) {
                // getFieldPositions gives page, llx, lly, urx, ury for each widget; only the first
                // widget is checked, and its top (at[4]) must not lie above the height of its page
                // (at[0]).
                float[] at = reader.getAcroFields().getFieldPositions(box);
                assertTrue("invoicing" + k + " " + box, at[4] <= reader.getPageSizeWithRotation((int) at[0]).getHeight());
            }
        }
    }

    @Test
    public void aPdfThatCannotBeWrittenFailsToTheCaller() throws Exception {
        for (int k = 2; k <= 6; k++) {
            try {
                // A file in a folder that does not exist cannot be created, so each generator must
                // throw. Reflection wraps that exception in InvocationTargetException, so its
                // cause is checked. The AssertionError from fail is not caught here and still
                // fails the test.
                Class.forName("invoice.invoicing" + k).getConstructor(String.class, String.class, int.class).newInstance("no such folder/G702.pdf", P, 1);
                fail("invoicing" + k);
            } catch (InvocationTargetException e) {
                // the failure reaches the caller
                assertTrue(e.getCause() instanceof java.io.IOException);
            }
        }
    }

    @Test
    public void getProjectsKeepsTheProjectData() throws Exception {
        try (Connection conn = ToWorkOn.getConnection()) {
            // Puts a client name and a PINV value on the row of P before GetProjects runs, so the
            // test can see whether GetProjects overwrites them.
            PreparedStatement ps = conn.prepareStatement("update PROJECTS set CNAME = 'Acme', PINV = 2 where PRJ = ?");
            ps.setString(1, P);
            ps.executeUpdate();
            // a second invoiced project, not in the cost program
            MyProjects.remove(P + " B");
            MyProjects.importProject(P + " B");
            // Runs while P + " B" is invoiced. It is removed right after, so the check below
            // covers only the row of P.
            GetProjects.main(new String[0]);
            MyProjects.remove(P + " B");
            ps = conn.prepareStatement("select CNAME, PINV from PROJECTS where PRJ = ?");
            ps.setString(1, P);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals("Acme 2", rs.getString(1) + " " + rs.getInt(2));
        }
    }

    @Test
    public void getProjectsRunsWithoutCostProjects() throws Exception {
        try (Connection costs = CheckStatus.getConnection()) {
            // Empties every cost project, including the 20 rows of P, while P stays imported in
            // invoicing.
            costs.createStatement().executeUpdate("delete from MYPROJECTS");
            GetProjects.main(new String[0]);
            // The invoicing row of P must still be there, once, when the cost side has no projects
            // at all.
            PreparedStatement ps = ToWorkOn.getConnection().prepareStatement("select count(*) from PROJECTS where PRJ = ?");
            ps.setString(1, P);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals(1, rs.getInt(1));
        } finally {
            // Restores the rows of P whether or not the check passed, so the later tests find the
            // project again.
            project();
        }
    }

    @Test
    public void getProjectsLeavesOneRowOfAProjectListedTwice() throws Exception {
        try (Connection conn = ToWorkOn.getConnection(); Connection costs = CheckStatus.getConnection()) {
            // A second PROJECTS row with PRJ = P, so P is listed twice before GetProjects runs.
            PreparedStatement ps = conn.prepareStatement("insert into PROJECTS (MU, PRJ, AP, RET, TAX, AP2, RET2, MAT) values (0, ?, 0, 0, 2, 0, 0, 0)");
            ps.setString(1, P);
            ps.executeUpdate();
            // a cost project taken into invoicing after the second row, and one not taken in
            ps = costs.prepareStatement("insert into MYPROJECTS (P, PTITLE, ITEM, PUNIT, QTY, PRATE) values (1, ?, 'Item 01', 'm2', 10, 25)");
            for (String prj : new String[] {P + " C", P + " D"}) {
                ps.setString(1, prj);
                ps.executeUpdate();
                // Neither project is in invoicing at this point; only P + " C" is imported below.
                MyProjects.remove(prj);
            }
            MyProjects.importProject(P + " C");
            // Running GetProjects twice checks that a second run adds no rows either.
            GetProjects.main(new String[0]);
            GetProjects.main(new String[0]);
            ps = conn.prepareStatement("select count(*) from PROJECTS where PRJ = ?");
            // After both runs, each title must have exactly one row: the doubled P, the imported
            // C, and D, which was never imported.
            for (String prj : new String[] {P, P + " C", P + " D"}) {
                ps.setString(1, prj);
                ResultSet rs = ps.executeQuery();
                rs.next();
                assertEquals(prj, 1, rs.getInt(1));
            }
            // Cleanup takes C and D out of invoicing and out of the cost program.
            ps = costs.prepareStatement("delete from MYPROJECTS where PTITLE = ?");
            for (String prj : new String[] {P + " C", P + " D"}) {
                MyProjects.remove(prj);
                ps.setString(1, prj);
                ps.executeUpdate();
            }
        }
    }

    /**
     * Looks the column up in schema APP through JDBC metadata and returns its java.sql.Types code,
     * or Types.NULL when the column does not exist.
     */
    static int type(Connection conn, String table, String column) throws Exception {
        ResultSet rs = conn.getMetaData().getColumns(null, "APP", table, column);
        return rs.next() ? rs.getInt("DATA_TYPE") : Types.NULL;
    }

    /** An older invoices database: WORK_DONE2 stops at INV26, DATAFILE at INV01. */
    @Test
    public void upgradesAddTheInvoiceColumns() throws Exception {
        // Drops INV02..INV99 from DATAFILE and INV27..INV99 from WORK_DONE2, leaving INV01 in
        // DATAFILE and INV01..INV26 in WORK_DONE2.
        try (Connection conn = ToWorkOn.getConnection(); Statement st = conn.createStatement()) {
            for (int i = 2; i <= 99; i++) {
                String inv = String.format("INV%02d", i);
                if (i > 26) st.execute("ALTER TABLE WORK_DONE2 DROP COLUMN " + inv);
                st.execute("ALTER TABLE DATAFILE DROP COLUMN " + inv);
            }
            // Between them, AddColumn and the DATAFILES constructor must bring every column back:
            // DOUBLE in WORK_DONE2 and DATE in DATAFILE.
            AddColumn.main(new String[0]);
            new DATAFILES();
            for (int i = 2; i <= 99; i++) {
                String inv = String.format("INV%02d", i);
                assertEquals(inv, Types.DOUBLE, type(conn, "WORK_DONE2", inv));
                assertEquals(inv, Types.DATE, type(conn, "DATAFILE", inv));
            }
        }
    }

    @Test
    public void mergedFormHoldsTheFdfValueAndTheFormScriptFindsItsField() throws Exception {
        // Builds a one-page form with a single text field "t" at (100, 700)-(300, 720), the input
        // that testMergePDF merges with the FDF.
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream("text_field_test.pdf"));
        document.open();
        writer.addAnnotation(new TextField(writer, new Rectangle(100, 700, 300, 720), "t").getTextField());
        document.close();
        // MyData must exist before the FDF file is written into it.
        new File("MyData").mkdir();
        FdfWriter fdf = new FdfWriter();
        fdf.setFieldAsString("t", "Paid in full");
        fdf.writeTo(new FileOutputStream("MyData/text_field_test.fdf"));
        testMergePDF.main(new String[0]);
        // flattened: the value is drawn in the page's content, no longer a field
        PdfReader merged = new PdfReader("MyData/text_field_test.pdf");
        String content = "";
        // Every object number from 1 below the xref size is read, and each stream is decoded as
        // ISO-8859-1 so that bytes map one to one to chars. The drawn value may lie in a form
        // XObject and not in the page stream itself, which is why all streams are searched for the
        // literal "(Paid in full)".
        for (int i = 1; i < merged.getXrefSize(); i++) {
            if (merged.getPdfObject(i) instanceof PRStream) content += new String(PdfReader.getStreamBytes((PRStream) merged.getPdfObject(i)), "ISO-8859-1");
        }
        assertTrue(content.contains("(Paid in full)"));
        assertTrue(merged.getAcroFields().getFields().isEmpty());
        // The input form still holds t, so the merge wrote a new file and left its input as it
        // was.
        assertTrue(new PdfReader("text_field_test.pdf").getAcroFields().getFields().containsKey("t"));
        // the form's script looks up the field the form holds
        TextFieldTest.main(new String[0]);
        PdfReader form = new PdfReader("text_field_testxx.pdf");
        // (?s) lets the dot match line breaks; the greedy leading .* keeps the name from the last
        // getField('...') in the script. Without a match the whole script stays, and the check
        // fails with it as its message.
        String looked = form.getJavaScript().replaceAll("(?s).*getField\\('([^']*)'\\).*", "$1");
        assertTrue(looked, form.getAcroFields().getFields().containsKey(looked));
        // the field lies in its cell (140 wide), and the cell's border is drawn
        float[] at = form.getAcroFields().getFieldPositions("date");
        String page = new String(form.getPageContent(1), "ISO-8859-1");
        assertTrue(page.contains(ByteBuffer.formatDouble(at[1]) + " " + ByteBuffer.formatDouble(at[2]) + " 140 " + ByteBuffer.formatDouble(at[4] - at[2]) + " re"));
    }

    @Test
    public void scriptWritesItsFiles() throws Exception {
        new File("MyData").mkdir();
        // Deleting the old output first keeps a stale file from passing the check.
        Files.deleteIfExists(Path.of("MyData/ur3.txt"));
        Write2File2.main(new String[0]);
        assertEquals("THe new test", Files.readString(Path.of("MyData/ur3.txt")));
        assertEquals("The new test", Files.readString(Path.of("MyData/ur4.txt")));
        // the other script lists the database's tables through JDBC; a script error throws
        Write2File.main(new String[0]);
    }
}
