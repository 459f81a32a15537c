/*
 * Draws a normalized spectral-intensity chart on an AWT canvas, plotting sample series taken from
 * the static state of class wien and overlaying one of several annotations. The constructor copies
 * wien's temperature, axis limits and per-series points, colours and draw modes into this class's
 * static fields. paint then reads those copies together with live wien values: the BV, UB, SB,
 * wien and regions flags, lamax, norm and flux. start writes the slider value into wien.temp, runs
 * init on a new wien and requests a repaint. paint draws in this order: background, optional
 * spectral bands, the chosen annotation, axes and ticks, then the data series on top.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

class WienCanvas extends Canvas {

  /**
   * Background fill used by paint; the constructor sets it to cream.
   */
  Color color;
  /**
   * Static, so every WienCanvas shares one value and each new canvas overwrites it; shown in the
   * label and passed to planck.
   */
  static float temp;
  /**
   * Axis limits in the same Ångström units as the x data; ymax alone sets the vertical scale.
   */
  static float xmin,xmax,ymin,ymax;
  /**
   * Sample coordinates indexed [series][point], imax by kmax.
   */
  static float x[][], y[][];
  /**
   * Per-series draw mode: 1 draws dots, 2 joins consecutive points with lines, and any other value
   * draws nothing.
   */
  static int mode[];
  static Color lcolor[];
  int kmax,imax;
  /**
   * Pixels per data unit, recomputed on every paint from the current canvas size.
   */
  float xscale, yscale;
  /**
   * Loop counters kept as fields; the constructor and paint reset them before each loop, so they
   * carry nothing between calls.
   */
  int i,k;

        Color purple = new Color(51,31,101);
	Color beige = new Color(255,192,160);
	Color darkGreen = new Color(0,100,0);
	Color darkdarkGreen = new Color(0,70,0);
        Color forestGreen = new Color(0xff003000);
        Color lightYellow = new Color(0xffffffa0);
        Color charcoal = new Color(0xff202020);
        Color brickRed = new Color(0xff400509);
        Color darkBlue = new Color(0,0,100);
        Color SGIblue = new Color(0xff0000a0);
        Color lightGreen = new Color(0xffbce4bc);
        Color lightBlue = new Color(0xffc0c0f0);
        Color cream = new Color(0xffffffe0);

    /**
     * Formats the total flux in exponent form with two decimals for the Stefan-Boltzmann box.
     */
    PrintfFormat newPF = new PrintfFormat("%.2e");

  public WienCanvas() { 

    color=cream;
    // wien's static fields are read directly, so wien must already be initialised when a canvas is
    // built.
    temp=wien.temp;
    kmax=wien.kmax;
    imax=wien.imax;
    xmin=wien.xmin;
    xmax=wien.xmax;
    ymin=wien.ymin;
    ymax=wien.ymax;
    // New arrays are allocated and filled element by element, so later changes to wien's arrays do
    // not reach these copies; wien.x and wien.y must be at least imax by kmax.
    x=new float[imax][kmax];
    y=new float[imax][kmax];
    lcolor=new Color[imax];
    mode=new int[imax];

    for (i=0; i<imax; i++) {
      lcolor[i]=wien.lcolor[i];
      mode[i]=wien.mode[i];
      for (k=0; k<kmax; k++) {
        x[i][k]=wien.x[i][k];
        y[i][k]=wien.y[i][k];
      }
    }

  }

  /**
   * wien.temp is set from the slider before init runs, and repaint draws from this canvas's own
   * copied fields.
   */
  void start(){ wien  newt = new wien(); 
    wien.temp=wienSlider.slideval;
    newt.init();
    repaint();
  }


  public void paint(Graphics g) {

    Font titleFont = new Font("Helvetica",Font.BOLD, 12);
    FontMetrics titleFontMetrics = getFontMetrics(titleFont);
    Font smallFont = new Font("Helvetica",Font.BOLD, 10);
    FontMetrics smallFontMetrics = getFontMetrics(smallFont);
    Font bigFont = new Font("Helvetica",Font.BOLD, 18);
    FontMetrics bigFontMetrics = getFontMetrics(bigFont);

    g.setFont(titleFont);
    
    int psize = 4;
    int hpsize = psize/2;

    int xoffset=40;
    int yoffset=40;
    int topmarg=10, rightmarg=10;

    Color dropshad = Color.pink;

    // All placement below is relative to this width and height, so the layout follows the canvas
    // size.
    Rectangle r = bounds();

    g.setColor(color);
    g.fillRect(0,0,r.width,r.height);

    g.setColor(Color.black);
    g.drawRect(0,0,r.width-1,r.height-1);
    g.setColor(Color.blue);

    g.setColor(Color.red);
    g.setFont(smallFont);
    // The temperature is truncated to an integer and drawn at a fixed x of 420 pixels.
    g.drawString("Температура = " + String.valueOf((int)temp),
    420,topmarg+5);


    // The plot uses 90% of the width left after the axis offset and right margin; for example,
    // width 500 with range 0–30000 gives 0.9*450/30000 = 0.0135 px per unit.
    xscale=0.9f*(r.width-xoffset-rightmarg)/Math.abs(xmax-xmin);
    // ymin is not used, so 0 sits on the x axis and ymax reaches 75% of the usable height.
    yscale=0.75f*(r.height-yoffset-topmarg)/Math.abs(ymax);

    // The colour-index views shrink the curves further, leaving room for the formula text at the
    // top.
    if (wien.BV || wien.UB)
      yscale*=0.85f;

    // Later flags override earlier ones, so SB beats UB, UB beats BV and BV beats wien; with no
    // flag set, choice stays 0 and only bands and curves are drawn.
    int choice=0;
    if (wien.wien)
       choice=1;
    if (wien.BV)
       choice=2;
    if (wien.UB)
       choice=3;
    if (wien.SB)
       choice=4;

    // Bands are drawn only in the plain view and before everything else, so axes and curves paint
    // over them.
    if (wien.regions && (choice==0)) {
        g.setFont(titleFont);

        int yplace=35;
        int widdy=r.height-yplace-yoffset;

        g.setColor(lightBlue);
        // The ultraviolet band starts at 10 and is 3990 units wide, ending at 4000, where the
        // visible band begins.
        int leftside=(int)((10.0f-xmin)*xscale) + xoffset+1;
        int widdx=(int)(3990.0f*xscale);
        g.fillRect(leftside,yplace,widdx,widdy);
        g.setColor(Color.blue);
        String vis="Ультрафиолетовый";
        int fontoff=(widdx-titleFontMetrics.stringWidth(vis))/2;
        g.drawString(vis,leftside+fontoff,yplace+20);


        g.setColor(Color.yellow.brighter());
        leftside+=widdx;
        widdx=(int)(3000.0f*xscale);
        // Clips the 4000–7000 visible band at the right margin when the x range ends before 7000.
        if ((leftside+widdx) > (r.width-rightmarg)) 
          widdx=r.width-rightmarg-leftside;
        g.fillRect(leftside,yplace,widdx,widdy);
        g.setColor(darkGreen);
        vis="Видимый";
        // If the label does not fit with 5 pixels to spare on each side, it is shortened to one
        // letter.
        if (titleFontMetrics.stringWidth(vis) > (widdx-10)) {
          vis="V";
        }
        fontoff=(widdx-titleFontMetrics.stringWidth(vis))/2;
        g.drawString(vis,leftside+fontoff,yplace+20);

        g.setColor(Color.pink);
        leftside+=widdx;
        // Whatever lies right of the 7000 mark is infrared; a width of zero or less means the
        // range stops before 7000, and the band is skipped.
        widdx=(r.width-xoffset-(int)(7000.0f*xscale)-rightmarg);

        if (widdx > 0) {
          g.fillRect((int)((7000.0f-xmin)*xscale)+xoffset,yplace,widdx,widdy);
          g.setColor(Color.red);
          vis="Инфракрасный";
          fontoff=(widdx-titleFontMetrics.stringWidth(vis))/2;
          g.drawString(vis,leftside+fontoff,yplace+20);
        }
    }

    
    switch (choice) {

case 1:   // ******************* Wien ***************

  g.setFont(bigFont);
  // Pink is drawn 2 pixels right and down, then cyan over it, giving a drop shadow; the other
  // titles and boxes repeat this pattern.
  g.setColor(dropshad);
  g.drawString("Закон Вина",162,132); 
  g.setColor(Color.cyan.darker());
  g.drawString("Закон Вина",160,130); 

  // lamax is in cm and the x axis in Angstrom, so dividing by 1e-8 converts it to axis units.
  // Dividing by 10000 gives µm, so 5000 shows as 0.5.
  float lam=wien.lamax/1.e-08f;
  // The peak position in pixels is measured from the y axis without subtracting xmin.
  int wienx= (int)(lam*xscale);
  g.setColor(Color.darkGray);

  // A vertical marker runs from normalized height 1 down to the axis, and two short strokes form
  // an arrowhead at the axis.
  g.drawLine(wienx+xoffset,-(int)(1.f*yscale) +r.height-yoffset, 
      wienx+xoffset,r.height-yoffset);
  g.drawLine(wienx+xoffset,r.height-yoffset,
      wienx+xoffset+3, r.height-yoffset-7);
  g.drawLine(wienx+xoffset,r.height-yoffset,
      wienx+xoffset-3, r.height-yoffset-7);
  g.setFont(smallFont);  
  g.setColor(Color.cyan.darker());
  // Shows the peak in µm to two decimals; for example, lam 5123 gives round(51.23) = 51, then
  // 0.51.
  g.drawString(String.valueOf(
     Math.round(lam/100.0f)/100.0f),wienx+xoffset+12,
      r.height-yoffset-9);
  g.setColor(Color.darkGray);
  g.drawLine(wienx+xoffset, -(int)(1.f*yscale) +r.height-yoffset, 
  wienx+xoffset+42,
      -(int)(1.f*yscale) +r.height-yoffset-10);

  int xleft=wienx+xoffset+45;
  int yup= -(int)(1.f*yscale) +r.height-yoffset - 20;
  int strwid;
  g.setFont(titleFont);
  strwid=titleFontMetrics.stringWidth("Закон смещения Вина:");
     g.setColor(dropshad);
    // The box is offset left and up from the text origin so the first baseline at yup falls inside
    // it; its width is the heading width plus 48 pixels.
    g.fillRect(xleft-4,yup-11,strwid+16+32,60);
   g.setColor(Color.lightGray.brighter());
   g.fillRect(xleft-8,yup-15,strwid+16+32,60);
   g.setColor(Color.darkGray);
    g.drawRect(xleft-8,yup-15,strwid+16+32,60);
    g.setColor(Color.cyan.darker());
     g.drawString("Закон смещения Вина:  ",xleft,yup);
     g.drawString("функции Планка на",xleft, yup+28);
     g.drawString( "2898 / T = " +
     String.valueOf(Math.round(lam/100.0f)/100.0f) +
     " мкм", xleft, yup+42);
    // Drawn at yup+14, so the lines read heading, this temperature line, the Planck phrase at
    // yup+28, then the value at yup+42.
    g.drawString("При T = " + String.valueOf((int)(temp)) + " К  максимум",
       xleft,yup+14);
 
  break;

case 2:   // ******************* Blue - Visual ***************

    wien nw = new wien();
    // The wavelengths are in cm: 5.48e-5 cm is 5480 Å and 4.4e-5 cm is 4400 Å, the positions of
    // the markers drawn below.
    float b1=nw.planck(temp,5.48e-5f);
    float b2=nw.planck(temp,4.4e-5f);
    // 1.085725 is 2.5/ln 10, so this equals 2.5·log10(b1/b2); b1 is the 5480 value, which the
    // chart labels b with subscript 2.
    float bmv=1.085725f*(float)Math.log((double)b1/b2); 
    int sigfig=5;
    String tsbmv="";
    String sbmv=String.valueOf(bmv);
    // Keeps five characters of the float text, or six when it starts with a minus sign; for
    // example, 0.6543217 becomes 0.654 and -0.1234 becomes -0.123.
    if (sbmv.charAt(0)=='-') sigfig++;
    for (i=0;i<sigfig;i++)
         tsbmv=tsbmv+sbmv.charAt(i);

  g.setFont(bigFont);
  g.setColor(dropshad);
  // Each piece advances strwid by its own width, so the subscripts land just after each b in a
  // smaller font, 5 pixels lower.
  g.drawString("Blue-Visual индекс = 2.5 log (b",xoffset+15,topmarg+40); 
  strwid=bigFontMetrics.stringWidth("Blue-Visual индекс = 2.5 log (b");
    g.setFont(titleFont);
  g.drawString("2",xoffset+15+strwid,topmarg+45); 
  strwid+=titleFontMetrics.stringWidth("2");
  g.setFont(bigFont);
  g.drawString(" / b",xoffset+15+strwid,topmarg+40); 
  strwid+=bigFontMetrics.stringWidth(" / b");
    g.setFont(smallFont);
  g.drawString("1",xoffset+15+strwid,topmarg+45); 
  strwid+=titleFontMetrics.stringWidth("1");
g.setFont(bigFont);
  g.drawString(")",xoffset+15+strwid,topmarg+40); 
  // strwid is reset so the value line starts after the index name, putting '=' under the '=' of
  // the line above.
  strwid=bigFontMetrics.stringWidth("Blue-Visual индекс ");
  g.setFont(bigFont);
 g.drawString("= "+tsbmv,xoffset+15+strwid,topmarg+62); 
 

  // The second pass repeats the layout 2 pixels up and left in cyan, over the pink shadow.
  g.setColor(Color.cyan.darker());
  g.drawString("Blue-Visual индекс = 2.5 log (b",xoffset+13,topmarg+39); 
  strwid=bigFontMetrics.stringWidth("Blue-Visual индекс = 2.5 log (b");
    g.setFont(titleFont);
  g.drawString("2",xoffset+13+strwid,topmarg+44); 
  strwid+=titleFontMetrics.stringWidth("2");
  g.setFont(bigFont);
  g.drawString(" / b",xoffset+13+strwid,topmarg+39); 
  strwid+=bigFontMetrics.stringWidth(" / b");
    g.setFont(smallFont);
  g.drawString("1",xoffset+13+strwid,topmarg+44); 
  strwid+=titleFontMetrics.stringWidth("1");
g.setFont(bigFont);
  g.drawString(")",xoffset+13+strwid,topmarg+39); 
  strwid=bigFontMetrics.stringWidth("Blue-Visual индекс ");
  g.setFont(bigFont);
 g.drawString("= "+tsbmv,xoffset+13+strwid,topmarg+60); 


  g.setColor(Color.yellow.darker());

  // The marker rises to b1 divided by wien.norm, the same scaling as the plotted curves, then runs
  // left to the y axis.
  g.drawLine((int)((5480.0f-xmin)*xscale)+xoffset,
  r.height-yoffset,
  (int)((5480.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b1/wien.norm*yscale)+1);
 
  g.drawLine((int)((5480.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b1/wien.norm*yscale)+1,
      xoffset+1,
  r.height-yoffset-(int)(b1/wien.norm*yscale)+1);

    g.setFont(titleFont);
  g.drawString("b",(int)((5480.0f-xmin)*xscale)+xoffset-10,
            r.height-yoffset-(int)(b1/wien.norm*yscale)-7); 
   strwid=titleFontMetrics.stringWidth("b");
    g.setFont(smallFont);
  g.drawString("2",(int)((5480.0f-xmin)*xscale)+xoffset-10+strwid,
            r.height-yoffset-(int)(b1/wien.norm*yscale)-3); 


  g.setColor(Color.blue.brighter());

  g.drawLine((int)((4400.0f-xmin)*xscale)+xoffset,
  r.height-yoffset,
  (int)((4400.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b2/wien.norm*yscale)+1);
 
  g.drawLine((int)((4400.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b2/wien.norm*yscale)+1,
      xoffset+1,
  r.height-yoffset-(int)(b2/wien.norm*yscale)+1);

    g.setFont(titleFont);
  g.drawString("b",(int)((4400.0f-xmin)*xscale)+xoffset-10,
            r.height-yoffset-(int)(b2/wien.norm*yscale)-7); 
   strwid=titleFontMetrics.stringWidth("b");
    g.setFont(smallFont);
  g.drawString("1",(int)((4400.0f-xmin)*xscale)+xoffset-10+strwid,
            r.height-yoffset-(int)(b2/wien.norm*yscale)-3); 

  break;

case 3:   // ******************* Ultraviolet - Blue  ***************

    // Same layout as the Blue-Visual case, with the pair moved to 4400 Å (b1, labelled b₂) and
    // 3650 Å (b2, labelled b₁).
    nw = new wien();
    b1=nw.planck(temp,4.4e-5f);
    b2=nw.planck(temp,3.65e-5f);
    bmv=1.085725f*(float)Math.log((double)b1/b2); 
    sigfig=5;
    tsbmv="";
    sbmv=String.valueOf(bmv);
    if (sbmv.charAt(0)=='-') sigfig++;
    for (i=0;i<sigfig;i++)
         tsbmv=tsbmv+sbmv.charAt(i);

  g.setFont(bigFont);
  g.setColor(dropshad);
  g.drawString("Ultraviolet-Blue индекс = 2.5 log (b",xoffset+15,topmarg+40); 
  strwid=bigFontMetrics.stringWidth("Ultraviolet-Blue индекс = 2.5 log (b");
    g.setFont(titleFont);
  g.drawString("2",xoffset+15+strwid,topmarg+45); 
  strwid+=titleFontMetrics.stringWidth("2");
  g.setFont(bigFont);
  g.drawString(" / b",xoffset+15+strwid,topmarg+40); 
  strwid+=bigFontMetrics.stringWidth(" / b");
    g.setFont(smallFont);
  g.drawString("1",xoffset+15+strwid,topmarg+45); 
  strwid+=titleFontMetrics.stringWidth("1");
g.setFont(bigFont);
  g.drawString(")",xoffset+15+strwid,topmarg+40); 
  strwid=bigFontMetrics.stringWidth("Ultraviolet-Blue индекс ");
  g.setFont(bigFont);
 g.drawString("= "+tsbmv,xoffset+15+strwid,topmarg+62); 

  g.setColor(Color.cyan.darker());
  g.drawString("Ultraviolet-Blue индекс = 2.5 log (b",xoffset+13,topmarg+39); 
  strwid=bigFontMetrics.stringWidth("Ultraviolet-Blue индекс = 2.5 log (b");
    g.setFont(titleFont);
  g.drawString("2",xoffset+13+strwid,topmarg+44); 
  strwid+=titleFontMetrics.stringWidth("2");
  g.setFont(bigFont);
  g.drawString(" / b",xoffset+13+strwid,topmarg+39); 
  strwid+=bigFontMetrics.stringWidth(" / b");
    g.setFont(smallFont);
  g.drawString("1",xoffset+13+strwid,topmarg+44); 
  strwid+=titleFontMetrics.stringWidth("1");
g.setFont(bigFont);
  g.drawString(")",xoffset+13+strwid,topmarg+39); 
  strwid=bigFontMetrics.stringWidth("Ultraviolet-Blue индекс ");
  g.setFont(bigFont);
 g.drawString("= "+tsbmv,xoffset+13+strwid,topmarg+60); 

  g.setColor(Color.blue.brighter());

  g.drawLine((int)((4400.0f-xmin)*xscale)+xoffset,
  r.height-yoffset,
  (int)((4400.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b1/wien.norm*yscale)+1);
 
  g.drawLine((int)((4400.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b1/wien.norm*yscale)+1,
      xoffset+1,
  r.height-yoffset-(int)(b1/wien.norm*yscale)+1);

    g.setFont(titleFont);
  g.drawString("b",(int)((4400.0f-xmin)*xscale)+xoffset-10,
            r.height-yoffset-(int)(b1/wien.norm*yscale)-7); 
   strwid=titleFontMetrics.stringWidth("b");
    g.setFont(smallFont);

  g.drawString("2",(int)((4400.0f-xmin)*xscale)+xoffset-10+strwid,
            r.height-yoffset-(int)(b1/wien.norm*yscale)-3); 

  g.setColor(purple.brighter());

  g.drawLine((int)((3650.0f-xmin)*xscale)+xoffset,
  r.height-yoffset,
  (int)((3650.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b2/wien.norm*yscale)+1);
 
  g.drawLine((int)((3650.0f-xmin)*xscale)+xoffset,
  r.height-yoffset-(int)(b2/wien.norm*yscale)+1,
      xoffset+1,
  r.height-yoffset-(int)(b2/wien.norm*yscale)+1);

    g.setFont(titleFont);
  g.drawString("b",(int)((3650.0f-xmin)*xscale)+xoffset-10,
            r.height-yoffset-(int)(b2/wien.norm*yscale)-7); 
   strwid=titleFontMetrics.stringWidth("b");
    g.setFont(smallFont);
  g.drawString("1",(int)((3650.0f-xmin)*xscale)+xoffset-10+strwid,
            r.height-yoffset-(int)(b2/wien.norm*yscale)-3); 

  break;

case 4:   // ******************* Steffan-Boltzmann ***************

  g.setFont(bigFont);
  g.setColor(dropshad);
  g.drawString("Закон",166,120); 
  g.setColor(Color.cyan.darker());
  g.drawString("Закон",164,118); 

  // The negative half-difference of the two widths centres the longer second line under the first.
  strwid=(bigFontMetrics.stringWidth("Закон")- 
     bigFontMetrics.stringWidth("Стефана-Больцмана"))/2;

  g.setColor(dropshad);
  g.drawString("Стефана-Больцмана",166+strwid,140); 
  g.setColor(Color.cyan.darker());
  g.drawString("Стефана-Больцмана",164+strwid,138); 


  int xx[]= new int[kmax+1];
  int yy[]= new int[kmax+1];

  // Builds an outline of series 0 whose extra last point drops from the final sample to the axis;
  // fillPolygon closes back to the first sample, shading the area under the curve, and needs kmax
  // of at least 1.
  for (i=0;i<kmax;i++) {
    xx[i] =   (int)(x[0][i]*xscale)+xoffset;
    yy[i] = r.height-(int)(y[0][i]*yscale)-yoffset;
    xx[kmax]=xx[kmax-1];
    yy[kmax]=r.height-yoffset;
  }
  g.setColor(Color.pink);
  g.fillPolygon(xx,yy,kmax+1);

  lam=wien.lamax/1.e-08f;
  wienx= (int)(lam*xscale);
  g.setColor(Color.darkGray);
  // The leader starts 70 pixels below the peak height, rises to it, then runs horizontally to the
  // box.
  g.drawLine(wienx+xoffset, -(int)(1.f*yscale) +r.height-yoffset+70, 
      wienx+xoffset+25,
      -(int)(1.f*yscale) +r.height-yoffset-0);
  g.drawLine(wienx+xoffset+25,-(int)(1.f*yscale) +r.height-yoffset,
  wienx+xoffset+52,
  -(int)(1.f*yscale) +r.height-yoffset );

     xleft=wienx+xoffset+55;
     yup= -(int)(1.f*yscale) +r.height-yoffset - 20;
    g.setFont(titleFont);
    strwid=titleFontMetrics.stringWidth(
      "Спектральная плотность мощности");
     g.setColor(dropshad);
    g.fillRect(xleft-4,yup-11,strwid+55,65);
   g.setColor(Color.lightGray.brighter());
   g.fillRect(xleft-8,yup-15,strwid+55,65);
   g.setColor(Color.darkGray);
    g.drawRect(xleft-8,yup-15,strwid+55,65);
    g.setColor(Color.cyan.darker());
     g.drawString("Закон Стефана-Больцмана:",xleft,yup);
     strwid=titleFontMetrics.stringWidth("Закон Стефана-Больцмана:");
     // Exponents use the small font 4 pixels above the baseline, and strwid tracks the running x
     // position after each piece.
     g.drawString("     I = σT",xleft,yup+14);
     strwid=titleFontMetrics.stringWidth("     I = σT")+2; 
    g.setFont(smallFont);  
     g.drawString("4",xleft+strwid,yup+10);
    g.setFont(titleFont);  
     g.drawString("  ,  где σ = 5,67e-08",xleft+strwid,yup+14);
    strwid=strwid+titleFontMetrics.stringWidth("      ,где σ = 5,67e-08")+2; 
     g.drawString("Вт м",xleft+strwid,yup+14);
    strwid=strwid+titleFontMetrics.stringWidth("Вт м")+2; 
    g.setFont(smallFont);
    g.drawString("-2",xleft+strwid,yup+10);
    strwid=strwid+titleFontMetrics.stringWidth("-2")+2;
    g.setFont(titleFont);  
    g.drawString("К",xleft+strwid,yup+14);
     strwid=strwid+titleFontMetrics.stringWidth("К")+2;  
    g.setFont(smallFont);  
    g.drawString("-4",xleft+strwid,yup+10);

    g.setFont(titleFont);  
    // Math.round of a float returns an int, so the temperature shows without decimals.
    g.drawString("Для  T = " + String.valueOf(Math.round(temp)) + " K суммарный поток",
       xleft,yup+28);        

    strwid=titleFontMetrics.stringWidth(
      "равен " + newPF.sprintf(wien.flux/1000.0f)+" Вт м");
    g.drawString( "равен " + newPF.sprintf(wien.flux)+" Вт м",xleft, yup+42);

    g.setFont(smallFont);
    g.drawString("-2",xleft+strwid, yup+38);
    strwid=strwid+smallFontMetrics.stringWidth("-2");

    g.setFont(titleFont);
    g.drawString(".",xleft+strwid, yup+42);

    
  break;

default:

   break;
}

   // ************ Draw the axes and tick marks ************

  g.setColor(Color.darkGray);
  g.drawLine(xoffset, r.height-yoffset, xoffset, topmarg);
  g.drawLine(xoffset, r.height-yoffset, 
                      r.width-rightmarg, r.height-yoffset);

  int ticspace=(int)(xscale*Math.abs(xmax-xmin));

  float p1=ticspace/xscale+xmin;

  // This is the tick step in µm: xmax in Å divided by 10000 gives µm, rounded after a further
  // division by 10; for example, xmax 30000 gives round(3.0)/10 = 0.3.
  float p2=Math.round(xmax/10000.0f)/10.0f;

  // p2*100000 is the rounded range end in Å, split into ten steps; with xmin 0 and xscale 0.0135,
  // this gives 30000*0.0135/10 = 40 pixels.
  ticspace=(int)((p2*100000.0f -xmin)*xscale/10); 
  g.setFont(smallFont);

  // Twelve ticks are drawn, so the last two go past the rounded range end; labels are k*p2 rounded
  // to one decimal, such as 0.0, 0.3, …, 3.3.
  for (k=0;k<12;k++) {
    g.drawLine(xoffset+k*ticspace, r.height-yoffset, 
      xoffset+k*ticspace, r.height-yoffset-5);
    float tmark=k*ticspace/xscale+xmin;
    int fshift=(smallFontMetrics.stringWidth(
        String.valueOf(Math.round(tmark/100.0f)/100.0f)))/2;
    g.drawString(String.valueOf(
    Math.round(k*p2*10.0f)/10.0f), xoffset+k*ticspace-fshift, r.height-yoffset+15);
  }

  // Five equal steps reach ymax; the labels are fixed multiples of 0.2 up to 1.0, whatever ymax
  // is.
  ticspace=(int)(yscale*Math.abs(ymax)/5.0f);

  for (k=0;k<6;k++) {
    g.drawLine(xoffset, r.height-yoffset-k*ticspace, 
               xoffset+5, r.height-yoffset-k*ticspace);
    
    float tmark=k*ticspace/yscale;
    int fshift=smallFontMetrics.stringWidth(String.valueOf(k*0.2f));
    // Half the font size roughly centres each label vertically on its tick.
    int vshift=smallFont.getSize()/2;
    g.drawString(String.valueOf(k*0.2f),
              xoffset-fshift-5, r.height-yoffset-k*ticspace+vshift);
  }

  g.setColor(Color.darkGray);
  g.setFont(titleFont);
  String xtitle="Длина волны, мкм";
  int fshift=titleFontMetrics.stringWidth(xtitle)/2;
  // Centred on the canvas width, moved right by half the left offset and drawn 8 pixels above the
  // bottom edge.
  g.drawString(xtitle, r.width/2-fshift+xoffset/2,r.height-8); 

  String ytitle="Нормированная спектральная плотность излучения";
  int vshift=titleFont.getSize()/2;
  g.drawString(ytitle, xoffset+10, topmarg+vshift+3); 

  //********* Draw the data series *****************

  for (i=0; i<imax; i++) {

      // The plain view overrides the series colours with red.
      g.setColor(lcolor[i]);
      if (choice==0)
      g.setColor(Color.red);


      switch (mode[i]) { 

         case 1:  

         for (k=0; k<kmax; k++) {
            // Data x is shifted by xmin and scaled, screen y is flipped by subtracting from
            // height-yoffset, and hpsize centres the dot on the point.
            int xk= (int)((x[i][k]-xmin)*xscale) ;
            int yk= (int)(y[i][k]*yscale) ;
            g.fillOval(xk-hpsize+xoffset,-yk-hpsize+r.height-yoffset,psize,psize);
         }
         break;

         case 2:    

         // Seeds the previous point with sample 0, so each later sample draws one segment from its
         // predecessor.
         int xk= (int)((x[i][0]-xmin)*xscale) ;
         int yk= (int)(y[i][0]*yscale) ;
         
         for (k=1; k<kmax; k++) {
             int xprev=xk;
             int yprev=yk;
             xk= (int)((x[i][k]-xmin)*xscale) ;
             yk= (int)(y[i][k]*yscale) ;
             g.drawLine(xprev+xoffset,-yprev+r.height-yoffset,
                        xk+xoffset,-yk+r.height-yoffset);
         }         
         break;

         default:

         break;
      }
  }

 }
}
