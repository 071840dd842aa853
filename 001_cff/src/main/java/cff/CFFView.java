/*
 * Builds the main estimating window and keeps, in static fields, the components and state that the
 * package's listeners and helper classes read and change: the open project's title, the job cost
 * and the selected rows. The static block fills the toolbar at fixed indices and disables most of
 * it. The constructor checks the trial, builds the menus and layout, wires the item form and the
 * cost-element pane, and lists the stored projects. Actions such as adding a cost element or
 * saving a quantity write through helper classes and then call refresh. Refresh rebuilds the BOQ
 * from BOQ2 and recomputes the job cost and the contract price, using the OverHeads.OH2 percentage
 * sum.
 */
package cff;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main window of the cost program. Its components are static so that the listeners and
 * helper classes of the package reach them as CFFView.x; they exist before the window does.
 */
public class CFFView extends FrameView {

    /**
     * The title keys every query and save on the open project. jobc holds the job cost that
     * refresh last copied from BOQ2.jobc1.
     */
    static String title = "";
    static double jobc;
    static NumberFormat formatter0 = new DecimalFormat("#,###,##0.00");
    static int butup = 0, butdown = 0, xrow = -1;

    /**
     * Description, unit and quantity of the BOQ item form; the Save button reads all three.
     */
    static JTextField jTextField1 = new JTextField(), jTextField2 = new JTextField(6), jTextField3 = new JTextField(8);
    /**
     * Quantity of the cost element selected in pane 5; it is editable only while a row there is
     * selected.
     */
    static JTextField cqty = new JTextField(8);
    /**
     * Read-only, right-aligned totals: job cost and contract price, both written by refresh.
     */
    static JTextField TCost = field(), TCont = field();
    static JLabel jLabel1 = new JLabel();
    static JButton jButton1 = new JButton("Save"), jButton2 = new JButton("Cancel");
    static JButton jButton10 = new JButton("Add Labor"), jButton12 = new JButton("Add Plant"), jButton13 = new JButton("Add Material");
    /**
     * Pane 2 holds the BOQ, 5 the cost elements and 7 the items using an element. Panes 1, 3, 4
     * and 6 hold the labor, plant, material and subcontractor lists, each placed above its add
     * button.
     */
    static JScrollPane jScrollPane1 = new JScrollPane(), jScrollPane2 = new JScrollPane(), jScrollPane3 = new JScrollPane(),
            jScrollPane4 = new JScrollPane(), jScrollPane5 = new JScrollPane(), jScrollPane6 = new JScrollPane(),
            jScrollPane7 = new JScrollPane();
    static JToolBar jToolBar1 = new JToolBar();
    /**
     * The constructor fills jMenu01 and jMenu0 with one Open entry and one Delete entry per stored
     * project.
     */
    static JMenu testMenu2 = new JMenu("Packages"), jMenu01 = new JMenu("Open"), jMenu0 = new JMenu("Delete");
    // Second Open / Delete lists, kept by Project00.
    static JMenu jMenu1 = new JMenu("Open"), jMenu2 = new JMenu("Delete");
    /**
     * These items start disabled in the constructor; they are static so that other classes of the
     * package can enable them.
     */
    static JMenuItem jMenuItem5 = item("Print BOQ", new printActionListener()),
            jMenuItem7 = item("Subcontractors", e -> showSubCons()),
            jMenuItem8 = item("Overheads and Markup", e -> showOverHeads()),
            jMenuItem9 = item("Labor Rates", e -> showRates(0)),
            jMenuItem10 = item("Labor Rates List", e -> showRates(1)),
            jMenuItem11 = item("Material Rates", e -> showRates(2)),
            jMenuItem13 = item("Contractor Invoicing Add-on", e -> addOn());
    static JTable BOQ1;
    // The views last shown of the open project (subcontractors, markup) and of the rate libraries;
    // opening a project clears them.
    static JComponent pl2, pl3, pl4, Subs, Mark;
    /**
     * Wait window shown while addOn runs the download.
     */
    static JWindow wtt = new JWindow();

