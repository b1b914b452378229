/*
 * A spinner-style input for non-negative whole numbers: a digits-only text field with small up and
 * down arrow buttons beside it, placed by hand in a panel with no layout manager. Button clicks
 * and the arrow keys step the value by increment, and the page keys step it by five times
 * increment, within min and max. The panel, the field and both buttons share one key listener,
 * which clamps to max after each key release; min is applied only when the field loses focus.
 * Callers must give the panel bounds, because the overridden setBounds is what sizes the children.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class JIntField extends JPanel implements ActionListener{
	
    // Document that keeps only digit characters of inserted text
    private static class IntDoc extends PlainDocument {
		private final JIntField jIntField;

		private IntDoc(JIntField jif) {
		   jIntField = jif;
		   }
		
		public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
				char[] input = str.toCharArray();
				// Filtering only removes characters, so an array the size of the input is always
				// enough, and j counts the digits kept, so inserting "a1-2" stores "12".
				char[] newInput = new char[input.length];
			    int j = 0;
		      for (int i = 0; i < newInput.length; i++) {
				    if (Character.isDigit(input[i]))
					    newInput[j++] = input[i];
		      }
		      super.insertString(offset, new String(newInput, 0, j), attr);
		}
    }
    


   static class JIntTextField extends JTextField {
      // Document that keeps only digit characters of inserted text
      private static class IntDoc extends PlainDocument {
		private final JIntTextField jIntTextField;

		private IntDoc(JIntTextField textField) {
		   jIntTextField = textField;
		   }
		
		public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {
				char[] input = str.toCharArray();
				char[] newInput = new char[input.length];
			    int j = 0;
		      for (int i = 0; i < newInput.length; i++) {
				    if (Character.isDigit(input[i]))
					    newInput[j++] = input[i];
		      }
		      super.insertString(offset, new String(newInput, 0, j), attr);
		}
    }
    private final JIntField jIntField;

      public JIntTextField(JIntField jif, final int v) {
		 // Negative values are stored as their magnitude, so -7 shows as 7.
		 super("" + Math.abs(v));
         jIntField = jif;
      }

      protected Document createDefaultModel()
		 {return new IntDoc(this);}

      public void setValue(int v) {this.setText("" + Math.abs(v));}

      public int getValue() {
         String s = this.getText();
         if (!s.equals("")) {
            try {
               return Integer.parseInt(s);
            } catch (NumberFormatException e) {
               // Only digits get in, so this is a number past Integer.MAX_VALUE.
               return Integer.MAX_VALUE;
            }
         }
		 else
			 return 0;
      }
   }
   
   
   
 	private static class JScrollButton extends JButton {
		private boolean up=true;
		private final JIntField jIntField;

		public JScrollButton(JIntField jif, boolean u) {
			up = u;
			jIntField = jif;
		}

	protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			// The arrow's half-width px is a quarter of the button height: for a 20-pixel-tall
			// button, cy is 10 and px is 5, so the up triangle runs from (cx-5, 15) to (cx, 4) to
			// (cx+5, 15).
			int cx = getWidth() / 2;
			int cy = getHeight() / 2;
			int px = cy / 2;
			int[] x = new int[3];
			x[0] = cx - px;
			x[1] = cx;
			x[2] = cx + px;
			int[] yup = new int[3];
				yup[0] = cy + px;
				yup[1] = cy - px - 1;
				yup[2] = cy + px;
			int[] ydown = new int[3];
				ydown[0] = cy - px;
				ydown[1] = cy + px;
				ydown[2] = cy - px;
			if (up) {
				if (jIntField.filled)
					g.fillPolygon(x, yup, 3);
				else
					g.drawPolygon(x, yup, 3);
			} else {
				if (jIntField.filled)
					g.fillPolygon(x, ydown, 3);
				else
					g.drawPolygon(x, ydown, 3);
			}
		}
	}

    JIntTextField text;
	private JButton up;
	private JButton down;

    private KeyAdapter key = new KeyAdapter() {
         public void keyReleased(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_UP)
               increment();
			if (e.getKeyCode() == KeyEvent.VK_PAGE_UP)
				largeIncrement();
			if (e.getKeyCode() == KeyEvent.VK_DOWN)
               decrement();
			if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
				largeDecrement();
            // Runs after every key release, so values typed past max are clamped at once; min waits
            // for focus loss, so a value above min can be typed one digit at a time.
            if (text.getValue() > max)
               text.setValue(max);
         }
      };

   public JIntField() {
      this(0);
   }

   public JIntField(int num) {
	  super();
	  // With no layout manager, the children stay at zero size until setBounds, setSize or
	  // setLocation positions them.
	  setLayout(null);
      addKeyListener(key);
      text = new JIntTextField(this, num);
	  up = new JScrollButton(this, true);
	  down = new JScrollButton(this, false);
		up.addActionListener(this);
		up.addKeyListener(key);
		up.setFocusPainted(false);
		down.addActionListener(this);
		down.addKeyListener(key);
		down.setFocusPainted(false);
		
      text.addKeyListener(key);
      // Selecting all on focus gain lets a typed number replace the old one.
      text.addFocusListener(new FocusAdapter() {
         public void focusLost(FocusEvent e) {
            checkSize();
         }
         public void focusGained(FocusEvent e) {
            text.selectAll();
         }
      });
      add(text);
	  add(up);
	  add(down);
      text.setVisible(true);
	  up.setVisible(true);
	  down.setVisible(true);
      setVisible(true);
   }

	public void setToolTipText(String s) {
		super.setToolTipText(s);
		text.setToolTipText(s);
		up.setToolTipText(s);
		down.setToolTipText(s);
	}

	/**
	 * The text field is still null while the JPanel constructor runs, and Swing's look-and-feel
	 * setup can call setFont and getFont at that point.
	 */
	public void setFont(Font font) {
		super.setFont(font);
		if (text!=null)
			text.setFont(font);
	}
	
	public Font getFont() {
		if (text!=null)
			return text.getFont();
		else
			return super.getFont();
	}
	
	public void setLocation(int x, int y) {
		setBounds(x, y, getWidth(), getHeight());
	}

	public void setBounds(int x, int y, int w, int h) {
		// Each button is a square half the panel's height, and the two are stacked at the right:
		// with w 100 and h 20, the field is 80 by 20 and the buttons sit at (80, 0) and (80, 10),
		// each 10 by 10.
		int sh = h / 2;
		super.setBounds(x, y, w, h);
		text.setBounds(0, 0, w - sh, h);
		up.setBounds(text.getWidth(), 0, sh, sh);
		down.setBounds(text.getWidth(), sh, sh, sh);
	}

	public void setSize(int w, int h) {
		setBounds(getX(), getY(), w, h);
	}


	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource()==up) increment(); else decrement();
		// Returning focus to the field keeps the keys working after a click, so the next focus
		// loss runs checkSize.
		text.requestFocus();
	}
	
   final void increment() {
      int v = text.getValue();
      // Comparing against max minus the step avoids overflowing v plus increment, and a step that
      // would pass max is skipped rather than clamped: with max 100 and increment 5, 98 stays 98.
      if (v <= max - increment) {
         text.setValue(v + increment);
      }
   }

   final void largeIncrement() {
      int v = text.getValue();
      if (v <= max - 5*increment) {
         text.setValue(v + 5*increment);
      }
   }
   
   
   final void decrement() {
      int v = text.getValue();
      // With min 0 and increment 1, a value of 0 stays 0 while 1 becomes 0.
      if (v >= min + increment) {
         text.setValue(v - increment);
      }
   }

   final void largeDecrement() {
      int v = text.getValue();
      if (v >= min + 5*increment) {
         text.setValue(v - 5*increment);
      }
   }

   /**
    * Defaults give a range of 0 to 100 in steps of 1, with filled arrows.
    */
   private int max = 100;
   private int min = 0;
   private int increment = 1;
	private boolean filled=true;

   public void setMax(int m) { max = m;}
   public void setMin(int m) {
      // A negative minimum becomes 0, because the field only ever holds digits.
      if (m < 0) min = 0; else min = m;
   }
   public int getMax() { return max; }
   public int getMin() { return min; }
   public void setIncrement(int m) { increment = m; }
   public int getIncrement() { return increment; }
   public int getValue() { return text.getValue(); }
   public void setValue(int v) { text.setValue(v); }
   public void setArrowsFilled(boolean f) { filled=f; }

   /**
    * If max is below min, min wins: the min check reads the value after the max check.
    */
   final void checkSize() {
      // An empty field reads as 0, so with min 5 a cleared field is reset to 5.
      int v = text.getValue();
      if (v > max) {
         text.setValue(max);
      }
      if (text.getValue() < min) {
         text.setValue(min);
      }
   }

}
