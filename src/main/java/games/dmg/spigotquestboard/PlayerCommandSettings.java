/*
 * Caches whether player quest commands are enabled, loading the value once at construction;
 * setEnabled saves first and changes the cache only if the save succeeds.
 */
package games.dmg.spigotquestboard;

import java.io.*;

final class PlayerCommandSettings {
    private final YamlPlayerCommandSettingsRepository repository;
    private boolean enabled;

    PlayerCommandSettings(YamlPlayerCommandSettingsRepository repository) throws IOException {
        this.repository = repository;
        this.enabled = repository.load();
    }

    boolean enabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) throws IOException {
        repository.save(enabled);
        this.enabled = enabled;
    }
}