    static {
        // Toolbar positions are fixed: the listeners address the buttons by index.
        tool(0, "New", e -> new Project00());
        // tool pads with separators up to the index. After New at 0 the count is 1, so one
        // separator fills index 1 and Buy Now lands at 2.
        tool(2, "Buy Now", e -> new MsgBox(new Frame(), "Purchase a license at:<br>" + Affiliates.testReadEnum(), false));
        tool(11, "Labor Rates", e -> showRates(0));
        tool(13, "Material Rates", e -> showRates(2));
        tool(15, "Up", new But2ActionListener());
        tool(16, "Down", new ButActionListener());
        tool(18, "Add", new AddActionListener());
        tool(20, "Insert", new InsertActionListener());
        tool(22, "Edit", new EditActionListener());
        tool(24, "Delete", new DelActionListener());
        tool(26, "Print BOQ", new printActionListener());
        tool(28, "Subcontractors", e -> showSubCons());
        tool(30, "Markup", e -> showOverHeads());
        tool(34, "Invoicing", e -> addOn());
        // Disables every component from index 11 to 34, separators included, so only New and Buy
        // Now stay usable.
        for (int i = 11; i < 35; i++) {
            jToolBar1.getComponent(i).setEnabled(false);
        }
        jToolBar1.setFloatable(false);
    }

