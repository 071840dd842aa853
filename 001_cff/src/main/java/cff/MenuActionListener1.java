/*
 * Loads the project named by the action command into the main view: the title is stored and shown,
 * its BOQ table is placed in the scroll pane, cached panels are cleared and the subcontractor and
 * overhead tables are rebuilt. The toolbar is reset, testMenu2 is refilled with a "Priced BOQ"
 * item and one item per subcontractor package, and the pricing controls and cost totals are
 * enabled only when the BOQ has rows. Unlike the other project listeners it leaves toolbar
 * component 34 as it is.
 */
package cff;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionListener1  implements ActionListener {
    public void actionPerformed(ActionEvent e) {
    	CFFView.title=e.getActionCommand();
    	CFFView.jLabel1.setText("Project: "+CFFView.title);
		  CFFView.jScrollPane5.setViewportView(null);
		  CFFView.jScrollPane7.setViewportView(null);
		  CFFView.jScrollPane2.setViewportView(BOQ2.LTable5(e.getActionCommand()));
		  // The stored BOQ row index is reset so nothing selected in the previous project carries
		  // over.
		  BOQ2.SRow=-1;
		  
		  CFFView.pl2=null;
          CFFView.pl3=null;
          CFFView.pl4=null;
		  CFFView.Subs=null;
		  // Subcontractor and overhead tables are reloaded for the newly chosen project named in
		  // CFFView.title.
		  SubCons.Ltable1= SubCons.LTable2();
		  CFFView.Mark=null;
		  OverHeads.Ltable1= OverHeads.LTable2();
		  
		  // Buttons 26, 28 and 30 are disabled here and only re-enabled further down when the BOQ
		  // has rows.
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
		  
		  // Clearing the menu first prevents package items from earlier projects from
		  // accumulating.
		  if(CFFView.testMenu2.getComponents().length>0){
			  CFFView.testMenu2.removeAll();
		  }
		  int SL=SubCons.LTable2().getRowCount();
		  
		  CFFView.testMenu2.add(CFFView.PrBOQ("Priced BOQ"));

		  CFFView.testMenu2.addSeparator();
		  
		         // Prints the subcontractor row count that bounds the loop below.
		         System.out.println("SL= "+SL);
		  
		  
		      // The last row is left out, e.g. SL of 5 adds packages for rows 0 to 3; each
		      // column-1 value has its first two characters removed.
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
