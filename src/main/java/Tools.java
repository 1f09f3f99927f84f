/*
 * Static AWT helpers that convert inches to pixels, build a Menu from a mixed item array, and draw
 * multi-line text split on newlines.
 */
import java.awt.CheckboxMenuItem;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

public class Tools {
   // Get pixel size from inches
   public static int pixelSize(int inches) {
      int ppi;
      try {
         // Falls back to 70 ppi if the toolkit throws; for example, 2 inches at 96 ppi gives 192.
         ppi=Toolkit.getDefaultToolkit().getScreenResolution();
      } catch (Exception e) { ppi=70; }
      return ppi*inches;
   }

   public static Menu makeMenu(Object parent,Object[] items, int[] shortcuts,Object target) {
      Menu m=null;
      // parent is either a Menu to fill or a String title for a new one; any other type returns
      // null.
      if (parent instanceof Menu) m=(Menu)parent;
      else if (parent instanceof String)
         m=new Menu((String)parent);
      else return null;

      // shortcuts is read at the same index for String entries, so it must reach that far; 0 means
      // no shortcut.
      for (int i=0;i<items.length;i++) {
         if (items[i] instanceof String) {
            MenuItem mi;
            if (shortcuts[i]!=0) mi=new MenuItem((String)items[i],
                  new MenuShortcut(shortcuts[i]));
            else mi=new MenuItem((String)items[i]);
            if (target instanceof ActionListener)
               mi.addActionListener((ActionListener)target);
            m.add(mi);
         } else if (items[i] instanceof CheckboxMenuItem && 
               target instanceof ItemListener) {
            // A CheckboxMenuItem reaches this branch only with an ItemListener target; otherwise
            // it falls to the MenuItem branch and gets an action listener.
            CheckboxMenuItem cmi=(CheckboxMenuItem)items[i];
            cmi.addItemListener((ItemListener)target);
            m.add(cmi);
         } else if (items[i] instanceof MenuItem) {
            MenuItem mi=(MenuItem)items[i];
            if (target instanceof ActionListener)
               mi.addActionListener((ActionListener)target);
            m.add(mi);
         } else if (items[i]==null) {
            // null entries become separators; entries of any other type are skipped.
            m.addSeparator();
         }
      }
      return m;
   }

   public static Dimension getScreenDim() {
      return Toolkit.getDefaultToolkit().getScreenSize();
   }

   public static void paintString(String s,int x,int y,Graphics g) {
      FontMetrics fm=g.getFontMetrics(g.getFont());
      StringTokenizer st=new StringTokenizer(s,"\n");
      // Empty lines are dropped because StringTokenizer skips adjacent newlines; each kept line is
      // drawn one font height lower.
      while (st.hasMoreTokens()) {
         g.drawString(st.nextToken(),x,y);
         y+=fm.getHeight();
      }
   }

   public static void paintCenteredString(String s,
         Rectangle bounds,Graphics g) {
      FontMetrics fm=g.getFontMetrics(g.getFont());
      StringTokenizer st=new StringTokenizer(s,"\n");
      // Every line starts where the first line is centred; an empty string throws on nextToken().
      int tokens=st.countTokens()-1;
      // Example: three lines at height 10 in a 100-pixel-high box give tokens=2, so the first
      // baseline is 40 pixels below bounds.y.
      int y=bounds.y+(bounds.height-tokens*fm.getHeight())/2;
      String token=st.nextToken();
      int x=bounds.x+(bounds.width-fm.stringWidth(token))/2;
      for (int c=0;c<tokens;c++) {
         g.drawString(token,x,y);
         y+=fm.getHeight();
         token=st.nextToken();
      }
      g.drawString(token,x,y);
   }


}
