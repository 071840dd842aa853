/*
 * Deletes a project after the user confirms: it finds the project's position in jMenu0 by matching
 * the action command against item names, asks through MsgBox2, and on confirmation deletes the
 * title, clears the view and drops that entry from both jMenu01 and jMenu0.
 */
package cff;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Menu3ActionListener  implements ActionListener  {

	static int index;
	
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		index=0;
	    int menuCount = CFFView.jMenu0.getMenuComponentCount();
    	for (int i = 0; i < menuCount; i++) {
    		if(i==0){
    			index=0;
    		}
	        // If no name matches, index stays 0 and the first entry of both menus is removed.
	        if (command.equals(CFFView.jMenu0.getMenuComponent(i).getName())) {
	          index = i;
	        }
	    }
		Frame f = new Frame();
		MsgBox2 msg = new MsgBox2(f, "Are you sure you want to delete "+command+" and all sub-folders from your PC?", true);
		
		if (msg.isOk) {
			new DelTitle(command);			
			CFFView.title="";
			for (int i = 15; i <= 30; i++) CFFView.jToolBar1.getComponent(i).setEnabled(false);
			CFFView.jLabel1.setText("");
			CFFView.jScrollPane5.setViewportView(null);
			CFFView.jScrollPane2.setViewportView(null);
			CFFView.jScrollPane7.setViewportView(null);
			
			// Removing the same index from both menus relies on jMenu01 listing projects in the
			// same order as jMenu0.
			CFFView.jMenu01.remove(index);
			CFFView.jMenu0.remove(index);
	

		}
		if (!msg.isOk) {}	
		
	}

}
