/*
 * Checks that scores and key bindings survive a restart: a score and a changed left key saved by
 * showHighScores are read back by a new window, and an unreadable file falls back to the default
 * list.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;

public class HighscoresTest {
   @Test
   public void aScoreAndAKeyAreReadBackByANewStart() throws Exception {
      new File("Highscores").delete();
      Comets c=Play.open();
      Avatar.LEFT=KeyEvent.VK_A;
      c.hlist.addScore(new HSob("Ann",5000,3));
      c.showHighScores();
      c.dispose();

      // LEFT is reset so that seeing VK_A afterwards can only come from the file.
      Avatar.LEFT=KeyEvent.VK_LEFT;
      c=Play.open();
      assertEquals("Ann",c.hlist.getScore(0).name);
      assertEquals(KeyEvent.VK_A,Avatar.LEFT);
      c.dispose();
   }

   @Test
   public void aDamagedFileGivesTheDefaultList() throws Exception {
      try (FileOutputStream out=new FileOutputStream("Highscores")) {
         out.write("not a list".getBytes());
      }
      Comets c=Play.open();
      assertEquals("No name",c.hlist.getScore(0).name);
      assertEquals(90,c.hlist.getScore(0).score);
      c.dispose();
   }
}
