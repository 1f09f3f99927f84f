/*
 * Hides one picture, turns images on, and checks that the load error leaves images off with the
 * box unticked and disabled; the file is renamed back even if the click throws.
 */
import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class ImageErrorTest {
   @Test
   public void aMissingPictureGreysTheBoxOut() throws Exception {
      Comets c=Play.open();
      File gif=new File("Media/CloudOpen.gif");
      File away=new File("Media/CloudOpen.away");
      assertTrue(gif.renameTo(away));
      try {
         OptionsTest.click(c.opdial.images,true);
      } finally {
         away.renameTo(gif);
      }
      assertTrue(Comets.IMAGE_ERROR);
      assertFalse(Comets.IMAGES);
      assertFalse(c.opdial.images.getState());
      assertFalse(c.opdial.images.isEnabled());
   }
}
