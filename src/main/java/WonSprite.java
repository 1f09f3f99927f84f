/*
 * Shows the victory text as credits scrolling upward inside a fixed box, and ends the game when
 * the scroll finishes or the player clicks. paint measures the font and sets both the scroll step
 * and the end offset, and update advances ypos by that step. Both end paths remove the click
 * listener, resume play, clear the won flag and call gameOver.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;

public class WonSprite extends Sprite {
   protected MouseListener click;
   /**
    * ypos starts at -300, so the text begins 300 pixels below the box top and moves up; yscroll
    * stays 0 until the first paint sets it.
    */
   protected int ypos=-300,yscroll=0,ymax=10;
   /**
    * Line count used to size the scroll, kept apart from wonStr itself.
    */
   protected final int wonStrLines=50;
   protected final String wonStr="   Whew!  Finally blasted all of those\n"+
      "Comets!\n"+
      "   You return in your some-what\n"+
      "battered ship to Earth amid\n"+
      "loud celebration but all you want to\n"+
      "do is rest you fingers!  However, \n"+
      "the party will be there when you're\n"+
      "ready.  For now, hope for a raise \n"+
      "and plan a long vacation.\n"+
      " \n"+
      " \n"+
      " Credits\n"+
      "        Design & Concept\n"+
      "               Starlight\n"+
      " \n"+
      "        Programming\n"+
      "               Starlight\n"+
      " \n"+
      "        Graphics\n"+
      "               Starlight\n"+
      " \n"+
      "        Testing\n"+
      "               Starlight\n"+
      "               Little Brother\n"+
      " \n"+
      " \n"+
      " \n"+
      "           A Starlight Production :-)\n"+
      " \n"+
      " \n"+
      " \n"+
      " \n"+
      " P.S. If you got this far, congradulations!\n"+
      "You officially have too much time on \n"+
      "your hands!\n"+
      " \n\n"+
      " \n \n \n \n \n\n"+
      " \n \n \n \n \n\n"+
      " \n"+
      "Cheat code to get here:\n"+
      "   qwertyuiopyoreglaimacheat\n"+
      "skipall132\n"+
      " \n"+
      "Secret w/ Longetivity code: \n"+
      "    Type extra characters after code\n"+
      " \n";

   public WonSprite() {
      r=new Rectangle(100,100,300,350);
      click=new MouseAdapter() {
         public void mouseClicked(MouseEvent me) {
            // Removing the listener first keeps a later click from ending the game a second time.
            Comets.esta.removeMouseListener(click);
            Comets.esta.playing=true;
            Comets.esta.freezetime=0;
            Comets.esta.won=false;
            Comets.esta.gameOver();
         }
      };
      Comets.esta.addMouseListener(click);
   }

   public void update() {
      // Example: a 17-pixel line height gives a step of 1 and a ymax of 850, so from -300 the text
      // scrolls for 1150 updates.
      if (ypos>=ymax) {
         Comets.esta.removeMouseListener(click);
         Comets.esta.playing=true;
         Comets.esta.freezetime=0;
         Comets.esta.won=false;
         Comets.esta.gameOver();
      } else {
         ypos+=yscroll;
      }
   }
   
   public void paint(Graphics g) {
      g.setFont(new Font("Geneva",Font.PLAIN,14));
      g.setColor(Color.blue);
      FontMetrics fm=g.getFontMetrics();
      int lineH=fm.getHeight();
      // scroll so text takes up same amount of time regardless
      // of font size
      yscroll=lineH/17;
      // total lines(.wonStr) * line height
      ymax=lineH*wonStrLines;
      // Clips drawing to the box, then shifts everything up by ypos to produce the scroll.
      g.setClip(r);
      g.translate(0,-ypos);
      paintCenteredString(wonStr,r,g);
   }

   public static void paintCenteredString(String s,
         Rectangle bounds,Graphics g) {
      FontMetrics fm=g.getFontMetrics(g.getFont());
      StringTokenizer st=new StringTokenizer(s,"\n");
      int tokens=st.countTokens()-1;
      // Unlike Tools.paintCenteredString, the text starts at the box top with no vertical
      // centring; x still comes from the first line's width.
      int y=bounds.y;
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
