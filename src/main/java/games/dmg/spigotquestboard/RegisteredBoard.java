/*
 * A registered quest board, identified by its block position.
 */
package games.dmg.spigotquestboard;

record RegisteredBoard(BoardId id) {
}
