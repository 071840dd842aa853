/*
 * Builds the read-only bill-of-quantities table for one project from the MYPROJECTS table of an
 * embedded Derby database, and keeps the results in static fields that other listeners read.
 * LTable5 reads every row twice: once to count them (giving lastNo), then by absolute position to
 * build numbered rows with quantity, rate and amount, plus a closing total row. Its selection
 * listener parses the chosen row back into item, unit, quantity and itemId, reloads the labor,
 * plant, material, subcontract and cost panes, and switches toolbar items. Callers that move rows
 * set CFFView.butup or butdown and xrow before calling LTable5, so the rebuilt table selects the
 * moved row.
 */
package cff;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class BOQ2 {

  private    boolean ALLOW_COLUMN_SELECTION = false;
  private    boolean ALLOW_ROW_SELECTION    = true;
  /**
   * Index of the selected row in the last built table, -1 when none; AddActionListener resets it
   * and the move listeners read it.
   */
  static int                    SRow           = -1;
  static JPopupMenu        jm             = new JPopupMenu();

  /**
   * Sum of all row amounts of the table being built; reset at the start of LTable5 and read by the
   * renderer to style the total row.
   */
  public static double          jobc1          = 0;
  /**
   * item, unit, quantity, bqty and itemId hold the selected row with its padding removed;
   * BOQUpdate finds the row to edit by item.
   */
  public static String          item;
  public static String          unit;
  public static double          quantity            = 0;
  public static double          bqty;
  public static int             itemId            = 0;
  static JTableHeader           header;
  /**
   * Rows in MYPROJECTS across all projects plus one, as counted by the last LTable5 call.
   */
  static int lastNo=0;
  /**
   * Row count of the last built table, total row included, so its last item row is RowLast - 2.
   */
  static int RowLast = 0;
  static Vector                 v              = new Vector<>();
  // English marks in every locale: the selection listener drops the commas and parses the rest.
  static NumberFormat           formatter      = new DecimalFormat("#,###,##0.0", new DecimalFormatSymbols(Locale.US));
  /**
   * formatter gives one decimal and formatter2 two: 1234.5 shows as "1,234.5" and "1,234.50".
   */
  static NumberFormat           formatter2     = new DecimalFormat("#,###,##0.00", new DecimalFormatSymbols(Locale.US));

  /**
   * Opens a new connection to the Derby database Costs, creating it if absent; every caller closes
   * what it opens.
   */
  public static Connection getConnection() throws Exception {
	String driver = "org.apache.derby.jdbc.EmbeddedDriver";
	String url = "jdbc:derby:Costs" + ";create=true" + ";user=app" + ";password=app" + ";";
	Class.forName(driver);
	return DriverManager.getConnection(url);
  }

  public static JTable LTable5(String title) {
	jobc1 = 0;
	int rr = 0;
	double rt = 0;
	double amt = 0;
	Vector rowData = new Vector();
	ResultSet rs = null;
	Connection conn = null;
	PreparedStatement pstmt = null;
	try {
		conn = getConnection();
		String query = "select * from MYPROJECTS";
		// Scroll-insensitive, so rs.absolute can revisit rows after the counting pass.
		pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
		rs = pstmt.executeQuery();
		while (rs.next()) {
			rr = rr + 1;
		}
		lastNo=rr+1;
		int op;
		Vector pitem = new Vector();
		int nI = 0;
		for (int i = 1; i <= rr; i++) {
			rs.absolute(i);
			op = 0;
			rt = 0;
			// skip items already listed for this project
			for (int kk = 0; kk < pitem.size(); kk++) {
				// The duplicate check compares PTITLE with CFFView.title, while the filter below
				// uses title; all shown callers pass CFFView.title.
				if (rs.getString("PTITLE").equals(CFFView.title)
				        && rs.getString("Item").equals(pitem.elementAt(kk)))
					op = op + 1;
			}
			if (op == 0 && (rs.getString("Ptitle").equals(title))) {
				// Rows with an empty item name are skipped and take no number.
				if ((rs.getString("ITEM").length() > 0)) {
					nI = nI + 1;
					v = new Vector();
					// The ID cell gets one leading space and the others two; the selection
					// listener strips exactly these with substring(1) and substring(2).
					v.addElement(" " + nI);
					v.addElement("  " + rs.getString("ITEM"));
					pitem.addElement(rs.getString("ITEM"));
					v.addElement("  " + rs.getString("PUNIT"));
					v.addElement("  " + formatter.format(rs.getDouble("QTY")));

					// rt was reset to 0 for this row, so a missing or non-positive rate shows as
					// 0.00.
					if ((rs.getDouble("PRATE")) > 0) {
						rt = rs.getDouble("PRATE");
					}

					v.addElement("  " + formatter2.format(rt));
					// E.g. QTY 12.5 and PRATE 40 give 500, shown as "500.00" and added to jobc1.
					amt = rt * rs.getDouble("QTY");

					v.addElement("  " + formatter2.format(amt));
					jobc1 = jobc1 + amt;
					rowData.addElement(v);
				}
			}

		} // end of for
		// The total row goes last, with the sum in the Amount column.
		Vector v6 = new Vector();
		v6.addElement("");
		v6.addElement("  Total");
		v6.addElement("");
		v6.addElement("");
		v6.addElement("");
		v6.addElement("  " + formatter2.format(jobc1));

		rowData.addElement(v6);
	} catch (Exception e) {
		// On a database error the rows gathered so far are still shown, without the total row if
		// the failure came before it was added.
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
	Vector<String> columnNames = new Vector();
	columnNames.addElement("ID");
	columnNames.addElement("Description");
	columnNames.addElement("unit");
	columnNames.addElement("Quantity");
	columnNames.addElement("Unit Cost");
	columnNames.addElement("Amount");

	JTable table2 = new JTable(rowData, columnNames) {
		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		@Override
		public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
			Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
			c.setForeground(Color.BLACK);
			JLabel jl = (JLabel) c;
			jl.setHorizontalAlignment(JLabel.LEFT);
			// The last row is the total: red when jobc1 is nonzero, white text when it is zero.
			if (rowIndex == this.getRowCount() - 1 && jobc1 != 0) {
				c.setForeground(new Color(255, 0, 0));
			}
			if (rowIndex == this.getRowCount() - 1 && jobc1 == 0) {
				c.setFont(new Font("arial", Font.PLAIN, 12));
				c.setForeground(new Color(255, 255, 255));
			}
			if (vColIndex == 3 || vColIndex == 4 || vColIndex == 5) {
				jl.setHorizontalAlignment(JLabel.RIGHT);
			}
			if (vColIndex == 2) {
				jl.setHorizontalAlignment(JLabel.CENTER);
			}
			return c;
		}
	};
	RowLast = table2.getRowCount();
	table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	int vColIndex = 0;
	TableColumn col = table2.getColumnModel().getColumn(vColIndex);
	int width = 30;
	col.setPreferredWidth(width);
	vColIndex = 1;
	TableColumn col2 = table2.getColumnModel().getColumn(vColIndex);
	width = 310;
	col2.setPreferredWidth(width);
	vColIndex = 2;
	TableColumn col3 = table2.getColumnModel().getColumn(vColIndex);
	width = 50;
	col3.setPreferredWidth(width);
	vColIndex = 3;
	TableColumn col4 = table2.getColumnModel().getColumn(vColIndex);
	width = 100;
	col4.setPreferredWidth(width);
	vColIndex = 4;
	TableColumn col5 = table2.getColumnModel().getColumn(vColIndex);
	width = 105;
	col5.setPreferredWidth(width);
	vColIndex = 5;
	TableColumn col6 = table2.getColumnModel().getColumn(vColIndex);
	width = 135;
	col6.setPreferredWidth(width);
	table2.addMouseListener(new MouseListener() {
		@Override
		public void mouseClicked(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			if (SRow != -1 && e.isMetaDown() == true) {
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			jm.setVisible(false);
		}

		@Override
		public void mouseExited(MouseEvent e) {
		}
	});

	table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	table2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	ListSelectionModel rowSM = table2.getSelectionModel();

	// restore the selection after a row was moved up or down
	if (CFFView.butup == 1 || CFFView.butdown == 1) {
		// This selection is made before the listener below is attached, so it sets SRow directly
		// instead of going through valueChanged.
		rowSM.setSelectionInterval(CFFView.xrow, CFFView.xrow);
		SRow=CFFView.xrow;
	}
	rowSM.addListSelectionListener(new ListSelectionListener() {
		@Override
		public void valueChanged(ListSelectionEvent e) {

			ListSelectionModel lsm = (ListSelectionModel) e.getSource();

			// the total row cannot be selected
			if (lsm.isSelectedIndex(table2.getRowCount() - 1)) {
				// Clearing fires valueChanged again with an empty selection, which leaves SRow
				// unchanged.
				lsm.clearSelection();
			}

			if (lsm.isSelectionEmpty()) {
			} else {
				SRow = lsm.getMinSelectionIndex();
				// During a move-up rebuild the row at xrow is used instead.
				if (CFFView.butup == 1)
					SRow = CFFView.xrow;
				// Cells carry leading spaces, one in the ID column and two elsewhere; e.g. " 3"
				// gives itemId 3.
				itemId = Integer.parseInt((table2.getValueAt(SRow, 0).toString()).substring(1));

				item = (table2.getValueAt(SRow, 1).toString()).substring(2);
				unit = (table2.getValueAt(SRow, 2).toString()).substring(2);
				// strip grouping commas before parsing
				char q = "1,2".charAt(1);
				String A1 = (table2.getValueAt(SRow, 3).toString()).substring(2);
				String B1 = "";
				for (int z = 0; z < A1.length(); z++) {
					if (A1.charAt(z) != q)
						B1 = B1 + A1.charAt(z);
				}
				bqty = Double.parseDouble(B1);
				String B = "";
				// quantity is parsed from the quantity column as well, so it holds the displayed
				// quantity, which Edit puts in the quantity field.
				String A = (table2.getValueAt(SRow, 3).toString()).substring(2);
				for (int z = 0; z < A.length(); z++) {
					if (A.charAt(z) != q)
						B = B + A.charAt(z);
				}
				quantity = Double.parseDouble(B);
				CFFView.cqty.setBorder(null);
				CFFView.cqty.setEditable(false);
				CFFView.cqty.setText("");
				// Clears the other lists' selections before reloading them for the chosen item.
				SubList.SRow = -1;
				LaborCat.SRow = -1;
				PlantList.SRow = -1;
				MatList.SRow = -1;
				CFFView.jScrollPane1.setViewportView(LaborCat.LTable2());
				CFFView.jScrollPane3.setViewportView(PlantList.LTable3());
				CFFView.jScrollPane4.setViewportView(MatList.LTable4());
				CFFView.jScrollPane6.setViewportView(SubList.ListS());
				// Component 15 is enabled except on row 0, and component 16 except on the last
				// item row: with three items and the total row, SRow 2 gives 2 + 2 == 4.
				if (SRow != 0) {
					CFFView.jToolBar1.getComponent(15).setEnabled(true);
				}
				CFFView.jTextField1.setText(item);
				CFFView.jTextField2.setText(unit);
				CFFView.jTextField3.setText(table2.getValueAt(SRow, 3).toString());
				if (SRow == 0) {
					CFFView.jToolBar1.getComponent(15).setEnabled(false);
				}
				if (SRow + 2 != table2.getRowCount()) {
					CFFView.jToolBar1.getComponent(16).setEnabled(true);
				}
				if (SRow + 2 == table2.getRowCount()) {
					CFFView.jToolBar1.getComponent(16).setEnabled(false);
				}

				CFFView.jToolBar1.getComponent(18).setEnabled(true);
				CFFView.jToolBar1.getComponent(20).setEnabled(true);
				if(SRow==-1) {
					CFFView.jToolBar1.getComponent(22).setEnabled(false);
				}
				CFFView.jToolBar1.getComponent(22).setEnabled(true);
				if(SRow==-1) {
					CFFView.jToolBar1.getComponent(22).setEnabled(false);
				}
				CFFView.jToolBar1.getComponent(24).setEnabled(true);
				if(SRow==-1) {
					CFFView.jToolBar1.getComponent(24).setEnabled(false);
				}

				CFFView.jScrollPane5.setViewportView(CostNew.LTable5(title, item));


				// CostNew.LTable5 is rebuilt for each check. A first cell of "S1" disables
				// jButton10, 12 and 13, any other value enables them, and a null table leaves them
				// as they were.
				if (CostNew.LTable5(title, item) != null && !CostNew.LTable5(title, item).getValueAt(0, 0).equals("S1")) {
					CFFView.jButton10.setEnabled(true);
					CFFView.jButton12.setEnabled(true);
					CFFView.jButton13.setEnabled(true);

				}
				if (CostNew.LTable5(title, item) != null
								&& CostNew.LTable5(title, item).getValueAt(0, 0).equals("S1")) {
					CFFView.jButton10.setEnabled(false);
					CFFView.jButton12.setEnabled(false);
					CFFView.jButton13.setEnabled(false);

				}
				CFFView.jScrollPane7.setBorder(BorderFactory.createTitledBorder(null,
				        "BOQ Items containing selected cost element",
				        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 204)));

				CFFView.jScrollPane5.setBorder(BorderFactory.createTitledBorder(null,
				        "Cost Elements for BOQ item: " + item,
				        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				        new Font("Tahoma", Font.PLAIN, 11), new Color(0, 102, 204)));
			} // end of else if selection is not empty

		}

	});

	table2.setGridColor(new Color(210, 230, 250));
	table2.setRowHeight(20);
	table2.setShowGrid(true);

	table2.setForeground(Color.BLACK);
	// The header is kept in a static field, replaced on every build.
	header = table2.getTableHeader();

	header.setOpaque(true);

	header.setFont(new Font("ARIAL", Font.PLAIN, 12));
	header.setSize(743, 20);
	header.setPreferredSize(new Dimension(730, 20));

	header.setBackground(new Color(172, 201, 232));
	table2.setOpaque(true);

	return table2;
  }
}
