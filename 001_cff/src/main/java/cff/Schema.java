package cff;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Creates the tables of a database that has none, from the SQL file shipped with the program; a
 * database that already has tables is left as it is.
 */
public class Schema {

    public static void create(String database, String sqlFile) {
        try {
            Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
            try (Connection conn = DriverManager.getConnection("jdbc:derby:" + database + ";create=true;user=app;password=app;")) {
                // Any table in schema APP counts as an existing database, so the file is only run
                // on one with no tables.
                ResultSet tables = conn.getMetaData().getTables(null, "APP", null, new String[] {"TABLE"});
                if (tables.next()) {
                    return;
                }
                // sqlFile is a class-path resource. If it is missing, the exception is printed and
                // nothing is created.
                String sql = new String(Schema.class.getResourceAsStream(sqlFile).readAllBytes(), StandardCharsets.UTF_8);
                Statement stmt = conn.createStatement();
                // Comments are cut to the end of the line before splitting on ';'. A ';' or "--"
                // inside a string literal would therefore break a statement apart.
                for (String statement : sql.replaceAll("--.*", "").split(";")) {
                    if (!statement.isBlank()) {
                        stmt.execute(statement);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
