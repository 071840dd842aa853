/*
 * Builds window content with two sides: on the left, a tree of projects read from the PROJECTS
 * table of the embedded Derby invoices database; on the right, a scroll pane whose viewport is
 * swapped for a project, invoice or project-list panel according to the selected tree node.
 * createNodes runs once per construction and gives each project a Project Data leaf and an
 * Invoices node. That Invoices node holds a New Invoice leaf plus one numbered invoice leaf per
 * count in the PINV column. Each leaf carries a ProjectInfo whose nvcs code tells the selection
 * listener which panel to build. The tree, the right scroll pane, the selected project name and
 * the row vectors are static, so all instances share them.
 */
package invoice;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

/**
 * Panel with a project tree on the left and a view of the selected
 * project, invoice list or invoice on the right.
 */
public class DividedPane2 extends JPanel implements ActionListener {

    /**
     * Name of the project that owns the leaf selected last; it is set before the matching panel is
     * built.
     */
    static String selpro;
    private JSplitPane splitPane;
    private JEditorPane htmlPane;
    static JTree tree;
    private URL helpURL;
    /**
     * Running count of tree rows added by createNodes, which resets it to zero at its start.
     */
    static int trow = 0;
    /**
     * These three vectors are static, and createNodes appends one entry per project to each.
     */
    static Vector projectDataRows = new Vector();
    static Vector projectNodes = new Vector();
    static Vector lastInvoiceRows = new Vector();
    private static boolean DEBUG = false;
    static JScrollPane htmlView, treeView;
    private static boolean playWithLineStyle = false;
    private static String lineStyle = "Horizontal";
    Calendar cal2 = Calendar.getInstance();
    //Optionally set the look and feel.
    private static boolean useSystemLookAndFeel = false;
    Format formatter2 = new SimpleDateFormat("MMM dd, yyyy");

