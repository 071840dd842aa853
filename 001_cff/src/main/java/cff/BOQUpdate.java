package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class BOQUpdate {

  static int ok = 0;

  public static Connection getConnection() throws Exception {
	String driver = "org.apache.derby.jdbc.EmbeddedDriver";
	String url = "jdbc:derby:Costs" + ";create=true" + ";user=app" + ";password=app" + ";";
	Class.forName(driver);
	return DriverManager.getConnection(url);
  }

  /**
   * Edits the selected item of project tl, matched by title and BOQ2.item, setting name
   * d, unit u and quantity r.
   */
  public BOQUpdate(int M, String tl, String d, String u, double r) {

	ResultSet rs = null;
	Connection conn = null;
	PreparedStatement pstmt = null;
	int rt = 0;
	try {
		conn = getConnection();
		String query = "select * from MYPROJECTS";
		pstmt = conn.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
		rs = pstmt.executeQuery();
		while (rs.next()) {
			rt = rt + 1;
		}

		int M2 = 0;
		String d1 = d;
		int M3 = 0;
		for (int i = 1; i <= rt; i++) {
			rs.absolute(i);
			// M3 ends at the last row of the project and M2 at the last matching row, or 0 when
			// none matches.
			if (rs.getString("PTITLE").equals(tl))
				M3 = i;
			if (rs.getString("PTITLE").equals(tl) && rs.getString("Item").equals(BOQ2.item)) {
				M2 = i;
				d1 = rs.getString("item");
				System.out.println(M2);
				rs.moveToCurrentRow();
			}
		}
		System.out.println(M2);
		System.out.println(M3);
		System.out.println(tl);
		rs.absolute(M2);

		if (M2 == M3 + 1) {
			rs.moveToInsertRow();
		}

		rs.moveToCurrentRow();
		rs.updateString("ITEM", d);
		rs.updateString("PUNIT", u);
		double iniQ = rs.getDouble("QTY");
		double iniR = rs.getDouble("PRATE");
		// keep the item's total amount when the quantity changes
		double FinRate = (iniQ * iniR) / r;

		rs.updateDouble("QTY", r);
		rs.updateDouble("PRATE", FinRate);
		rs.updateRow();
		rs.moveToCurrentRow();
		if (M2 == 0) {
			rs.insertRow();
		}

		// Every row of this project with the old item name gets the new name, unit, quantity and rate.
		for (int bb = 1; bb <= rt; bb++) {
			rs.absolute(bb);
			if (rs.getString("PTitle").equals(tl) && rs.getString("ITEM").equals(d1)) {
				rs.updateString("item", d);
				rs.updateString("PUNIT", u);
				rs.updateDouble("QTY", r);
				rs.updateDouble("PRATE", FinRate);
				rs.updateRow();
				rs.moveToCurrentRow();
			}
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
  }

}
