/*
 * Prints, without running them, SQL statements that drop and re-add the MATERIALS table's INV
 * columns as Double with default 0.0; main only builds the object, and its constructor does the
 * printing. getConnection separately opens the embedded Derby database named invoices, creating it
 * when absent.
 */
package invoice;

import java.sql.Connection;
import java.sql.DriverManager;

public class ModifyDB
  {
     public static Connection getConnection()
         throws Exception
      {   String driver = "org.apache.derby.jdbc.EmbeddedDriver";
         String url =    "jdbc:derby:invoices;create=true;user=app;"
                       + "password=app;";
                
         Class.forName(driver);
         return DriverManager.getConnection(url);
      }
    public ModifyDB()
    {
        // Indexes 1 to 9 get a leading zero so every name has two digits, e.g. i=3 gives INV03D;
        // the next loop covers 10 to 99.
        for(int i=1; i<10; i++) {
            System.out.println("ALTER TABLE MATERIALS DROP COLUMN INV0"+i+"D CASCADE;");
            System.out.println("ALTER TABLE MATERIALS ADD COLUMN INV0"+i+"D Double default 0.0;");
        }
        
        for(int i=10; i<100; i++) {
            System.out.println("ALTER TABLE MATERIALS DROP COLUMN INV"+i+"D CASCADE;");
            System.out.println("ALTER TABLE MATERIALS ADD COLUMN INV"+i+"D Double default 0.0;");
        }
        
        // The same two ranges repeat with a C suffix, so each of the 99 indexes gets one D and one
        // C column.
        for(int i=1; i<10; i++) {
            System.out.println("ALTER TABLE MATERIALS DROP COLUMN INV0"+i+"C CASCADE;");
            System.out.println("ALTER TABLE MATERIALS ADD COLUMN INV0"+i+"C Double default 0.0;");
        }
        
        for(int i=10; i<100; i++) {
            System.out.println("ALTER TABLE MATERIALS DROP COLUMN INV"+i+"C CASCADE;");
            System.out.println("ALTER TABLE MATERIALS ADD COLUMN INV"+i+"C Double default 0.0;");
        }
    }
    public static void main(String[] args) {
        new ModifyDB();
    }
}
