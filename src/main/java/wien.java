/*
 * Builds an applet that plots a normalized Planck blackbody curve for a temperature chosen on a
 * slider, with a button bar that switches among Wien-law, Stefan-Boltzmann, B-V and U-B displays
 * and a checkbox pair for spectral regions. init computes the curve into static arrays and static
 * flags, and action only flips those flags and calls start on the canvas. Because the arrays,
 * limits and flags are static, every instance and the canvas share one copy.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

public class wien extends Applet {

  WienCanvas panel;
  TextArea textArea;
  TextField textfield1;	 
  CheckboxGroup cbgroup = new CheckboxGroup();
	Checkbox checkbox1; 
	Checkbox checkbox2;
	
  /**
   * Shared loop counters: init and fillref both use k, so a call to fillref inside a loop over k
   * would disturb that loop.
   */
  int i,k;
  /**
   * x holds wavelengths in angstroms and y holds intensities divided by norm, indexed
   * [curve][point].
   */
  static float  x[][],y[][],ymin,ymax,xinterv,norm,flux,xmin,xmax=10000.F,
      lamax,temp=6000.F;
  /**
   * kmax sample points for each of imax curves, and mode and lcolor hold one entry per curve.
   */
  static int kmax=50,imax=1,mode[];
  static Color lcolor[];
  static float slideval;
   
  Color purple=new Color (51,31, 101),
  beige=new Color(255,192,160),
  darkGreen=new Color (0,100,0),
  darkdarkGreen=new Color (0,70,0),
  forestGreen=new Color(0xFF003000),
  lightYellow=new Color(0xFFFFFFA0),
  charcoal=new Color(0xFF202020),
  brickRed=new Color(0xFF400509),
  darkBlue=new Color(0,0,100),
  SGIblue=  new Color(0xFF0000A0),
  lightGreen=new Color(0XFFBCE4BC),
  lightBlue=new Color(0XFFC0C0F0),
  cream=new Color(0XFFFFFFE0),
  NSblue = new Color(80,120,255),
  NSlightBlue = new Color(135,152,230),
  gray=new Color(172,172,172), 
  lightGray = new Color(0xFFECE9D8);

  wienSlider slide1;

   /**
    * Each button sets at most one of wien, BV, UB and SB true and clears the others.
    */
   static boolean wien=false,BV=false,UB=false,SB=false, regions=true;
  
   public void init(){	
   
     mode=new int[imax];
     lcolor=new Color[imax];
   
     x= new float[imax][kmax];
     y= new float[imax][kmax];
	
     // Stefan-Boltzmann total flux sigma*T^4 in SI units, using sigma = 5.6705e-8.
     flux=5.6705e-08f*temp*temp*temp*temp;
     // Wien peak wavelength in cm, from b = 0.2898 cm K: at 6000 K this is about 4.83e-5 cm.
     lamax=0.2898f/temp; 
 
         // The plot spans four peak wavelengths, converted from cm to angstroms: at 6000 K, xmax
         // is about 19320.
         xmin=0.f; xmax=4.f*lamax/1.e-08f;
         if(BV) xmax=6000.f;
         if(BV) xmin=3500.f;
         if(UB) xmax=5000.f;
         if(UB) xmin=2500.f;
      // With 50 points at 6000 K, the step is about 386 angstroms, and the last sample is xmax
      // minus one step.
      xinterv=(xmax-xmin)/kmax; 
      // This must follow the xmin and xinterv assignments, because fillref reads both.
      fillref(); 
	 
	 // The sentinels assume normalized y stays between 0 and 1e6.
	 ymin=1000000.0f;ymax=0.f;
     	for(i=0;i<imax;i++)
      	 for(k=0;k<kmax;k++){
        	if(y[i][k]<ymin)ymin=y[i][k];
        	 if(y[i][k]>ymax)ymax=y[i][k];		
   		   }
  
        lcolor[0]=Color.cyan.darker();
		mode[0]=2;

		setLayout(new BorderLayout());
		Panel pl = new Panel();add("West", pl);	
		panel=new WienCanvas();
		add("Center",panel);
		
		Panel pb = new Panel();add("South",pb);	
		Panel pt = new Panel();add("North",pt);	
		Panel pr = new Panel();add("East", pr);	


		Color panelbg=lightGray;	
		Color panelfg=Color.black;
		Color buttonfg=Color.black;
		
		Font buttonFont = new Font("Helvetica",Font.BOLD,12);
		Font textFont = new Font("Helvetica",Font.PLAIN,12);
		
		String s = " INSTRUCTIONS:\n";
	       s+= " Enter a  temperature  with  the\n";
	       s+= " slidebar at the bottom and click\n";
	       s+= " \"New\" to plot a Planck radiation\n";
	       s+= " function.  \"Wien Law\" illustrates\n";
	       s+= " Wien's law for this temperature,\n";
	       s+= " \"SB Law\" illustrates the Steffan-\n";
	       s+= " Boltzmann Law, \"B-V\" calculates\n";
	       s+= " the blue-visual color index, and\n";
	       s+= " \"U-B\"  calculates  the  UV-blue\n";
	       s+= " color index.  Enter  a  new  T  by\n";
	       s+= " moving the slidebar and clicking\n";
	       s+= " on \"New\".  \"Regions\" chooses if\n";
	       s+= " divisions of the spectrum are\n";
	       s+= " displayed in the Planck Law plot.\n";
	       

		textArea=new TextArea(s,15,30);		
		textArea.setFont(textFont);
		textArea.setForeground(Color.blue.brighter());
		textArea.setBackground(lightYellow);

		// The exact label text is the key that action matches, so renaming a button needs the same
		// edit there.
		Button replot = new Button(" Новый график ");
	        replot.setForeground(buttonfg);
		replot.setBackground(gray);
		replot.setFont(buttonFont);

		Button wien1 = new Button(" Закон Вина ");
	        wien1.setForeground(buttonfg);
		wien1.setBackground(gray);
		wien1.setFont(buttonFont);

		Button SB = new Button(" Закон Стефана-Больцмана ");   
             	SB.setForeground(buttonfg);
		SB.setBackground(gray);
		SB.setFont(buttonFont);

		Button BV = new Button(" Blue-Visual индекс ");
             	BV.setForeground(buttonfg);
		BV.setBackground(gray);
		BV.setFont(buttonFont);

		Button UB = new Button(" Ultraviolet-Blue индекс ");
             	UB.setForeground(buttonfg);
		UB.setBackground(gray);
		UB.setFont(buttonFont);

		// The checkbox labels are matched in action to set regions.
		checkbox1 = new Checkbox("показать",cbgroup,true);
		checkbox2 = new Checkbox("скрыть",cbgroup,false);
                Label regions = new Label("Диапазоны:",Label.RIGHT);
		

		pt.setForeground(panelfg);
		pt.setBackground(panelbg);
	        pt.setFont(buttonFont);
		pb.setForeground(panelfg);
		pb.setBackground(panelbg);
		pb.setFont(buttonFont);
		pl.setBackground(lightGray);
		pr.setBackground(lightGray);

      		pt.setLayout(new FlowLayout(FlowLayout.CENTER,5,10));
      		pt.add(replot); pt.add(regions); pt.add(checkbox1); pt.add(checkbox2); 
      		pt.add(wien1); pt.add(SB); pt.add(BV); pt.add(UB);
         
         	// Starts at temp with range 300 to 6100; with a visible amount of 100, the largest
         	// reachable value is 6000 K.
         	pb.add(slide1=new wienSlider((int)temp,300,6100));
         	slideval=wienSlider.slideval;
    }
    
   	public boolean action(Event event, Object arg) {
     if (event.target instanceof TextField){
          	String s = textfield1.getText();  temp = Integer.parseInt(s);
                 wien =false;BV=false;UB=false;SB=false;
           this.panel.start();
       		  }
       	if (event.target instanceof Button) {
    		// Takes the slider value as the new temperature and clears all display flags. It then
    		// runs init, which rebuilds the shared static curve data before the canvas is
    		// restarted.
    		if(arg==" Новый график "){
                    		wien newt=new wien();
                    		temp=wienSlider.slideval;
                 		wien =false;BV=false;UB=false;SB=false;
	         		newt.init(); this.panel.start();
         		 	}
             	if(arg==" Blue-Visual индекс ")   				   
	         		{BV=true; UB=false;SB=false;  wien =false; this.panel.start(); }
	        if(arg==" Ultraviolet-Blue индекс ") 
	         		{UB=true; SB=false;BV=false;  wien =false; this.panel.start(); }	         		
	        if(arg==" Закон Вина ") 
	         		{wien =true;SB=false; UB=false; BV=false; this.panel.start(); }
	        if(arg==" Закон Стефана-Больцмана ")  
	         		{wien =false;UB=false;BV=false;SB=true; this.panel.start(); }
	         		
        }	         
	if (event.target instanceof Checkbox) {
	            	Checkbox checkbox = (Checkbox)event.target;
	            	String label = checkbox.getLabel();
    			if(label=="показать") regions =true; else regions=false;
         		this.panel.start();
   		}
	return true;
    }  

      /**
       * Planck spectral radiance in CGS units, where 1.1916e-5 is 2hc^2 and 1.439 is hc/k in cm K.
       * At 6000 K and 5e-5 cm, the exponent is 4.80.
       */
      float planck(float temp,float xcm){
	 float p5 = (float)Math.pow(xcm,5.);
	 return 1.1916e-05f/p5/
	 (float)(Math.exp(1.439/temp/xcm)-1.);
	 }
	 
	public void fillref(){
	   // reference graph
	   float  rlamax;
      	 // 0.3/T lies close to the Wien peak, so dividing by norm scales the curve to peak near 1.
      	 rlamax=.3f/temp;
       	norm=planck(temp,rlamax);
       	// A zero wavelength would make pow give 0 and the exponent overflow, so the first point is
       	// set to 0 instead.
       	x[0][0]=xmin;  if(x[0][0]<1.e-07f) y[0][0]=0.f;
       	else y[0][0]=planck(temp,(x[0][0]*1.e-08f))/norm;
       	// Converts each angstrom value to cm by 1e-8 before calling planck.
       	for(k=1;k<kmax;k++){
  	 	 x[0][k]=xmin+k*xinterv;
  	 	 y[0][k]=planck(temp,(x[0][k]*1.e-08f))/norm; 
       	}
        	}
 
   }// end of class wien
