import static org.junit.Assert.*;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
         c.opdial.images.setState(true);
         ItemEvent ie=new ItemEvent(c.opdial.images,ItemEvent.ITEM_STATE_CHANGED,c.opdial.images,ItemEvent.SELECTED);
         for (ItemListener l:c.opdial.images.getItemListeners()) l.itemStateChanged(ie);
      } finally {
         away.renameTo(gif);
      }
      assertTrue(Comets.IMAGE_ERROR);
      assertFalse(Comets.IMAGES);
      assertFalse(c.opdial.images.getState());
      assertFalse(c.opdial.images.isEnabled());
   }
}
