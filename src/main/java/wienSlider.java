/*
 * Builds a row made of a caption, a horizontal scrollbar and a value label showing kelvin. It
 * publishes the current slider value in the static slideval, which the applet reads when a new
 * plot is requested.
 */
import java.awt.Dimension;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

class wienSlider extends Panel {
	Scrollbar slider;
	Label value;
	static float slideval;

	public wienSlider(int i, int min, int max) {
		setLayout(new GridLayout(1, 3, 15, 15)); 
		add(value = new Label("Температура: ", Label.RIGHT));
		add(slider = new Scrollbar(Scrollbar.HORIZONTAL, i, 100, min, max));	
		slider.setUnitIncrement(100);
                slider.setBlockIncrement(1000);
		// Reassigns value, so later updates go to this right-hand label and not the caption.
		add(value = new Label(String.valueOf(i)+" K", Label.LEFT));
		slideval=i;
	
	
}
	public boolean handleEvent(Event evt) {
		// Events from other targets are also reported as handled, because the method returns true
		// for all events.
		if (evt.target.equals(slider)) {
			int i = slider.getValue();
			value.setText(String.valueOf(i)+" K");	
			slideval=i;	
		}
		return true;
	}
	public Dimension preferredSize() {
		return new Dimension(600, 18);
	}
} // end of class wienSlider
