/*
 * Unit tests drive JIntField without showing a window, by clicking its child buttons, sending
 * events to its listeners and calling its setters. Child index 0 is the text field, 1 is the up
 * arrow and 2 is the down arrow. Each test builds its own field, so no state is shared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.Test;

public class JIntFieldTest {

	private static JButton button(JIntField f, int i) {
		return (JButton) f.getComponent(i);
	}

	private static void release(JIntField f, int key) {
		// The listeners are called directly on this thread, so the value can be checked right
		// after the call returns.
		KeyEvent e = new KeyEvent(f.text, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : f.text.getKeyListeners())
			l.keyReleased(e);
	}

	private static void focus(JIntField f, int id) {
		FocusEvent e = new FocusEvent(f.text, id);
		for (FocusListener l : f.text.getFocusListeners())
			if (id == FocusEvent.FOCUS_GAINED) l.focusGained(e); else l.focusLost(e);
	}

	@Test
	public void setBoundsLaysOutTextAndStackedButtons() {
		JIntField f = new JIntField();
		f.setBounds(5, 7, 100, 21);
		// The buttons are squares with a side of half the height, and the text field takes the
		// rest of the width. Height 21 gives 10-pixel buttons and a text field 100 - 10 = 90 wide.
		assertEquals(new Rectangle(0, 0, 90, 21), f.getComponent(0).getBounds());
		assertEquals(new Rectangle(90, 0, 10, 10), button(f, 1).getBounds());
		assertEquals(new Rectangle(90, 10, 10, 10), button(f, 2).getBounds());
		f.setLocation(30, 40);
		assertEquals(new Rectangle(30, 40, 100, 21), f.getBounds());
		f.setSize(60, 40);
		assertEquals(new Rectangle(30, 40, 60, 40), f.getBounds());
		// At height 40 the buttons grow to 20 pixels, so the lower one sits at x 60 - 20 = 40, y
		// 20.
		assertEquals(new Rectangle(40, 20, 20, 20), button(f, 2).getBounds());
	}

	@Test
	public void textKeepsOnlyDigits() {
		JIntField f = new JIntField(-5);
		// The minus sign is stripped like any other non-digit, so -5 shows as 5.
		assertEquals("5", f.text.getText());
		f.text.setText("a1-2");
		assertEquals("12", f.text.getText());
		assertEquals(12, f.getValue());
		f.text.setText("");
		assertEquals(0, f.getValue());
	}

	@Test
	public void arrowButtonsStepAndSkipPastTheLimits() {
		JIntField f = new JIntField(10);
		f.setIncrement(3);
		button(f, 1).doClick(0);
		assertEquals(13, f.getValue());
		button(f, 2).doClick(0);
		button(f, 2).doClick(0);
		assertEquals(7, f.getValue());
		f.setValue(99);
		// 99 + 3 would pass the upper limit, so the click leaves 99 unchanged rather than
		// clamping. Likewise, 2 - 3 would drop below zero.
		button(f, 1).doClick(0);
		assertEquals(99, f.getValue());
		f.setValue(2);
		button(f, 2).doClick(0);
		assertEquals(2, f.getValue());
	}

	@Test
	public void keysStepByIncrementAndPageByFive() {
		JIntField f = new JIntField(50);
		f.setIncrement(2);
		release(f, KeyEvent.VK_UP);
		assertEquals(52, f.getValue());
		// The page keys move five increments: 52 + 5 * 2 = 62.
		release(f, KeyEvent.VK_PAGE_UP);
		assertEquals(62, f.getValue());
		release(f, KeyEvent.VK_DOWN);
		assertEquals(60, f.getValue());
		release(f, KeyEvent.VK_PAGE_DOWN);
		assertEquals(50, f.getValue());
		f.setValue(95);
		release(f, KeyEvent.VK_PAGE_UP);
		assertEquals(95, f.getValue());
		f.setValue(5);
		release(f, KeyEvent.VK_PAGE_DOWN);
		assertEquals(5, f.getValue());
	}

	@Test
	public void keyReleaseAndFocusLossClampToTheLimits() {
		JIntField f = new JIntField();
		f.setMin(10);
		f.setMax(20);
		f.setValue(35);
		release(f, KeyEvent.VK_1);
		assertEquals(20, f.getValue());
		// Typing 1 and then 5 passes through 1, which is below the minimum, and ends at 15, which
		// is inside the range.
		f.text.setText("1");
		release(f, KeyEvent.VK_1);
		f.text.setText(f.text.getText() + "5");
		release(f, KeyEvent.VK_5);
		assertEquals(15, f.getValue());
		f.setValue(3);
		focus(f, FocusEvent.FOCUS_LOST);
		assertEquals(10, f.getValue());
		f.setMin(-4);
		// A negative minimum reads back as 0. A minimum of 30 above the maximum of 20 still wins
		// when focus loss clamps 50.
		assertEquals(0, f.getMin());
		f.setMin(30);
		f.setValue(50);
		focus(f, FocusEvent.FOCUS_LOST);
		assertEquals(30, f.getValue());
		focus(f, FocusEvent.FOCUS_GAINED);
		assertEquals("30", f.text.getSelectedText());
	}

	private static int insideArrow(JButton b) {
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		b.setSize(20, 20);
		b.paint(img.getGraphics());
		// Samples a pixel inside the painted arrow, where filled and hollow arrows differ.
		return img.getRGB(10, 12);
	}

	@Test
	public void arrowsTooltipAndFontLook() {
		JIntField f = new JIntField();
		int solid = insideArrow(button(f, 1));
		f.setArrowsFilled(false);
		assertNotEquals(solid, insideArrow(button(f, 1)));
		f.setToolTipText("tip");
		for (Component c : f.getComponents())
			assertEquals("tip", ((javax.swing.JComponent) c).getToolTipText());
		Font font = new Font(Font.SERIF, Font.BOLD, 20);
		f.setFont(font);
		assertEquals(font, f.text.getFont());
		assertEquals(font, f.getFont());
	}
}
