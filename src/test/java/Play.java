import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Test helper: the Comets window with its frame thread stopped, so a test runs frames itself,
 * and keys handed to the listeners that the game added to the window.
 */
public class Play {
   static Comets c;

   static Comets open() throws Exception {
      c=new Comets();
      // The constructor has already started the thread, so it is stopped here.
      stop();
      return c;
   }

   static void stop() throws Exception {
      Thread t=c.loop;
      c.stopLoop();
      // Joined so that no thread frame runs alongside the test's own frames.
      if (t!=null) t.join();
   }

   static void newGame() throws Exception {
      c.actionPerformed(new java.awt.event.ActionEvent(c,0,"New Game"));
      // New Game starts the thread again, so it is stopped once more.
      stop();
   }

   static void frames(int n) {
      for (int i=0;i<n;i++) c.frame();
   }

   static void key(int id,int code,char ch) {
      // The event comes from the window and goes straight to its listeners.
      KeyEvent ke=new KeyEvent(c,id,0,0,code,ch);
      for (KeyListener l:c.getKeyListeners()) {
         if (id==KeyEvent.KEY_PRESSED) l.keyPressed(ke);
         else if (id==KeyEvent.KEY_RELEASED) l.keyReleased(ke);
         else l.keyTyped(ke);
      }
   }

   static void press(int code) {
      key(KeyEvent.KEY_PRESSED,code,KeyEvent.CHAR_UNDEFINED);
   }

   /** Types s as a player would, each key pressed then typed, then Enter. */
   static void code(String s) {
      for (char ch:s.toCharArray()) {
         // A press comes before each typed character, as a player's keys would.
         press(KeyEvent.VK_UNDEFINED);
         key(KeyEvent.KEY_TYPED,KeyEvent.VK_UNDEFINED,ch);
      }
      press(KeyEvent.VK_ENTER);
   }

   static int count(Class<?> type) {
      int n=0;
      for (Sprite s:c.objs) if (type.isInstance(s)) n++;
      return n;
   }

   static <T> T find(Class<T> type) {
      for (Sprite s:c.objs) if (type.isInstance(s)) return type.cast(s);
      return null;
   }
}