    /**
     * The selection listener reads htmlView, which is assigned later in this constructor but
     * before any user selection can fire the listener.
     */
    public DividedPane2() throws IOException {
        super(new BorderLayout());
        /*Create a tree that allows one selection at a time. */
        tree = new JTree();
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("My Projects");
        createNodes(top);
        tree = new JTree(top);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        //Listen for when the selection changes.
        tree.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent e) {
                // Single selection mode makes the last path component the only selected node; it
                // is null when the selection is cleared, and the return handles that case.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                if (node == null) {
                    return;
                }
                Object nodeInfo = node.getUserObject();
                // Only ProjectInfo leaves dispatch on nvcs; the root and project nodes carry plain
                // String user objects and fall to the else branches.
                if (node.isLeaf() && nodeInfo instanceof ProjectInfo) {
                    ProjectInfo project = (ProjectInfo) nodeInfo;
                    if (project.nvcs == 0) { //Project Data selected
                        System.out.println("this case:nvc=0");

                        // Project Data and Invoices nodes sit directly under their project node,
                        // so the parent's text is the project name.
                        selpro = node.getParent().toString();
                        htmlView.setViewportView(new Projekts(node.getParent().toString()));

                    }
                    if (project.nvcs == 1) { //Invoices selected
                        System.out.println("this case: nvc=1");
                        // InvoiceView.which records which invoice view is showing: 0 list, 2 new,
                        // 3 existing.
                        // An Invoices node without invoices: the project's New Invoice.
                        selpro = node.getParent().toString();
                        InvoiceView.which = 2;
                        try {
                            htmlView.setViewportView(new NewInvoice(selpro));
                        } catch (SQLException ex) {
                            Logger.getLogger(DividedPane2.class.getName()).log(Level.SEVERE, null, ex);
                        }

                    }
                    if (project.nvcs == 2) { //New Invoice Selected
                        System.out.println("this case nvc=2");
                        // New Invoice and numbered invoice leaves sit under the Invoices node, so
                        // the project name is two levels up.
                        selpro = node.getParent().getParent().toString();
                        InvoiceView.which = 2;
                        try {
                            htmlView.setViewportView(new NewInvoice(node.getParent().getParent().toString()));
                        } catch (SQLException ex) {
                            Logger.getLogger(DividedPane2.class.getName()).log(Level.SEVERE, null, ex);
                        }

                    }
                    // For a leaf labelled "Invoice 12", substring(8) skips the eight characters of
                    // "Invoice " and parseInt gives 12, the number passed to EditInvoice.
                    if (project.nvcs == 3) { //Single invoice selected
                        System.out.println("this case nvc=3");
                        // invoice number follows the "Invoice " prefix of the node label
                        int vv = Integer.parseInt(node.toString().substring(8));

                        selpro = node.getParent().getParent().toString();
                        InvoiceView.which = 3;
                        htmlView.setViewportView(new EditInvoice(node.getParent().getParent().toString(), vv));

                    }
                    if (DEBUG) {
                    }



                } else if (node.toString().equals("My Projects")) {
                    // The root node brings back the project list panel.
                    htmlView.setViewportView(new MyProjects());
                } else if (node.toString().equals("Invoices")) {


                    // A non-leaf Invoices node only logs its project name; the right pane keeps
                    // its current panel.
                    System.out.println("Project:" + node.getParent().toString() + " invoices");
                } else {
                    // Selecting a project node also leaves the right pane unchanged.
                    System.out.println("Project:" + node.toString());
                }
                if (DEBUG) {
                }
            }
        });
        // The tree is transparent, and the custom renderer paints no background either, so the
        // scroll pane shows through.
        tree.setOpaque(false);
        tree.setCellRenderer(new MyCellRenderer());
        treeView = new JScrollPane(tree);
        Font font = new Font("Serif", Font.ITALIC, 24);
        //Create the HTML viewing pane.
        htmlPane = new JEditorPane();
        htmlPane.setEditable(false);
        htmlView = new JScrollPane(htmlPane);
        // The editor pane placed in the scroll pane just above is replaced here as the viewport
        // view, so the window opens on the project list.
        htmlView.setViewportView(new MyProjects());
        JScrollPane sd1 = htmlView;

        sd1.setMinimumSize(new Dimension(650, 500));
        JScrollPane sd2 = treeView;
        // The tree side is held at 150 pixels wide for its minimum, maximum and preferred size,
        // while the view side needs at least 650 by 500.
        sd2.setMinimumSize(new Dimension(150, 500));
        sd2.setMaximumSize(new Dimension(150, 500));
        sd2.setFont(font);

        //Add the scroll panes to a split pane.
        sd2.setPreferredSize(new Dimension(150, 500));
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                sd2, sd1);
        // A resize weight of 0.1 gives the tree a tenth of any extra width: widening the window by
        // 200 pixels adds 20 to the tree and 180 to the view.
        splitPane.setResizeWeight(0.1);
        splitPane.setOneTouchExpandable(true);
        splitPane.setContinuousLayout(true);
        add(splitPane, BorderLayout.CENTER);
        add(createControlPanel(), BorderLayout.PAGE_END);
    }

    private JComponent createControlPanel() {
        JPanel panel = new JPanel();
        JButton reset = new JButton("Reset");
        reset.addActionListener(this);
        return panel;
    }

    /**
     * Puts the divider back by the components' preferred sizes, which returns the tree to its
     * 150-pixel preferred width.
     */
    public void actionPerformed(ActionEvent e) {
        splitPane.resetToPreferredSizes();
    }

    /** Returns an ImageIcon, or null if the path was invalid. */
    private static ImageIcon createImageIcon(String path) {
        URL imgURL = DividedPane2.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event-dispatching thread.
     */
    private static void createAndShowGUI() throws IOException {
        //Create and set up the window.
        JFrame frame = new JFrame("SplitPaneDividerDemo");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        //Add content to the window.
        DividedPane2 newContentPane = new DividedPane2();
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);
        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Label and kind of a tree leaf. PrId is the project's 1-based row position in the PROJECTS
     * result. nvcs is 0 for Project Data, 1 for Invoices, 2 for New Invoice and 3 for a numbered
     * invoice.
     */
    public static class ProjectInfo {

        public String ProjectName;
        public int PrId;
        public int nvcs;

        public ProjectInfo(String project, int Prid, int invc) {
            ProjectName = project;
            PrId = Prid;
            nvcs = invc;
        }

        /**
         * This name is the node text in the tree, since DefaultMutableTreeNode.toString and
         * convertValueToText use the user object's toString.
         */
        public String toString() {
            return ProjectName;
        }
    }

    /**
     * Draws each node as a transparent label with blue text when selected and black otherwise,
     * plus the look and feel's leaf, open-folder or closed-folder icon.
     */
    class MyCellRenderer extends JLabel implements TreeCellRenderer {

        public MyCellRenderer() {
            // Don't paint behind the component
            setOpaque(false);
            setBackground(null);
        }

        /**
         * The same label instance is set up again and returned for every cell, so each call must
         * set the text, colour and icon anew.
         */
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            // Set the text value and sets the component's size and preferred size
            setFont(tree.getFont());
            String stringValue = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);
            setEnabled(tree.isEnabled());
            setText(stringValue);
            if (sel) {
                setForeground(Color.blue);
            } else {
                setForeground(Color.black);
            }
            if (leaf) {
                setIcon(UIManager.getIcon("Tree.leafIcon"));
            } else if (expanded) {
                setIcon(UIManager.getIcon("Tree.openIcon"));
            } else {
                setIcon(UIManager.getIcon("Tree.closedIcon"));
            }
            return this;
        }
    }

    /**
     * Loads StartPage.html from this class's package into htmlPane, or shows the not-found text
     * when the resource is missing.
     */
    private void initHelp() throws IOException {
        //Create a URL for the help file.
        String s = "StartPage.html";
        helpURL = getClass().getResource(s);
        if (helpURL == null) {
            System.err.println("Couldn't open help file: " + s);
        } else if (DEBUG) {
            System.out.println("Help URL is " + helpURL);
        }

        displayURL(helpURL);
    }

    /**
     * A null URL shows "File Not Found"; an unreadable URL only logs to standard error and leaves
     * the pane as it was.
     */
    private void displayURL(URL url) {
        try {
            if (url != null) {
                htmlPane.setPage(url);
            } else { //null url
                htmlPane.setText("File Not Found");
                if (DEBUG) {
                    System.out.println("Attempted to display a null URL.");
                }
            }
        } catch (IOException e) {
            System.err.println("Attempted to read a bad URL: " + url);
        }
    }

    /**
     * Despite sharing the name of the URL overload, this builds a Projekts panel for the given
     * project name in the right scroll pane.
     */
    private void displayURL(String PRJ) {
        htmlView.setViewportView(new Projekts(PRJ));
    }

    /**
     * Scrolls through PROJECTS once to count rows, then revisits each row with absolute(p). This
     * needs the scrollable result type requested from prepareStatement, since a forward-only
     * result set cannot move back.
     */
    private void createNodes(DefaultMutableTreeNode top) {
        DefaultMutableTreeNode Project = null;
        DefaultMutableTreeNode ProjectData = null;
        DefaultMutableTreeNode ProjectInvoice = null;
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        int rt = 0;
        trow = 0;

        try {
            conn = getConnection();
            String query = "select * from PROJECTS";
            pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                rt++;
            }
            for (int p = 1; p <= rt; p++) {
                rs.absolute(p);
                Project = new DefaultMutableTreeNode(rs.getString("PRJ"));
                top.add(Project);
                // trow counts the rows added across all projects, from 0 for each pane built.
                trow = trow + 1;
                ProjectData = new DefaultMutableTreeNode(new ProjectInfo("Project Data", p, 0));
                trow = trow + 1;
                Project.add(ProjectData);
                // projectDataRows holds the running row count after each Project Data node, paired by index
                // with the project node in projectNodes.
                projectDataRows.addElement(trow);
                projectNodes.addElement(Project);
                ProjectData = new DefaultMutableTreeNode(new ProjectInfo("Invoices", p, 1));
                Project.add(ProjectData);
                trow = trow + 1;
                ProjectInvoice = new DefaultMutableTreeNode(new ProjectInfo("New Invoice", p, 2));
                ProjectData.add(ProjectInvoice);
                trow = trow + 1;
                // PINV holds the number of invoices; zero or a negative value adds no numbered
                // leaves, leaving only New Invoice under Invoices.
                int tol = rs.getInt("PINV");
                for (int hh = 1; hh <= tol; hh++) {
                    ProjectInvoice = new DefaultMutableTreeNode(new ProjectInfo("Invoice " + hh, p, 3));
                    ProjectData.add(ProjectInvoice);
                    // Worked count for a first project with PINV 2: the project is row 1 and
                    // Project Data is row 2, which goes into projectDataRows. Invoices is row 3,
                    // New Invoice row 4 and the invoices rows 5 and 6, so lastInvoiceRows gets 6
                    // and the next project starts at 7.
                    trow = trow + 1;
                }

                // lastInvoiceRows holds the running count after each project's last invoice leaf.
                lastInvoiceRows.addElement(trow);



            }

        } catch (Exception e) {
            // A failure leaves the tree with the projects added before it, and the finally block
            // still closes the result set, statement and connection.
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
    }

    /**
     * Loading the driver class registers it with DriverManager; each call opens a new connection,
     * which createNodes closes after use.
     */
    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        // Connects to the invoices database; create=true creates it if it does not exist yet.
        String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
        Class.forName(driver); // load Derby driver
        return DriverManager.getConnection(url);
    }

    public static void main(String[] args) {
        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                try {
                    createAndShowGUI();
                } catch (IOException ex) {
                    Logger.getLogger(DividedPane2.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }
}
