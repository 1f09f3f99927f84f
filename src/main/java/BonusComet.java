/**
 * Declares a sprite type with no members of its own.
 */
public class BonusComet extends Sprite {

}
