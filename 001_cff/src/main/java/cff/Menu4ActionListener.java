/*
 * Opens the project named by the menu item's action command: it stores the name in CFFView.title,
 * shows its BOQ table, clears cached panels, reloads the subcontractor and overhead tables, resets
 * toolbar buttons, and rebuilds testMenu2 with a "Priced BOQ" item followed by one item per
 * subcontractor package. Only when the BOQ already has rows are the pricing buttons and menu items
 * enabled and the cost and contract totals filled in.
 */
package cff;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Menu4ActionListener  implements ActionListener {
    public void actionPerformed(ActionEvent e) {
    	CFFView.title=e.getActionCommand();
    	CFFView.jLabel1.setText("Project: "+CFFView.title);
		  CFFView.jScrollPane5.setViewportView(null);
		  CFFView.jScrollPane7.setViewportView(null);
		  CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(e.getActionCommand()));
		  BOQ2.SRow=-1;
		  CFFView.pl2=null;
          CFFView.pl3=null;
          CFFView.pl4=null;
		  CFFView.Subs=null;
		  new SubCons();
		  SubCons.Ltable1= SubCons.LTable2();
		  CFFView.Mark=null;
		  OverHeads.Ltable1= OverHeads.LTable2();
		  
		  // Buttons 26, 28 and 30 are disabled here and re-enabled only below when the BOQ has
		  // rows, so a project without rows never keeps them from the previous project.
		  CFFView.jToolBar1.getComponent(11).setEnabled(true);
		  CFFView.jToolBar1.getComponent(13).setEnabled(true);
		  CFFView.jToolBar1.getComponent(15).setEnabled(false);
		  CFFView.jToolBar1.getComponent(16).setEnabled(false);
		  CFFView.jToolBar1.getComponent(18).setEnabled(true);
		  CFFView.jToolBar1.getComponent(20).setEnabled(false);
		  CFFView.jToolBar1.getComponent(22).setEnabled(false);
		  CFFView.jToolBar1.getComponent(24).setEnabled(false);
		  CFFView.jToolBar1.getComponent(26).setEnabled(false);
		  CFFView.jToolBar1.getComponent(28).setEnabled(false);
		  CFFView.jToolBar1.getComponent(30).setEnabled(false);
		  CFFView.jToolBar1.getComponent(34).setEnabled(true);
		  
		  // The menu is emptied first so that switching projects does not pile up items from
		  // earlier selections.
		  if(CFFView.testMenu2.getMenuComponentCount()>0){
			  CFFView.testMenu2.removeAll();
		  }
		  int SL=SubCons.LTable2().getRowCount();
		  
		  CFFView.testMenu2.add(CFFView.PrBOQ("Priced BOQ"));

		  CFFView.testMenu2.addSeparator();
		  
		      // The last subcontractor row is skipped, e.g. four rows yield packages for rows 0 to
		      // 2; the first two characters of each column-1 value are dropped.
		      for (int u=0;u<SL-1;u++){
		    	  CFFView.testMenu2.add(CFFView.Package(SubCons.LTable2().getValueAt(u, 1).toString().substring(2)));
		      }
		      if(BOQ2.LTable5(CFFView.title).getRowCount()>0){
		 		  CFFView.jToolBar1.getComponent(26).setEnabled(true);
		   		  CFFView.jToolBar1.getComponent(28).setEnabled(true);
		   		  CFFView.jToolBar1.getComponent(30).setEnabled(true);

		      	  CFFView.jobc=BOQ2.jobc1;		      		      		
				  CFFView.TCost.setText(CFFView.formatter0.format(CFFView.jobc));
				  double Conprix=(1+OverHeads.OH2/100)*CFFView.jobc;
				  CFFView.TCont.setText(CFFView.formatter0.format(Conprix));

				  
				  CFFView.jMenuItem5.setEnabled(true);
				  CFFView.jMenuItem7.setEnabled(true);
				  CFFView.jMenuItem8.setEnabled(true);
				  CFFView.jMenuItem9.setEnabled(true);
				  CFFView.jMenuItem10.setEnabled(true);
				  CFFView.jMenuItem11.setEnabled(true);
				  CFFView.jMenuItem13.setEnabled(true);
		      }
		  
    	  
    }

}