    public CFFView(SingleFrameApplication app) {
        super(app);
        // The box is modal, so System.exit runs only after the user closes it, and before any
        // layout is built.
        if (trialOver()) {
            new MsgBox(new Frame(), "Your 15 days free trial has expired.<br>To continue using the program please purchase a license at:<br>"
                    + Affiliates.testReadEnum(), true);
            System.exit(0);
        }
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.add(item("New", e -> new Project00()));
        file.add(jMenu01);
        file.add(jMenu0);
        file.addSeparator();
        file.add(item("Exit", e -> app.exit()));
        JMenu project = new JMenu("Project");
        // The project menu reuses the static items, so enabling one elsewhere also enables its
        // menu entry.
        for (JMenuItem m : new JMenuItem[] {jMenuItem5, jMenuItem7, jMenuItem8, jMenuItem9, jMenuItem10, jMenuItem11, jMenuItem13}) {
            m.setEnabled(false);
            project.add(m);
        }
        JMenu help = new JMenu("Help");
        help.add(item("Buy Now", e -> new MsgBox(new Frame(), "Purchase a license at:<br>" + Affiliates.testReadEnum(), false)));
        bar.add(file);
        bar.add(project);
        bar.add(testMenu2);
        bar.add(help);
        setMenuBar(bar);


        // qty stays -1 when the text is no number, so the qty <= 0 test rejects both bad text and
        // non-positive values. Commas are dropped first: "1,250.5" gives 1250.5.
        jButton1.addActionListener(e -> {
            double qty = -1;
            try {
                qty = Double.parseDouble(jTextField3.getText().replace(",", ""));
            } catch (Exception ex) {
            }
            if (jTextField1.getText().length() == 0 || jTextField2.getText().length() == 0 || qty <= 0) {
                new MsgBox(new Frame(), "Incomplete Data. Make sure all fields are filled.", false);
                return;
            }
            // endEdit runs after the update: it clears the form, drops the selection and rebuilds
            // the BOQ.
            new BOQUpdate(BOQ2.itemId, title, jTextField1.getText(), jTextField2.getText(), qty);
            endEdit();
        });
        jButton2.addActionListener(e -> endEdit());
        // Save and Cancel stay hidden until an item is being edited.
        jButton1.setVisible(false);
        jButton2.setVisible(false);
        // The index passed to addElement matches the order of its rows array: labor, plant,
        // material, subcontractor.
        jButton10.addActionListener(e -> addElement(0));
        jButton12.addActionListener(e -> addElement(1));
        jButton13.addActionListener(e -> addElement(2));
        JButton sublet = new JButton("Sublet");
        sublet.addActionListener(e -> addElement(3));
        // Enter in cqty saves through enterQty; cqty starts read-only because no element is
        // selected yet.
        cqty.setEditable(false);
        cqty.addActionListener(e -> enterQty());
        // A selected cost element opens the quantity field; a quantity or Unclassified rate typed in is saved.
        jScrollPane5.getViewport().addContainerListener(new ContainerAdapter() {
            @Override
            public void componentAdded(ContainerEvent e) {
                // Every table put into pane 5 gets these listeners, since addElement replaces the
                // view with a fresh table each time.
                if (e.getChild() instanceof JTable) {
                    JTable t = (JTable) e.getChild();
                    t.getSelectionModel().addListSelectionListener(l -> {
                        int r = t.getSelectedRow();
                        cqty.setEditable(r > -1);
                        cqty.setBorder(jTextField3.getBorder());
                        // Column 3 holds the element's quantity.
                        cqty.setText(r > -1 ? t.getValueAt(r, 3).toString().trim() : "");
                    });
                    t.getModel().addTableModelListener(m -> {
                        int r = m.getFirstRow();
                        // An edit in column 2 or 3 saves the row's column 3 quantity; saveQty
                        // reads the rate from row 0. invokeLater defers the save until the edit
                        // has finished.
                        if (m.getColumn() == 2 || m.getColumn() == 3) {
                            SwingUtilities.invokeLater(() -> saveQty(t, r, t.getValueAt(r, 3).toString()));
                        }
                    });
                }
            }
        });
        // Packed and centred once here; addOn only shows and disposes it.
        wtt.getContentPane().add(new JLabel("  Please wait while Contractor Invoicing Add-on is downloaded and installed ...  "));
        wtt.pack();
        wtt.setLocationRelativeTo(null);

        JPanel itemFields = new JPanel();
        itemFields.add(new JLabel("Description"));
        jTextField1.setColumns(25);
        itemFields.add(jTextField1);
        itemFields.add(new JLabel("Unit"));
        itemFields.add(jTextField2);
        itemFields.add(new JLabel("Quantity"));
        itemFields.add(jTextField3);
        itemFields.add(jButton1);
        itemFields.add(jButton2);
        // Room for a second row: Save and Cancel wrap below the fields while an item is edited.
        Dimension one = itemFields.getPreferredSize();
        itemFields.setPreferredSize(new Dimension(one.width, 2 * one.height));
        JPanel totals = new JPanel();
        totals.add(jLabel1);
        totals.add(new JLabel("   Job Cost"));
        totals.add(TCost);
        totals.add(new JLabel("Contract Price"));
        totals.add(TCont);
        // The BOQ panel has the totals on top, the BOQ table in the centre and the item form at
        // the bottom.
        JPanel boq = new JPanel(new BorderLayout());
        boq.add(totals, BorderLayout.NORTH);
        boq.add(jScrollPane2);
        boq.add(itemFields, BorderLayout.SOUTH);
        JPanel elements = new JPanel(new BorderLayout());
        elements.add(jScrollPane5);
        JPanel qty = new JPanel();
        qty.add(new JLabel("Quantity of selected cost element"));
        qty.add(cqty);
        elements.add(qty, BorderLayout.SOUTH);
        jScrollPane5.setBorder(BorderFactory.createTitledBorder("Cost Elements"));
        jScrollPane7.setBorder(BorderFactory.createTitledBorder("BOQ Items containing selected cost element"));
        // A resize weight of 0.6 gives 60% of any extra space to the left or top side.
        JSplitPane lower = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, elements, jScrollPane7);
        lower.setResizeWeight(0.6);
        JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, boq, lower);
        left.setResizeWeight(0.6);
        JPanel lists = new JPanel(new GridLayout(4, 1));
        lists.add(list(jScrollPane1, jButton10));
        lists.add(list(jScrollPane3, jButton12));
        lists.add(list(jScrollPane4, jButton13));
        lists.add(list(jScrollPane6, sublet));
        lists.setPreferredSize(new Dimension(300, 600));
        JPanel main = new JPanel(new BorderLayout());
        main.add(jToolBar1, BorderLayout.NORTH);
        main.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, lists));
        main.setPreferredSize(new Dimension(1200, 760));
        setComponent(main);

        // try-with-resources closes the statement, and its result set with it, and then the
        // connection. If the query fails, only a stack trace is printed and both menus stay empty.
        try (Connection conn = CheckStatus.getConnection();
             PreparedStatement pstmt = conn.prepareStatement("select distinct PTITLE from MYPROJECTS")) {
            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                jMenu01.add(addMI(rs.getString("PTITLE")));
                jMenu0.add(delMI(rs.getString("PTITLE")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unregistered copy shows the days left: FreePeriod 3 gives "12 days left".
        if (!CheckStatus.status) {
            getFrame().setTitle("Construction Cost Estimating - Trial version: " + (15 - FreeTrial.FreePeriod) + " days left");
        }
    }

    /** An unregistered copy past its 15 days of trial. */
    public static boolean trialOver() {
        // FreePeriod 16 on an unregistered copy ends the trial; at 15 it still runs and the title
        // shows 0 days left.
        return !CheckStatus.status && FreeTrial.FreePeriod > 15;
    }

    static JMenuItem addMI(String title) {
        JMenuItem m = new JMenuItem(title);
        // The action command carries the title, so the shared listener class can tell which
        // project was chosen.
        m.setActionCommand(title);
        m.addActionListener(new Menu4ActionListener());
        return m;
    }

    static JMenuItem delMI(String title) {
        JMenuItem m = new JMenuItem(title);
        m.setActionCommand(title);
        // The title is also the item's name, so the Delete entry can be found by the project's
        // name.
        m.setName(title);
        m.addActionListener(new Menu3ActionListener());
        return m;
    }

    static JMenuItem PrBOQ(String text) {
        return item(text, new printActionListener());
    }

    /** The BOQ items the subcontractor executes, in pane 7. */
    static JMenuItem Package(String subcontractor) {
        return item(subcontractor, e -> {
            // title is read when the item is clicked, so the list shows the project that is open
            // at that moment.
            jScrollPane7.setViewportView(SumQty.LTable2(title, subcontractor));
            jScrollPane7.setBorder(BorderFactory.createTitledBorder("BOQ Items to be executed by " + subcontractor));
        });
    }

    private static JMenuItem item(String text, ActionListener l) {
        JMenuItem m = new JMenuItem(text);
        m.addActionListener(l);
        return m;
    }

    private static JTextField field() {
        JTextField t = new JTextField(10);
        t.setEditable(false);
        t.setHorizontalAlignment(SwingConstants.RIGHT);
        return t;
    }

    /**
     * Precondition: calls come in rising index order. If the toolbar already holds more than index
     * components, the button is appended at the end instead.
     */
    private static void tool(int index, String text, ActionListener l) {
        while (jToolBar1.getComponentCount() < index) {
            jToolBar1.addSeparator();
        }
        JButton b = new JButton(text);
        b.addActionListener(l);
        jToolBar1.add(b);
    }

    private static JPanel list(JScrollPane pane, JButton add) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(pane);
        p.add(add, BorderLayout.SOUTH);
        return p;
    }

    /**
     * Non-modal dialog over the main frame, 650 by 400 pixels, with the view scrolled.
     */
    private static void show(String title, JComponent view) {
        JDialog d = new JDialog(CFFApp.getApplication().getMainFrame(), title);
        d.add(new JScrollPane(view));
        d.setSize(650, 400);
        d.setLocationRelativeTo(null);
        d.setVisible(true);
    }

    static void showSubCons() {
        // The chained assignment stores the freshly built table in both SubCons.Ltable1 and Subs,
        // so both refer to the view shown.
        show("Subcontractors: " + title, Subs = SubCons.Ltable1 = SubCons.LTable2());
    }

    static void showOverHeads() {
        show("Overheads and Markup: " + title, Mark = OverHeads.Ltable1 = OverHeads.LTable2());
    }

    static void showRates(int which) {
        // which is 0 for the labor rates and 1 for the labor list; any other value shows the
        // material rates.
        if (which == 0) {
            show("Labor Rates", pl2 = LaborTable.LTable2());
        } else if (which == 1) {
            show("Labor Rates List", pl3 = LaborSort.LTable2());
        } else {
            show("Material Rates", pl4 = MaterialTable.LTable4());
        }
    }

    /** Asks for and fetches the invoicing add-on while the wait window shows. */
    static void addOn() {
        // The wait window appears on the calling thread and the download runs on its own thread.
        // finally disposes the window whether the download succeeds or fails.
        wtt.setVisible(true);
        new Thread(() -> {
            try {
                IsInvoicing.IsInvoicing();
            } catch (Exception e) {
                new MsgBox(new Frame(), "Contractor Invoicing Add-on could not be downloaded: " + e.getMessage(), false);
            } finally {
                wtt.dispose();
            }
        }).start();
    }

    /** Adds the labor (0), plant (1), material (2) or subcontractor (3) selected in its list. */
    static void addElement(int list) {
        // A BOQ item must be selected first, since the element is added to BOQ2.item.
        if (BOQ2.SRow < 0) {
            new MsgBox(new Frame(), "Use cursor to select a BOQ item first.", false);
            return;
        }
        // All four list selections are read and cleared, and only the chosen one is restored, so
        // just that list's selection is set while CostNew.LTable5 runs. With list 2, MatList.SRow
        // 4 and LaborCat.SRow 1, only MatList.SRow = 4 stays set.
        int[] rows = {LaborCat.SRow, PlantList.SRow, MatList.SRow, SubList.SRow};
        LaborCat.SRow = PlantList.SRow = MatList.SRow = SubList.SRow = -1;
        if (rows[list] < 0) {
            new MsgBox(new Frame(), "Select an entry of the list to add.", false);
            return;
        }
        if (list == 0) LaborCat.SRow = rows[0];
        if (list == 1) PlantList.SRow = rows[1];
        if (list == 2) MatList.SRow = rows[2];
        if (list == 3) SubList.SRow = rows[3];
        // The new table in pane 5 fires the container listener, which wires its selection and edit
        // handling.
        jScrollPane5.setViewportView(CostNew.LTable5(title, BOQ2.item));
        LaborCat.SRow = PlantList.SRow = MatList.SRow = SubList.SRow = -1;
        refresh();
    }

    /** Saves the quantity typed for the selected cost element. */
    static void enterQty() {
        // The view is null while pane 5 is empty, which the null test covers.
        JTable elements = (JTable) jScrollPane5.getViewport().getView();
        if (cqty.isEditable() && elements != null && elements.getSelectedRow() > -1) {
            saveQty(elements, elements.getSelectedRow(), cqty.getText());
        }
    }

    /** Saves the quantity of the cost element in row, with the Unclassified rate (row 0). */
    static void saveQty(JTable elements, int row, String quantity) {
        double q, rate;
        try {
            // Both numbers lose their commas: "1,200" gives 1200. Column 1 of the row names the
            // element passed to CQty.
            q = Double.parseDouble(quantity.replace(",", ""));
            rate = Double.parseDouble(elements.getValueAt(0, 2).toString().replace(",", ""));
        } catch (Exception e) {
            new MsgBox(new Frame(), "Enter a number for the quantity and the Unclassified rate.", false);
            return;
        }
        new CQty(title, BOQ2.item, elements.getValueAt(row, 1).toString().trim(), q, rate);
        refresh();
    }

    /** Rebuilds the BOQ with the selected item, its cost elements and the job totals. */
    static void refresh() {
        // The selected row is taken before the BOQ is rebuilt. It is re-selected only when it lies
        // before the table's last row: in a table of 10 rows, rows 0 to 8 come back and row 9 does
        // not.
        int row = BOQ2.SRow;
        JTable t = BOQ2.LTable5(title);
        jScrollPane2.setViewportView(t);
        if (row > -1 && row < t.getRowCount() - 1) {
            t.setRowSelectionInterval(row, row);
        }
        jobc = BOQ2.jobc1;
        TCost.setText(formatter0.format(jobc));
        // The markup table is rebuilt to recompute OH2. With OH2 15 and jobc 1000, the contract
        // price shows 1,150.00.
        OverHeads.Ltable1 = OverHeads.LTable2();
        TCont.setText(formatter0.format((1 + OverHeads.OH2 / 100) * jobc));
    }

    private static void endEdit() {
        jButton1.setVisible(false);
        jButton2.setVisible(false);
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        BOQ2.SRow = -1;
        refresh();
        // Disables Up, Down, Insert, Edit and Delete at their fixed indices; Add stays as it was.
        for (int i : new int[] {15, 16, 20, 22, 24}) {
            jToolBar1.getComponent(i).setEnabled(false);
        }
    }
}
