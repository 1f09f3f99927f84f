import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A field that shows a key's name and takes the next key pressed in it as its new key.
 */
public class KeyInput extends TextField {
   int vk;

   public KeyInput(int keyCode) {
      super(KeyEvent.getKeyText(keyCode),12);
      vk=keyCode;
      // Not editable, so typed characters never become the text.
      setEditable(false);
      addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent ke) {
            vk=ke.getKeyCode();
            setText(KeyEvent.getKeyText(vk));
            // Any key, Enter or Escape too, becomes the binding and is consumed.
            ke.consume();
         }
      });
   }

   public int getVK() {
      return vk;
   }
}
