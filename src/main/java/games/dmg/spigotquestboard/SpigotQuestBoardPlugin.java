/*
 * Loads the board registry from boards.yml, upgrades the physical boards, and loads quests from
 * quests.yml and player-command settings from settings.yml. If any of this throws IOException, the
 * plugin is disabled before anything else is registered. After that it builds the controllers
 * around one QuestService and one UTC clock, binds both commands, registers the notifier and
 * board-interaction listeners, and starts the expiry task. The static helpers take all their
 * dependencies as parameters, so the command wiring does not depend on a running server.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Clock;
import java.util.Objects;
import java.util.logging.Level;

import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class SpigotQuestBoardPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        final BoardRegistry boards;
        final int upgradedBoards;
        final QuestService quests;
        final PlayerCommandSettings playerCommands;
        try {
            boards = new BoardRegistry(
                    new YamlBoardRepository(
                            getDataFolder().toPath().resolve("boards.yml")));
            // The upgrade reads and writes the registry, so it must run after the registry has
            // loaded. The factory returns null for a world id that the server does not currently
            // have loaded.
            upgradedBoards = upgradePhysicalBoards(
                    boards,
                    worldId -> {
                        World world = getServer().getWorld(worldId);
                        return world == null ? null : new BukkitPhysicalBoardWorld(world);
                    });
            quests = new QuestService(
                    new YamlQuestRepository(
                            getDataFolder().toPath().resolve("quests.yml")));
            playerCommands = new PlayerCommandSettings(
                    new YamlPlayerCommandSettingsRepository(
                            getDataFolder().toPath().resolve("settings.yml")));
        } catch (IOException exception) {
            getLogger().log(Level.SEVERE, "Could not load plugin state", exception);
            // Returning right after disabling stops any commands, listeners or tasks from being
            // registered without the state they need.
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        QuestCreationGateway creator =
                new QuestCreationController(
                        quests,
                        new BukkitBlockMaterialCatalog(),
                        new BukkitHeldRewardInventory());
        // The same clock is shared by the commands, the dialog UI and the expiry task, so all of
        // them judge expiry against the same time source.
        Clock clock = Clock.systemUTC();
        // The notifier is registered as an event listener and also handed to the completion
        // controller and the expiry task.
        BukkitIssuerNotifier notifier =
                new BukkitIssuerNotifier(quests, getServer(), getLogger());
        QuestCompletionGateway completer =
                new QuestCompletionController(
                        quests,
                        new BukkitQuestCompletionInventory(),
                        notifier);
        QuestCancellationGateway canceller = new QuestCancellationController(quests);
        QuestClaimGateway claimant =
                new QuestClaimController(
                        quests,
                        new BukkitQuestClaimInventory());
        CommandHandlers handlers =
                commandHandlers(
                        boards,
                        playerCommands,
                        creator,
                        quests,
                        completer,
                        canceller,
                        claimant,
                        clock);
        command("questadmin").setExecutor(handlers.admin());
        command("questadmin").setTabCompleter(handlers.admin());
        command("quests").setExecutor(handlers.quests());
        command("quests").setTabCompleter(handlers.quests());
        getServer().getPluginManager().registerEvents(notifier, this);
        getServer().getPluginManager().registerEvents(
                new QuestBoardInteractionListener(
                        boards,
                        new QuestBoardDialogUi(
                                creator,
                                quests,
                                completer,
                                canceller,
                                claimant,
                                clock)),
                this);
        // Runs first with no delay and then every 20 ticks, which is about once per second at the
        // normal tick rate.
        getServer().getScheduler().runTaskTimer(
                this,
                new QuestExpiryTask(quests, notifier, clock, getLogger()),
                0,
                20);
        getLogger().info("Spigot Quest Board enabled with "
                + boards.size() + " boards and "
                + quests.state().quests().size() + " quests; upgraded "
                + upgradedBoards + " physical boards.");
    }

    static int upgradePhysicalBoards(
            BoardRegistry boards,
            PhysicalBoardUpgrader.WorldFactory worlds) throws IOException {
        return new PhysicalBoardUpgrader(boards, worlds).upgrade();
    }

    static CommandHandlers commandHandlers(
            BoardRegistry boards,
            PlayerCommandSettings playerCommands,
            QuestCreationGateway creator,
            QuestBrowser browser,
            QuestCompletionGateway completer,
            QuestCancellationGateway canceller,
            QuestClaimGateway claimant,
            Clock clock) {
        // The same PlayerCommandSettings instance goes to both handlers, and the registry doubles
        // as the player command's BoardProximity, so both commands work against one shared state.
        return new CommandHandlers(
                new QuestAdminCommand(boards, playerCommands),
                new QuestCommand(
                        creator,
                        browser,
                        completer,
                        canceller,
                        claimant,
                        clock,
                        playerCommands,
                        boards));
    }

    record CommandHandlers(QuestAdminCommand admin, QuestCommand quests) {
    }

    private PluginCommand command(String name) {
        // getCommand returns null for a command that is not declared in the plugin's command
        // metadata, which fails startup here with a named message.
        return Objects.requireNonNull(getCommand(name), "Missing command metadata for " + name);
    }
}
