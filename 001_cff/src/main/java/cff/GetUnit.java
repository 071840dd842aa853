package cff;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetUnit {

    public static Connection getConnection() throws Exception {
        String driver = "org.apache.derby.jdbc.EmbeddedDriver";
        String url = "jdbc:derby:Costs;create=true;user=app;password=app;";
        Class.forName(driver);
        return DriverManager.getConnection(url);
    }

    /**
     * The unit of the material named Description in MATERIAL1, without the stored unit's first
     * character, as CostNew shows a newly added material's unit; "" when no material has that
     * name. Only materials (CostId "M") keep a unit, so CostId picks nothing else.
     */
    public String GetUnit(String CostId, String Description) {
        String unit = "";
        ResultSet rs = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        try {
            conn = getConnection();
            // Only the first material with that name is used when several share it.
            pstmt = conn.prepareStatement("select UNIT from MATERIAL1 where MDES = ?");
            pstmt.setString(1, Description);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                // An empty stored unit makes substring(1) throw, and a null one throws too; both
                // end in the catch and return "".
                unit = rs.getString("UNIT").substring(1);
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
        return unit;
    }
}
