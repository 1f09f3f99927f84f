/**
 * Declares a sprite type that adds nothing to Sprite.
 */
public class Bonus extends Sprite {

}
