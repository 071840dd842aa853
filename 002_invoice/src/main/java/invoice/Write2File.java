/*
 * Echoes a text file and lists the tables of an embedded Derby database, once through JDBC in the
 * constructor and once through a JavaScript engine in main. The constructor takes a path and a
 * value. When that path exists it prints the fixed file MyData/MyTest.txt, then prints both
 * arguments, opens a connection from getConnection and prints every tablename in SYS.SYSTABLES.
 * main never builds an instance: it runs scripts in the shared static engine that store and read a
 * cookie string, then query the same system table from script code.
 */
package invoice;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class Write2File {
    static ScriptEngineManager manager = new ScriptEngineManager();
    /**
     * Shared by every eval in main, so functions and variables defined by one eval stay visible to
     * later ones.
     */
    static ScriptEngine engine = manager.getEngineByName("javascript");
    static String ToP="";
    public static Connection getConnection() throws Exception {
    String driver = "org.apache.derby.jdbc.EmbeddedDriver";
    // create=true makes Derby create the invoices database when it does not exist yet, so the
    // first call also works on a fresh machine.
    String url = "jdbc:derby:invoices;create=true;user=app;password=app;";
    Class.forName(driver);
    return DriverManager.getConnection(url);
}
Write2File(String ff, String v1){
File  MyFile = new File(  ff );
boolean  exi = MyFile.exists ();
String strLine;
if(exi==true){
System.out.println("95- existing");
    try {
              FileInputStream fstream= new FileInputStream("MyData/MyTest.txt");
              // Get the object of DataInputStream
              DataInputStream in= new DataInputStream(fstream);
              BufferedReader br= new BufferedReader(new InputStreamReader(in));
              while ((strLine = br.readLine()) != null) {
                System.out.println(strLine);              
              }
              fstream.close();
              in.close();
            } catch (Exception e) {
              System.err.println("Error: " + e.getMessage());
              
            }


        } //file exists
System.out.println("ff="+ff);
System.out.println("v1"+v1);
Connection conn = null;
PreparedStatement pstmt = null;
ResultSet rs = null;
try{
    conn = getConnection();
    String query = "select * from SYS.SYSTABLES";
    // A scrollable result set is needed because the loop below jumps to rows with absolute, which
    // a forward-only result set rejects.
    pstmt = conn.prepareStatement(query,ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);       
    rs = pstmt.executeQuery();
    int rr=0;
    System.out.println("System Tables:\n");
    // count the rows first, then revisit each one by its position
    while (rs.next()) {
        rr++;
    }
    // Rows are numbered from 1: with three tables counted, rr is 3 and absolute visits rows 1, 2
    // and 3; with none counted, nothing prints.
    for(int i =1;i<=rr;i++){
        rs.absolute(i);     
        System.out.println(rs.getString("tablename"));       
    }        
        
  }        
  catch(Exception e) {
      e.printStackTrace();
  }
  finally {
      // Closed in reverse order of opening; each null check skips an object that was never created
      // because getConnection or the query threw first.
      try {
        if (rs != null) rs.close();
        if (pstmt != null) pstmt.close();        
        if (conn != null) conn.close();
      }
      catch(SQLException e){
      e.printStackTrace();
      }
  }

    
} //end constructor Write2File


    public static void main(String[] args) throws ScriptException {
        engine.eval("function setCookie(c_name,value,exdays)"+
        "{"+
        "var exdate=new Date();"+
        "exdate.setDate(exdate.getDate() + exdays);"+
        "var c_value=escape(value) + ((exdays==null) ? \"\" : \"; expires=\"+exdate.toUTCString());"+
        "cookie=c_name + \"=\" + c_value;}");
        // getCookie splits the global cookie string on semicolons and returns the unescaped text
        // after the first equals sign of the part whose name matches. Traced:
        // setCookie("username","mytest",365) leaves "username=mytest; expires=...", the first part
        // gives x="username" and y="mytest", so "Cookie=mytest" is printed.
        engine.eval("function getCookie(c_name){"+
        "var i,x,y,ARRcookies=cookie.split(\";\");"+
        "for (i=0;i<ARRcookies.length;i++){"+
        "x=ARRcookies[i].substr(0,ARRcookies[i].indexOf(\"=\")); "+
        "y=ARRcookies[i].substr(ARRcookies[i].indexOf(\"=\")+1); "+
        "x=x.replace(/^s+|s+$/g,\"\");"+
        "if (x==c_name) {"+
        "return unescape(y);"+
        "}}}");
        engine.eval("var username='mytest'");
        engine.eval("setCookie(\"username\",username,365);");
        engine.eval("var username2=getCookie(\"username\");");
        engine.eval("print('Cookie='+username2);");
  try{           
      engine.eval("print('Hello, world!')");
      // Java.type lets the script name DriverManager without the java.sql prefix.
      engine.eval("var DriverManager = Java.type('java.sql.DriverManager');");
      engine.eval("var connc = DriverManager.getConnection('jdbc:derby:invoices;create=true;user=app;password=app;');");
      engine.eval("var stmt = connc.createStatement();");
      engine.eval("var rs = stmt.executeQuery('select * from SYS.SYSTABLES');");
      engine.eval("print('hello');");
      engine.eval("while(rs.next()) {print(rs.getString('tablename'));}");
  } catch (ScriptException ex) {
            ex.printStackTrace();
  }
    }

 

}
