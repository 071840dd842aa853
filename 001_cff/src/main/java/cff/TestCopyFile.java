package cff;

import java.io.File;
import java.io.IOException;

public class TestCopyFile
{

public static void main(String[] args) throws IOException
{
// Copies the contents of test/images into test3, creating the target first.
File f1 = new File("test/images");
//create copy image of f1 file to f2 
File f2 = new File("test3");
if (!f2.exists())
{
  f2.mkdir();
}
new copyfolder(f1, f2);
}

}
