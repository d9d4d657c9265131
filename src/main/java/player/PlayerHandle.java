package player;

/**
 * The player that prepares a media source; the code only passes it along.
 */
public interface PlayerHandle {}
