/*
 * Opens a window with two JIntField controls: one with default settings, and one limited to 10 to
 * 500 in steps of 5, with hollow arrows and a large bold font.
 */
import java.awt.Font;

import javax.swing.JFrame;

class JIntFieldExample {

	public static void main(String[] args) {
		JFrame frame = new JFrame("JIntField");
		// With a null layout, each field keeps exactly the bounds set on it.
		frame.setLayout(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		JIntField plain = new JIntField();
		plain.setBounds(20, 20, 100, 21);
		frame.add(plain);

		JIntField custom = new JIntField(50);
		custom.setLocation(20, 60);
		custom.setSize(140, 32);
		custom.setMin(10);
		custom.setMax(500);
		custom.setIncrement(5);
		custom.setArrowsFilled(false);
		custom.setToolTipText("10 to 500, steps of 5");
		custom.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
		frame.add(custom);

		frame.setSize(220, 160);
		frame.setVisible(true);
	}
}
