/*
 * Reads one fixed text file and writes short test strings to two other files, one from Java and
 * one from a JavaScript engine. The constructor prints MyData/MyTest.txt when the path it is given
 * exists, then overwrites MyData/ur4.txt with a fixed line. main builds one instance to get that
 * write, then runs scripts in the shared static engine. One script writes MyData/ur3.txt byte by
 * byte; the others set, read and print a cookie string.
 */
package invoice;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class Write2File2 {
    static ScriptEngineManager manager = new ScriptEngineManager();
    static ScriptEngine engine = manager.getEngineByName("javascript");
    Write2File2(String ff, String v1){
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
            }catch (Exception e) {
                   System.err.println("Error: " + e.getMessage());
            }
        }//end if exists
             
     //write to a file//
        try {
            // FileOutputStream truncates an existing ur4.txt, so each run leaves only the single
            // new line; a missing MyData directory makes it throw, and the catch reports it.
            FileOutputStream fo= new FileOutputStream("MyData/ur4.txt");
            DataOutputStream out = new DataOutputStream(fo);
            strLine = "The new test";
            // Bytes go straight to fo, not through out; getBytes uses the platform default
            // charset.
            fo.write(strLine.getBytes());
            fo.close();
            out.close();
        }catch (Exception e) {
                System.err.println("Error: " + e.getMessage());
        }
    
}


    public static void main(String[] args) throws ScriptException {
        @SuppressWarnings("unused")
		Write2File2 Write2FileObject = new Write2File2("","");
              // Each character code of s4 goes to write(int), which keeps only its low eight bits,
              // so one byte per character lands in ur3.txt.
              engine.eval("var s1=new java.io.FileOutputStream (\"MyData/ur3.txt\");"+
              "var s2=new java.io.DataOutputStream (s1);"+
              "var s3=new java.io.BufferedWriter(new java.io.OutputStreamWriter(s2));"+
              "var s4=new java.lang.String(\"THe new test\");"+
              "for(i=0;i<s4.length();++i){"+
              "s1.write(s4.charCodeAt(i));"+
              "};s1.close();s2.close();");
              
        // setCookie stores name=escaped value, plus an expiry exdays days ahead, in the global
        // cookie variable that getCookie later splits on semicolons.
        engine.eval("function setCookie(c_name,value,exdays)"+
        "{"+
        "var exdate=new Date();"+
        "exdate.setDate(exdate.getDate() + exdays);"+
        "var c_value=escape(value) + ((exdays==null) ? \"\" : \"; expires=\"+exdate.toUTCString());"+
        "cookie=c_name + \"=\" + c_value;}");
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
  } catch (ScriptException ex) {
            ex.printStackTrace();
  }
    }

 

}
